/*
 * Shows a chat message carrying a convenience-store goods attachment as a title line and a
 * picture, and turns taps and long presses into actions. bindContentView caches the attachment in
 * a field that onItemClick later reads for the goods id. queryGoodsDetail fetches the detail
 * through the top activity, then either opens a ConvenienceGoodsPop or passes new data to the one
 * already held. A long press opens a menu with forward, quote, delete and, when allowed, revoke.
 * Revoking your own message goes through the NIM SDK and leaves a local tip message; revoking
 * someone else's goes to the app's IM API.
 */
package com.alnolio.app.msg.adapter.viewholder

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.widget.CenterConfirmDialog
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.netease.nim.uikit.business.session.extension.ConvenienceGoodsAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup
import com.netease.nim.uikit.utils.shareMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.alnolio.app.R
import com.alnolio.app.mall.feature.conveniencestore.ConvenienceGoodsPop
import com.alnolio.app.mall.feature.conveniencestore.convenienceApi

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The fields are set by inflateContentView and bindContentView and read by the click handlers, so
 * they always describe the message bound last.
 */
class MsgViewHolderConvenienceGoods(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) : MsgViewHolderBase(adapter) {
    private var textView: TextView? = null
    private var imageView: ImageView? = null
    /**
     * Cached at bind time so a tap acts on the goods item shown in this row.
     */
    private var attachment: ConvenienceGoodsAttachment? = null
    /**
     * The detail popup currently held, or null. The lambda handed to ConvenienceGoodsPop clears
     * it, so the next successful request builds a fresh popup instead of updating the old one.
     */
    private var conGoodsPop: ConvenienceGoodsPop? = null
    /**
     * Keeps the long-press menu so the menu's own item callback can dismiss it.
     */
    private var popupView: BasePopupView? = null

    override fun inflateContentView() {
        textView = view.findViewById(R.id.tv_title)
        imageView = view.findViewById(R.id.iv_pic)
    }

    override fun bindContentView() {
        // The cast is unchecked, so a message with any other attachment type throws
        // ClassCastException here.
        attachment = message.attachment as ConvenienceGoodsAttachment
        // Joins type and title with a hyphen; for example, typeStr "Snack" and title "Cola" give
        // "Snack-Cola".
        textView!!.text = "${attachment!!.typeStr}-${attachment!!.title}"
        GlideUtils.loadImage(context, attachment!!.picUrl, imageView)
    }

    override fun onItemClick() {
        // A missing attachment or id falls back to the empty string, which is still sent as the
        // request id.
        queryGoodsDetail(attachment?.convenienceStoreItemId ?: "")
    }

