/*
 * Forwards every text-change callback of a UserPassEditText to its optional watcherListener, then
 * cleans the text after each change. Spaces are stripped first; otherwise, when the text holds any
 * character that takes more than one byte in the platform default charset, the last character is
 * dropped. After each rewrite the cursor is moved to the end.
 */
package com.xm.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * \if ENGLISH_LANG
 *      TextView control event listener
 * \else
 *      互動TextView控制項的事件監聽程式
 * \endif
 *
 */
public final class UserPassWatcher implements TextWatcher {
    public final UserPassEditText editText;

    public UserPassWatcher(UserPassEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.watcherListener != null) {
            editText.watcherListener.afterTextChanged(s);
        }
        // Space removal returns early, so the byte check waits for the next change event.
        if (editText.getText().toString().contains(" ")) {
            editText.setText(editText.getText().toString().replace(" ",""));
            editText.setSelection(editText.getText().toString().length());
            return;
        }
        int textLength = editText.getText().toString().length();
        // Example with a UTF-8 default: "ab" gives 2 chars and 2 bytes and is kept, while "a中"
        // gives 2 chars and 4 bytes and is cut to "a".
        int textByteLength = editText.getText().toString().getBytes().length;
        // 如果不相等表示輸入了中文
        if(textLength<textByteLength){
            // 如果只有一个字符直接删除(避免不能刪除)
            if(1 == editText.getText().toString().length()){
                editText.setText("");
            }else{
                editText.setText(editText.getText().toString().substring(0,editText.getText().toString().length()-1));
            }
            editText.setSelection(editText.getText().toString().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editText.watcherListener != null) {
            editText.watcherListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.watcherListener != null) {
            editText.watcherListener.onTextChanged(s, start, before, count);
        }
    }
}
