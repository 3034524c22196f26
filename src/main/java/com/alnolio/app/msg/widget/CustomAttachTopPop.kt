/*
 * An attach-style popup whose menu shows one or two of four text entries, chosen by the showType
 * value given at construction. onCreate sets the visibility of the entries that match showType and
 * gives every entry a click handler that runs its stored callback and then dismisses the popup.
 * The callbacks start as no-ops and are replaced through the four setter methods. Each handler
 * reads its callback field when the click happens, so a setter takes effect whether it is called
 * before or after the popup is shown.
 */
package com.alnolio.app.msg.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.alnolio.app.R
import com.alnolio.app.databinding.PopAttachTopBinding

/** 顶部自定义弹窗 */
class CustomAttachTopPop(context: Context, private var showType: Int) : AttachPopupView(context) {

    /**
     * Allowed values for showType; e.g. SHARE_GROUP_AND_REPORT (5) makes onCreate show both the
     * share entry and the report entry. Any other value matches no branch, so this code makes no
     * entry visible.
     */
    companion object {
        /** 分享群组 */
        const val SHARE_GROUP = 1

        /** 举报 */
        const val REPORT = 2

        /** 群主删除群成员 */
        const val DELETE_MEMBER = 3

        /** 联系我们 */
        const val CONTACT_US = 4

        /** 通用(分享群组、举报) */
        const val SHARE_GROUP_AND_REPORT = 5

        /** 通用(举报、群主删除群成员) */
        const val REPORT_AND_DELETE_MEMBER = 6

    }

    /**
     * Bound lazily from popupImplView, so the binding is made on its first use in onCreate, after
     * the implementation layout exists.
     */
    private val binding : PopAttachTopBinding by lazy {
        PopAttachTopBinding.bind(popupImplView)
    }
    /** 分享群组 */
    private val tvPopAttachShare get() = binding.tvPopAttachShare

    /** 举报 */
    private val tvPopAttachReport get() = binding.tvPopAttachReport

    /** 群主删除群成员 */
    private val tvPopAttachDeleteMember get() = binding.tvPopAttachDeleteMember

    /** 联系我们 */
    private val tvContactUs get() = binding.tvContactUs

    /**
     * No-op defaults mean that, until a setter is called, tapping an entry only dismisses the
     * popup.
     */
    private var shareGroupListener: (() -> Unit) = {  }
    private var reportListener: (() -> Unit) = {  }
    private var deleteMemberListener: (() -> Unit) = {  }
    private var contactUsListener: (() -> Unit) = {  }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_attach_top
    }

    override fun onCreate() {
        super.onCreate()

        // Only the entries named by showType are made visible here; the others keep whatever
        // visibility the layout gives them.
        when(showType) {
            SHARE_GROUP->{ tvPopAttachShare.visibility =  View.VISIBLE }
            REPORT->{ tvPopAttachReport.visibility = View.VISIBLE }
            DELETE_MEMBER->{ tvPopAttachDeleteMember.visibility = View.VISIBLE }
            SHARE_GROUP_AND_REPORT->{
                tvPopAttachShare.visibility = View.VISIBLE
                tvPopAttachReport.visibility = View.VISIBLE
            }
            REPORT_AND_DELETE_MEMBER->{
                tvPopAttachReport.visibility = View.VISIBLE
                tvPopAttachDeleteMember.visibility = View.VISIBLE
            }
            CONTACT_US->{
                tvContactUs.visibility = View.VISIBLE
            }
        }

        tvPopAttachShare.setOnClickListener {
             // The callback runs before dismiss, so it is called while the popup is still showing.
             shareGroupListener()
             dismiss()
        }

        tvPopAttachReport.setOnClickListener {
            reportListener()
            dismiss()
        }

        tvPopAttachDeleteMember.setOnClickListener {
            deleteMemberListener()
            dismiss()
        }
        tvContactUs.setOnClickListener {
            contactUsListener()
            dismiss()
        }
    }

     fun setOnShareGroupListener(e:()->Unit){
         shareGroupListener = e
    }

     fun setOnReportListener(e:()->Unit){
        reportListener = e
    }

     fun setOnDeleteMemberListener(e:()->Unit){
        deleteMemberListener = e
    }

     fun setOnContactUsListener(e: () -> Unit) {
         contactUsListener = e
     }
}
