// Stand-in for GSYVideoPlayer: collects a player's options and applies them with build(player).
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private String title = "";
    private boolean cacheWithPlay;
    private View thumbImageView;
    private boolean isTouchWiget = true;
    private boolean isTouchWigetFull = true;
    private boolean needLockFull;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { this.cacheWithPlay = cacheWithPlay; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View view) { this.thumbImageView = view; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { this.isTouchWiget = isTouchWiget; return this; }
    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean isTouchWigetFull) { this.isTouchWigetFull = isTouchWigetFull; return this; }
    /** Pitch-keeping speed change is not offered; accepted and ignored. */
    public GSYVideoOptionBuilder setSoundTouch(boolean soundTouch) { return this; }
    /** The fullscreen switch has no animation; accepted and ignored. */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { return this; }
    /**
     * needLockFull is stored but build() never passes it to the player, so no lock button appears;
     * GSYVideoPlayer's builder applies it to the player so a lock button shows in full screen.
     */
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { this.needLockFull = needLockFull; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { this.videoAllCallBack = callBack; return this; }

    public void build(StandardGSYVideoPlayer player) {
        if (thumbImageView != null) player.setThumbImageView(thumbImageView);
        player.setIsTouchWiget(isTouchWiget);
        player.setIsTouchWigetFull(isTouchWigetFull);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setUp(url, cacheWithPlay, title);
    }
}
