/*
 * Shows a direction pad image with a draggable round knob and reports which of four directions the
 * finger points to. onLayout sets the pad size, knob radius, drag limit and center from the
 * laid-out size. Touch events then move the knob, clamped to the drag limit, and swap in the
 * matching direction's drawable. Lifting or cancelling recenters the knob, restores the normal
 * image and reports the last direction with the reset flag. Only onLayout creates the center and
 * current points, so it must run before touches or drawing.
 */
package com.xm.ui.widget.ptzview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;
import com.xm.uilibrary.R;

public class PtzView extends AppCompatImageView {

    /**
     * Pad size used for measuring and for knob geometry; first taken from the normal drawable's
     * pixel size, then set by onLayout to the shorter side when the view is not square.
     */
    public int bgWidth;
    public int bgHeight;
    public int lastWidthSpec;
    public int lastHeightSpec;
    public int normalBgResId;
    public int upBgResId;
    public int downBgResId;
    public int leftBgResId;
    public int rightBgResId;
    /**
     * Knob radius, which is also the dead zone around the center where no direction is reported.
     */
    public int radius;
    public int maxRadius;
    public Paint paint;
    public boolean onlyHorizontal;
    public boolean onlyVertically;
    public GeometryPoints currentPoint;
    public GeometryPoints centerPoint;
    /**
     * Last reported direction, coded 0 up, 1 down, 2 right, 3 left as in OnPtzViewListener; it
     * keeps its old value when a touch lands in a blocked sector.
     */
    public int direction;
    public int centerPointColor;
    public OnPtzViewListener listener;


    public PtzView(Context context) {
        this(context, null);
    }

