/*
 * Shows one integer between two horizontal dividers at one third and two thirds of the height and
 * changes it by taps. A press picks a target from where it lands, then resets and posts
 * pressedTask; the lift applies that target through setValue, which clamps to minValue..maxValue
 * and tells the listener only on a real change. onDraw shades the top or bottom third while its
 * pressed flag is set and prints the value through the formatter when one is given.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Number picker: the value shows between two dividers; a tap above them takes the value down by
 * one, a tap below takes it up by one, each within minValue and maxValue. The tapped part lights up
 * while pressed.
 */
public class NumberPicker extends View {
    /**
     * Target values for a press: PRESS_UP lowers the value by one, PRESS_DOWN raises it, and 0
     * changes nothing.
     */
    public static final int PRESS_UP = 2;
    public static final int PRESS_DOWN = 1;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint();
    public final Paint pressedPaint = new Paint();
    public final NumberPickerScrollTask pressedTask;
    public int minValue;
    public int maxValue = 9;
    public int value;
    public int topDividerTop;
    public int bottomDividerBottom;
    public boolean topButtonPressed;
    public boolean bottomButtonPressed;
    public OnValueChangeListener onValueChangeListener;
    public Formatter formatter;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48.0f);
        textPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.GRAY);
        pressedPaint.setColor(0x22000000);
        pressedTask = new NumberPickerScrollTask(this);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // With 0..9, 12 gives 9 and -3 gives 0; if minValue exceeds maxValue, minValue wins.
        int newValue = Math.max(minValue, Math.min(maxValue, value));
        if (newValue != this.value) {
            int oldValue = this.value;
            this.value = newValue;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, oldValue, newValue);
            }
            invalidate();
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamps the current value to the new bound, which can fire the change listener.
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        topDividerTop = h / 3;
        // A 300 px tall view gets dividers at 100 and 200.
        bottomDividerBottom = h * 2 / 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedTask.reset();
                pressedTask.stage = 1;
                // With dividers at 100 and 200, a press at y 50 targets PRESS_UP, one at 250
                // PRESS_DOWN, and one at 150 neither.
                pressedTask.target = event.getY() < topDividerTop ? PRESS_UP
                        : event.getY() > bottomDividerBottom ? PRESS_DOWN : 0;
                postDelayed(pressedTask, 0);
                // Returning true claims the gesture so the later ACTION_UP is delivered here.
                return true;
            case MotionEvent.ACTION_UP:
                // The target is saved before reset so the lift acts on the press that began this
                // gesture.
                int target = pressedTask.target;
                pressedTask.reset();
                if (target == PRESS_UP) {
                    setValue(value - 1);
                } else if (target == PRESS_DOWN) {
                    setValue(value + 1);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedTask.reset();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (topButtonPressed) {
            canvas.drawRect(0, 0, getWidth(), topDividerTop, pressedPaint);
        }
        if (bottomButtonPressed) {
            canvas.drawRect(0, bottomDividerBottom, getWidth(), getHeight(), pressedPaint);
        }
        canvas.drawLine(0, topDividerTop, getWidth(), topDividerTop, dividerPaint);
        canvas.drawLine(0, bottomDividerBottom, getWidth(), bottomDividerBottom, dividerPaint);
        // Centres the text on the line midway between the dividers: ascent is negative, so with
        // ascent -45 and descent 12 the baseline sits 16.5 px below a midline of 150, at 166.5.
        float y = (topDividerTop + bottomDividerBottom) / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        canvas.drawText(formatter != null ? formatter.format(value) : String.valueOf(value), getWidth() / 2.0f, y, textPaint);
    }

    /**
     * Formats the shown value, e.g. two digits.
     */
    public interface Formatter {

        String format(int value);
    }

    public interface OnValueChangeListener {

        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
