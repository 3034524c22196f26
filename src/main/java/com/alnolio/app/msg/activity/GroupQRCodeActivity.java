/*
 * Shows a group's invitation QR code beside the group's avatar, name and member count, and lets
 * the user save or share that card as an image. onCreate reads the team id, type and title from
 * the intent that start builds, then starts two independent loads. The first is a server request
 * for the invitation link, which generateCode turns into the QR bitmap. The second is a team
 * lookup that fills the header from the local cache or, on a miss, from an async fetch. Saving and
 * sharing both snapshot the ll_picture view, so they capture whatever of these loads has finished
 * when the button is tapped.
 */
package com.alnolio.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.model.Team;
import com.alnolio.app.R;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.bean.InvitationCodeVo;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.GlideUtil;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.msg.widget.PopupShare;
import com.alnolio.app.util.SaveUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class GroupQRCodeActivity extends BaseActivity implements View.OnClickListener {
    private CircleImageView iv_avatar;
    private TextView tv_count;
    private TextView tv_groupName;
    private ImageView iv_code;

    /**
     * Public so callers can read this key; start writes it and the two private keys into the
     * launching intent.
     */
    public static final String TEAM_ID = "team_id";
    private static final String TEAM_TYPE = "team_type";
    private static final String PAGE_TITLE = "title";
    private String teamId;

    private Team team;
    private SuperTeam superTeam;

    private String teamType = "";
    private String title = "群二维码";
    private ImageView ivIcon;
    private View ll_picture;
    private PopupShare sharePopup;
    private Bitmap bitmap;
    private Bitmap resultImage;
    /**
     * width and height are dp values; generateCode converts them with XUtils.dp2px, so the code
     * keeps the same on-screen size across screen densities.
     */
    private final int width = 180;
    private final int height = 180;
    /**
     * Passed unchanged as the type argument of ScanUtil.buildBitmap.
     */
    private final int type = 0;
    private final int margin = 1; // 设置生成图的边框宽度
    private final int color = 0xFF000000; // 设置二维码线条色为黑色
    private final int background = 0xFFFFFFFF; // 设置二维码背景色为白色

    @Override
    protected boolean needUIMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_qrcode);

        // All three extras come from start. If TEAM_TYPE is absent, teamType becomes null and
        // matches neither branch in loadTeamInfo, so the header stays as laid out.
        teamId = getIntent().getStringExtra(TEAM_ID);
        teamType = getIntent().getStringExtra(TEAM_TYPE);
        title = getIntent().getStringExtra(PAGE_TITLE);

        // Views must be bound before either load starts, because both callbacks write into iv_code
        // and the header views.
        initViews();
        getInvitationCode();
        loadTeamInfo();
    }

    private void initViews() {

        initHeadView(title);

        findViewById(R.id.ll_save_photo).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);

        tv_count = findViewById(R.id.tv_count);
        iv_code = findViewById(R.id.iv_code);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_groupName = findViewById(R.id.tv_groupName);
        ivIcon = findViewById(R.id.iv_icon);
    }

    public static void start(Context context, String teamId, String teamType, String title) {
        Intent intent = new Intent(context, GroupQRCodeActivity.class);
        intent.putExtra(TEAM_ID, teamId);
        intent.putExtra(TEAM_TYPE, teamType);
        intent.putExtra(PAGE_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both actions render ll_picture into a new bitmap at tap time, so the image holds the QR
        // code and header only if they have already loaded.
        switch (v.getId()) {
            case R.id.ll_save_photo:
                ll_picture = findViewById(R.id.ll_picture);
                bitmap = XUtils.convertViewToBitmap(ll_picture);
                Boolean result = SaveUtils.saveBitmapToAlbum(this, bitmap);
                // Only success shows a toast; a false result gives no message.
                if (result) {
                    XUtils.showToast("保存成功");
                }
                break;

            case R.id.ll_share:
                ll_picture = findViewById(R.id.ll_picture);
                bitmap = XUtils.convertViewToBitmap(ll_picture);
                sharePopup = new PopupShare(this, bitmap);
                sharePopup.show(v, this);
                break;
        }
    }

    private void getInvitationCode() {
        HttpCall httpCall = HttpCall.getInstance();
        // With no HttpCall instance, no request is sent and no error is shown, so the QR view
        // stays empty.
        if (httpCall != null) {
            Observer<InvitationCodeVo> observer = new Observer<InvitationCodeVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(InvitationCodeVo invitationCodeVo) {
                    // The invitation URL is the whole content of the QR code.
                    generateCode(invitationCodeVo.getInvitationQrCodeUrl());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("GroupQRCodeActivity", "getInvitationCode failed: " + e);
                    XUtils.showToast("获取邀请码失败");
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> map = new HashMap<>();
            // The server is asked by the NIM team id, under the key groupId.
            map.put("groupId", teamId);
            httpCall.getInvitationCode(map, observer);
        }
    }

    /**
     * Builds a black-on-white bitmap with a margin of 1 at 180 by 180 dp and puts it in iv_code.
     * On WriterException the stack trace is printed and iv_code keeps whatever it showed before.
     */
    private void generateCode(String content) {
        // 自定义配置参数
        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator()
                .setBitmapMargin(margin)
                .setBitmapColor(color)
                .setBitmapBackgroundColor(background)
                .create();
        try {
            // content为生成二维码的内容
            resultImage = ScanUtil.buildBitmap(content, type, XUtils.dp2px(width), XUtils.dp2px(height), option);
            // 展示
            iv_code.setImageBitmap(resultImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void loadTeamInfo() {
        // teamType picks the provider: "team" uses the normal team provider and "superTeam" the
        // super team provider, while any other value loads nothing.
        if ("team".equals(teamType)) {
            // A cached team is used as is, and only a cache miss triggers the fetch. The fetched
            // team is stored in the field before updateTeamInfo reads it.
            team = NimUIKit.getTeamProvider().getTeamById(teamId);
            if (team != null) {
                updateTeamInfo();
            } else {
                NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                    @Override
                    public void onResult(boolean success, Team team, int code) {
                        // A failed or empty fetch leaves the header unchanged and shows no
                        // message.
                        if (success && team != null) {
                            GroupQRCodeActivity.this.team = team;
                            updateTeamInfo();
                        }
                    }
                });
            }
        } else if ("superTeam".equals(teamType)) {
            superTeam = NimUIKit.getSuperTeamProvider().getTeamById(teamId);
            if (superTeam != null) {
                updateSuperTeamInfo();
            } else {
                NimUIKit.getSuperTeamProvider().fetchTeamById(teamId, new SimpleCallback<SuperTeam>() {
                    @Override
                    public void onResult(boolean success, SuperTeam superTeam, int code) {
                        if (success && superTeam != null) {
                            GroupQRCodeActivity.this.superTeam = superTeam;
                            updateSuperTeamInfo();
                        }
                    }
                });
            }
        }
    }

    private void updateTeamInfo() {
        // The same icon fills both image views, with a default-avatar placeholder on iv_avatar and
        // the app logo on ivIcon.
        GlideUtil.setImage(team != null ? team.getIcon() : null, iv_avatar, R.mipmap.icon_default_avatar);
        GlideUtil.setImage(team != null ? team.getIcon() : null, ivIcon, R.drawable.ic_logo);
        tv_groupName.setText(team.getName());
        // Appends 人 to the count, so 12 members shows as "12人".
        tv_count.setText(String.format("%d人", team.getMemberCount()));
    }

    private void updateSuperTeamInfo() {
        if (superTeam == null) {
            return;
        }
        GlideUtil.setImage(superTeam.getIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        // Unlike updateTeamInfo, ivIcon here falls back to the default avatar rather than the
        // logo.
        GlideUtil.setImage(superTeam.getIcon(), ivIcon, R.mipmap.icon_default_avatar);
        tv_groupName.setText(superTeam.getName());
        tv_count.setText(String.format("%d人", superTeam.getMemberCount()));
    }

}
