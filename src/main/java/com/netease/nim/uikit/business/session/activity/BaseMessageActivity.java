/*
 * Common setup of the chat activities. On creation it first checks whether the activity was
 * restored without an IM account; if so, it relaunches the app and finishes. Otherwise it inflates
 * the subclass's layout, lets the subclass bind its toolbar, reads the session id and
 * customization from the intent, and puts the subclass's MessageFragment into its container.
 * Activity results and back presses are then passed to that fragment first.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

/**
 * Base of the chat screens: reads the session from the intent ("account", "customization") and
 * puts the screen's message fragment into its container.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {

    protected String sessionId;
    protected SessionCustomization customization;
    private MessageFragment messageFragment;
    /**
     * Set when onCreate bails out, so subclasses can skip their own setup, since neither the
     * layout nor the fragment exists then.
     */
    private boolean redirectedAfterProcessDeath;
    /**
     * The Handler is bound to the main looper, so posted work runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The message fragment, with its container id set. */
    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    /** Whether the proximity sensor switches audio to the earpiece (voice messages). */
    protected abstract boolean enableSensor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system after the process died: the IM login is gone, start from the
        // launcher again.
        if (savedInstanceState != null && NimUIKit.getAccount() == null) {
            redirectedAfterProcessDeath = true;
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                // CLEAR_TOP together with NEW_TASK makes the launcher activity start afresh rather
                // than sit on top of this restored stack.
                launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launch);
            }
            finish();
            return;
        }
        // The order matters. The layout must exist before initToolBar binds views, and parseIntent
        // fills sessionId and customization before fragment() and the subclass's onCreate read
        // them.
        setContentView(getContentViewId());
        initToolBar();
        parseIntent();
        messageFragment = fragment();
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved, at the risk of losing this transaction on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment)
                .commitAllowingStateLoss();
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
    }

    protected boolean isRedirectedAfterProcessDeath() {
        return redirectedAfterProcessDeath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets the result first, then the customization. The fragment is null when
        // onCreate returned early.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume back, for example to close a panel; only when it returns false
        // does the activity handle it.
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    protected void onNavigateUpClicked() {
        onBackPressed();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    protected Handler getHandler() {
        return handler;
    }
}
