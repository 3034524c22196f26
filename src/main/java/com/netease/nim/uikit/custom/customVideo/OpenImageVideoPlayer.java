/*
 * Video player used by the media viewer's video pages. It adds no behaviour of its own.
 */
package com.netease.nim.uikit.custom.customVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the media viewer's video pages.
 */
public class OpenImageVideoPlayer extends StandardGSYVideoPlayer {

    public OpenImageVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Constructor used when the player is inflated from a layout.
     */
    public OpenImageVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
