/*
 * Shows a general confirm/cancel dialog whose title, message, button labels and cancel-button
 * visibility can be set before or after it is created. Each setter stores its value in a field
 * and, if the views already exist, updates them at once. onCreate then applies every stored value
 * to the views it has just found. Both buttons share one listener that dismisses first and then
 * calls the caller's confirm or cancel listener, chosen by button id. show sets the window width
 * to 85 percent of the display width.
 */
package com.alnolio.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alnolio.app.R;

public class CommonDialog extends AlertDialog {
    /**
     * One listener for both buttons, built in onCreate; it chooses the caller callback by the
     * clicked view's id.
     */
    private View.OnClickListener innerListener;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    // 公用组件
    private TextView contentTv;
    private TextView titleTv;
    private TextView confirmButton;
    private TextView cancelButton;

    // 公用数据
    private String message;
    private CharSequence title;
    private String confirmText;
    private String cancelText;

    /**
     * Kept so that a visibility chosen before onCreate is applied once the buttons exist.
     */
    private boolean hidCancelButton = false;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        innerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the caller's listener, so the listener runs after this
                // dialog has begun closing.
                CommonDialog.this.dismiss();
                switch (v.getId()) {
                    case R.id.common_cancel:
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                        break;
                    case R.id.common_confirm:
                        if (confirmListener != null) {
                            confirmListener.onClick(v);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // 获取控件
        contentTv = findViewById(R.id.common_content);
        titleTv = findViewById(R.id.common_title);
        confirmButton = findViewById(R.id.common_confirm);
        cancelButton = findViewById(R.id.common_cancel);

        // 设置点击事件
        cancelButton.setOnClickListener(innerListener);
        confirmButton.setOnClickListener(innerListener);

        // Null or empty stored values leave the layout's default texts in place.
        if (!TextUtils.isEmpty(message)) {
            contentTv.setText(message);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // The buttons exist by now, so the stored flag reaches the visibility branch.
        setHidCancelButton(hidCancelButton);
    }

    public void setConfirmButton(View.OnClickListener confirmListener, String confirmText) {
        this.confirmListener = confirmListener;
        this.confirmText = confirmText;
        // A null or empty label keeps the current button text, but the listener is still replaced.
        if (!TextUtils.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(this.confirmText);
        }
    }

    public void setCancelButton(View.OnClickListener cancelListener, String cancelText) {
        this.cancelListener = cancelListener;
        this.cancelText = cancelText;
        if (!TextUtils.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(this.cancelText);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
        // Only a String copy is stored, so spans on the CharSequence are lost when onCreate
        // applies it. The live update below passes the original.
        this.message = message.toString();
        // Unlike onCreate and the button setters, this applies empty text as well when the view
        // exists.
        if (contentTv != null) {
            contentTv.setText(message);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: on a display 1080 pixels wide, the width becomes (int) (1080 * 0.85) = 918
        // pixels.
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85f);
        getWindow().setAttributes(params);
    }

    /**
     * Changes only the cancel label and keeps the cancel listener; empty text is applied too when
     * the button exists.
     */
    public void setNegativeButton(String text) {
        this.cancelText = text;
        if (cancelButton != null) cancelButton.setText(text);
    }

    public void setHidCancelButton(boolean hid) {
        hidCancelButton = hid;
        if (cancelButton != null) {
            cancelButton.setVisibility(hid ? View.GONE : View.VISIBLE);
            // The common_vertical_line view is shown or hidden together with the cancel button.
            findViewById(R.id.common_vertical_line).setVisibility(hid ? View.GONE : View.VISIBLE);
        }
    }
}
