/*
 * Renders a chat message carrying an EnterPointAttachment as a card with a thick-stroked title, a
 * sub-type label and a rounded image, and handles taps and long presses on it. bindContentView
 * caches the attachment in a field, and onItemClick later reads its sub-type to open one of four
 * screens, so a tap relies on an earlier bind. A long press builds a popup menu whose entries
 * depend on the hosting activity and the message direction. The chosen entry forwards, quotes,
 * deletes after confirmation, or revokes the message. An own message is revoked through the SDK
 * and replaced by a local tip, while another member's message is revoked through an HTTP request.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.config.urls.UrlConfig;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.EnterPointAttachment;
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
import com.alnolio.app.service.feature.garden.ActivityGarden;
import com.alnolio.app.service.feature.garden.GardenWebKt;
import com.alnolio.app.service.feature.indoor.ActivityIndoor;
import com.alnolio.app.service.feature.indoor.SweetStudyRoomActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderEnterPoint extends MsgViewHolderBase {

    private ImageView ivPic;
    private TextView tvTitle, tvSubType;
    /**
     * Menu popup from the latest long press, kept in a field so the menu's item handler can
     * dismiss it before acting on the chosen entry.
     */
    private BasePopupView popupView;

    public MsgViewHolderEnterPoint(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // A thin stroke combined with FILL_AND_STROKE thickens the title glyphs slightly beyond
        // the plain typeface.
        tvTitle.getPaint().setStrokeWidth(0.6f);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvSubType = (TextView) view.findViewById(R.id.tv_subType);
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
    }


    /**
     * Attachment of the message bound most recently, set by bindContentView and read by
     * onItemClick; it is replaced whenever the holder is rebound to another message.
     */
    private EnterPointAttachment attachment;

    @Override
    public void bindContentView() {
        // The cast assumes the adapter only binds this holder to messages whose attachment is an
        // EnterPointAttachment.
        attachment = (EnterPointAttachment) message.getAttachment();
        tvTitle.setText(attachment.getTitle());
        tvSubType.setText(attachment.getSubType());
        GlideUtils.loadRoundCornerImage(context, attachment.getUrl(), ivPic, 8);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_enter_point;
    }

    @Override
    public void onItemClick() {
        // The same sub-type text shown in tvSubType picks the destination, and a value matching
        // none of the four cases makes the tap do nothing.
        String subType = attachment.getSubType();
        switch (subType) {
            case "感官花园":
                context.startActivity(new Intent(context, ActivityGarden.class));
                break;
            case "灵感之窗":
                String url = attachment.getWebUrl();
                // A null or empty web URL falls back to the hybrid base URL with "/window"
                // appended, so a base B becomes B/window.
                if (url == null || url.isEmpty()) {
                    url = UrlConfig.INSTANCE.getHyBirdNew() + "/window";
                }
                GardenWebKt.navGardenWeb(context, url, "灵感之窗");
                break;
            case "制香室":
                // This destination is opened through the activity's companion show() rather than
                // through an Intent built from this context.
                SweetStudyRoomActivity.Companion.show();
                break;
            case "香氛研究所":
                context.startActivity(new Intent(context, ActivityIndoor.class));
                break;
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press is consumed and no menu is shown.
        if (!isNormalModel()) {
            return true;
        }
        // canOption lets the menu offer revoking other people's messages, and sendEnable gates the
        // whole menu. Team and super-team activities report both values, a one-to-one chat never
        // allows revoking others but always shows the menu, and any other host shows nothing.
        boolean canOption;
        boolean sendEnable;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            canOption = false;
            sendEnable = true;
        } else {
            return true;
        }
        // When sending is disabled in this session, the press is still consumed but no menu
        // appears.
        if (!sendEnable) {
            return true;
        }

        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is offered for the user's own outgoing messages, or for any message when the host
        // grants canOption; an incoming message in a one-to-one chat therefore gets only the first
        // three entries.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the card view cc_enter_point and centred horizontally on it,
        // with no dimmed background. Its reference is stored so the item handler below can close
        // it.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_enter_point))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, popupMenuItemList, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem popupMenuItem) {
                        // Closing the menu before dispatching leaves it dismissed whichever entry
                        // was chosen.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        // Entries are matched by their title text, so these labels must stay
                        // identical to the ones added to the list above.
                        switch (popupMenuItem.getTitle()) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Deletion asks for confirmation first, and only on confirm is the
                                // message removed from local history and from the adapter.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                // The adapter's own list is edited and redrawn so
                                                // the row disappears at once.
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                            case "撤回":
                                // Own outgoing messages are revoked through the IM SDK. Incoming
                                // ones, which reach this entry only when canOption is true, go to
                                // the server request in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // A final local copy keeps the callbacks pointing at the
                                    // message revoked now, even if the holder's message field is
                                    // rebound to another message before the reply arrives.
                                    final IMMessage revoked = message;
                                    // Super-team sessions use SuperTeamService, and every other
                                    // host uses MsgService; both branches share the same success,
                                    // failure and exception handling.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the revoked message leaves the list and
                                                // a local tip saying the user revoked a message is
                                                // saved in its session.
                                                adapter.getData().remove(revoked);

                                                //构造一条Tip消息
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                //消息状态设为成功
                                                tip.setStatus(MsgStatusEnum.success);
                                                //不计入未读数
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                //保存消息到本地并添加到内存中
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                // A full redraw makes the removed row disappear and
                                                // shows the result of the local save.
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
                                                // On an exception the message stays in the list and
                                                // a failure toast is shown.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);

                                                //构造一条Tip消息
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                //消息状态设为成功
                                                tip.setStatus(MsgStatusEnum.success);
                                                //不计入未读数
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                //保存消息到本地并添加到内存中
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();

                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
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
                                    // The outcome of this path appears only through toasts and the
                                    // loading indicator; this holder does not remove the message
                                    // from the list here.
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
     * Asks the app's backend to revoke a message sent by someone else. The message is identified
     * by its server id, sender account, session id and time, and the type field is fixed at "8".
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        // When getInstance returns no manager, the request is skipped without any feedback.
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading starts on subscription and is cleared by onErrorMsg or onComplete,
                    // whichever ends the stream.
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // A reply other than the exact success text is shown to the user as-is, and a
                    // success reply shows nothing.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    hideLoading();
                    Toaster.show(msg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

}
