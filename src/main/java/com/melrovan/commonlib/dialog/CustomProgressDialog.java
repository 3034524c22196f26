/*
 * Shows a centered progress dialog whose layout holds an animated image and a message line. The
 * constructor inflates the layout and caches the message view, setLoadingMessage writes text into
 * it, and the image animation starts from the window focus callback once the window exists.
 */
package com.melrovan.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovan.commonlib.R;

public class CustomProgressDialog extends Dialog {
    private String loadingMessage;
    private TextView messageTv;

    public CustomProgressDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.layout_progress_dialog);
        this.messageTv = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
        // The attributes object is changed in place, so the centering applies to this dialog's
        // window.
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * 当窗口焦点改变时调用
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on both gaining and losing focus, and the cast expects the image's drawable to
        // be an AnimationDrawable.
        ImageView imageView = (ImageView) this.findViewById(R.id.myloading_image_id);
        // 获取ImageView上的动画
        AnimationDrawable spinner = (AnimationDrawable) imageView.getDrawable();
        // 开始动画
        spinner.start();
    }

    /**
     * 给Dialog设置提示消息
     */
    public void setLoadingMessage(String message) {
        this.loadingMessage = message;
        // A null or empty message leaves the text shown before in place.
        if (!TextUtils.isEmpty(this.loadingMessage) && this.messageTv != null) {
            this.messageTv.setText(this.loadingMessage);
        }

    }
}
