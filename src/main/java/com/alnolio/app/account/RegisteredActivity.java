/*
 * Runs the phone-number registration screen: the user requests an SMS code, then submits phone,
 * password and code. The code request goes through HttpRequestManager and comes back in callback
 * with request code 1, which hides the send button behind a 60-second SecurityCountTimer
 * countdown. Registration goes through RestClient.register, and an RxJava Observer passes a
 * successful UserSession to bindRegisteredData. That method stores the token and opens
 * MainActivity or UserUnpassActivity depending on the returned status. A LOGIN_SUCCESS
 * MessageEvent on EventBus also closes this screen, so the activity stays registered from onCreate
 * until onDestroy.
 */
package com.alnolio.app.account;

import android.content.Intent;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.activity.UserUnpassActivity;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.Action;
import com.alnolio.app.bean.UserSession;
import com.alnolio.app.bean.req.LoginReqkt;
import com.alnolio.app.crash.ExitApplication;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key; onCreate copies its value into sessionId.
     */
    public static final String SESSIONID = "sessionId";
    private EditText mUserName;
    private EditText mSecurityCode;
    private EditText mUserPassword;
    private RadioGroup mUserTypeRadio;
    private ImageView mPasswordHidden;
    private TextView mSendSecurityCode;
    private TextView mSecurityCodeTimer;
    private String mUserType;
    private SecurityCountTimer mSecurityCountTimer;

    /**
     * True while the password field uses the masked input type; the eye icon toggles it through
     * setPasswordHidden.
     */
    private boolean isPasswordHidden ;
    /**
     * Spacer view that dealStatusBar sizes to the status bar height.
     */
    private View positionView;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        // Registered here and unregistered in onDestroy; in between, onMessageEvent receives
        // events on the main thread.
        EventBus.getDefault().register(this);
        adjustStatusBar();

        // positionView must be looked up before dealStatusBar runs, since that method resizes it.
        positionView = findViewById(R.id.position_view2);
        dealStatusBar();
        Utils.setDarkMode(this, true, positionView);

        mUserTypeRadio = (RadioGroup) findViewById(R.id.user_type);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);

        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        findViewById(R.id.action_registered).setOnClickListener(this);
        findViewById(R.id.user_login).setOnClickListener(this);
        findViewById(R.id.icon_back).setOnClickListener(this);

        // Starts with the password masked, which also sets isPasswordHidden and the matching icon.
        setPasswordHidden(true);
        hiddenActionbar();

        Intent intent = getIntent();
        sessionId = intent.getStringExtra(SESSIONID);
    }


    /**
     * SmsLoginActivity.bindLoginData posts LOGIN_SUCCESS, so a login completed on the SMS screen
     * also finishes this registration screen while it is still alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.getMsg();
        if (msg.equals("LOGIN_SUCCESS")) {
            finish();
        }
    }

    /**
     * Makes the status bar transparent and lets the layout extend beneath it; dealStatusBar then
     * pushes content down with positionView so nothing is drawn under the bar.
     */
    private void adjustStatusBar() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void dealStatusBar() {
        int barHeight = Utils.getStatusBarHeight(this);//获取状态栏高度
        ViewGroup.LayoutParams layoutParams = positionView.getLayoutParams();
        layoutParams.height = barHeight;
        positionView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Each clickable view wired in onCreate maps to one case; any other id reaches default and
        // does nothing.
        switch (view.getId()) {
            case R.id.action_registered:
                Utils.hindKeyBoard(this);
                doRegistered();
                break;
            case R.id.user_password_hidden:
                // Flips the current state, so a masked field becomes visible and a visible one
                // becomes masked.
                setPasswordHidden(!isPasswordHidden);
                break;
            case R.id.send_security_code:
                doSendSecurityCode();
                break;
            case R.id.user_login:
                startActivity(new Intent(this, SmsLoginActivity.class));
                break;
            case R.id.icon_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the phone number and requests a REGISTER-type SMS code; the reply arrives in
     * callback with request code 1.
     */
    private void doSendSecurityCode() {
        String userName = mUserName.getText().toString();
        //去掉手机号中的空格
        userName = userName.replace(" ", "");

        // Runs after spaces are stripped, so input made only of spaces counts as empty, and "123
        // 4567" is checked and sent as "1234567".
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        if (!StringUtils.isMobileNumber(userName)) {
            Utils.showToast(R.string.error_phone);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            // This label stays until callback replaces it with the countdown or a resend label.
            mSendSecurityCode.setText(R.string.sending_security_code);
            //获取验证码
            RequestParams requestParams = new RequestParams();
            requestParams.put("userName", userName);
            requestParams.put("type", "REGISTER");

            HttpRequestManager.sendRequestTask("app/phone/code", requestParams, 1, this);
        }
    }

    /**
     * Checks phone, password and code in that order and stops at the first empty field, each with
     * its own toast.
     */
    private void doRegistered() {
        String userName = mUserName.getText().toString();
        userName = userName.replace(" ", "");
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

        // Defaults to PERSONAL and switches to COMPANY only when the company radio button is
        // checked; with no selection the id is -1 and PERSONAL stays.
        mUserType = "PERSONAL";
        int checkedId = mUserTypeRadio.getCheckedRadioButtonId();
        if (checkedId == R.id.user_type_company) {
            mUserType = "COMPANY";
        }

        if (Utils.isNetworkAvailable(true)) {
            // The Observer in register dismisses this dialog, in onError or onComplete.
            startProgressDialog();
            // LoginReqkt receives the code, an empty string, the stripped phone, the platform
            // "ANDROID" and the password, in that order.
            register(new LoginReqkt(securityCode,"", userName,"ANDROID",password));
        }
    }

    /**
     * Sends the request through the RestClient singleton. onNext hands a successful session to
     * bindRegisteredData and otherwise shows the server message, while the progress dialog is
     * closed only in onError and onComplete.
     */
    private void register(LoginReqkt req) {
        RestClient instanise = RestClient.getInstanse(this);
        if (instanise != null){
            instanise.register(req, new Observer<UserSession>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserSession response) {
                    if (response.getSuccess()) {
                        bindRegisteredData(response);
                    } else {
                        String message = response.getMessage();
                        Utils.showFailureToast(message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    stopProgressDialog();
                    Utils.showToast(R.string.registered_fail);
                }

                @Override
                public void onComplete() {
                    stopProgressDialog();
                }
            });
        }
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        // Responses can arrive after the user has left; returning early avoids touching the views
        // of a finishing activity.
        if (isFinishing()) {
            return;
        }
        super.callback(data, requestCode);
        switch (requestCode) {
            // Request code 1 is the SMS-code request from doSendSecurityCode.
            case 1:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    mSendSecurityCode.setText(R.string.resend_security_code);
                } else {
                    mSecurityCodeTimer.setVisibility(View.VISIBLE);
                    mSendSecurityCode.setVisibility(View.GONE);
                    // The timer is built once and reused; startTimer restarts it at 60 s with 1 s
                    // ticks.
                    if (mSecurityCountTimer == null) {
                        mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1 * 1000);
                    }
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
            // Request code 2 only shows an error message; a success needs no UI change here.
            case 2:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                }
                break;
        }
    }

    /**
     * An empty or null token counts as failure and keeps the user on this screen. Otherwise the
     * status decides: "PASS" logs the user in and opens MainActivity. Any other status, including
     * null (which "PASS".equals handles), stores the token, user id and phone and opens
     * UserUnpassActivity with the token.
     */
    private void bindRegisteredData(UserSession response) {
        String token = response.getToken();
        String userId = response.getUserId();
        String status = response.getStatus();
        if (TextUtils.isEmpty(token)) {
            Utils.showToast(R.string.registered_fail);
        } else {
            if ("PASS".equals(status)) {
                MzdkApplication.getInstance().saveToken(token);
                com.alnolio.app.usr.model.UsrLogin.INSTANCE.login(new com.alnolio.app.usr.entity.LoginResponseBean(token, userId, status, response.isClubUser(), true, "", null));
                // tempUserId is read back from preferences elsewhere, for example by
                // SmsLoginActivity.platformStatistics.
                PreferenceUtils.saveString("tempUserId",userId);

                PreferenceUtils.setIsSeller(false);

                PreferenceUtils.saveBoolean("tabHome", true);

                Utils.showToast(R.string.login_success);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("register_come", true);
                startActivity(intent);
            } else {
                Utils.showToast("注册成功，请设置企业资料");
                MzdkApplication.getInstance().saveToken(token);
                PreferenceUtils.saveString("tempUserId",userId);
                // Stores the field text as typed, spaces included, unlike the stripped phone sent
                // to the server.
                PreferenceUtils.saveString("tempPhone",mUserName.getText().toString());

                Intent intent = new Intent(this,UserUnpassActivity.class);
                intent.putExtra("source","register");
                intent.putExtra("action", Action.ADD);
                intent.putExtra("AuthToken", token);
                startActivity(intent);
            }
            // Runs in both branches, after the next screen has been started.
            closePage();
        }
    }

    /**
     * Asks ExitApplication to remove the registration, SMS-login and forgot-password screens,
     * named by class name.
     */
    private void closePage() {
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(SmsLoginActivity.class.getName());
        ExitApplication.removeActivity(ForgetPasswordActivity.class.getName());
    }

    /**
     * The argument is the new masked state. True sets a text-password input type and the hidden
     * icon; false sets the visible-password type and the show icon.
     */
    private void setPasswordHidden(boolean passwordVisible) {
        isPasswordHidden = passwordVisible;
        if (isPasswordHidden) {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can reset the caret, so it is moved back to the end of the
        // current text.
        Editable etext = mUserPassword.getText();
        Selection.setSelection(etext, etext.length());
        mPasswordHidden.setImageResource(passwordVisible ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise update views
        // of the destroyed activity.
        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
        // Matches the register call in onCreate, so EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drives the resend countdown. Each tick writes the whole seconds left, and onFinish brings
     * back the send button with a resend label.
     */
    private class SecurityCountTimer extends CountDownTimer {
        private boolean isFinish = true;

        public SecurityCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void startTimer() {
            start();
            isFinish = false;
        }

        public void cancelTimer() {
            cancel();
            isFinish = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45800 ms left shows "45".
            mSecurityCodeTimer.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }
    }

}
