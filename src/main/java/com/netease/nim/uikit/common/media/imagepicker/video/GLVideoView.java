/*
 * A plain VideoView with the two constructors needed for creation from code and from layout XML;
 * it adds no behaviour.
 */
package com.netease.nim.uikit.common.media.imagepicker.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video surface of the picker's video preview.
 */
public class GLVideoView extends VideoView {

    public GLVideoView(Context context) {
        super(context);
    }

    public GLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
