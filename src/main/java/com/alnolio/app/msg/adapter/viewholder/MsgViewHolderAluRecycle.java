/*
 * Renders a custom chat message whose attachment carries a title and a picture, and handles taps
 * and long presses on it. inflateContentView finds the views, and bindContentView fills them from
 * the attachment and stores it, so a tap before any binding does nothing. A long press builds a
 * popup menu whose entries depend on the hosting activity and the message direction. The chosen
 * entry posts a multi-select event, quotes the message, deletes it after confirmation, or
 * withdraws it through the chat SDK, or through an HTTP request when the message belongs to
 * another member.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.AluRecycleAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.alnolio.app.R;
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderAluRecycle extends MsgViewHolderBase {
    private ImageView ivPic;
    private TextView tvTitle;
    /**
     * Cached by bindContentView so that onItemClick can tell whether a bound attachment exists.
     */
    private AluRecycleAttachment aluAttachment;
    /**
     * Held so the menu callback can dismiss the popup it was opened from.
     */
    private BasePopupView popupView;

    public MsgViewHolderAluRecycle(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        ivPic = view.findViewById(R.id.iv_pic);
        // A stroke width combined with FILL_AND_STROKE thickens the glyph outlines, drawing the
        // title bolder than its font alone.
        tvTitle.getPaint().setStrokeWidth(0.6f);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }
    @Override
    public void onItemClick() {
        if(aluAttachment==null){
            return;
        }
        // The navigation passes a fixed "home" and null, so the same screen opens whatever the
        // attachment holds.
        AluRecycleActivity.Companion.navAluRecycle(context,"home",null);
    }
    @Override
    public void bindContentView() {
        aluAttachment = (AluRecycleAttachment)message.getAttachment();
        if(aluAttachment != null){
            tvTitle.setText(aluAttachment.getTitle());
            GlideUtils.loadRoundCornerImage(context,aluAttachment.getPicUrl(),ivPic,4);
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // The hosting activity decides the menu. Team and super-team screens report whether the
        // user may act on others' messages and whether sending is allowed. A one-to-one chat never
        // grants that option. Any other context consumes the long press without showing a menu.
        boolean canOption = false;
        boolean enableSendMsg = true;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            enableSendMsg = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            enableSendMsg = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            canOption = false;
            enableSendMsg = true;
        } else {
            return true;
        }
        // When sending is disabled the press is still consumed, so no menu appears and no other
        // long-press handling runs.
        if (!enableSendMsg) {
            return true;
        }


        List<PopupMenuItem> menuItems = new ArrayList<>();
        PopupMenuItem pmIt = new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选");
        menuItems.add(pmIt);
        pmIt = new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用");
        menuItems.add(pmIt);
        pmIt = new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除");
        menuItems.add(pmIt);

        // Withdraw is offered only for outgoing messages or when the activity grants the option;
        // the first three entries are always shown.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            pmIt = new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回");
            menuItems.add(pmIt);
        }
        // The popup is anchored to the picture view instead of the whole row.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, menuItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        // Dispatch matches the literal titles given to the menu items above, so
                        // renaming a label requires changing its case here too.
                        switch (item.getTitle()) {
                            case "引用":
                                msgRef();
                                break;
                            case "多选":
                                LiveEventBus.get("im_multi_selected").post(true);
                                break;
                            case "撤回":
                                // Own messages are withdrawn through the SDK. Someone else's
                                // message, reachable only when canOption was true, goes through
                                // revokeMsgOthers instead.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // A final local captures the current message for the
                                    // asynchronous callback, which removes that exact object from
                                    // the list.
                                    final IMMessage revoked = message;
                                    // Super-team sessions need SuperTeamService; every other
                                    // session uses MsgService. Both branches handle the result
                                    // identically.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the original is dropped from the list,
                                                // and a local tip is built in its place. The tip is
                                                // marked successful and excluded from the unread
                                                // count, then saved with the current time. Only
                                                // after that is the list refreshed.
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                // Only the overdue code shows the time-limit text.
                                                if (code == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable exception) {
                                                // Failures reported by exception get a generic
                                                // message instead of an error code.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                // Same code-to-text mapping as the super-team
                                                // branch.
                                                if (code == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable exception) {
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    }
                                } else {
                                    revokeMsgOthers(message);
                                }
                                break;
                            case "删除":
                                // Deletion happens only after the confirm button. The message is
                                // then removed from the SDK history and from the adapter list, and
                                // the list is refreshed.
                                new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                })).show();
                                break;
                            default:
                                break;
                        }
                    }
                }))
                .show();
        return true;
    }

    /**
     * 撤回消息
     */
    private void revokeMsgOthers(IMMessage message) {
        // Identifies the target by its server id, sender, session id and send time, together with
        // a fixed type value of "8".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("deleteMsgid", message.getServerId());//撤回消息serverId
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());

        IMApiManager http = IMApiManager.getInstance(context);
        // With no API instance the request is skipped without any feedback to the user.
        if (http == null) {
            return;
        }
        http.revokeMsgOthers(params, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator shown on subscribe is hidden again in onError or
                // onComplete, so each path closes it exactly once.
                showLoading();
            }

            @Override
            public void onNext(String resp) {
                // A successful response is only logged. The message is not removed from this list
                // here and no toast is shown.
                Log.e("llllllllllll", "success code =" + resp);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideLoading();
                ToastHelper.showToast(context, "撤回消息失败");
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    public int getContentResId() {
        // Layout inflated for the content area; it must contain tv_title and iv_pic, since
        // inflateContentView and the popup anchor look them up.
        return R.layout.item_msg_alu_recycle;
    }

}
