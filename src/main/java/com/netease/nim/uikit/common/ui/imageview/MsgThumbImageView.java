package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.util.media.ImageUtil;

/**
 * Thumbnail of a picture or video message, drawn over the bubble background (mask).
 */
public class MsgThumbImageView extends AppCompatImageView {

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a local file or url, scaled into width x height; GIFs keep playing. */
    public void loadAsPath(String path, int width, int height, int maskId, String extension) {
        setBackgroundResource(maskId);
        RequestOptions options = new RequestOptions().override(width, height).centerCrop();
        if (ImageUtil.isGif(extension)) {
            Glide.with(getContext()).asGif().load(path).apply(options).into(this);
        } else {
            Glide.with(getContext()).load(path).apply(options).into(this);
        }
    }

    public void loadAsResource(int resId, int maskId) {
        setBackgroundResource(maskId);
        Glide.with(getContext()).load(resId).into(this);
    }
}
