/*
 * Draws a pill-shaped switch with switchCount positions, filled in the open colour from the left
 * edge up to a white round thumb. onMeasure derives the width from the height so each position
 * gets a square slot, and it sets thumbOffset and the fill alpha from switchState. A press picks
 * the next state, animateToState slides thumbOffset there with a ValueAnimator, and onDraw
 * repaints from thumbOffset and alpha on each frame. The listener is told the count and the old
 * and new state on each press.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.xm.uilibrary.R;

public class MoreSelectSwitch extends View implements View.OnTouchListener {
    /**
     * Number of positions. At 3 or more, a press jumps to the tapped slot; below 3, each press
     * steps to the next state.
     */
    public int switchCount = 3;
    public int switchState = 0;
    public int totalWidth;
    public int switchWidth;
    public int height;
    public int verticalPadding;
    public int horizontalPadding;
    public int   openColor;
    public int   closeColor;
    public int   duration;
    /**
     * Left x of the thumb in pixels, equal to switchState * switchWidth when at rest.
     */
    public int   thumbOffset;
    /**
     * Fill opacity from 0 to 255, growing with thumbOffset across the whole track.
     */
    public int   alpha;
    public boolean supportGradient;
    public OnMoreSelSwitchClickListener clickListener;
    public ValueAnimator animator;
    public final Paint paint;

    public MoreSelectSwitch(Context context) {
        this(context, null);
    }

    public MoreSelectSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreSelectSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 解析属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoreSelectSwitch);
        // Defaults are 3 positions, the theme and unselected colours, gradient on and 200 ms.
        if (array != null) {
            switchCount = array.getInteger(R.styleable.MoreSelectSwitch_SwitchCount, switchCount);
            openColor = array.getColor(R.styleable.MoreSelectSwitch_OpenColor, context.getResources().getColor(R.color.theme_color));
            closeColor = array.getColor(R.styleable.MoreSelectSwitch_CloseColor, context.getResources().getColor(R.color.btn_unselected));
            supportGradient = array.getBoolean(R.styleable.MoreSelectSwitch_SupportGradient, true);
            duration = array.getInteger(R.styleable.MoreSelectSwitch_Duration, 200);
            array.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Clickable is required, because onTouch does nothing while it is false.
        setClickable(true);
        setOnTouchListener(this);
    }

    public final void animateToState(int oriState, int newState) {
        // Nothing happens before the view is measured (switchWidth is 0) or when the state is
        // unchanged.
        if (switchWidth <= 0) return;
        if (oriState == newState) return;
        // Animates the thumb's left x between slots. For example, from state 0 to 2 with
        // switchWidth 60, it runs from 0 to 120.
        animator = ValueAnimator.ofInt(oriState * switchWidth, newState * switchWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbOffset = (int) (animation.getAnimatedValue());
                // Same alpha formula as onMeasure: an offset of 60 on a 120 px span gives
                // 60*255/120 = 127.
                alpha = thumbOffset * 255 / (switchWidth * (switchCount - 1));
                postInvalidate();
            }
        });
        animator.start();
    }

    public int getAnimationDuration() {
        return duration;
    }

    public int getSwitchCount() {
        return switchCount;
    }

    public int getSwitchState() {
        return switchState;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //  绘制背景
        paint.setColor(closeColor);
        // The background is two half circles joined by a rectangle across the whole width. With
        // fill style and no centre, each 180 degree arc is a filled half disc.
        canvas.drawArc(new RectF(0, 0, switchWidth, switchWidth), 90f, 180f, false, paint);
        canvas.drawRect(new RectF(switchWidth / 2, 0, totalWidth - switchWidth / 2, switchWidth), paint);
        canvas.drawArc(new RectF(totalWidth - switchWidth, 0, totalWidth, switchWidth), 270f, 180f, false, paint);

        if (switchState >= 0) {
            paint.setColor(openColor);
            // With gradient off the fill is opaque, except at state 0, where alpha comes from
            // offset 0 and so hides the fill.
            if (supportGradient || switchState == 0) {
                paint.setAlpha(alpha);
            } else {
                paint.setAlpha(255);
            }
            canvas.drawArc(new RectF(0, 0, switchWidth, switchWidth), 90f, 180f, false, paint);
            // The fill reaches one pixel past the thumb's centre, so it meets the right half disc
            // drawn around the thumb.
            canvas.drawRect(new RectF(switchWidth / 2, 0, thumbOffset + switchWidth / 2 + 1, switchWidth), paint);
            canvas.drawArc(new RectF(thumbOffset, 0, thumbOffset + switchWidth, switchWidth), 270f, 180f, false, paint);
        }
        //  绘制滑块
        paint.setColor(Color.WHITE);
        // The thumb radius is 5 px smaller than half the slot, which leaves a ring of fill or
        // background around it.
        canvas.drawCircle(thumbOffset + switchWidth / 2, switchWidth / 2, switchWidth / 2 - 5, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        verticalPadding = getPaddingTop() + getPaddingBottom();
        horizontalPadding = getPaddingLeft() + getPaddingRight();
        height = getMeasuredHeight();
        // The width comes from the height. With height 60, no padding and 3 positions, totalWidth
        // is 180 and switchWidth is 60.
        totalWidth = (height - verticalPadding) * switchCount + horizontalPadding;
        switchWidth = totalWidth / switchCount;
        // Replaces the measured width, so the view keeps the derived width whatever the parent
        // offered.
        setMeasuredDimension(totalWidth, height);
        // Before the first non-empty measure, switchWidth is 0, and with one position there is no
        // span. The guard keeps the alpha division from dividing by zero.
        if (switchCount > 1 && switchWidth > 0) {
            thumbOffset = switchState * switchWidth;
            alpha = thumbOffset * 255 / (switchWidth * (switchCount - 1));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isClickable()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Cancelling a running animation and snapping thumbOffset to the settled state makes a
            // new press start from a settled position.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // 添加这段代码，可以允许在点击过程中计算出offsets
            if (switchCount > 1 && switchWidth > 0) {
                thumbOffset = switchState * switchWidth;
                alpha = thumbOffset * 255 / (switchWidth * (switchCount - 1));
                postInvalidate();
            }
            int currentSwitch = switchState;
            // Picks the slot under the finger: x 130 with switchWidth 60 gives state 2. With 2
            // positions the state toggles 0, 1, 0.
            if (switchCount >= 3) switchState = (int) (event.getX() / switchWidth);
            else switchState = ((switchState + 1) % switchCount);
            animateToState(currentSwitch, switchState);
            // The listener is called on every press, including a press on the current slot, where
            // no animation runs.
            if (clickListener != null) {
                clickListener.onMoreClick(this, switchCount, currentSwitch, switchState);
            }
        }
        // Returning false leaves the event to the view's normal touch handling, so clicks still
        // fire.
        return false;
    }

    public void setAnimationDuration(int duration) {
        // Durations of zero or less are ignored.
        if (duration > 0) {
            this.duration = duration;
        }
    }

    /**
     * The argument is used as the colour value in onDraw. A value of 0 is ignored, and the change
     * shows on the next redraw.
     */
    public void setCloseColorId(int colorId) {
        if (colorId != 0) {
            this.closeColor = colorId;
        }

    }

    public void setOnMoreSelSwitchClickListener(OnMoreSelSwitchClickListener listener) {
        this.clickListener = listener;

    }

    public void setOpenColorId(int colorId) {
        if (colorId != 0) {
            this.openColor = colorId;
        }

    }

    /**
     * Keeps switchState below the new count and recomputes the widths from the last measured
     * height. The layout width is updated only once that width is positive.
     */
    public void setSwitchCount(int count) {
        if (this.switchCount != count) {
            this.switchCount = count;
            if (switchState >= switchCount) switchState = switchCount - 1;
        } else {
            return;
        }
        totalWidth = (height - verticalPadding) * switchCount + horizontalPadding;
        switchWidth = totalWidth / switchCount;
        if (totalWidth > 0) {
            getLayoutParams().width = totalWidth;
            requestLayout();
        }
        postInvalidate();
    }

    public void setSwitchState(int newState, boolean withAnim) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int ori = switchState;
        // The state wraps with modulo, so 4 with 3 positions becomes 1.
        switchState = newState % switchCount;
        // Before the view is measured only the state is stored, and onMeasure places the thumb
        // from it later.
        if (switchCount > 1 && switchWidth > 0) {
            if (withAnim) {
                animateToState(ori, newState);
            } else {
                thumbOffset = newState * switchWidth;
                alpha = thumbOffset * 255 / (switchWidth * (switchCount - 1));
                postInvalidate();
            }
        }
    }

   public interface OnMoreSelSwitchClickListener {

       /**
        * count is switchCount; oriState and curState are the states before and after the press.
        */
       void onMoreClick(View view, int count, int oriState, int curState);
    }
}
