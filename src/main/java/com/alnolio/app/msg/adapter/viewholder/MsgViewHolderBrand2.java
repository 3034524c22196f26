/*
 * Shows a chat message whose attachment is a brand card (logo, name, minimum price, country) and
 * opens the brand detail route when it is tapped. bindContentView stores the attachment and its id
 * in fields, and onItemClick later reads that id. A long press builds a popup menu whose items
 * depend on the host activity, the sender direction and the host's permission flag. Choosing an
 * item runs one of three paths: forwarding, an SDK revoke chosen by session type, or a server
 * request in revokeMsgOthers for messages sent by others.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.utis.GlideUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.Brand2Attachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nim.uikit.utils.ShareUtilsKt;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is reused across rows, so the fields below hold only the most recently bound
 * message and the most recently opened popup.
 */
public class MsgViewHolderBrand2 extends MsgViewHolderBase {

    /**
     * These are looked up once in inflateContentView and then refilled on every bind instead of
     * being searched for again.
     */
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_country;

    /**
     * attachment and brandId are overwritten on each bindContentView call; a tap reads brandId, so
     * it always routes to the card bound last.
     */
    private Brand2Attachment attachment;
    private String brandId = "";
    /**
     * Kept as a field so the menu click callback can dismiss the popup that produced it; each long
     * press replaces it.
     */
    private BasePopupView popupView;

    public MsgViewHolderBrand2(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // These ids must exist in the layout returned by getContentResId, or the fields stay null
        // and binding fails.
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_price = view.findViewById(R.id.tv_price);
        tv_country = view.findViewById(R.id.tv_country);
    }

    @Override
    public void bindContentView() {

        // The cast assumes this holder is only bound to messages carrying a Brand2Attachment; any
        // other attachment type throws ClassCastException here.
        attachment = (Brand2Attachment) message.getAttachment();
        // The logo is drawn with rounded corners of radius 8 through GlideUtils.
        GlideUtils.loadRoundCornerImage(context, attachment.getLogoUrl(), iv_avatar, 8);
        tv_name.setText(attachment.getChName());
        tv_price.setText(attachment.getMinPrice());
        tv_country.setText(attachment.getCountryName());
        // Saved for onItemClick, which passes it as the searchBid extra.
        brandId = attachment.getNumId();
    }

    @Override
    public void onItemClick() {
        ARouter.getInstance().build("/app/brandDetail")
                .withString("searchBid", brandId)
                .navigation();
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press is consumed without opening a menu.
        if (!isNormalModel())
            return true;
        boolean hasPermi = false;
        boolean enable = true;
        // Team and super-team hosts supply both the permission flag and the send-enabled flag. A
        // P2P chat grants no permission but is always enabled, and any other host shows nothing.
        if (context instanceof TeamMessageActivity) {
            hasPermi = ((TeamMessageActivity) context).canOption();
            enable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            hasPermi = ((SuperTeamMessageActivity) context).canOption();
            enable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            hasPermi = false;
            enable = true;
        } else {//其他类型
            return true;
        }
        if (!enable)
            return true;
        // Forward, quote and delete are always listed. Withdraw is added at the end only under the
        // condition below.
        List<PopupMenuItem> popupMenuItems = new ArrayList<>();
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // For example, a received message in a P2P chat has hasPermi false and direction In, so it
        // gets no withdraw item; the user's own message in any chat gets one.
        if (hasPermi || message.getDirect() == MsgDirectionEnum.Out) {
            popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the ll_card view inside this row and centred horizontally on
        // it, without a dimmed background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.ll_card))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, popupMenuItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem popupMenuItem) {
                        // The popup closes before any action runs, so failure toasts appear after
                        // it is gone.
                        if (popupView != null)
                            popupView.dismiss();
                        // Dispatch matches the exact title strings added above, so renaming a menu
                        // item also requires changing its case label here.
                        switch (popupMenuItem.getTitle()) {
                            case "删除":
                                break;
                            case "撤回":
                                // The message's own sender revokes through the SDK. An incoming
                                // message reaches this branch only when hasPermi was true, and it
                                // goes through the server request instead.
                                if (message.getDirect() == MsgDirectionEnum.Out) {//出向
                                    // Held in a final local so the async callbacks remove the same
                                    // message object even if this holder is rebound to another
                                    // message meanwhile.
                                    final IMMessage revoked = message;
                                    // Super-team sessions must revoke through SuperTeamService;
                                    // other session types use MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {

                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the message is removed from the
                                                // adapter's list, and a tip message for the same
                                                // session is saved locally in its place. The tip
                                                // carries the current time as its timestamp and is
                                                // excluded from unread counts. The list is then
                                                // refreshed.
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);    // 消息所属服务器环境
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;   // 不计入消息未读数
                                                tip.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int i) {
                                                // The overdue code is reported as the two-minute
                                                // limit; other failures show their code.
                                                if (i == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + i);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable throwable) {
                                                throwable.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        // Same flow as the super-team branch, using MsgService for
                                        // team and P2P sessions.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);    // 消息所属服务器环境
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;   // 不计入消息未读数
                                                tip.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int i) {
                                                // Uses the same failure mapping as the super-team
                                                // callback: the overdue code becomes the two-minute
                                                // message, and other codes are shown as numbers.
                                                if (i == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + i);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable throwable) {
                                                throwable.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    }
                                } else {
                                    // Revoking someone else's message is handled by a server call
                                    // rather than the SDK revoke.
                                    revokeMsgOthers(message);
                                }
                                break;
                            case "转发":
                                // Forwarding is handed to ShareUtilsKt.shareMessage with the bound
                                // message.
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                break;
                        }
                    }
                }))
                .show();
        return true;
    }

    /**
     * Sends a request that carries the message's server id, sender account, session id and time,
     * with type fixed to "8", through IMApiManager. If getInstance returns null, nothing is sent
     * and no feedback is shown. The holder does not remove the message from the list on success.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());
        IMApiManager apiManager = IMApiManager.getInstance(context);
        if (apiManager != null) {
            apiManager.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator appears as soon as the request is subscribed to. It is
                    // hidden on error or on completion, whichever ends the stream.
                    MsgViewHolderBrand2.this.showLoading();
                }

                @Override
                public void onNext(String response) {
                    // Only a response other than the literal success text is shown to the user, so
                    // a normal success stays silent.
                    if (!"成功".equals(response)) {
                        Toaster.show(response);
                    }
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    MsgViewHolderBrand2.this.hideLoading();
                    Toaster.show(errorMsg);
                }

                @Override
                public void onComplete() {
                    MsgViewHolderBrand2.this.hideLoading();
                }
            });
        }
    }

    @Override
    public int getContentResId() {
        // This layout must provide iv_avatar, tv_name, tv_price, tv_country and the ll_card anchor
        // that the popup uses.
        return R.layout.item_message_brand;
    }
}
