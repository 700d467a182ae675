/*
 * Callback that receives the list of date strings chosen in a multi-date picker.
 */
package com.sylator.xhouse.iot.ui.dialog;

import java.util.List;

public interface CalendarMultiSelectDialog$OnDateSelectedListener {
   void onDatesSelected(List<String> selectedDates);
}
