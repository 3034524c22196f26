/*
 * Sets up the process at startup and holds the signed-in user's session for the rest of the app.
 * onCreate runs three phases in a fixed order. First comes app config and utilities. Then come the
 * libraries needed at once: key-value storage, router, cache, event bus, crash profile, the RxJava
 * error handler and storage paths. Last come analytics and the IM SDK, which read the environment
 * set up in the first phase. The remaining members read and write login state through
 * PreferenceUtils keys such as "token", "userStatus" and "userName", plus an in-memory User.
 * getInstance returns a context-wrapping instance when AppConfig.app is some other application
 * object.
 */
package com.alnolio.app;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.support.common.ActivityMgr;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrovan.apm.APM;
import com.melrovan.apm.internal.umeng.UmengInitConfig;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.router.usr.UserProviderKt;
import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.config.AppConfig;
import com.melrovan.commonlib.config.EnvConfig;
import com.melrovan.commonlib.router.Router;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.melrovan.utils.AppUtils;
import com.melrovan.utils.LogUtils;
import com.melrovan.utils.Utils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.alnolio.app.bean.User;
import com.alnolio.app.home.my.qimokefu.OtherParams;
import com.alnolio.app.msg.ImUserInfoManager;
import com.alnolio.app.chat.feature.router.internal.IMInitConfig;
import com.alnolio.app.chat.FilePathConstants;
import com.alnolio.app.chat.v1.push.mixpush.DemoPushContentProvider;
import com.alnolio.app.chat.v1.utils.SessionHelper;
import com.alnolio.app.util.DataCache;
import com.alnolio.app.util.StorageUtil;
import com.tamsiree.rxkit.RxTool;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

public class MzdkApplication extends BaseApplication {
    /**
     * Null until setUsr or getUsr runs, so getVipLevel and getkefuUrlParams check it before use.
     */
    private User mUser;
    /**
     * Serialized to JSON by getkefuUrlParams and created there on first use if setOtherParams was
     * never called.
     */
    private OtherParams otherParams;
    public static final String initTag = "APP_INIT";

    /**
     * Refreshes the nick name from the current user on every call. With no user, any earlier nick
     * name stays in the JSON. Example: shop "A" and user "B" give the nick name "A    B", with
     * four spaces.
     */
    public String getkefuUrlParams() {
        if (otherParams == null) {
            otherParams = new OtherParams();
        }
        if (mUser != null) {
            otherParams.setNickName(mUser.getShopName() + "    " + mUser.getUserName());
        }
        return JSON.toJSONString(otherParams);
    }

    public Typeface getPriceTextType() {
        // Loads a new Typeface from the asset on each call, so callers that reuse it should keep
        // the returned object.
        return Typeface.createFromAsset(this.getAssets(), "fonts/DIN Alternate Bold.ttf");
    }

    public void setOtherParams(OtherParams otherParams) {
        this.otherParams = otherParams;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppConfig must be initialised here first, because initBusinessDepend later reads
        // AppConfig.isProd and the environment.
        initAppConfig();//，初始化app配置时间极短
        initThirdPartNow();//立刻需要初始化的三方库
        initBusinessDepend();  //需要异步获取environment的三方库 或 本身初始化耗时超过50ms的三方库
    }

    /*尽可能快速的执行的初始化配置方法*/
    private void initAppConfig() {
        long t = System.currentTimeMillis();
        AppConfig.INSTANCE.init(this, "prod");
        Utils.init(this);
        long duration = System.currentTimeMillis() - t;
        // Over 50 ms is logged at error level so a slow fast-path stands out; otherwise it is
        // logged at info level.
        if (duration > 50)
            LogUtils.eTag(initTag, "Application 快速初始化方法 时间:" + duration + "ms");
        else
            LogUtils.iTag(initTag, "Application 快速初始化方法 时间:" + duration + "ms");
    }

    /*立刻需要初始化的三方库*/
    private void initThirdPartNow() {
        long t = System.currentTimeMillis();
        //MMKV
        this.initMMKv();

        //路由
        this.initRouter();

        //缓存管理
        DataCache.newInstance();

        this.initEventBus();

        // 工具库
        RxTool.init(this);
        // Debug builds enable the crash profile and release builds disable it, so exactly one of
        // the two branches applies it.
        if (AppUtils.isAppDebug()) {
            RxTool.INSTANCE.crashProfile()
                    .enabled(true)
                    .apply();
        } else {
            RxTool.INSTANCE.crashProfile()
                    .enabled(false)
                    .apply();
        }
        // Without a global handler, RxJava 2 rethrows undeliverable errors, such as those arriving
        // after disposal, and crashes the app. Here they are only logged.
        RxJavaPlugins.setErrorHandler(
                throwable -> LogUtils.e("RxJavaPlugins Error", throwable)
        );
        // SD卡、缓存目录
        StorageUtil.init(this, FilePathConstants.getAppCachePath());
        // Logged at error level whatever the duration, unlike the threshold check in
        // initAppConfig.
        LogUtils.eTag(initTag, "Application initThirdPartNow 时间:" + (System.currentTimeMillis() - t) + "ms");
    }



