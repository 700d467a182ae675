/*
 * Callback contract that receives a picked date as one string.
 */
package com.sylator.xhouse.iot.photos.calendar;

public interface PopRecordCalendar1$OnItemClick {
		public void SetOnitemClick(String date);
	}
