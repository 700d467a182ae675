/*
 * Callback contract with one no-argument method for a next page.
 */
package com.sylator.xhouse.iot.photos.calendar;

public interface PopRecordCalendar1$OnNextPage {
		public void SetOnNextPage();
	}
