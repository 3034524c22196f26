// Stand-in for XPopup: a popup is a full-window overlay added to the activity's decor view. show() inflates the
// content (getImplLayoutId / getInnerLayoutId) once, runs onCreate, then onShow and the callbacks; dismiss() removes
// it and runs onDismiss. A tap outside the content or Back dismisses it when the options allow.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.BlurAnimator;
import com.lxj.xpopup.animator.ShadowBgAnimator;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected ShadowBgAnimator shadowBgAnimator;
    protected BlurAnimator blurAnimator;
    protected LifecycleRegistry lifecycleRegistry;
    protected boolean isCreated = false;
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected Window hostWindow;
    protected Activity activity;
    protected View activityContentView;
    protected int activityContentLeft;
    /** Holds the impl layout; subclasses set it up (centered, at the bottom, ...). */
    protected ViewGroup popupContainer;
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setClickable(true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() { return 0; }
    protected int getInnerLayoutId() { return 0; }
    protected int getMaxWidth() { return 0; }
    protected int getMaxHeight() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected int getPopupHeight() { return 0; }
    protected int getAnimationDuration() { return 300; }
    protected int getShadowBgColor() { return Color.parseColor("#7F000000"); }

    /** The view inflated from getImplLayoutId (or getInnerLayoutId). */
    public View getPopupImplView() { return implView; }

    /** The view that holds the content; taps outside it count as outside the popup. */
    public View getPopupContentView() {
        return popupContainer != null ? popupContainer : (getChildCount() > 0 ? getChildAt(0) : null);
    }

    public boolean isShow() { return popupStatus != PopupStatus.Dismiss; }
    public boolean isDismiss() { return popupStatus == PopupStatus.Dismiss; }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        activity = findActivity(getContext());
        if (activity == null && popupInfo.atView != null) activity = findActivity(popupInfo.atView.getContext());
        if (activity == null || activity.isFinishing()) return this;
        hostWindow = activity.getWindow();
        ViewGroup decor = (ViewGroup) hostWindow.getDecorView();
        activityContentView = decor.findViewById(android.R.id.content);
        if (activityContentView != null) {
            int[] loc = new int[2];
            activityContentView.getLocationInWindow(loc);
            activityContentLeft = loc[0];
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Showing;
        init();
        handler.post(() -> {
            if (popupStatus != PopupStatus.Showing) return;
            prepareAttach();
            doAttach();
        });
        return this;
    }

    protected void init() {
        if (shadowBgAnimator == null) shadowBgAnimator = new ShadowBgAnimator(this, getAnimationDuration(), getShadowBgColor());
        if (popupInfo.hasBlurBg) {
            blurAnimator = new BlurAnimator(this, getShadowBgColor());
            blurAnimator.hasShadowBg = popupInfo.hasShadowBg;
            View decor = activity.getWindow().getDecorView();
            blurAnimator.decorBitmap = XPopupUtils.view2Bitmap(decor, decor.getHeight(), 5);
        }
        initPopupContent();
        if (!isCreated) {
            isCreated = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        handler.post(() -> {
            if (hostWindow == null) return;
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
            beforeShow();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        });
    }

    /** Inflates the content once. */
    protected void initPopupContent() {
        if (implView != null) return;
        int layout = getImplLayoutId() != 0 ? getImplLayoutId() : getInnerLayoutId();
        if (layout == 0) return;
        ViewGroup parent = popupContainer != null ? popupContainer : this;
        implView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        parent.addView(implView);
    }

    /** Lets a subclass that builds its content in code register it as the impl view. */
    protected void setImplView(View view, ViewGroup parent) {
        implView = view;
        parent.addView(view);
    }

    void prepareAttach() {}

    /** Places the content (anchored popups) and starts the show animation. */
    protected void doAttach() {
        initAndStartAnimation();
    }

    protected void initAndStartAnimation() {
        if (popupInfo.hasBlurBg && blurAnimator != null) blurAnimator.animateShow();
        else if (popupInfo.hasShadowBg) shadowBgAnimator.animateShow();
        else setBackgroundColor(Color.TRANSPARENT);
        handler.post(this::doAfterShow);
    }

    protected void doAfterShow() {
        if (popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (popupInfo.isRequestFocus) {
            EditText edit = implView == null ? null : findEditText(implView);
            if (edit != null && popupInfo.autoFocusEditText) {
                edit.requestFocus();
                if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(edit);
            } else {
                setFocusableInTouchMode(true);
                requestFocus();
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        beforeDismiss();
        KeyboardUtils.hideSoftInput(this);
        clearFocus();
        if (blurAnimator != null && popupInfo.hasBlurBg) blurAnimator.animateDismiss();
        else if (shadowBgAnimator != null) shadowBgAnimator.animateDismiss();
        handler.post(this::doAfterDismiss);
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, Math.max(0, delay));
    }

    protected void doAfterDismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void destroy() {
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        lifecycleRegistry = new LifecycleRegistry(this);
        isCreated = false;
        hostWindow = null;
    }

    protected void onCreate() {}
    protected void beforeShow() {}
    protected void onShow() {}
    protected void beforeDismiss() {}
    protected void onDismiss() {}
    protected void onKeyboardHeightChange(int height) {}

    /** Return true to consume Back yourself. */
    protected boolean onBackPressed() { return false; }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupStatus != PopupStatus.Dismiss) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed() && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            View content = getPopupContentView();
            Rect r = new Rect();
            if (content != null) content.getHitRect(r);
            if (content == null || !r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Container that honours the popup's fixed and maximum sizes. */
    protected class PopupContainer extends FrameLayout {
        public PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int fixed, int max) {
            if (fixed > 0) return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
            if (max <= 0) return spec;
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
