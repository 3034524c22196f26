/*
 * Shows one web page in an X5 WebView, taking the page URL, title, share data and load type from
 * the launching Intent. onCreate reads those extras, then initView sets up the toolbar, share
 * icon, web clients and JavaScript bridge and loads the page. Every URL this screen loads goes
 * through appendFromAndroid, which rewrites the shared mLoadURL field, so the back-button checks
 * and the analytics mapping see the last navigated URL. The chrome client handles page titles,
 * full-screen video and file uploads, keeping the upload reply in mUploadMessage until
 * onActivityResult answers it.
 */
package com.alnolio.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.tencent.smtt.export.external.interfaces.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.tencent.smtt.sdk.CookieManager;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.melrovan.commonlib.dialog.PrivacyExplainPop;
import com.melrovan.commonlib.router.usr.LoginRouterExtKt;
import com.melrovan.core.analytics.PageCatalog;
import com.melrovan.core.analytics.PageDescriptor;
import com.melrovan.core.analytics.TrackablePage;
import com.melrovan.utils.LogUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.alnolio.app.R;
import com.alnolio.app.bean.ArticleModel;
import com.alnolio.app.bean.ShareBean;
import com.alnolio.app.util.FileUtils;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.SharePopup;
import com.alnolio.app.widget.X5WebView;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 传递数据name、url
 */
public class WebViewActivity extends AppCompatActivity implements View.OnClickListener, TrackablePage {
    /**
     * Set in initView and cleared in onDestroy, which is why loadUrl checks it for null.
     */
    private X5WebView mRefreshWebView;
    /**
     * Title from the name extra; when non-empty it wins over the page's own title in
     * onReceivedTitle.
     */
    private String mTitleName = "";
    private String receiveWebTitle = "";
    /**
     * Starts as the url extra and is overwritten by appendFromAndroid on every load, so after the
     * first load it always contains from=android.
     */
    private String mLoadURL = "";
    private ArticleModel articleModel;
    private Intent mIntent;
    protected TextView headTitle;
    /**
     * Any http or https navigation whose URL contains this path closes the screen instead of
     * loading.
     */
    private final static String GOTO_HOME_KEYWORD = "/user/home";

    /**
     * Read from the load_type extra; dispatchLoadByType loads the same way for both values and for
     * any other.
     */
    private final static int TYPE_LOAD_WITH_ANDROID = 0;
    private final static int TYPE_LOAD = 3;

    private int mLoadType = TYPE_LOAD_WITH_ANDROID;

    private static final Pattern productPattern = Pattern.compile("product-([0-9a-zA-Z]+)\\.html");

    private boolean needShare;// 是否需要分享

    @Override
    public PageDescriptor getTrackingPage() {
        // Matches on the lower-cased URL and trimmed title, first rule wins: a URL containing
        // app-userlaw or a title containing the privacy word maps to Mine_Privacy_Page, and any
        // URL containing about, even inside a longer word, maps to Mine_AboutUs_Page; no match
        // returns null.
        String tUrl = mLoadURL == null ? "" : mLoadURL.toLowerCase();
        String tTitle = mTitleName == null ? "" : mTitleName.trim();
        final String pageKey;
        if (tUrl.contains("app-userlaw") || tTitle.contains("隐私")) {
            pageKey = "Mine_Privacy_Page";
        } else if (tUrl.contains("community_rules") || tTitle.contains("学园公约")) {
            pageKey = "Mine_Agreement_Page";
        } else if (tUrl.contains("about") || tTitle.contains("关于我们")) {
            pageKey = "Mine_AboutUs_Page";
        } else {
            pageKey = null;
        }
        return pageKey != null ? PageCatalog.INSTANCE.get(pageKey, "WebViewActivity") : null;
    }

    @Override
    public Map<String, Object> trackingProperties() {
        // No extra analytics properties are sent for any page.
        return Collections.emptyMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Utils.adjustStatusBar(this,findViewById(R.id.position_view));
        Utils.setDarkMode(this,findViewById(R.id.position_view));

        // Intent data must be read before initView, which uses the title, URL and share flag.
        initIntentData();
        initView();
    }

