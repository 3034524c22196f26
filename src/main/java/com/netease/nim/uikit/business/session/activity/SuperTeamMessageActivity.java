package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.config.AppConfigKt;
import com.melrovan.commonlib.feature.EventKey;
import com.melrovan.commonlib.feature.EventObKt;
import com.melrovan.commonlib.router.RouterKt;
import com.melrovan.commonlib.router.app.AppServiceProviderKt;
import com.melrovan.commonlib.router.app.routes.ActivesRouteKt;
import com.melrovan.commonlib.router.services.ServicesProviderKt;
import com.melrovan.commonlib.router.usr.UserProviderKt;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.melrovan.commonlib.utis.StringUtils;
import com.melrovan.core.analytics.PageCatalog;
import com.melrovan.core.analytics.PageDescriptor;
import com.melrovan.core.analytics.TrackablePage;
import com.melrovan.utils.LogUtils;
import com.melrovan.utils.event.EventExtKt;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.superteam.SuperTeamDataChangedObserver;
import com.netease.nim.uikit.api.model.superteam.SuperTeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.constant.ChatEventConstants;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.business.session.extension.Brand2Attachment;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsAttachment;
import com.netease.nim.uikit.business.session.extension.GroupActives;
import com.netease.nim.uikit.business.session.extension.ImUserHelperKt;
import com.netease.nim.uikit.business.session.extension.JieLongDescBean2;
import com.netease.nim.uikit.business.session.extension.LimitBuy;
import com.netease.nim.uikit.business.session.extension.PollDescBean2;
import com.netease.nim.uikit.business.session.extension.RedPackageAttachment;
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.fragment.OpenEnvelopeAnimFragment;
import com.netease.nim.uikit.business.session.fragment.SuperTeamMessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageSelectedHelper;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.helper.MessageFilter;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.custom.MessageEvent;
import com.netease.nim.uikit.custom.PendantManager;
import com.netease.nim.uikit.custom.adapter.ChatGoodsAdapter;
import com.netease.nim.uikit.custom.bean.GroupGoodsBean;
import com.netease.nim.uikit.custom.bean.GroupInfoBean;
import com.netease.nim.uikit.custom.bean.GroupMoreAction;
import com.netease.nim.uikit.custom.bean.GroupPendantBean;
import com.netease.nim.uikit.custom.bean.NicePieceRequestBody;
import com.netease.nim.uikit.custom.bean.NicePieceRequestItem;
import com.netease.nim.uikit.custom.bean.PraiseItem;
import com.netease.nim.uikit.custom.bean.PraiseRequestBeanV2;
import com.netease.nim.uikit.custom.bean.TopMessageRequestBean;
import com.netease.nim.uikit.custom.dialog.GroupSignDialog;
import com.netease.nim.uikit.custom.dialog.JieLongListPop;
import com.netease.nim.uikit.custom.dialog.LimitBuyListPop;
import com.netease.nim.uikit.custom.dialog.MoreActionInGroupDialog;
import com.netease.nim.uikit.custom.dialog.PollListPop;
import com.netease.nim.uikit.custom.dialog.PollPop;
import com.netease.nim.uikit.custom.dialog.ScorePickerPop;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.BottomConfirmDialog;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nim.uikit.utils.ShareUtilsKt;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements TrackablePage so analytics can tag the screen with a fixed catalog entry plus the
 * current group id.
 */
public class SuperTeamMessageActivity extends BaseMessageActivity implements TrackablePage {
    /**
     * Values of the "type" extra read in onActivityResult: goods and brand results arrive under
     * CODE_CHOOSE_GOODS_BRAND, while an opened red packet (104) is handled under any other request
     * code.
     */
    public static final int TYPE_GOODS = 101;
    public static final int TYPE_BRAND = 102;
    public static final int TYPE_RED_PACKAGE = 103;
    public static final int TYPE_RED_PACKAGE_OPENED = 104;

    /**
     * Request code for the goods chooser that the input panel callback in updateMuteView starts.
     */
    public static final int CODE_CHOOSE_GOODS_BRAND = 200;

    /**
     * Static so code outside this instance can read the group of the open chat; set from the
     * "account" extra in onCreate and reset to an empty string in onDestroy by the instance that
     * owns it.
     */
    public static String groupId = "";
    /**
     * Instance that last wrote groupId, so onDestroy of an older screen does not clear an id that
     * a newer screen has already replaced.
     */
    private static SuperTeamMessageActivity groupIdOwner;

    private TextView tvTittle;
    private ImageView ivClose;
    private LinearLayout ll_announce;
    private ImageView ivMoreAction;
    /**
     * Screen to return to after back is pressed; null leaves the default back behaviour alone.
     */
    private Class<? extends Activity> backToClass;
    /**
     * Starts at 2 and is replaced by getMemberCount() once updateSuperTeamInfo receives a team.
     */
    private int teamNumberCount = 2;
    private TextView tvCancel;
    private RelativeLayout rlGoods;
    private TextView tvMore;
    private RecyclerView rvGoods;
    private View topShadow;
    private ConstraintLayout ccMore;
    private ConstraintLayout ccUp;
    private View vDot;
    private View vDot1;
    private ImageView ivSetting;
    private RelativeLayout rl_top;
    private TextView tvClearTop;
    private TextView tv_top_content;
    private ImageView iv_top_close;
    private RelativeLayout rlTime;
    private TextView tvTime;
    private TextView tv_fold;
    private TextView tvUnRead;
    /**
     * Assigned in fragment(); every observer and callback in this class reaches the message list
     * and input panel through this field.
     */
    private SuperTeamMessageFragment fragment;
    private View invalidTeamTipView;
    private TextView invalidTeamTipText;
    private SuperTeam superTeam;
    private UserInfo mInfo;
    private BasePopupView loading;
    /**
     * Last non-empty goods page from fetchGoodsItem; its first two package ids form the
     * fingerprint that isShowTopGoods and hideTopGoods compare and store.
     */
    private List<GroupGoodsBean> mGoodsList;
    /**
     * Reload guards: fetchGoodsItem and queryGroupInfo receive the current value as their fetched
     * argument and return at once when it is true.
     */
    private Boolean goodFetched = false;
    private Boolean groupInfoQueried = false;
    private final EventBus eventBus = null;
    private TextView tv_announce;
    private TextView tv_announce_time;
    /**
     * Role flags filled from the group-info response; canOption is true as soon as any one of them
     * is set.
     */
    private Boolean isOwner = false;
    private Boolean isManager = false;
    private Boolean isAssiant = false;
    /**
     * True when the current user pinned the message on the banner; decides whether the banner
     * offers removing the pin on the server or only closing it locally.
     */
    private boolean isTopManager = false;
    /**
     * Computed in updateMuteView: false only for a Normal member while the team mute mode is
     * MuteNormal.
     */
    private boolean sendMsgEnable = true;
    /**
     * Time text of the pin on the banner; saved under topMsgKey when the user closes the banner,
     * and queryGroupInfo skips a pin whose time equals the saved value.
     */
    private String msgTime = "";
    /**
     * Latest blackboard id from group info; compared with the id saved in MMKV to decide whether
     * the unread dot and the menu's new mark show.
     */
    private String lastBlackBoardId = "";
    /**
     * Feature list built by queryGroupInfo and reposted by updateMuteView when mute state changes;
     * stays empty until group info arrives.
     */
    private String moreOptionStr = "";
    /**
     * Individual mute of the current user from getSelfMuteInfo; while true the delayed team-level
     * update in updateMuteView leaves the input panel alone.
     */
    private boolean selfMute = false;
    private int mGrouthValue = 0;
    private boolean imSign = false;
    private boolean multiSelected = false;
    private String announceId = "";
    /**
     * Creation time of the latest announcement in seconds, as text; written as the read marker
     * when the announcement strip is tapped.
     */
    private String time = "";
    /**
     * Overlay that hosts OpenEnvelopeAnimFragment while the envelope animation plays.
     */
    private ViewGroup animContainer;

