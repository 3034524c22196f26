/*
 * Blinks a view's background between light gray and transparent every 200 milliseconds. A
 * java.util.Timer fires on its own thread and posts each color change to the view, so isRed is
 * read and flipped only inside the posted runnable.
 */
package com.melrovan.commonlib.widget;

import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.melrovan.commonlib.R;

import java.util.Timer;
import java.util.TimerTask;

public class TrafficLightAnimator {
    private boolean isRed = true;
    private Timer timer;

    public void startBlinkAnimation(View view) {
        // The earlier timer is cancelled first, so two timers never flip the same flag at once.
        stopAnimation();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                view.post(() -> {
                    if (isRed) {
                        Log.e("wuiiiiiii", "bg  color red");
                        view.setBackgroundColor(ActivityCompat.getColor(view.getContext(), R.color.light_gray));
                    } else {
                        Log.e("wuiiiiiii", "bg  color green");
                        view.setBackgroundColor(ActivityCompat.getColor(view.getContext(), R.color.transparent));
                    }
                    isRed = !isRed;
                });
            }
        }, 0, 200); // Blink interval in milliseconds
    }

    public void stopAnimation() {
        if (timer != null) {
            // Stopping leaves the background at the last color set, and isRed keeps its value, so
            // the next start continues from the opposite color.
            timer.cancel();
            timer = null;
        }
    }
}
