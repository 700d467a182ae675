/*
 * Click listener tied to one date: on click it passes its stored adapter, date and selected flag
 * to the static CalendarAdapter.handleDateClick.
 */
package util;

import android.view.View;

import java.util.Date;

// 日期点击监听器
public final class DateClickListener implements View.OnClickListener {
	
	public final CalendarAdapter dialog;
	public final Date date;
	public final boolean selected;
	
	public DateClickListener(CalendarAdapter dialog, Date date, boolean selected) {
		this.dialog = dialog;
		this.date = date;
		this.selected = selected;
	}
	
	@Override
	public final void onClick(View v) {
		CalendarAdapter.handleDateClick(this.dialog, this.date, this.selected);
	}
}
