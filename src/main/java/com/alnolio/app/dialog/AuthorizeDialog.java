/*
 * Shows a centered dialog with an authorization message and a single confirm button. Tapping
 * confirm runs an optional caller listener and then closes the dialog. The message can be set
 * before or after the layout exists: setMessageContent stores it, and onCreate applies the stored
 * value once the text view is found. show sizes the window to 280 dp on a transparent background.
 */
package com.alnolio.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnolio.app.R;
import com.alnolio.app.util.Utils;

/**
 * 关于授权的弹窗
 */
public class AuthorizeDialog extends AlertDialog {
    /**
     * Invoked when the confirm button is tapped, before the dialog dismisses.
     */
    private View.OnClickListener outClickListener;

    // 公用组件
    private TextView messageTv;

    /**
     * Kept so that a message set before onCreate can still be shown once the text view exists.
     */
    private String message;

    public AuthorizeDialog(@NonNull Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authorize);

        // 获取控件
        messageTv = findViewById(R.id.auth_message);

        // 设置确定按钮
        findViewById(R.id.auth_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, confirm just closes the dialog.
                if (outClickListener != null) {
                    outClickListener.onClick(v);
                }
                // 点击后关闭对话框
                AuthorizeDialog.this.dismiss();
            }
        });

        // Applies any message given before inflation; a null or empty one leaves the layout's
        // default text.
        setMessageContent(message);
    }

    public void setMessageContent(String message) {
        this.message = message;
        // Before onCreate messageTv is still null, so the text is only stored here; null or empty
        // text never overwrites what is shown.
        if (!TextUtils.isEmpty(message) && messageTv != null) {
            messageTv.setText(message);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.outClickListener = listener;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the layout is in place before the width
        // and background are changed.
        super.show();
        getWindow().getAttributes().width = Utils.dp2px(280);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