    public PtzView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtzView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PtzView);
        if (null != attributes) {
            normalBgResId = attributes.getResourceId(R.styleable.PtzView_NormalBgSrc, 0);
            upBgResId = attributes.getResourceId(R.styleable.PtzView_SelectedUpBgSrc, 0);
            downBgResId = attributes.getResourceId(R.styleable.PtzView_SelectedDownBgSrc, 0);
            leftBgResId = attributes.getResourceId(R.styleable.PtzView_SelectedLeftBgSrc, 0);
            rightBgResId = attributes.getResourceId(R.styleable.PtzView_SelectedRightBgSrc, 0);
            centerPointColor = attributes.getColor(R.styleable.PtzView_CenterPointColor, getResources().getColor(R.color.theme_color));
            onlyHorizontal = attributes.getBoolean(R.styleable.PtzView_OnlyHorizontal, false);
            onlyVertically = attributes.getBoolean(R.styleable.PtzView_OnlyVertically, false);
            attributes.recycle();
            // The drawable is decoded only to learn its pixel size for measuring, and the bitmap
            // is released right away.
            if (normalBgResId != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), normalBgResId);
                if (null != bitmap) {
                    bgWidth = bitmap.getWidth();
                    bgHeight = bitmap.getHeight();
                    bitmap.recycle();
                }
                setImageResource(normalBgResId);
            }
            paint = new Paint();
            paint.setColor(centerPointColor);
            paint.setAntiAlias(true);
        }
    }

    public void setOnPtzViewListener(OnPtzViewListener listener) {
        this.listener = listener;
    }

    public void setNormalBgSrcId(int resId) {
        normalBgResId = resId;
        setImageResource(normalBgResId);
    }

    public void setSelectedUpBgSrcId(int resId) {
        upBgResId = resId;
    }

    public void setSelectedDownBgSrcId(int resId) {
        downBgResId = resId;
    }

    public void setSelectedLeftBgSrcId(int resId) {
        leftBgResId = resId;
    }

    public void setSelectedRightBgSrcId(int resId) {
        rightBgResId = resId;
    }

    public void setOnlyHorizontal(boolean onlyHorizontal) {
        this.onlyHorizontal = onlyHorizontal;
    }

    public void setOnlyVertically(boolean onlyVertically) {
        this.onlyVertically = onlyVertically;
    }

    public final void updateCurrentPoint(GeometryPoints geometryPoints) {
        try {
            // The distance is truncated to an int. A point beyond maxRadius is moved onto the
            // maxRadius circle along the same angle, so the knob stops at the pad edge while the
            // finger keeps going.
            int distance = (int) Math.sqrt(Math.pow((geometryPoints.x - centerPoint.x), 2) + Math.pow((geometryPoints.y - centerPoint.y), 2));
            float angle = (float) GeometryUtils.getAngle(geometryPoints.x - centerPoint.x, geometryPoints.y - centerPoint.y);
            if (distance > maxRadius) {
                currentPoint = GeometryUtils.getSameAngleDifferRadius(angle, maxRadius, centerPoint);
            } else {
                currentPoint = geometryPoints.clone();
            }
            invalidate();
        } catch (Exception ex) {
            // Any exception is only printed, and the knob keeps its previous position.
            ex.printStackTrace();
        }
    }

    public final void updateDirection(GeometryPoints geometryPoints) {
        if (null == geometryPoints)
            return;
        int distance = (int) Math.sqrt(Math.pow((geometryPoints.x - centerPoint.x), 2) + Math.pow((geometryPoints.y - centerPoint.y), 2));
        // Touches within one knob radius of the center, for example 30 px when radius is 50,
        // change nothing and send no callback.
        if (distance <= radius) {
            return;
        }
        //取得当前以中心点为原点的角度
        float angle1 = (float) GeometryUtils.getAngle(geometryPoints.x - centerPoint.x, geometryPoints.y - centerPoint.y);
        //取得当前坐标点与原点相差45度的角度
        float angle = angle1 - 45;
        // The angle is shifted by 45 degrees and the point is rebuilt at that angle. The signs of
        // its x and y offsets then pick one of four sectors turned 45 degrees from the axis
        // quadrants.
        float realAngle = angle % 360;
        //取得当前实际距离原点的距离
        float realDistance = (float) Math.hypot(geometryPoints.x - centerPoint.x, geometryPoints.y - centerPoint.y);
        //根据距离和角度取得坐标点
        GeometryPoints points = GeometryUtils.getSameAngleDifferRadius(realAngle, realDistance, centerPoint);
        //根据映射的坐标点和中心点的相对位置我们就能取到方向
        float x = points.x - centerPoint.x;
        float y = points.y - centerPoint.y;
        // Down and up are skipped when only horizontal is set without only vertical. Right and
        // left are skipped when only vertical is set without only horizontal. The listener is
        // still called afterwards with the unchanged direction.
        if (x >= 0 && y >= 0) {
            if (!onlyHorizontal || onlyVertically) {
                direction = 1;
                setImageResource(downBgResId);
            }
        } else if (x >= 0 && y < 0) {
            if (!onlyVertically || onlyHorizontal) {
                direction = 2;
                setImageResource(rightBgResId);
            }
        } else if (x < 0 && y < 0) {
            if (!onlyHorizontal || onlyVertically) {
                direction = 0;
                setImageResource(upBgResId);
            }
        } else if (x < 0 && y >= 0) {
            if (!onlyVertically || onlyHorizontal) {
                direction = 3;
                setImageResource(leftBgResId);
            }
        }
        if (null != listener) {
            listener.onPtzDirection(direction, false);
        }
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the given size. AT_MOST takes the smaller of that size and the pad plus
        // padding, so bgHeight 300 with 10 px top and bottom padding under a 250 limit gives 250.
        // UNSPECIFIED gives the pad plus padding, 320.
        if (mode != MeasureSpec.EXACTLY) {
            int defaultSize = bgHeight + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(defaultSize, size);
            } else {
                size = defaultSize;
            }
        }
        return size;
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int defaultSize = bgWidth + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(defaultSize, size);
            } else {
                size = defaultSize;
            }
        }
        return size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The knob is drawn over the pad image at currentPoint with the knob radius, which needs
        // both to have been set by onLayout.
        canvas.drawCircle(currentPoint.x, currentPoint.y, radius, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A non-square view shrinks the pad to a square of its shorter side and re-measures with
        // the saved specs; for example, 600 by 400 gives a 400 by 400 pad. A square view leaves
        // the pad size unchanged.
        if (changed && getWidth() > 0 && getHeight() > 0) {
            if (getWidth() > getHeight()) {
                bgWidth = getHeight();
                bgHeight = getHeight();
                setMeasuredDimension(measureWidth(lastWidthSpec), measureHeight(lastHeightSpec));
            } else if (getWidth() < getHeight()) {
                bgWidth = getWidth();
                bgHeight = getWidth();
                setMeasuredDimension(measureWidth(lastWidthSpec), measureHeight(lastHeightSpec));
            }
        }
        // With a 400 px pad the knob radius is 50 and the drag limit 150, so the knob's outer edge
        // reaches at most 200 px, half the pad, from the center. Both points are reset to the view
        // center on every layout pass.
        radius = bgWidth / 8;
        maxRadius = bgWidth / 2 - radius;
        currentPoint = new GeometryPoints(getWidth() / 2, getHeight() / 2);
        centerPoint = new GeometryPoints(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        lastWidthSpec = widthMeasureSpec;
        lastHeightSpec = heightMeasureSpec;
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move both drag the knob and take the direction from the clamped knob position.
        // Every action returns true, so the view keeps receiving the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateCurrentPoint(new GeometryPoints(event.getX(), event.getY()));
                updateDirection(currentPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                updateCurrentPoint(new GeometryPoints(event.getX(), event.getY()));
                updateDirection(currentPoint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateCurrentPoint(new GeometryPoints(getWidth() / 2, getHeight() / 2));
                setImageResource(normalBgResId);
                if (null != listener) {
                    listener.onPtzDirection(direction, true);
                }
                break;
        }
        return true;
    }

    public interface OnPtzViewListener {

        /**
         * 当摇臂的方向改变时
         *
         * @param direction 0 上 1下 2右 3左
         * @param isReset   是否是摇杆已经复位
         */
        void onPtzDirection(int direction, boolean isReset);
    }
}
