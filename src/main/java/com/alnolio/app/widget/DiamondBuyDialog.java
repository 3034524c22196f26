package com.alnolio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnolio.app.R;
import com.alnolio.app.msg.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The customer-service QR code for buying the diamond membership: the offline service code for
 * KA, CS, WHOLESALER and XIANXIA shops, the online one otherwise. "保存二维码" asks the page
 * (MessageEvent "保存二维码") to save it to the gallery.
 */
public class DiamondBuyDialog extends Dialog {

    private final String shopType;

    public DiamondBuyDialog(@NonNull Context context, String shopType) {
        super(context);
        this.shopType = shopType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qrcode = new ImageView(getContext());
        boolean offline = "KA".equals(shopType) || "CS".equals(shopType)
                || "WHOLESALER".equals(shopType) || "XIANXIA".equals(shopType);
        qrcode.setImageResource(offline ? R.drawable.xianxiakefu : R.drawable.xianshangkefu);
        root.addView(qrcode);
        TextView save = new TextView(getContext());
        save.setText("保存二维码");
        save.setOnClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("保存二维码"));
            dismiss();
        });
        root.addView(save);
        setContentView(root);
    }
}
