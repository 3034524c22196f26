// Stand-in for AndroidPicker: a dialog with a title bar (cancel, title, OK) over a LinkageWheelLayout. On create it
// runs onInit, builds the views, then initData; setWidth / setGravity place the dialog window.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public class LinkagePicker extends Dialog implements DialogInterface.OnDismissListener {
    protected Activity activity;
    protected View contentView;
    private LinearLayout root;
    private TextView cancelView, titleView, okView;
    private LinkageWheelLayout wheelLayout;

    public LinkagePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        cancelView = new TextView(activity);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        // The OK view only dismisses and nothing reports the wheel selection, unlike the library
        // picker, which passes the picked values to its listener; the three bar views also start
        // with no text.
        okView.setOnClickListener(v -> dismiss());
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(okView);
        root.addView(bar);
        wheelLayout = new LinkageWheelLayout(activity);
        root.addView(wheelLayout);
        contentView = root;
        setContentView(root);
        initData();
    }

    protected void onInit(@Nullable Bundle savedInstanceState) {}

    protected void initData() {}

    @Override
    public void onDismiss(DialogInterface dialog) {}

    public void setWidth(int width) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
    }

    public void setBackgroundColor(int color) {
        if (root != null) root.setBackgroundColor(color);
    }

    public View getContentView() { return contentView; }
    public TextView getCancelView() { return cancelView; }
    public TextView getTitleView() { return titleView; }
    public TextView getOkView() { return okView; }
    public LinkageWheelLayout getWheelLayout() { return wheelLayout; }
}
