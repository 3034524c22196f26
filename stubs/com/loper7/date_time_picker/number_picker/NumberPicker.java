// Stand-in for DateTimePicker (loper7): a number wheel (the platform NumberPicker) with a settable text colour.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextColor(int color) {
        // Before Android Q only the inner EditText is recoloured, so the other rows of the wheel
        // keep the platform colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) super.setTextColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) ((EditText) child).setTextColor(color);
        }
        invalidate();
    }
}
