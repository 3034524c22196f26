/*
 * Shows a group's current announcement and lets any member whose type is not Normal edit and save
 * it. onCreate reads the announcement JSON, group id and group type from the intent, builds the
 * views, looks up the user's own membership, and then fills the header from the last announcement
 * parsed out of that JSON. Only the exact type string "superTeam" selects the super-team provider
 * and service; any other value, including a missing extra, uses the regular team ones. The header
 * button first switches the screen into edit mode. A later press asks for confirmation, and
 * accepting writes a new announcement JSON; on success the trimmed text goes back as the activity
 * result and the screen closes.
 */
package com.alnolio.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.R;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.GlideUtil;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.util.InputLengthFilter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 群公告详情
 */
public class AnnounceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 群公告数值
     */
    public static final String ANNOUNCE = "announce";

    /**
     * 群id
     */
    public static final String GROUP_ID = "group_id";

    /**
     * 群类型
     */
    public static final String GROUP_TYPE = "group_type";

    /**
     * Raw announcement JSON from the intent; setAnnouncement reads its last entry for display, and
     * updateAnnounce hands it to makeAnnounceJson together with the new text.
     */
    private String announce;
    private String groupId;

    /**
     * Never null after onCreate, so the type.equals calls below need no null check.
     */
    private String type;

    private TextView tv_sure, tv_nickName, tv_time;

    private ConstraintLayout ll_head;

    /**
     * False while viewing; the first header-button press sets it to true, and the code never sets
     * it back. The text watcher and onClick both read it.
     */
    private boolean isEdit;

    private CircleImageView iv_avatar;

    private TextView tvAnnounce;

    /**
     * Only the field matching the group type is looked up; either stays null when no member record
     * is found, and setAnnouncement then treats the user as not Normal.
     */
    private TeamMember memberMe;
    private SuperTeamMember superTeamMemberMe;

    private EditText et_announce;
    /**
     * Trimmed editor text captured on the confirming press; it is both the new announcement body
     * and the value returned in the result intent.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        announce = getIntent().getStringExtra(ANNOUNCE);
        groupId = getIntent().getStringExtra(GROUP_ID);
        // A missing extra becomes "", which falls into the regular-team branches everywhere.
        type = getIntent().getStringExtra(GROUP_TYPE) == null ? "" : getIntent().getStringExtra(GROUP_TYPE);
        // initViews must run first because the other steps use the views; loadMyInfoInTeam must
        // come before setAnnouncement, which reads the member fields to choose between placeholder
        // text and a hint.
        initViews();
        loadMyInfoInTeam();
        setListener();
        setAnnouncement();
    }

    private void initViews() {
        initHeadView("群公告");
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        // The same button serves as both the edit and the finish button; onClick tells the two
        // modes apart by isEdit, not by this label.
        tv_sure.setText("编辑");

        ll_head = findViewById(R.id.ll_head);

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_time = findViewById(R.id.tv_time);

        et_announce = findViewById(R.id.et_announce);

        tvAnnounce = findViewById(R.id.tv_announce);
    }

    private void setListener() {
        et_announce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before edit mode this does nothing, so the setText calls in setAnnouncement,
                // which run after this listener is attached, leave the button alone. In edit mode,
                // deleting the last character disables the button and greys its background; typing
                // one character enables it again.
                if (isEdit) {
                    if (TextUtils.isEmpty(s.toString())) {
                        tv_sure.setBackground(getDrawable(R.drawable.bg_blue2_r4));
                        tv_sure.setEnabled(false);
                    } else {
                        tv_sure.setBackground(getDrawable(R.drawable.bg_purple_r40));
                        tv_sure.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 加载自己的群信息
     */
    private void loadMyInfoInTeam() {
        // Normal members get the button hidden with INVISIBLE, so it still takes up layout space;
        // if no member record is found, the early return leaves the button visible.
        if (type.equals("superTeam")) {
            superTeamMemberMe = NimUIKit.getSuperTeamProvider().getTeamMember(groupId, NimUIKit.getAccount());
            if (superTeamMemberMe == null) {
                return;
            }
            if (superTeamMemberMe.getType() == TeamMemberType.Normal) {
                tv_sure.setVisibility(View.INVISIBLE);
            }
        } else {
            memberMe = NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.getAccount());
            if (memberMe == null) {
                return;
            }
            if (memberMe.getType() == TeamMemberType.Normal) {
                tv_sure.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the screen without asking for a result; the literal keys equal ANNOUNCE, GROUP_ID and
     * GROUP_TYPE.
     */
    public static void start(Context context, String announce, String groupId, String groupType) {
        Intent intent = new Intent(context, AnnounceActivity.class);
        intent.putExtra("announce", announce);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_type", groupType);
        context.startActivity(intent);
    }

    /**
     * After a successful save the caller receives RESULT_OK with the new text under ANNOUNCE and
     * the given requestCode.
     */
    public static void startActForResult(Activity activity, final int requestCode, String announce, String groupId, String groupType) {
        Intent intent = new Intent();
        intent.setClass(activity, AnnounceActivity.class);
        intent.putExtra("announce", announce);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_type", groupType);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setAnnouncement() {
        // Caps the editor through InputLengthFilter with a limit of 100, set before any content is
        // loaded.
        et_announce.setFilters(new InputFilter[]{new InputLengthFilter(this, 100)});
        if (type.equals("superTeam")) {
            if (!TextUtils.isEmpty(announce)) {
                // If the JSON yields no announcement, the return leaves the header and text views
                // as the layout defines them.
                Announcement announcement = AnnouncementHelper.getLastAnnouncement(groupId, announce);
                if (announcement == null) {
                    return;
                }
                et_announce.setText(announcement.getContent());
                tvAnnounce.setText(announcement.getContent());
                UserInfo infoProvider = NimUIKit.getUserInfoProvider().getUserInfo(announcement.getCreator());

                // When the creator has no user info, the default avatar and an empty nickname are
                // shown; the time comes from announcement.getTime formatted by CommonUtil.
                GlideUtil.setImage(infoProvider != null ? infoProvider.getAvatar() : null, iv_avatar, R.mipmap.icon_default_avatar);
                tv_nickName.setText(infoProvider != null ? infoProvider.getName() : "");
                String timeForDateTime = CommonUtil.getTimeForDateTime(announcement.getTime());
                tv_time.setText(timeForDateTime);
            } else {
                // With no announcement, the header row and the read-only text are hidden. Normal
                // members see fixed placeholder text in the editor; everyone else, including a
                // user with no member record, sees an input hint.
                tvAnnounce.setVisibility(View.GONE);
                ll_head.setVisibility(View.GONE);
                if (superTeamMemberMe != null && superTeamMemberMe.getType() == TeamMemberType.Normal) {
                    et_announce.setText("暂无群公告");
                } else {
                    et_announce.setHint("请输入群公告");
                }
            }
        } else {
            // Same display rules as the super-team branch, using the regular-team member state.
            if (!TextUtils.isEmpty(announce)) {
                Announcement announcement = AnnouncementHelper.getLastAnnouncement(groupId, announce);
                if (announcement == null) {
                    return;
                }
                et_announce.setText(announcement.getContent());
                tvAnnounce.setText(announcement.getContent());
                UserInfo infoProvider = NimUIKit.getUserInfoProvider().getUserInfo(announcement.getCreator());

                GlideUtil.setImage(infoProvider != null ? infoProvider.getAvatar() : null, iv_avatar, R.mipmap.icon_default_avatar);
                tv_nickName.setText(infoProvider != null ? infoProvider.getName() : "");
                String timeForDateTime = CommonUtil.getTimeForDateTime(announcement.getTime());
                tv_time.setText(timeForDateTime);
            } else {
                tvAnnounce.setVisibility(View.GONE);
                ll_head.setVisibility(View.GONE);
                if (memberMe != null && memberMe.getType() == TeamMemberType.Normal) {
                    et_announce.setText("暂无群公告");
                } else {
                    et_announce.setHint("请输入群公告");
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        // The first press only enters edit mode; later presses validate and confirm.
        if (v.getId() == R.id.tv_sure) {
            if (isEdit) {
                XUtils.hindKeyBoard(this);
                // Trimming makes whitespace-only input count as empty: "  " becomes "", so the
                // failure toast shows and no dialog opens.
                content = et_announce.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    XUtils.showFailureToast("群公告不能为空");
                    return;
                }
                showDialog();
                // The screen stays in edit mode until the update succeeds and the screen closes.
                return;
            } else {
                // Entering edit mode turns the button white on purple, hides the read-only text,
                // shows and enables the editor, and opens the keyboard on it.
                tv_sure.setText("完成");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackground(getDrawable(R.drawable.bg_purple_r40));
                tvAnnounce.setVisibility(View.GONE);
                et_announce.setVisibility(View.VISIBLE);
                et_announce.setEnabled(true);
                et_announce.setCursorVisible(true);
                XUtils.showKeyBoard(et_announce);
            }
            // Reached only from the non-edit branch, because the edit branch returns, so this
            // always flips false to true.
            isEdit = !isEdit;
        }
    }

    /**
     * 确认弹窗
     */
    private void showDialog() {
        // Accepting dismisses the dialog and then calls updateAnnounce; rejecting only dismisses
        // it, leaving the typed text and edit mode as they were.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_sure_cancel, null);
        AlertDialog dialog = builder.create();
        // Zero spacing lets the inflated custom layout fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);

        TextView tv_accept = view.findViewById(R.id.tv_accept);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //更新群公告
                updateAnnounce();
            }
        });

        TextView tv_reject = view.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.shi_fou_que_ren_xiu_gai));
        dialog.show();
    }

    @Override
    protected boolean needUIMode() {
        return false;
    }

    /**
     * 同步群公告到自己的服务器
     */
    private void syncAnnouncement2MyServer() {
        // When getInstance returns null, the whole body is skipped.
        HttpCall myCall = HttpCall.getInstance();
        if (myCall != null) {
            Observer<Announcement> observer = new Observer<Announcement>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(Announcement xxx) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                    XUtils.showSuccessToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra(ANNOUNCE, content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            };

            Map<String, String> params = new HashMap<>();
            params.put("groupId", groupId);
            params.put("announcement", content);
        }
    }

    /**
     * 更新群公告
     */
    private void updateAnnounce() {
        // The result of combining the existing JSON with a title and content is what gets written
        // to the Announcement field.
        final String newAnnounceJson = AnnouncementHelper.makeAnnounceJson(announce, "群公告", content);
        // Same type test as elsewhere, written null-safe.
        if ("superTeam".equals(type)) {
            NIMClient.getService(SuperTeamService.class).updateTeam(groupId, TeamFieldEnum.Announcement, newAnnounceJson).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    XUtils.showSuccessToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra(ANNOUNCE, content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    syncAnnouncement2MyServer();
                }

                @Override
                public void onFailed(int code) {
                    // The failure code is formatted into the update_failed string; the button is
                    // re-enabled so the user can retry from edit mode.
                    ToastHelper.showToast(AnnounceActivity.this, String.format(getString(R.string.update_failed), code));
                    tv_sure.setEnabled(true);
                }

                @Override
                public void onException(Throwable exception) {
                    XUtils.showFailureToast("保存失败");
                    tv_sure.setEnabled(true);
                }
            });
        } else {
            NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Announcement, newAnnounceJson).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    XUtils.showSuccessToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra(ANNOUNCE, content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    syncAnnouncement2MyServer();
                }

                @Override
                public void onFailed(int code) {
                    // Code 414 gets its own fixed message asking the user to retry later; any
                    // other code is formatted into update_failed.
                    if (code == 414) {
                        ToastHelper.showToast(AnnounceActivity.this, "操作频繁，请稍后再试");
                    } else {
                        ToastHelper.showToast(AnnounceActivity.this, String.format(getString(R.string.update_failed), code));
                    }
                    tv_sure.setEnabled(true);
                }

                @Override
                public void onException(Throwable exception) {
                    // Exceptions show a generic failure toast and re-enable the button, as
                    // onFailed does.
                    XUtils.showFailureToast("保存失败");
                    tv_sure.setEnabled(true);
                }
            });
        }

    }
}
