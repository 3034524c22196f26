/*
 * Shows a centered XPopup confirmation with a title and two buttons, built from the
 * dialog_confirm_center layout. The constructor stores the labels and the listener, and onCreate
 * pushes them into the views, so they must be set before the popup is created. The cancel button
 * only dismisses; the confirm button calls the listener and then dismisses.
 */
package com.melrovan.commonlib.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrovan.commonlib.R;

public class CenterConfirmDialog extends CenterPopupView {

    private String title;
    /**
     * These defaults apply when the single-argument constructor is used; title and listener then
     * stay null.
     */
    private String sureStr = "确定";
    private String cancelStr = "取消";
    private OnSelectedListener onSelectedListener;

    public CenterConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public CenterConfirmDialog(@NonNull Context context, String title, String sureStr, String cancelStr, OnSelectedListener onSelectedListener){
        this(context);
        this.title = title;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_Sure);
        tv_title.setText(title);
        tv_confirm.setText(sureStr);
        tv_cancel.setText(cancelStr);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
             @Override
            public void onClick(View v) {
                 // With a null listener, confirm still closes the dialog.
                 if (onSelectedListener != null) {
                     onSelectedListener.onSelected();
                 }
                 dismiss();
             }
        });
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
