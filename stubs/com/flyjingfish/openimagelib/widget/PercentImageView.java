// Stand-in for OpenImage: the image view of an image page.
package com.flyjingfish.openimagelib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PercentImageView extends AppCompatImageView {
    public PercentImageView(Context context) {
        super(context);
    }

    public PercentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
