/*
 * Callback that receives one selected date passed as a string.
 */
package com.sylator.xhouse.iot.ui.dialog;

public interface SingleDateSelectDialog$OnDateSelectedListener {
    void onDatesSelected(String date);
}
