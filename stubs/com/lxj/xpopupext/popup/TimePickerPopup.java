// Stand-in for XPopupExt: bottom popup with year / month / day wheels (NumberPickers) inside a date range,
// and Cancel / Confirm.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends BottomPopupView {
    public enum Mode { YMD }

    private Mode mode = Mode.YMD;
    private Calendar date = Calendar.getInstance();
    private Calendar start, end;
    private TimePickerListener listener;
    private NumberPicker year, month, day;

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The mode is stored but never read, and the enum offers only YMD, so the wheels are always
     * year, month and day. XPopupExt's TimePickerPopup shows the wheels that its mode selects.
     */
    public TimePickerPopup setMode(Mode mode) { this.mode = mode; return this; }
    public TimePickerPopup setDefaultDate(Calendar date) { this.date = (Calendar) date.clone(); return this; }
    public TimePickerPopup setDateRange(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }
    public TimePickerPopup setTimePickerListener(TimePickerListener listener) { this.listener = listener; return this; }

    @Override
    protected void initPopupContent() {
        if (getPopupImplView() != null) return;
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = new TextView(c);
        cancel.setId(R.id.tv_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
        TextView confirm = new TextView(c);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onTimeConfirm(selected(), v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(c);
        wheels.setGravity(Gravity.CENTER);
        year = new NumberPicker(c);
        month = new NumberPicker(c);
        day = new NumberPicker(c);
        year.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        year.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        year.setValue(date.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener onChange = (p, o, n) -> {
            updateDays();
            if (listener != null) listener.onTimeChanged(selected());
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        day.setOnValueChangedListener(onChange);
        updateDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);
        root.addView(wheels);
        setImplView(root, popupContainer);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels' date, kept inside the range. */
    private Date selected() {
        Calendar c = (Calendar) date.clone();
        c.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), day.getMaxValue()));
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        return c.getTime();
    }
}
