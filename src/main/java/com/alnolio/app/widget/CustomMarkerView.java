package com.alnolio.app.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker of the goods detail's whole-network chart, drawn from its layout above the selected
 * point.
 */
public class CustomMarkerView extends MarkerView {
    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
