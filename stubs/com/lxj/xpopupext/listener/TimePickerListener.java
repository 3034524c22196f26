// Stand-in for XPopupExt: what the time picker popup reports.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);
    void onTimeConfirm(Date date, View view);
    void onCancel();
}
