/*
 * Renders a group-buy goods card inside a chat message list and handles its long-press menu.
 * inflateContentView looks up the card's views once, and bindContentView then fills them from the
 * message's GoodsBuyInGroupAttachment, choosing which price and credit labels to show. The buy
 * button reads the same attachment field when clicked, so it opens whatever item was bound last. A
 * long press builds a menu whose entries depend on the hosting chat activity and the message
 * direction. The chosen title routes to quoting, a multi-select broadcast, recall through the SDK
 * or a server call, or local deletion after confirmation.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.utis.FuncExtKt;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.utis.StringExtKt;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.GoodsBuyInGroupAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.http.BaseObserver;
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
import com.alnolio.app.msg.activity.GoodsDetailInGroupActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderGroupBuy extends MsgViewHolderBase {


    private TextView tvSlogan;
    private ImageView ivPic;
    private TextView tvGoodsDesc;
    private TextView tvPriceGroup;
    private TextView tvPriceOrigin;
    private TextView tvBuy;
    private TextView tvIntegral;

    /**
     * Set on every bind and read later by the buy click listener, so a recycled holder opens the
     * item it currently shows rather than the one it was created for.
     */
    private GoodsBuyInGroupAttachment attachment;
    /**
     * Kept as a field so the menu's click handler can dismiss the popup before acting; it is
     * replaced on each long press.
     */
    private BasePopupView popupView;

    public MsgViewHolderGroupBuy(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvSlogan = view.findViewById(R.id.slogan);
        ivPic = view.findViewById(R.id.iv_pic);
        tvGoodsDesc = view.findViewById(R.id.tv_goods_desc);
        tvPriceGroup = view.findViewById(R.id.tv_group_price);
        tvPriceOrigin = view.findViewById(R.id.tv_origin_price);
        tvBuy = view.findViewById(R.id.tv_buy);
        tvIntegral = view.findViewById(R.id.tv_integral);

        // 设置点击监听事件
        tvBuy.setOnClickListener(v -> {
            if(!isNormalModel()) return;
            // The group id comes from the TeamInfoHelper singleton rather than from the message,
            // so it reflects the group that helper currently holds.
            GoodsDetailInGroupActivity.Companion.open(
                    context,
                    attachment.getActivityPackageId(),
                    TeamInfoHelper.getInstance().getGroupId());
        });

    }

    @Override
    public void bindContentView() {
        // 加载商品数据
        attachment = (GoodsBuyInGroupAttachment) message.getAttachment();

        // 活动描述
        tvSlogan.setText(attachment.getSlogan());

        // 商品照片
        GlideUtils.loadImage(context, attachment.getPicUrl(), ivPic);

        // 商品描述
        tvGoodsDesc.setText(attachment.getItemName());

        // The minimum price is only prefixed with the yuan sign, with no formatting, so a value of
        // 99 shows as "￥99".
        String origin_price = "￥" + attachment.getMinPrice();

        tvPriceOrigin.setText(origin_price);

        String groupPrice = attachment.getGroupInnerMinPrice();
        String integral = attachment.getIntegral();

        // Zero group price and zero credits still show a price of "￥0.00" rather than hiding both
        // fields. This branch hides tvIntegral.
        if(StringExtKt.isZero(groupPrice) && StringExtKt.isZero(integral)){
            tvIntegral.setVisibility(View.GONE);
            tvPriceGroup.setVisibility(View.VISIBLE);
            tvPriceGroup.setText(FuncExtKt.singlePrice("￥0.00"));
        } else {

            // Worked cases: a group price of 12.5 with 100 credits shows "￥12.5" and "+100学分"; a
            // zero price with 100 credits hides the price and shows "100学分"; 12.5 with zero
            // credits hides the credit label.
            if(StringExtKt.isNotZero(groupPrice)){
                tvPriceGroup.setVisibility(View.VISIBLE);
                tvPriceGroup.setText(FuncExtKt.singlePrice("￥" + groupPrice));
            } else {
                tvPriceGroup.setVisibility(View.GONE);
            }

            if(StringExtKt.isNotZero(integral)){
                tvIntegral.setVisibility(View.VISIBLE);

                // The plus sign is added only when a group price is also visible, so the credits
                // read as an addition to that price.
                if(StringExtKt.isNotZero(groupPrice)) {
                    tvIntegral.setText("+" + integral + "学分");
                }else{
                    tvIntegral.setText(integral + "学分");
                }
            } else {
                tvIntegral.setVisibility(View.GONE);
            }

        }


    }

    @Override
    protected boolean onItemLongClick() {

        // Every path returns true, so the long press is always consumed, even when no menu is
        // shown.
        if(!isNormalModel()) return true;

        boolean canOption = false;
        boolean enableOption = false;

        // The host activity decides the permissions: team and super-team screens supply both
        // flags, a one-to-one chat allows the menu but leaves canOption false, and any other host
        // shows no menu.
        if(context instanceof TeamMessageActivity){
            canOption = ((TeamMessageActivity) context).canOption();
            enableOption = ((TeamMessageActivity) context).getSendMsgEnable();
        }else if(context instanceof SuperTeamMessageActivity){
            canOption = ((SuperTeamMessageActivity) context).canOption();
            enableOption = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        }else if(context instanceof P2PMessageActivity){
            enableOption = true;
        }else{
            return true;
        }

        // 判断是否允许消息操作
        if(!enableOption)
            return true;


        // 初始化菜单项
        final List<PopupMenuItem> actions = new ArrayList<>();
        // These three entries are always offered once the menu is allowed; the click handler
        // dispatches on these exact title strings.
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice , "多选"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito , "引用"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete , "删除"));

        // Recall is offered for the user's own outgoing messages, or for any message when the team
        // screen reports canOption.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {	// 自己发出的消息，可以撤回
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }


        // The popup is anchored to the goods picture rather than to the whole bubble, and it has
        // no shadowed background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, actions, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {

                        if(popupView != null) popupView.dismiss();

                        // Dispatch matches the literal titles added above, so renaming a menu
                        // label without updating its case here silently disables that action.
                        switch (item.getTitle()){
                            case "引用":
                                msgRef();
                                break;
                            case "多选":
                                // Multi-select is not handled here; it only posts true on the
                                // "im_multi_selected" event channel for whatever screen listens to
                                // it.
                                LiveEventBus.get("im_multi_selected").post(true);
                                break;
                            case "撤回":
                                // Outgoing messages are recalled through the SDK. Another member's
                                // message, which reaches this case only when canOption is true,
                                // goes through revokeMsgOthers instead.
                                if(message.getDirect() == MsgDirectionEnum.Out){
                                    // Captured before the asynchronous call so the success
                                    // callback removes and describes the message that was
                                    // recalled, even if the holder is rebound meanwhile.
                                    final IMMessage revoked = message;
                                    if(context instanceof SuperTeamMessageActivity){
                                        // 超大群消息撤回
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);

                                                // After removing the original, a local tip saying
                                                // the message was recalled is built in the same
                                                // session, so the conversation shows a placeholder
                                                // where the message was.
                                                IMMessage revokeMessage =  MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                revokeMessage.setContent("你撤回了一条消息");
                                                revokeMessage.setEnv(IMApiManager.env);
                                                revokeMessage.setStatus(MsgStatusEnum.success);

                                                CustomMessageConfig config = new CustomMessageConfig();
                                                // Turning off the unread count keeps this local tip
                                                // from adding to the conversation's unread badge.
                                                config.enableUnreadCount = false;
                                                revokeMessage.setConfig(config);

                                                // The tip is saved to local history stamped with the
                                                // current time, and the whole list is refreshed
                                                // because an item was removed.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());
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
                                    }else{
                                        // Same recall flow as the super-team branch, but through
                                        // MsgService, which serves ordinary team and one-to-one
                                        // sessions.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);

                                                IMMessage revokeMessage =  MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                revokeMessage.setContent("你撤回了一条消息");
                                                revokeMessage.setEnv(IMApiManager.env);
                                                revokeMessage.setStatus(MsgStatusEnum.success);

                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                revokeMessage.setConfig(config);

                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());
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
                                }else{
                                    revokeMsgOthers(message);
                                }
                            break;
                            case "删除":
                                // Deletion asks for confirmation first; nothing changes if the
                                // dialog is cancelled.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // The message is deleted from chat history with the
                                                // false flag and then removed from the adapter's own
                                                // list, which is refreshed so the bubble disappears.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);

                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                        }

                    }
                }));

        popupView.show();


        return true;
    }

    /**
     * Asks the app's server to recall a message sent by someone else, identifying it by server id,
     * sender, session id and timestamp. When no IMApiManager instance is available, the request is
     * skipped without any feedback.
     */
    private void revokeMsgOthers(IMMessage msg){

        Map<String, Object> para = new HashMap<>();
        para.put("deleteMsgid", msg.getServerId());
        // The type code is sent as the string "8" exactly as the server request expects; it is not
        // derived from the message.
        para.put("type", "8");
        para.put("from", msg.getFromAccount());
        para.put("to", msg.getSessionId());
        para.put("timetag", msg.getTime());

        IMApiManager service = IMApiManager.getInstance(context);
        if(service != null){
            service.revokeMsgOthers(para, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // A loading indicator is shown as soon as the request is subscribed;
                    // onComplete and onErrorMsg are the callbacks that hide it.
                    showLoading();
                }

                @Override
                public void onNext(String o) {
                    // A reply of "成功" (success) is silent; any other reply text is shown to the
                    // user as a toast.
                    if("成功".equals(o)) return;

                    Toaster.show(o);
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    hideLoading();
                    Toaster.show(errorMsg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }

    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    @Override
    public int getContentResId() {
        // Supplies the card layout whose views inflateContentView looks up by id.
        return R.layout.item_goods_group_buy;
    }

    @Override
    protected int leftBackground() {
        // Incoming and outgoing cards use the same background drawable, so the bubble looks the
        // same on either side.
        return R.drawable.bg_main_f7f4f0;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_main_f7f4f0;
    }
}
