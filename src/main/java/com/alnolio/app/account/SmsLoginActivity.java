/*
 * Lets a user log in with a phone number and an SMS code instead of a password. doSendSecurityCode
 * requests a LOGIN-type code through HttpRequestManager, and its reply in callback (request code
 * 1) starts a 60-second SecurityCountTimer. doDone validates the fields, and login sends a
 * LoginReqkt with an empty password through RestClient.registerkt. A successful UserSession goes
 * to bindLoginData, which posts LOGIN_SUCCESS on EventBus, saves the token, user id, name, club
 * flag and status, and moves to MainActivity; a login action is then reported to the statistics
 * endpoint.
 */
package com.alnolio.app.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.config.EnvConfigKt;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.User;
import com.alnolio.app.bean.UserSession;
import com.alnolio.app.bean.req.LoginReqkt;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.DownloadUtil;
import com.alnolio.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码登录
 */
public class SmsLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mUserName;
    private EditText mSecurityCode;
    private TextView mSendSecurityCode;
    private TextView mSecurityCodeTimer;

    /**
     * Created on the first successful code request and cancelled in onDestroy.
     */
    private SecurityCountTimer mSecurityCountTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);

        hiddenActionbar();

        mUserName = (EditText) findViewById(R.id.user_name);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);

        mSendSecurityCode.setOnClickListener(this);
        findViewById(R.id.action_login).setOnClickListener(this);
        // The back icon and the mobile_login link both simply finish this screen.
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsLoginActivity.this.finish();
            }
        });
        findViewById(R.id.mobile_login).setOnClickListener(this);

        // Fills the phone field with the name that bindLoginData last saved through saveUserName.
        mUserName.setText(MzdkApplication.getInstance().getUserName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_login:
                Utils.hindKeyBoard(this);
                doDone();
                break;
            case R.id.send_security_code:
                doSendSecurityCode();
                break;
            case R.id.mobile_login:
                finish();
                break;
        }
    }

    /**
     * Same flow as on the registration screen, but it requests a LOGIN-type code; with spaces
     * stripped, "123 4567" is checked and sent as "1234567".
     */
    private void doSendSecurityCode() {
        String userName = mUserName.getText().toString();
        //去掉手机号中的空格
        userName = userName.replace(" ", "");

        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        if (!StringUtils.isMobileNumber(userName)) {
            Utils.showToast(R.string.error_phone);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            mSendSecurityCode.setText(R.string.sending_security_code);
            //获取验证码
            RequestParams requestParams = new RequestParams();
            requestParams.put("userName", userName);
            requestParams.put("type", "LOGIN");

            HttpRequestManager.sendRequestTask("app/phone/code", requestParams, 1, this);
        }
    }

    /**
     * The phone must be non-empty after spaces are stripped, and the code must be non-empty; the
     * password slot of LoginReqkt gets an empty string because this screen collects no password.
     */
    private void doDone() {
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        String securityCode = mSecurityCode.getText().toString();
        if (TextUtils.isEmpty(securityCode)) {
            Utils.showToast(R.string.error_3003);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            // Dismissed by the Observer in login through onError or onComplete, or by
            // bindLoginData when the token is empty.
            startProgressDialog();
            login(new LoginReqkt(securityCode,"", userName,"ANDROID",""));
        }
    }
    
    /**
     * On success, bindLoginData runs before platformStatistics. The tempUserId it saves, which it
     * stores only for a non-empty token, is therefore already in preferences when the statistics
     * URL is built.
     */
    private void login(LoginReqkt req) {
        RestClient instanse = RestClient.getInstanse(this);
        if (instanse != null) {
            instanse.registerkt(req, new Observer<UserSession>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserSession userSession) {
                    if (userSession.getSuccess()) {
                        bindLoginData(userSession);
                        UserManager.INSTANCE.setUserId(userSession.getUserId());
                        platformStatistics("LOGIN", "");
                    } else {
                        String message = userSession.getMessage();
                        Utils.showFailureToast(message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    stopProgressDialog();
                    Utils.showToast(R.string.login_fail);
                }

                @Override
                public void onComplete() {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * An empty token is treated as a failed login. Otherwise LOGIN_SUCCESS is posted first, which
     * finishes a waiting RegisteredActivity, and all session data is saved before navigation.
     */
    private void bindLoginData(UserSession response) {
        String token = response.getToken();

        if (TextUtils.isEmpty(token)) {
            stopProgressDialog();
            Utils.showToast(R.string.login_fail);
        } else {
            EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
            MzdkApplication.getInstance().saveToken(token);
            com.alnolio.app.usr.model.UsrLogin.INSTANCE.login(new com.alnolio.app.usr.entity.LoginResponseBean(token, response.getUserId(), response.getStatus(), response.isClubUser(), false, "", null));
            PreferenceUtils.saveString("tempUserId",response.getUserId());
            // Saves the field text as typed, and onCreate loads it back into the phone field next
            // time.
            MzdkApplication.getInstance().saveUserName(mUserName.getText().toString());
            MzdkApplication.getInstance().saveClubUser(response.isClubUser());

            String status = response.getStatus();
            MzdkApplication.getInstance().saveStatus(status);
            gotoMainActivity();

        }
    }

    /**
     * If MainActivity is already running, this screen just finishes and no new instance starts;
     * otherwise MainActivity starts with register_come set before this screen finishes.
     */
    private void gotoMainActivity() {
        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("register_come", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 平台行为统计
     */
    private void platformStatistics(String type, String content) {
        // Parameters are joined without URL encoding. For example, type LOGIN, empty content,
        // stored user id 42 and app version "V-debug" give
        // user/action?type=LOGIN&content=&userId=42&source=android&version=V after the UA host.
        final String url = EnvConfigKt.getUaHost() + "user/action" + "?type=" + type + "&content=" + content + "&userId=" + PreferenceUtils.getString("tempUserId", "")
                + "&source=android"
                + "&version=" + Utils.getVersion().replace("-debug", "");
        DownloadUtil.get().getUrl(url);
    }

    /**
     * Fills the application's User from the "model" object of a response, creating and setting a
     * new User first if none exists, then saves its club flag.
     */
    private void bindUserData(BaseJSONObject data) {
        BaseJSONObject model = data.optBaseJSONObject("model");
        User usr = MzdkApplication.getInstance().getUsr();
        if (usr == null) {
            usr = new User();
            MzdkApplication.getInstance().setUsr(usr);
        }
        usr.fillData(model);
        MzdkApplication.getInstance().setUsr(usr);

        MzdkApplication.getInstance().saveClubUser(usr.isClubUser());
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        // Skips responses that arrive while the activity is finishing, so no views of a finishing
        // screen are updated.
        if (isFinishing()) {
            return;
        }
        super.callback(data, requestCode);
        switch (requestCode) {
            // Request code 1 matches doSendSecurityCode. On success the send button is hidden
            // behind the countdown; on failure the error and a resend label are shown.
            case 1:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    mSendSecurityCode.setText(R.string.resend_security_code);
                } else {
                    mSecurityCodeTimer.setVisibility(View.VISIBLE);
                    mSendSecurityCode.setVisibility(View.GONE);
                    if (mSecurityCountTimer == null) {
                        mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1 * 1000);
                    }
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch this activity's views.
        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
    }

    /**
     * Counts down the resend wait. onTick shows the whole seconds left (30900 ms gives "30"), and
     * onFinish brings back the send button with a resend label.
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
