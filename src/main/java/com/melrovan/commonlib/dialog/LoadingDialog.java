/*
 * Wraps an XPopup loading popup with debounced timing on the main-thread handler. showLoading
 * posts the display 500 ms later, so work that ends sooner never shows it. Once it is shown,
 * hideLoading keeps it visible for at least 500 ms. Flags stop duplicate posts.
 */
package com.melrovan.commonlib.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingDialog {
    private static final int MIN_DELAY = 500;
    private static final int MIN_SHOW_TIME = 500;
    /**
     * -1 means the popup has not been shown by the delayed show; otherwise this holds the time it
     * appeared.
     */
    private long mStartTime = -1L;
    private boolean mPostedHide = false;
    private boolean mPostedShow = false;
    private boolean mDismissed = false;
    private BasePopupView loading;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDelayedHide = new Runnable() {
        public void run() {
            LoadingDialog.this.mPostedHide = false;
            LoadingDialog.this.mStartTime = -1L;
            loading.dismiss();
        }
    };
    private final Runnable mDelayedShow = new Runnable() {
        public void run() {
            LoadingDialog.this.mPostedShow = false;
            // If hideLoading ran while this show was queued, the popup is not shown.
            if (!LoadingDialog.this.mDismissed) {
                LoadingDialog.this.mStartTime = System.currentTimeMillis();
                loading.show();
            }

        }
    };

    public LoadingDialog(Context context) {
        loading = new XPopup.Builder(context)
                .asLoading();
    }

    public void showLoading() {
        this.mStartTime = -1L;
        this.mDismissed = false;
        // Cancelling a pending hide stops it from closing the popup after a new show request.
        this.mHandler.removeCallbacks(this.mDelayedHide);
        this.mPostedHide = false;
        if (!this.mPostedShow) {
            this.mHandler.postDelayed(this.mDelayedShow, 500L);
            this.mPostedShow = true;
        }

    }

    public void hideLoading() {
        this.mDismissed = true;
        this.mHandler.removeCallbacks(this.mDelayedShow);
        // For example, shown at 1000 and hidden at 1200 gives diff 200, so dismissal waits 300 ms.
        // When never shown, mStartTime is -1 and the popup is dismissed at once.
        long diff = System.currentTimeMillis() - this.mStartTime;
        if (diff < 500L && this.mStartTime != -1L) {
            if (!this.mPostedHide) {
                this.mHandler.postDelayed(this.mDelayedHide, 500L - diff);
                this.mPostedHide = true;
            }
        } else {
            loading.dismiss();
        }

    }
}
