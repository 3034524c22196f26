/*
 * Shows a bottom-sheet confirmation built on XPopup's BottomPopupView. The constructor stores the
 * message and two button labels, and onCreate copies them into the dialog_bottom_confirm views
 * once, so texts must be supplied before the popup is built. Confirm notifies an optional listener
 * and then closes the popup. Cancel only closes it.
 */
package com.netease.nim.uikit.custom.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.netease.nim.uikit.R;

public class BottomConfirmDialog extends BottomPopupView {

    /**
     * Default texts for the one-argument constructor; the four-argument constructor replaces all
     * three with whatever it is given.
     */
    private String contentStr = "";
    private String sureStr = "确认";
    private String cancelStr = "取消";

    public BottomConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public BottomConfirmDialog(@NonNull Context context, String contentStr, String sureStr, String cancelStr) {
        this(context);
        this.contentStr = contentStr;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvSure = findViewById(R.id.tv_sure);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvContent.setText(contentStr);
        tvSure.setText(sureStr);
        tvCancel.setText(cancelStr);
        // Cancel never reaches the listener, so a caller cannot tell a cancel apart from a
        // dismissal by other means.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. With none set, confirm acts exactly like cancel and
                // only dismisses.
                if(onSelectedListener!=null){
                    onSelectedListener.onSelected();
                }
                dismiss();
            }
        });
    }

    public interface OnSelectedListener{
        void onSelected();
    }
}