    override fun onItemLongClick(): Boolean {
        val canOption: Boolean
        val sendMsgEnable: Boolean
        // Menu permissions come from the hosting chat screen. Team and super-team screens supply
        // both flags, a P2P chat never grants canOption but allows sending, and any other host
        // consumes the long press without a menu.
        when (context) {
            is TeamMessageActivity -> {
                canOption = (context as TeamMessageActivity).canOption()
                sendMsgEnable = (context as TeamMessageActivity).sendMsgEnable
            }
            is SuperTeamMessageActivity -> {
                canOption = (context as SuperTeamMessageActivity).canOption()
                sendMsgEnable = (context as SuperTeamMessageActivity).sendMsgEnable
            }
            is P2PMessageActivity -> {
                canOption = false
                sendMsgEnable = true
            }
            else -> {
                return true
            }
        }
        // Returning true still reports the long press as handled, so no menu appears while sending
        // is disabled.
        if (!sendMsgEnable) return true

        // Chosen items are matched later by title text, so these labels (forward, quote, delete,
        // revoke) must stay identical to the strings in the when below.
        val data: MutableList<PopupMenuItem> = ArrayList()
        data.add(
            PopupMenuItem(
                40,
                R.mipmap.ic_pop_forward, //转发按钮
                "转发")
        )
        data.add(
            PopupMenuItem(
                40,
                R.mipmap.ic_pop_quito,
                "引用")
        )
        data.add(
            PopupMenuItem(
                40,
                R.mipmap.ic_pop_delete,
                "删除")
        )
        // 撤回消息
        if (canOption || message.direct == MsgDirectionEnum.Out) {
            // Revoke is offered for any message when canOption is true, and otherwise only for the
            // user's own outgoing message.
            data.add(PopupMenuItem(
                40,
                R.mipmap.ic_pop_withdraw,
                "撤回"))
        }
        // The menu is anchored at the picture view, without a shadow background and without
        // horizontal centering.
        val boy = XPopup.Builder(context).hasShadowBg(false)
            .atView(view.findViewById<ImageView>(R.id.iv_pic))
            .isCenterHorizontal(false)

        val msgPop =
            boy.asCustom(MsgLongClickPopup(context, data) {
                // Closes the menu before running the chosen action, so any dialog opened next is
                // not stacked on it.
                popupView?.dismiss()
                when (it.title) {
                    "转发" -> {
                        shareMessage(message)
                    }
                    "引用" -> {
                        msgRef()
                    }
                    "删除" -> {
                        // Delete first asks for confirmation; on confirm the message is removed
                        // from local history and from the adapter's list, then the whole list is
                        // redrawn.
                        XPopup.Builder(context)
                            .asCustom(
                                CenterConfirmDialog(
                                    context, "确认删除？", "删除", "取消"
                                ) {
                                    NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, false)
                                    adapter.data.remove(message)
                                    adapter.notifyDataSetChanged()
                                }
                            )
                            .show()
                    }
                    "撤回" -> {
                        // Own outgoing messages are revoked through the SDK; super-team sessions
                        // use SuperTeamService and all others MsgService, with the same callbacks.
                        // Messages from other members go to revokeMsgOthers, reachable only when
                        // canOption showed the item.
                        if (message.direct == MsgDirectionEnum.Out) {
                            // Holds this message for the asynchronous callback, which removes
                            // exactly this instance from the list.
                            val revoked = message
                            if(context is SuperTeamMessageActivity){
                                NIMClient.getService(SuperTeamService::class.java)
                                    .revokeMessage(message)
                                    .setCallback(object : RequestCallback<Void?> {
                                        override fun onSuccess(param: Void?) {
                                            // On success the message leaves the list, and a tip
                                            // saying the user revoked a message is built for the
                                            // same session and saved locally. The tip is marked
                                            // successful and configured not to raise the unread
                                            // count.
                                            adapter.data.remove(revoked)
                                            // 创建一条通知消息，并存入本地消息数据库
                                            val tip: IMMessage = MessageBuilder.createTipMessage(
                                                revoked.sessionId,
                                                revoked.sessionType
                                            )
                                            tip.content = "你撤回了一条消息"
                                            tip.env = IMApiManager.env
                                            tip.status = MsgStatusEnum.success
                                            val config = CustomMessageConfig()
                                            config.enableUnreadCount = false
                                            tip.config = config
                                            NIMClient.getService(MsgService::class.java)
                                                .saveMessageToLocalEx(
                                                    tip,
                                                    true,
                                                    System.currentTimeMillis()
                                                )
                                            // One redraw covers both the removal and the newly
                                            // saved tip.
                                            adapter.notifyDataSetChanged()
                                            ToastHelper.showToast(context, "撤回消息成功")
                                        }

                                        override fun onFailed(code: Int) {
                                            // The overdue code is reported as the two-minute
                                            // limit; other failures show their code.
                                            if (code == ResponseCode.RES_OVERDUE) {
                                                ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回")
                                            } else {
                                                ToastHelper.showToast(context, "撤回消息失败，错误码：$code")
                                            }
                                        }

                                        // An exception is printed, and the user sees a failure
                                        // toast.
                                        override fun onException(exception: Throwable) {
                                            exception.printStackTrace()
                                            ToastHelper.showToast(context, "撤回消息失败")
                                        }
                                    })
                            }else {
                                // Same flow as the super-team branch, with the revoke sent through
                                // MsgService.
                                NIMClient.getService(MsgService::class.java)
                                    .revokeMessage(message)
                                    .setCallback(object : RequestCallback<Void?> {
                                        override fun onSuccess(param: Void?) {
                                            adapter.data.remove(revoked)
                                            // 创建一条通知消息，并存入本地消息数据库
                                            val tip: IMMessage = MessageBuilder.createTipMessage(
                                                revoked.sessionId,
                                                revoked.sessionType
                                            )
                                            tip.content = "你撤回了一条消息"
                                            tip.env = IMApiManager.env
                                            tip.status = MsgStatusEnum.success
                                            val config = CustomMessageConfig()
                                            config.enableUnreadCount = false
                                            tip.config = config
                                            NIMClient.getService(MsgService::class.java)
                                                .saveMessageToLocalEx(
                                                    tip,
                                                    true,
                                                    System.currentTimeMillis()
                                                )
                                            adapter.notifyDataSetChanged()
                                            ToastHelper.showToast(context, "撤回消息成功")
                                        }

                                        override fun onFailed(code: Int) {
                                            if (code == ResponseCode.RES_OVERDUE) {
                                                ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回")
                                            } else {
                                                ToastHelper.showToast(context, "撤回消息失败，错误码：$code")
                                            }
                                        }

                                        override fun onException(exception: Throwable) {
                                            exception.printStackTrace()
                                            ToastHelper.showToast(context, "撤回消息失败")
                                        }
                                    })
                            }
                        } else {
                            revokeMsgOthers(message)
                        }
                    }
                }
            })
        popupView = msgPop

