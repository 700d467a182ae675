/*
 * Starts or stops the cursor on the item at the layout's focused index as the layout gains or
 * loses focus. On gain, the item's remind line follows the layout's setting and the cursor starts
 * blinking; on loss, the line is hidden and blinking stops.
 */
package util;

import android.view.View;

public final class PassWordFocusListener implements View.OnFocusChangeListener {
    final PassWordLayout layout;

    public PassWordFocusListener(PassWordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            PassWordItemView item = (PassWordItemView) layout.getChildAt(PassWordLayout.getFocusedIndex(layout));
            // getChildAt returns null for an index outside the children, and such an index skips
            // the item.
            if (item != null) {
                item.setmIsShowRemindLine(PassWordLayout.isShowRemindLine(layout));
                item.startCursorBlink();
            }
        } else {
            PassWordItemView item = (PassWordItemView) layout.getChildAt(PassWordLayout.getFocusedIndex(layout));
            if (item != null) {
                item.setmIsShowRemindLine(false);
                item.stopCursorBlink(false);
            }
        }
    }
}
