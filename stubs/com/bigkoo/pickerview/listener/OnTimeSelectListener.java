package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library's time callback (OnTimeSelectListener).
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
