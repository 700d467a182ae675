/*
 * Drives a custom KeyboardView that types into an EditText whose first character must be a
 * PROVINCES entry. The constructor shuts off the system soft keyboard and installs the province
 * layout; onKey then edits text at the cursor. isProvinceKeyboard records the shown layout and
 * changes on shift, on typing the first character and on deleting it.
 */
package com.sylator.xhouse.iot.ui.views;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class PlateKeyboardHelper implements KeyboardView.OnKeyboardActionListener{

    private boolean isProvinceKeyboard = true;

    /**
     * Allowed characters for position 0, compared by equals with the single-character key string.
     */
    private final String[] PROVINCES = {"京", "沪", "津", "渝", "冀", "晋", "辽", "吉", "黑", "苏", "浙",
            "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "川", "贵", "云", "陕", "甘", "青",
            "蒙","宁","新","藏"};
    private Context mContext;
    private KeyboardView mKeyboardView;
    private EditText mEditText;
    private Keyboard mKeyboard;

    public PlateKeyboardHelper(Context context, KeyboardView keyboardView, EditText editText) {
        this.mContext=context;
        this.mKeyboardView=keyboardView;
        this.mEditText=editText;
        // TYPE_NULL plus disabling show-on-focus keeps the system input method away, leaving the
        // KeyboardView as the only input.
        editText.setInputType(InputType.TYPE_NULL);
        this.mEditText.setShowSoftInputOnFocus(false);
        resetKeyboard();
        this.mKeyboardView.setOnKeyboardActionListener(this);
        this.mKeyboardView.setPreviewEnabled(false);
    }

    public final void hideKeyboard() {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            mKeyboardView.setVisibility(View.GONE);
        }
    }

    public final void showKeyboard() {
        if (mKeyboardView.getVisibility() != View.VISIBLE) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a fresh province layout; called on construction, when the first character is deleted
     * and when shift is pressed on the letter layout.
     */
    public final void resetKeyboard(){
        isProvinceKeyboard = true;
        mKeyboard = new Keyboard(mContext,R.xml.keyboard_province);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setOnKeyboardActionListener(this);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = mEditText.getText();
        int start = mEditText.getSelectionStart();
        CameraLogUtils.logIntAndString(primaryCode,"","primaryCode=");
        // -5, -1 and -4 match Keyboard.KEYCODE_DELETE, KEYCODE_SHIFT and KEYCODE_DONE; any other
        // code is treated as a character.
        if (primaryCode == -5) {
            if (editable != null && editable.length() > 0) {
                // Deletes the character before the cursor, doing nothing at position 0; when start
                // is 1 the first character is gone, so the province layout returns.
                if (start > 0) {
                    editable.delete(start - 1, start);
                    if(start == 1){
                        resetKeyboard();
                    }
                }
            }
        } else if (primaryCode == -1) {
            if (isProvinceKeyboard) {
                isProvinceKeyboard = false;
                mKeyboard = new Keyboard(mContext, R.xml.keyboard_letter_number);
                mKeyboardView.setKeyboard(mKeyboard);
            } else {
                resetKeyboard();
            }
        } else if (primaryCode == -4) {
            hideKeyboard();
        }else {
            String code = Character.toString((char)primaryCode);
            // At position 0 only a province entry is inserted; for example a letter key there
            // returns with the text unchanged.
            if (start == 0) {
                boolean isProvince = false;
                for (String province : PROVINCES) {
                    if (province.equals(code)) {
                        isProvince = true;
                        break;
                    }
                }

                if (!isProvince) {
                    return;
                }
            }

            editable.insert(start, code);

            // Typing the first character on the province layout switches automatically to letters
            // and numbers.
            if (start == 0 && isProvinceKeyboard){
                isProvinceKeyboard = false;
                mKeyboard = new Keyboard(mContext, R.xml.keyboard_letter_number);
                mKeyboardView.setKeyboard(mKeyboard);
            }
            String inputText = editable.toString();
            String value;
            if (inputText != null && !inputText.isEmpty()) {
                // Whitespace is stripped from the whole text after each insert, so a space code 32
                // typed into AB gives A B and is rewritten back to AB; the replace runs only when
                // something was removed.
                value = inputText.replaceAll("\\s", "");
            } else {
                value = inputText;
            }
            if (!inputText.equals(value)){
                editable.replace(0, editable.length(), value);
            }
        }
    }
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }

    @Override
    public void swipeDown() {

    }
}
