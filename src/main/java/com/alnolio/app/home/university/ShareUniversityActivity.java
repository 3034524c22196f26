/*
 * Loads the page named by the "url" extra into a web view and lets the user save or share a
 * screenshot of the whole scroll view. The "name" extra is the title and also acts as a switch:
 * when it has exactly six characters, the QR-code image and the related labels are shown. The QR
 * image and user name are filled in only if a user is also logged in. Each button click takes a
 * new screenshot into the shared bitmap field, and onDestroy drops that reference.
 */
package com.alnolio.app.home.university;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseShareActivity;
import com.alnolio.app.constants.IConstants;
import com.alnolio.app.util.GlideUtil;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.X5WebView;

public class ShareUniversityActivity extends BaseShareActivity {

    private X5WebView webView;
    private TextView title;
    private String name;
    private String url;
    /**
     * Holds the most recent screenshot; each save or share click replaces it.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_university);
        Utils.setDarkMode(this, true);
        name = getIntent().getStringExtra("name");
        title = findViewById(R.id.title);
        title.setText(name);
        // This six-character test matches the one in initView, which shows or hides the same
        // views, so the two must change together.
        if (MzdkApplication.getInstance().getUsr() != null && name.length() == 6) {
            // The QR image URL carries the current user's userName and token as query parameters.
            GlideUtil.setImage(this, IConstants.baseUrl() + "app/club/qrcode?userName=" + MzdkApplication.getInstance().getUsr().getUserName() + "&token=" + MzdkApplication.getInstance().getToken(), (ImageView) findViewById(R.id.erweima));
            ((TextView) findViewById(R.id.textView14)).setText(StringUtils.isEmpty(MzdkApplication.getInstance().getUsr().getNickname()) ? MzdkApplication.getInstance().getUsr().getUserName() : MzdkApplication.getInstance().getUsr().getNickname());
        }

        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView);
        webView.loadUrl(url);
        findViewById(R.id.bottom_btn).setOnClickListener(view -> {
            // The screenshot is retaken on every click so it reflects what the scroll view shows
            // now. The file name is name followed by the current time in milliseconds, so repeated
            // saves of one title get distinct names.
            bitmap = ImageUtils.scrollViewScreenShot((NestedScrollView) findViewById(R.id.scroll_view));
            boolean isSave = ImageUtils.saveImageToGallery(ShareUniversityActivity.this, bitmap, name + System.currentTimeMillis());
            // Only success shows a toast; a failed save shows nothing.
            if (isSave) {
                Utils.showToast("保存成功！");
            }
        });
        findViewById(R.id.share_friends).setOnClickListener(view -> {
            bitmap = ImageUtils.scrollViewScreenShot((NestedScrollView) findViewById(R.id.scroll_view));
            // The only difference from the share_friends_circle button is this flag: false here,
            // true there.
            shareImgByWx(false, bitmap);
        });
        findViewById(R.id.share_friends_circle).setOnClickListener(view -> {
            bitmap = ImageUtils.scrollViewScreenShot((NestedScrollView) findViewById(R.id.scroll_view));
            shareImgByWx(true, bitmap);
        });
        findViewById(R.id.back).setOnClickListener(view -> finish());
        initView();
    }

    private void initView() {
        // Each of the four views uses the same test as onCreate, so all of them appear or hide
        // together.
        findViewById(R.id.erweima).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.textView14).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.textView15).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.view).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last screenshot so it is not kept after the screen closes.
        this.bitmap = null;
    }
}
