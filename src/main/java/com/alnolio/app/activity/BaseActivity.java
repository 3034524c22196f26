/*
 * Base screen that wraps each subclass layout in a common frame with a toolbar, a title, a share
 * icon and a right-hand text, and styles the status bar. setContentView(int) swaps in
 * activity_base, runs initToolbar, installs the toolbar as the support action bar and inflates the
 * subclass layout into base_container. setTitle, setShareOnClickListener and the right-text
 * setters depend on the views that initToolbar finds. Each screen is registered with
 * ExitApplication for its lifetime, and each one owns a single lazily created progress dialog that
 * requests open and callback closes.
 */
package com.alnolio.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.melrovan.commonlib.config.AppConfigKt;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.alnolio.app.R;
import com.alnolio.app.crash.ExitApplication;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;

public class BaseActivity extends AppCompatActivity implements IRequestCallback {
    private Toolbar toolbar;
    protected TextView headTitle; // 标题
    protected ImageView shareIv; // 分享按钮
    protected TextView rightText;
    protected CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.addActivity(this);
        Log.e("current activity", this.getClass().getSimpleName());
    }

    /**
     * @description: 设置Toolbar、标题、分享等一些初始化工作
     */
    protected void initToolbar() {
        // Runs only from setContentView(int); until then headTitle, shareIv and rightText are
        // null.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        headTitle = (TextView) findViewById(R.id.toolbar_title);
        shareIv = (ImageView) findViewById(R.id.share_iv);
        rightText = findViewById(R.id.toolbar_right_text);
        headTitle.setText(getTitle());
        // needUIMode selects theme-aware resources; the default false gives a white bar, a black
        // back icon and a black title.
        int id = needUIMode() ? R.color.white_ff_2_black_12 : R.color.white;
        toolbar.setBackgroundResource(id);
        id = needUIMode() ? R.drawable.ic_back_normal : R.drawable.ic_back_black;
        toolbar.setNavigationIcon(id);
        id = needUIMode() ? R.color.text_normal : R.color.text_black;
        headTitle.setTextColor(ContextCompat.getColor(this, id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        initToolbar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Passing -1 builds the frame without inflating any child layout.
        if (layoutResID != -1) {
            setMobileContentView(LayoutInflater.from(this).inflate(layoutResID, null));
        }
        int barColor = needUIMode() ? R.color.white_ff_2_black_12 : R.color.white;
        // With needUIMode the status bar uses dark icons only when the app is not in dark mode;
        // without it the icons are always dark.
        boolean isDarkFont = needUIMode() ? !AppConfigKt.isDarkMode() : true;
        ImmersionBar.with(this).fitsSystemWindows(true, barColor).statusBarDarkFont(isDarkFont).init();
    }

    /**
     * Subclasses return true here when the bar and title should follow light or dark mode.
     */
    protected boolean needUIMode() {
        return false;
    }

    public void setShareOnClickListener(View.OnClickListener shareOnClickListener) {
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setOnClickListener(shareOnClickListener);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Replaces the framework title handling so the text goes into the custom toolbar view;
        // headTitle is null until setContentView(int) has run.
        headTitle.setText(title);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(R.layout.activity_base);
        setMobileContentView(contentView);
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        super.setContentView(R.layout.activity_base);
        setMobileContentView(contentView);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextOnClick(View.OnClickListener rightTextOnClick) {
        rightText.setOnClickListener(rightTextOnClick);
    }

    /**
     * 设置view进去
     *
     * @param contentView : 设置填充内容
     */
    private void setMobileContentView(View contentView) {
        // Installing the support action bar here makes getSupportActionBar non-null for
        // showActionbar and hiddenActionbar. The child goes in at index 0, so views already in
        // base_container draw above it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FrameLayout parent = (FrameLayout) findViewById(R.id.base_container);
        parent.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示标题
     */
    public void showActionbar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.show();
    }

    public void hiddenActionbar() {
        final ActionBar actionBar = getSupportActionBar();
        // Also hides the divider under the toolbar, which showActionbar does not bring back.
        actionBar.hide();
        findViewById(R.id.base_line).setVisibility(View.GONE);
    }

    /**
     * 弹窗变暗
     *
     * @param bgcolor 窗口透明度
     */
    protected void darkenBackgroud(Float bgcolor) {
        // Sets the alpha of the whole window to the given value, so 0.5f makes it half
        // transparent, and turns on dimming behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * A request answered: the progress dialog that the request started is closed. Screens that
     * send requests override this and call it first.
     */
    @Override
    public void callback(ResponseData responseData, int tag) {
        stopProgressDialog();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate and drops the dialog, so a destroyed screen
        // keeps no dialog reference.
        ExitApplication.removeActivity(this);
        stopProgressDialog();
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar back arrow finishes with RESULT_OK, then the item still goes on to the
            // superclass.
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void startProgressDialog() {
        // A finishing screen shows no dialog. One instance is created, made immune to outside
        // touches and reused, and show is skipped when it is already showing, so repeated calls
        // still give one dialog.
        if (isFinishing()) {
            return;
        }
        if (null == mProgressDialog) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden, so callback and onDestroy
        // can both call it.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
