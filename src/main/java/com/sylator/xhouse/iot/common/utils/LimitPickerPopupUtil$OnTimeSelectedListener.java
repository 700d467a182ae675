/*
 * Single-method callback receiving an integer id and a time string.
 */
package com.sylator.xhouse.iot.common.utils;

//（用户操作）设置时间选完成
public interface LimitPickerPopupUtil$OnTimeSelectedListener {
	void onTimeSelected(int id, String time);
}
