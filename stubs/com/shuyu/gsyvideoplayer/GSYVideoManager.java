// Stand-in for GSYVideoPlayer: one shared player manager (engine) and the player view currently using it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager curPlayerManager;
    private GSYVideoView listener;
    private boolean needMute;
    private int playPosition = -22;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes a fresh engine for the player (the previous player is reset). */
    public IPlayerManager prepare(GSYVideoView player) {
        if (listener != null && listener != player) listener.onVideoReset();
        if (curPlayerManager != null) curPlayerManager.release();
        listener = player;
        playPosition = player.getPlayPosition();
        curPlayerManager = PlayerFactory.getPlayManager();
        curPlayerManager.setNeedMute(needMute);
        return curPlayerManager;
    }

    public IPlayerManager getCurPlayerManager() {
        return curPlayerManager;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (curPlayerManager != null) curPlayerManager.setNeedMute(needMute);
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public static void onPause() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoResume();
    }

    public static void releaseAllVideos() {
        GSYVideoView player = INSTANCE.listener;
        INSTANCE.listener = null;
        if (INSTANCE.curPlayerManager != null) INSTANCE.curPlayerManager.release();
        INSTANCE.curPlayerManager = null;
        if (player != null) player.onVideoReset();
    }
}
