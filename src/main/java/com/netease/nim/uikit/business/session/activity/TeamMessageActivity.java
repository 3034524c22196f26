/*
 * Runs the group chat screen. It hosts a TeamMessageFragment for the message list and input panel,
 * and surrounds it with a title bar, a pinned-message bar, an announcement banner, a goods strip,
 * a group menu and the multi-select actions. onCreate reads the intent, writes the group id into
 * the shared static groupId, and wires the SDK observers, LiveEventBus channels and fragment
 * callbacks. Each onResume then loads the team, and updateTeamInfo starts the once-only goods and
 * group-info requests through IMApiManager. The group-info response sets the owner, manager and
 * assistant flags that canOption, the input panel options and several popups read later. Red dots,
 * dismissed pinned messages and collapsed goods are remembered in MMKV under keys built from the
 * user and the group id.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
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
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.fragment.OpenEnvelopeAnimFragment;
import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageSelectedHelper;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.helper.MessageFilter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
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
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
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

/**
 * Implements TrackablePage, so analytics record this screen under "IM_Session_Detail_Page" with
 * the current group id as its property.
 */
public class TeamMessageActivity extends BaseMessageActivity implements TrackablePage {
    /**
     * Values of the "type" extra that onActivityResult reads from a returned intent. Within this
     * class, only TYPE_GOODS, TYPE_BRAND and TYPE_RED_PACKAGE_OPENED are compared against it.
     */
    public static final int TYPE_GOODS = 101;
    public static final int TYPE_BRAND = 102;
    public static final int TYPE_RED_PACKAGE = 103;
    public static final int TYPE_RED_PACKAGE_OPENED = 104;
    /**
     * Request code passed to the goods chooser route. A result carrying this code is read for a
     * goods or a brand attachment.
     */
    public static final int CODE_CHOOSE_GOODS_BRAND = 200;

    /**
     * Set from the "account" extra in onCreate. The server requests, MMKV keys, pendant storage
     * and tracking properties in this class all read it.
     */
    public static String groupId = "";
    /**
     * The instance that last wrote groupId. onDestroy compares itself against it before clearing
     * the shared value.
     */
    private static TeamMessageActivity groupIdOwner;
    /**
     * Activity to bring forward when the user backs out. When it is null, the default back
     * handling is left alone.
     */
    private Class<? extends Activity> backToClass;
    private TextView tvTittle;
    private ImageView ivSetting;
    private ImageView ivClose;
    private TextView tvTime;
    private TextView tvClearTop;
    private TextView tvUnRead;
    private TextView tvCancel;
    private TextView tv_top_content;
    private RelativeLayout rl_top;
    private RelativeLayout rlTime;
    private RecyclerView rvGoods;
    private TextView tvMore;
    private ConstraintLayout ccMore;
    private ConstraintLayout ccUp; // 类似收起的功能

    /**
     * Member count of the team. It stays 2 until updateTeamInfo runs, and queryGroupInfo compares
     * it with 50 when deciding red-packet access for ordinary members.
     */
    private int teamNumberCount = 2;

    private View vDot;
    private View vDot1;
    private View topShadow;
    private ImageView ivMoreAction;

    private View invalidTeamTipView;
    private TextView invalidTeamTipText;
    private TeamMessageFragment fragment;
    private Team team;
    private RelativeLayout rlGoods;
    /**
     * Goods from the last non-empty fetch. hideTopGoods and isShowTopGoods fingerprint its first
     * two ids, and showDefaultTopMoreAction treats null or empty as no goods.
     */
    private List<GroupGoodsBean> mGoodsList;

