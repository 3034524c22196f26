package com.netease.nim.uikit.common.media.imagepicker.loader;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads pictures of the image picker and previews into image views.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, GlideImageLoader.LoadListener listener);

    /** Cancels the load into a page that is going away. */
    void clearRequest(View view);

    void clearMemoryCache();
}
