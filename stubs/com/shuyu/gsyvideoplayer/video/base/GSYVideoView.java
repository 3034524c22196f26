// Stand-in for GSYVideoPlayer: a player view's state machine. startPlayLogic() gets an engine from GSYVideoManager,
// renders into a TextureView in the surface container and moves NORMAL -> PREPARING -> PLAYING / PAUSE /
// AUTO_COMPLETE / ERROR, calling setStateAndUi and the VideoAllCallBack on the way.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Nothing in these stub classes sets this state, because no buffering info is watched, unlike
     * GSYVideoPlayer, which switches to it while the stream buffers.
     */
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mPauseBeforePrepared = false;
    protected boolean mIfCurrentIsFullscreen = false;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;

    public GSYVideoView(@NonNull Context context) {
        super(context);
    }

    public GSYVideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /**
     * mapHeadData is dropped and the cache settings are only stored, so the engine gets just the
     * URL, unlike GSYVideoPlayer, which sends the headers and can cache while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private boolean isCurrent() {
        return GSYVideoManager.instance().listener() == this;
    }

    private IPlayerManager engine() {
        return isCurrent() ? GSYVideoManager.instance().getCurPlayerManager() : null;
    }

    public int getCurrentVideoWidth() {
        IPlayerManager e = engine();
        return e != null ? e.getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        IPlayerManager e = engine();
        return e != null ? e.getVideoHeight() : 0;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (mUrl == null || mUrl.isEmpty()) return;
        mPauseBeforePrepared = false;
        IPlayerManager engine = GSYVideoManager.instance().prepare(this);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        engine.initVideoPlayer(getContext(), mUrl, new IPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                if (!isCurrent()) return;
                if (mSurface != null) engine.setSurface(mSurface);
                if (mPauseBeforePrepared) {
                    setStateAndUi(CURRENT_STATE_PAUSE);
                } else {
                    engine.start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                }
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYVideoView.this);
            }

            @Override
            public void onCompletion() {
                if (!isCurrent()) return;
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYVideoView.this);
            }

            @Override
            public void onError(int what, int extra) {
                if (!isCurrent()) return;
                setStateAndUi(CURRENT_STATE_ERROR);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, GSYVideoView.this);
            }
        });
    }

    private void addTextureView() {
        if (mTextureViewContainer == null) return;
        if (mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                IPlayerManager e = engine();
                if (e != null) e.setSurface(mSurface);
            }

            @Override public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {}

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                IPlayerManager e = engine();
                if (e != null) e.setSurface(null);
                mSurface = null;
                return true;
            }

            @Override public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {}
        });
        mTextureViewContainer.addView(mTextureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Start / pause / resume / replay, as the start button does. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
                // Starts at once with no network check, unlike GSYVideoPlayer, whose standard
                // player first asks before playing a remote video when WiFi is not connected.
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                onVideoResume();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    public void onVideoPause() {
        IPlayerManager e = engine();
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (e != null && mCurrentState == CURRENT_STATE_PLAYING) {
            e.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        IPlayerManager e = engine();
        if (e != null && mCurrentState == CURRENT_STATE_PAUSE) {
            e.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** The engine was taken away (another player started, or all were released). */
    public void onVideoReset() {
        if (mTextureView != null && mTextureViewContainer != null) mTextureViewContainer.removeView(mTextureView);
        mTextureView = null;
        mSurface = null;
        boolean wasPlaying = mCurrentState != CURRENT_STATE_NORMAL;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (wasPlaying && mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle, this);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        onStateUi(state);
    }

    /** Shows the controls for a state. */
    protected abstract void onStateUi(int state);

    @Override
    public void onClick(View v) {
    }
}
