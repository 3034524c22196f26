// Stand-in for GSYVideoPlayer: a player manager backed by android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

public abstract class BasePlayerManager implements IPlayerManager {
    protected MediaPlayer mediaPlayer;
    private boolean needMute;

    @Override
    public void initVideoPlayer(Context context, String url, Listener listener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            setNeedMute(needMute);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override public void setSurface(Surface surface) { if (mediaPlayer != null) mediaPlayer.setSurface(surface); }
    @Override public void start() { if (mediaPlayer != null) mediaPlayer.start(); }
    @Override public void pause() { if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause(); }
    @Override public void seekTo(long position) { if (mediaPlayer != null) mediaPlayer.seekTo((int) position); }
    @Override public boolean isPlaying() { return mediaPlayer != null && mediaPlayer.isPlaying(); }
    @Override public int getVideoWidth() { return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0; }
    @Override public int getVideoHeight() { return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0; }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
