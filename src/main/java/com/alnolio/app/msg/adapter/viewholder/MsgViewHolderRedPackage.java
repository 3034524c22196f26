/*
 * Renders a red-envelope chat message and drives claiming it. The bound attachment carries a
 * deadline in seconds and a userTag string. bindContentView turns that pair into the status text
 * and the visibility of the icon and cover, and onItemClick uses the same pair to choose between
 * claiming, showing the claim result, or opening EnvelopeFetchInfoActivity or
 * RedPackageInvalideDialog. Claiming goes through redWars: the server reply updates the
 * attachment's tag and income and then rebinds, so both the view and later clicks follow the new
 * tag. A long press offers quote, delete and multi-select in any host that allows sending.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.constant.ChatEventConstants;
import com.netease.nim.uikit.business.session.extension.RedPackageAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.RedWearBean;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.alnolio.app.R;
import com.alnolio.app.dialog.RedPackageInvalideDialog;
import com.alnolio.app.dialog.RedPackageRobInfoDialog;
import com.alnolio.app.msg.activity.EnvelopeFetchInfoActivity;
import com.alnolio.app.msg.activity.OpenEnvelopeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息适配器-红包
 */
public class MsgViewHolderRedPackage extends MsgViewHolderBase {
    private TextView tvDesc;    //红包描述
    private TextView tvStatue; //能否领取
    private ImageView ivStatue; //能否领取
    private TextView tVStatue;

    /**
     * Set on each bind and changed by redWars; the click handlers read it, so a bind must come
     * before any click.
     */
    private RedPackageAttachment attachment;
    private BasePopupView popupView;
    /**
     * Cover layer that bindContentView shows for every state except tag 0.
     */
    private FrameLayout ffCover;

