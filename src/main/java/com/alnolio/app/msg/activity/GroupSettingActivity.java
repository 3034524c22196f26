/*
 * Builds the settings screen for one group chat, which is either an ordinary team or a super team,
 * chosen by the "team_type" intent extra. onCreate reads the intent, binds the views, then fills
 * them from the local cache or a fetch: the caller's own role and nickname, the group header and
 * switches, the first few member avatars, and the pinned state. The three switches act only on
 * user presses. They change state first and roll back through revertSwitch when the SDK or the
 * HTTP backend refuses. Results go to other screens as EventBus messages, and a member-count
 * refresh arrives through LiveEventBus.
 */
package com.alnolio.app.msg.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.extension.GroupCardAttachment;
import com.netease.nim.uikit.business.session.fragment.TransmitItem;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.custom.MessageEvent;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.utils.ShareUtilsKt;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.R;
import com.alnolio.app.crash.ExitApplication;
import com.alnolio.app.dialog.GroupSharePop;
import com.alnolio.app.msg.ChatHistoryActivity;
import com.alnolio.app.msg.adapter.SingleCircleImageAdapter;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.bean.GroupMember;
import com.alnolio.app.msg.bean.ImGroupDetailVo;
import com.alnolio.app.msg.bean.ShareBean;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.ReportUserUtil;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.msg.widget.CommonDeletePop;
import com.alnolio.app.msg.widget.PopupShare;
import com.alnolio.app.util.GlideUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * Routed screen for one group. Almost every branch tests teamType, and only the exact value
 * "superTeam" selects the super-team API; any other value, including the empty default, takes the
 * ordinary team path.
 */
