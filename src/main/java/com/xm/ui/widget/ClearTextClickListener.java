/*
 * Click handler that empties the edit view held by an XMEditText, whatever check state it is
 * given, and returns false every time.
 */
package com.xm.ui.widget;

/**
 * \if ENGLISH_LANG
 *      Edit Control on-text-clear monitoring
 * \else
 *      编辑控件的on清除text监听
 * \endif
 */
public final class ClearTextClickListener implements ButtonCheck.OnButtonClickListener{
    public final XMEditText editText;

    public ClearTextClickListener(XMEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onButtonClick(ButtonCheck view, boolean checkState) {
        editText.editView.setText("");
        return false;
    }
}