    /**
     * Applies team changes pushed by the UI kit, but only for the team whose id matches the one
     * already loaded.
     */
    SuperTeamDataChangedObserver teamDataChangedObserver = new SuperTeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<SuperTeam> teams) {
            // Updates that arrive before a team has been loaded are dropped, because there is no
            // id to match them against.
            if (superTeam == null) {
                return;
            }
            for (SuperTeam superTeam : teams) {
                // The loop variable shadows the field, so the field is reached through the outer
                // instance; only the first matching team is applied.
                if (superTeam != null && superTeam.getId().equals(SuperTeamMessageActivity.this.superTeam.getId())) {
                    SuperTeamMessageActivity.this.superTeam = superTeam;
                    updateSuperTeamInfo(SuperTeamMessageActivity.this.superTeam);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(SuperTeam team) {
            // A removed team with the loaded id goes through the normal refresh, whose isMyTeam
            // check decides whether the screen closes.
            if (team != null && superTeam != null) {
                if (team.getId().equals(superTeam.getId())) {
                    updateSuperTeamInfo(team);
                }
            }
        }
    };

    SuperTeamMemberDataChangedObserver teamMemberDataChangedObserver = new SuperTeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<SuperTeamMember> members) {

            // Every member update redraws the message list; the mute view is recomputed only when
            // the current account is among the changed members.
            fragment.refreshMessageList();
            for (SuperTeamMember m : members) {
                if (m.getAccount().equals(NimUIKit.getAccount())) {
                    updateMuteView();
                }
            }
        }

        @Override
        public void onRemoveTeamMember(List<SuperTeamMember> members) {
            Log.d("", "");
        }
    };

    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Every friend or blacklist change redraws the whole message list.
            fragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            fragment.refreshMessageList();
        }
    };

    @NotNull
    @Override
    public PageDescriptor getTrackingPage() {
        // Fixed catalog entry for analytics; trackingProperties adds the static groupId under
        // "id".
        return PageCatalog.INSTANCE.get("IM_Session_Detail_Page", "SuperTeamMessageActivity");
    }

    @NotNull
    @Override
    public Map<String, Object> trackingProperties() {
        return Collections.singletonMap("id", groupId);
    }

    /**
     * Packs the session id under "account" plus the customization, back target and sign flag,
     * which onCreate and fragment() read back; anchor and toUserId are added only when non-null,
     * and toUserId travels under the "msg_id" key.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, Class<? extends Activity> backToClass, IMMessage anchor, boolean imSign, String toUserId) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("backToClass", backToClass);
        intent.putExtra("im_sign", imSign);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (toUserId != null) {
            intent.putExtra("msg_id", toUserId);
        }

        intent.setClass(context, SuperTeamMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Binds the header, pin, announcement and goods views and attaches their click handlers;
     * onCreate calls it before the team observers and LiveEventBus subscriptions that update these
     * views.
     */
    protected void findViews() {
        rl_top = findViewById(R.id.rl_top);
        tvClearTop = findView(R.id.tv_clear_top_msg);
        tv_top_content = findViewById(R.id.tv_top_content);
        iv_top_close = findViewById(R.id.iv_top_close);
        rlTime = findView(R.id.rl_time);
        tvTime = findView(R.id.tv_time);
        tv_fold = findView(R.id.tv_fold);
        ivClose = findView(R.id.iv_back);
        tvTittle = findView(R.id.tv_title);
        ivSetting = findView(R.id.iv_setting);
        tvCancel = findView(R.id.tv_cancel);
        topShadow = findView(R.id.top_shadow);
        tvUnRead = findView(R.id.tv_unread);
        getResources().getDrawable(R.drawable.ic_avatar_default);
        invalidTeamTipView = findView(R.id.invalid_team_tip);
        invalidTeamTipText = findView(R.id.invalid_team_text);
        tv_announce = findViewById(R.id.tv_announce);
        tv_announce_time = findViewById(R.id.tv_announce_time);
        ll_announce = findViewById(R.id.ll_announce);
        rlGoods = findView(R.id.rl_goods);
        rvGoods = findView(R.id.rv_goods);
        tvMore = findView(R.id.tv_more);
        ccMore = findView(R.id.cc_more);
        ccUp = findView(R.id.cc_up);
        vDot = findView(R.id.v_dot);
        vDot1 = findView(R.id.v_dot1);
        ivMoreAction = findView(R.id.iv_more_action);
        animContainer = findViewById(R.id.message_anim_container);

        // An empty click listener still makes the shadow clickable, so taps on it during
        // multi-select are consumed instead of reaching the views underneath.
        this.topShadow.setOnClickListener(view -> {

        });

        // Multi-select is left by posting false on im_multi_selected; the cancel button and shadow
        // are also hidden here directly.
        tvCancel.setOnClickListener(view -> {
            if (fragment.isMultiSelectedMode()) {
                LiveEventBus.get("im_multi_selected").post(false);
                tvCancel.setVisibility(View.GONE);
                topShadow.setVisibility(View.GONE);
            }
        });

        ivClose.setOnClickListener(view -> {
            onNavigateUpClicked();
        });

        ivSetting.setOnClickListener(view -> {
            // Membership is checked on the cached team before opening settings; canOption() tells
            // the settings screen whether the user holds owner, manager or assistant role.
            SuperTeam team = NimUIKit.getSuperTeamProvider().getTeamById(sessionId);
            if (team != null && team.isMyTeam()) {
                ARouter.getInstance().build("/app/groupSetting")
                        .withString("account", sessionId)
                        .withString("team_type", "superTeam")
                        .withBoolean("canOption", canOption())
                        .navigation();
            } else {
                ToastHelper.showToast(this, "您已退出该群");
            }
        });

        ll_announce.setOnClickListener(v -> {
            // Marks the announcement read by saving its time under the per-user key that
            // updateSuperTeamInfo compares against, then hands the team announcement to the
            // session customization.
            ll_announce.setVisibility(View.GONE);
            UserPreferences.saveString(ImUserHelperKt.groupAnnouncetKey(sessionId, NimUIKit.getAccount()), time);
            customization.onAnnounceClick(this, superTeam.getAnnouncement(), sessionId, "superTeam");
        });


        iv_top_close.setOnClickListener(v -> {
            // Stores the dismissed pin by its time text under the per-user key, so the same pin
            // stays hidden on later group-info loads.
            MMKVHelper.getInstance().encode(topMsgKey(), msgTime);
            rl_top.setVisibility(View.GONE);
        });


        // Empty listener keeps taps on the banner background from reaching the list behind it.
        rl_top.setOnClickListener(v -> {

        });

        tvClearTop.setOnClickListener(v -> {
            // Removing a pin needs confirmation; topMessageCancel then clears it on the server.
            BottomConfirmDialog bottomConfirmDialog = new BottomConfirmDialog(this, "是否移除当前置顶消息", "确认移除", "取消");
            bottomConfirmDialog.setOnSelectedListener(() -> {
                topMessageCancel();
            });
            new XPopup.Builder(this).asCustom(bottomConfirmDialog).show();
        });

        // Expands the pin to full height with clickable web links and shows its time row;
        // foldTopTips reverses all of this.
        tv_top_content.setOnClickListener(v -> {
            ViewGroup.LayoutParams layoutParams = tv_top_content.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_top_content.setLayoutParams(layoutParams);
            tv_top_content.setMaxLines(100);
            // Mask 1 is Linkify.WEB_URLS, so only web addresses become links.
            tv_top_content.setAutoLinkMask(1);
            tv_top_content.setLinksClickable(true);
            tv_top_content.setLinkTextColor(Color.parseColor("#4b6def"));   //设置超链接文字颜色
            tv_top_content.setMovementMethod(LinkMovementMethod.getInstance());
            // Setting the same text again makes the TextView apply the new auto-link mask, which
            // it evaluates on setText.
            tv_top_content.setText(tv_top_content.getText().toString());
            rlTime.setVisibility(View.VISIBLE);
        });

        tv_fold.setOnClickListener(v -> {
            // Collapses the pin and restores the close or remove button that matches isTopManager.
            foldTopTips();
            if (isTopManager) {
                iv_top_close.setVisibility(View.GONE);
                tvClearTop.setVisibility(View.VISIBLE);
            } else {
                iv_top_close.setVisibility(View.VISIBLE);
                tvClearTop.setVisibility(View.GONE);
            }
        });

        ccMore.setOnClickListener(v -> {
            // ccMore opens the menu anchored for the goods layout, ivMoreAction the one for the
            // plain header; see showMoreActionPop.
            showMoreActionPop(true);
        });

        ccUp.setOnClickListener(v -> {
            // Collapses the carousel and stores the current first two goods as dismissed, so
            // isShowTopGoods keeps them hidden until the list changes; the dot is recomputed after
            // the visibility switch so it lands on the now visible more icon.
            rlGoods.setVisibility(View.GONE);
            hideTopGoods();
            ivMoreAction.setVisibility(View.VISIBLE);
            ccMore.setVisibility(View.GONE);
            showBlackBoardUpdateInfo();
        });
        ivMoreAction.setOnClickListener(v -> {
            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Switch_Click());
            showMoreActionPop(false);

        });
    }

    /**
     * Shows the pin as a single 16 dp line without links and hides the time row, then rebinds the
     * text click so a tap expands it again; the pin observers call it before filling new content
     * so each new pin starts collapsed.
     */
    private void foldTopTips() {
        tv_top_content.setAutoLinkMask(0);
        tv_top_content.setLinksClickable(false);
        tv_top_content.setMovementMethod(null);
        ViewGroup.LayoutParams layoutParams = tv_top_content.getLayoutParams();
        layoutParams.height = XPopupUtils.dp2px(this, 16f);
        tv_top_content.setLayoutParams(layoutParams);
        tv_top_content.setMaxLines(1);
        tv_top_content.setText(tv_top_content.getText().toString());
        rlTime.setVisibility(View.GONE);

        // Same expansion as the listener set in findViews; rebinding here replaces that listener.
        tv_top_content.setOnClickListener(v -> {
            ViewGroup.LayoutParams layoutParams1 = tv_top_content.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_top_content.setLayoutParams(layoutParams1);
            tv_top_content.setMaxLines(100);
            tv_top_content.setAutoLinkMask(1);
            tv_top_content.setLinksClickable(true);
            tv_top_content.setLinkTextColor(Color.parseColor("#4b6def"));   //设置超链接文字颜色
            tv_top_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_top_content.setText(tv_top_content.getText().toString());
            rlTime.setVisibility(View.VISIBLE);
        });
    }

    /**
     * False until queryGroupInfo succeeds, since the three role flags start false and only its
     * response sets them.
     */
    public Boolean canOption() {
        return isOwner || isManager || isAssiant;
    }

    public SuperTeamMessageFragment getFragment() {
        return fragment;
    }

    /**
     * Order matters here: the static group id is set before the helpers that use it, findViews
     * runs before anything that updates views, and the fragment listeners below rely on the field
     * that fragment() assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports a redirect after process death no setup happens; onResume,
        // onPause and onDestroy check the same flag so they skip the state that was never built.
        if (isRedirectedAfterProcessDeath()) return;
        // EventBus（注册）
        if (eventBus == null) {
            // The eventBus field is final and null, so registration happens on every create;
            // onDestroy unregisters only when registered.
            EventBus.getDefault().register(this);
        }
        // Flag written by start(); when true a sign-in dialog opens further down.
        imSign = getIntent().getBooleanExtra("im_sign", false);

        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.white_ff_2_black_12)
                .keyboardEnable(true)
                .statusBarDarkFont(!AppConfigKt.isDarkMode())
                .init();

        // Resets the shared selection helper at start; onDestroy calls clear() on the same helper.
        MessageSelectedHelper.INSTANCE.clearWhenStart();
        // A missing "account" extra becomes an empty string, so later string comparisons against
        // groupId never meet null.
        groupId = getIntent().getStringExtra("account") == null ?
                "" : getIntent().getStringExtra("account");
        TeamInfoHelper.getInstance().setGroupId(groupId);
        // Claims the static id so this instance clears it in onDestroy, unless a newer screen has
        // claimed it by then.
        groupIdOwner = this;
        MessageFilter.getInstance().setGroupId(groupId);

        // Unchecked cast of the Serializable extra written by start(); null when none was
        // supplied.
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");

        findViews();
        // Paired with registerTeamUpdateObserver(false) in onDestroy.
        registerTeamUpdateObserver(true);

        unreadListener();

        // The LiveEventBus subscriptions start one second after creation on the main thread; only
        // im_sign among them is sticky, so only it can still deliver a value posted before
        // subscribing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                initMyObserver();
            }
        }, 1000);

        StickerManager.getInstance().refreshData();

        // Dialog for the launch flag; a later im_sign event opens another dialog for the id it
        // carries.
        if (imSign) {
            GroupSignDialog dialog = new GroupSignDialog(this, groupId);
            new XPopup.Builder(this).asCustom(dialog).show();
        }

        // Per-group data keyed by the new id; pendantList runs again whenever
        // im_group_pendant_refresh names this group.
        TeamInfoHelper.getInstance().loadUnlikeList(groupId);
        pendantList();

        // Handlers for the multi-select action bar; each rejects a null or empty selection with a
        // toast.
        fragment.setMultiSelectedOptionListener(new MessageFragment.MultiSelectedOptionListener() {
            @Override
            public void onForwardSelectedClick(List<IMMessage> sendMsgList) {
                if (sendMsgList != null && !sendMsgList.isEmpty()) {
                    LogUtils.e("SuperTeamMessageActivity", "onForwardSelectedClick: " + sendMsgList.size());
                    ShareUtilsKt.shareMessages(sendMsgList);
                } else {
                    Toaster.show("当前选中0条");
                }
            }

            @Override
            public void onDeleteSelectedClick(List<IMMessage> sendMsgList) {
                if (sendMsgList != null && !sendMsgList.isEmpty()) {
                    // After deleting, multi-select is left both through the local views and
                    // through im_multi_selected.
                    fragment.getMessageListPanel().deleteItems(sendMsgList, true, false);
                    tvCancel.setVisibility(View.GONE);
                    topShadow.setVisibility(View.GONE);
                    LiveEventBus.get("im_multi_selected").post(false);
                } else {
                    Toaster.show("当前选中0条");
                }
            }

            @Override
            public void onNicePieceSelectedClick(List<IMMessage> sendMsgList) {
                if (sendMsgList == null || sendMsgList.isEmpty()) {
                    Toaster.show("当前选中0条");
                    return;
                }
                // One message of any other type aborts the whole batch, so setNicePiece only ever
                // receives text and image messages.
                for (IMMessage imMessage : sendMsgList) {
                    if (imMessage.getMsgType() != MsgTypeEnum.text && imMessage.getMsgType() != MsgTypeEnum.image) {
                        ToastHelper.showToast(SuperTeamMessageActivity.this, "仅支持文字、图片类型设为精华");
                        return;
                    }
                }

                setNicePiece(sendMsgList);
            }

            @Override
            public void onRewardSelectedClick(List<IMMessage> sendMsgList) {
                if (sendMsgList == null || sendMsgList.isEmpty()) {
                    Toaster.show("当前选中0条");
                    return;
                }
                // The selection size and messages go to the score picker; nothing is sent until a
                // score is chosen.
                queryPriseConfig(sendMsgList.size(), sendMsgList);
            }
        });

        // Individual mute and the unread badge are queried once here; unreadListener keeps the
        // badge current afterwards.
        getSelfMuteInfo(groupId);
        updateUnReadCount();

        // The poll, jie_long and limit_buy shortcuts of the input panel each fetch the running
        // activities of that kind and open a list or the single item.
        fragment.setChooseItemCallBack(new InputPanel.ChooseItemCallBack() {
            @Override
            public void onChoosePoll() {
                queryActiveGoingByType("poll");
            }

            @Override
            public void onChooseJielong() {
                queryActiveGoingByType("jie_long");
            }

            @Override
            public void onChooseGoods() {
                queryActiveGoingByType("limit_buy");
            }
        });
    }

    /**
     * Fetches the running activities, tells the input panel which of the three kinds exist as a
     * (poll, jie_long, goods) triple built from non-empty lists, then scrolls the list to the
     * bottom; errors are only logged.
     */
    private void queryActiveGoing(String groupId) {
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.fetchGroupActives(groupId, new BaseObserver<GroupActives>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onErrorMsg(String message) {
                    Log.e("SuperTeamMessageActivity", "queryActiveGoing error: " + message);
                }

                @Override
                public void onNext(@NonNull GroupActives groupActives) {
                    if (groupActives == null) return;
                    boolean pollExist = groupActives.getVoteAppVOList() != null && !groupActives.getVoteAppVOList().isEmpty();
                    boolean jieLongExist = groupActives.getPickDragonAppVOList() != null && !groupActives.getPickDragonAppVOList().isEmpty();
                    boolean goodsExist = groupActives.getActivityHintSubVOList() != null && !groupActives.getActivityHintSubVOList().isEmpty();
                    fragment.getInputPanel().setActiveGogoing(new Triple<>(pollExist, jieLongExist, goodsExist));
                    fragment.getMessageListPanel().firstLoadScrollToBottom();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * The badge is recomputed from the SDK total each time msg_update_main_unread_from_nim fires.
     */
    private void unreadListener() {
        EventExtKt.stringObserve(this, "msg_update_main_unread_from_nim", s -> {
            updateUnReadCount();
            return null;
        });
    }

    /**
     * Subscriptions are tied to this activity's lifecycle, so LiveEventBus stops delivering to
     * them once it is destroyed.
     */
    private void initMyObserver() {
        // Pin broadcasts arrive as a string map; events for another group are ignored, and a value
        // that is not a Map is caught as ClassCastException.
        LiveEventBus.get("tipMsg").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object bean) {
                Log.e("llllllllllllll", "recive msg " + bean.toString());
                try {
                    Map<String, String> map = (Map<String, String>) bean;
                    String userId, subType, msgContent, msgTime;
                    String groupId = map.get("groupId") == null ? "" : map.get("groupId");
                    if (!groupId.equals(SuperTeamMessageActivity.groupId)) {
                        return;
                    }
                    subType = map.get("subType") == null ? "" : map.get("subType");
                    msgContent = map.get("msgContent") == null ? "" : map.get("msgContent");
                    msgTime = map.get("msgTime") == null ? "" : map.get("msgTime");
                    userId = map.get("msgUserId") == null ? "" : map.get("msgUserId");
                    // Missing ids default to "" for the sender and "-1" for the current user, so a
                    // missing sender id and a missing current user id do not match each other.
                    String currentUserId = UserManager.INSTANCE.getUserId() == null ? "-1" : UserManager.INSTANCE.getUserId();

                    // msgTime is updated and the text folded for every event of this group, before
                    // subType is checked.
                    SuperTeamMessageActivity.this.msgTime = msgTime;
                    foldTopTips();
                    // subType "1" shows the new pin and picks remove or close by whether the
                    // current user pinned it; "3" hides the banner; other values change nothing
                    // visible beyond the fold.
                    if (subType.equals("1")) {
                        if (userId.equals(currentUserId)) {
                            isTopManager = true;
                            tvClearTop.setVisibility(View.VISIBLE);
                            iv_top_close.setVisibility(View.GONE);
                        } else {
                            isTopManager = false;
                            tvClearTop.setVisibility(View.GONE);
                            iv_top_close.setVisibility(View.VISIBLE);
                        }
                        rl_top.setVisibility(View.VISIBLE);
                        tv_top_content.setText(msgContent);
                        tvTime.setText(msgTime);
                    } else if (subType.equals("3")) {
                        rl_top.setVisibility(View.GONE);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });

        // A Pair whose first value is a message id asks to pin that message once the user
        // confirms.
        LiveEventBus.get("topMessage").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o instanceof Pair<?, ?>) {
                    Pair<String, String> pair = (Pair<String, String>) o;
                    BottomConfirmDialog bottomConfirmDialog = new BottomConfirmDialog(SuperTeamMessageActivity.this, "此消息将在本群内置顶，所有群成员将会收到通知", "确认置顶", "取消");
                    bottomConfirmDialog.setOnSelectedListener(new BottomConfirmDialog.OnSelectedListener() {
                        @Override
                        public void onSelected() {
                            toTopMessage(pair);
                        }
                    });
                    new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(bottomConfirmDialog).show();
                }
            }
        });

        LiveEventBus.get("im_sign").observeSticky(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                String s = (String) o;
                Log.e("1111111111", "im_sign s= " + s);

                // Opens a sign-in dialog for the string id carried by the event.
                GroupSignDialog dialog = new GroupSignDialog(SuperTeamMessageActivity.this, s);
                new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(dialog).show();
            }
        });

        LiveEventBus.get("update_inner_buy_count").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Passing false bypasses the goodFetched guard and forces a goods reload.
                fetchGoodsItem(false);
            }
        });

        LiveEventBus.get("goodsBuyInGroup").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o instanceof MessageEvent) {
                    MessageEvent event = (MessageEvent) o;
                    // The MessageEvent's attachment is sent as a buy notice with an empty digest.
                    sendGoodsBuy(event.getAttachment());
                }
            }
        });

        // The one place where the header reacts to multi-select changes; entering the mode also
        // resets the helper's dirty flag.
        LiveEventBus.get("im_multi_selected").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o instanceof Boolean) {
                    boolean selected = (boolean) o;
                    if (selected) {
                        tvCancel.setVisibility(View.VISIBLE);
                        topShadow.setVisibility(View.VISIBLE);
                        MessageSelectedHelper.INSTANCE.setDirty(false);
                    } else {
                        tvCancel.setVisibility(View.GONE);
                        topShadow.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Animation requests from message items; key_anim_complete removes the animation fragment
        // found by tag.
        LiveEventBus.get("key_anim_add", ChatEventConstants.ChatEventWrapper.class).observe(this, (event) -> {
            animAdd(event.type, event.runnable);
        });
        LiveEventBus.get("key_anim_complete", Integer.class).observe(this, this::animRemove);

        LiveEventBus.get("im_group_pendant_refresh").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof String) {
                    // Pendant data is reloaded only when the event names this group.
                    if (((String) o).equals(groupId)) {
                        pendantList();
                    }
                }
            }
        });

        LiveEventBus.get("send_goods_to_group").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Goods picked on other screens are posted here and sent into this chat as a
                // custom message.
                if (o instanceof GoodsAttachment) {
                    GoodsAttachment attachment = (GoodsAttachment) o;
                    sendMsgGoods(attachment);
                }
            }
        });
    }

    /**
     * Shows the SDK's total unread count capped as text: 150 shows "99+", 7 shows "7", and 0 hides
     * the badge.
     */
    private void updateUnReadCount() {
        int unReadMsgCount = NIMClient.getService(MsgService.class).getTotalUnreadCount(true);
        LogUtils.i("unread count (" + unReadMsgCount + ")");
        if (unReadMsgCount > 0) {
            tvUnRead.setVisibility(View.VISIBLE);
            if (unReadMsgCount > 99) {
                tvUnRead.setText("99+");
            } else {
                tvUnRead.setText(unReadMsgCount + "");
            }
        } else {
            tvUnRead.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the teardown below mirrors onCreate for pendants and the
        // static id, filter data, kit observers, EventBus and selection state.
        super.onDestroy();
        if (isRedirectedAfterProcessDeath()) return;
        // Clearing the static id and TeamInfoHelper keeps later lookups from targeting this group
        // after the screen is gone, unless a newer screen has set groupId since.
        if (groupIdOwner == this) {
            PendantManager.getInstance().clearWithId(groupId);
            groupId = "";
            TeamInfoHelper.getInstance().setGroupId(groupId);
            groupIdOwner = null;
        }
        MessageFilter.getInstance().clearData();
        // 注销
        registerTeamUpdateObserver(false);
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MessageSelectedHelper.INSTANCE.clear();
    }

    /**
     * EventBus 接收消息
     *
     * @param messageEvent EventBus 的消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    protected void onResume() {
        // Every resume reloads the team and tells the SDK this super team session is the one on
        // screen; onPause resets the chatting account to none.
        super.onResume();
        if (isRedirectedAfterProcessDeath()) return;
        requestTeamInfo();
        NIMClient.getService(MsgService.class).setChattingAccount(groupId, SessionTypeEnum.SUPER_TEAM);
    }

    @Override
    protected void onPause() {
        if (isRedirectedAfterProcessDeath()) {
            super.onPause();
            return;
        }
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }


    // 请求群基本信息
    private void requestTeamInfo() {
        // Cached team first; only when the cache has none is it fetched, and a failed or empty
        // fetch only shows a toast.
        SuperTeam superteam = NimUIKit.getSuperTeamProvider().getTeamById(sessionId);

        if (superteam != null) {
            updateSuperTeamInfo(superteam);
        } else {
            NimUIKit.getSuperTeamProvider().fetchTeamById(sessionId, new SimpleCallback<SuperTeam>() {
                @Override
                public void onResult(boolean success, SuperTeam result, int code) {
                    if (success && result != null) {
                        updateSuperTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(this, "获取群组信息失败!");
    }

    /**
     * Applies a loaded team: mute state first, then the server queries, then title, membership
     * check and announcement strip, with initClick last.
     */
    private void updateSuperTeamInfo(final SuperTeam superTeam) {
        if (superTeam == null) {
            return;
        }
        this.superTeam = superTeam;
        // Kept for getTeamNumberCount.
        this.teamNumberCount = superTeam.getMemberCount();
        Log.e("wuuuuuuuuuuuuuuu", "account = " + NimUIKit.getAccount());
        mInfo = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount());

        updateMuteView();
        // goodFetched and groupInfoQueried are set to true inside the called methods. The goods
        // list and group info therefore load once per activity instance (group info again after a
        // failed request), although this method runs
        // on every onResume and every matching team update. queryActiveGoing and loadRemarks run
        // every time.
        fetchGoodsItem(goodFetched);
        queryGroupInfo(groupInfoQueried);
        queryActiveGoing(groupId);
        TeamInfoHelper.getInstance().loadRemarks(groupId);
        fragment.setTeam(superTeam);

        // Title is the name plus member count, e.g. a team "Readers" with 12 members shows
        // "Readers(12人)".
        String title = superTeam == null ? sessionId : superTeam.getName() + "(" + superTeam.getMemberCount() + "人)";
        tvTittle.setText(title);
        invalidTeamTipText.setText(superTeam.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        // The invalid tip shows once the user is no longer a member; the screen then toasts and
        // finishes, though the rest of this method still runs.
        invalidTeamTipView.setVisibility(superTeam.isMyTeam() ? View.GONE : View.VISIBLE);
        if (!(superTeam.isMyTeam())) {
            ToastHelper.showToast(this, R.string.team_invalid_tip);
            finish();
        }

        // The announcement field holds the id handed to AnnouncementHelper; without a latest
        // announcement that has content the method returns before initClick.
        String lastNoticeId = superTeam.getAnnouncement();
        if (!TextUtils.isEmpty(lastNoticeId)) {
            String lastReadNoticeId = "";
            Announcement lastAnnouncement = AnnouncementHelper.getLastAnnouncement(sessionId, lastNoticeId);
            if (lastAnnouncement != null && !TextUtils.isEmpty(lastAnnouncement.getContent())) {
                announceId = lastAnnouncement.getId();
                time = "" + lastAnnouncement.getTime();
            } else {
                return;
            }
            if (!TextUtils.isEmpty(time)) {
                long timeLong = 0;
                try {
                    // Announcement time is in seconds, so 1,000 s becomes 1,000,000 ms; if parsing
                    // fails timeLong stays 0 and the age check below treats the announcement as
                    // very old and hides the strip.
                    timeLong = Long.parseLong(time) * 1000;
                    Log.e("time1111", "timeLong = " + timeLong);
                    Log.e("time1111", "currentt = " + System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Read marker saved by the strip's click handler for this session and account.
                lastReadNoticeId = UserPreferences.getString(ImUserHelperKt.groupAnnouncetKey(sessionId, NimUIKit.getAccount()), "");
                // Announcements are recognised as read by their time value, not by their id.
                if (time.equals(lastReadNoticeId)) {
                    //存在并且已读
                    ll_announce.setVisibility(View.GONE);
                } else {
                    // Unread announcements show only while at most seven days old: 7 × 24 × 60 ×
                    // 60 × 1000 = 604,800,000 ms, which still fits in an int.
                    if (System.currentTimeMillis() - timeLong <= (7 * 24 * 60 * 60 * 1000)) {
                        ll_announce.setVisibility(View.VISIBLE);
                    } else {
                        ll_announce.setVisibility(View.GONE);
                    }
                }
                tv_announce.setText(lastAnnouncement.getContent());
                String timeStr = CommonUtil.getTimeForDateTime(lastAnnouncement.getTime());
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(lastAnnouncement.getCreator());
                String nicName = userInfo == null ? lastAnnouncement.getCreator() : userInfo.getName();
                // Second line is the formatted time followed by the creator's name, or the raw
                // creator account when no user info is cached.
                tv_announce_time.setText(timeStr + " " + nicName + "发布");
            }
        }
        initClick();
    }

    /**
     * Derives whether the user may type from member type and team mute mode, then reposts the
     * feature list to match; returns early while the member or team is not loaded.
     */
    private void updateMuteView() {
        SuperTeamMember member = NimUIKit.getSuperTeamProvider().getTeamMember(sessionId, NimUIKit.getAccount());
        if (member == null || this.superTeam == null) {
            return;
        }

        TeamMemberType memberType = member.getType();
        TeamAllMuteModeEnum muteMode = superTeam.getMuteMode();
        // Delayed 100 ms; an individual mute wins, so the team-level value is skipped while
        // selfMute is set.
        getHandler().postDelayed(() -> {
            if (selfMute) {
                return;
            }
            // Enabled unless the user is a Normal member and the mode is MuteNormal, e.g. a
            // manager stays enabled in a muted team.
            fragment.getInputPanel().setMuteView(memberType != TeamMemberType.Normal || muteMode != TeamAllMuteModeEnum.MuteNormal);
        }, 100);

        setSendMsgEnable(memberType != TeamMemberType.Normal || muteMode != TeamAllMuteModeEnum.MuteNormal);
        // Before group info has built the feature list there is nothing to repost, and the chooser
        // callback below is not attached yet.
        if (TextUtils.isEmpty(moreOptionStr)) return;
        if (getSendMsgEnable() && !selfMute) {
            LiveEventBus.get("updateInputPanel").post(moreOptionStr);
        } else {
            // Muted users keep only the sign-in entry when the list had one; otherwise "," is
            // posted as an empty list.
            LiveEventBus.get("updateInputPanel").post(moreOptionStr.contains("imSign,") ? "imSign," : ",");
        }

        // Opens the goods chooser for a result that onActivityResult handles under
        // CODE_CHOOSE_GOODS_BRAND.
        fragment.getInputPanel().setChooseGoodsCallBack(new InputPanel.ChooseGoodsCallBack() {
            @Override
            public void onChooseGoods() {
                ARouter.getInstance().build("/app/chooseGoods")
                        .navigation(SuperTeamMessageActivity.this, CODE_CHOOSE_GOODS_BRAND);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled; the "type" extra defaults to -1, which matches no branch.
            int type = data.getIntExtra("type", -1);
            // Goods and brand results carry their attachment under separate extras and are sent as
            // custom messages; a missing attachment sends nothing.
            if (requestCode == CODE_CHOOSE_GOODS_BRAND) {
                if (type == TYPE_GOODS) {
                    GoodsAttachment goodsAttachment = (GoodsAttachment) data.getSerializableExtra("data_goods");
                    if (goodsAttachment == null) {
                        return;
                    }
                    sendMsgGoods(goodsAttachment);
                } else if (type == TYPE_BRAND) {
                    Brand2Attachment brandAttachment = (Brand2Attachment) data.getSerializableExtra("data_brand");
                    if (brandAttachment == null) {
                        return;
                    }
                    sendMsgBrand(brandAttachment);
                }
            } else {
                // Under any other request code an opened red packet is handled: its attachment is
                // tagged "1", the status is saved through MsgService and the list is redrawn.
                if (type == TYPE_RED_PACKAGE_OPENED) {
                    IMMessage message = (IMMessage) data.getSerializableExtra("data");
                    if (message != null) {
                        RedPackageAttachment attachment = (RedPackageAttachment) message.getAttachment();
                        attachment.setUserTag("1");
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        fragment.refreshMessageList();
                    }
                }
            }
        }
    }

    private void sendMsgGoods(CustomAttachment attachment) {
        // The recent-list digest for the attachment type is used as the message text.
        String content = DefaultRecentCustomization.getCustomMsgDigest(attachment.getType());
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.SUPER_TEAM, content, attachment);
        fragment.sendMessage(message);
    }

    private void sendMsgBrand(CustomAttachment attachment) {
        String content = DefaultRecentCustomization.getCustomMsgDigest(attachment.getType());
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.SUPER_TEAM, content, attachment);
        fragment.sendMessage(message);
    }

    private void sendRedPack(CustomAttachment attachment) {
        String content = DefaultRecentCustomization.getCustomMsgDigest(attachment.getType());
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.SUPER_TEAM, content, attachment);
        fragment.sendMessage(message);
    }

    private void sendGoodsBuy(CustomAttachment attachment) {
        // Buy notices go out with empty text, unlike the other custom messages here.
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.SUPER_TEAM, "", attachment);
        fragment.sendMessage(message);
    }

    public int getTeamNumberCount() {
        return teamNumberCount;
    }

    /**
     * 注册群信息更新监听
     */
    private void registerTeamUpdateObserver(boolean register) {
        // One flag registers or unregisters all three observers, keeping onCreate and onDestroy
        // symmetric.
        NimUIKit.getSuperTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getSuperTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    @Override
    protected MessageFragment fragment() {
        // Reuses the launch extras as fragment arguments with the session type forced to
        // SUPER_TEAM, and stores the fragment in the field the rest of this class uses.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.SUPER_TEAM);
        fragment = new SuperTeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_team_message_activity;
    }

    @Override
    public void onBackPressed() {
        // After normal back handling, a configured backToClass is started with CLEAR_TOP and
        // SINGLE_TOP so an existing instance is brought forward instead of stacked, and this
        // screen finishes.
        super.onBackPressed();

        if (backToClass != null) {
            Intent intent = new Intent();
            intent.setClass(this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in multi-select mode leaves the mode and consumes the key, so the screen stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.isMultiSelectedMode()) {
            if (fragment.isMultiSelectedMode()) {
                tvCancel.setVisibility(View.GONE);
                topShadow.setVisibility(View.GONE);
                LiveEventBus.get("im_multi_selected").post(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }

    @Override
    protected void initToolBar() {

    }

    private void initClick() {
        fragment.getMessageListPanel().setMyOnItemClickListener((baseQuickAdapter, view, i) -> {
        });
    }

    /**
     * Per-user key for the dismissed pin: user id and group id joined with no separator.
     */
    private String topMsgKey() {
        return UserManager.INSTANCE.getUserId() + groupId;
    }

    /**
     * Loads page 1 of up to 10 goods with activityStatus [2] for this group and fills the
     * carousel; a true argument skips the call.
     */
    private void fetchGoodsItem(Boolean fetched) {
        if (fetched) {
            return;
        }
        // Set before the request; onError does not reset it, so later team updates do not retry,
        // while update_inner_buy_count still forces a reload.
        goodFetched = true;
        List<Integer> activityStatus = new ArrayList<>();
        activityStatus.add(2);
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("pageSize", 10);
        map.put("currentPage", 1);
        map.put("activityStatus", activityStatus);
        IMApiManager imApiManager = IMApiManager.getInstance(this);
        if (imApiManager == null) {
            return;
        }
        imApiManager.fetchChatGoods(map, new io.reactivex.Observer<List<GroupGoodsBean>>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull List<GroupGoodsBean> bean) {
                // An empty page hides the carousel and its more control; mGoodsList is only
                // replaced by a non-empty page.
                if (bean == null || bean.size() == 0) {
                    rlGoods.setVisibility(View.GONE);
                    ccMore.setVisibility(View.GONE);
                } else {
                    SuperTeamMessageActivity.this.mGoodsList = bean;
                    rlGoods.setVisibility(View.VISIBLE);
                    rvGoods.setLayoutManager(new LinearLayoutManager(SuperTeamMessageActivity.this, RecyclerView.HORIZONTAL, false));
                    ChatGoodsAdapter adapter = new ChatGoodsAdapter(R.layout.item_goods_item_chat, bean);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clicks read the response list captured here; "GROUP" items open the
                            // raffle detail through the app service, others the in-group goods
                            // detail for this group.
                            GroupGoodsBean item = bean.get(position);
                            if ("GROUP".equals(item.getActivityType())) {
                                AppServiceProviderKt.getAppService().activeDetail(item.getActivityPackageId(), "groupRaffle");
                            } else {
                                ARouter.getInstance().build("/app/GoodsDetailInGroupActivity")
                                        .withString("groupId", groupId)
                                        .withString("activityPackageId", item.getActivityPackageId())
                                        .navigation();
                            }
                        }
                    });
                    rvGoods.setAdapter(adapter);
                    // The carousel is made visible above, then isShowTopGoods decides whether it
                    // stays: a dismissed list falls back to the plain more icon.
                    if (isShowTopGoods()) {
                        rlGoods.setVisibility(View.VISIBLE);
                        ccMore.setVisibility(View.VISIBLE);
                        ivMoreAction.setVisibility(View.GONE);
                    } else {
                        rlGoods.setVisibility(View.GONE);
                        ccMore.setVisibility(View.GONE);
                        ivMoreAction.setVisibility(View.VISIBLE);
                    }
                }
                // Dot placement runs after the visibility changes so it targets whichever more
                // control is now visible.
                showBlackBoardUpdateInfo();
                showDefaultTopMoreAction();
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Compares a fingerprint of the first one or two package ids with the one hideTopGoods saved:
     * ids "a" and "b" give "a_b", whose String.hashCode is stored as decimal text, and a single
     * item hashes just "a". A match keeps the carousel hidden until the first two items change.
     */
    private boolean isShowTopGoods() {
        if (mGoodsList == null || mGoodsList.size() == 0) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        GroupGoodsBean item0 = mGoodsList.get(0);
        sb.append(item0.getActivityPackageId());
        if (mGoodsList.size() > 1) {
            GroupGoodsBean item1 = mGoodsList.get(1);
            sb.append("_").append(item1.getActivityPackageId());
        }
        // Key is the user's phone, "top_goods_" and the group id, so dismissals are per user and
        // per group.
        return !MMKVHelper.getInstance().decodeString(UserProviderKt.getUserApi().phone() + "top_goods_" + groupId)
                .equals("" + sb.toString().hashCode());
    }

    /**
     * Loads server group info: roles, blackboard id, sign-in and inner-purchase switches and the
     * current pin; onError clears groupInfoQueried so the next team update retries.
     */
    private void queryGroupInfo(Boolean fetched) {
        if (fetched) {
            return;
        }
        groupInfoQueried = true;
        Map<String, RequestBody> map = new HashMap<>();
        // The group id is sent as a text/plain multipart part.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), groupId);

        map.put("groupId", body);
        IMApiManager imApiManager = IMApiManager.getInstance(this);
        if (imApiManager == null) {
            return;
        }
        imApiManager.queryGroupInfo(map, new io.reactivex.Observer<GroupInfoBean>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull GroupInfoBean bean) {
                // Roles are matched against the IM account id, while pins are matched against the
                // app user id.
                String userId = UserManager.INSTANCE.getImAccountId() == null ? "" : UserManager.INSTANCE.getImAccountId();
                // Manager and assistant are reset before the lists are scanned so a lost role
                // takes effect; isOwner is recomputed directly.
                isManager = isAssiant = false;
                lastBlackBoardId = bean.getBlackboardReportId();
                showBlackBoardUpdateInfo();
                isOwner = bean.getOwnerAccountId().equals(userId);
                boolean isInternalGroup = bean.isInternalPurchase() == 1;
                List<String> adminIdList = bean.getAdminIdList();
                List<String> assistantIdList = bean.getAssistantIdList();
                if (adminIdList != null && adminIdList.size() > 0) {
                    for (String id : adminIdList) {
                        if (id.equals(userId)) {
                            isManager = true;
                            break;
                        }
                    }
                }
                if (assistantIdList != null && assistantIdList.size() > 0) {
                    for (String id : assistantIdList) {
                        if (id.equals(userId)) {
                            isAssiant = true;
                            break;
                        }
                    }
                }

                // The AitManager may be null; when present it receives the canOption result.
                if (fragment.getAitManager() != null) {
                    fragment.getAitManager().setCanOption(canOption());
                }

                // Builds the comma-terminated feature keys, e.g. an owner of an inner-purchase
                // group with sign-in gets
                // "gallery,video,userCard,redPackage,innerPurchase,poll,jielong,sendGoods,imSign,raffle,jielong,".
                StringBuilder moreStrBuilder = new StringBuilder();
                moreStrBuilder.append("gallery,video,userCard,");
                if (isOwner || isManager || isAssiant) {
                    LiveEventBus.get("hasTopOption").post(true);
                    fragment.setIsManagerOwnerAssiant(true);
                    moreStrBuilder.append("redPackage,");
                    if (isInternalGroup) {
                        moreStrBuilder.append("innerPurchase,");
                    }
                    moreStrBuilder.append("poll,jielong,sendGoods,");
                } else {
                    fragment.setIsManagerOwnerAssiant(false);
                    // Ordinary members get red packets only with at least 50 team members and a
                    // growth value of at least 500; 49 members hides it whatever the growth value.
                    if (superTeam.getMemberCount() >= 50 && UserProviderKt.getUserApi().userGrouthValue() >= 500) {
                        moreStrBuilder.append("redPackage,");
                    }
                }

                if (bean.isSignIn() == 1) {
                    moreStrBuilder.append("imSign,");
                }
                moreStrBuilder.append("raffle,jielong,");
                String moreOptionStr1 = moreStrBuilder.toString();
                moreOptionStr = moreOptionStr1;
                // Muted users get only "imSign," or ","; updateMuteView posts the same reduced
                // list when mute changes later.
                if (sendMsgEnable && !selfMute) {
                    LiveEventBus.get("updateInputPanel").post(moreOptionStr1);
                } else {
                    if (bean.isSignIn() == 1) {
                        LiveEventBus.get("updateInputPanel").post("imSign,");
                    } else {
                        LiveEventBus.get("updateInputPanel").post(",");
                    }
                }
                // No pin text, a pin whose time equals the dismissed value under topMsgKey, or no
                // pin time all leave the banner untouched.
                String msg = bean.getMsg();
                if (msg == null || msg.isEmpty()) {
                    return;
                }
                String msgTime = bean.getMsgTime();
                if (msgTime != null && MMKVHelper.getInstance().decodeString(topMsgKey()).equals(msgTime)) {
                    return;
                }
                if (msg == null || msgTime == null) {
                    return;
                }
                SuperTeamMessageActivity.this.msgTime = msgTime;
                foldTopTips();
                rl_top.setVisibility(View.VISIBLE);
                tv_top_content.setText(msg);
                if (msgTime != null) {
                    tvTime.setText(msgTime);
                }
                // Without a sender id the banner shows but the close and remove buttons keep their
                // previous state.
                String msgUserId = bean.getMsgUserId();
                if (msgUserId == null || msgUserId.isEmpty()) {
                    return;
                }
                if (msgUserId.equals(UserManager.INSTANCE.getUserId())) {
                    isTopManager = true;
                    iv_top_close.setVisibility(View.GONE);
                    tvClearTop.setVisibility(View.VISIBLE);
                } else {
                    isTopManager = false;
                    iv_top_close.setVisibility(View.VISIBLE);
                    tvClearTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                groupInfoQueried = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches running activities of one kind on demand: an empty list still opens the list popup,
     * exactly one item goes straight to its detail, and more than one opens the list.
     */
    private void queryActiveGoingByType(String type) {
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.fetchGroupActives(groupId, new BaseObserver<GroupActives>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Loading shows on subscribe and is hidden in onComplete or onErrorMsg.
                    showLoading();
                }

                @Override
                public void onErrorMsg(String message) {
                    hideLoading();
                    Toaster.show(message);
                }

                @Override
                public void onNext(@NonNull GroupActives groupActives) {
                    if (groupActives == null) return;
                    if (type.equals("poll")) {
                        List<PollDescBean2> voteAppVOList = groupActives.getVoteAppVOList();
                        if (voteAppVOList == null) return;
                        if (voteAppVOList.isEmpty()) {
                            PollListPop pop = new PollListPop(SuperTeamMessageActivity.this, canOption(), voteAppVOList);
                            new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                            return;
                        }
                        if (voteAppVOList.size() > 1) {
                            PollListPop pop = new PollListPop(SuperTeamMessageActivity.this, canOption(), voteAppVOList);
                            new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                        } else {
                            PollDescBean2 bean = voteAppVOList.get(0);
                            fetchPollDetail(bean.getId());
                        }
                    } else if (type.equals("jie_long")) {
                        List<JieLongDescBean2> jieLongDescBeans = groupActives.getPickDragonAppVOList();
                        if (jieLongDescBeans == null) return;
                        if (jieLongDescBeans.isEmpty()) {
                            JieLongListPop pop = new JieLongListPop(SuperTeamMessageActivity.this, jieLongDescBeans);
                            new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                            return;
                        }
                        if (jieLongDescBeans.size() > 1) {
                            JieLongListPop pop = new JieLongListPop(SuperTeamMessageActivity.this, jieLongDescBeans);
                            new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                        } else {
                            // A single jie_long opens its join screen with the id under
                            // "jieLongID".
                            RouterKt.navActivityDefault("/app/JieLongJoinActivity", new Function1<Bundle, Unit>() {
                                @Override
                                public Unit invoke(@NotNull Bundle bundle) {
                                    if (!jieLongDescBeans.isEmpty()) {
                                        bundle.putString("jieLongID", jieLongDescBeans.get(0).getId());
                                    }
                                    return null;
                                }
                            });
                        }
                    } else if (type.equals("limit_buy")) {
                        List<LimitBuy> voteAppVOList = groupActives.getActivityHintSubVOList();
                        if (voteAppVOList == null) return;
                        if (voteAppVOList.isEmpty()) {
                            LimitBuyListPop pop = new LimitBuyListPop(SuperTeamMessageActivity.this, voteAppVOList);
                            new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                            return;
                        }
                        if (voteAppVOList.size() > 1) {
                            LimitBuyListPop pop = new LimitBuyListPop(SuperTeamMessageActivity.this, voteAppVOList);
                            new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                        } else {
                            // A single limit_buy opens the mall screen with its id under
                            // "activityId".
                            RouterKt.navActivityDefault("/Mall/NormalActivity", new Function1<Bundle, Unit>() {
                                @Override
                                public Unit invoke(@NotNull Bundle bundle) {
                                    LimitBuy limitBuy = groupActives.getActivityHintSubVOList().get(0);
                                    bundle.putString("activityId", limitBuy.getId());
                                    return null;
                                }
                            });
                        }
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Loads one poll by id for the current account and shows it in PollPop; results that arrive
     * after the screen starts finishing are dropped and errors are ignored.
     */
    private void fetchPollDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("accountId", NimUIKit.getAccount());
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.fetchGroupPollDetail2(map, new io.reactivex.Observer<PollDescBean2>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }

                @Override
                public void onNext(@NotNull PollDescBean2 bean) {
                    if (isFinishing() || isDestroyed()) return;
                    if (bean == null) return;
                    PollPop pop = new PollPop(SuperTeamMessageActivity.this, canOption(), bean);
                    new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                }

                @Override
                public void onError(@NotNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Pins a message: the pair's first value is the message id and its second fills the last
     * request field, the user id fills two fields and the IM account id is sent as the name;
     * success does not touch the banner here.
     */
    private void toTopMessage(@NonNull Pair<String, String> pair) {
        String msgId = pair.first;
        String userId = UserManager.INSTANCE.getUserId() == null ? "" : UserManager.INSTANCE.getUserId();
        String userName = UserManager.INSTANCE.getImAccountId() == null ? "" : UserManager.INSTANCE.getImAccountId();
        TopMessageRequestBean bean = new TopMessageRequestBean(msgId, userId, userId, groupId, userName, pair.second);
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.topMessage(bean, new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // The loading popup is created lazily and shared with showLoading and
                    // topMessageCancel.
                    if (loading == null) {
                        loading = new XPopup.Builder(SuperTeamMessageActivity.this).asLoading();
                    }
                    loading.show();
                }

                @Override
                public void onNext(@NonNull Boolean b) {

                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    if (loading != null) {
                        loading.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                    if (loading != null) {
                        loading.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Loads pendant entries for this group and stores them in PendantManager keyed by account id,
     * where a later entry for the same account replaces an earlier one, then posts true on
     * im_item_refresh.
     */
    private void pendantList() {
        IMApiManager imApiManager = IMApiManager.getInstance(this);
        if (imApiManager == null) {
            return;
        }
        io.reactivex.Observer<List<GroupPendantBean>> observer = new io.reactivex.Observer<List<GroupPendantBean>>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull List<GroupPendantBean> beans) {
                PendantManager manager = PendantManager.getInstance();
                Map<String, GroupPendantBean> map = new HashMap<>();
                for (GroupPendantBean bean : beans) {
                    map.put(bean.getAccountId(), bean);
                }
                manager.setGroupPendantMap(groupId, map);
                LiveEventBus.get("im_item_refresh").post(true);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
        imApiManager.groupPendantList(groupId, observer);
    }

    private void topMessageCancel() {
        String userId = UserManager.INSTANCE.getUserId() == null ? "" : UserManager.INSTANCE.getUserId();
        String userName = UserManager.INSTANCE.getImAccountId() == null ? "" : UserManager.INSTANCE.getImAccountId();
        // Same request as toTopMessage with an empty message id and content, which clears the pin;
        // the banner hides on success.
        TopMessageRequestBean bean = new TopMessageRequestBean("", userId, userId, groupId, userName, "");
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.topMessage(bean, new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    if (loading == null) {
                        loading = new XPopup.Builder(SuperTeamMessageActivity.this).asLoading();
                    }
                    loading.show();
                }

                @Override
                public void onNext(@NonNull Boolean b) {
                    Log.e("lllllllllllll", "top message cacel success");
                    rl_top.setVisibility(View.GONE);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (loading != null) {
                        loading.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                    if (loading != null) {
                        loading.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Turns each selected message into a nice-piece item: text messages send their text, images
     * the image URL or a sticker's OSS URL, and any other attachment an empty string; the server
     * id goes as text and the time through StringUtils.conversionTime.
     */
    private void setNicePiece(List<IMMessage> msgList) {
        List<NicePieceRequestItem> items = new ArrayList<>();
        String msgStr;
        for (int i = 0; i < msgList.size(); i++) {
            IMMessage msg = msgList.get(i);
            // Anything not text is labelled "IMAGE"; the caller has already rejected other types.
            msgStr = msg.getMsgType() == MsgTypeEnum.text ? "TEXT" : "IMAGE";
            String content = "";
            if (msgStr.equals("TEXT")) {
                content = msg.getContent();
            } else {
                Object attObj = msg.getAttachment();
                if (attObj instanceof ImageAttachment) {
                    content = ((ImageAttachment) attObj).getUrl();
                } else if (attObj instanceof Sticker2Attachment) {
                    content = ((Sticker2Attachment) attObj).getOssUrl();
                }
            }
            NicePieceRequestItem item = new NicePieceRequestItem(
                    msg.getFromAccount(),
                    StringUtils.conversionTime(msg.getTime()),
                    content,
                    msgStr,
                    msg.getUuid(),
                    200,
                    100,
                    msg.getServerId() + "");
            items.add(item);
        }
        // The request carries the acting account, this group and the items in selection order.
        NicePieceRequestBody requestBody = new NicePieceRequestBody(NimUIKit.getAccount(), groupId, items);
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.setNicePiece(requestBody, new BaseObserver<String>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(@NonNull String str) {
                    if (isFinishing() || isDestroyed()) return;
                    // Only the server's exact success text leaves multi-select; any other string
                    // is shown as a toast and the selection stays.
                    if (str.equals("成功")) {
                        tvCancel.setVisibility(View.GONE);
                        topShadow.setVisibility(View.GONE);
                        LiveEventBus.get("im_multi_selected").post(false);
                        ToastHelper.showToast(SuperTeamMessageActivity.this, "设置成功");
                    } else {
                        Toaster.show(str);
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }

                @Override
                public void onErrorMsg(String message) {
                    hideLoading();
                    Toaster.show(message);
                }
            });
        }
    }

    /**
     * Fetches the allowed score values and opens a picker; the chosen score is sent for every
     * selected message through reward.
     */
    private void queryPriseConfig(int selectedSize, List<IMMessage> msgList) {
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.praiseConfig(new BaseObserver<List<String>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(@NonNull List<String> scores) {
                    if (isFinishing() || isDestroyed()) return;
                    if (scores == null || scores.isEmpty()) {
                        Toaster.show("暂无可加分分数");
                        return;
                    }
                    ScorePickerPop pop = new ScorePickerPop(SuperTeamMessageActivity.this, selectedSize, scores, score -> {
                        reward(score, msgList);
                        return null;
                    });
                    new XPopup.Builder(SuperTeamMessageActivity.this).asCustom(pop).show();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }

                @Override
                public void onErrorMsg(String message) {
                    hideLoading();
                    Toaster.show(message);
                }
            });
        }
    }

    /**
     * Every item is labelled "TEXT" and non-text messages send empty content; one score applies to
     * the whole batch, given by the current account.
     */
    private void reward(int score, List<IMMessage> msgList) {
        List<PraiseItem> items = new ArrayList<>(msgList.size());
        for (IMMessage msg : msgList) {
            String content = msg.getMsgType() == MsgTypeEnum.text ? msg.getContent() : "";
            PraiseItem item = new PraiseItem(msg.getUuid(), msg.getFromAccount(), content,
                    "TEXT", msg.getServerId() + "", msg.getTime());
            items.add(item);
        }
        PraiseRequestBeanV2 requestBeanV2 = new PraiseRequestBeanV2(groupId, items, NimUIKit.getAccount(), score);
        IMApiManager apiManager = IMApiManager.getInstance(this);
        if (apiManager != null) {
            apiManager.praiseList(requestBeanV2, new BaseObserver<String>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(@NonNull String str) {
                    if (str.equals("成功")) {
                        Toaster.show("设置成功");
                    } else {
                        Toaster.show(str);
                    }
                }

                @Override
                public void onComplete() {
                    // onComplete leaves multi-select only while the screen is alive; onErrorMsg
                    // only hides loading and shows the message.
                    if (isFinishing() || isDestroyed()) return;
                    hideLoading();
                    tvCancel.setVisibility(View.GONE);
                    topShadow.setVisibility(View.GONE);
                    LiveEventBus.get("im_multi_selected").post(false);
                }

                @Override
                public void onErrorMsg(String message) {
                    hideLoading();
                    Toaster.show(message);
                }
            });
        }
    }

    private void setSendMsgEnable(boolean enable) {
        sendMsgEnable = enable;
    }

    public boolean getSendMsgEnable() {
        return sendMsgEnable;
    }

    /**
     * Creates one loading popup lazily and reuses it for every request in this class.
     */
    private void showLoading() {
        if (loading == null) {
            loading = new XPopup.Builder(this).asLoading();
        }
        loading.show();
    }

    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Opens the feature menu under v_line1 when the carousel header is shown and under v_line2
     * otherwise; entries are dispatched by display name, so a renamed item in createMoreDataList
     * needs the same name here.
     */
    private void showMoreActionPop(Boolean isShowGoods) {
        MoreActionInGroupDialog dialog = new MoreActionInGroupDialog(this, isShowGoods, createMoreDataList(),
                item -> {
                    switch (item.getName()) {
                        case "群内购": {
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Shop_Click());
                            ARouter.getInstance().build("/app/BuyInGroupExhibitionActivity")
                                    .withString("groupId", TeamInfoHelper.getInstance().getGroupId())
                                    .navigation();
                            break;
                        }
                        case "群抽奖": {
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Raffle_Click());
                            ARouter.getInstance().build("/app/BuyInGroupExhibitionActivity")
                                    .withString("groupId", TeamInfoHelper.getInstance().getGroupId())
                                    .withString("type", "group_raffle")
                                    .withInt("raffleType", 2)
                                    .navigation();
                            break;
                        }
                        case "黑板报":
                            // Opening the blackboard saves the server id as seen first, so the dot
                            // recomputed next clears, then shows the list anchored at the title
                            // bar.
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Blackboard_Click());
                            if (lastBlackBoardId != null && !lastBlackBoardId.isEmpty()) {
                                MMKVHelper.getInstance().encode(
                                        UserProviderKt.getUserApi().phone() + "black_boardId_" + groupId,
                                        lastBlackBoardId);
                            }
                            showBlackBoardUpdateInfo();
                            View v = findViewById(R.id.ctl_title);
                            ServicesProviderKt.getServicesApi().showHbbListForChat(v, groupId);
                            break;
                        case "群精华": {
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Essence_Click());
                            ARouter.getInstance().build("/app/NicePieceActivity")
                                    .withString("id", groupId)
                                    .withBoolean("canOption", canOption())
                                    .navigation();
                            break;
                        }
                        case "试用报名": {
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Trial_Click());
                            ActivesRouteKt.toActivesActivity("tryUse");
                            break;
                        }
                        case "学分兑换": {
                            AppServiceProviderKt.getAppTempService().toIntegralList(null);
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_IntegralExchange_Click());
                            break;
                        }
                        case "学分申请": {
                            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_IntegralApply_Click());
                            RouterKt.navActivityDefault("/app/applyIntegralActivity", null);
                            break;
                        }
                        case "小游戏": {
                            LiveEventBus.get("page_game_list").post(1);
                            break;
                        }
                        case "奖励通知": {
                            ARouter.getInstance().build("/app/GameRewardActivity").navigation();
                            break;
                        }
                        default:
                            break;
                    }
                    return null;
                });
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(findView(isShowGoods ? R.id.v_line1 : R.id.v_line2))
                .asCustom(dialog)
                .show();
    }

    /**
     * Builds the menu in fixed order; only the blackboard entry can carry the new mark, set when
     * the server id differs from the one last saved for this user and group.
     */
    private List<GroupMoreAction> createMoreDataList() {
        Boolean hasNew = false;
        if (lastBlackBoardId != null && !lastBlackBoardId.isEmpty()) {
            String lastBlack = MMKVHelper.getInstance().decodeString(
                    UserProviderKt.getUserApi().phone() + "black_boardId_" + groupId);
            if (!lastBlackBoardId.equals(lastBlack)) {
                hasNew = true;
            }
        }

        List<GroupMoreAction> list = new ArrayList<>();
        list.add(new GroupMoreAction("群内购", R.mipmap.ic_group_buy_small, false));
        list.add(new GroupMoreAction("群抽奖", R.mipmap.ic_group_raffle_small, false));
        list.add(new GroupMoreAction("黑板报", R.mipmap.ic_black_board_small, hasNew));
        list.add(new GroupMoreAction("群精华", R.mipmap.ic_nice_piece_small, false));
        list.add(new GroupMoreAction("试用报名", R.mipmap.ic_try_use_small, false));
        list.add(new GroupMoreAction("学分兑换", R.mipmap.ic_exchange_integral_small, false));
        list.add(new GroupMoreAction("学分申请", R.mipmap.ic_apply_integral_small, false));
        list.add(new GroupMoreAction("小游戏", R.mipmap.ic_game, false));
        list.add(new GroupMoreAction("奖励通知", R.mipmap.ic_game_reward, false));
        return list;
    }

    /**
     * Saves the fingerprint that isShowTopGoods compares against; both sides must build it the
     * same way or dismissed lists reappear.
     */
    private void hideTopGoods() {
        if (mGoodsList == null || mGoodsList.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        GroupGoodsBean item0 = mGoodsList.get(0);
        sb.append(item0.getActivityPackageId());
        if (mGoodsList.size() > 1) {
            GroupGoodsBean item1 = mGoodsList.get(1);
            sb.append("_").append(item1.getActivityPackageId());
        }
        MMKVHelper.getInstance().encode(UserProviderKt.getUserApi().phone() + "top_goods_" + groupId, "" + sb.toString().hashCode());
    }

    /**
     * Acts only when no goods were loaded: shows the plain more icon and hides its dot, and since
     * fetchGoodsItem calls it after showBlackBoardUpdateInfo, a dot placed there is hidden again.
     */
    private void showDefaultTopMoreAction() {
        if (mGoodsList == null || mGoodsList.size() == 0) {
            rlGoods.setVisibility(View.GONE);
            ccMore.setVisibility(View.GONE);
            ivMoreAction.setVisibility(View.VISIBLE);
            vDot1.setVisibility(View.GONE);
        }
    }

    /**
     * Places the unread blackboard dot on whichever more control is visible: vDot1 for the plain
     * icon, vDot for the carousel control, and the carousel wins when both are visible because it
     * is checked last; with no new id the dot of each visible control is hidden.
     */
    private void showBlackBoardUpdateInfo() {
        if (lastBlackBoardId != null && !lastBlackBoardId.isEmpty()) {
            String lastBlack = MMKVHelper.getInstance().decodeString(
                    UserProviderKt.getUserApi().phone() + "black_boardId_" + groupId);
            if (!lastBlackBoardId.equals(lastBlack)) {
                if (ivMoreAction.getVisibility() == View.VISIBLE) {
                    vDot1.setVisibility(View.VISIBLE);
                    vDot.setVisibility(View.GONE);
                }
                if (ccMore.getVisibility() == View.VISIBLE) {
                    vDot1.setVisibility(View.GONE);
                    vDot.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        if (ivMoreAction.getVisibility() == View.VISIBLE) {
            vDot1.setVisibility(View.GONE);
        }
        if (ccMore.getVisibility() == View.VISIBLE) {
            vDot.setVisibility(View.GONE);
        }
    }

    /**
     * Plain stored flag; the back key and cancel button check the fragment's isMultiSelectedMode
     * instead.
     */
    public void setMultiSelected(boolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    public boolean getMultiSelected() {
        return multiSelected;
    }

    private void animAdd(int type, Runnable finish) {
        // Does nothing once finishing; the container is shown for any type, but only type 1 starts
        // an animation.
        if (isFinishing()) return;
        animContainer.setVisibility(View.VISIBLE);
        // type 1 plays the red envelope animation
        if (type == 1) {
            redEnvelopesPlay(animContainer.getId(), finish);
        }
    }

    private void animRemove(int type) {
        // Removes the animation fragment found by its class-name tag.
        Fragment fragment = getEnvelopesAnimFragment();
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    private void redEnvelopesPlay(int id, Runnable finish) {
        // Hands the finish callback to the animation fragment and places it in the container under
        // the class-name tag that getEnvelopesAnimFragment looks up.
        Fragment fragment = getEnvelopesAnimFragment();
        ((OpenEnvelopeAnimFragment) fragment).setRunnable(finish);

        getSupportFragmentManager().beginTransaction().replace(id, fragment, fragment.getClass().getCanonicalName()).commit();
    }

    /**
     * Reuses an attached animation fragment when one exists under the tag, otherwise creates a new
     * one.
     */
    private Fragment getEnvelopesAnimFragment() {
        String tag = OpenEnvelopeAnimFragment.class.getCanonicalName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new OpenEnvelopeAnimFragment();
        }
        return fragment;
    }

    /**
     * Asks the SDK for the user's own membership; on code 200 the mute flag is stored and after 10
     * ms the input panel is enabled exactly when not muted, while other codes are only logged and
     * leave selfMute unchanged.
     */
    private void getSelfMuteInfo(String teamId) {
        NIMClient.getService(SuperTeamService.class).queryTeamMember(teamId, NimUIKit.getAccount())
                .setCallback(new RequestCallbackWrapper<SuperTeamMember>() {
                    @Override
                    public void onResult(int code, SuperTeamMember superTeamMember, Throwable throwable) {
                        if (isFinishing() || isDestroyed()) return;
                        if (code == 200) {
                            selfMute = superTeamMember.isMute();
                            getHandler().postDelayed(() -> {
                                fragment.getInputPanel().setMuteView(!selfMute);
                            }, 10);
                        } else {
                            Log.e("query user info error", "teanId = " + teamId + " userId = " + NimUIKit.getAccount());
                        }
                    }
                });
    }
}