        msgPop.show()
        return true
    }

    /**
     * 撤回他人发送的消息
     */
    private fun revokeMsgOthers(message: IMMessage) {
        // Request body for revoking another member's message: server id, a fixed type "8", sender
        // account, session id and the message time.
        val param: MutableMap<String?, Any?> = HashMap()
        param["deleteMsgid"] = message.serverId
        param["type"] = "8"
        param["from"] = message.fromAccount
        param["to"] = message.sessionId
        param["timetag"] = message.time

        // If getInstance returns null, no request is sent and no loading indicator appears.
        val instance = IMApiManager.getInstance(context)
        instance?.revokeMsgOthers(param, object : Observer<String> {
            /**
             * Provides the Observer with the means of cancelling (disposing) the
             * connection (channel) with the Observable (for backpressure-aware RxJava sources).
             */
            override fun onSubscribe(d: Disposable) {
                // Loading starts at subscription and ends in onError or onComplete, whichever
                // finishes the stream.
                showLoading()
            }

            /**
             * Provides the Observer with a new item to observe.
             *
             *
             * The [Observable] may call this method 0 or more times.
             *
             *
             * The `Observable` will not call this method again after it calls either [.onComplete] or [.onError].
             *
             * @param code
             * the item emitted by the Observable
             */
            override fun onNext(code: String) {
                // The returned code is only logged; the message list is not changed here.
                Log.e("llllllllllll", "success code =" + code)

            }

            /**
             * Notifies the Observer that the [Observable] has experienced an error condition.
             *
             *
             * If the [Observable] calls this method, it will not thereafter call [.onNext] or
             * [.onComplete].
             *
             * @param e
             * the exception encountered by the Observable
             */
            override fun onError(e: Throwable) {
                // Any error hides the loading indicator and shows a generic failure toast.
                e.printStackTrace()
                hideLoading()
                ToastHelper.showToast(context, "撤回消息失败")
            }

            /**
             * Notifies the Observer that the [Observable] has finished sending push-based notifications.
             *
             *
             * The [Observable] will not call this method if it calls [.onError].
             */
            override fun onComplete() {
                hideLoading()

            }

        })
    }

    override fun getContentResId(): Int {
        // This layout must contain tv_title and iv_pic, which inflateContentView looks up and the
        // long-press menu uses as its anchor.
        return R.layout.item_msg_convenience_goods
    }

    /**
     * 便利店商品详情
     */
    private fun queryGoodsDetail(id: String) {
        // The request runs on the topmost activity and starts only if that is an
        // AppCompatActivity. Loading is shown before that check.
        val activity = topActivity()
        showLoading()
        if (activity is AppCompatActivity) {
            activity.launchRequest({
                convenienceApi.goodsDetail(id)
            }) {
                onSuccess {
                    // With no popup held, one is built from the detail and shown, while a null
                    // detail leaves conGoodsPop null and shows nothing. With a popup held, a
                    // non-null detail replaces its content; for example, tapping a second goods
                    // message while one popup is held updates it in place.
                    if (conGoodsPop == null) {
                        conGoodsPop = it?.let { detail ->
                            ConvenienceGoodsPop(activity, detail) {
                                conGoodsPop = null
                            }
                        }
                        conGoodsPop?.let { pop ->
                            XPopup.Builder(activity)
                                .asCustom(pop)
                                .show()
                        }
                    } else if (it != null && conGoodsPop != null) {
                        conGoodsPop?.newData(it)
                    }

                }
                onError {
                    // Loading is hidden here and in onComplete, never in onSuccess; the toast
                    // shows the error's own message.
                    hideLoading()
                    toast(it.errorMsg)
                }
                onComplete {
                    hideLoading()

                }
            }
        }

    }


}
