/*
 * Shows a privacy consent dialog that appends two coloured, tappable links to the content text and
 * handles refusal and agreement. Each link opens a web page in SimpleWebViewActivity, started with
 * the context passed to the constructor. Refusing shows a toast and ends the process. Agreeing
 * stores the consent flag in preferences, notifies the APM component, starts the network,
 * page-tracking, consent-tracking and IM setup in RoopyApp, closes the dialog and routes to the
 * default login page.
 */
package com.alnolio.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.constants.PlatformInfoKt;
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity;
import com.melrovan.commonlib.router.usr.LoginRouterExtKt;
import com.alnolio.app.R;
import com.alnolio.app.RoopyApp;
import com.alnolio.app.util.Utils;

public class PrivacyDialog extends AlertDialog {
    private TextView content;
    private final Context context;
    private TextView cancel;
    private TextView enter;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        content = findViewById(R.id.content);
        cancel = findViewById(R.id.cancel);
        enter = findViewById(R.id.enter);
        // Replaces the default window background with a transparent one, so only the layout is
        // drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each link is its own SpannableString with the span covering all of its text, so a tap
        // anywhere on it fires. It is appended after whatever text the content view already holds.
        SpannableString protocol = new SpannableString("《用户协议》");
        protocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The agreement address from the platform info goes through Utils.getRealUrl
                // before it is handed over as the url extra, along with the name extra.
                String url = Utils.getRealUrl(PlatformInfoKt.getUserAgreement());
                Intent intent = new Intent(context, SimpleWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name", "用户协议");
                context.startActivity(intent);
            }
        }, 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文本颜色
        protocol.setSpan(new ForegroundColorSpan(Color.parseColor("#2A68AF")), 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(protocol);

        SpannableString protocol1 = new SpannableString("《隐私政策》");
        protocol1.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Same flow as the agreement link, but with the privacy address and name.
                String url = Utils.getRealUrl(PlatformInfoKt.getPrivacy());
                Intent intent = new Intent(context, SimpleWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name", "隐私政策");
                context.startActivity(intent);
            }
        }, 0, protocol1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文本颜色
        protocol1.setSpan(new ForegroundColorSpan(Color.parseColor("#2A68AF")), 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(protocol1);

        // 必须设置，否则点击没反应
        content.setMovementMethod(LinkMovementMethod.getInstance());

        cancel.setOnClickListener(v -> {
            Utils.showToast("您需要同意《示例隐私政策》方可使用本软件");
            // Refusal leaves no way to continue: the process ends with status -1.
            System.exit(-1);
        });

        enter.setOnClickListener(v -> {
            // Once the flag is stored, later taps return here without dismissing or repeating the
            // setup.
            if (PreferenceUtils.getBoolean("Privacy", false)) {
                return;
            }
            // The flag is saved before the setup calls, so consent is recorded even if a later
            // step throws.
            PreferenceUtils.saveBoolean("Privacy", true);
            com.melrovan.apm.APM.INSTANCE.onPrivacyAgreed();
            RoopyApp.initNetworkManagerAfterPrivacyAgreed();
            RoopyApp.initPageTrackingAfterPrivacyAgreed();
            RoopyApp.trackPrivacyAgreement();
            RoopyApp.initImAfterPrivacyAgreed();
            // The dialog is dismissed before routing, so it is already closing when the login page
            // opens.
            dismiss();
            LoginRouterExtKt.toLoginDefault();
        });

    }
}