    private void initMMKv() {
        MMKVHelper.getInstance().init(this);
    }

    private void initRouter() {
        Router.INSTANCE.initRouter();
    }

    private void initEventBus() {
        LiveEventBus.config().autoClear(true);
    }


    /*需要异步获取environment的三方库 或 本身初始化耗时超过50ms的三方库*/
    private void initBusinessDepend() {
        long t = System.currentTimeMillis();
        String env;
        // Debug builds always use EnvConfig. Release builds use the fixed "roopy" when AppConfig
        // reports prod, and EnvConfig otherwise. Example: a release prod build sends "roopy" to
        // APM.
        if (AppUtils.isAppDebug()) env = EnvConfig.INSTANCE.getEnv();
        else
            env = AppConfig.INSTANCE.isProd() ? "roopy" : EnvConfig.INSTANCE.getEnv();
        APM.INSTANCE.init(this, new UmengInitConfig(env));

        initNIM();
        LogUtils.eTag(initTag, "Application initBusinessDepend 时间:" + (System.currentTimeMillis() - t) + "ms");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /***************************************** 云信IM 初始化相关 *********************************************/
    private void initNIM() {
        // The environment is handed to IMInitConfig before buildOptions is called on the next
        // line, so the options match that environment.
        IMInitConfig.INSTANCE.initEnv(EnvConfig.INSTANCE.getEnv());
        // Runs in every process. A null from loginInfo means no stored account is passed to the
        // SDK at init.
        NIMClient.init(this, loginInfo(), IMInitConfig.INSTANCE.buildOptions());

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            // Everything in this block registers UI, push and notification hooks that only the
            // main process needs.
            ActivityMgr.INST.init(this);
            NimUIKitImpl.setCustomPushContentProvider(new DemoPushContentProvider());
            HeytapPushManager.init(this, true);
            PinYin.init(this);
            PinYin.validate();
            initUIKit();
            NIMClient.toggleNotification(true);
            TeamHelper.registerCustomNotification(true);
            // 注册IM消息过滤器
            TeamHelper.registerIMMessageFilter();
        }
    }

