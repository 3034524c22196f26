// Stand-in for GSYVideoPlayer: a media engine behind the players.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

public interface IPlayerManager {
    interface Listener {
        void onPrepared();
        void onCompletion();
        void onError(int what, int extra);
    }

    void initVideoPlayer(Context context, String url, Listener listener);
    void setSurface(Surface surface);
    void start();
    void pause();
    void seekTo(long position);
    boolean isPlaying();
    int getVideoWidth();
    int getVideoHeight();
    void setNeedMute(boolean needMute);
    void release();
}
