/*
 * Shows who grabbed a red packet: it is opened with a sender id, packet id, send time and
 * description passed as intent extras, and it renders a sender header plus a paged list of grab
 * records. initView wires pull-to-refresh and load-more to fetchList, which posts a request keyed
 * by the packet id and a cursor taken from the last loaded row. The response then replaces or
 * appends adapter data and stops the refresh animation. On the first page it also builds a summary
 * line, using setTime for the time taken once every packet is grabbed. Sender name and avatar are
 * first filled from the local user info provider, then overwritten by the server response.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.refresh.finish
import com.melrovan.commonlib.utis.GlideUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityEnvelopeFetchInfoBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.ImUserInfoManager
import java.text.SimpleDateFormat
import java.util.Date

class EnvelopeFetchInfoActivity : BaseVBActivity<ActivityEnvelopeFetchInfoBinding>() {

    /**
     * Extras are read lazily from the launching intent; a missing string becomes "" and a missing
     * time becomes 0, matching the keys written by open.
     */
    private val redPackId: String by lazy { intent.getStringExtra("redPackId") ?: "" }
    private val senderId: String by lazy { intent.getStringExtra("senderId") ?: "" }
    private val sendTime: Long by lazy { intent.getLongExtra("startTime", 0L) }
    private val desc: String by lazy { intent.getStringExtra("desc") ?: "" }
    /**
     * Number of rows per page; a response with exactly this many rows is taken as a sign that more
     * may exist.
     */
    private val pageSize = 20

    private val adapter by lazy {
        // Row binding: avatar and nick come from the nested account object, which may be null, in
        // which case the name is blank; robTime and quantity are shown in their raw string form,
        // and the lucky badge appears only when luckSign is set.
        object : BaseQuickAdapter<RedRobItem, BaseViewHolder>(R.layout.item_envelope_info, emptyList()) {
            override fun convert(helper: BaseViewHolder, item: RedRobItem) {
                val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val tvTime = helper.getView<TextView>(R.id.tv_time)
                val tvScore = helper.getView<TextView>(R.id.tv_score)
                val tvLucky = helper.getView<TextView>(R.id.tv_lucky)
                GlideUtils.loadCircleImage(this@EnvelopeFetchInfoActivity, item.accountLoginVO?.iconUrl, ivAvatar)
                tvName.text = item.accountLoginVO?.imNick?.toString() ?: ""
                tvTime.text = item.robTime.toString()
                tvScore.text = item.quantity.toString()
                tvLucky.visibility = if (item.luckSign) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initView() {
        // The first page is requested before the listeners and adapter are attached; the adapter
        // is lazy, so the response still fills the same instance that is later set on the
        // RecyclerView.
        fetchList(true)
        mBinding.apply {
            ivClose.setOnClickListener {
                finish()
            }
            refresh.apply {
                setRefreshHeader(ClassicsHeader(this.context))
                setOnRefreshListener {
                    // Clears the no-more-data flag so load-more works again after an earlier short
                    // page ended the list.
                    refresh.setNoMoreData(false)
                    fetchList(true)
                }
            }
            refresh.apply {
                setRefreshFooter(ClassicsFooter(this.context))
                setOnLoadMoreListener {
                    fetchList(false)
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this@EnvelopeFetchInfoActivity)
            recyclerView.adapter = adapter
            // Keeps the layout's default description text when no description was passed.
            if (desc.isNotEmpty())
                tvDesc.text = desc
        }
        fetchSenderInfo(senderId)
    }


    private fun fetchSenderInfo(accountId: String){
        // Returns silently when the provider has no info for the sender; the response handler sets
        // the name and avatar anyway.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(accountId) ?: return
        GlideUtils.loadCircleImageWithPlaceheHolder(this,userInfo.avatar,mBinding.ivAvatar,R.drawable.ic_avatar_default)
        mBinding.tvSenderName.text = "${userInfo.name}发出的红包"
    }

    fun fetchList(init: Boolean) {
        val data = adapter.data
        // Cursor paging: the initial load sends an empty cursor, and later loads send the userId
        // of the last row already shown, so each page continues after it.
        val cursorId = if (init) "" else data.lastOrNull()?.userId ?: ""
        showLoading()
        val map = mutableMapOf(
            "intergralGrantId" to redPackId,
            "userId" to (UserManager.getUserId() ?: ""),
            "groupId" to TeamInfoHelper.getInstance().groupId,
            "accountId" to ImUserInfoManager.getInstance().id,
            "userIdCursor" to cursorId
        )
        // Of the three callbacks, the first two only hide the loading view and stop the refresh;
        // the third handles the returned data.
        NalaApi.redRobInfo(map).dispatchDefault().subscribeNext({
            hideLoading()
            mBinding.refresh.finish()
        }, {
            hideLoading()
            mBinding.refresh.finish()
        }, {
            hideLoading()
            // Passes true when the page is full (20 rows) so load-more stays enabled; a shorter
            // page marks the end of the list.
            mBinding.refresh.finish(it.robList.size == pageSize)
            setData(init, it.robList)
            mBinding.tvSenderName.text = "${it.accountLoginVO.imNick}发出的红包"
            if (init) {
                // When the grabbed count equals the total, e.g. 5 of 5, the summary gives the time
                // from sendTime to the first row's robTime; otherwise it reads e.g. "5个红包，已抢3/5".
                val msg = if (it.num == it.robNum) {
                    "${it.num}个红包，${setTime(sendTime, it.robList[0].robTime)}"
                } else {
                    "${it.num}个红包，已抢${it.robNum}/${it.num}"
                }
                mBinding.tvTime.text = msg
            }
            GlideUtils.loadCircleImageWithPlaceheHolder(this,it.accountLoginVO.iconUrl,mBinding.ivAvatar,R.drawable.ic_avatar_default)
        })
    }

    private fun setData(init: Boolean, data: List<RedRobItem>) {
        if (init) adapter.setNewData(data)
        else adapter.addData(data)
    }

    /**
     * Second counts used to split an elapsed seconds value into days, hours, minutes and seconds.
     */
    val DAY = 24 * 60 * 60
    val HOUR = 60 * 60
    val MINUTE = 60
    private fun setTime(sendTime: Long, robTime: String): String {
        return try {
            // 根据指定时间格式将字符串转换为Date
            val receiveDate: Date =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(robTime)
            // 把Date转换成时间戳，除以1000将毫秒级转换成秒
            val startMillis = receiveDate.time / 1000 - sendTime
            val day = (startMillis / DAY.toLong()).toInt()
            var hour =
                (startMillis % DAY.toLong() / HOUR).toInt()
            var minute: Int =
                (startMillis % DAY.toLong() % HOUR / MINUTE).toInt()
            val second: Int =
                (startMillis % DAY.toLong() % HOUR % MINUTE).toInt()
            // Partial units round up: 3725 s gives day 0, hour 1, minute 2, second 5, so hour
            // becomes 2 and the text is "2小时内被抢光". Exactly 120 s gives "2分钟内被抢光". Any whole day
            // count is shown as days without rounding.
            if (day > 0) "${day}天内被抢光" else {
                if (hour > 0) {
                    if (minute > 0 || second > 0) {
                        val i = ++hour
                        "${i}小时内被抢光"
                    } else "${hour}小时内被抢光"
                } else {
                    if (minute > 0) {
                        if (second > 0) {
                            val i = ++minute
                            "${i}分钟内被抢光"
                        } else "${minute}分钟内被抢光"
                    } else "${second}秒内被抢光"
                }
            }
        } catch (e: Exception) {
            // A parse failure yields an empty string, so the summary keeps only its count part.
            e.printStackTrace()
            ""
        }
    }

    companion object {
        /**
         * Starts the screen with the extras that the lazy fields read; startTime is stored under
         * "startTime", which becomes sendTime.
         */
        fun open(context: Context, senderId: String, redPackId: String, startTime: Long, desc: String) {
            with(Intent(context, EnvelopeFetchInfoActivity::class.java)) {
                putExtra("senderId", senderId)
                putExtra("redPackId", redPackId)
                putExtra("startTime", startTime)
                putExtra("desc", desc)
                context.startActivity(this)
            }
        }
    }
}
