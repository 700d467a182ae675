/*
 * Drives the pressed-state highlight of a NumberPicker's top and bottom buttons as a Runnable
 * posted on the picker itself. Callers set the public stage and target fields before posting:
 * target 1 is the bottom button and target 2 the top one, and each redraws only its own strip.
 * reset cancels any pending run and clears both highlights before the task is reused.
 */
package com.xm.ui.widget;

import android.view.ViewConfiguration;

public final class NumberPickerScrollTask implements Runnable {

    public final NumberPicker picker;

    /**
     * Any stage other than 1 or 2, including the reset value 0, makes run do nothing.
     */
    public int stage;
    public int target;

    public NumberPickerScrollTask(NumberPicker numberPicker) {
        picker = numberPicker;
    }

    public void reset() {
        stage = 0;
        target = 0;
        picker.removeCallbacks(this);
        // The bottom strip runs from bottomDividerBottom to the view's bottom edge; the top strip
        // runs from 0 to topDividerTop.
        if (picker.bottomButtonPressed) {
            picker.bottomButtonPressed = false;
            picker.invalidate(0, picker.bottomDividerBottom, picker.getRight(), picker.getBottom());
        }
        if (picker.topButtonPressed) {
            picker.topButtonPressed = false;
            picker.invalidate(0, 0, picker.getRight(), picker.topDividerTop);
        }
    }

    // Stage 1 marks the target button as pressed; stage 2 toggles it and reposts itself to flash it.
    @Override
    public void run() {
        switch (stage) {
            case 1:
                switch (target) {
                    case 1: picker.bottomButtonPressed = true;
                            picker.invalidate(0, picker.bottomDividerBottom, picker.getRight(), picker.getBottom());
                            break;
                    case 2: picker.topButtonPressed = true;
                            picker.invalidate(0, 0, picker.getRight(), picker.topDividerTop);
                            break;
                }
                break;
            case 2:
                switch (target) {
                    // Trace: the button is unpressed on the first run, so the task reposts and
                    // marks it pressed; the reposted run finds it pressed, skips reposting and
                    // clears it, ending after one flash.
                    case 1: if (!picker.bottomButtonPressed) {
                                picker.postDelayed(this, ViewConfiguration.getPressedStateDuration());
                            }
                            picker.bottomButtonPressed = !picker.bottomButtonPressed;
                            picker.invalidate(0, picker.bottomDividerBottom, picker.getRight(), picker.getBottom());
                            break;
                    case 2: if (!picker.topButtonPressed) {
                                picker.postDelayed(this, ViewConfiguration.getPressedStateDuration());
                            }
                            picker.topButtonPressed = !picker.topButtonPressed;
                            picker.invalidate(0, 0, picker.getRight(), picker.topDividerTop);
                            break;
                }
                break;
        }
    }
}
