/*
 * Share sheet that reads the link, title, text and image address from intent extras and reacts to
 * taps on its platform buttons. In the shown branches only the copy-link button does work: it
 * copies buildShareUrl to the clipboard, shows a toast and closes. The QQ buttons and unknown
 * views close the screen, the two other platform buttons leave it open, and a touch outside the
 * pop layout closes it.
 */
package com.alnolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.R;
import com.alnolio.app.util.Utils;

/**
 * @Description 分享到各大平台
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra names callers use to pass the share data to this screen.
     */
    public static String SHARE_URL = "SHARE_URL";
    public static String SHARE_IMG_URL = "SHARE_IMG_URL";
    public static String SHARE_TITLE = "SHARE_TITLE";
    public static String SHARE_TEXT = "SHARE_TEXT";

    private String shareText, title, shareUrl, mImgUrl;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initView();
        shareUrl = getIntent().getStringExtra(SHARE_URL);
        title = getIntent().getStringExtra(SHARE_TITLE);
        shareText = getIntent().getStringExtra(SHARE_TEXT);
        mImgUrl = getIntent().getStringExtra(SHARE_IMG_URL);
    }

    void initView() {
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_friends).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qqkj).setOnClickListener(this);
        findViewById(R.id.share_copyurl).setOnClickListener(this);
        // A null listener still makes the pop layout clickable, so touches on it are consumed and
        // never reach onTouchEvent, which would close the screen.
        findViewById(R.id.share_pop_layout).setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // The logo bitmap is decoded on the first click and kept for later clicks.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
        }
        switch (v.getId()) {
            case R.id.share_friends: // 分享微信好友
                break;
            case R.id.share_moments: // 分享朋友圈
                break;
            case R.id.share_qq: // 分享QQ好友
                finish();
                break;
            case R.id.share_qqkj: // 分享QQKJ好友
                finish();
                break;
            case R.id.share_copyurl: // 复制连接
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(buildShareUrl());
                Utils.showToast(R.string.share_copy_url_success);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 分享内容
     * */
    private String buildShareText() {
        return "为全球美妆商家提供采销服务的平台-示例应用App";
    }

    /*
     * url
     * */
    public String buildImgUrl() {
        // Falls back to a fixed logo image when no image address was passed.
        return StringUtils.isEmpty(mImgUrl) ? "https://img.shop.example/images/b2b/2019/app-logo.png" : mImgUrl;
    }

    /*
     * 标题
     * */
    public String buildTitle() {
        // Falls back to a fixed app title when no title extra was given.
        return StringUtils.isEmpty(title) ? "示例应用" : title;
    }

    /*
     * 分享url
     * */
    private String buildShareUrl() {
        // Uses the passed link when there is one, otherwise the app download link from resources.
        String url = getString(R.string.app_download_url);
        if (!StringUtils.isEmpty(shareUrl)) {
            url = shareUrl;
        }
        return url;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumes closes the screen.
        finish();
        return true;
    }
}
