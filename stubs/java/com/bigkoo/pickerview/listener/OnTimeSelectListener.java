// Stand-in for Android-PickerView 4.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date from TimePickerView.returnData(). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
