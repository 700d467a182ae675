/*
 * Maps SwipeMode ordinals to case numbers: FLING to 1, RESET to 2, DRAG and TAP left at 0.
 */
package com.sylator.xhouse.iot.ui.views;

public abstract class SwipeModeSwitchMap{
    static final int[] $SwitchMap$com$sylator$xhouse$iot$ui$views$SwipeItemLayout$Mode=new int[SwipeMode.values().length];

    static {
        // Catching NoSuchFieldError lets the table build when a constant is missing at runtime,
        // leaving its slot 0.
        try {
            $SwitchMap$com$sylator$xhouse$iot$ui$views$SwipeItemLayout$Mode[SwipeMode.FLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sylator$xhouse$iot$ui$views$SwipeItemLayout$Mode[SwipeMode.RESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
