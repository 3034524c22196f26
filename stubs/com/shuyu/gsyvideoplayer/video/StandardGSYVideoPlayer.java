// Stand-in for GSYVideoPlayer: the standard player view. It inflates getLayoutId() (ids start, surface_container,
// layout_top, layout_bottom, loading, thumb, bottom_progressbar, lock_screen, title, back, fullscreen) or, without
// a layout, builds those parts in code; the changeUiTo* methods show / hide them per state; a tap toggles the
// controls, a double tap calls touchDoubleUp; startWindowFullscreen moves the player over the whole window.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnolio.app.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends GSYVideoView {
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mNeedOrientationUtils = true;
    protected boolean mLockLand = false;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mShowPauseCover = true;
    protected boolean mAutoFullWithSize = false;
    protected int mDismissControlTime = 2500;
    private boolean controlsShown = true;
    private ViewGroup smallParent;
    private int smallIndex;
    private ViewGroup.LayoutParams smallParams;
    private GestureDetector gestureDetector;
    private final Runnable dismissControl = () -> showControls(false);

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout; 0 builds the standard parts in code. */
    public int getLayoutId() {
        // Returns 0 here, so every player without an override gets the parts built in code, unlike
        // GSYVideoPlayer, whose standard player returns its own bundled layout.
        return 0;
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
            mStartButton = findViewById(R.id.start);
            mTextureViewContainer = findViewById(R.id.surface_container);
            mTopContainer = findViewById(R.id.layout_top);
            mBottomContainer = findViewById(R.id.layout_bottom);
            mLoadingProgressBar = findViewById(R.id.loading);
            mThumbImageViewLayout = findViewById(R.id.thumb);
            mBottomProgressBar = findViewById(R.id.bottom_progressbar);
            mLockScreen = findViewById(R.id.lock_screen);
            mTitleTextView = findViewById(R.id.title);
            mBackButton = findViewById(R.id.back);
            mFullscreenButton = findViewById(R.id.fullscreen);
        } else {
            buildDefaultViews(context);
        }
        setBackgroundColor(Color.BLACK);
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                showControls(!controlsShown);
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
    }

    private void buildDefaultViews(Context context) {
        FrameLayout surface = new FrameLayout(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;
        FrameLayout thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = thumb;
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTopContainer = top;
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomContainer = bottom;
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton = start;
        mLoadingProgressBar = new ProgressBar(context);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // No code in this stub ever gives this bar a progress value, unlike GSYVideoPlayer, which
        // moves it with the playback position.
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getStartButton() { return mStartButton; }
    public TextView getTitleTextView() { return mTitleTextView; }
    public ImageView getBackButton() { return mBackButton; }
    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Both touch flags are only stored and nothing in this stub reads them, unlike GSYVideoPlayer,
     * where they turn on the slide gestures for seeking, volume and brightness.
     */
    public void setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; }
    public void setIsTouchWigetFull(boolean isTouchWigetFull) { mIsTouchWigetFull = isTouchWigetFull; }
    /**
     * Only stored; nothing in this stub reads it, unlike GSYVideoPlayer, where it decides whether
     * full screen sets up its own orientation handling.
     */
    public void setNeedOrientationUtils(boolean need) { mNeedOrientationUtils = need; }
    public void setLockLand(boolean lockLand) { mLockLand = lockLand; }
    public boolean isLockLand() { return mLockLand; }
    /**
     * Only stored; this stub requests no audio focus and never reads the flag, unlike
     * GSYVideoPlayer, which releases the video when audio focus is lost.
     */
    public void setReleaseWhenLossAudio(boolean release) { mReleaseWhenLossAudio = release; }
    public void setShowPauseCover(boolean show) { mShowPauseCover = show; }
    /**
     * Only stored; nothing in this stub reads it, unlike GSYVideoPlayer, where full screen then
     * picks portrait or landscape from the video's width and height.
     */
    public void setAutoFullWithSize(boolean auto) { mAutoFullWithSize = auto; }
    public void setDismissControlTime(int time) { mDismissControlTime = time; }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        boolean result = super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) clickStartIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Play icon while not playing, pause icon while playing. */
    protected void updateStartImage() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        if (mStartButton instanceof ENPlayView) {
            if (playing) ((ENPlayView) mStartButton).play(); else ((ENPlayView) mStartButton).pause();
        } else if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @Override
    protected void onStateUi(int state) {
        removeCallbacks(dismissControl);
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: break;
        }
        controlsShown = true;
        if (state == CURRENT_STATE_PLAYING && mDismissControlTime > 0) postDelayed(dismissControl, mDismissControlTime);
    }

    private void showControls(boolean show) {
        removeCallbacks(dismissControl);
        controlsShown = show;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING: if (show) changeUiToPreparingShow(); else changeUiToPrepareingClear(); break;
            case CURRENT_STATE_PLAYING: if (show) changeUiToPlayingShow(); else changeUiToPlayingClear(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: if (show) changeUiToPlayingBufferingShow(); else changeUiToPlayingBufferingClear(); break;
            case CURRENT_STATE_PAUSE: if (show) changeUiToPauseShow(); else changeUiToPauseClear(); break;
            case CURRENT_STATE_AUTO_COMPLETE: if (show) changeUiToCompleteShow(); else changeUiToCompleteClear(); break;
            default: if (!show) changeUiToClear(); else onStateUi(mCurrentState); break;
        }
        if (show && mCurrentState == CURRENT_STATE_PLAYING && mDismissControlTime > 0) postDelayed(dismissControl, mDismissControlTime);
    }

    private void ui(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        updateStartImage();
    }

    protected void changeUiToNormal() { ui(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    protected void changeUiToPreparingShow() { ui(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPrepareingClear() { ui(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingShow() { ui(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingClear() { ui(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE); }
    /**
     * With mShowPauseCover the stub shows the thumb layout while paused, unlike GSYVideoPlayer,
     * which shows a captured image of the current frame.
     */
    protected void changeUiToPauseShow() { ui(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, mShowPauseCover ? VISIBLE : INVISIBLE, INVISIBLE); }
    protected void changeUiToPauseClear() { ui(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE); }
    protected void changeUiToPlayingBufferingShow() { ui(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingBufferingClear() { ui(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE); }
    protected void changeUiToCompleteShow() { ui(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    protected void changeUiToCompleteClear() { ui(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE); }
    protected void changeUiToError() { ui(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToClear() { ui(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }

    /** Moves this player over the whole window (back with onBackFullscreen). */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This same view is moved into the activity's content view and returned, and actionBar and
        // statusBar are ignored, unlike GSYVideoPlayer, which builds a second player of the same
        // class for full screen and returns that one.
        Activity activity = findActivity(context);
        if (activity == null || mIfCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) return this;
        smallParent = (ViewGroup) getParent();
        smallIndex = smallParent.indexOfChild(this);
        smallParams = getLayoutParams();
        smallParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        if (mLockLand) activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return this;
    }

    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen || smallParent == null) return;
        Activity activity = findActivity(getContext());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        smallParent.addView(this, Math.min(smallIndex, smallParent.getChildCount()), smallParams);
        smallParent = null;
        mIfCurrentIsFullscreen = false;
        if (activity != null && mLockLand) activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
