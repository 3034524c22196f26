/*
 * Hosts the member-profile form fragment and runs the WeChat authorization steps around it.
 * onCreate reads the action (default ADD) and the WeChat-login flag from the intent, attaches
 * AuthEnterpriseFragment once, and registers with EventBus and the WeChat API. sendAuth stores
 * "register" under the "authType" preference key, and the WxUserInfo handler acts only when that
 * value is present. HTTP replies arrive in callback, where the tag separates the authorization
 * reply from the bind reply. On success, login state is saved through MzdkApplication before
 * MainActivity opens. Public setters let outside code change the toolbar title, right button, shop
 * type and mask overlay.
 */
package com.alnolio.app.account;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.WebViewActivity;
import com.alnolio.app.bean.Action;
import com.alnolio.app.bean.WxUserInfo;
import com.alnolio.app.fragment.AuthEnterpriseFragment;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.DiamondBuyDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AuthEnterpriseActivity extends AppCompatActivity implements IRequestCallback {
    /**
     * Created lazily by startProgressDialog and reused for the activity's lifetime.
     */
    protected CustomProgressDialog mProgressDialog;
    private TextView titleTv;
    private TextView rightTv;
    private Toolbar toolbar;
    private AuthEnterpriseFragment authEnterpriseFragment;
    private View positionView;
    private View maskView;
    /**
     * Kept so a fade still running can be cancelled before a new one starts.
     */
    private ObjectAnimator maskAnimator;
    private DiamondBuyDialog diamondBuyDialog;
    private Action action;
    /**
     * Tags passed with each request and switched on in callback to tell replies apart.
     */
    private static final int HTTP_TAG_WXIN_BIND = 4;
    private static final int HTTP_WXIN_AUTHORIZE = 2;
    /**
     * Chooses the branch for a successful authorization reply: bindAuthorizeData when true,
     * bindMobileAuthorizeData when false.
     */
    private boolean isWxLogin;
    public static final String TOKEN = "AuthToken";
    public static final String ISWXLOGIN = "isWxLogin";
    public static final String PULL_DATA = "pullData";
    private IWXAPI api;
    /**
     * Null until setShopType is called. It picks the QR image on save and is passed to
     * DiamondBuyDialog.
     */
    private String shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_enterprise);
        initToolbar();
        maskView = findViewById(R.id.mask_view);
        isWxLogin = getIntent().getBooleanExtra(ISWXLOGIN, false);
        action = (Action) getIntent().getSerializableExtra("action");
        if (action == null) {
            action = Action.ADD;
        }
        // Only the title changes for non-ADD actions; otherwise the layout's own title text stays.
        if (action != Action.ADD) {//编辑
            titleTv.setText("修改会员资料");
        }
        // Looks up an existing fragment first, so a recreated activity does not add a second copy.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        authEnterpriseFragment = (AuthEnterpriseFragment) getSupportFragmentManager().findFragmentById(R.id.auth_content);
        if (authEnterpriseFragment == null) {
            authEnterpriseFragment = new AuthEnterpriseFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.auth_content, authEnterpriseFragment).commitAllowingStateLoss();
        }
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);

        regToWx();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reacts only to the save-QR message. The shop types KA, CS, WHOLESALER and XIANXIA get
        // one image; any other type, including null, gets the other.
        if ("保存二维码".equals(event.getMsg())) {
            Bitmap qrcode_bitmap;
            if ("KA".equals(shopType)
                    || "CS".equals(shopType)
                    || "WHOLESALER".equals(shopType)
                    || "XIANXIA".equals(shopType)) {
                qrcode_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xianxiakefu);
            } else {
                qrcode_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xianshangkefu);
            }
            // The toast shows only when saving succeeds; a failure is silent.
            if (ImageUtils.saveImageToGallery(AuthEnterpriseActivity.this, qrcode_bitmap, "lianxikefu")) {
                Utils.showToast("二维码保存成功！");
            }
        }
    }

    private void initToolbar() {
        // The status bar is set up before the views are looked up, so the position view sits under
        // the immersive bar.
        adjustStatusBar();
        positionView = findViewById(R.id.position_view2);
        Utils.setDarkMode(this, true, positionView);
        toolbar = findViewById(R.id.toolbar);
        titleTv = findViewById(R.id.toolbar_title);
        rightTv = findViewById(R.id.toolbar_right_text);
        rightTv.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Builds a new dialog on every click, using the shopType current at click time.
        rightTv.setOnClickListener(view -> {
            diamondBuyDialog = new DiamondBuyDialog(AuthEnterpriseActivity.this, shopType);
            diamondBuyDialog.show();
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside EDIT mode the fragment first gets a chance to step back, and the titles
                // are cleared if it does. Only when it cannot step back does the screen close. If
                // MainActivity's task is on top, an event is posted and the screen finishes;
                // otherwise MainActivity is started so the user is not left without a screen.
                if (action != Action.EDIT && authEnterpriseFragment != null && authEnterpriseFragment.backStep()) {
                    toolbar.setTitle("");
                    titleTv.setText("");
                } else {
                    if (MzdkApplication.isMainActivityRunning(AuthEnterpriseActivity.this, "MainActivity")) {
                        EventBus.getDefault().post(new MessageEvent("先逛逛"));
                        finish();
                    } else {
                        Intent intent = new Intent(AuthEnterpriseActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setRightTvVisibility(boolean show) {
        rightTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar arrow, this path lets the fragment step back even in EDIT mode.
        if (authEnterpriseFragment != null && authEnterpriseFragment.backStep()) {
            toolbar.setTitle("");
            titleTv.setText("");
        } else {
            finish();
        }
    }

    /**
     * 沉浸式下沉式ActionBar
     */
    private void adjustStatusBar() {
        // A white window background under the status bar, with dark icons at 0.2 alpha.
        ImmersionBar.with(AuthEnterpriseActivity.this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * 注册到微信
     */
    private void regToWx() {
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Registration must happen before sendAuth, which calls sendReq on this api.
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 获取微信授权
     */
    public void sendAuth() {
        // Saved before the request because the WxUserInfo handler only proceeds when this value is
        // present.
        PreferenceUtils.saveString("authType", "register");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A time-based state value ties the reply to this request.
        req.state = "wx" + System.currentTimeMillis();
        api.sendReq(req);
    }

    /**
     * 接收微信授权返回的用户信息
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo userInfo) {
        // WxUserInfo events from other authorization flows are ignored here.
        if ("register".equals(PreferenceUtils.getString("authType", ""))) {
            requestAuthorize(userInfo);
        }

    }

    /**
     * 组装用户信息授权参数
     *
     * @param userInfo
     */
    private void requestAuthorize(WxUserInfo userInfo) {
        // The dialog shown here is dismissed by stopProgressDialog in callback when a reply
        // arrives.
        startProgressDialog();
        String headimgurl = userInfo.getHeadimgurl();
        String nickname = userInfo.getNickname();
        String openId = userInfo.getOpenid();
        RequestParams params = new RequestParams();
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("openid", openId);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        // Stops a late reply from touching dialogs or starting screens after the activity is
        // closing.
        if (isFinishing()) {
            return;
        }
        stopProgressDialog();

        switch (tag) {
            case HTTP_WXIN_AUTHORIZE:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    if (isWxLogin) {
                        bindAuthorizeData(responseData.getJsonResult());
                    } else {
                        bindMobileAuthorizeData(responseData.getJsonResult());
                    }
                }
                break;
            case HTTP_TAG_WXIN_BIND:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                    finish();
                } else {
                    // The temporary token is stored as the real login token only after the bind
                    // succeeds; it falls back to "" if absent.
                    String token = PreferenceUtils.getString("tempToken", "");
                    MzdkApplication.getInstance().saveToken(token);
                    gotoMainActivity();
                    finish();
                }
                break;
        }
    }

    /**
     * 手机号登录绑定微信成功之后 拿着返回结果和sessionId入参数调用绑定接口
     *
     * @param response
     */
    private void bindMobileAuthorizeData(BaseJSONObject response) {
        String token = PreferenceUtils.getString("tempToken", "");
        JSONObject model = response.optJSONObject("model");
        // The sessionId from the authorization reply and the temporary token go to app/wx/bind,
        // whose reply returns with HTTP_TAG_WXIN_BIND.
        String sessionId = model.optString("sessionId");
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("sessionId", sessionId);
        HttpRequestManager.sendRequestTask("app/wx/bind", params, HTTP_TAG_WXIN_BIND, this);
    }

    private void bindAuthorizeData(BaseJSONObject response) {
        JSONObject model = response.optJSONObject("model");
        String sessionId = model.optString("sessionId");
        // A non-empty sessionId sends the user to RegisteredActivity with that id. Otherwise the
        // reply must carry a token, or login fails here.
        if (!TextUtils.isEmpty(sessionId)) {
            Intent intent = new Intent(this, RegisteredActivity.class);
            intent.putExtra("sessionId", sessionId);
            startActivity(intent);
            finish();
        } else {
            String token = model.optString("token");
            if (TextUtils.isEmpty(token)) {
                stopProgressDialog();
                Utils.showToast(R.string.login_fail);
                return;
            }

            // optBoolean yields false when the key is missing.
            Boolean weiShang = model.optBoolean("weishang");//是否微商
            MzdkApplication.getInstance().saveWeiShang(weiShang);

            String loginType = model.optString("loginType");//登录方式
            MzdkApplication.getInstance().saveLoginType(loginType);

            String status = model.optString("status");//用户状态
            bindUserStatus(status, token);
        }
    }

    /**
     * 绑定微信用户状态
     *
     * @param status
     */
    private void bindUserStatus(String status, String token) {
        // REGISTERED_NO_COMMOIT reopens this screen in ADD mode with the token. PASS completes
        // login. DISABLED shows a notice and closes. Any other value, including empty, opens
        // AccountVerifyActivity.
        if ("REGISTERED_NO_COMMOIT".equals(status)) {
            stopProgressDialog();
            Intent intent = new Intent(this, AuthEnterpriseActivity.class);
            intent.putExtra(TOKEN, token);
            intent.putExtra("action", Action.ADD);
            startActivity(intent);
            finish();
        } else if ("PASS".equals(status)) {
            MzdkApplication.getInstance().saveToken(token);//保存token
            PreferenceUtils.setIsSeller(false);
            // A non-empty pushKey is opened as a web page before MainActivity starts.
            String pushKey = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(pushKey)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", pushKey);
                startActivity(intent);
            }
            PreferenceUtils.saveBoolean("tabHome", true);
            Utils.showToast(R.string.login_success);//登录成功
            gotoMainActivity();
        } else if ("DISABLED".equals(status)) {
            Utils.showToast("您的账号已被禁用");
            finish();
        } else {
            stopProgressDialog();
            startActivity(new Intent(this, AccountVerifyActivity.class));
            finish();
        }
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 设置蒙层显示与隐藏
     *
     * @param isShow 判断
     */
    public void setMaskDisplay(boolean isShow) {
        // Cancelling first stops two animators from fighting over alpha. Showing runs 0 to 1 and
        // hiding runs 1 to 0, each over 200 ms. The mask is clickable only while shown, so touches
        // do not pass through it.
        if (maskAnimator != null && maskAnimator.isRunning()) {
            maskAnimator.cancel();
        }
        maskView.setClickable(isShow);
        float endAlpha = isShow ? 1 : 0;
        float startAlpha = 1 - endAlpha;
        maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", startAlpha, endAlpha);
        maskAnimator.setDuration(200);
        maskAnimator.start();
    }

    public void setTitleText(String titleText) {
        titleTv.setText(titleText);
    }

    /**
     * Overload with no argument that always shows the right button.
     */
    public void setRightTvVisibility() {
        rightTv.setVisibility(View.VISIBLE);
    }

    /**
     * 返回键直接关闭页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true without calling super, so a first back key press finishes the screen here,
        // bypassing the fragment step-back in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts progress dialog.
     */
    public void startProgressDialog() {
        // Showing a dialog on a finishing activity can throw a window token error, so it is
        // skipped.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }
    /**
     * Stops progress dialog.
     */
    public void stopProgressDialog() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
