/*
 * Draws a zoom-style scale bar and lets the user drag across it to pick a dot. The bar has
 * subCount+1 large dots, with smallSubCount-1 small dots between each pair. onDraw rebuilds points
 * with the centre of every dot in drawing order, so progress is an index into that list. Touch
 * handling and the indicator methods read points, so they only take effect after at least one
 * draw. Touches snap to a nearby dot through selectNearPoint, which updates progress, vibrates and
 * notifies the listener, while the BubbleIndicator floats a label over the chosen dot.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.utils.XUtils;
import com.xm.ui.widget.data.BubbleIndicator;
import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

import java.util.ArrayList;
import com.xm.uilibrary.R;

public class XMScaleSeekBar extends View {
    /**
     * Index into points: index i*smallSubCount is large dot i, values in between are small dots,
     * and the highest is subCount*smallSubCount.
     */
    public int progress=0;
    /**
     * Point index that last triggered a vibration; it is reset to -1 when the finger lifts, so the
     * same point vibrates again on the next touch.
     */
    public int lastVibratedIndex = -1;

    /**
     *@param smallSubCount 子刻度间隔数
     */
    public int backgroundColor, progressColor, subCount ,smallSubCount = 5;

    public final Paint paint;
    public final BubbleIndicator indicator;
    /**
     * Centres of all dots from the last onDraw, large and small interleaved, each with y at half
     * the view height.
     */
    public final ArrayList<GeometryPoints> points;
    public OnScaleSeekBarListener listener;
    public View indicatorView;
    /**
     * Radius of the large dots, recomputed on every draw.
     */
    public float radius;

    public XMScaleSeekBar(Context context) {
        this(context, null);
    }

    public XMScaleSeekBar(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMScaleSeekBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public XMScaleSeekBar(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attribute indices: 0 background, 1 initial progress, 2 progress colour, 3 number of
        // large intervals (default 7); smallSubCount is not read here and keeps its field default
        // of 5.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XMScaleSeekBar);
        if (a != null) {
            backgroundColor = a.getInteger(0, getResources().getColor(R.color.gray_100));
            progressColor = a.getColor(2, -1);
            subCount = a.getInteger(3, 7);
            progress = a.getInteger(1, 0);
            a.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(XUtils.sp2px(getContext(), 8.0F));

        points = new ArrayList<>();
        indicator = new BubbleIndicator(context);
        indicator.createImageTextViewFloater(context, attrs, defStyleAttr, "100");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerY, temp;
        RectF rect;
        float space, miniRadius, miniSpace;
        String text;
        points.clear();

        paint.setColor(backgroundColor);
        // The track fills the middle third of the height; temp is that third and also bounds the
        // large dot diameter.
        temp = getHeight() / 3f;
        rect = new RectF(getPaddingStart(),temp, getWidth() - getPaddingEnd(), temp * 2);
        canvas.drawRoundRect(rect, 50, 50, paint);

        paint.setColor(progressColor);
        centerY = getHeight() / 2f;
        // Large dot i sits at paddingStart + temp/2 + i*space, so the end centres are inset by
        // half a dot; with width 730, height 90 and no padding, temp is 30, space 100, radius 10
        // and the centres are 15, 115, ... 715.
        space = (getWidth() - temp - getPaddingStart() - getPaddingEnd()) / subCount;
        radius = temp / 2 - 5;
        // Half the text's ascent-plus-descent height, added to the centre y so the label sits
        // vertically centred on its baseline.
        float textSize = -(paint.ascent() + paint.descent()) * .5f;

        for (int i = 0; i <= subCount; i++) {
            float startX = temp / 2 + i * space + getPaddingStart();
            canvas.drawCircle(startX, centerY, radius, paint);
            points.add(new GeometryPoints(startX, getHeight() / 2.f));

            miniRadius = radius / (smallSubCount * 1f);
            // Small dots share the gap between large dot edges: with space 100 and radius 10,
            // miniSpace is 16 and the four small dots after x 15 fall at 41, 57, 73 and 89.
            miniSpace = (space - radius * 2) / (smallSubCount * 1f);
            // The last large dot has no gap after it, so points ends with subCount*smallSubCount+1
            // entries, matching the largest progress.
            if (i < subCount) {
                for (int j = 1; j < smallSubCount; j++) {
                    float x = startX + radius + miniSpace * j;
                    canvas.drawCircle(x, (getHeight() - miniRadius) / 2.f, miniRadius, paint);
                    points.add(new GeometryPoints(x, getHeight() / 2.f));
                }
            }

            // Only the large interval holding progress draws the selected marker; progress 12 with
            // smallSubCount 5 gives i 2 and remainder 2.
            if (i == progress / smallSubCount) {
                if (progress % smallSubCount == 0) {
                    text = (i + 1) + "X";
                }else {
                    // Moves the marker onto the small dot at the remainder with the same x formula
                    // as above; progress 12 is labelled 3.4X, while progress 10 takes the branch
                    // above and reads 3X.
                    startX = startX + radius + progress % smallSubCount * miniSpace;
                    text = String.format("%.1fX", progress / (smallSubCount * 1f) + 1);
                }
                float textWidth = paint.measureText(text);
                paint.setColor(getResources().getColor(R.color.white));
                // White disc of radius height/2.5 covers the track and dots behind the label.
                canvas.drawCircle(startX, getHeight() / 2.f, getHeight() / 2.5f, paint);

                paint.setColor(progressColor);
                canvas.drawText(text, startX - textWidth / 2, getHeight() / 2.f + textSize, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        if (indicator != null) {
            // The indicator is given the new size so it can place its floating view.
            indicator.changeScreenSize(w, h);
        }
        super.onSizeChanged(w, h, oldWidth, oldHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BubbleIndicator indicator = this.indicator;
        GeometryPoints point ;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press uses its real y, so it must land within the hit radius of a dot to
                // change progress; the indicator is shown at the current progress either way.
                selectNearPoint(new GeometryPoints(event.getX(), event.getY()));
                showIndicator(0);
                break;

            case MotionEvent.ACTION_MOVE:
                // Drags use the track's centre y, so only horizontal distance counts and the
                // finger may stray off the bar vertically.
                if (selectNearPoint(new GeometryPoints(event.getX(), getHeight() / 2))) {
                    point = points.get(progress);
                    if (point != null) {
                        // The bubble always uses one decimal, for example 3.0X on a large dot,
                        // unlike the 3X drawn on the bar.
                        indicator.moveIndicator((int) point.x, String.format("%.1fX", progress / (smallSubCount * 1f) + 1));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastVibratedIndex = -1;
                indicator.hideIndicator();

                if (listener != null) {
                    // fromUser true marks the final value on release; changes during the drag were
                    // already reported with false.
                    listener.onItemSelected(progress, true);
                }
                break;
            default: break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public final boolean selectNearPoint(GeometryPoints newPoint) {
        for (int i=0; i < points.size(); i++) {
            GeometryPoints point = points.get(i);
            //要计算的点的坐标与已知点的坐标之间的距离
            if (Math.hypot(newPoint.x - point.x, newPoint.y - point.y) < getHeight()/3) {
                if (lastVibratedIndex != i) {
                    // Vibrates for 40 ms only when the finger reaches a point other than the last
                    // one that vibrated.
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(40);
                    lastVibratedIndex = i;
                }

                if (progress != i) {
                    progress = i;
                    // Redraws to move the marker; the listener hears each change of index but not
                    // a repeat touch on the same point.
                    postInvalidate();
                    if (listener != null) {
                        listener.onItemSelected(progress, false);
                    }
                }
                return true;
            }
        }

        return false;
    }

    public void showIndicator(int direction) {
        if (progress >= 0 && progress < points.size()) {
            GeometryPoints point = points.get(progress);
            if (point != null) {
                indicator.setDirection(direction);
                // Keeps the view the indicator returns; when it is an ImageTextView it gets a
                // background image and an opening animation.
                indicatorView = indicator.showIndicator(this, point.x);
                if (indicatorView instanceof ImageTextView) {
                    ((ImageTextView) indicatorView).setImageResource(R.mipmap.bg_equip);
                    indicatorView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.view_open));
                }
            }
        }
    }

    public void showIndicator(int direction, int marginY) {
        if (progress >= 0 && progress < points.size()) {
            GeometryPoints point = points.get(progress);
            if (point != null) {
                indicator.setDirection(direction);
                indicator.showIndicator(this, point.x, marginY);
            }
        }
    }

    public void moveIndicator() {
        if (progress >= 0 && progress < points.size()) {
            GeometryPoints point = points.get(progress);
            if (point != null) {
                // Passes the raw progress index rather than a formatted label.
                indicator.moveIndicator((int) point.x, getProgress());
            }
        }
    }

    public void moveIndicator(String text) {
        if (progress >= 0 && progress < points.size()) {
            GeometryPoints point = points.get(progress);
            if (point != null) {
                indicator.moveIndicator(point.x, text);
            }
        }
    }

    public void hideIndicator() {
        indicator.hideIndicator();
    }

    public void setOnScaleSeekBarListener(OnScaleSeekBarListener listener) {
        this.listener = listener;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
        postInvalidate();
    }

    public void setSmallSubCount(int smallSubCount) {
        this.smallSubCount = smallSubCount;
        postInvalidate();
    }

    public int getSubCount() {
        return subCount;
    }

    public int getSmallSubCount() {
        return smallSubCount;
    }

    public void setProgress(int progress) {
        // Negative values are ignored but still trigger a redraw; other values are clamped to the
        // last point index, subCount*smallSubCount.
        if (progress >= 0) {
            this.progress = progress;
            this.progress = Math.min(progress, subCount * smallSubCount);
            this.progress = Math.max(this.progress, 0);
        }

        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public interface OnScaleSeekBarListener {
        void onItemSelected(int progress, boolean fromUser);
    }
}
