/*
 * A lazily created singleton shows a short, centred toast built from wx_toast_layout with an icon
 * and text. It keeps the last toast it showed and cancels that one first, so rapid calls replace
 * the message instead of queueing.
 */
package com.alnolio.app.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnolio.app.R;
import com.alnolio.app.RoopyApp;

public class WechatCustomizedToast {
    private static WechatCustomizedToast instance;
    /**
     * Set only at the end of showToast and read at its start, to cancel the previous toast.
     */
    private Toast lastToast;

    private WechatCustomizedToast() {
    }

    public static WechatCustomizedToast getInstance() {
        if (instance == null) {
            instance = new WechatCustomizedToast();
        }
        return instance;
    }

    public void showToast(String text, int drawableId) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        RoopyApp app = RoopyApp.getInstance();
        LayoutInflater inflater = LayoutInflater.from(app);
        View toastView = inflater.inflate(R.layout.wx_toast_layout, null);

        LinearLayout linearLayout = (LinearLayout) toastView.findViewById(R.id.toast_linear);
        // The card gets a fixed 196x92dp size, converted to pixels through Utils.dp2px, whatever
        // the text length.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(Utils.dp2px(196), Utils.dp2px(92)));
        TextView textView = (TextView) toastView.findViewById(R.id.toast_tv);
        ImageView imageView = (ImageView) toastView.findViewById(R.id.toast_icon);
        textView.setText(text);
        imageView.setImageResource(drawableId);

        Toast toast = new Toast(app);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        lastToast = toast;
    }
}
