// Stand-in for MPAndroidChart: draws each data set as a line (straight or smoothed) scaled to the left or right axis
// range, the x labels (through the axis formatter), and the description / legend when on; a touch selects the
// nearest x of the first data set, draws a highlight line and the marker, and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private boolean scaleEnabled = true;
    private Highlight highlight;
    private Entry highlightEntry;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; invalidate(); }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; highlight = null; invalidate(); }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    /**
     * Only stored: this stub has no pinch or drag zoom, while the library's chart zooms by
     * default.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        if (min > max) return new float[]{0, 1};
        return new float[]{min, max == min ? min + 1 : max};
    }

    private float[] yRange(YAxis.AxisDependency side) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != side) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        if (min > max) return new float[]{0, 1};
        // The range is always stretched to include 0, e.g. data 50..80 gives 0..80, whereas the
        // library fits the axis to the data with a small margin.
        return new float[]{Math.min(0, min), max == Math.min(0, min) ? max + 1 : max};
    }

    private float px(float x, float[] xr) {
        return content.left + (x - xr[0]) / (xr[1] - xr[0]) * content.width();
    }

    private float py(float y, float[] yr) {
        return content.bottom - (y - yr[0]) / (yr[1] - yr[0]) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8 * density, label = paint.getTextSize() + pad;
        boolean bottomLabels = xAxis.isEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        content.set(pad, pad + (legend.isEnabled() ? label : 0), getWidth() - pad, getHeight() - pad - (bottomLabels ? label : 0));
        if (data == null || content.width() <= 0 || content.height() <= 0) return;
        float[] xr = xRange();
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            float axisY = bottomLabels ? content.bottom : content.top;
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            // Exactly this many evenly spaced labels are drawn even when labels are not forced,
            // whereas the library picks rounded intervals in that case.
            int n = xAxis.getLabelCount();
            for (int i = 0; i < n; i++) {
                float x = xr[0] + (xr[1] - xr[0]) * i / (n - 1);
                canvas.drawText(xAxis.format(x), px(x, xr), bottomLabels ? content.bottom + label - pad / 2 : content.top - pad / 2, paint);
            }
        }
        // No y-axis line, labels or grid lines are drawn for either side, while the library draws
        // them by default.
        float[] left = yRange(YAxis.AxisDependency.LEFT), right = yRange(YAxis.AxisDependency.RIGHT);
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            float[] yr = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX(), xr), y = py(e.getY(), yr);
                if (i == 0) path.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER)
                    path.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y);
                else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else path.lineTo(x, y);
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, 2 * density, paint);
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // The legend is drawn at the top, whereas the library's default puts it at the bottom
        // left.
        if (legend.isEnabled()) {
            float x = content.left;
            paint.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, pad, x + paint.getTextSize(), pad + paint.getTextSize(), paint);
                x += paint.getTextSize() * 1.5f;
                paint.setColor(legend.getTextColor());
                String text = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(text, x, pad + paint.getTextSize(), paint);
                x += paint.measureText(text) + pad;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad, paint);
        }
        if (highlight != null && highlightEntry != null) {
            ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            float x = px(highlightEntry.getX(), xr);
            float y = py(highlightEntry.getY(), set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(density);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (marker != null) {
                marker.refreshContent(highlightEntry, highlight);
                marker.draw(canvas, x, y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSets().isEmpty() || data.getDataSets().get(0).getEntryCount() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Only the first data set is searched and the highlight always gets index 0, while the
            // library searches every data set.
            ILineDataSet set = data.getDataSets().get(0);
            float[] xr = xRange();
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX(), xr) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                }
            }
            if (nearest != null && nearest != highlightEntry) {
                highlightEntry = nearest;
                highlight = new Highlight(nearest.getX(), nearest.getY(), 0);
                invalidate();
                if (listener != null) listener.onValueSelected(nearest, highlight);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
