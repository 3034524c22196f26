/*
 * Adapts Glide to the picker's loader interface: displayImage starts a request bound to the
 * activity's lifecycle and reports its outcome to an optional listener, clearRequest cancels a
 * view's request, and clearMemoryCache empties Glide's memory cache.
 */
package com.netease.nim.uikit.common.media.imagepicker.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * {@link ImageLoader} through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * May be passed as null when the caller needs no outcome; both callbacks are then skipped.
     */
    public interface LoadListener {
        void onLoadFailed();

        void onLoadSuccess();
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, LoadListener listener) {
        Glide.with(activity).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
                // Returning false lets Glide go on with its own handling, such as showing an error
                // drawable, after the listener is told.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void clearRequest(View view) {
        Glide.with(view).clear(view);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the kit's context instead of a view's; Glide requires this call on the main thread.
        Glide.get(NimUIKit.getContext()).clearMemory();
    }
}
