package com.alnolio.app.bean;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One month page of DateRangePicker. The month is 0-based and may come out of range (-3 is
 * October of the year before); it is normalised here.
 */
public class MonthEntity {
    private final int year;
    private final int month;
    private final int weekDayOfFirstDay;
    private final int totalDays;

    public MonthEntity(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        calendar.clear();
        calendar.set(year, month, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        // 1 is Sunday, as in Calendar.DAY_OF_WEEK.
        this.weekDayOfFirstDay = calendar.get(Calendar.DAY_OF_WEEK);
        this.totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getWeekDayOfFirstDay() {
        return weekDayOfFirstDay;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public String getTitleStr() {
        return year + "年" + (month + 1) + "月";
    }
}
