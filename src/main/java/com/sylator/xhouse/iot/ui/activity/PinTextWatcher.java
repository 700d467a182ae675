/*
 * Drives the four-box PIN entry on the SMS alarm screen. On single-character text, onTextChanged
 * unlocks the next box by making it focusable and records the current box index. For the box that
 * holds focus, afterTextChanged then locks that box, moves focus on, stores the character in
 * pinList and calls updatePinViews with the next step. The fourth box stores the last character,
 * builds pin from getPinText and calls updatePinViews(5). The two callbacks depend on each other:
 * the focusable flags set and cleared in one decide which branch the other takes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

// 自定义 TextWatcher 类
public final class PinTextWatcher implements TextWatcher {
    public PinTextWatcher(LoraSetSmsAlarmActivity activity) {
        this.owner = activity;
    }
    private final LoraSetSmsAlarmActivity owner;


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入一位后让下一个EditText可获得焦点
        if (s.length() == 1) {
            if (LoraSetSmsAlarmActivity.getEtPin1(owner).isFocusable()) {
                LoraSetSmsAlarmActivity.setCurrentFocusableIndex(owner, 1);
                LoraSetSmsAlarmActivity.getEtPin2(owner).setFocusable(true);
                LoraSetSmsAlarmActivity.getEtPin2(owner).setFocusableInTouchMode(true);
            } else if (LoraSetSmsAlarmActivity.getEtPin2(owner).isFocusable()) {
                LoraSetSmsAlarmActivity.setCurrentFocusableIndex(owner, 2);
                LoraSetSmsAlarmActivity.getEtPin3(owner).setFocusable(true);
                LoraSetSmsAlarmActivity.getEtPin3(owner).setFocusableInTouchMode(true);
            } else if (LoraSetSmsAlarmActivity.getEtPin3(owner).isFocusable()) {
                LoraSetSmsAlarmActivity.setCurrentFocusableIndex(owner, 3);
                LoraSetSmsAlarmActivity.getEtPin4(owner).setFocusable(true);
                LoraSetSmsAlarmActivity.getEtPin4(owner).setFocusableInTouchMode(true);
            } else if (LoraSetSmsAlarmActivity.getEtPin4(owner).isFocusable()) {
                LoraSetSmsAlarmActivity.setCurrentFocusableIndex(owner, 4);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // 输入完毕并自动切换到下一个输入框时触发的事件
        if (s.toString().length() == 1) {
            if (LoraSetSmsAlarmActivity.getEtPin1(owner).isFocused()) {
                // The filled box loses focusability before focus moves on. This is what makes the
                // first-focusable test in onTextChanged point at the next box.
                LoraSetSmsAlarmActivity.getEtPin1(owner).setFocusable(false);
                LoraSetSmsAlarmActivity.getEtPin2(owner).requestFocus();
                // Slots 0 to 3 of pinList hold the characters of boxes 1 to 4, copied out as
                // Strings.
                LoraSetSmsAlarmActivity.getPinList(owner)[0] = ""+s;
                owner.updatePinViews(2);
            } else if (LoraSetSmsAlarmActivity.getEtPin2(owner).isFocused()) {
                LoraSetSmsAlarmActivity.getEtPin2(owner).setFocusable(false);
                LoraSetSmsAlarmActivity.getEtPin3(owner).requestFocus();
                LoraSetSmsAlarmActivity.getPinList(owner)[1] = ""+s;
                owner.updatePinViews(3);
            } else if (LoraSetSmsAlarmActivity.getEtPin3(owner).isFocused()) {
                LoraSetSmsAlarmActivity.getEtPin3(owner).setFocusable(false);
                LoraSetSmsAlarmActivity.getEtPin4(owner).requestFocus();
                LoraSetSmsAlarmActivity.getPinList(owner)[2] = ""+s;
                owner.updatePinViews(4);
            } else if (LoraSetSmsAlarmActivity.getEtPin4(owner).isFocused()) {

                // Box 4 is neither locked nor left, so typing there again overwrites slot 3 and
                // rebuilds pin.
                LoraSetSmsAlarmActivity.getPinList(owner)[3] = ""+s;
                owner.pin = owner.getPinText();
                owner.updatePinViews(5);
            }
        }
    }
}
