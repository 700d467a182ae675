package com.xm.ui.widget;

/**
 * Lets a {@link ButtonCheck.ButtonClickListener} hear clicks: every click flips the button, and the
 * listener gets the value it flips to.
 */
final class ButtonValueListener implements ButtonCheck.OnButtonClickListener {

    final ButtonCheck.ButtonClickListener listener;

    ButtonValueListener(ButtonCheck.ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onButtonClick(ButtonCheck button, boolean isChecked) {
        listener.onButtonClick(button, isChecked ? 0 : 1);
        return true;
    }
}
