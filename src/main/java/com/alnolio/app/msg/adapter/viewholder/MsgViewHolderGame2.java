/*
 * Shows a game-card chat message backed by Game2Attachment and handles taps and long presses on
 * it. bindContentView copies the attachment's picture and slogan into the views found in
 * inflateContentView. It also keeps the attachment for onItemClick, which picks a route from the
 * game type after a one-second repeat-tap guard. A long press builds a menu from the host
 * activity's permissions, and its forward, quote, delete and revoke actions work on the bound
 * message. Revoking goes through the super-team service, the plain message service, or an HTTP
 * call via IMApiManager for another user's message. Deleting and successful revoking change the
 * adapter's data list and redraw all of it.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.RouterKt;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.Game2Attachment;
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
 * 游戏消息UI
 */
public class MsgViewHolderGame2 extends MsgViewHolderBase {
    /**
     * Looked up once in inflateContentView and reused across rebinding, so their ids must exist in
     * the layout returned by getContentResId.
     */
    private ImageView ivPic;
    private TextView tvDesc;
    /**
     * onItemClick reads the game type from this field, so a tap depends on bindContentView having
     * run for the current message.
     */
    private Game2Attachment game2Attachment;
    /**
     * Held so the menu's click callback can dismiss the popup that was shown before it runs the
     * chosen action.
     */
    private BasePopupView popupView;
    public MsgViewHolderGame2(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
    }

    @Override
    public void bindContentView() {
        // The cast requires a Game2Attachment on the message; any other attachment type throws
        // ClassCastException.
        game2Attachment = (Game2Attachment) message.getAttachment();
        String gamePic = game2Attachment.getGamePic();
        // The value 8 is the corner rounding handed to GlideUtils for the card picture.
        GlideUtils.loadRoundCornerImage(context, gamePic, ivPic, 8);
        tvDesc.setText(game2Attachment.getGameSlogan());
    }
    /**
     * Time of the last accepted tap, in milliseconds, kept per holder and kept when the holder is
     * rebound. Starting at 0 lets the first tap through, since the clock is far above 1000. For
     * example, a tap accepted at 5000 makes one at 5600 be dropped (600 < 1000), while one at 6100
     * goes through.
     */
    long time = 0;
    @Override
    public void onItemClick() {
        // ignore repeated clicks within one second
        if(System.currentTimeMillis()-time < 1000)
            return;
        // Stamped before routing, so even an unknown game type that only shows a toast starts a
        // new one-second window.
        time = System.currentTimeMillis();
        // The type string must match a case label exactly, including letter case. Because Java's
        // string switch calls hashCode on the value, a null game type throws NullPointerException
        // here.
        switch (game2Attachment.getGameType()){
            case "puzzle":
                RouterKt.navActivityDefault("/services/ActivityPuzzle", null);
                break;
            case "fragrance":
                RouterKt.navActivityDefault("/services/FoundPathActivity", null);
                break;
            case "match_three":
                RouterKt.navActivityDefault("/services/SheepAndSheepActivity", null);
                break;
            case "catch_doll":
                RouterKt.navActivityDefault("/services/ClawMachineActivity", null);
                break;
            // Any type not listed, including an empty string, shows a toast asking the user to
            // download the latest version to play the game.
            default:
                ToastExtKt.toast("请下载最新版本体验小游戏");
                break;
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // If isNormalModel() is false, the long press returns true without building a menu.
        if(!isNormalModel())
        {
            return  true;
        }
        boolean isManager = false;
        boolean enable = false;
        // Only three host activities produce a menu. Team and super-team screens supply both
        // manager rights and send permission. A one-to-one chat is always allowed to send and
        // never counts as manager. Any other context returns early.
        if(context instanceof TeamMessageActivity)
        {
            isManager = ((TeamMessageActivity)context).canOption();
            enable = ((TeamMessageActivity)context).getSendMsgEnable();
        }else if(context instanceof SuperTeamMessageActivity)
        {
            isManager = ((SuperTeamMessageActivity)context).canOption();
            enable = ((SuperTeamMessageActivity)context).getSendMsgEnable();
        }else if(context instanceof P2PMessageActivity)
        {
            enable = true;
            isManager = false;
        }else
        {
            return true;
        }

        // A session where sending is disabled gets no menu at all.
        if(!enable)
            return true;
        // Forward, quote and delete are always present. Their titles are the same strings the
        // click switch compares against, so the two must stay in step.
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is added for outgoing messages, or for any message when the host reports manager
        // rights. For example, a manager sees four items on another member's team message, and a
        // non-manager sees three.
        if (isManager || message.getDirect() == MsgDirectionEnum.Out) {
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored on the ll_game view and centred horizontally over it, with no
        // background shadow.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.ll_game))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, list, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if(popupView != null)
                            popupView.dismiss();
                        // Dispatch uses the item's title text; a title with no case only closes
                        // the popup.
                        switch (item.getTitle()) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Nothing is deleted unless the confirmation dialog's onSelected
                                // fires.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？",
                                                "删除", "取消", new CenterConfirmDialog.OnSelectedListener()
                                        {
                                            @Override
                                            public void onSelected() {
                                                // Local history is cleared before the list entry is
                                                // removed and the whole adapter is refreshed.
                                                NIMClient.getService(MsgService.class)
                                                        .deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        })).show();
                                break;
                            case "撤回":
                                // Own messages go to the SDK revoke call. An incoming message can
                                // only get here under manager rights, and it is revoked through
                                // the app server in revokeMsgOthers.
                                if(message.getDirect() == MsgDirectionEnum.Out){
                                    // The final local pins the message being revoked, so the
                                    // callback still acts on it if the holder shows a different
                                    // message by the time the reply arrives.
                                    final IMMessage revoked = message;
                                    // Super-team hosts need SuperTeamService; every other host
                                    // uses MsgService.
                                    if(context instanceof SuperTeamMessageActivity)
                                    {
                                        NIMClient.getService(SuperTeamService.class)
                                                .revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void v) {
                                                // After a successful revoke the message is removed
                                                // from the list and replaced by a local tip in the
                                                // same session. The tip has success status, does not
                                                // count as unread and carries the current time.
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                NIMClient.getService(MsgService.class)
                                                        .saveMessageToLocalEx(tip, true, System.currentTimeMillis());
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
                                                // The stack trace goes to the log, and the toast
                                                // carries no error code.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    }else{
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
                                                NIMClient.getService(MsgService.class)
                                                        .saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                // Mirrors the super-team branch, so the user sees
                                                // either the time-limit text or the numeric failure
                                                // code.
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
                                }else{
                                    revokeMsgOthers(message);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }));
        popupView.show();
        return true;
    }

    /**
     * Sends the revoke request for another user's message to the app server, with the server id,
     * sender account, session id and send time, and a fixed type "8". If IMApiManager.getInstance
     * returns null, the method ends with no request and no feedback.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading is shown at subscription and hidden only in onErrorMsg or
                    // onComplete.
                    showLoading();
                }

                @Override
                public void onNext(String string) {

                    // Only a reply different from the success string is shown to the user; this
                    // method never touches the adapter's list.
                    if (!"成功".equals(string)) {
                        Toaster.show(string);
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    hideLoading();
                    // The indicator is hidden before the error text is shown.
                    Toaster.show(msg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    @Override
    public int getContentResId() {
        // This holder shares the layout used by the other game holder, which must contain iv_pic,
        // tv_desc and ll_game.
        return R.layout.item_message_game;
    }

}