    /**
     * Builds the intent for this screen. "account" becomes groupId, "im_sign" opens the sign-in
     * dialog on create, and "backToClass" steers onBackPressed. anchor and msg_id are added only
     * when present. Through fragment(), every extra also reaches the fragment as one of its
     * arguments.
     */
    public static void start(Context context, String contactId, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor, boolean imSign, String redId) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("backToClass", backToClass);
        intent.putExtra("im_sign", imSign);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }

        if (!TextUtils.isEmpty(redId)) {
            intent.putExtra("msg_id", redId);
        }
        intent.setClass(context, TeamMessageActivity.class);
        context.startActivity(intent);
    }

    private LinearLayout ll_announce;
    private TextView tv_announce;
    private TextView tv_announce_time;

    /**
     * Binds the views and installs their click handlers. onCreate calls it before the observers
     * and callbacks, so those find these fields already assigned.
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

        // An empty listener makes the shadow clickable, so taps on it during multi-select are
        // consumed instead of reaching the views underneath.
        topShadow.setOnClickListener(v -> {
        });
        // Leaves multi-select only while the fragment is in it. Posting false on im_multi_selected
        // reaches this screen's own observer as well as any other listener on that channel.
        tvCancel.setOnClickListener(v -> {
            if (fragment.isMultiSelectedMode()) {
                LiveEventBus.get("im_multi_selected").post(false);
                tvCancel.setVisibility(View.GONE);
                topShadow.setVisibility(View.GONE);
            }
        });
        ivClose.setOnClickListener(view -> {
            onNavigateUpClicked();
        });

        // Re-reads the team from the provider at tap time, so a user who has left the group gets a
        // toast instead of the settings page. canOption is passed along under the "canOption" key.
        ivSetting.setOnClickListener(v -> {
            Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
            if (t != null && t.isMyTeam()) {
                ARouter.getInstance().build("/app/groupSetting").withString("account", sessionId).withString("team_type", "team")
                        .withBoolean("canOption", canOption()).navigation();

            } else {
                ToastHelper.showToast(this, "您已退出该群");
            }

        });

        // Hides the banner and saves the announcement time under the per-user, per-group key.
        // Afterwards, updateTeamInfo keeps the banner hidden while the saved time equals the
        // latest announcement's time.
        ll_announce.setOnClickListener(v -> {
            ll_announce.setVisibility(View.GONE);
            UserPreferences.saveString(ImUserHelperKt.groupAnnouncetKey(sessionId, NimUIKit.getAccount()), time);
            customization.onAnnounceClick(this, team.getAnnouncement(), sessionId, "team");
        });

        // Saves the pinned message's msgTime under topMsgKey. queryGroupInfo skips any pinned
        // message whose time equals this saved value, so a closed message stays closed for this
        // user in this group.
        iv_top_close.setOnClickListener(v -> {
            MMKVHelper.getInstance().encode(topMsgKey(), msgTime);
            rl_top.setVisibility(View.GONE);
        });
        // An empty listener on the bar consumes taps, so they do not fall through to the message
        // list below it.
        rl_top.setOnClickListener(v -> {
        });
        // Asks for confirmation before topMessageCancel unpins the message for the whole group.
        tvClearTop.setOnClickListener(v -> {
            BottomConfirmDialog dialog = new BottomConfirmDialog(this, "是否移除当前置顶消息", "确认移除", "取消");
            dialog.setOnSelectedListener(() -> topMessageCancel());
            new XPopup.Builder(this).asCustom(dialog).show();
        });
        // Expands the pinned text to WRAP_CONTENT height (-2), up to 100 lines, with clickable web
        // links. The text must be set again because an auto-link mask only takes effect on the
        // next setText, not on text already shown.
        tv_top_content.setOnClickListener(v -> {
            ViewGroup.LayoutParams layoutParams = tv_top_content.getLayoutParams();
            layoutParams.height = -2;
            tv_top_content.setLayoutParams(layoutParams);
            tv_top_content.setMaxLines(100);
            tv_top_content.setAutoLinkMask(Linkify.WEB_URLS);
            tv_top_content.setLinksClickable(true);
            tv_top_content.setLinkTextColor(Color.parseColor("#4b6def"));
            tv_top_content.setMovementMethod(LinkMovementMethod.getInstance());

            tv_top_content.setText(tv_top_content.getText().toString());
            rlTime.setVisibility(View.VISIBLE);
        });
        // Collapses the pinned text. The user who pinned the message then sees the clear button,
        // and everyone else sees the close button.
        tv_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foldTopTips();
                if (isTopManager) {
                    iv_top_close.setVisibility(View.GONE);
                    tvClearTop.setVisibility(View.VISIBLE);
                } else {
                    iv_top_close.setVisibility(View.VISIBLE);
                    tvClearTop.setVisibility(View.GONE);

                }
            }
        });
        // Opens the group menu from the strip header; passing true anchors the menu at v_line1.
        ccMore.setOnClickListener(view -> {
            showMoreActionPop(true);
        });
        // Collapses the goods strip and remembers the current first two goods through
        // hideTopGoods. isShowTopGoods then keeps the strip hidden until that pair changes. The
        // menu icon takes the strip's place, and its dot is recomputed.
        ccUp.setOnClickListener(view -> {
            rlGoods.setVisibility(View.GONE);
            hideTopGoods();
            ivMoreAction.setVisibility(View.VISIBLE);
            ccMore.setVisibility(View.GONE);
            showBlackBoardUpdateInfo();
        });
        // Logs the menu-switch event, then opens the same menu anchored at v_line2.
        ivMoreAction.setOnClickListener(view -> {
            EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Switch_Click());
            showMoreActionPop(false);
        });
    }

    private ImageView iv_top_close;
    private TextView tv_fold;
    private ViewGroup animContainer;

    /**
     * Returns the pinned text to its one-line, 16dp form. Link handling is removed, and the text
     * is set again as a plain String, which drops any link spans. The time row is hidden. Finally
     * it installs a click listener that expands the text again; this replaces the listener set in
     * findViews.
     */
    private void foldTopTips() {
        tv_top_content.setAutoLinkMask(0);
        tv_top_content.setLinksClickable(false);
        tv_top_content.setMovementMethod(null);
        ViewGroup.LayoutParams layoutParams = tv_top_content.getLayoutParams();
        layoutParams.height = XPopupUtils.dp2px(this, 16);
        tv_top_content.setLayoutParams(layoutParams);
        tv_top_content.setMaxLines(1);
        tv_top_content.setText(tv_top_content.getText().toString());
        rlTime.setVisibility(View.GONE);
        tv_top_content.setOnClickListener(v -> {
            ViewGroup.LayoutParams inlllayoutParams = tv_top_content.getLayoutParams();
            layoutParams.height = -2;
            tv_top_content.setLayoutParams(inlllayoutParams);
            tv_top_content.setMaxLines(100);
            tv_top_content.setAutoLinkMask(Linkify.WEB_URLS);
            tv_top_content.setLinksClickable(true);
            tv_top_content.setLinkTextColor(Color.parseColor("#4b6def"));
            tv_top_content.setMovementMethod(LinkMovementMethod.getInstance());

            tv_top_content.setText(tv_top_content.getText().toString());
            rlTime.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Time of the latest announcement, held as a decimal string. updateTeamInfo sets it, and the
     * banner click saves it as the "seen" marker.
     */
    private String time = "";


    /**
     * Ignores updates until a team has been loaded. After that, it swaps in the first updated Team
     * that has this group's id and reapplies it through updateTeamInfo.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }

            for (Team team : teams) {
                if (team.getId().equals(TeamMessageActivity.this.team.getId())) {
                    TeamMessageActivity.this.team = team;
                    updateTeamInfo(TeamMessageActivity.this.team);
                    break;
                }
            }
        }

        // Passes the removed team to updateTeamInfo. If that Team reports isMyTeam as false,
        // updateTeamInfo shows the invalid tip and finishes the screen.
        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }
            if (TeamMessageActivity.this.team == null) {
                return;
            }
            if (team.getId().equals(TeamMessageActivity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    /**
     * True when the last group-info response made the user owner, manager or assistant. All three
     * flags start false, so this is false until that response arrives.
     */
    public Boolean canOption() {
        return isOwner || isManager || isAssiant;
    }

    public TeamMessageFragment getFragment() {
        return fragment;
    }

    /**
     * Any member change refreshes the message list. The mute state is recomputed only when the
     * changed list contains the current account.
     */
    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            Log.e("message refresh ", "refresh team number change!!!");
            fragment.refreshMessageList();
            for (TeamMember member : members) {
                if (member.getAccount().equals(com.netease.nim.uikit.api.NimUIKit.getAccount())) {
                    updateMuteView();
                }
            }
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            Log.d("", "");
        }
    };

    /**
     * Every contact or blacklist change refreshes the message list, no matter which accounts it
     * names.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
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
    /**
     * The field is final and null, so the check in onCreate always passes and this screen
     * registers with the default EventBus on every create. onDestroy unregisters it.
     */
    private final EventBus eventBus = null;
    private boolean imSign;
    /**
     * Once-per-instance flags for fetchGoodsItem and queryGroupInfo. Each flag is set true when
     * its request starts.
     */
    private Boolean goodFetched = false;
    private Boolean groupInfoQueried = false;
    /**
     * Role flags filled by queryGroupInfo, found by matching the current IM account id against the
     * response.
     */
    private Boolean isOwner = false;
    private Boolean isManager = false;
    private Boolean isAssiant = false;
    private UserInfo mInfo;
    /**
     * Time string of the pinned message on screen. The close button saves it as that message's
     * identity.
     */
    private String msgTime = "";

    /**
     * True when the current user pinned the shown message. When the text is folded, it decides
     * between the clear button and the close button.
     */
    private boolean isTopManager = false;
    /**
     * Written only by updateMuteView. It becomes false only for a Normal member in a team whose
     * mute mode is MuteNormal.
     */
    private boolean sendMsgEnable = true;
    /**
     * Latest blackboard id from the server. An empty value means there is no blackboard and no
     * dot.
     */
    private String lastBlackBoardId = "";
    /**
     * Comma-terminated option list built by queryGroupInfo. updateMuteView posts it again whenever
     * the mute state is recomputed.
     */
    private String moreOptionStr = "";
    /**
     * Personal server-side mute of the current member, stored by getSelfMuteInfo.
     */
    private boolean selfMute = false;
    /**
     * Kept in step with the user API by the observer in initMyObserver, and read by other classes
     * through getmGrouthValue.
     */
    private int mGrouthValue = 0;

    public int getmGrouthValue() {
        return mGrouthValue;
    }

    /**
     * Sets up the screen in a fixed order: base setup, EventBus, system bars, groupId for the
     * shared helpers, views, observers, fragment callbacks, then the mute and unread queries. The
     * callbacks below dereference fragment, so it must already be assigned through fragment() when
     * super.onCreate returns. A redirect after process death skips everything after super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRedirectedAfterProcessDeath()) {
            return;
        }
        if (eventBus == null) {
            EventBus.getDefault().register(this);
        }

        imSign = getIntent().getBooleanExtra("im_sign", false);
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white_ff_2_black_12).keyboardEnable(true).statusBarDarkFont(!AppConfigKt.isDarkMode()).init();
        MessageSelectedHelper.INSTANCE.clearWhenStart();
        // groupId is static and shared by all instances. It falls back to "" without an account
        // extra, and onDestroy of the screen that last set it resets it to "".
        groupId = getIntent().getStringExtra("account") == null ? "" : getIntent().getStringExtra("account");
        TeamInfoHelper.getInstance().setGroupId(groupId);
        groupIdOwner = this;
        // The cast accepts null, so a missing extra simply leaves backToClass null.
        Class bt = (Class) getIntent().getSerializableExtra("backToClass");
        this.backToClass = bt;
        findViews();
        registerTeamUpdateObserver(true);
        initMyObserver();
        StickerManager.getInstance().refreshData();
        // Opens the sign-in dialog only when the screen was started with im_sign set to true.
        if (imSign) {
            GroupSignDialog dialog = new GroupSignDialog(this, groupId);
            new XPopup.Builder(this).asCustom(dialog).show();
        }
        TeamInfoHelper.getInstance().loadUnlikeList(groupId);
        MessageFilter.getInstance().setGroupId(groupId);
        pendantList();
        // Handlers for the multi-select toolbar. Each one rejects a null or empty selection with a
        // toast before acting.
        fragment.setMultiSelectedOptionListener(new MessageFragment.MultiSelectedOptionListener() {
            @Override
            public void onForwardSelectedClick(List<IMMessage> msgArray) {
                if (msgArray == null || msgArray.isEmpty()) {
                    Toaster.show("当前选中0条");
                    return;
                }
                LogUtils.e("SuperTeamMessageActivity", "onForwardSelectedClick: " + msgArray.size());
                ShareUtilsKt.shareMessages(msgArray);
            }

            @Override
            public void onDeleteSelectedClick(List<IMMessage> msgArray) {
                if (msgArray == null || msgArray.isEmpty()) {
                    Toaster.show("当前选中0条");
                    return;
                }
                // Deletes the selected items, then leaves multi-select the same way the cancel
                // button does.
                fragment.getMessageListPanel().deleteItems(msgArray, true, false);
                tvCancel.setVisibility(View.GONE);
                topShadow.setVisibility(View.GONE);
                LiveEventBus.get("im_multi_selected").post(false);
            }

            @Override
            public void onNicePieceSelectedClick(List<IMMessage> msgArray) {
                if (msgArray == null || msgArray.isEmpty()) {
                    Toaster.show("当前选中0条");
                    return;
                }
                // A single message that is neither text nor image cancels the whole request,
                // because setNicePiece can only describe those two types.
                for (IMMessage msg : msgArray) {
                    if (msg.getMsgType() != MsgTypeEnum.text && msg.getMsgType() != MsgTypeEnum.image) {
                        ToastHelper.showToast(TeamMessageActivity.this, "仅支持文字、图片类型设为精华");
                        return;
                    }
                }
                setNicePiece(msgArray);
            }

            @Override
            public void onRewardSelectedClick(List<IMMessage> msgArray) {
                if (msgArray == null || msgArray.isEmpty()) {
                    Toaster.show("当前选中0条");
                    return;
                }
                // The selection size goes to the score picker, and the messages themselves are
                // carried through to reward.
                queryPriseConfig(msgArray.size(), msgArray);
            }
        });
        // Server mute is queried once per create. updateMuteView consults its result each time
        // team or member data changes.
        getSelfMuteInfo(groupId);
        updateUnReadCount();
        // The poll, chain and goods picks from the input panel all go through
        // queryActiveGoingByType. The type strings given here must match the branches in that
        // method.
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
     * Registers LiveEventBus observers bound to this screen's lifecycle, so they stop when the
     * screen is destroyed. Channels are matched by name with posters elsewhere, and most handlers
     * ignore payloads of an unexpected type.
     */
    private void initMyObserver() {
        LiveEventBus.get("key_anim_add", ChatEventConstants.ChatEventWrapper.class).observe(this, wrapper -> {
            animAdd(wrapper.type, wrapper.runnable);
        });
        LiveEventBus.get("key_anim_complete", Integer.class).observe(this, type -> {
            animRemove(type);
        });
        // Pinned-message notices arrive as a string map, and only notices for this group apply; a
        // missing key reads as "". Every matching notice updates msgTime and folds the text. Then
        // subType "1" shows the message, "3" hides the bar, and "2" or any other value does
        // nothing more.
        LiveEventBus.get("tipMsg").observe(this, o -> {
            Log.e("llllllllllllll", "recive msg " + o.toString());

            if (o instanceof Map) {
                try {
                    Map<String, String> map = (Map<String, String>) o;
                    String msgGroupId = map.get("groupId") == null ? "" : map.get("groupId");
                    if (msgGroupId.equals(groupId)) {
                        String subType = map.get("subType") == null ? "" : map.get("subType");
                        String msgContent = map.get("msgContent") == null ? "" : map.get("msgContent");
                        String msgTime = map.get("msgTime") == null ? "" : map.get("msgTime");
                        String userId = map.get("msgUserId") == null ? "" : map.get("msgUserId");
                        String currentUserId = UserManager.INSTANCE.getUserId();
                        // A null user id becomes "-1", so a notice with an empty msgUserId never
                        // marks this user as the one who pinned it.
                        currentUserId = currentUserId == null ? "-1" : com.melrovan.commonlib.UserManager.INSTANCE.getUserId();
                        TeamMessageActivity.this.msgTime = msgTime;
                        foldTopTips();
                        if (subType.equals("1")) {

                            isTopManager = userId.equals(currentUserId);
                            if (isTopManager) {
                                tvClearTop.setVisibility(View.VISIBLE);
                                iv_top_close.setVisibility(View.GONE);
                            } else {
                                tvClearTop.setVisibility(View.GONE);
                                iv_top_close.setVisibility(View.VISIBLE);
                            }
                            rl_top.setVisibility(View.VISIBLE);
                            tv_top_content.setText(msgContent);
                            tvTime.setText(msgTime);
                        } else if (subType.equals("2")) {

                        } else if (subType.equals("3")) {
                            rl_top.setVisibility(View.GONE);
                        }

                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });
        // A Pair of message text and a second string asks to pin a message. The user confirms
        // first, and toTopMessage then sends both values.
        LiveEventBus.get("topMessage").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof Pair) {
                    Pair<String, String> pair = (Pair<String, String>) o;
                    BottomConfirmDialog dialog = new BottomConfirmDialog(TeamMessageActivity.this, "此消息将在本群内置顶，所有群成员将会收到通知", "确认置顶", "取消");
                    dialog.setOnSelectedListener(() -> toTopMessage(pair));
                    new XPopup.Builder(TeamMessageActivity.this).asCustom(dialog).show();
                }
            }
        });
        // Passing false makes fetchGoodsItem run again even after the first fetch, refreshing
        // purchase counts on the strip.
        LiveEventBus.get("update_inner_buy_count").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                fetchGoodsItem(false);
            }
        });
        // In-group purchase events send a purchase card into this group through sendGoodsBuy.
        LiveEventBus.get("goodsBuyInGroup").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof MessageEvent) {
                    MessageEvent messageEvent = (MessageEvent) o;
                    sendGoodsBuy(messageEvent.getAttachment());
                }
            }
        });
        // true enters multi-select: the cancel button and the shadow appear, and the selection
        // helper's dirty flag is reset. false hides both.
        LiveEventBus.get("im_multi_selected").observe(this, o -> {
            if (o instanceof Boolean) {
                if ((Boolean) o) {
                    tvCancel.setVisibility(View.VISIBLE);
                    topShadow.setVisibility(View.VISIBLE);
                    MessageSelectedHelper.INSTANCE.setDirty(false);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    topShadow.setVisibility(View.GONE);
                }
            }
        });
        // Recomputes the unread badge whenever the main unread count changes.
        EventExtKt.stringObserve(this, "msg_update_main_unread_from_nim", o -> {
            updateUnReadCount();
            return null;
        });
        // Reloads pendants only when the refreshed group is the one shown here.
        LiveEventBus.get("im_group_pendant_refresh").observe(this, o -> {
            if (o instanceof String) {
                String account = (String) o;
                if (account.equals(groupId)) {
                    pendantList();
                }
            }
        });
        // Goods attachments posted from elsewhere are sent into this group the same way as goods
        // picked in the chooser.
        LiveEventBus.get("send_goods_to_group").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof GoodsAttachment) {
                    sendMsgGoods((GoodsAttachment) o);
                }
            }
        });
        // Keeps mGrouthValue equal to the latest accumulated integral reported for the user.
        UserProviderKt.getUserApi().observeUpdate(this, userInfo -> mGrouthValue = userInfo.getUserIntegralAccumulate());

    }

    /// 刷新消息未读数
    private void updateUnReadCount() {
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount(true);
        // The badge is capped at two digits: 42 shows "42", 150 shows "99+", and 0 hides the
        // badge.
        if (count > 0) {
            tvUnRead.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvUnRead.setText("99+");
            } else {
                tvUnRead.setText(count + "");
            }
        } else {
            tvUnRead.setVisibility(View.GONE);
        }
    }

    /**
     * A redirect after process death skips the cleanup below, matching the skipped setup in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRedirectedAfterProcessDeath()) {
            return;
        }
        EventBus.getDefault().unregister(this);
        // Pendants are cleared under the old groupId before it is reset, unless a newer screen
        // has set groupId since.
        if (groupIdOwner == this) {
            PendantManager.getInstance().clearWithId(groupId);
            groupId = "";
            TeamInfoHelper.getInstance().setGroupId("");
            groupIdOwner = null;
        }

        MessageFilter.getInstance().clearData();
        // Unregisters the three observers that onCreate registered.
        registerTeamUpdateObserver(false);
        MessageSelectedHelper.INSTANCE.clear();
    }

    /**
     * Reloads the team every time the screen comes back, then tells the SDK this group is the
     * session being viewed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRedirectedAfterProcessDeath()) {
            return;
        }
        requestTeamInfo();
        NIMClient.getService(MsgService.class).setChattingAccount(groupId, SessionTypeEnum.Team);

    }

    /**
     * Clears the viewed session before super.onPause, so no session counts as open while paused.
     * onResume sets this group again.
     */
    @Override
    protected void onPause() {
        if (isRedirectedAfterProcessDeath()) {
            super.onPause();
            return;
        }
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }

    /**
     * Uses the provider's cached Team first and fetches from the server only when the cache
     * misses. A failed or empty fetch ends the screen through onRequestTeamInfoFailed.
     */
    private void requestTeamInfo() {
        // 請求群基本信息
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(this, "获取群组信息失败!");
        finish();
    }

    private String announceId = "";

    /**
     * Applies a Team to the screen; it is reached from onResume, team updates and team removal,
     * and null is ignored. It updates the member count, mute view, title and invalid-team tip,
     * starts the guarded requests, and passes the team to the fragment. It then shows the newest
     * announcement if the user has not seen it and it is under seven days old. The early returns
     * in the announcement part also skip initClick.
     */
    private void updateTeamInfo(final Team team) {
        if (team == null) {
            return;
        }
        this.team = team;
        this.teamNumberCount = this.team.getMemberCount();
        Log.e("TeamMessageActivity", "account = " + com.netease.nim.uikit.api.NimUIKit.getAccount());
        mInfo = com.netease.nim.uikit.api.NimUIKit.getUserInfoProvider().getUserInfo(com.netease.nim.uikit.api.NimUIKit.getAccount());
        updateMuteView();
        // goodFetched and groupInfoQueried guard these two calls. updateTeamInfo runs on every
        // onResume and every team update, but each request is made only once per activity
        // instance, unless the group info request fails. The "update_inner_buy_count" event is the only thing that fetches goods again,
        // by passing false.
        fetchGoodsItem(goodFetched);
        queryGroupInfo(groupInfoQueried);
        queryActiveGoing(groupId);
        TeamInfoHelper.getInstance().loadRemarks(groupId);

        fragment.setTeam(this.team);

        // Example title: a team named Study with 12 members shows "Study(12人)".
        String titleString = this.team == null ? sessionId : this.team.getName() + "(" + this.team.getMemberCount() + "人" + ")";
        tvTittle.setText(titleString);
        invalidTeamTipText.setText(this.team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        invalidTeamTipView.setVisibility(this.team.isMyTeam() ? View.GONE : View.VISIBLE);
        // Leaving is not immediate: finish is requested, and the rest of this method still runs.
        if (!team.isMyTeam()) {
            ToastHelper.showToast(this, R.string.team_invalid_tip);
            finish();
        }
        // 群公告非空时显示最新一条公告
        String teamId = team.getAnnouncement();
        if (!TextUtils.isEmpty(teamId)) {
            Announcement announcement;
            announcement = AnnouncementHelper.getLastAnnouncement(sessionId, teamId);
            if (announcement == null || TextUtils.isEmpty(announcement.getContent())) {
                return;
            }
            announceId = announcement.getId();
            time = announcement.getTime() + "";
            if (TextUtils.isEmpty(time)) {
                return;
            }
            // Announcement time is in seconds, so 1000 becomes 1,000,000 ms. If parsing fails, l
            // stays 0, which makes the age check below exceed its limit and keeps the banner
            // hidden.
            long l = 0l;
            try {
                l = Long.parseLong(time) * 1000l;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (time.equals(UserPreferences.getString(ImUserHelperKt.groupAnnouncetKey(sessionId, com.netease.nim.uikit.api.NimUIKit.getAccount()), ""))) {
                ll_announce.setVisibility(View.GONE);
            } else {
                // Seven days is 604,800,000 ms. That fits in an int, so the product does not
                // overflow.
                if (System.currentTimeMillis() - l > 7 * 24 * 3600 * 1000) {
                    ll_announce.setVisibility(View.GONE);
                } else {
                    ll_announce.setVisibility(View.VISIBLE);
                }
            }
            tv_announce.setText(announcement.getContent());
            // The subtitle reads "<time> <name>发布". When the provider returns no user info, it
            // falls back to the creator's account.
            String announceTime = CommonUtil.getTimeForDateTime(announcement.getTime());
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(announcement.getCreator());
            String userName = userInfo != null ? userInfo.getName() : announcement.getCreator();
            tv_announce_time.setText(announceTime + " " + userName + "发布");
        }
        initClick();
    }


    /**
     * Works out whether the user may send from the member type and the team mute mode, then
     * refreshes the input panel. Only a Normal member in a MuteNormal team is blocked; an owner in
     * the same team can still send.
     */
    private void updateMuteView() {
        TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(sessionId,
                NimUIKit.getAccount());
        if (teamMember == null || team == null) {
            return;
        }
        TeamMemberType type = teamMember.getType();
        TeamAllMuteModeEnum muteMode = team.getMuteMode();
        // The panel update waits 100 ms and checks selfMute when it runs, so a personal mute found
        // by getSelfMuteInfo is not overwritten.
        getHandler().postDelayed(() -> {
            if (selfMute) {
                return;
            }
            fragment.getInputPanel().setMuteView(type != TeamMemberType.Normal || muteMode != TeamAllMuteModeEnum.MuteNormal);
        }, 100);
        setSendMsgEnable(type == TeamMemberType.Normal && muteMode == TeamAllMuteModeEnum.MuteNormal ? false : true);
        // Until queryGroupInfo has built moreOptionStr, there is nothing to post again, and the
        // goods chooser callback below is not installed either.
        if (TextUtils.isEmpty(moreOptionStr)) {
            return;
        }
        if (getSendMsgEnable()) {
            LiveEventBus.get("updateInputPanel").post(moreOptionStr);
        } else {
            // A blocked user keeps only the sign-in option when the stored list contains it;
            // otherwise the panel receives a bare ",".
            LiveEventBus.get("updateInputPanel").post(moreOptionStr.contains("imSign,") ? "imSign," : ",");
        }
        fragment.getInputPanel().setChooseGoodsCallBack(new InputPanel.ChooseGoodsCallBack() {
            @Override
            public void onChooseGoods() {
                ARouter.getInstance().build("/app/chooseGoods").navigation(TeamMessageActivity.this, CODE_CHOOSE_GOODS_BRAND);
            }
        });
    }

    /**
     * Ignores non-OK results. The goods chooser answers with CODE_CHOOSE_GOODS_BRAND and a type of
     * TYPE_GOODS or TYPE_BRAND. For any other request code, a type of TYPE_RED_PACKAGE_OPENED
     * marks the returned message, saves its status through the SDK and refreshes the list. A
     * missing type reads as -1 and matches nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        int type = data.getIntExtra("type", -1);
        if (requestCode == CODE_CHOOSE_GOODS_BRAND) {
            if (type == TYPE_GOODS) {
                GoodsAttachment attachment = (GoodsAttachment) data.getSerializableExtra("data_goods");
                if (attachment != null) {
                    sendMsgGoods(attachment);
                }
            } else if (type == TYPE_BRAND) {
                Brand2Attachment brandAttachment = (Brand2Attachment) data.getSerializableExtra("data_brand");
                if (brandAttachment != null) {
                    sendMsgBrand(brandAttachment);
                }
            }
        } else if (type == TYPE_RED_PACKAGE_OPENED) {
            IMMessage message = (IMMessage) data.getSerializableExtra("data");
            if (message != null) {
                // The cast expects the returned message to carry a RedPackageAttachment; the user
                // tag "1" is what gets saved with its status.
                RedPackageAttachment redPackageAttachment = (RedPackageAttachment) message.getAttachment();
                redPackageAttachment.setUserTag("1");
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                fragment.refreshMessageList();
            }
        }
    }

    /**
     * Builds a team custom message whose digest text comes from DefaultRecentCustomization for the
     * attachment's type, and hands it to the fragment to send.
     */
    private void sendMsgGoods(CustomAttachment attachment) {
        String content = DefaultRecentCustomization.getCustomMsgDigest(attachment.getType());
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, content, attachment);
        fragment.sendMessage(message);
    }

    /**
     * Same path as sendMsgGoods, used for brand attachments returned by the chooser.
     */
    private void sendMsgBrand(CustomAttachment attachment) {
        String content = DefaultRecentCustomization.getCustomMsgDigest(attachment.getType());
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, content, attachment);
        fragment.sendMessage(message);
    }

    /**
     * Uses a fixed digest and adds the team push settings from TeamHelper before sending, unlike
     * the goods and brand paths.
     */
    private void sendGoodsBuy(CustomAttachment attachment) {
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, "发来一个群内购商品", attachment);
        TeamHelper.appendPushConfig(message);
        fragment.sendMessage(message);
    }

    /**
     * Member count as of the last updateTeamInfo, or 2 before the first one.
     */
    public int getTeamNumberCount() {
        return teamNumberCount;
    }

    /**
     * Registers the same three observer fields, or unregisters them when given false. onCreate and
     * onDestroy therefore have to pass true and false in pairs.
     */
    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    /**
     * Creates the fragment from all intent extras plus the session type Team, and stores it in the
     * fragment field the rest of this class relies on. getExtras is non-null when the screen is
     * launched through start(), which always puts extras.
     */
    @Override
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        fragment = new TeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_team_message_activity;
    }

    @Override
    protected void initToolBar() {
    }


    /**
     * Runs the default back handling first. Then, when backToClass is set, it brings that activity
     * forward, clearing the activities above it and reusing an instance already at the top.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (backToClass != null) {
            Intent intent = new Intent();
            intent.setClass(TeamMessageActivity.this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TeamMessageActivity.this.startActivity(intent);
            finish();
        }
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during multi-select leaves the mode and is consumed, so the screen stays open.
        if (KeyEvent.KEYCODE_BACK == keyCode && fragment.isMultiSelectedMode()) {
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
    public PageDescriptor getTrackingPage() {
        return PageCatalog.INSTANCE.get("IM_Session_Detail_Page", "TeamMessageActivity");
    }

    /**
     * Reads the static groupId at call time, not the value it had at create.
     */
    @Override
    public Map<String, Object> trackingProperties() {
        return Collections.singletonMap("id", groupId);
    }

    /**
     * Installs an empty item click listener on the message list. It runs at the end of each
     * updateTeamInfo call that gets that far.
     */
    private void initClick() {
        fragment.getMessageListPanel().setMyOnItemClickListener((view, baseAdapter, position) -> {
        });
    }

    /**
     * Per-user, per-group key for the dismissed pinned message: user id "u1" and group "g9" give
     * "u1g9".
     */
    private String topMsgKey() {
        return UserManager.INSTANCE.getUserId() + groupId;
    }

    public void setSendMsgEnable(boolean b) {
        sendMsgEnable = b;
    }

    public boolean getSendMsgEnable() {
        return sendMsgEnable;
    }

    /**
     * Loads the first page of up to 10 goods for this group. A true argument skips the call; false
     * marks goods as fetched and sends the request. Errors leave the strip as it was.
     */
    private void fetchGoodsItem(Boolean sent) {
        if (sent) {
            return;
        } else {
            goodFetched = true;
        }
        List<Integer> stateList = new ArrayList<>();
        stateList.add(2);
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("groupId", groupId);
        requestBody.put("pageSize", 10);
        requestBody.put("currentPage", 1);
        IMApiManager manager = IMApiManager.getInstance(this);
        if (manager != null) {
            manager.fetchChatGoods(requestBody, new io.reactivex.Observer<List<GroupGoodsBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<GroupGoodsBean> groupGoodsBeans) {
                    // No goods hides both the strip and its header button.
                    if (groupGoodsBeans == null || groupGoodsBeans.size() == 0) {
                        rlGoods.setVisibility(View.GONE);
                        ccMore.setVisibility(View.GONE);
                    } else {
                        mGoodsList = groupGoodsBeans;
                        rlGoods.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(TeamMessageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rvGoods.setLayoutManager(manager);
                        ChatGoodsAdapter adapter = new ChatGoodsAdapter(R.layout.item_goods_item_chat, mGoodsList);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                LogUtils.i("sssssssssss");
                                GroupGoodsBean groupGoodsBean = groupGoodsBeans.get(i);
                                // Uses the list from this response. Activity type "GROUP" opens
                                // the raffle detail through the app service; any other type opens
                                // the in-group goods page with groupId and the package id.
                                if ("GROUP".equals(groupGoodsBean.getActivityType())) {
                                    AppServiceProviderKt.getAppService().activeDetail(groupGoodsBean.getActivityPackageId(), "groupRaffle");
                                } else {
                                    ARouter.getInstance()
                                            .build("/app/GoodsDetailInGroupActivity")
                                            .withString("groupId", groupId)
                                            .withString("activityPackageId", groupGoodsBean.getActivityPackageId())
                                            .navigation();
                                }
                            }
                        });
                        rvGoods.setAdapter(adapter);
                        // Shows the strip unless the user collapsed it for this same first pair of
                        // goods. The strip header and the menu icon are always shown in turn,
                        // never together.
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
                    // The dots and the fallback are refreshed after either branch, so the menu
                    // icon is visible when there are no goods.
                    showBlackBoardUpdateInfo();
                    showDefaultTopMoreAction();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * Saves a fingerprint of the first one or two goods. Ids "A" and "B" are joined as "A_B", and
     * that String's hashCode is stored as text under phone + "top_goods_" + groupId. Goods after
     * the second do not affect it.
     */
    private void hideTopGoods() {
        if (mGoodsList == null || mGoodsList.size() == 0) {
            return;
        }

        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(mGoodsList.get(0).getActivityPackageId());

        if (mGoodsList.size() > 1) {
            GroupGoodsBean bean = mGoodsList.get(1);
            idBuilder.append("_").append(bean.getActivityPackageId());
        }
        MMKVHelper.getInstance().encode(UserProviderKt.getUserApi().phone() + "top_goods_" + groupId, idBuilder.toString().hashCode() + "");
    }

    /**
     * Fallback for an empty goods list: hides the strip and its header, and shows the menu icon
     * without its dot.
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
     * Puts the new-blackboard dot on whichever menu entry is visible: vDot on the strip header,
     * vDot1 on the menu icon. A dot appears when the server's lastBlackBoardId differs from the id
     * saved when the user last opened the blackboard from the menu. With no id, each visible entry
     * loses its dot.
     */
    private void showBlackBoardUpdateInfo() {
        if (lastBlackBoardId == null || lastBlackBoardId.isEmpty()) {
            if (ivMoreAction.getVisibility() == View.VISIBLE) {
                vDot1.setVisibility(View.GONE);
            }
            if (ccMore.getVisibility() == View.VISIBLE) {
                vDot.setVisibility(View.GONE);
            }
            return;
        }
        String localBlackBoardId = MMKVHelper.getInstance().decodeString(UserProviderKt.getUserApi().phone() + "black_boardId_" + groupId);
        if (!lastBlackBoardId.equals(localBlackBoardId)) {
            if (ivMoreAction.getVisibility() == View.VISIBLE) {
                vDot1.setVisibility(View.VISIBLE);
                vDot.setVisibility(View.GONE);
            }
            if (ccMore.getVisibility() == View.VISIBLE) {
                vDot.setVisibility(View.VISIBLE);
                vDot1.setVisibility(View.GONE);
            }
        } else {
            if (ivMoreAction.getVisibility() == View.VISIBLE) {
                vDot1.setVisibility(View.GONE);
            }
            if (ccMore.getVisibility() == View.VISIBLE) {
                vDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true unless the stored fingerprint equals the hash of the current first one or two
     * ids, computed the same way as in hideTopGoods. With no goods it returns false.
     */
    private boolean isShowTopGoods() {
        if (mGoodsList == null || mGoodsList.size() == 0) {
            return false;
        }
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(mGoodsList.get(0).getActivityPackageId());
        if (mGoodsList.size() > 1) {
            GroupGoodsBean bean = mGoodsList.get(1);
            idBuilder.append("_").append(bean.getActivityPackageId());
        }
        String packageIds = MMKVHelper.getInstance().decodeString(UserProviderKt.getUserApi().phone() + "top_goods_" + groupId);
        return !packageIds.equals(idBuilder.toString().hashCode() + "");
    }

    /**
     * Posts groupId and the user id as text/plain multipart parts, then applies the response: role
     * flags, blackboard id, input panel options and the pinned message. A true argument skips the
     * call. The flag is set before the request and cleared again on error.
     */
    private void queryGroupInfo(Boolean queried) {
        if (queried) {
            return;
        } else {
            groupInfoQueried = true;
        }

        Map<String, RequestBody> requestBody = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), groupId);
        requestBody.put("groupId", body);
        String userId = UserProviderKt.getUserApi().usrId();
        Log.e("TeamMessageActivity", "userId = " + userId);
        RequestBody body1 = RequestBody.create(MediaType.parse("text/plain"), userId);
        requestBody.put("userId", body1);
        IMApiManager manager = IMApiManager.getInstance(this);
        if (manager != null) {
            manager.queryGroupInfo(requestBody, new io.reactivex.Observer<GroupInfoBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GroupInfoBean groupInfoBean) {
                    // Roles are matched against the IM account id, with null read as "". Manager
                    // and assistant are reset first, so a repeated response cannot leave old roles
                    // set.
                    String accId = UserManager.INSTANCE.getImAccountId() == null ? "" : UserManager.INSTANCE.getImAccountId();
                    isManager = false;
                    isAssiant = false;
                    lastBlackBoardId = groupInfoBean.getBlackboardReportId();
                    showBlackBoardUpdateInfo();
                    isOwner = groupInfoBean.getOwnerAccountId().equals(accId);
                    Boolean buyIn = groupInfoBean.isInternalPurchase() == 1;
                    Boolean isSign = groupInfoBean.isSignIn() == 1;
                    List<String> adminId = groupInfoBean.getAdminIdList();
                    List<String> assistantId = groupInfoBean.getAssistantIdList();
                    if (adminId != null && adminId.size() > 0) {
                        for (String s : adminId) {
                            if (s.equals(accId)) {
                                isManager = true;
                                break;
                            }
                        }
                    }
                    if (assistantId != null && assistantId.size() > 0) {
                        for (String s : assistantId) {
                            if (s.equals(accId)) {
                                isAssiant = true;
                                break;
                            }
                        }
                    }
                    if (fragment.getAitManager() != null) {
                        fragment.getAitManager().setCanOption(canOption());
                    }
                    Boolean isPublic = groupInfoBean.getCategory().equals("1");
                    // Builds the option list as a comma-terminated string for the input panel. For
                    // example, an owner in a group with in-group purchase and sign-in gets
                    // "gallery,video,userCard,redPackage,innerPurchase,poll,jielong,sendGoods,imSign,raffle,jielong,".
                    StringBuilder temMoreSb = new StringBuilder("gallery,video,userCard,");
                    if (isOwner || isManager || isAssiant) {
                        LiveEventBus.get("hasTopOption").post(true);
                        fragment.setIsManagerOwnerAssiant(true);
                        temMoreSb.append("redPackage,");
                        if (buyIn) {
                            temMoreSb.append("innerPurchase,");
                        }
                        temMoreSb.append("poll,jielong,sendGoods,");
                    } else {
                        fragment.setIsManagerOwnerAssiant(false);
                        // Ordinary members get red packets only in groups of more than 50 members
                        // and only with a growth value of at least 500. A group of exactly 50 does
                        // not qualify.
                        if (teamNumberCount > 50) {
                            int grade = UserProviderKt.getUserApi().userGrouthValue();
                            if (grade >= 500) {
                                temMoreSb.append("redPackage,");
                            }
                        }
                    }
                    if (isSign) {
                        temMoreSb.append("imSign,");
                    }
                    temMoreSb.append("raffle,jielong,");
                    moreOptionStr = temMoreSb.toString();
                    // A user who can send and is not personally muted gets the full list.
                    // Otherwise the panel keeps only the sign-in option, or a bare "," when
                    // sign-in is off.
                    if (sendMsgEnable && !selfMute) {
                        LiveEventBus.get("updateInputPanel").post(temMoreSb.toString());
                    } else {
                        if (groupInfoBean.isSignIn() == 1) {
                            LiveEventBus.get("updateInputPanel").post("imSign,");
                        } else {
                            LiveEventBus.get("updateInputPanel").post(",");
                        }
                    }
                    // The response may also carry a pinned message. It is skipped when empty, or
                    // when its time equals the one this user closed under topMsgKey. Otherwise the
                    // bar is shown folded with that time, and the clear or close button depends on
                    // who pinned it.
                    String announceMsg = groupInfoBean.getMsg();
                    if (announceMsg == null || announceMsg.isEmpty()) {
                        return;
                    }
                    String lastId = groupInfoBean.getMsgTime();
                    if (lastId != null) {
                        String localId = MMKVHelper.getInstance().decodeString(topMsgKey());
                        if (localId.equals(lastId)) {
                            return;
                        }
                    }
                    if (announceMsg != null && lastId != null) {
                        msgTime = lastId;
                        foldTopTips();
                        rl_top.setVisibility(View.VISIBLE);
                        tv_top_content.setText(announceMsg);
                        if (lastId != null) {
                            tvTime.setText(lastId);
                        }
                        String userId = groupInfoBean.getMsgUserId();
                        if (userId != null && !userId.isEmpty()) {
                            if (userId.equals(com.melrovan.commonlib.UserManager.INSTANCE.getUserId())) {
                                isTopManager = true;
                                iv_top_close.setVisibility(View.GONE);
                                tvClearTop.setVisibility(View.VISIBLE);
                            } else {
                                isTopManager = false;
                                iv_top_close.setVisibility(View.VISIBLE);
                                tvClearTop.setVisibility(View.GONE);
                            }

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    groupInfoQueried = false;
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    /**
     * Tells the input panel which activities are running. The Triple holds, in order, whether the
     * vote, chain and limited-buy lists are non-empty. The message list is then scrolled to the
     * bottom for its first load.
     */
    private void queryActiveGoing(String groupId) {
        IMApiManager manager = IMApiManager.getInstance(this);
        if (manager != null) {
            manager.fetchGroupActives(groupId, new BaseObserver<GroupActives>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GroupActives groupActives) {
                    if (groupActives == null) {
                        return;
                    }
                    boolean vote = groupActives.getVoteAppVOList() != null && !groupActives.getVoteAppVOList().isEmpty();
                    boolean jieLong = groupActives.getPickDragonAppVOList() != null && !groupActives.getPickDragonAppVOList().isEmpty();
                    boolean limitBuy = groupActives.getActivityHintSubVOList() != null && !groupActives.getActivityHintSubVOList().isEmpty();
                    Triple<Boolean, Boolean, Boolean> activeGoing = new Triple<>(vote, jieLong, limitBuy);
                    getFragment().getInputPanel().setActiveGogoing(activeGoing);
                    getFragment().getMessageListPanel().firstLoadScrollToBottom();
                }

                @Override
                public void onErrorMsg(String msg) {

                    Log.e("TeamMessageActivity", "queryActiveGoing error: " + msg);
                }

                @Override
                public void onComplete() {
                }
            });

        }
    }

    /**
     * Fetches one poll for the current account and shows it in PollPop along with canOption. A
     * null response, or one arriving after the screen has closed, shows nothing.
     */
    private void fetchPollDetail(String id) {
        Map<String, String> request = new HashMap<>();
        request.put("id", id);
        request.put("accountId", NimUIKit.getAccount());
        IMApiManager manager = IMApiManager.getInstance(this);
        if (manager != null) {
            manager.fetchGroupPollDetail2(request, new io.reactivex.Observer<PollDescBean2>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(PollDescBean2 pollDescBean) {
                    if (TeamMessageActivity.this.isFinishing() || TeamMessageActivity.this.isDestroyed() ||
                            pollDescBean == null) {
                        return;
                    }
                    PollPop pollPop = new PollPop(TeamMessageActivity.this, canOption(),pollDescBean);
                    new XPopup.Builder(TeamMessageActivity.this)
                            .asCustom(pollPop)
                            .show();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });

        }
    }

    /**
     * Fetches the running activities again and opens the one the user picked from the input panel.
     * For each type, a null list does nothing, and an empty list or one with two or more entries
     * opens the list popup. Exactly one entry goes straight to it: a poll through fetchPollDetail,
     * a chain to the join page, a limited buy to the mall page. The loading popup shown on
     * subscribe is hidden on error or completion.
     */
    private void queryActiveGoingByType(String type) {
        IMApiManager manager = IMApiManager.getInstance(this);
        if (manager != null) {
            manager.fetchGroupActives(groupId, new BaseObserver<GroupActives>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(GroupActives groupActives) {
                    if (groupActives == null) {
                        return;
                    }
                    if (type.equals("poll")) {
                        List<PollDescBean2> pollDescBeanList = groupActives.getVoteAppVOList();
                        if (pollDescBeanList == null) {
                            return;
                        }
                        if (pollDescBeanList.isEmpty()) {
                            PollListPop listPop = new PollListPop(TeamMessageActivity.this, canOption(),pollDescBeanList);
                            new XPopup.Builder(TeamMessageActivity.this)
                                    .asCustom(listPop)
                                    .show();
                        } else {
                            if (pollDescBeanList.size() > 1) {
                                PollListPop listPop = new PollListPop(TeamMessageActivity.this, canOption(),pollDescBeanList);
                                new XPopup.Builder(TeamMessageActivity.this)
                                        .asCustom(listPop)
                                        .show();
                            } else {
                                fetchPollDetail(pollDescBeanList.get(0).getId());
                            }
                        }
                    } else if (type.equals("jie_long")) {
                        List<JieLongDescBean2> jieLongDescBeans = groupActives.getPickDragonAppVOList();
                        if (jieLongDescBeans == null) {
                            return;
                        }

                        if (jieLongDescBeans.isEmpty()) {
                            JieLongListPop listPop = new JieLongListPop(TeamMessageActivity.this, jieLongDescBeans);
                            new XPopup.Builder(TeamMessageActivity.this)
                                    .asCustom(listPop)
                                    .show();
                        } else {
                            if (jieLongDescBeans.size() > 1) {
                                JieLongListPop listPop = new JieLongListPop(TeamMessageActivity.this, jieLongDescBeans);
                                new XPopup.Builder(TeamMessageActivity.this)
                                        .asCustom(listPop)
                                        .show();
                            } else {
                                RouterKt.navActivityDefault("/app/JieLongJoinActivity", new Function1<Bundle, Unit>() {
                                    @Override
                                    public Unit invoke(Bundle bundle) {
                                        if (!jieLongDescBeans.isEmpty()) {
                                            bundle.putString("jieLongID", jieLongDescBeans.get(0).getId());
                                        }
                                        return null;
                                    }
                                });
                            }
                        }
                    } else if (type.equals("limit_buy")) {
                        List<LimitBuy> limitBuyList = groupActives.getActivityHintSubVOList();
                        if (limitBuyList == null) {
                            return;
                        }
                        if (limitBuyList.isEmpty()) {
                            LimitBuyListPop limitBuyListPop = new LimitBuyListPop(TeamMessageActivity.this, limitBuyList);
                            new XPopup.Builder(TeamMessageActivity.this)
                                    .asCustom(limitBuyListPop)
                                    .show();
                        } else {
                            if (limitBuyList.size() > 1) {
                                LimitBuyListPop limitBuyListPop = new LimitBuyListPop(TeamMessageActivity.this, limitBuyList);
                                new XPopup.Builder(TeamMessageActivity.this)
                                        .asCustom(limitBuyListPop)
                                        .show();
                            } else {
                                RouterKt.navActivityDefault("/Mall/NormalActivity", new Function1<Bundle, Unit>() {
                                    @Override
                                    public Unit invoke(Bundle bundle) {
                                        bundle.putString("activityId", groupActives.getActivityHintSubVOList().get(0).getId());
                                        return null;
                                    }
                                });
                            }
                        }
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

    /**
     * Loads pendants for this group and stores them in PendantManager keyed by account id; a later
     * bean with the same account replaces an earlier one. Message items are asked to redraw 300 ms
     * later, and onDestroy clears this group's entries.
     */
    private void pendantList() {
        IMApiManager manager = IMApiManager.getInstance(this);
        if (manager != null) {
            io.reactivex.Observer<List<GroupPendantBean>> observer = new io.reactivex.Observer<List<GroupPendantBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<GroupPendantBean> groupPendantBeans) {
                    PendantManager.getInstance().setGroupPendantMap(groupId, new HashMap<String, GroupPendantBean>() {
                        {
                            for (GroupPendantBean bean : groupPendantBeans) {
                                put(bean.getAccountId(), bean);
                            }
                        }
                    });
                    LiveEventBus.get("im_item_refresh").postDelay(true, 300);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            };
            manager.groupPendantList(groupId, observer);
        }
    }

    /**
     * Sends a pin request with the message text (the pair's first value), the user id in two
     * fields, the group, the IM account and the pair's second value; null ids become "". The
     * returned Boolean is not read here, and the shared loading popup closes on error or
     * completion.
     */
    private void toTopMessage(Pair<String, String> messageInfo) {
        String announceText = messageInfo.first;
        String user = UserManager.INSTANCE.getUserId() == null ? "" : UserManager.INSTANCE.getUserId();
        String imUser = UserManager.INSTANCE.getImAccountId() == null ? "" : UserManager.INSTANCE.getImAccountId();

        TopMessageRequestBean requestBody = new TopMessageRequestBean(announceText, user, user, groupId, imUser, messageInfo.second);
        IMApiManager manager = IMApiManager.getInstance(TeamMessageActivity.this);
        if (manager != null) {
            manager.topMessage(requestBody, new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (loading == null) {
                        loading = new XPopup.Builder(TeamMessageActivity.this).asLoading();
                    }
                    loading.show();
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {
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
     * Unpins by sending the same request with empty text and an empty second value. The bar is
     * hidden once the server answers with a value.
     */
    private void topMessageCancel() {
        String user = UserManager.INSTANCE.getUserId() == null ? "" : UserManager.INSTANCE.getUserId();
        String imUser = UserManager.INSTANCE.getImAccountId() == null ? "" : UserManager.INSTANCE.getImAccountId();
        TopMessageRequestBean requestBody = new TopMessageRequestBean("", user, user, groupId, imUser, "");
        IMApiManager manager = IMApiManager.getInstance(TeamMessageActivity.this);
        if (manager != null) {
            manager.topMessage(requestBody, new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (loading == null) {
                        loading = new XPopup.Builder(TeamMessageActivity.this).asLoading();
                    }
                    loading.show();
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    Log.e("lllllllllllll", "top message cacel success");
                    rl_top.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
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
     * Turns each selected message into a request item. Text messages send their text and image
     * messages their attachment URL, together with sender, formatted time, uuid and the server id
     * as a string. The image cast relies on onNicePieceSelectedClick having rejected every other
     * type. A "成功" reply leaves multi-select; any other reply is shown as a toast.
     */
    private void setNicePiece(List<IMMessage> messageList) {
        List<NicePieceRequestItem> items = new ArrayList<>();
        for (IMMessage message : messageList) {
            String type = message.getMsgType() == MsgTypeEnum.text ? "TEXT" : "IMAGE";
            String url = type.equals("TEXT") ? message.getContent() : ((ImageAttachment) message.getAttachment()).getUrl();
            NicePieceRequestItem item = new NicePieceRequestItem(
                    message.getFromAccount(),
                    StringUtils.conversionTime(message.getTime()),
                    url,
                    type,
                    message.getUuid(),
                    200,
                    100,
                    message.getServerId() + ""
            );
            items.add(item);

        }
        NicePieceRequestBody requestBody = new NicePieceRequestBody(NimUIKit.getAccount(), groupId, items);
        IMApiManager manager = IMApiManager.getInstance(TeamMessageActivity.this);
        if (manager != null) {
            manager.setNicePiece(requestBody, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (s.equals("成功")) {
                        tvCancel.setVisibility(View.GONE);
                        topShadow.setVisibility(View.GONE);
                        LiveEventBus.get("im_multi_selected").post(false);
                        Toaster.show("设置成功");

                    } else {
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

    /**
     * Fetches the allowed scores. A null or empty list shows a toast; otherwise ScorePickerPop
     * offers the scores for the selected count and calls reward with the chosen score and the same
     * messages.
     */
    private void queryPriseConfig(int size, List<IMMessage> msgList) {
        IMApiManager manager = IMApiManager.getInstance(TeamMessageActivity.this);
        if (manager != null) {
            manager.praiseConfig(new BaseObserver<List<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(List<String> configList) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (configList == null || configList.isEmpty()) {
                        Toaster.show("暂无可加分分数");
                    } else {
                        ScorePickerPop scorePickerPop = new ScorePickerPop(
                                TeamMessageActivity.this,
                                size,
                                configList,
                                (score) -> {
                                    reward(score, msgList);
                                    return null;
                                }
                        );

                        new XPopup.Builder(TeamMessageActivity.this)
                                .asCustom(scorePickerPop)
                                .show();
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

    /**
     * Each message becomes a PraiseItem with type "TEXT", and non-text messages send empty
     * content. One score applies to the whole batch. Multi-select is closed in onComplete, and
     * only while the screen is still alive.
     */
    private void reward(int score, List<IMMessage> msgList) {
        List<PraiseItem> items = new ArrayList<>(msgList.size());
        for (IMMessage msg : msgList) {
            String content = msg.getMsgType() == MsgTypeEnum.text ? msg.getContent() : "";
            PraiseItem item = new PraiseItem(
                    msg.getUuid(),
                    msg.getFromAccount(),
                    content,
                    "TEXT",
                    msg.getServerId() + "",
                    msg.getTime()
            );
            items.add(item);
        }
        PraiseRequestBeanV2 requestBean = new PraiseRequestBeanV2(
                groupId, items, NimUIKit.getAccount(), score
        );

        IMApiManager manager = IMApiManager.getInstance(TeamMessageActivity.this);
        if (manager != null) {
            manager.praiseList(requestBean, new BaseObserver<String>() {

                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    if (s.equals("成功")) {
                        Toaster.show("设置成功");
                    } else {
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
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    hideLoading();
                    tvCancel.setVisibility(View.GONE);
                    topShadow.setVisibility(View.GONE);
                    LiveEventBus.get("im_multi_selected").post(false);
                }
            });
        }

    }

    /**
     * One lazily created loading popup, shared by showLoading, hideLoading and both pin requests.
     */
    private BasePopupView loading;

    private void showLoading() {
        if (loading == null) {
            loading = new XPopup.Builder(TeamMessageActivity.this).asLoading();
        }
        loading.show();
    }

    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Opens the group menu anchored to v_line1 when called from the strip header (true) and to
     * v_line2 when called from the menu icon. Actions are dispatched by display name, so names
     * here must match createMoreDataList exactly; an unknown name does nothing.
     */
    private void showMoreActionPop(Boolean owner) {
        List<GroupMoreAction> sourceList = createMoreDataList();
        MoreActionInGroupDialog dialog = new MoreActionInGroupDialog(this, owner, sourceList, action -> {
            switch (action.getName()) {
                case "群内购":
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Shop_Click());
                    ARouter.getInstance()
                            .build("/app/BuyInGroupExhibitionActivity")
                            .withString("groupId", TeamInfoHelper.getInstance().getGroupId())
                            .navigation();
                    break;
                case "群抽奖":
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Raffle_Click());
                    ARouter.getInstance()
                            .build("/app/BuyInGroupExhibitionActivity")
                            .withString("groupId", TeamInfoHelper.getInstance().getGroupId())
                            .withString("type", "group_raffle")
                            .withInt("raffleType", 2)
                            .navigation();
                    break;
                case "学分申请":
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_IntegralApply_Click());
                    RouterKt.navActivityDefault("/app/applyIntegralActivity", null);
                    break;
                case "学分兑换":
                    AppServiceProviderKt.getAppTempService().toIntegralList(null);
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_IntegralExchange_Click());
                    break;
                // Saves the latest blackboard id so its dot goes away and refreshes the dots, then
                // shows the blackboard list under the title bar.
                case "黑板报":
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Blackboard_Click());
                    if (lastBlackBoardId != null && !lastBlackBoardId.isEmpty()) {
                        MMKVHelper.getInstance().encode(UserProviderKt.getUserApi().phone() + "black_boardId_" + groupId, lastBlackBoardId);
                    }
                    showBlackBoardUpdateInfo();
                    View titleView = findViewById(R.id.ctl_title);
                    ServicesProviderKt.getServicesApi().showHbbListForChat(titleView, groupId);
                    break;
                case "试用报名":
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Trial_Click());
                    ActivesRouteKt.toActivesActivity("tryUse");
                    break;
                case "群精华":
                    EventObKt.pushEvent(EventKey.INSTANCE.getGroupMenu_Essence_Click());
                    ARouter.getInstance().build("/app/NicePieceActivity")
                            .withString("id", groupId).withBoolean("canOption", canOption()).navigation();
                    break;
                case "小游戏":
                    LiveEventBus.get("page_game_list").post(1);
                    break;
                case "奖励通知":
                    ARouter.getInstance().build("/app/GameRewardActivity").navigation();
                    break;
                default:
                    break;
            }
            return null;
        });
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(findView(owner ? R.id.v_line1 : R.id.v_line2))
                .asCustom(dialog)
                .show();
    }


    /**
     * Builds the nine menu entries in display order. Only the blackboard entry can carry a dot,
     * using the same comparison as showBlackBoardUpdateInfo.
     */
    private List<GroupMoreAction> createMoreDataList() {
        boolean showDot1 = false;
        if (lastBlackBoardId != null && !lastBlackBoardId.isEmpty()) {
            String localBlackBoardId = MMKVHelper.getInstance().decodeString(UserProviderKt.getUserApi().phone() + "black_boardId_" + groupId);
            if (!lastBlackBoardId.equals(localBlackBoardId)) {
                showDot1 = true;
            }
        }
        List<GroupMoreAction> actions = new ArrayList<>();
        actions.add(new GroupMoreAction("群内购", R.mipmap.ic_group_buy_small, false));
        actions.add(new GroupMoreAction("群抽奖", R.mipmap.ic_group_raffle_small, false));
        actions.add(new GroupMoreAction("黑板报", R.mipmap.ic_black_board_small, showDot1));
        actions.add(new GroupMoreAction("群精华", R.mipmap.ic_nice_piece_small, false));
        actions.add(new GroupMoreAction("试用报名", R.mipmap.ic_try_use_small, false));
        actions.add(new GroupMoreAction("学分兑换", R.mipmap.ic_exchange_integral_small, false));
        actions.add(new GroupMoreAction("学分申请", R.mipmap.ic_apply_integral_small, false));
        actions.add(new GroupMoreAction("小游戏", R.mipmap.ic_game, false));
        actions.add(new GroupMoreAction("奖励通知", R.mipmap.ic_game_reward, false));
        return actions;
    }

    // 红包动画
    private void animAdd(int type, Runnable runnable) {
        // A finishing screen skips the animation. Type 1 plays the red-packet animation; any other
        // type only makes the container visible.
        if (isFinishing()) {
            return;
        }
        animContainer.setVisibility(View.VISIBLE);
        if (type == 1) {
            redEnvelopesPlay(animContainer.getId(), runnable);
        }
    }

    /**
     * Removes the animation fragment found under its tag through getEnvelopesAnimFragment.
     */
    private void animRemove(int type) {
        Fragment fragment = getEnvelopesAnimFragment();
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Replaces the container's content with the animation fragment, tagged with its canonical
     * class name; getEnvelopesAnimFragment and animRemove look it up by that tag. The runnable is
     * handed to the fragment.
     */
    private void redEnvelopesPlay(int containerId, Runnable runnable) {
        Fragment fragment = getEnvelopesAnimFragment();
        ((OpenEnvelopeAnimFragment) fragment).setRunnable(runnable);
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment,
                fragment.getClass().getCanonicalName()).commit();
    }

    /**
     * Reuses the animation fragment already added under its tag when there is one, otherwise
     * creates a new one.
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
     * Asks the SDK for this user's member record. On code 200 it stores isMute in selfMute and, 10
     * ms later, sets the input panel's mute view to !selfMute. From then on, selfMute also holds
     * back updateMuteView and the full option list in queryGroupInfo. Any other code only logs.
     */
    private void getSelfMuteInfo(final String teamId) {
        NIMClient.getService(TeamService.class)
                .queryTeamMember(teamId, NimUIKit.getAccount())
                .setCallback(new RequestCallbackWrapper<TeamMember>() {
                    @Override
                    public void onResult(int code, TeamMember result, Throwable exception) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (code == 200) {
                            selfMute = result.isMute();
                            getHandler().postDelayed(() -> fragment.getInputPanel().setMuteView(!selfMute), 10);
                        } else {
                            Log.e("query user info error", "teanId = " + teamId + " userId = " + NimUIKit.getAccount());
                        }
                    }
                });
    }

    private boolean multiSelected = false;

    public void setMultiSelected(boolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    public boolean getMultiSelected() {
        return multiSelected;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
    }
}
