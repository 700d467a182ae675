/*
 * choose links touch handling and drawing: onTouchEvent sets it to the slot under the finger, and
 * onDraw paints that letter blue and the rest gray. Letters fill the view's height in equal slots,
 * and every touch event triggers a redraw.
 */
package com.sylator.xhouse.iot.common.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index beside the country and time zone lists: A to Z and "#" from top to bottom. Touching
 * or sliding over a letter tells the listener and shows the letter in the given text view until
 * the finger lifts.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;

    /**
     * Told the letter under the finger each time it changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Divides the height into 27 equal slots; a 540 px tall view, for example, gives 20 px
        // each.
        float singleHeight = getHeight() / (float) LETTERS.length;
        // Uses the smaller of 80% of the slot height and 80% of the width, so letters fit narrow
        // views too.
        paint.setTextSize(Math.min(singleHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // Puts the baseline at the bottom of slot i, centred horizontally.
            canvas.drawText(LETTERS[i], x, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slot: y 250 in a 540 px view gives 250 / 540 * 27 = 12.5, cast to 12, which
        // is M. A y at or past the bottom gives 27 or more, which the range check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            // Reported only when the slot changes, so sliding within one letter calls the listener
            // once.
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming ACTION_DOWN keeps the later move and up events coming to this view.
        return true;
    }
}
