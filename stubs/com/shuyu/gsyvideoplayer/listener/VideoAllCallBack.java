// Stand-in for GSYVideoPlayer: playback events of a player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Fewer events than GSYVideoPlayer's interface, which also has onEnterFullscreen.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);
    void onPrepared(String url, Object... objects);
    void onClickStartIcon(String url, Object... objects);
    void onClickStartError(String url, Object... objects);
    void onClickStop(String url, Object... objects);
    void onClickResume(String url, Object... objects);
    void onAutoComplete(String url, Object... objects);
    void onComplete(String url, Object... objects);
    void onPlayError(String url, Object... objects);
}
