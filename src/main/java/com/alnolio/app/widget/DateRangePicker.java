/*
 * Lets the user pick a past date range from a scrolling list of month pages and reports it as two
 * Dates. A DateDragLayout asks the adapter set up in the constructor to bind each page; the
 * adapter builds MonthEntity values from the page position, caches them in calendarMonthList and
 * tags every page view with its ViewHolder and its current MonthEntity. Day clicks update the
 * shared first/second selection fields, then onDateRangeChange restyles the attached pages, while
 * pages bound later draw the same state in bindMonthEntity. The confirm button turns the selection
 * into an ordered pair for DateSelectListener.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnolio.app.R;
import com.alnolio.app.bean.MonthEntity;
import com.alnolio.app.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateRangePicker extends FrameLayout {
    private DateDragLayout dragLayout;

    /**
     * Today's date in GMT+08:00, read once in the constructor; days after it cannot be selected,
     * and page position 0 starts from this month.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * A first day counts as chosen only while firstClickYear is positive; -1 marks none, and month
     * and day are only meaningful once a year is set.
     */
    private int firstClickYear = -1;
    private int firstClickMonth;
    private int firstClickDay;
    /**
     * Integer.MAX_VALUE marks that no end day is chosen; the styling code then uses MAX_VALUE as
     * the range end and skips the in-between shading.
     */
    private int secondClickYear = Integer.MAX_VALUE;
    private int secondClickMonth;
    private int secondClickDay;


    private DateSelectListener dateSelectListener;

    public interface DateSelectListener {
        void onSelectDate(List<Date> dateList);
    }

    public DateRangePicker(Context context) {
        this(context, null);
    }

    public DateRangePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Month pages built so far, keyed by page position, so a page that is bound again reuses its
     * MonthEntity instead of building a new one.
     */
    private SparseArray<MonthEntity> calendarMonthList = new SparseArray<>();

    public DateRangePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.date_range_picker, this);

        // The zone is fixed here and in the confirm handler, so today's date and the returned
        // Dates use the same calendar whatever the device zone is.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        findViewById(R.id.date_range_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        dragLayout = findViewById(R.id.date_drag_layout);
        dragLayout.setAdapter(new DateDragLayout.Adapter() {
            @Override
            public void bindView(View itemView, int position) {
                // A reused item view keeps its ViewHolder in a tag, so the cell lookup and click
                // wiring in the ViewHolder constructor run only once per view.
                ViewHolder viewHolder = (ViewHolder) itemView.getTag(R.id.tag_viewHolder);
                if (viewHolder == null) {
                    viewHolder = new ViewHolder(itemView);
                    itemView.setTag(R.id.tag_viewHolder, viewHolder);
                }
                MonthEntity monthEntity = calendarMonthList.get(position);
                if (monthEntity == null) {
                    monthEntity = buildMonthEntityByOffset(position);
                    calendarMonthList.put(position, monthEntity);
                }
                // The click listener and onDateRangeChange read this tag, so it must be replaced
                // on every bind for a reused view to report the month it now shows.
                itemView.setTag(R.id.tag_monthEntity, monthEntity);
                viewHolder.bindMonthEntity(monthEntity);
            }

            // The position is split into whole years and leftover months, both subtracted from
            // today's year and month. For example, position 14 gives yearOffset 1 and monthOffset
            // 2, so MonthEntity(currentYear - 1, currentMonth - 2); the month value can drop below
            // zero and is passed on as it is.
            private MonthEntity buildMonthEntityByOffset(int position) {
                int yearOffset = position / 12;
                int monthOffset = position % 12;
                return new MonthEntity(currentYear - yearOffset, currentMonth - monthOffset);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_drag_date;
            }
        });
        findViewById(R.id.date_picker_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be chosen: firstClickYear still negative or secondClickYear still
                // MAX_VALUE means the range is incomplete, and a toast asks for one.
                if (firstClickYear < 0 || secondClickYear == Integer.MAX_VALUE) {
                    Utils.showToast("请选择时间段");
                    return;
                }
                if (dateSelectListener != null) {
                    // Only year, month and day are set, so both Dates keep the time of day at
                    // which confirm is pressed.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                    calendar.set(Calendar.YEAR, firstClickYear);
                    calendar.set(Calendar.MONTH, firstClickMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, firstClickDay);
                    Date date1 = calendar.getTime();
                    calendar.set(Calendar.YEAR, secondClickYear);
                    calendar.set(Calendar.MONTH, secondClickMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, secondClickDay);
                    Date date2 = calendar.getTime();
                    // The two days can be clicked in either order; the swap puts the earlier one
                    // first, so the listener receives start then end.
                    if (date1.compareTo(date2) > 0) {
                        Date temp = date1;
                        date1 = date2;
                        date2 = temp;
                    }
                    List<Date> dateList = new ArrayList<>();
                    dateList.add(date1);
                    dateList.add(date2);
                    dateSelectListener.onSelectDate(dateList);
                }
            }
        });
    }

    public void onPause() {
        dragLayout.onPause();
    }

    /**
     * Only page views currently attached to dragLayout are restyled; pages bound later draw the
     * new range through bindMonthEntity.
     */
    private void onDateRangeChange() {
        int childCount = dragLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = dragLayout.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) itemView.getTag(R.id.tag_viewHolder);
            MonthEntity monthEntity = (MonthEntity) itemView.getTag(R.id.tag_monthEntity);
            if (viewHolder != null) {
                viewHolder.invalidateDateRange(monthEntity);
            }
        }
    }

    class ViewHolder {
        View itemView;
        TextView titleTv;
        List<TextView> daysTvList = new ArrayList<>();

        public ViewHolder(View view) {
            itemView = view;
            titleTv = itemView.findViewById(R.id.date_title_tv);
            // The item layout must be a LinearLayout whose LinearLayout children hold only
            // TextViews; the loops below cast on that basis and collect cells row by row, so a
            // cell's list index is its grid slot.
            LinearLayout linearLayout = (LinearLayout) itemView;
            int childCount = linearLayout.getChildCount();
            OnClickListener dayClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank slots before day 1 and after the last day are INVISIBLE, so clicks on
                    // them are ignored.
                    if (v.getVisibility() == View.VISIBLE) {
                        MonthEntity monthEntity = (MonthEntity) itemView.getTag(R.id.tag_monthEntity);
                        int index = daysTvList.indexOf(v);
                        // Turns the slot into a day number by removing the leading blank slots: if
                        // getWeekDayOfFirstDay() returns 3, slots 0 and 1 are blank and slot 2
                        // gives 2 + 1 - 2 = 1.
                        int dateNumberOfMonth = index + 1 - (monthEntity.getWeekDayOfFirstDay() - 1);
                        int selectFlag = buildFlag(monthEntity.getYear(), monthEntity.getMonth(), dateNumberOfMonth);
                        int nowFlag = buildFlag(currentYear, currentMonth, currentDay);
                        if (selectFlag > nowFlag) {
                            return;
                        }
                        // Clicks cycle through three states: the first sets the start, the second
                        // sets the end, and a third starts a new range from the clicked day and
                        // clears the end.
                        if (firstClickYear <= 0) {
                            firstClickYear = monthEntity.getYear();
                            firstClickMonth = monthEntity.getMonth();
                            firstClickDay = dateNumberOfMonth;
                        } else if (secondClickYear == Integer.MAX_VALUE) {
                            secondClickYear = monthEntity.getYear();
                            secondClickMonth = monthEntity.getMonth();
                            secondClickDay = dateNumberOfMonth;
                        } else {
                            firstClickYear = monthEntity.getYear();
                            firstClickMonth = monthEntity.getMonth();
                            firstClickDay = dateNumberOfMonth;
                            secondClickYear = Integer.MAX_VALUE;
                        }
                        onDateRangeChange();
                    }
                }
            };
            for (int i = 0; i < childCount; i++) {
                View child = linearLayout.getChildAt(i);
                if (child instanceof LinearLayout) {
                    LinearLayout childLinearLayout = (LinearLayout) child;
                    int childOfChildCount = childLinearLayout.getChildCount();
                    for (int j = 0; j < childOfChildCount; j++) {
                        TextView daysTv = (TextView) childLinearLayout.getChildAt(j);
                        daysTv.setOnClickListener(dayClickListener);
                        daysTvList.add(daysTv);
                    }
                }
            }
        }

        /**
         * Redraws the whole page: sets each cell's visibility and day number, then its selection
         * style.
         */
        public void bindMonthEntity(MonthEntity monthEntity) {
            titleTv.setText(monthEntity.getTitleStr());
            int size = daysTvList.size();
            // With no first day the year is -1, giving a negative flag that matches no real day;
            // with no end day date2 stays MAX_VALUE.
            int date1 = buildFlag(firstClickYear, firstClickMonth, firstClickDay);
            int date2 = secondClickYear != Integer.MAX_VALUE ? buildFlag(secondClickYear, secondClickMonth, secondClickDay) : Integer.MAX_VALUE;
            int nowFlag = buildFlag(currentYear, currentMonth, currentDay);
            if (date1 > date2) {
                int temp = date2;
                date2 = date1;
                date1 = temp;
            }
            for (int i = 0; i < size; i++) {
                TextView daysTv = daysTvList.get(i);
                int indForData = i + 1 - (monthEntity.getWeekDayOfFirstDay() - 1);
                if (indForData <= 0 || indForData > monthEntity.getTotalDays()) {
                    daysTv.setVisibility(View.INVISIBLE);
                } else {
                    daysTv.setVisibility(View.VISIBLE);
                    daysTv.setText(String.valueOf(indForData));
                    int curDayFlag = buildFlag(monthEntity.getYear(), monthEntity.getMonth(), indForData);
                    // Styles are checked in order: one-day range, start, end, days between (only
                    // once an end exists), then plain days with future days in their own text
                    // colour. While only a start is chosen it matches date1 and gets the left-end
                    // drawable.
                    if (date1 == date2 && curDayFlag == date1) {
                        daysTv.setBackgroundResource(R.drawable.date_select_single);
                        daysTv.setTextColor(Color.WHITE);
                    } else if (curDayFlag == date1) {
                        daysTv.setBackgroundResource(R.drawable.date_select_left);
                        daysTv.setTextColor(Color.WHITE);
                    } else if (curDayFlag == date2) {
                        daysTv.setBackgroundResource(R.drawable.date_select_right);
                        daysTv.setTextColor(Color.WHITE);
                    } else if (curDayFlag > date1 && curDayFlag < date2 && secondClickYear < Integer.MAX_VALUE) {
                        daysTv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alphaRed));
                        daysTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                    } else {
                        daysTv.setBackgroundColor(Color.TRANSPARENT);
                        if (curDayFlag > nowFlag) {
                            daysTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c7));
                        } else {
                            daysTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                        }
                    }
                }
            }
        }

        /**
         * Restyles the selection only, for cells bindMonthEntity already made visible, leaving
         * text and visibility as they are; ordering and style rules match bindMonthEntity.
         */
        private void invalidateDateRange(MonthEntity monthEntity) {
            int date1 = buildFlag(firstClickYear, firstClickMonth, firstClickDay);
            int date2 = secondClickYear != Integer.MAX_VALUE ? buildFlag(secondClickYear, secondClickMonth, secondClickDay) : Integer.MAX_VALUE;
            int nowFlag = buildFlag(currentYear, currentMonth, currentDay);
            if (date1 > date2) {
                int temp = date2;
                date2 = date1;
                date1 = temp;
            }
            int size = daysTvList.size();
            for (int i = 0; i < size; i++) {
                TextView daysTv = daysTvList.get(i);
                int indForData = i + 1 - (monthEntity.getWeekDayOfFirstDay() - 1);
                if (daysTv.getVisibility() == View.VISIBLE && indForData > 0 && indForData <= monthEntity.getTotalDays()) {
                    int curDayFlag = buildFlag(monthEntity.getYear(), monthEntity.getMonth(), indForData);
                    if (date1 == date2 && curDayFlag == date1) {
                        daysTv.setBackgroundResource(R.drawable.date_select_single);
                        daysTv.setTextColor(Color.WHITE);
                    } else if (curDayFlag == date1) {
                        daysTv.setBackgroundResource(R.drawable.date_select_left);
                        daysTv.setTextColor(Color.WHITE);
                    } else if (curDayFlag == date2) {
                        daysTv.setBackgroundResource(R.drawable.date_select_right);
                        daysTv.setTextColor(Color.WHITE);
                    } else if (curDayFlag > date1 && curDayFlag < date2 && secondClickYear < Integer.MAX_VALUE) {
                        daysTv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alphaRed));
                        daysTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                    } else {
                        daysTv.setBackgroundColor(Color.TRANSPARENT);
                        if (curDayFlag > nowFlag) {
                            daysTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c7));
                        } else {
                            daysTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                        }
                    }
                }
            }
        }

    }

    /**
     * Packs a date into one int that sorts in date order because month and day are each below 100;
     * year y, month 5, day 9 gives y * 10000 + 509.
     */
    private int buildFlag(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private View.OnClickListener closeListener;

    /**
     * Runs when the close button is tapped; while it is null the tap does nothing.
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Receives the ordered pair on confirm; while it is null, confirm stops after the completeness
     * check.
     */
    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