    /**
     * Both the id and the token must be non-empty. The UI kit account is lower-cased, while
     * LoginInfo keeps the original case. Example: id "AbC" sets the kit account "abc" but logs in
     * as "AbC".
     */
    private LoginInfo loginInfo() {
        String account = ImUserInfoManager.getInstance().getId();
        String token = ImUserInfoManager.getInstance().getToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimUIKit.setAccount(account.toLowerCase());
            return LoginInfo.LoginInfoBuilder.loginInfoDefault(account, token).build();
        } else {
            return null;
        }
    }

    /**
     * uikit的初始化
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());

        // IM 会话窗口的定制初始化。
        SessionHelper.init();
    }

    /**
     * Only the cache directory is set; every other option keeps the UIKitOptions default.
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();

        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = FilePathConstants.getAppCachePath();

        return options;
    }

    /**
     * 初始化腾讯TBS X5内核
     */
    public void initX5() {
        // Not called from onCreate; code that needs the X5 web core must call initX5 itself.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    /***************************************** 个人信息 相关 *********************************************/

    public static final String UPDATE_STATUS_ACTION = "com.alnolio.app.action.UPDATE_STATUS";

    /**
     * Never returns null. On first access it creates an empty User and keeps it, so later calls
     * return the same object.
     */
    public User getUsr() {
        if (mUser == null)
            mUser = new User();
        return mUser;
    }

    public String getVipLevel() {
        // Returns "" rather than null when no user has been set.
        return mUser != null ? mUser.getVipLevel() : "";
    }

    public void setUsr(User usr) {
        this.mUser = usr;
    }

    /**
     * 用户是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Login is judged by the token alone, which getToken reads from preferences first and from
        // the user API second.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isPass() {
        // True for a stored status of "PASS" or for a user in probation. Because it goes through
        // getUsr, calling it also creates mUser if absent.
        return TextUtils.equals(getUserStatus(), "PASS") || (getUsr() != null && getUsr().isProbation());
    }

    /**
     * 账号禁用
     *
     * @return
     */
    public boolean isDisabled() {
        return TextUtils.equals(getUserStatus(), "DISABLED");
    }

    /**
     * Only the top task's base activity is checked, and the match is a substring. For example,
     * "MainActivity" matches "com.x.home.MainActivity". On newer Android versions the system
     * reports only this app's own tasks.
     */
    public static boolean isMainActivityRunning(Context context, String manclass) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);

        if (taskInfo != null && taskInfo.size() > 0) {

            return taskInfo.get(0).baseActivity.getClassName().contains(manclass);

        }
        return false;

    }

    /**
     * 获取Application对象
     *
     * @return
     */
    public static MzdkApplication getInstance() {
        // When this class is the running application, that object is returned directly and no
        // wrapper is made.
        if (AppConfig.app instanceof MzdkApplication) return (MzdkApplication) AppConfig.app;
        // RoopyApp runs the app now: the older screens get this class's user/state members on
        // its context (an object that is never created as an Application, so no init runs twice).
        // One per application context: its user holder is that run's.
        if (joined == null || joined.getBaseContext() != AppConfig.app) {
            joined = new MzdkApplication();
            joined.attachBaseContext(AppConfig.app);
        }
        return joined;
    }

    /**
     * Cached wrapper for getInstance, replaced whenever AppConfig.app changes identity.
     */
    private static MzdkApplication joined;

    /**
     * 获取token
     *
     * @return
     */
    @Deprecated
    public String getToken() {
        // Unset and empty tokens are both reported as null; the app's login keeps it in userApi.
        String token = PreferenceUtils.getString("token", "");
        // Falls back to the user API's token when the preference is unset or empty.
        if (TextUtils.isEmpty(token)) token = UserProviderKt.getUserApi().token();
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            return null;
        }
    }

    /**
     * 保存ScoreId
     *
     * @param token
     */
    public void saveScoreId(String token) {
        // Stores the argument as the score id in UserManager only; nothing is written to
        // preferences.
        UserManager.INSTANCE.setScoreId(token);
    }

    /**
     * 获取状态
     *
     * @return
     */
    public String getUserStatus() {
        // Returns null for an unset or empty status, so comparisons such as isDisabled see no
        // match.
        String token = PreferenceUtils.getString("userStatus", "");
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            return null;
        }
    }

    /**
     * 保存token
     *
     * @param token
     */
    public void saveToken(String token) {
        // Writes to both UserManager and the "token" preference, and getToken reads the preference
        // first.
        UserManager.INSTANCE.setToken(token);
        PreferenceUtils.saveString("token", token);
    }

    /**
     * 保存用户状态
     *
     * @param status
     */
    public void saveStatus(String status) {
        PreferenceUtils.saveString("userStatus", status);
    }

    public void saveRealStatus(String status) {
        PreferenceUtils.saveString("userRealStatus", status);
    }

    public boolean isRealPass() {
        // Defaults to "PASS" when nothing was ever saved, so a fresh install counts as passed.
        String status = PreferenceUtils.getString("userRealStatus", "PASS");
        return TextUtils.equals(status, "PASS");
    }

    /**
     * 删除账号
     */
    public void removeToken() {
        // Clears the token, status, temp user id and club flag. It leaves userName, weiShang,
        // loginType, bindWx and userRealStatus in place. Because getToken falls back to the user
        // API, the login state after this call also depends on that source.
        PreferenceUtils.remove("token");
        PreferenceUtils.remove("userStatus");
        PreferenceUtils.remove("tempUserId");
        saveClubUser(false);
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public String getUserName() {
        String userName = PreferenceUtils.getString("userName", "");
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        } else {
            return null;
        }
    }

    /**
     * 判断是否是微商
     *
     * @return
     */
    public boolean isWeiShang() {
        return PreferenceUtils.getBoolean("weiShang", false);
    }

    /**
     * 获取登录类型
     *
     * @return
     */
    public String getLoginType() {
        // Returns "" for a missing value, unlike getUserName, which returns null.
        return PreferenceUtils.getString("loginType", "");
    }

    /**
     * 获取是否绑定微信
     *
     * @return
     */
    public boolean getBindWx() {
        return PreferenceUtils.getBoolean("bindWx", false);
    }

    /**
     * 获取是否俱乐部用户
     *
     * @return
     */
    public boolean getClubUser() {
        return PreferenceUtils.getBoolean("clubUser", false);
    }

    /**
     * 用户名
     *
     * @param userName
     */
    public void saveUserName(String userName) {
        PreferenceUtils.saveString("userName", userName);
    }

    /**
     * 保存是否微商
     *
     * @param weiShang
     */
    public void saveWeiShang(Boolean weiShang) {
        PreferenceUtils.saveBoolean("weiShang", weiShang);
    }

    /**
     * 保存登录类型
     *
     * @param loginType
     */
    public void saveLoginType(String loginType) {
        PreferenceUtils.saveString("loginType", loginType);
    }

    /**
     * 保存绑定微信变量
     *
     * @param bindWx
     */
    public void saveBindWx(boolean bindWx) {
        PreferenceUtils.saveBoolean("bindWx", bindWx);
    }

    /**
     * 保存存储是俱乐部用户
     *
     * @param clubUser
     */
    public void saveClubUser(boolean clubUser) {
        PreferenceUtils.saveBoolean("clubUser", clubUser);
    }


    /**
     * Separate from removeToken, which does not touch the stored user name.
     */
    public void removeUserName() {
        PreferenceUtils.remove("userName");
    }


    /**
     * 退出系统
     */
    public void doExit() {
        // Clears stored session keys and then resets selected in-memory fields. mUser itself is
        // kept, so getUsr still returns the same object with its other fields, such as VIP level,
        // unchanged.
        removeToken();
        if (null != mUser) {
            mUser.setUserName(null);
            mUser.setUnpayedCount(0);
            mUser.setReceivedCount(0);
            mUser.setUnshipCount(0);
            mUser.setProbation(false);
        }
    }
}
