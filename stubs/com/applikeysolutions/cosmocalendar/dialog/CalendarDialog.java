// Stand-in for CosmoCalendar: a dialog with a month calendar (android.widget.CalendarView) and Cancel / OK;
// OK reports the picked day (single selection) to the OnDaysSelectionListener.
package com.applikeysolutions.cosmocalendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends Dialog {
    /** 0: one day. */
    private int selectionType;
    private OnDaysSelectionListener listener;
    private final Calendar selected = Calendar.getInstance();

    public CalendarDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        CalendarView calendar = new CalendarView(c);
        calendar.setDate(selected.getTimeInMillis());
        calendar.setOnDateChangeListener((view, year, month, day) -> selected.set(year, month, day));
        root.addView(calendar);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(c);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(c);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            List<Day> days = new ArrayList<>();
            days.add(new Day((Calendar) selected.clone()));
            if (listener != null) listener.onDaysSelected(days);
            else dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    public void setSelectionType(int selectionType) {
        // The type is only stored, and the dialog always reports a single day, whereas the
        // library's dialog selects by this type (single, multiple or range).
        this.selectionType = selectionType;
    }

    public void setOnDaysSelectionListener(OnDaysSelectionListener listener) {
        this.listener = listener;
    }
}
