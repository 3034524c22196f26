/*
 * Collects a shop's details for a brand image-authorization request, submits them, and then either
 * tells the user the certificate is still being prepared or downloads the ready certificate into
 * the phone's gallery. onCreate reads the brand id and name and prefills the form from the intent.
 * doConfirm validates the form and sends request 1. Its callback either shows an AuthorizeDialog
 * that finishes the activity on dismiss, or moves on to the check request 2. Request 2 obtains or
 * builds the certificate URL and starts a worker thread. That thread downloads the image, writes a
 * temporary file under ALBUM_PATH, registers it with MediaStore and deletes the file. It reports 0
 * or 1 to imageDownloadHandler, which closes the progress dialog, shows a toast and finishes the
 * activity. One progress dialog stays open across the whole chain.
 */
package com.alnolio.app.brand;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.CustomizedToast;
import com.melrovan.commonlib.helper.PackageUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.dialog.AuthorizeDialog;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

/**
 * 图片授权 申请界面
 */
public class ApplyAuthorizationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent keys: the brand id and name are read in onCreate, and the five shop values only
     * prefill the form in initView.
     */
    public static final String EXTRA_BRAND_ID = "extraBrandId";
    public static final String EXTRA_BRAND_NAME = "extraBrandName";
    public static final String EXTRA_SHOP_NAME = "extraShopName";
    public static final String EXTRA_SHOP_KEEPER_ID = "extraKeeperId";
    public static final String EXTRA_COMPANY_NAME = "extraCompanyName";
    public static final String EXTRA_SHOP_EMAIL= "extraShopEmail";
    public static final String EXTRA_SHOP_URL= "extraShopUrl";


    private EditText storeNameEt;
    private EditText shopKeeperIdEt;
    private EditText companyNameEt;
    private EditText shopEmailEt;
    private EditText shopUrlEt;
    private TextView actionConfirmTv;


    private String brandId;
    /**
     * Overwritten in onCreate by the intent extra; used in the saved file name and as the
     * MediaStore image description.
     */
    private String brandName = "";

    /**
     * Receives what=0 (failure) or what=1 (success) from the download thread.
     */
    private Handler imageDownloadHandler;

    // 授权证书Url
    private String downloadImageUrl = "";
    /**
     * Folder for the temporary certificate file, computed once when the class loads.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/nala/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authorization);
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        brandName = getIntent().getStringExtra(EXTRA_BRAND_NAME);
        initView();
        // initData runs in onCreate, so the handler already exists before any network callback can
        // start a download that posts to it.
        initData();
    }

    private void initView() {
        storeNameEt = (EditText) findViewById(R.id.store_name);
        shopKeeperIdEt = (EditText) findViewById(R.id.shop_kepperId);
        companyNameEt = (EditText) findViewById(R.id.company_name);
        shopEmailEt = (EditText) findViewById(R.id.shop_email);
        shopUrlEt = (EditText) findViewById(R.id.shop_url);

        actionConfirmTv = (TextView) findViewById(R.id.action_confirm);

        actionConfirmTv.setOnClickListener(this);

        String shopName = getIntent().getStringExtra(EXTRA_SHOP_NAME);
        String shopKeeperId = getIntent().getStringExtra(EXTRA_SHOP_KEEPER_ID);
        String companyName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
        String shopUrl = getIntent().getStringExtra(EXTRA_SHOP_URL);
        String shopEmail = getIntent().getStringExtra(EXTRA_SHOP_EMAIL);
        // A prefilled shop name is made non-focusable and greyed out so it cannot be edited; the
        // other prefilled fields stay editable.
        if (!TextUtils.isEmpty(shopName)) {
            storeNameEt.setText(shopName);
            storeNameEt.setFocusable(false);
            storeNameEt.setTextColor(ContextCompat.getColor(this, R.color.text_c6));
        }
        if (!TextUtils.isEmpty(shopKeeperId)) {
            shopKeeperIdEt.setText(shopKeeperId);
        }
        if (!TextUtils.isEmpty(companyName)) {
            companyNameEt.setText(companyName);
        }

        if(!TextUtils.isEmpty(shopUrl)) {
            shopUrlEt.setText(shopUrl);
        }
        if(!TextUtils.isEmpty(shopEmail)) {
            shopEmailEt.setText(shopEmail);
        }
    }

    private void initData() {

        // Created on the main thread, so handleMessage runs on the UI thread, where toasts and
        // finish are allowed. Any what other than 0 counts as success, and both outcomes close the
        // screen.
        imageDownloadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopProgressDialog();
                int what = msg.what;
                if (what == 0) {
                    Utils.showToast("图片下载失败，请稍后再试");
                } else {
                    Utils.showToast("授权证书已保存到相册");
                }
                finish();
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_confirm) {
            doConfirm();
        }
    }

    /**
     * Fields are checked in form order, and the first empty one shows its toast and stops before
     * any request is sent. TextUtils.isEmpty checks only length, so a value of spaces passes.
     */
    private void doConfirm() {
        String storeName = storeNameEt.getText().toString();
        if (TextUtils.isEmpty(storeName)) {
            Utils.showToast("店铺名称不能为空");
            return;
        }
        String shopKeeperId = shopKeeperIdEt.getText().toString();
        if (TextUtils.isEmpty(shopKeeperId)) {
            Utils.showToast("掌柜ID不能为空");
            return;
        }
        String companyName = companyNameEt.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            Utils.showToast("公司名称不能为空");
            return;
        }
        String shopUrl = shopUrlEt.getText().toString();
        if (TextUtils.isEmpty(shopUrl)) {
            Utils.showToast("店铺网址不能为空");
            return;
        }
        String shopEmail = shopEmailEt.getText().toString();
        if (TextUtils.isEmpty(shopEmail)) {
            Utils.showToast("店铺邮箱不能为空");
            return;
        }

        // This dialog stays open through request 2 and the download; whichever step ends the chain
        // closes it.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("shopName", storeName);
        params.put("shopKeeperId", shopKeeperId);
        params.put("companyName", companyName);
        params.put("shopUrl", shopUrl);
        params.put("email", shopEmail);
        params.put("brandId", brandId);
        // requestId 1 routes the reply to the first branch of callback.
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/save/info", params, 1, this);
    }

    private void requestAuthCheck() {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("brandId", brandId);
        // requestId 2 routes the reply to the second branch of callback.
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check", params, 2, this);
    }

    @Override
    public void callback(ResponseData responseData, int requestId) {
        if (requestId == 1) {
            if (responseData.isErrorCaught()) {
                // An error with result code "4004" is handled like a successful "nDirect" status:
                // the same dialog appears and the activity finishes when it is dismissed. Other
                // errors only show a toast and keep the form open.
                if ("4004".equals(responseData.getResultCode())) {
                    AuthorizeDialog authorizeDialog = new AuthorizeDialog(this);
                    authorizeDialog.setMessageContent("尊敬的客户，您的申请已提交，此品牌需要NALA联系品牌方制作您的授权证书，请耐心等待。待证书制作好后，NALA平台将会短信通知您，您可以再次点击此按钮，在证书有效期内均可下载。");
                    authorizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    authorizeDialog.show();
                } else {
                    Utils.showToast(responseData.getErrorMessage());
                }
            } else {
                JSONObject jsonResult = responseData.getJsonResult();
                JSONObject data = jsonResult.optJSONObject("model");

                // A reply without "model" gives an empty status, which falls through to the
                // certificate check.
                String status = data == null ? "" : data.optString("status");
                if ("nDirect".equals(status)) {
                    AuthorizeDialog authorizeDialog = new AuthorizeDialog(this);
                    authorizeDialog.setMessageContent("尊敬的客户，您的申请已提交，此品牌需要NALA联系品牌方制作您的授权证书，请耐心等待。待证书制作好后，NALA平台将会短信通知您，您可以再次点击此按钮，在证书有效期内均可下载。");
                    authorizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    authorizeDialog.show();
                } else {
                    // 其他状态下继续检查授权证书，进度框由检查请求的回调关闭
                    requestAuthCheck();
                    return;
                }
            }
            // Reached after the dialog or the error toast; the check path returned earlier with
            // the dialog still open.
            stopProgressDialog();

        } else if (requestId == 2) {
            if (responseData.isErrorCaught()) {
                CustomizedToast.getInstance().showToast(responseData.getErrorMessage(), Utils.L1);
            } else {
                JSONObject jsonResult = responseData.getJsonResult();
                JSONObject data = jsonResult.optJSONObject("model");
                if (data != null) {
                    String authorizationUrl = data.optString("authorizationUrl");
                    String email = data.optString("email");
                    String shopName = data.optString("shopName");
                    String shopUrl = data.optString("shopUrl");
                    String shopKeeperId = data.optString("shopKeeperId");
                    String companyName = data.optString("companyName");
                    // A download is attempted only when isShow equals "nHovers". Any other value,
                    // a missing model or an error just closes the progress dialog and leaves the
                    // form open.
                    if ("nHovers".equals(data.optString("isShow"))) {
                        // 已返回授权证书的url时直接下载图片
                        if (!TextUtils.isEmpty(authorizationUrl)) {
                            downloadImageUrl = authorizationUrl;
                        } else {
                            // 否则拼接生成授权证书的url
                            String version = PackageUtils.getVersion();
                            // Drops a debug build's "-debug" suffix so the version sent and signed
                            // matches the plain release form.
                            version = version.replace("-debug", "");
                            String token = MzdkApplication.getInstance().getToken();

                            RequestParams params = new RequestParams();
                            params.put("brandId", brandId);
                            params.put("version", version);
                            params.put("source", "android");
                            params.put("token", token);
                            // The sign is computed over the same four parameters that are appended
                            // to the query string below, so the URL and its signature stay
                            // consistent.
                            String sign = Utils.createMd5Code(params);
                            downloadImageUrl = Utils.getRealUrl("app/purchase/authorizeImg/create") + "?brandId=" + brandId + "&version=" + version + "&source=android&token"
                                    + "=" + token + "&sign=" + sign;
                        }
                        // The download starts only with a non-empty URL and external storage
                        // present. Otherwise control falls through to stopProgressDialog and the
                        // activity stays open.
                        if (!TextUtils.isEmpty(downloadImageUrl) && Utils.isSdCardExist()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.setLoadingMessage("正在下载图片..");
                            }
                            startDownloadImage(downloadImageUrl);
                            // Returning here keeps the progress dialog open; imageDownloadHandler
                            // closes it when the thread reports.
                            return;
                        }
                    }
                }
            }
            stopProgressDialog();
        }
    }

    /**
     * All network and file I/O runs off the main thread. The only way back to the UI is the
     * message posted at the end of run.
     */
    private void startDownloadImage(final String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                InputStream inputStream = null;
                HttpURLConnection conn = null;
                // Stays 0 unless every step through the gallery insertion succeeds. A non-200 code
                // or any caught exception therefore reports failure.
                int what = 0;
                try {
                    URL url = new URL(path);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setRequestMethod("GET");
                    inputStream = conn.getInputStream();
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        // The whole image is buffered in memory before anything is written to
                        // disk.
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                        bos.close();
                        inputStream.close();
                        byte[] bt = bos.toByteArray();
                        // Made unique by the current millisecond; brand "Foo" at millis 123 gives
                        // "Foo_123.jpg".
                        String fileName = brandName + "_" + System.currentTimeMillis() + ".jpg";
                        createFileWithByte(bt, fileName);

                        // 将保存的图片地址给媒体库，这样在图库中能查看到保存的图片
                        File file = new File(ALBUM_PATH, fileName);
                        // createFileWithByte swallows its own errors, so this length comparison is
                        // how a failed or partial write is detected. Throwing IOException sends
                        // control to the catch with what still 0.
                        if (file.length() != bt.length) {
                            file.delete();
                            throw new IOException();
                        }
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, brandName);
                        // 通知系统扫描指定路径下的图片文件，保存到媒体库  这样手机图库可以查看得到
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        mediaScanIntent.setData(uri);
                        sendBroadcast(mediaScanIntent);
                        // The temporary file is deleted after a 200 ms pause that follows the scan
                        // broadcast, so only the copy made by insertImage is kept.
                        sleep(200);
                        // 保存媒体库之后再把图片删除掉
                        file.delete();
                        what = 1;
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the size-mismatch throw, so the stream is
                    // closed and the connection released.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Sent after the try block whatever the outcome, so the handler always closes the
                // dialog and finishes the activity.
                Message message = imageDownloadHandler.obtainMessage();
                message.what = what;
                message.sendToTarget();
            }
        }.start();
    }

    /**
     * 创建文件根据byte数组
     */
    private void createFileWithByte(byte[] bytes, String name) {
        // mkdir creates only the last folder level. A file with the same name is deleted first, so
        // every write starts from an empty file.
        File directory = new File(ALBUM_PATH);
        if (!directory.exists()) {
            directory.mkdir();
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        File file = null;

        file = new File(ALBUM_PATH,
                name);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