    public MsgViewHolderRedPackage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvStatue = (TextView) view.findViewById(R.id.tv_statue);
        ffCover = (FrameLayout) view.findViewById(R.id.ff_cover);
        tvStatue = (TextView) view.findViewById(R.id.tv_statue);
        ivStatue = (ImageView) view.findViewById(R.id.iv_statue);
    }

    @Override
    public void bindContentView() {
        attachment = (RedPackageAttachment) message.getAttachment();
        // A null tag is replaced by "2" on the attachment itself. This keeps the String switches
        // below from throwing NullPointerException, and an untagged envelope then renders and
        // clicks as tag 2.
        if (attachment.getUserTag() == null) {
            attachment.setUserTag("2");
        }

        Log.e("wuuuuuuuuuuuuu", "userTag: " + attachment.getUserTag());


        String statue = "";
        // getDeadTime is in seconds and is scaled to milliseconds before comparing with the clock.
        // Example: a dead time of 1000 becomes 1,000,000 ms; with the clock at 999,000 ms the
        // difference is 1000, so the envelope counts as valid.
        if ((attachment.getDeadTime() * 1000L - System.currentTimeMillis()) > 0) {
            //未过有效期
            switch (attachment.getUserTag()) {
                // Tag 0 shows only the claim icon, while tags 1 to 3 show the text and the cover.
                // A tag outside 0 to 3 matches no case, so visibility stays as the recycled view
                // had it and the text is set empty.
                case "0":
                    tvStatue.setVisibility(View.GONE);
                    ivStatue.setVisibility(View.VISIBLE);
                    ffCover.setVisibility(View.GONE);
                    statue = "";
                    break;
                case "1":
                    tvStatue.setVisibility(View.VISIBLE);
                    ffCover.setVisibility(View.VISIBLE);
                    ivStatue.setVisibility(View.GONE);
                    statue = "已领取";
                    break;
                case "2":
                    tvStatue.setVisibility(View.VISIBLE);
                    ffCover.setVisibility(View.VISIBLE);
                    ivStatue.setVisibility(View.GONE);
                    statue = "";
                    break;
                case "3":
                    tvStatue.setVisibility(View.VISIBLE);
                    ffCover.setVisibility(View.VISIBLE);
                    ivStatue.setVisibility(View.GONE);
                    statue = "已被领完";
                    break;
            }
        } else {
            //已过有效期
            if (attachment.getUserTag().equals("0")) {
                // Once expired, the text always reads the expired status; only tag 0 keeps the
                // cover hidden.
                tvStatue.setVisibility(View.VISIBLE);
                ffCover.setVisibility(View.GONE);
                ivStatue.setVisibility(View.GONE);
            } else {
                tvStatue.setVisibility(View.VISIBLE);
                ffCover.setVisibility(View.VISIBLE);
                ivStatue.setVisibility(View.GONE);
            }
            statue = "已过期";
        }

        // Applied after both branches, so tags 0 and 2 reset any status text a recycled view still
        // showed.
        tvStatue.setText(statue);

    }

    @Override
    public void onItemClick() {
        // Repeats the deadline test at click time, so an envelope that expired after binding is
        // handled as expired even if its view still shows it as valid.
        if ((attachment.getDeadTime() * 1000L - System.currentTimeMillis()) > 0) {
            switch (attachment.getUserTag()) {//0是未领取，1是已领取，2：失败（红包被领完、过期），3.红包被领完
                case "0":
                    redWars();
                    break;
                case "1":
                    // Shows the user's own income when it is nonzero, otherwise the total amount.
                    // Example: income 5 with a total of "20" shows "5"; income 0 shows "20".
                    String amt = attachment.getTotalAmount();
                    if (attachment.getInCome() != 0) {
                        amt = attachment.getInCome() + "";
                    }
                    // The time argument is the dead time minus 86400 seconds, that is one day. The
                    // same derived value is passed everywhere EnvelopeFetchInfoActivity or this
                    // dialog is opened.
                    RedPackageRobInfoDialog dialog1 = new RedPackageRobInfoDialog(context, amt, attachment.getSenderId(), attachment.getPackageId(), (attachment.getDeadTime() - 24 * 60 * 60), attachment.getDesc());
                    new XPopup.Builder(context)
                            .asCustom(dialog1)
                            .show();
                    break;
                case "2":
                    // Tag 2 ignores the click.
                    break;
                case "3":
                    EnvelopeFetchInfoActivity.Companion.open(context, attachment.getSenderId(), attachment.getPackageId(), (attachment.getDeadTime() - 24 * 60 * 60), attachment.getDesc());
                    break;
            }
        } else {
            // After expiry the sender can still open EnvelopeFetchInfoActivity; everyone else gets
            // RedPackageInvalideDialog.
            if (attachment.getSenderId().equals(NimUIKit.getAccount())) {
                EnvelopeFetchInfoActivity.Companion.open(context, attachment.getSenderId(), attachment.getPackageId(), (attachment.getDeadTime() - 24 * 60 * 60), attachment.getDesc());
            } else {
                //已过有效期
                RedPackageInvalideDialog dialog = new RedPackageInvalideDialog(context, attachment.getSenderId());
                new XPopup.Builder(context)
                        .asCustom(dialog)
                        .show();
            }
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // Every path returns true; no menu appears outside normal mode, in an unrecognised host,
        // or when sending is disabled.
        if (!isNormalModel()) {
            return true;
        }

        boolean enable;     //发送消息是否可用
        if (context instanceof TeamMessageActivity) {
            enable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            enable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            enable = true;
        } else {
            return true;
        }
        if (!enable) {
            return true;
        }

        List<PopupMenuItem> items = new ArrayList<>();
        // There is no withdraw entry for envelopes, and the labels are also the keys of the switch
        // below.
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)// 不要阴影背景
                .atView(this.view.findViewById(R.id.cc))
                .asCustom(new MsgLongClickPopup(context, items, item -> {

                    // Closes the menu before acting on the chosen entry.
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    switch (item.getTitle()) {
                        case "引用":
                            msgRef();
                            break;
                        case "删除":
                            new XPopup.Builder(context)
                                    .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", () -> {
                                        // A confirmed deletion removes the message from local
                                        // history, then from the adapter list, and refreshes the
                                        // whole list.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message
                                                , false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    })).show();
                            break;
                        case "多选":
                            // Multi-select is not handled in this holder; true is posted on the
                            // im_multi_selected bus for its observers.
                            LiveEventBus.get("im_multi_selected").post(true);
                            break;
                    }
                }))
                .show();
        return true;
    }


    // 点击抢红包
    private void redWars() {
        // The request body holds the envelope's package id, the current user id and the group id
        // taken from TeamInfoHelper's shared instance. Nothing is sent when the API manager is
        // null.
        Map<String, String> map = new HashMap<>();
        map.put("intergralGrantId", attachment.getPackageId());
        map.put("userId", UserManager.INSTANCE.getUserId());
        map.put("groupId", TeamInfoHelper.getInstance().getGroupId());
        IMApiManager apiManager = IMApiManager.getInstance(context);
        if (apiManager != null) {
            apiManager.redWars(map, new Observer<RedWearBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator opened here is closed in onError or onComplete.
                    showLoading();
                }

                @Override
                public void onNext(RedWearBean bean) {
                    // Only four reply codes are handled, and any other code leaves the attachment
                    // and view unchanged. Code 80000 marks the envelope claimed with the returned
                    // income and posts a type-1 wrapper on the key_anim_add bus; the wrapper's
                    // runnable opens OpenEnvelopeActivity.
                    if (bean.getCode().equals("80000")) {
                        attachment.setUserTag("1");
                        attachment.setInCome(bean.getUserIntergralQuantity());
                        ChatEventConstants.ChatEventWrapper eventWrapper = new ChatEventConstants.ChatEventWrapper();

                        eventWrapper.type = 1;
                        eventWrapper.runnable = new Runnable() {
                            @Override
                            public void run() {
                                OpenEnvelopeActivity.Companion.open(context, message, attachment.getSenderId(), bean.getUserIntergralQuantity(), attachment.getDesc());
                            }
                        };
                        LiveEventBus.get("key_anim_add").post(eventWrapper);
                        // Rebinding applies the new tag to this row immediately.
                        bindContentView();
                    } else if (bean.getCode().equals("80001")) {
                        // 80001 also marks the envelope claimed, but it persists the changed
                        // attachment with updateIMMessageStatus, refreshes the list and opens
                        // EnvelopeFetchInfoActivity.
                        attachment.setUserTag("1");
                        attachment.setInCome(bean.getUserIntergralQuantity());
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        adapter.notifyDataSetChanged();
                        ToastExtKt.toast("您已经抢到了");
                        EnvelopeFetchInfoActivity.Companion.open(context, attachment.getSenderId(), attachment.getPackageId(), (attachment.getDeadTime() - 24 * 60 * 60), attachment.getDesc());
                        bindContentView();

                    } else if (bean.getCode().equals("80002")) {
                        ToastHelper.showToast(context, "领取失败");
                    } else if (bean.getCode().equals("80003")) {
                        // 80003 sets tag 3, persists and refreshes, then opens
                        // EnvelopeFetchInfoActivity.
                        attachment.setUserTag("3");
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        adapter.notifyDataSetChanged();
                        ToastExtKt.toast("红包被抢完了");
                        EnvelopeFetchInfoActivity.Companion.open(context, attachment.getSenderId(), attachment.getPackageId(), (attachment.getDeadTime() - 24 * 60 * 60), attachment.getDesc());
                        bindContentView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A transport error shows the exception message after the failure text; the
                    // attachment stays unchanged.
                    hideLoading();
                    ToastHelper.showToast(context, "领取失败 " + e.getMessage());
                    e.printStackTrace();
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
        return R.layout.item_msg_red_package;
    }

    @Override
    protected int leftBackground() {
        // Both directions use a transparent bubble, so only the envelope layout's own background
        // shows.
        return R.drawable.bg_transparent;
    }


    @Override
    protected int rightBackground() {
        return R.drawable.bg_transparent;
    }
}
