/*
 * Lets a user reset a password by phone number in two steps: request a verification code for the
 * number, then submit the number, the new password and the code. doSendSecurityCode and doModify
 * check the fields and send requests tagged 1 and 2, and callback picks its branch from that tag
 * to update the screen. A successful code request hides the send button and starts a 60-second
 * SecurityCountTimer, which writes the remaining seconds into the timer label and brings the send
 * button back when it ends. The password field starts masked and toggles between masked and plain,
 * and onDestroy cancels the timer.
 */
package com.alnolio.app.account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.Utils;

import java.lang.reflect.Field;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on the first successful code request and reused by later ones; onDestroy cancels it
     * and sets it back to null.
     */
    private SecurityCountTimer mSecurityCountTimer;

    private EditText mUserName, mUserPassword, mSecurityCode;
    private TextView mSecurityCodeTimer, mSendSecurityCode;
    private ImageView mPasswordHidden;
    private View positionView;

    /**
     * Holds the field's current masking so that a click on the eye icon can flip it.
     */
    private boolean isPasswordHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        adjustStatusBar();
        positionView = findViewById(R.id.position_view2);
        Utils.setDarkMode(this, true, positionView);

        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);

        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        findViewById(R.id.action_modify).setOnClickListener(this);
        findViewById(R.id.icon_back).setOnClickListener(this);

        // Starting masked also sets the matching icon and puts the cursor after the last
        // character.
        setPasswordHidden(true);
        hiddenActionbar();
    }

    private void adjustStatusBar() {
        Window window = getWindow();
        //透明状态栏，内容延伸到状态栏下方
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the insets steady while system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    //处理顶部状态
    private void dealStatusBar() {
        // Sets positionView's height to the status bar height so the content below it starts clear
        // of the bar; if the lookup fails the height is 0 and the spacer collapses.
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams textViewLayoutParams = positionView.getLayoutParams();
        textViewLayoutParams.height = statusBarHeight;
        positionView.setLayoutParams(textViewLayoutParams);
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection: it loads the nested
     * R$dimen class, reads the field to get a resource id, and resolves that id to pixels for this
     * device. Any exception is printed and 0 is returned.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a boxed int resource id; toString followed by parseInt turns it into
            // a plain int.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_security_code:
                doSendSecurityCode();
                break;
            case R.id.action_modify:
                Utils.hindKeyBoard(this);
                doModify();
                break;
            case R.id.user_password_hidden:
                setPasswordHidden(!this.isPasswordHidden);
                break;
            case R.id.icon_back:
                finish();
                break;
        }
    }

    private void doSendSecurityCode() {
        // Spaces are removed before checking and sending, so "123 4567" is checked and sent as
        // "1234567". doModify removes spaces the same way, so both requests carry the same form of
        // the number.
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }
        if (!StringUtils.isMobileNumber(userName)) {
            Utils.showToast(R.string.error_phone);
            return;
        }

        // The label changes to "sending" only when a request actually goes out. On error, callback
        // sets it to "resend". Request code 1 routes the response to the code branch of callback.
        if (Utils.isNetworkAvailable(true)) {
            mSendSecurityCode.setText(R.string.sending_security_code);
            RequestParams params = new RequestParams();
            params.put("userName", userName);
            params.put("type", "FORGET");
            HttpRequestManager.sendRequestTask("app/phone/code", params, 1, this);
        }
    }

    /**
     * Checks the user name, password and code in that order and stops at the first empty one with
     * its own toast. Only the user name has its spaces removed; the password and code are sent as
     * typed, and the phone format is not checked again here.
     */
    private void doModify() {
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }
        String password = mUserPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Utils.showToast(R.string.error_3002);
            return;
        }
        String securityCode = mSecurityCode.getText().toString();
        if (TextUtils.isEmpty(securityCode)) {
            Utils.showToast(R.string.error_3003);
            return;
        }
        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("userName", userName);
            params.put("password", password);
            params.put("code", securityCode);
            // Request code 2 routes the response to the reset branch of callback.
            HttpRequestManager.sendRequestTask("app/password/reset", params, 2, this);
        }
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        // A response can arrive after the screen has started closing; returning early avoids
        // updating its views or showing toasts.
        if (isFinishing())
            return;
        super.callback(data, requestCode);
        switch (requestCode) {
            case 2:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.reset_password_success);
                    // Only a successful reset closes the screen. On error it stays open so the
                    // user can correct the code or password.
                    finish();
                }
                break;
            case 1:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    mSendSecurityCode.setText(R.string.resend_security_code);
                } else {
                    mSecurityCodeTimer.setVisibility(View.VISIBLE);
                    mSendSecurityCode.setVisibility(View.GONE);
                    if (mSecurityCountTimer == null) {
                        mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1000);
                    }
                    // A later successful request restarts the same instance, and the countdown
                    // begins again from the full 60,000 ms.
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
        }
    }

    private void setPasswordHidden(boolean hidden) {
        this.isPasswordHidden = hidden;

        if (hidden) {
            // TEXT with the PASSWORD variation masks the characters; the VISIBLE_PASSWORD
            // variation shows them in plain text.
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the cursor, so the selection is set to the text length
        // to keep the cursor after the last character.
        Editable etext = mUserPassword.getText();
        Selection.setSelection(etext, etext.length());

        mPasswordHidden.setImageResource(hidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }

    private class SecurityCountTimer extends CountDownTimer {
        /**
         * True while idle. startTimer sets it to false, and cancelTimer and onFinish set it back
         * to true.
         */
        private boolean isFinish = true;

        public SecurityCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void startTimer() {
            super.start();
            isFinish = false;
        }

        public void cancelTimer() {
            super.cancel();
            isFinish = true;
        }

        @Override
        public void onTick(long l) {
            // Integer division drops the fraction, so 59,400 ms left shows "59". When the
            // countdown ends, onFinish hides this label and shows the send button again.
            mSecurityCodeTimer.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the views of a destroyed activity.
        super.onDestroy();
        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
    }
}
