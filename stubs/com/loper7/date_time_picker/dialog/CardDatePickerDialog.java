// Stand-in for DateTimePicker (loper7): a bottom sheet with a title, one wheel per shown field (year, month, day,
// hour, minute, second) and cancel / choose buttons; choose reports the picked time in milliseconds.
package com.loper7.date_time_picker.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CardDatePickerDialog extends BottomSheetDialog {
    public static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, SECOND = 5;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public interface OnChooseListener {
        void onChoose(long millisecond);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private CardDatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private List<Integer> displayType;
        private long defaultTime;
        private boolean touchHideable = true;
        private boolean wrapSelectorWheel = true;
        private int themeColor = Color.parseColor("#0A84FF");
        private boolean showDateLabel = true;
        private boolean showFocusDateInfo = true;
        private String chooseText = "确定", cancelText = "取消";
        private OnChooseListener onChoose;
        private OnCancelListener onCancel;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setDisplayType(List<Integer> types) { this.displayType = types; return this; }
        public Builder setDefaultTime(long millisecond) { this.defaultTime = millisecond; return this; }
        public Builder setTouchHideable(boolean hideable) { this.touchHideable = hideable; return this; }
        public Builder setWrapSelectorWheel(boolean wrap) { this.wrapSelectorWheel = wrap; return this; }
        public Builder setThemeColor(int color) { this.themeColor = color; return this; }
        public Builder showDateLabel(boolean show) { this.showDateLabel = show; return this; }
        public Builder showFocusDateInfo(boolean show) { this.showFocusDateInfo = show; return this; }
        public Builder setOnChoose(String text, OnChooseListener listener) { chooseText = text; onChoose = listener; return this; }
        public Builder setOnCancel(String text, OnCancelListener listener) { cancelText = text; onCancel = listener; return this; }

        public CardDatePickerDialog build() {
            CardDatePickerDialog dialog = new CardDatePickerDialog(context);
            dialog.setCanceledOnTouchOutside(touchHideable);
            Calendar time = Calendar.getInstance();
            if (defaultTime > 0) time.setTimeInMillis(defaultTime);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
            TextView focus = new TextView(context);
            focus.setGravity(Gravity.CENTER);
            if (showFocusDateInfo) root.addView(focus);
            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            List<Integer> types = displayType != null ? displayType : java.util.Arrays.asList(YEAR, MONTH, DAY, HOUR, MIN);
            Runnable showFocus = () -> focus.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time.getTime()));
            for (int type : types) {
                if (type < 0 || type >= FIELDS.length) continue;
                int field = FIELDS[type];
                NumberPicker picker = new NumberPicker(context);
                // The year wheel is fixed at 1900 to 2100, and this stub's Builder has no
                // setMinTime or setMaxTime as the library's does.
                picker.setMinValue(field == Calendar.YEAR ? 1900 : time.getActualMinimum(field) + (field == Calendar.MONTH ? 1 : 0));
                picker.setMaxValue(field == Calendar.YEAR ? 2100 : time.getActualMaximum(field) + (field == Calendar.MONTH ? 1 : 0));
                picker.setValue(time.get(field) + (field == Calendar.MONTH ? 1 : 0));
                picker.setWrapSelectorWheel(wrapSelectorWheel);
                picker.setOnValueChangedListener((p, o, n) -> {
                    time.set(field, n - (field == Calendar.MONTH ? 1 : 0));
                    showFocus.run();
                });
                wheels.addView(picker);
                if (showDateLabel) {
                    TextView label = new TextView(context);
                    label.setText(LABELS[type]);
                    wheels.addView(label);
                }
            }
            showFocus.run();
            root.addView(wheels);
            LinearLayout buttons = new LinearLayout(context);
            TextView cancel = new TextView(context);
            cancel.setText(cancelText);
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(pad, pad, pad, pad);
            cancel.setOnClickListener(v -> {
                if (onCancel != null) onCancel.onCancel();
                dialog.dismiss();
            });
            TextView choose = new TextView(context);
            choose.setText(chooseText);
            choose.setTextColor(themeColor);
            choose.setGravity(Gravity.CENTER);
            choose.setPadding(pad, pad, pad, pad);
            choose.setOnClickListener(v -> {
                if (onChoose != null) onChoose.onChoose(time.getTimeInMillis());
                dialog.dismiss();
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
            buttons.addView(choose, new LinearLayout.LayoutParams(0, -2, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
