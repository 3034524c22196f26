/*
 * A plain ProgressBar with the two constructors needed for creation from code and from layout XML;
 * it adds nothing else.
 */
package com.netease.nim.uikit.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Busy indicator over the video view.
 */
public class GLBusyIndicatorView extends ProgressBar {

    public GLBusyIndicatorView(Context context) {
        super(context);
    }

    public GLBusyIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
