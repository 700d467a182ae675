/*
 * Shows a vertical strip of the letters A to Z and reports which letter the user touches or drags
 * onto. The measured height is split into equal slots, one per letter, and both drawing and touch
 * handling use that same division, so a slot's drawn letter and its touch area line up. A touch
 * picks the slot under the finger, stores it as the selected index, vibrates briefly, notifies the
 * listener and redraws so the letter shows in the highlight color. The selection is not cleared
 * when the finger lifts.
 */
package com.xm.ui.widget.searchbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LetterView extends View {
    public final Paint paint;
    public int selectedIndex = -1;
    /**
     * setColorId stores its argument here unchanged and onDraw passes it straight to
     * Paint.setColor, so it must be a color value.
     */
    public int highlightColor = Color.RED;
    public List<String> letters = new ArrayList<>();
    public OnLetterSelectListener listener;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Adds the 26 letters A through Z in order; the slot index used for drawing and touch is
        // the position in this list.
        for (int c = 'A'; c < 'Z' + 1; c++) {
            letters.add(String.format(Locale.CHINA, "%c", c));
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        final int size = letters.size();
        for (int i = 0; i < size; i++) {
            float x = paint.measureText(letters.get(i));
            // Each letter's slot height is the view height divided by the letter count, for
            // example 520 / 26 = 20 px. Integer division drops any remainder.
            int letterWidth = height / size;
            if (selectedIndex == i) {
                paint.setColor(highlightColor);
            } else {
                paint.setColor(Color.BLACK);
            }
            // Centers the text horizontally and puts its baseline at the bottom of its slot, so
            // letter i sits at y = 20 * (i + 1) in the example.
            canvas.drawText(letters.get(i), (width - x) / 2, letterWidth * (i + 1), paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (int) paint.measureText("M");
        // Width is twice the width of "M" at the 32 px text size, while the height from
        // super.onMeasure is kept.
        setMeasuredDimension(2 * width, this.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int itemHeight = this.getMeasuredHeight() / letters.size();
        // Maps the touch to a slot, for example y = 45 with 20 px slots gives index 2, which is
        // "C". Touches above or below the strip fall outside 0 to size - 1 and are ignored.
        int index = (int) (event.getY() / itemHeight);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (index < letters.size() && index >= 0) {
                    selectedIndex = index;
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(40);
                    if (listener != null) {
                        listener.onSelected(letters.get(index));
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Acts only when the finger moves into a different slot, so each letter vibrates
                // and notifies once per pass.
                if (selectedIndex != index) {
                    if (index < letters.size() && index >= 0) {
                        selectedIndex = index;
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(40);
                        if (listener != null) {
                            listener.onSelected(letters.get(index));
                        }
                        postInvalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the move events coming after the down event.
        return true;
    }

    public void setColorId(int colorId) {
        highlightColor = colorId;
    }

    public void setOnLetterSelectListener(OnLetterSelectListener listener) {
        this.listener = listener;
    }

    public interface OnLetterSelectListener {

        void onSelected(String key);
    }
}
