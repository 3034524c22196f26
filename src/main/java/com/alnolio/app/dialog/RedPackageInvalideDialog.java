/*
 * Shows a centered popup for a red packet from a given sender, with the sender's round avatar and
 * name when their user info is available, and a close button. The popup library inflates the
 * layout returned by getImplLayoutId, and onCreate then fills in the views and wires the close
 * button.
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

public class RedPackageInvalideDialog extends CenterPopupView {
    /**
     * Null when built with the context-only constructor; then the avatar and name keep the layout
     * defaults.
     */
    private String senderId;

    public RedPackageInvalideDialog(Context context) {
        super(context);
    }

    public RedPackageInvalideDialog(Context context, String senderId) {
        this(context);
        this.senderId = senderId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivPic = findViewById(R.id.iv_pic);
        TextView tvName = findViewById(R.id.tv_name);
        ImageView ivClose = findViewById(R.id.iv_close);

        if (senderId != null) {
            // Looks the sender up through the IM kit's user-info provider; a null result leaves
            // both views unchanged.
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(senderId);
            if (info != null) {
                GlideUtils.loadCircleImage(getContext(), info.getAvatar(), ivPic);
                // Shows the sender's name followed by a fixed suffix.
                tvName.setText(info.getName() + "发出的红包");
            }
        }

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_red_pack_invalide;
    }
}
