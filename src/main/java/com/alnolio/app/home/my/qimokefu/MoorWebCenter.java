/*
 * Hosts a customer-service web chat page in an X5WebView and connects it to the rest of the app.
 * onCreate builds the chat URL, loads it, and installs a chrome client and a web client. When the
 * page asks for a file, the chrome client opens a GET_CONTENT chooser and stores the page's
 * callback in mUploadMessage, with mUploadArray recording which value shape that callback expects.
 * onActivityResult answers that callback and then clears it. Both web clients send product links
 * to WxGoodsDetailActivity, ignore links to the vendor site and load every other link in place,
 * and the back key steps through web history before closing the screen.
 */
package com.alnolio.app.home.my.qimokefu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.goods.WxGoodsDetailActivity;
import com.alnolio.app.util.FileUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.List;

public class MoorWebCenter extends AppCompatActivity {
    private final  String oldMoorId = "YOUR_OLD_7MOOR_ACCESS_ID";
    /**
     * Access id placed in the accessId parameter of the chat URL.
     */
    private final String moorId = "YOUR_7MOOR_ACCESS_ID";
    /**
     * Request code that links each chooser launch to its result in onActivityResult; all four
     * chooser paths use it.
     */
    private static final int FILECHOOSER_RESULTCODE = 10000;
    private X5WebView mWebView;
    /**
     * The page's callback that is waiting for a file choice, non-null while a pick is pending; it
     * has a raw type because it holds either a ValueCallback<Uri[]> or a ValueCallback<Uri>.
     */
    private ValueCallback mUploadMessage;
    /**
     * True when mUploadMessage expects a Uri array (the onShowFileChooser path) and false for the
     * single-Uri openFileChooser paths; onActivityResult reads it to pick the value shape.
     */
    private boolean mUploadArray;
    private ImageView ivClose;
    String Now_Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.white)// 解决status view压住页面内容的问题
                .statusBarDarkFont(true, 0.2f)// 解决状态栏字体颜色问题
                .init();
        mWebView = (X5WebView) findViewById(R.id.webView1);
        ivClose = (ImageView) findViewById(R.id.close);
        // The close button always ends the screen, even when the web view still has history to go
        // back through.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Logged-in users get the stored tempUserId as clientId (empty if unset), and everyone
        // else gets an empty clientId with a different fromUrl. The OpenUrl extra is appended
        // unencoded, and a missing extra is concatenated as the text null.
        if (MzdkApplication.getInstance().getUsr() != null) {
            Now_Url = "https://ykf-webchat.7moor.com/wapchat.html?accessId=" + moorId + "&fromUrl=mine&urlTitle=Android&clientId=" + PreferenceUtils.getString("tempUserId", "")+"&otherParams="+intent.getStringExtra("OpenUrl") ;
        }else {
            Now_Url = "https://ykf-webchat.7moor.com/wapchat.html?accessId=" + moorId + "&fromUrl=www.shop.example&urlTitle=Android&clientId="+"&otherParams="+intent.getStringExtra("OpenUrl") ;

        }
        Log.e("wuuuuuuuuuuuuuuu",Now_Url);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The chooser opens only after storage permission is granted; on denial the
                // toast is shown and the page is answered with null.
                PermissionX.init(MoorWebCenter.this)
                        .permissions(PERMISSIONS_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    // Answering any earlier pending callback with null first keeps
                                    // at most one pick outstanding, so the page is not left
                                    // waiting.
                                    if (mUploadMessage != null) {
                                        mUploadMessage.onReceiveValue(null);
                                    }
                                    mUploadMessage = filePathCallback;
                                    mUploadArray = true;
                                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                                    intent.addCategory("android.intent.category.OPENABLE");
                                    if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && !"".equals(fileChooserParams.getAcceptTypes()[0])) {
                                        intent.setType(fileChooserParams.getAcceptTypes()[0]);
                                    } else {
                                        intent.setType("*/*");
                                    }
                                    startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
                                } else {
                                    Utils.showToast("请打开手机相册访问权限");
                                    filePathCallback.onReceiveValue(null);
                                }
                            }
                        });
                // Returning true tells the web view that the app owns the callback, so it must be
                // answered later: here on denial, or in onActivityResult.
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                mUploadArray = false;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), MoorWebCenter.FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                mUploadArray = false;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), MoorWebCenter.FILECHOOSER_RESULTCODE);
            }

            // The capture argument is not used; the steps match the two-argument form.
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                mUploadArray = false;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), MoorWebCenter.FILECHOOSER_RESULTCODE);
            }

            // Permissions requested by onShowFileChooser before the chooser opens.
            private String[] PERMISSIONS_STORAGE = {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};

            // Pages that open a new window get a fresh X5WebView with the same link routing as the
            // main view. It is handed back through the WebViewTransport carried in resultMsg.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                X5WebView special_webView = new X5WebView(view.getContext());
                special_webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (!TextUtils.isEmpty(url) && url.contains("www.shop.example/product-")) {
                            Intent intent = new Intent(MoorWebCenter.this, WxGoodsDetailActivity.class);
                            // The extra is what follows the first '-': ".../product-123" gives "123".
                            intent.putExtra("GOODS_ITEM_NUM_ID", url.substring(url.indexOf("-") + 1));
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(url) && url.contains("www.7moor.com")) {
                            // links to the chat vendor's site are swallowed
                        } else
                            view.loadUrl(url);
                        return true;
                    }
                });
                // setWebView must come before sendToTarget, because sending the message is what
                // makes the engine pick up the new view.
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                webViewTransport.setWebView(special_webView);
                resultMsg.sendToTarget();
                return true;
            }


        });

        // The progress dialog is created and shown in the instance initializer, which runs when
        // this client is constructed, before the first load; the same dialog is reused for every
        // page.
        mWebView.setWebViewClient(new WebViewClient() {
            Dialog progressDialog;

            {
                progressDialog = ProgressDialog.show(MoorWebCenter.this, null, "正在加载，请稍后...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the web view never loads a URL on its own; only
                // the last branch loads it, in this same view.
                if (!TextUtils.isEmpty(url) && url.contains("www.shop.example/product-")) {
                    Intent intent = new Intent(MoorWebCenter.this, WxGoodsDetailActivity.class);
                    intent.putExtra("GOODS_ITEM_NUM_ID", url.substring(url.indexOf("-") + 1));
                    startActivity(intent);
                }
                else if (!TextUtils.isEmpty(url) && url.contains("www.7moor.com")){
                    // links to the chat vendor's site are swallowed
                } else
                    view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown again on each page start and made cancelable, so the user
                // can dismiss a slow load.
                progressDialog.show();
                progressDialog.setCancelable(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.cancel();
            }

        });

        // LOAD_NO_CACHE makes each load fetch the chat page from the network instead of a cached
        // copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl(Now_Url);
        Log.d("OpenUrl", Now_Url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history first and consumes the key. With no history left, the
        // activity finishes and the key still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only chooser results are handled, and only while a callback is pending.
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadMessage == null) {
            return;
        }
        Uri result = null;
        // A cancelled pick or an intent with no data leaves result null, and the page is answered
        // with null.
        if (intent != null && resultCode == RESULT_OK) {
            result = intent.getData();
        }

        if (result == null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
            return;
        }

        // The chosen Uri is resolved to a filesystem path, and an empty path is answered with
        // null. A path is wrapped again as a file Uri.
        String path = FileUtils.getPath(this, result);
        if (TextUtils.isEmpty(path)) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
            return;
        }

        Uri uri = Uri.fromFile(new File(path));
        // The array path gets a one-element Uri[], the single path a bare Uri. Clearing the field
        // afterwards lets the next pick start fresh.
        mUploadMessage.onReceiveValue(mUploadArray ? new Uri[]{uri} : uri);
        mUploadMessage = null;
    }


}