    private void initIntentData() {
        mIntent = getIntent();
        // Missing extras leave the field defaults: empty title and URL, no share icon, and the
        // Android load type.
        if (mIntent.hasExtra("name")) {
            mTitleName = mIntent.getStringExtra("name");
        }
        if (mIntent.hasExtra("url")) {
            mLoadURL = mIntent.getStringExtra("url");
            LogUtils.i("mLoadUrl:" + mLoadURL);
        }
        if (mIntent.hasExtra("NEED_SHARE")){
            needShare=mIntent.getBooleanExtra("NEED_SHARE",false);
        }
        // A full ArticleModel given as JSON takes priority; otherwise a minimal one is built from
        // SHARETITLE and SHAREURL, with that URL used as the share picture. Without either,
        // articleModel stays null and the article share branch does nothing.
        if(mIntent.hasExtra("ArticleModel")){
            articleModel=JSON.parseObject(mIntent.getStringExtra("ArticleModel"),ArticleModel.class);
        }else if (mIntent.hasExtra("SHAREURL")){
            articleModel=new ArticleModel();
            articleModel.setArticleName(mIntent.getStringExtra("SHARETITLE"));
            articleModel.setSharePicUrl(mIntent.getStringExtra("SHAREURL"));
        }
        mLoadType = mIntent.getIntExtra("load_type",
                TYPE_LOAD_WITH_ANDROID);
    }

