/*
 * Callback contract with one no-argument method for a previous page.
 */
package com.sylator.xhouse.iot.photos.calendar;

public interface PopRecordCalendar1$OnPrvtPage {
		public void SetOnPrvPage();
	}
