// Stand-in for AndroidPicker: three linked wheels (platform NumberPickers) filled from a LinkageProvider; changing an
// upper wheel reloads the ones below it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final NumberPicker first, second, third;
    private LinkageProvider provider;
    private int textColor = Color.GRAY, selectedTextColor = Color.BLACK;
    private boolean indicatorEnabled, atmosphericEnabled, curtainEnabled, curvedEnabled;
    private int indicatorColor;
    private float indicatorSize;

    public LinkageWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        third = new NumberPicker(context);
        addView(first, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(second, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(third, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        first.setOnValueChangedListener((p, o, n) -> fillSecond());
        second.setOnValueChangedListener((p, o, n) -> fillThird());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        first.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        third.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        fill(first, provider.provideFirstData());
        fillSecond();
    }

    private void fillSecond() {
        fill(second, provider.linkageSecondData(first.getValue()));
        fillThird();
    }

    private void fillThird() {
        fill(third, provider.linkageThirdData(first.getValue(), second.getValue()));
    }

    private static void fill(NumberPicker picker, List<?> data) {
        String[] values = new String[Math.max(1, data == null ? 0 : data.size())];
        for (int i = 0; i < values.length; i++) values[i] = data == null || data.isEmpty() ? "" : String.valueOf(data.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    public void setCyclicEnabled(boolean enabled) {
        first.setWrapSelectorWheel(enabled);
        second.setWrapSelectorWheel(enabled);
        third.setWrapSelectorWheel(enabled);
    }

    /**
     * The colour is only stored and never applied to the wheels, unlike the library, which uses it
     * for the unselected items.
     */
    public void setTextColor(int color) { textColor = color; }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            first.setTextColor(color);
            second.setTextColor(color);
            third.setTextColor(color);
        }
    }

    /**
     * This and the setters below only store their value or do nothing, while the library applies
     * each to its wheels.
     */
    public void setVisibleItemCount(int count) {}
    public void setAtmosphericEnabled(boolean enabled) { atmosphericEnabled = enabled; }
    public void setIndicatorEnabled(boolean enabled) { indicatorEnabled = enabled; }
    public void setIndicatorColor(int color) { indicatorColor = color; }
    public void setIndicatorSize(float size) { indicatorSize = size; }
    public void setCurtainEnabled(boolean enabled) { curtainEnabled = enabled; }
    public void setCurvedEnabled(boolean enabled) { curvedEnabled = enabled; }
}
