/*
 * Settings screen that routes each tapped row to a web page, another screen or an account action,
 * and shows the current cache size. onCreate binds every clickable view to onClick, which switches
 * on the view id, and onResume recomputes the cache size each time the screen returns. Sign-out
 * and the customer-service lookup go through RestClient callbacks, and local sign-out runs only
 * when the request completes. installApk, requestInstallApkPermission and onActivityResult share
 * apkfile and isRefuse, and OK results that are not handled here are forwarded to a
 * ChatAndSquareFragment if one is attached.
 */
package com.alnolio.app.home.my;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.constants.PlatformInfoKt;
import com.melrovan.commonlib.helper.PackageUtils;
import com.melrovan.commonlib.hybird.act.BrowserActivityKt;
import com.melrovan.commonlib.hybird.h5.EnchanceWebActivity;
import com.melrovan.commonlib.router.app.AppServiceProviderKt;
import com.melrovan.commonlib.router.usr.LoginRouterExtKt;
import com.melrovan.commonlib.router.usr.UserProviderKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.alnolio.app.R;
import com.alnolio.app.account.EditAccountActivity;
import com.alnolio.app.account.UnRegisterActivity;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.activity.WebViewActivity;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.feature.password.control.ActivityPWDSettings;
import com.alnolio.app.home.my.serv.SettingNotificationActivity;
import com.alnolio.app.msg.fragment.ChatAndSquareFragment;
import com.alnolio.app.util.ACache;
import com.alnolio.app.util.FileUtils;
import com.alnolio.app.util.Utils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Acts as its own click listener, so one switch in onClick handles every row.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private ACache mACache;
    private TextView mCacheText;
    private static final int HTTP_TAG_CHECK_UPDATE = 1;
    private View mLogout;

    private ImageView ivNotification;//推送
    private LinearLayout llPush;//推送

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // listener calls fail.
        setContentView(R.layout.activity_settings);


        findViewById(R.id.settings_cache).setOnClickListener(this);
        findViewById(R.id.settings_xieyi).setOnClickListener(this);
        findViewById(R.id.settings_account).setOnClickListener(this);
        findViewById(R.id.profile_unregister).setOnClickListener(this);
        findViewById(R.id.settings_fadeback).setOnClickListener(this);
        findViewById(R.id.ll_pay_pwd).setOnClickListener(this);
        findViewById(R.id.settings_tousu).setOnClickListener(this);
        findViewById(R.id.settings_convention).setOnClickListener(this);
        findViewById(R.id.tv_author).setOnClickListener(this);
        findViewById(R.id.version_lin).setOnClickListener(this);
        findViewById(R.id.settings_user_agreement).setOnClickListener(this);
        findViewById(R.id.test_h5).setOnClickListener(this);
        ivNotification = findViewById(R.id.iv_notification);
        llPush = findViewById(R.id.ll_push);
        // The icon and its row both open the same notification settings screen.
        ivNotification.setOnClickListener(this);
        llPush.setOnClickListener(this);
        mLogout = findViewById(R.id.action_logout);
        mLogout.setOnClickListener(this);
        // Filled in onResume rather than here, so the size is read each time the screen becomes
        // visible.
        mCacheText = (TextView) findViewById(R.id.settings_cache_text);
        TextView currentVersion = (TextView) findViewById(R.id.current_version);

        // Shows the package version with a leading "v", e.g. "v" followed by 2.1.0.
        currentVersion.setText("v" + PackageUtils.getVersion());
        // Hidden after its listener is set, so the test_h5 branch in onClick runs only if the view
        // is made visible again.
        findViewById(R.id.test_h5).setVisibility(View.GONE);
    }

    /**
     * Set in onActivityResult to whether all-files access is still missing after returning from
     * the request with code 1008.
     */
    private boolean isRefuse = false;

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so the label reflects the cache after clearCache emptied it
        // or after another screen added files.
        refreshCacheSize();
    }

    @Override
    public void onClick(View v) {
        PreferenceUtils.getString("tempToken", "");
        // Views whose ids match no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.action_logout:
                logout();
                break;
            case R.id.settings_convention://平台公约
                // Builds the full address with Utils.getRealUrl and passes it under the "url"
                // extra that WebViewActivity reads.
                String convention = Utils.getRealUrl(PlatformInfoKt.getRoopy_convention());
                Intent intent2 = new Intent(SettingsActivity.this, WebViewActivity.class);
                intent2.putExtra("url", convention);
                startActivity(intent2);
                break;
            case R.id.settings_user_agreement:
                String userAgreement = Utils.getRealUrl(PlatformInfoKt.getUserAgreement());
                Intent intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                intent.putExtra("url", userAgreement);
                startActivity(intent);
                break;
            case R.id.version_lin://版本
                checkApkVersion();
                break;
            case R.id.settings_xieyi://隐私政策
                String importantXXY = Utils.getRealUrl(PlatformInfoKt.getPrivacy());
                Log.e("tekkkkkkkkk", "url: "+ importantXXY);
                // Unlike the other document links, the privacy page opens through navWeb with null
                // as its last argument instead of WebViewActivity.
                BrowserActivityKt.navWeb(this, importantXXY, null);
                break;
            case R.id.tv_author:
                Intent intent1 = new Intent(SettingsActivity.this, WebViewActivity.class);
                intent1.putExtra("url", "https://beian.miit.gov.cn/#/Integrated/index");
                startActivity(intent1);
                break;
            case R.id.profile_unregister://注销
                startActivity(new Intent(SettingsActivity.this, UnRegisterActivity.class));
                break;
            case R.id.ll_pay_pwd:
                startActivity(new Intent(SettingsActivity.this, ActivityPWDSettings.class));
                break;
            case R.id.settings_account://账号设置
                startActivity(new Intent(SettingsActivity.this, EditAccountActivity.class));
                break;
            case R.id.settings_fadeback://意见反馈
            // Feedback and complaints share one path, a chat with the service account fetched by
            // getServiceClient.
            case R.id.settings_tousu://投诉
                getServiceClient();
                break;
            case R.id.settings_cache://清理缓存
                clearCache();
                break;
            case R.id.iv_notification:
            case R.id.ll_push:
                startActivity(new Intent(SettingsActivity.this, SettingNotificationActivity.class));
                break;
            case R.id.test_h5:
                EnchanceWebActivity.Companion.open(this,"https://192.168.135.214:8111/demo?fs=1");
                break;
        }
    }

    private void checkApkVersion() {
        // Hands the update check to the app service, passing this activity.
        AppServiceProviderKt.getAppTempService().queryUpdateFromUser(this);
    }

    private void toLogin() {
        LoginRouterExtKt.toLoginDefault();
    }

    /**
     * Local sign-out runs only from onComplete. If the request errors, the user stays signed in and
     * a failure toast is shown; if there is no client, the user stays signed in with no message.
     */
    private void logout() {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            // onNext ignores the emitted Boolean, so completion alone, whatever value came before,
            // triggers the sign-out.
            client.logout(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("退出失败，请重试");
                }

                @Override
                public void onComplete() {

                    // The session is cleared and the login screen is requested before the success
                    // toast is shown.
                    doExit();
                    Utils.showToast("退出成功");
                }
            });
        }

    }

    /**
     * Clears the cache in the background only if the size label is not empty. For example, a first
     * tap with "12.3MB" shown starts the delete and blanks the label, and a second tap before the
     * next onResume finds it empty, starts nothing, and shows the success toast again.
     */
    private void clearCache() {

        // the files are deleted in the background, the UI is reset right away
        if (!TextUtils.isEmpty(mCacheText.getText())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread with the activity as context, so the delete may
                    // still be running when the toast and blank label appear.
                    FileUtils.clearAllCache(SettingsActivity.this);
                }
            }).start();
        }

        Utils.showToast(R.string.delete_cache_success);

        // Leaving the label blank is what makes the emptiness check skip further deletes until
        // refreshCacheSize fills it again.
        mCacheText.setText("");
    }

    private void refreshCacheSize() {
        // Computed on the main thread each time, so a large cache delays showing the screen.
        String cacheSize = FileUtils.getTotalCacheSize(this);
        mCacheText.setText(cacheSize);

    }

    /**
     * Order matters: the stored user is signed out first, the Umeng analytics profile is ended,
     * and only then is the login screen opened.
     */
    private void doExit() {
        UserProviderKt.getUserApi().logout();
        MobclickAgent.onProfileSignOff();
        toLogin();
    }

    /**
     * A failed lookup opens no chat and shows a failure toast.
     */
    private void getServiceClient() {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            // Sends the current NIM account, and each string emitted is taken as the peer account
            // for a one-to-one chat; with no client, nothing happens and no message is shown.
            client.getServiceClient(NimUIKit.getAccount(), new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    NimUIKit.startP2PSession(SettingsActivity.this, s);
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("获取客服失败，请重试");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void installApk(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    //创建跳转到“未知来源”的设置界面
                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    startActivityForResult(intent, 10001);
                } else {
                    // The authority must match a FileProvider configured for this app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri contentUri = FileProvider.getUriForFile(this, "com.alnolio.app.fileprovider", file);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // setFlags replaces all flags, so it must come before addFlags, or the read
                    // grant would be wiped.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(
                            contentUri,
                            "application/vnd.android.package-archive");
                    startActivity(install);
                }
            } else {
                Uri contentUri = FileProvider.getUriForFile(this, "com.alnolio.app.fileprovider", file);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(
                        contentUri,
                        "application/vnd.android.package-archive");
                startActivity(install);
            }
        } else {
            // Below API 24, the raw file URI can be passed as is.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    /**
     * Installed once the request with code 456 returns OK; if it is still null then, nothing is
     * installed.
     */
    private File apkfile;

    /**
     * Asks for the install permission and also opens the unknown-sources settings page for the
     * hard-coded package, both under code 456, so an OK result lands in onActivityResult and calls
     * installApk.
     */
    private void requestInstallApkPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 456);
        //创建跳转到“未知来源”的设置界面
        Uri packageUri = Uri.parse("package:com.alnolio.app");
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 456);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled request, including one meant for the
        // fragment, is ignored entirely.
        if (resultCode == RESULT_OK) {
            // On API 30 and up, isRefuse is set to whether all-files access is still missing;
            // below API 30, code 1008 goes to the forwarding branch.
            if (requestCode == 1008 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //Android 11以上适配
                isRefuse = !Environment.isExternalStorageManager();
            } else if (requestCode == 456) {
                if (apkfile != null) installApk(apkfile);
            } else if (requestCode == 458) {

            } else {
                // The fragment is found by its canonical class name, so it must have been added
                // with exactly that tag to receive the result.
                String tag = ChatAndSquareFragment.class.getCanonicalName();
                Fragment fg = getSupportFragmentManager().findFragmentByTag(tag);
                if (fg != null) {
                    fg.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
