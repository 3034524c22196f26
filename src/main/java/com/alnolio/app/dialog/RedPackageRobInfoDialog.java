/*
 * Shows a centered popup with the amount a user got from a red packet, the sender's avatar and
 * name, a detail link and a close button. The values come in through the six-argument constructor
 * and are read in onCreate. The detail link passes the sender, packet id, start time and
 * description on to EnvelopeFetchInfoActivity and then closes the popup.
 */
package com.alnolio.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrovan.commonlib.utis.GlideUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.R;
import com.alnolio.app.msg.activity.EnvelopeFetchInfoActivity;

public class RedPackageRobInfoDialog extends CenterPopupView {
    /**
     * These fields stay null or 0 when the popup is built with the context-only constructor.
     */
    private String score;
    private String senderId;
    private String redPackId;
    private String desc;
    private long startTime;

    public RedPackageRobInfoDialog(Context context) {
        super(context);
    }

    public RedPackageRobInfoDialog(Context context, String score, String userId, String packId, long startTime, String desc) {
        this(context);
        this.score = score;
        this.senderId = userId;
        this.redPackId = packId;
        this.startTime = startTime;
        this.desc = desc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvScore = findViewById(R.id.tv_score);
        TextView tvName = findViewById(R.id.tv_name);
        ImageView ivPic = findViewById(R.id.iv_pic);
        TextView tvDetail = findViewById(R.id.tv_detail);
        // Joining with an empty string turns a null score into the text "null" instead of
        // throwing.
        tvScore.setText(score + "");
        if (senderId != null) {
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(senderId);
            if (info != null) {
                // Shows a default avatar as placeholder while the sender's image loads.
                GlideUtils.loadCircleImageWithPlaceheHolder(getContext(), info.getAvatar(),
                        ivPic, R.drawable.ic_avatar_default_im);
                tvName.setText(info.getName() + "发出的红包");
            }
        }

        tvDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page with the popup's own context first, then dismisses.
                EnvelopeFetchInfoActivity.Companion.open(getContext(), senderId, redPackId, startTime, desc);
                dismiss();
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_red_package_rob_info;
    }
}
