/*
 * Shows a chat message that carries a business-activity attachment as a picture, a title and a
 * status label, and handles taps and long presses on it. Every bind clears the label and asks the
 * server for the activity's current status. A tap repeats that query and either shows a toast or
 * opens the activity page. A long press builds a popup menu whose chosen title selects forwarding,
 * quoting, a confirmed local delete or a revoke. The attachment field is set during binding and
 * later read by both queries and by the navigation callback, so binding must come before any
 * click.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.RouterKt;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.BusinessActiveAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.BusinessActiveBean;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MsgViewHolderBusinessActive extends MsgViewHolderBase {


    /**
     * Views looked up once in inflateContentView and reused each time the holder is rebound to
     * another message.
     */
    private ImageView ivPic;
    private TextView tvTitle,tvStatue;

    /**
     * Set only when the bound message's attachment is a BusinessActiveAttachment; the status
     * refresh, the tap query and the navigation bundle all read the activity id from it.
     */
    private BusinessActiveAttachment attachment;
    /**
     * Kept as a field so the menu callback can dismiss the popup that raised it before acting on
     * the choice.
     */
    private BasePopupView popupView;

    public MsgViewHolderBusinessActive(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // These ids must exist in the layout returned by getContentResId, or the later setText and
        // image calls get null views.
        ivPic=(ImageView) view.findViewById(R.id.iv_pic);
        tvTitle=(TextView) view.findViewById(R.id.tv_title);
        tvStatue=(TextView) view.findViewById(R.id.tv_statue);

    }

    @Override
    public void bindContentView() {
        // The type check guards the cast; the title and the rounded picture, with its corner
        // radius and placeholder, are filled only from a matching attachment.
        if (message.getAttachment() instanceof BusinessActiveAttachment) {
             attachment = (BusinessActiveAttachment) message.getAttachment();
             tvTitle.setText(attachment.getTitle());
             GlideUtils.loadRoundCornerImageWithPlaceHolder(context, attachment.getPicUrl(), ivPic, 4, R.drawable.default_img);
        }
        // Blanking the label first stops a recycled row from showing the previous message's status
        // while the new request is still pending.
        tvStatue.setText("");
        refreshActive();

    }

    @Override
    public void onItemClick() {
        // The status is fetched again instead of read from the label, so the toast or navigation
        // matches the server state at tap time.
        queryActiveStatue();
    }


    @Override
    protected boolean onItemLongClick() {
        // Returning true consumes the long press, so outside normal mode no menu of any kind
        // appears.
        if(!isNormalModel())
            return true;
        boolean withdraw;
        boolean sendMsg;
        // The host activity decides both flags: team and super-team screens ask the activity,
        // one-to-one chats allow sending but never revoking others' messages, and any other host
        // shows no menu.
        if(context instanceof TeamMessageActivity){
            withdraw=((TeamMessageActivity)context).canOption();
            sendMsg=((TeamMessageActivity)context).getSendMsgEnable();
        }else if(context instanceof SuperTeamMessageActivity){
            withdraw=((SuperTeamMessageActivity)context).canOption();
            sendMsg=((SuperTeamMessageActivity)context).getSendMsgEnable();
        }else if(context instanceof P2PMessageActivity){
            withdraw=false;
            sendMsg=true;
        }else
        {
            return true;
        }
        // When sending is disabled in the host, the press is consumed and no menu is shown.
        if(!sendMsg)
            return true;
        List<PopupMenuItem> itemList=new ArrayList<>();

        // The titles are also the keys of the switch in the click callback below, so a title
        // changed here must be changed in its case label too.
        itemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        itemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        itemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is offered for the sender's own messages, or for any message when the host
        // reports that managing messages is allowed.
        if(withdraw || message.getDirect()== MsgDirectionEnum.Out){
            itemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored to the view with id cc inside this row, centred horizontally, with
        // no shadow behind it.
        popupView=new XPopup.Builder(context).hasShadowBg(false)
                .atView(this.view.findViewById(R.id.cc))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, itemList,
                        new MenuAdapter.MenuItemClick() {
                            @Override
                            public void onItemClick(PopupMenuItem menuItem) {
                                if(null!=popupView)
                                    popupView.dismiss();
                                // The switch compares the item's title text exactly; a title with
                                // no matching case closes the popup and does nothing.
                                switch (menuItem.getTitle()){
                                    case "转发":
                                        ShareUtilsKt.shareMessage(message);
                                        break;
                                    case "引用":
                                        msgRef();
                                        break;
                                    case "删除":
                                        // Deleting asks for confirmation first; on confirm the
                                        // message is removed from stored history, then from the
                                        // adapter's list, and the whole list is redrawn.
                                        new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？",
                                                "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        })).show();
                                        break;
                                    case "撤回":
                                        // Own messages are revoked through the SDK; another
                                        // member's message reaches the else branch only when the
                                        // host allowed revoking and goes to the server call in
                                        // revokeMsgOthers.
                                        if (message.getDirect() == MsgDirectionEnum.Out) {
                                            // The message is captured in a final local so the
                                            // callbacks remove the message that was pressed, even
                                            // if this holder has been rebound before the reply
                                            // arrives.
                                            final IMMessage revoked = message;
                                            // Super-team sessions must be revoked through
                                            // SuperTeamService; every other session type uses
                                            // MsgService in the else branch.
                                            if (context instanceof SuperTeamMessageActivity) {
                                                //超级群撤回
                                                NIMClient.getService(SuperTeamService.class)
                                                        .revokeMessage(message)
                                                        .setCallback(new RequestCallback<Void>() {
                                                            @Override
                                                            public void onSuccess(Void param) {
                                                                // On success the message leaves the list and a local
                                                                // tip takes its place, saved with the current time
                                                                // so it sorts at the end, and with unread counting
                                                                // disabled so it does not raise the badge.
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
                                                                // The overdue code is reported as the two-minute
                                                                // limit; other failures show their code.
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
                                            } else
//正常撤回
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
                                                        // The overdue code gets its own toast about the time
                                                        // limit; any other failure code is shown in the
                                                        // message.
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
                                        } else {
//管理员撤回
                                            revokeMsgOthers(message);
                                        }
                                        break;
                                }
                            }
                        }
                ));
        popupView.show();



        return true;
    }

    /**
     * 刷新活动状态
     */
    private void refreshActive() {
        // The bound message is captured so the reply can tell whether the holder still shows the
        // same message when it arrives.
        String id = attachment.getActivityId();
        final IMMessage boundMessage = message;
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.queryBusinessActive(id, new Observer<BusinessActiveBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BusinessActiveBean activeBean) {
                    // A reply for a message the holder no longer shows is dropped, so a late
                    // response cannot write over a recycled row. Statuses 1, 2 and 3 each set
                    // their own text and colour.
                    if (activeBean != null && boundMessage == message) {
                        switch (activeBean.getStatus()) {
                            case 1://未开始
                                tvStatue.setTextColor(Color.parseColor("#898989"));
                                tvStatue.setText("未开始");
                                break;
                            case 2://进行中
                                tvStatue.setTextColor(Color.parseColor("#FF8A00"));
                                tvStatue.setText("进行中");
                                break;
                            case 3://已结束
                                tvStatue.setTextColor(Color.parseColor("#D41B44"));
                                tvStatue.setText("已结束");
                                break;
                            default://啥也不是
                                // Unknown statuses show a placeholder but keep whatever text
                                // colour the label already had.
                                tvStatue.setText("--");
                                break;
                        }

                    }
                }

                // Errors are ignored, so the label stays blank after a failed refresh.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void queryActiveStatue() {
        // Reads the attachment set by the last bind; a tap before any matching bind leaves it
        // null.
        String id = attachment.getActivityId();
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.queryBusinessActive(id, new Observer<BusinessActiveBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BusinessActiveBean bean) {
                    if (null != bean) {
                        switch (bean.getStatus()) {
                            case 1://未开始
                                Toaster.show("活动未开始");
                                break;
                            case 2://进行中

                                // Status 2 opens the mall activity route and passes the activity
                                // id in the bundle; the id is read from the attachment when the
                                // callback runs.
                                RouterKt.navActivityDefault("/Mall/NormalActivity", new Function1<Bundle, Unit>() {
                                    @Override
                                    public Unit invoke(Bundle bundle) {
                                        String activeId = attachment.getActivityId();

                                        if (bundle != null) {
                                            bundle.putString("activityId", activeId);
                                        }
                                        // Returning null stands for Unit, since the Kotlin
                                        // function type expects a result.
                                        return null;
                                    }
                                });

                                break;
                            case 3://已结束
                                Toaster.show("活动已结束");
                                break;
                            default://啥也不是
                                break;
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // RxJava's map operator raises this exact message when its mapper returns
                    // null, which is shown as content that is no longer valid; any other error
                    // shows its own message.
                    if ("The mapper function returned a null value.".equals(e.getMessage())) {
                        Toaster.show( "内容已失效");
                    } else {
                        Toaster.show( e.getMessage());
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Builds the server request from the pressed message's server id, sender, session id and time,
     * with type sent as the string 8.
     */
    private void revokeMsgOthers(IMMessage message){
        Map<String,Object> params=new HashMap<>();
        params.put("deleteMsgid",message.getServerId());
        params.put("type","8");
        params.put("from",message.getFromAccount());
        params.put("to",message.getSessionId());
        params.put("timetag",message.getTime());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(params,new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator starts on subscribe and is hidden in both onErrorMsg
                    // and onComplete, because an RxJava stream ends with one of them, never both.
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The reply is shown only when it differs from the success text, so a
                    // successful revoke stays silent; this path does not remove the message from
                    // the list.
                    if(!"成功".equals(s))
                        Toaster.show(s);
                }

                @Override
                public void onErrorMsg(String error) {
                    hideLoading();
                    Toaster.show(error);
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
        // Supplies the row layout that inflateContentView searches for the picture, title and
        // status views.
        return R.layout.item_message_business_active;
    }
}
