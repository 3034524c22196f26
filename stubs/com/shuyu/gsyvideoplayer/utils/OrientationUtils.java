// Stand-in for GSYVideoPlayer: while the player is full screen, turns the activity with the device (landscape /
// portrait); releaseListener() stops listening.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {
    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity, GSYVideoView player) {
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || !player.isIfCurrentIsFullscreen()) return;
                boolean landscape = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
                boolean portrait = rotation < 30 || rotation > 330;
                if (landscape) activity.setRequestedOrientation(rotation < 180
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else if (portrait) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        };
        listener.enable();
    }

    public void releaseListener() {
        listener.disable();
    }
}
