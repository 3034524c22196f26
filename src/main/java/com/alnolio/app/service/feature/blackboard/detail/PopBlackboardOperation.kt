/*
 * Bottom sheet offering delete, re-edit, share and cancel actions for one blackboard entry. The
 * companion show sets the entry and the three callbacks before XPopup shows the popup, so onCreate
 * can read them when wiring clicks and hiding buttons. Each action runs its callback, then
 * dismisses.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.goneIf
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopMyBlackboardOperationBinding
import com.alnolio.app.service.entity.BlackBoardInfo

/**
 * 我的大黑板操作弹窗 删除/编辑/分享/取消
 */
class PopBlackboardOperation(context: Context) : BottomPopupView(context) {

  /**
   * First read in onCreate, after the superclass has set up popupImplView from getImplLayoutId.
   */
  private val binding by lazy { PopMyBlackboardOperationBinding.bind(popupImplView) }

  override fun getImplLayoutId(): Int = R.layout.pop_my_blackboard_operation

  override fun onCreate() {
    super.onCreate()
    //删除
    binding.tvDelete.click {
      delete()
      dismiss()
    }
    //编辑
    binding.tvReedit.clickSingle {
      edit()
      dismiss()
    }
    //分享
    binding.tvShare.clickSingle {
      share()
      dismiss()
    }

    //分享仅在审核成功时显示
    binding.tvShare.goneIf { !info.isApproveSuccess }
    //编辑仅在审核失败且主题上架并生效时显示
    binding.tvReedit.goneIf { !(info.isApproveFailure && (info.themeOnStatus == 1 && info.themeEffectiveStatus == 1)) }

    // Cancel only dismisses and triggers no callback.
    findViewById<View>(R.id.tv_cancel).clickSingle { dismiss() }
  }

  /**
   * Must be set before onCreate runs, or reading it throws; show sets it.
   */
  private lateinit var info: BlackBoardInfo

  /**
   * Defaults do nothing, so any action the caller omits just closes the sheet.
   */
  private var delete: () -> Unit = {}
  private var edit: () -> Unit = {}
  private var share: () -> Unit = {}

  companion object {
    /**
     * 显示操作弹窗
     */
    fun show(
      context: Context,
      info: BlackBoardInfo,
      delete: () -> Unit = {},
      edit: () -> Unit = {},
      share: () -> Unit = {}
    ) {
      XPopup.Builder(context).asCustom(
        PopBlackboardOperation(context).also {
          it.info = info
          it.delete = delete
          it.edit = edit
          it.share = share
        }
      ).show()
    }
  }
}
