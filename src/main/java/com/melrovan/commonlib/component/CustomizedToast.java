/*
 * Shows a custom-layout toast near the bottom of the screen through one lazily created shared
 * instance, which remembers the last toast so each new call cancels it before showing the next.
 */
package com.melrovan.commonlib.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovan.commonlib.R;
import com.melrovan.commonlib.base.BaseApplication;

public class CustomizedToast {

    private static CustomizedToast instance;
    private Toast lastToast;

    private CustomizedToast() {}

    public static CustomizedToast getInstance() {
        if (instance == null) {
            instance = new CustomizedToast();
        }
        return instance;
    }

    /**
     * y is the pixel offset from the bottom edge, and strText replaces the content of the layout's
     * toast_tv.
     */
    public void showToast(String strText, int y) {
        // Cancelling first makes rapid calls replace the visible message instead of queuing behind
        // it.
        if (lastToast != null) {
            lastToast.cancel();
        }

        Context context = BaseApplication.getContext();
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView message = toastRoot.findViewById(R.id.toast_tv);
        message.setText(strText);
        Toast toastStart = new Toast(context);//获取Toast实例
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        //在底部显示
        toastStart.setGravity(Gravity.BOTTOM, 0, y);
        toastStart.show();

        lastToast = toastStart;
    }
}