@Route(path = "/app/groupSetting")
public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a returned nickname from a returned
     * announcement.
     */
    private static final int REQUEST_CODE_NICK_NAME = 0x100;
    private static final int REQUEST_CODE_ANNOUNCE  = 0x101;

    private CircleImageView iv_avatar;
    private TextView        tv_groupName, tv_nickName, tv_count;
    private TextView tv_title, tv_desc;
    private TextView tv_announce;
    private TextView tv_exit_group;
    private SwitchCompat switch_msg_setting,switch_msg_top,switch_mute_setting;
    private RecyclerView recyclerView;
    private RelativeLayout rlNicePiece;
    private RelativeLayout rl_mute;
    /**
     * Filled from the "account" extra and passed as the group id to every SDK and HTTP call on
     * this screen.
     */
    private String sessionId; //群聊ID
    private SingleCircleImageAdapter adapter;
    /**
     * Cells of the avatar grid: up to six members, then one blank GroupMember that stands for the
     * invite cell.
     */
    private final List<GroupMember> avatars = new ArrayList<>();
    private final int               maxCount          = 7;
    private String                   teamType               = "";
    /**
     * Comes only from the "canOption" extra, which start() never puts, so it is false when opened
     * through start(); it is forwarded to NicePiecesActivity.
     */
    private boolean canOption=false;
    /**
     * Stays Normal until loadMyInfoInTeam finds the caller's membership record.
     */
    private TeamMemberType mineType = TeamMemberType.Normal;
    /**
     * Current notify type, written by updateTeamInfo and setMsgNotice; setMsgNotice restores it
     * when a mute request fails.
     */
    private TeamMessageNotifyTypeEnum type;

    private Team      team;
    private SuperTeam superTeam;
    private String groupAvator;
    private String groupName;
    private PopupShare sharePopup;
    /**
     * Group detail from the HTTP backend; null until getGroupInfo's onNext runs, and read by
     * showWXShareDialog for the invite URL.
     */
    private ImGroupDetailVo groupDetailVo;
    /**
     * Values sent as "muteStatus" by updateMuteStatus: 1 when the mute switch is turned on, -1
     * when it is turned off.
     */
    public interface MsgMuteType{
        int OPEN=1;
        int CLOSE=-1;
    }

    @Override
    protected boolean needUIMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        // teamType is normalised to "" when the extra is missing, so the later teamType.equals
        // calls do not need a null check.
        sessionId = getIntent().getStringExtra("account");
        teamType = getIntent().getStringExtra("team_type") == null ? ""
                : getIntent().getStringExtra("team_type");
        canOption=getIntent().getBooleanExtra("canOption",false);
        // Views must exist before the loaders below run, because each loader writes into them,
        // either at once from cache or later in a callback.
        initViews();
        loadMyInfoInTeam();
        loadTeamInfo();
        requestTeamsData();
        // Reads the pinned state synchronously and sets the pin switch without a press, so no pin
        // request is sent.
        queryStickTopSessionBlock();
        // getGroupInfo sends sessionId as the group id, so it does not depend on loadTeamInfo
        // having assigned team or superTeam.
        getGroupInfo();
        // Registers this screen with ExitApplication so it can be finished along with the app's
        // other activities.
        ExitApplication.addActivity(this);

    }

    private void initViews() {
        // Header with the share icon and this activity as its click listener; iv_right is hidden
        // further down.
        initHeadView("", R.mipmap.icon_share, this);
        rl_mute=findViewById(R.id.rl_mute);
        tv_announce = findViewById(R.id.tv_announce);
        tv_exit_group = findViewById(R.id.tv_exit_group);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_count = findViewById(R.id.tv_count);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_groupName = findViewById(R.id.tv_groupName);
        rlNicePiece=findViewById(R.id.rl_nice_piece);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);

        findViewById(R.id.ll_search_msg).setOnClickListener(this);
        findViewById(R.id.ll_chat_bg).setOnClickListener(this);
        findViewById(R.id.ll_edit_my_name).setOnClickListener(this);
        findViewById(R.id.tv_clear_msg).setOnClickListener(this);
        findViewById(R.id.tv_exit_group).setOnClickListener(this);
        findViewById(R.id.ll_group_member).setOnClickListener(this);
        findViewById(R.id.ll_announce).setOnClickListener(this);
        findViewById(R.id.ll_qrcode).setOnClickListener(this);
        findViewById(R.id.ll_search_report).setOnClickListener(this);
        rlNicePiece.setOnClickListener(this);
        switch_msg_setting = findViewById(R.id.switch_msg_setting);
        // Listeners act only when isPressed() is true, so setChecked calls from updateTeamInfo,
        // queryStickTopSessionBlock and revertSwitch change the display without sending a request.
        switch_msg_setting.setOnCheckedChangeListener((switchButton, isChecked) -> {
            if (switchButton.isPressed()) {
                setMsgNotice(isChecked);
            }
        });
        switch_msg_top = findViewById(R.id.switch_msg_top);
        switch_msg_top.setOnCheckedChangeListener((switchButton, isChecked) -> {
            if (switchButton.isPressed()) {
                if(isChecked){
                    addStickTopSession();
                }else{
                    removeStickTopSession();
                }
            }
        });

        // Mute-all switch: checked sends muteStatus 1 and unchecked sends -1 to the HTTP backend,
        // not to the SDK.
        switch_mute_setting = findViewById(R.id.switch_mute_setting);
        switch_mute_setting.setOnCheckedChangeListener((switchButton, isChecked) -> {
            if (switchButton.isPressed()) {
                if(isChecked){
                    updateMuteStatus(MsgMuteType.OPEN);
                }else{
                    updateMuteStatus(MsgMuteType.CLOSE);
                }
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        // Seven columns, so the six member avatars plus the invite cell built by requestTeamsData
        // fit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        subscribe();
    }

    private void subscribe() {
        // Tied to this activity's lifecycle; each "refresh_group_number" post rebuilds the avatar
        // grid from a fresh member-list fetch.
        LiveEventBus.get("refresh_group_number").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                requestTeamsData();
            }
        });
    }

    /**
     * Reads the caller's own member record from the cached provider only, with no fetch. If the
     * record is missing, the nickname, exit button and mute row keep their layout defaults.
     */
    private void loadMyInfoInTeam() {


        // Only "team" and "superTeam" are handled here, so an empty teamType skips this method,
        // even though loadTeamInfo treats it as an ordinary team.
        if ("team".equals(teamType)) {
            TeamMember member = NimUIKit.getTeamProvider().getTeamMember(sessionId, NimUIKit.getAccount());
            if (member == null) {
                return;
            }
            String teamNick = member.getTeamNick();
            // Nickname falls back to the account's display name when no team nickname is set; if
            // both are empty the view keeps its layout text.
            if (TextUtils.isEmpty(teamNick)) {
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount());
                if (userInfo != null) {
                    if(!TextUtils.isEmpty(userInfo.getName())) {
                        tv_nickName.setText(userInfo.getName());
                    }
                }
            } else {
                tv_nickName.setText(teamNick);
            }
            mineType = member.getType();
            if (member.getType() == TeamMemberType.Owner) {
                // An owner cannot leave, so the exit button is hidden; INVISIBLE keeps its space
                // in the layout.
                tv_exit_group.setVisibility(View.INVISIBLE);
            }
            if(member.getType() == TeamMemberType.Normal){
                // Ordinary members lose the mute-all row; admins and owners keep it.
                rl_mute.setVisibility(View.GONE);
            }
        } else if ("superTeam".equals(teamType)) {
            SuperTeamMember member = NimUIKit.getSuperTeamProvider().getTeamMember(sessionId, NimUIKit.getAccount());
            if (member != null) {

                String teamNick = member.getTeamNick();
                if (TextUtils.isEmpty(teamNick)) {
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount());
                    if (userInfo != null) {
                        if(!TextUtils.isEmpty(userInfo.getName())) {
                            tv_nickName.setText(userInfo.getName());
                        }
                    }
                } else if(!TextUtils.isEmpty(teamNick)){
                    tv_nickName.setText(teamNick);
                }
                mineType = member.getType();
                if (member.getType() == TeamMemberType.Owner) {
                    tv_exit_group.setVisibility(View.INVISIBLE);
                }
                if(member.getType() == TeamMemberType.Normal){
                    rl_mute.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * announceId is the team's announcement field. Empty input or a null parse both show the
     * placeholder text; otherwise AnnouncementHelper picks the latest entry for this group and its
     * content is shown.
     */
    private void setAnnouncement(String announceId) {
        if (!TextUtils.isEmpty(announceId)) {
            Announcement announcement = AnnouncementHelper.getLastAnnouncement(sessionId, announceId);
            if (announcement == null) {
                tv_announce.setText("暂无群公告");
            } else {
                tv_announce.setText(announcement.getContent());
            }
        }else{
            tv_announce.setText("暂无群公告");
        }
    }

    /**
     * Cache first: a cached group renders at once. Otherwise fetchTeamById renders in its
     * callback, and a failed fetch or a null result leaves the screen unfilled. onActivityResult
     * also calls this method, so every return from a child screen refreshes the header.
     */
    private void loadTeamInfo() {

        if (teamType.equals("superTeam")) {
            superTeam = NimUIKit.getSuperTeamProvider().getTeamById(sessionId);
            if (superTeam != null) {
                updateTeamInfo();
            } else {
                NimUIKit.getSuperTeamProvider().fetchTeamById(sessionId, (success, t, code) -> {
                    if (success && t != null) {
                        superTeam = t;
                        updateTeamInfo();
                    }
                });

            }

        } else {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            if (team != null) {
                updateTeamInfo();
            } else {

                NimUIKit.getTeamProvider().fetchTeamById(sessionId, (success, t, code) -> {
                    if (success && t != null) {
                        team = t;
                        updateTeamInfo();
                    }
                });
            }
        }

    }

    /**
     * Copies the group's icon, name, introduction, notify type, mute mode, member count and
     * announcement into the views. groupName and groupAvator are also kept for the share card
     * built in onClick.
     */
    private void updateTeamInfo() {
        if (teamType.equals("superTeam")) {

            GlideUtil.setImage(superTeam != null ? superTeam.getIcon() : null, iv_avatar, R.drawable.icon_group_avatar_default);
            groupAvator = superTeam != null ? superTeam.getIcon() : "";
            groupName = superTeam != null ? superTeam.getName() : "";
            tv_groupName.setText(groupName);
            tv_title.setText(groupName);
            tv_desc.setText(superTeam.getIntroduce());
            type = superTeam.getMessageNotifyType();
            // Checked means Mute and unchecked means All; for Manager the switch keeps whatever
            // state it already has.
            if (type == TeamMessageNotifyTypeEnum.Mute) {
                switch_msg_setting.setChecked(true);
            } else if (type == TeamMessageNotifyTypeEnum.All) {
                switch_msg_setting.setChecked(false);
            }else if (type == TeamMessageNotifyTypeEnum.Manager) {

            }
            // Only MuteNormal checks the mute switch; any other mode leaves it as it was, so a
            // later refresh does not uncheck it.
            if (superTeam.getMuteMode() == TeamAllMuteModeEnum.MuteNormal) {
                switch_mute_setting.setChecked(true);
            }
            // Member count with the "人" suffix, e.g. 12 members shows "12人".
            tv_count.setText(String.format("%d人", superTeam.getMemberCount()));
            setAnnouncement(superTeam.getAnnouncement());
        } else {
            GlideUtil.setImage(team != null ? team.getIcon() : null, iv_avatar, R.drawable.icon_group_avatar_default);
            groupAvator = team != null ? team.getIcon() : "";
            groupName = team != null ? team.getName() : "";
            tv_groupName.setText(groupName);
            tv_title.setText(groupName);
            tv_desc.setText(team.getIntroduce());

            type = team.getMessageNotifyType();
            if (type == TeamMessageNotifyTypeEnum.Mute) {
                switch_msg_setting.setChecked(true);
            } else if (type == TeamMessageNotifyTypeEnum.All) {
                switch_msg_setting.setChecked(false);
            }else if (type == TeamMessageNotifyTypeEnum.Manager) {

            }
            if (team.getMuteMode() == TeamAllMuteModeEnum.MuteNormal) {
                switch_mute_setting.setChecked(true);
            }
            tv_count.setText(String.format("%d人", team.getMemberCount()));
            setAnnouncement(team.getAnnouncement());
        }

    }



    /**
     * Optimistic update: type changes before the request goes out. Success posts
     * "msg_nim_msg_forbid" so other screens pick up the change. Failure or an exception restores
     * the old type and puts the switch back to !isMute, the state from before the tap.
     */
    private void setMsgNotice(boolean isMute) {

        TeamMessageNotifyTypeEnum oldType = type;
        type = isMute ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;
        if("superTeam".equals(teamType)){
            NIMClient.getService(SuperTeamService.class)
                    .muteTeam(sessionId, type)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            LogUtil.i("ssss", "ssss");
                            updateForbidSession();
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtil.i("ssss", "ssss");
                            type = oldType;
                            revertSwitch(switch_msg_setting, !isMute);
                        }

                        @Override
                        public void onException(Throwable exception) {

                            LogUtil.i("ssss", "ssss");
                            type = oldType;
                            revertSwitch(switch_msg_setting, !isMute);
                        }
                    });
        }else{
            NIMClient.getService(TeamService.class)
                    .muteTeam(sessionId, type)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            LogUtil.i("ssss", "ssss");
                            updateForbidSession();
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtil.i("ssss", "ssss");
                            type = oldType;
                            revertSwitch(switch_msg_setting, !isMute);
                        }

                        @Override
                        public void onException(Throwable exception) {

                            LogUtil.i("ssss", "ssss");
                            type = oldType;
                            revertSwitch(switch_msg_setting, !isMute);
                        }
                    });
        }

    }

    /**
     * Builds the avatar grid. With 10 members, size is 6 and a blank GroupMember is appended,
     * giving 7 cells; with 3 members, all 3 are shown plus the blank, giving 4. An empty list or a
     * failed fetch keeps the previous grid.
     */
    private void requestTeamsData() {


        if (Objects.equals(teamType, "superTeam")) {
            NimUIKit.getSuperTeamProvider().fetchTeamMemberList(sessionId, (success, members, code) -> {
                if (success && members != null && !members.isEmpty()) {
                    avatars.clear();
                    int size;
                    if (members.size() >= 7) {
                        size = 6;
                    } else {
                        size = members.size();
                    }
                    for (int i = 0; i < size; i++) {
                        SuperTeamMember member = members.get(i);
                        // Each cell carries account, role, team nickname and group id; the avatar
                        // comes from the cached user info and is null when that user is not
                        // cached.
                        GroupMember data = new GroupMember("nala", member.getAccount(), member.getType(), member.getTeamNick(),sessionId);
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
                        data.setAvatar(userInfo != null ? userInfo.getAvatar() : null);
                        avatars.add(data);
                    }
                    // The trailing blank entry is the invite cell; updateAvatars recognises it by
                    // position, not by content.
                    avatars.add(new GroupMember());

                    updateAvatars();
                }
            });
        } else {
            NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, (success, members, code) -> {
                if (success && members != null && !members.isEmpty()) {
                    avatars.clear();
                    int size;
                    if (members.size() >= 7) {
                        size = 6;
                    } else {
                        size = members.size();
                    }
                    for (int i = 0; i < size; i++) {
                        TeamMember member = members.get(i);
                        GroupMember data = new GroupMember("nala", member.getAccount(), member.getType(), member.getTeamNick(),sessionId);
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
                        data.setAvatar(userInfo != null ? userInfo.getAvatar() : null);
                        avatars.add(data);
                    }
                    avatars.add(new GroupMember());

                    updateAvatars();

                }

            });
        }
    }


    /**
     * A new adapter is created on every refresh rather than the old one being notified. Tapping
     * the last cell opens the QR invite screen; tapping any other avatar opens the member list.
     */
    private void updateAvatars() {
        adapter = new SingleCircleImageAdapter(R.layout.item_single_circle_image, avatars);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupMember data = avatars.get(position);
            if (view.getId() == R.id.iv_avatar) {
                if (position == avatars.size() - 1) {
                    GroupQRCodeActivity.start(mContext, sessionId,teamType,"邀请好友");
                } else {
                    GroupMemberActivity.start(mContext, sessionId, teamType);
                }

            }
        });

    }

    /**
     * Puts only "account" and "team_type", so onCreate reads canOption as false.
     */
    public static void start(Activity activity, String account, String teamType) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupSettingActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("team_type", teamType);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Exit and clear-history act only after confirmation in a CommonDeletePop; the other rows
        // open a screen or popup straight away.
        switch (v.getId()) {
            case R.id.tv_exit_group:
                CommonDeletePop deletePop = new CommonDeletePop(mContext,
                         getString(R.string.que_ding)
                        , getString(R.string.qu_xiao),
                        getString(R.string.shan_chu_hou));
                new XPopup.Builder(mContext).asCustom(deletePop).show();
                deletePop.setOnCommonListener(new Function0<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke() {
                        // Leaves through the HTTP backend in exitGroup; the screen closes only
                        // when the backend answers true.
                        exitGroup();

                        return null;
                    }
                });

                break;
            case R.id.tv_clear_msg:

                CommonDeletePop commonPop = new CommonDeletePop(mContext,
                        getString(R.string.que_ding)
                        , getString(R.string.qu_xiao),
                        getString(R.string.sure_clear_msg));
                new XPopup.Builder(mContext).asCustom(commonPop).show();
                commonPop.setOnCommonListener(new Function0<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke() {
                        // Clears local history for the matching session type, then tells
                        // MessageListPanelHelper so an open message list drops its items too.
                        if (teamType.equals("superTeam")) {
                            NIMClient.getService(MsgService.class)
                                    .clearChattingHistory(sessionId,SessionTypeEnum.SUPER_TEAM,false);
                            MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                            XUtils.showSuccessToast(getString(R.string.clear_msg_success));

                        } else {
                            NIMClient.getService(MsgService.class)
                                    .clearChattingHistory(sessionId,SessionTypeEnum.Team,false);
                            MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);

                            XUtils.showSuccessToast(getString(R.string.clear_msg_success));
                        }

                        return null;
                    }
                });

                break;
            case R.id.ll_search_msg:
                if (teamType.equals("superTeam")) {
                    ChatHistoryActivity.start(mContext,sessionId, SessionTypeEnum.SUPER_TEAM);
                } else {
                    ChatHistoryActivity.start(mContext,sessionId, SessionTypeEnum.Team);

                }

                break;
            case R.id.ll_search_report:
                showDialog("举报");
                break;
            case R.id.rl_nice_piece:
                if (teamType.equals("superTeam")) {
                    // Both branches pass the same group id, taken from the TeamInfoHelper
                    // singleton rather than from sessionId.
                    NicePiecesActivity.Companion.open(this,canOption,TeamInfoHelper.getInstance().getGroupId());
                } else {
                    NicePiecesActivity.Companion.open(this,canOption,TeamInfoHelper.getInstance().getGroupId());
                }
                break;
            case R.id.ll_group_member:
                GroupMemberActivity.start(mContext, sessionId, teamType);
                break;
            case R.id.ll_chat_bg:
                SettingChatBackGroundActivity.Companion.open(this,sessionId,true);
                break;
            case R.id.ll_qrcode:
                //群二维码
                GroupSharePop groupSharePop = new GroupSharePop(mContext, sessionId,teamType, new Function0<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke() {
                        // Reads the introduction at share time, so it reflects the most recent
                        // loadTeamInfo.
                        String intro =teamType.equals("superTeam")?superTeam.getIntroduce():team.getIntroduce();

                        GroupCardAttachment groupCard = new GroupCardAttachment();
                        groupCard.setGroupId(sessionId);
                        groupCard.setGroupName(groupName);
                        groupCard.setGroupIcon(groupAvator);
                        // Group type goes on the card in upper case, e.g. "superTeam" becomes
                        // "SUPERTEAM" and "team" becomes "TEAM".
                        groupCard.setGroupType(teamType.toUpperCase());
                        groupCard.setGroupIntro(intro);
                        groupCard.setMsgType("GroupShareCard");
                        ShareUtilsKt.shareActive(null, null, new Function1<List<TransmitItem>, kotlin.Unit>() {
                            @Override
                            public kotlin.Unit invoke(List<TransmitItem> sessions) {

                                for (int i = 0; i < sessions.size(); i++) {
                                    //创建消息
                                    SessionTypeEnum sessionTypeEnum = sessions.get(i).type();
                                    // This label is compared case-insensitively with "superTeam"
                                    // below, so SUPER_TEAM targets are sent through
                                    // SuperTeamService and every other session type through
                                    // MsgService.
                                    String sessionType = sessionTypeEnum== SessionTypeEnum.SUPER_TEAM?"SUPERTEAM":"TEAM";

                                    IMMessage message = MessageBuilder.createCustomMessage(sessions.get(i).id(), sessionTypeEnum,  "[群名片]", groupCard);
                                    // Push content and payload must be set before sendMessage,
                                    // since they travel with the message.
                                    appendPushConfig(message);
                                    if (sessionType.equalsIgnoreCase("superTeam")) {
                                        NIMClient.getService(SuperTeamService.class).sendMessage(message, false /*是否重发*/);
                                    } else {
                                        NIMClient.getService(MsgService.class).sendMessage(message, false /*是否重发*/);
                                    }

                                }
                                // Shown once after the loop, whether or not any session was
                                // chosen.
                                ToastExtKt.toast("已分享");

                                return null;
                            }
                        });


                        return null;
                    }
                });

                new XPopup.Builder(mContext)
                        .asCustom(groupSharePop)
                        .show();
                break;

            case R.id.ll_announce:
                    if ("superTeam".equals(teamType)) {
                        // The announcement screen returns under REQUEST_CODE_ANNOUNCE;
                        // onActivityResult shows the new text and then reloads the team.
                        AnnounceActivity.startActForResult(mActivity,REQUEST_CODE_ANNOUNCE,
                                superTeam.getAnnouncement(),sessionId,"superTeam");
                        return;
                    } else {
                        AnnounceActivity.startActForResult(mActivity,REQUEST_CODE_ANNOUNCE,
                                team.getAnnouncement(),sessionId,"team");
                        return;
                    }

            case R.id.ll_edit_my_name:
                // The current label is handed to the editor as its starting text; an empty label
                // becomes "".
                String name = tv_nickName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }
                EditMyNickNameActivity.startActForResult(mActivity,REQUEST_CODE_NICK_NAME,
                        sessionId, "account_group", name);
                break;
        }
    }
    /**
     * Fetches group details from the HTTP backend with sessionId as groupId and keeps only the
     * last onNext value. Errors are only printed, so groupDetailVo stays null.
     */
    private void getGroupInfo() {
        HttpCall instance = HttpCall.getInstance();
        if (instance!=null){
            io.reactivex.Observer<ImGroupDetailVo> observer=new io.reactivex.Observer<ImGroupDetailVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ImGroupDetailVo groupDetailModel) {
                    groupDetailVo=groupDetailModel;

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> objectHashMap = new HashMap<>();
            // The map gets groupId only for "team" or "superTeam"; for any other teamType the
            // request is sent with an empty map.
            if ("team".equals(teamType)) {
                objectHashMap.put("groupId", sessionId);
            } else if ("superTeam".equals(teamType)) {
                objectHashMap.put("groupId", sessionId);
            }
            instance.getImGroupDetail(objectHashMap,observer);
        }
    }

    /**
     * The popup is built on the first call and reused afterwards, so later calls keep the first
     * title, invite URL and avatar bitmap.
     */
    private void showWXShareDialog(View v) {
        if (sharePopup == null) {
            ShareBean shareBean = new ShareBean();
            shareBean.setmImgUrl("");
            shareBean.setShareUrl(groupDetailVo.getInvitationQrCodeUrl());
            shareBean.setTitle(groupName);
            // Snapshots the avatar view as a bitmap, so the image shared is whatever the view
            // shows at this moment.
            shareBean.setBitmap(XUtils.convertViewToBitmap(iv_avatar));
            shareBean.setTime("");
            shareBean.setAddress("");
            sharePopup = new PopupShare(mActivity, shareBean);

        }
        sharePopup.show(v, mActivity);
    }

    /**
     * Report dialog: a reason box with a live length counter. Confirm sends the report, passing
     * sessionId as both the reported id and the group id; cancel only dismisses.
     */
    private void showDialog(String mTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_apply_friend, null);
        //Dialog的创建
        AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        EditText et_msg=view.findViewById(R.id.et_msg);
        et_msg.setHint("请填写举报原因");
        TextView tv_enter=view.findViewById(R.id.tv_accept);
        tv_enter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ReportUserUtil.INSTANCE.toReport(sessionId,et_msg.getText().toString(), sessionId,GroupSettingActivity.this);
                dialog.dismiss();
            }
        });
        TextView tv_cancel=view.findViewById(R.id.tv_reject);
        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView mTvCommonTitle = view.findViewById(R.id.tv_title);
        mTvCommonTitle.setText(mTitle);
        TextView tv_size=view.findViewById(R.id.tv_size) ;
        // The counter starts at 0 and afterTextChanged updates it with the trimmed length, so "
        // ab " counts as 2.
        tv_size.setText(getResources().getString(R.string.brief_size, 0));
        et_msg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //开启光标
                et_msg.setCursorVisible(true);
            }
        });
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_size.setText(getResources().getString(R.string.brief_size, et_msg.getText().toString().trim().length()));
            }
        });
        //弹窗显示时弹出软键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; showing the keyboard from onShow
                // makes sure the field is attached to the window first.
                inputMethodManager.showSoftInput(et_msg, 1);
            }
        });
        dialog.show();
    }




    /**
     * Leaves through the NIM TeamService; on success it returns RESULT_OK with the quit reason to
     * the caller and finishes. Exceptions are ignored.
     */
    private void quitTeam() {
            NIMClient.getService(TeamService.class).quitTeam(sessionId)
            .setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    ToastHelper.showToast(GroupSettingActivity.this, R.string.quit_team_success);
                    setResult(RESULT_OK,
                            new Intent().putExtra("RESULT_EXTRA_REASON", "RESULT_EXTRA_REASON_QUIT"));
                    finish();
                }

                @Override
                public void onFailed(int code) {
                    ToastHelper.showToast(GroupSettingActivity.this, R.string.quit_team_failed);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
    }
    /**
     * Leaves through the HTTP backend. Only a true reply posts "msg_exit_session" with sessionId
     * and closes the screen; false or an error leaves the screen open with no message.
     */
    private void exitGroup() {
        HttpCall instance = HttpCall.getInstance();
        if (instance!=null){
            io.reactivex.Observer< Boolean > observer=new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean isSuccess) {
                   if (isSuccess){
                      exitSession();
                      GroupSettingActivity.this.finish();
                   }

                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("groupId", sessionId);
            instance.quitGroup(objectHashMap,observer);
        }
    }

    /**
     * Sends the mute-all choice to the HTTP backend. A reply other than TRUE, including null, or
     * an error puts the switch back with a failure toast: an OPEN request reverts to unchecked and
     * a CLOSE request reverts to checked.
     */
    private void updateMuteStatus(int muteType) {
        HttpCall instance = HttpCall.getInstance();
        if (instance!=null){
            io.reactivex.Observer< Boolean > observer=new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean isSuccess) {
                    if (!Boolean.TRUE.equals(isSuccess)) {
                        revertSwitch(switch_mute_setting, muteType != MsgMuteType.OPEN);
                        XUtils.showFailureToast("设置失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    revertSwitch(switch_mute_setting, muteType != MsgMuteType.OPEN);
                    XUtils.showFailureToast("设置失败");
                }

                @Override
                public void onComplete() {

                }
            };

            Map<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("groupId", sessionId);
            objectHashMap.put("muteStatus", muteType);

            instance.updateMuteStatus(objectHashMap,observer);
        }
    }

    /**
     * Session type for the pin calls: SUPER_TEAM only for "superTeam", Team for everything else.
     */
    private SessionTypeEnum  getCurrentSessionType(){
        SessionTypeEnum currentSessionType=SessionTypeEnum.Team;
        if ("superTeam".equals(teamType)) {
            currentSessionType=SessionTypeEnum.SUPER_TEAM;
        }
        return currentSessionType;
    }
    //添加置顶会话
    private void addStickTopSession() {
        // Success posts "msg_stick_top" so the session list re-sorts. An exception sets the switch
        // back to unchecked; onFailed shows only a toast and leaves the switch checked.
        NIMClient.getService(MsgService.class).addStickTopSession(sessionId, getCurrentSessionType(), "")
                .setCallback(new RequestCallback<StickTopSessionInfo>() {
                    @Override
                    public void onSuccess(StickTopSessionInfo param) {
                        XUtils.showSuccessToast("添加一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int code) {
                        XUtils.showFailureToast("添加一个置顶会话失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("devlog", "pull server message exception:" + exception);
                        revertSwitch(switch_msg_top, false);
                        XUtils.showFailureToast("添加一个置顶会话失败");
                    }
                });
    }
    //删除置顶会话
    private void removeStickTopSession() {
        // Mirror of addStickTopSession: success posts "msg_stick_top", an exception sets the
        // switch back to checked, and onFailed shows only a toast.
        NIMClient.getService(MsgService.class).removeStickTopSession(sessionId, getCurrentSessionType(), "")
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                        XUtils.showSuccessToast("删除一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int code) {
                        XUtils.showFailureToast("删除一个置顶会话失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("devlog", "pull server message exception:" + exception);
                        revertSwitch(switch_msg_top, true);
                        XUtils.showFailureToast("删除一个置顶会话失败");
                    }
                });
    }

    /**
     * Puts a switch back after the server refused its change. The answer can come while the tap
     * still reads as pressed, so the press is cleared first and the listener sends nothing.
     */
    private void revertSwitch(SwitchCompat switchButton, boolean checked) {
        switchButton.setPressed(false);
        switchButton.setChecked(checked);
    }

    //查询某条置顶会话
    private void queryStickTopSessionBlock() {
        // Synchronous local lookup; the switch is set without a press, so its listener ignores the
        // change.
        boolean isExits=NIMClient.getService(MsgService.class).isStickTopSession(sessionId, getCurrentSessionType());
        if(isExits){
            switch_msg_top.setChecked(true);

        }else{
            switch_msg_top.setChecked(false);
        }

    }

    private void updateForbidSession() {
        // Event name that other screens match to refresh their notify state after setMsgNotice
        // succeeds.
        MessageEvent messageEvent = new MessageEvent("msg_nim_msg_forbid");
        EventBus.getDefault().post(messageEvent);
    }

    private void updateStickTopSession() {
        MessageEvent messageEvent = new MessageEvent("msg_stick_top");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Carries sessionId as content so receivers know which group session was left.
     */
    private void exitSession() {
        MessageEvent messageEvent = new MessageEvent("msg_exit_session");
        messageEvent.setContent(sessionId);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result extras are read only on RESULT_OK for a known request code; the reload below runs
        // for every result, including cancelled ones.
        if (requestCode ==REQUEST_CODE_NICK_NAME && resultCode == RESULT_OK) {
            tv_nickName.setText(data.getStringExtra("NICK_NAME"));
        } else if (requestCode == REQUEST_CODE_ANNOUNCE && resultCode == RESULT_OK){
            tv_announce.setText(data.getStringExtra("announce"));
        }
        // Reloads from cache, or fetches when the cache is empty, so the header also reflects
        // edits made on the child screen.
        loadTeamInfo();
    }

    /**
     * Asks the app-wide push provider for content and payload. With no provider the message is
     * left untouched. Content is set only when non-empty, and the channel_id entry is added only
     * when a payload map is returned.
     */
    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig == null) {
            return;
        }
        String content = customConfig.getPushContent(message);
        Map<String, Object> payload = customConfig.getPushPayload(message);
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }

        //自定义推送渠道id
        String channel_id="116248";
        if (payload != null) {
            payload.put("channel_id", channel_id);
            message.setPushPayload(payload);
        }
    }

}
