/*
 * Shows a centered dialog with an icon, a message, a confirm button and a close button, each tied
 * to an optional caller listener. The message and icon resource are stored by their setters and
 * applied again in onCreate, so they may be set before or after the dialog is first shown. Confirm
 * only forwards the tap and leaves the dialog open, so the confirm listener must dismiss it if
 * that is wanted. Close calls the cancel listener and then dismisses. show sizes the window to 300
 * dp on a transparent background.
 */
package com.alnolio.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnolio.app.R;
import com.alnolio.app.util.Utils;

public class BindDialog extends AlertDialog {
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private TextView messageTv;
    private ImageView dialogImg;
    /**
     * 0 means no icon is set, and the layout's own image stays.
     */
    private int resId;
    private String message;

    public BindDialog(@NonNull Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind);
        messageTv = findViewById(R.id.dialog_msg);
        dialogImg = findViewById(R.id.dialog_img);

        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close button, confirm does not dismiss here.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // The cancel listener runs first, so it sees the dialog before dismissal.
                BindDialog.this.dismiss();
            }
        });

        // Applies values that were given before the views were found.
        setMessageContent(message);
        setDialogIcon(resId);
    }

    public void setMessageContent(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message) && messageTv != null) {
            messageTv.setText(message);
        }
    }

    public void setDialogIcon(int resId) {
        this.resId = resId;
        // A resource id of 0 is skipped, so passing 0 never clears an icon that is already shown.
        if (resId != 0 && dialogImg != null) {
            dialogImg.setImageResource(resId);
        }
    }

    public void setConfirmButton(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelButton(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().getAttributes().width = Utils.dp2px(300);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