    void initView() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        ImageView ivShare=findViewById(R.id.share_iv);
        mToolbar.setTitle("");
        headTitle = (TextView) findViewById(R.id.toolbar_title);
        mRefreshWebView = (X5WebView) findViewById(R.id.refresh_web);
        mToolbar.setNavigationIcon(R.drawable.back_normal);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Pages on these two hard-coded hosts get a fixed title, replacing any name extra.
        if (mLoadURL.contains("https://hz.acme.example") || mLoadURL.contains("http://hz-test.acme.example")) {
            mTitleName = "会议报名";
        }
        if (!TextUtils.isEmpty(mTitleName)) {
            headTitle.setText(mTitleName);
        }
        ivShare.setVisibility(needShare ? View.VISIBLE : View.GONE);
        // The article-detail title also selects the in-app share branch below; here it adds a 16
        // dp top margin to the web view.
        if ("精华详情".equals(mTitleName)) {
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, Utils.dp2px(16f), 0, 0);
            mRefreshWebView.setLayoutParams(lp1);
        }
        mRefreshWebView.setVerticalScrollBarEnabled(false);
        // Cookies are accepted here, and every cookie in the store is wiped again in onDestroy.
        CookieManager.getInstance().setAcceptCookie(true);
        mRefreshWebView.setWebViewClient(new MyWebViewClient());
        mRefreshWebView.setWebChromeClient(new MyWebChromeClient());
        // 第二个参数名字，js 中window.安卓名字.方法名() 即可调用android方法
        mRefreshWebView.addJavascriptInterface(new WebViewInterface(), "Android");

        // With no network the method stops here, so neither the page load nor the share icon's
        // click handler is set up.
        if (!Utils.isNetworkAvailable(true)) {
            return;
        }
        dispatchLoadByType();
        // Article-detail pages share through a SharePopup built from articleModel plus a bitmap
        // captured from the web view; any other page opens ShareActivity, forwarding only those
        // share extras the launching intent actually carried.
        ivShare.setOnClickListener(onClickListener -> {
                if ("精华详情".equals(mTitleName)) {
                    if (articleModel != null) {
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareText("精华详情");
                        shareBean.setTitle(articleModel.getArticleName());
                        shareBean.setShareUrl("/pages/college/article/index?id=" + articleModel.getId());
                        shareBean.setmImgUrl(articleModel.getSharePicUrl());
                        shareBean.setBitmap(ImageUtils.shareWxViewBp(mRefreshWebView));
                        sharePopup = new SharePopup(WebViewActivity.this, shareBean);
                        new XPopup.Builder(WebViewActivity.this).asCustom(sharePopup).show();
                    }
                } else {
                    Intent intent = new Intent(WebViewActivity.this, ShareActivity.class);
                    if (mIntent.hasExtra(ShareActivity.SHARE_IMG_URL)) {
                        intent.putExtra(ShareActivity.SHARE_IMG_URL, mIntent.getStringExtra(ShareActivity.SHARE_IMG_URL));
                    }
                    if (mIntent.hasExtra(ShareActivity.SHARE_TITLE)) {
                        intent.putExtra(ShareActivity.SHARE_TITLE, mIntent.getStringExtra(ShareActivity.SHARE_TITLE));
                    }
                    if (mIntent.hasExtra(ShareActivity.SHARE_URL)) {
                        intent.putExtra(ShareActivity.SHARE_URL, mIntent.getStringExtra(ShareActivity.SHARE_URL));
                    }
                    if (mIntent.hasExtra(ShareActivity.SHARE_TEXT)) {
                        intent.putExtra(ShareActivity.SHARE_TEXT, mIntent.getStringExtra(ShareActivity.SHARE_TEXT));
                    }
                    startActivity(intent);
                }

        });
    }
    private SharePopup sharePopup;

    /**
     * 降低AppWindow的亮度
     *
     * @param alpha
     */
    private void darkenBackgroud(Float alpha) {
        // Sets the whole window's alpha to the given value, where 0 is fully transparent and 1
        // opaque, and turns on dim-behind so what lies under the window is darkened.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void dispatchLoadByType() {
        switch (mLoadType) {
            case TYPE_LOAD_WITH_ANDROID:

                loadUrl();
                break;

            case TYPE_LOAD:

                loadUrl();
                break;

            default:
                loadUrl();
                break;
        }
    }

    private void loadUrl() {

        String url = mLoadURL;

        // An empty or null URL shows an error toast and closes the screen rather than loading a
        // blank page.
        if (TextUtils.isEmpty(url)) {
            Utils.showToast(R.string.error_web_url);
            finish();
            return;
        }
        if (mRefreshWebView != null) {
            // appendFromAndroid stores the tagged URL in mLoadURL, which is why the next line
            // loads the field and not the local url.
            appendFromAndroid(url);
            mRefreshWebView.loadUrl(mLoadURL);
        }

    }

    @SuppressWarnings("deprecation")
    private void showPrivacyExplainPop() {
        PrivacyExplainPop explainPop = new PrivacyExplainPop(this,
                getResources().getString(R.string.com_privacy_album_explain_title),
                getResources().getString(R.string.com_privacy_album_explain_content));

        new XPopup.Builder(this).asCustom(explainPop).show();

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            if (url == null) {
                return false;
            }
            // Phone links are handed to the system through an ACTION_VIEW intent instead of the
            // web view.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!TextUtils.isEmpty(url) && url.contains(GOTO_HOME_KEYWORD)) {
                    finish();
                    return true;
                }
                // This path closes the screen yet returns false, so the web view starts loading it
                // while the activity finishes.
                if (!TextUtils.isEmpty(url) && url.contains("/purchase/sample/check/list/page")) {
                    finish();
                    return false;
                }
                // Each http or https URL without alipay in it is reloaded through
                // appendFromAndroid so it carries from=android; alipay URLs and every other scheme
                // fall through to false. Example: a link ending in list?page=2 is loaded as
                // list?page=2&from=android.
                if (TextUtils.isEmpty(url) || (!url.contains("alipay"))) {
                    // shouldJumpToDetail returns false for every input, so this branch never stops
                    // the reload.
                    if (shouldJumpToDetail(url)) {
                        return true;
                    }
                    appendFromAndroid(url);
                    // mLoadURL now holds this navigated URL, so the back checks in onClick and
                    // onOptionsItemSelected and getTrackingPage judge by it, not by the original
                    // extra.
                    mRefreshWebView.loadUrl(mLoadURL);
                    return true;
                }
            }
            return false;
        }

        /**
         * The error callbacks only defer to the base client; no error page or retry is shown here.
         */
        @Override
        public void onReceivedError(WebView talk, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(talk, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView talk, int errorCode,
                                    String description, String failingUrl) {

            super.onReceivedError(talk, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        /**
         * State shared between onShowCustomView and onHideCustomView: the callback to notify, the
         * full-screen view, and the web frame it replaced.
         */
        IX5WebChromeClient.CustomViewCallback callback;
        View myVideoView;
        View myNormalView;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Full-screen video is shown by removing the web_frame container from its parent and
            // adding the video view there instead; both are kept so onHideCustomView can swap them
            // back.
            FrameLayout normalView = (FrameLayout) findViewById(R.id.web_frame);
            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
            viewGroup.removeView(normalView);
            viewGroup.addView(view);
            myVideoView = view;
            myNormalView = normalView;
            callback = customViewCallback;
        }

        @Override
        public void onHideCustomView() {
            // The callback is told the custom view is gone and then cleared so it is notified only
            // once.
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }
            // Reverses the swap: the video view leaves its parent and the saved web frame is added
            // back to that parent.
            if (myVideoView != null) {
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {

            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Cuts the title at its last hyphen unless that hyphen is the first character: a title
            // Article - Site becomes Article with its trailing space kept, while -Site stays
            // unchanged.
            int index = title.lastIndexOf("-");
            String newTitle = title;
            if (index > 0) {
                newTitle = title.substring(0, index);
            }
            receiveWebTitle = newTitle;
            // The received title is shown only when no name came with the intent and no fixed
            // title was applied in initView.
            if (TextUtils.isEmpty(mTitleName)) {
                headTitle.setText(receiveWebTitle);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] permissions ;
            // Android 13 and later split storage reading into per-media permissions, so those are
            // requested there; older versions ask for READ_EXTERNAL_STORAGE.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                };
            }else {
                permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
            }

            PermissionX.init(WebViewActivity.this)
                    .permissions(permissions)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            // A still-pending earlier reply is answered with null before being
                            // replaced, so no earlier request is left without an answer.
                            if (allGranted) {
                                if (mUploadMessage != null) {
                                    mUploadMessage.onReceiveValue(null);
                                }
                                mUploadMessage = filePathCallback;
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0
                                        && !"".equals(fileChooserParams.getAcceptTypes()[0])) {
                                    i.setType(fileChooserParams.getAcceptTypes()[0]);
                                } else {
                                    i.setType("*/*");
                                }
                                WebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                            } else {
                                // On denial the web view is told no file was chosen and a toast
                                // asks the user to allow album access.
                                filePathCallback.onReceiveValue(null);
                                Utils.showToast("请打开手机相册访问权限");
                            }

                        }
                    });
            // Returning true tells the web view this method will answer filePathCallback itself,
            // which happens later once permissions are settled.
            return true;
        }

    }

    /**
     * Adds from=android once, using ? or & depending on whether a query already exists, and writes
     * the result into mLoadURL instead of returning it. Example: page.html becomes
     * page.html?from=android and page.html?id=5 becomes page.html?id=5&from=android; a URL already
     * containing from=android is stored unchanged.
     */
    private void appendFromAndroid(String url) {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(url);

        if (!url.contains("from=android")) {//防止重复
            if (url.contains("?")) {
                stringBuffer.append("&");
            } else {
                stringBuffer.append("?");
            }
            stringBuffer.append("from=android");
        }
        mLoadURL = stringBuffer.toString();
    }

    /**
     * Exposed to page scripts as window.Android; login opens the default login route, while back
     * and goHome both just close this screen.
     */
    public class WebViewInterface {
        @JavascriptInterface
        public void login() {

            LoginRouterExtKt.toLoginDefault();
        }

        @JavascriptInterface
        public void back() {

            finish();
        }

        @JavascriptInterface
        public void goHome() {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (android.R.id.home == i) {
            // The up button walks back through web history only for URLs that contain acme and are
            // not on the hz host; those hz pages, or an empty history, close the screen instead.
            if (mRefreshWebView.canGoBack() && mLoadURL.contains("acme")
                    && !mLoadURL.contains("https://hz.acme.example/") && !mLoadURL.contains("hz.acme.example")) {
                mRefreshWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {

            // Same rule as onClick; the toolbar's up arrow arrives here as android.R.id.home
            // because display-home-as-up was enabled in initView.
            if (mRefreshWebView.canGoBack() && mLoadURL.contains("acme")
                    && !mLoadURL.contains("https://hz.acme.example/") && !mLoadURL.contains("hz.acme.example")) {
                mRefreshWebView.goBack();
            } else {
                finish();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRefreshWebView != null) {
            // Clears the displayed page before the view is torn down; the cookie wipe removes
            // every cookie in the X5 store, not just this page's, and nulling the field makes
            // later loadUrl calls skip the view.
            mRefreshWebView.loadData("", "text/html; charset=UTF-8", null);
            mRefreshWebView.removeAllViews();
            CookieManager.getInstance().removeAllCookie();
            mRefreshWebView.destroy();
            mRefreshWebView = null;
        }
    }

    /**
     * Pending file-chooser reply, set in onShowFileChooser and answered and cleared in
     * onActivityResult.
     */
    private ValueCallback mUploadMessage;

    /**
     * Request code that marks the chooser's result in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 10000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every branch below gives the pending callback exactly one reply and then clears it; a
        // cancelled pick or missing data yields null.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {

                result = intent.getData();
            }
            if (result == null) {

                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            // The content Uri is turned into a file path and re-wrapped as a file Uri; when
            // FileUtils.getPath gives an empty or null path, the page is told no file was chosen.
            String filePath = FileUtils.getPath(this, result);

            if (TextUtils.isEmpty(filePath)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            Uri uri = Uri.fromFile(new File(filePath));
            mUploadMessage.onReceiveValue(new Uri[]{uri});
            mUploadMessage = null;
        }
    }

    private boolean shouldJumpToDetail(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return false;

    }

}
