/*
 * Corners are kept in mPoints as absolute view coordinates, while points 4 and 5 are kept only as
 * fractions along their sides, so they follow their sides when corners move. edgePoint turns a
 * fraction into a position, and ratioOnSide turns a touch into a clamped fraction. Drawing, the
 * map getter, the array setter and touch dragging all go through these two helpers.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A draggable quadrilateral of four corner points (0 to 3) plus a line between two points that
 * slide on its sides: point 4 on side 0-3 and point 5 on side 1-2.
 */
public class LabeledQuadView1 extends View {
    private static final int POINT_RADIUS = 20;
    /**
     * This is the half-width of the square hit box used on ACTION_DOWN: a touch within 60 px of a
     * point in both x and y selects that point.
     */
    private static final int NEAR_THRESHOLD = 60;

    private final PointF[] mPoints = new PointF[4];
    /**
     * Where points 4 and 5 sit on their sides, from the side's first point (0) to its second (1).
     */
    private final float[] mEdgeRatios = {0.5f, 0.5f};
    /**
     * Holds the index, 0 to 5, of the point being dragged, or -1 when none is; it is set on
     * ACTION_DOWN and cleared on ACTION_UP.
     */
    private int mSelectedIndex = -1;

    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledQuadView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corners start as a box of screen width by width × 0.5625. On a 1080 px screen they
        // are (10,10), (1070,10), (1060,587) and (10,597).
        int width = CommonUtils.getScreenWidth(XHouseApplication.instances);
        mPoints[0] = new PointF(10, 10);
        mPoints[1] = new PointF(width - 10, 10);
        mPoints[2] = new PointF(width - 20, (int) (width * 0.5625) - 20);
        mPoints[3] = new PointF(10, (int) (width * 0.5625) - 10);
        mLinePaint.setStrokeWidth(2);
        mLinePaint.setColor(getResources().getColor(R.color.color_main));
    }

    private PointF edgePoint(int side) {
        // Side 0 runs from corner 0 to corner 3 and side 1 from corner 1 to corner 2. Linear
        // interpolation at ratio 0.5 gives the midpoint.
        PointF start = side == 0 ? mPoints[0] : mPoints[1];
        PointF end = side == 0 ? mPoints[3] : mPoints[2];
        return new PointF(start.x + (end.x - start.x) * mEdgeRatios[side], start.y + (end.y - start.y) * mEdgeRatios[side]);
    }

    /**
     * Copies of the points under keys 0 to 5.
     */
    public Map<Integer, PointF> getAllPoints() {
        Map<Integer, PointF> pointsMap = new LinkedHashMap<>();
        for (int i = 0; i < mPoints.length; i++) {
            // New PointF objects are made so that callers who change the map do not move the
            // view's points.
            pointsMap.put(i, new PointF(mPoints[i].x, mPoints[i].y));
        }
        pointsMap.put(4, edgePoint(0));
        pointsMap.put(5, edgePoint(1));
        return pointsMap;
    }

    /**
     * Takes four corners and the two side points; points 4 and 5 are placed at the nearest spot
     * of their sides. Arrays of other length are ignored.
     */
    public void setAllPoints(PointF[] points) {
        if (points.length != 6) {
            return;
        }
        // Corners must be stored before the ratios are computed, because ratioOnSide reads the new
        // corners. The PointF objects themselves are kept, so later changes to the caller's
        // objects move the corners.
        System.arraycopy(points, 0, mPoints, 0, 4);
        mEdgeRatios[0] = ratioOnSide(0, points[4].x, points[4].y);
        mEdgeRatios[1] = ratioOnSide(1, points[5].x, points[5].y);
        invalidate();
    }

    private float ratioOnSide(int side, float x, float y) {
        PointF start = side == 0 ? mPoints[0] : mPoints[1];
        PointF end = side == 0 ? mPoints[3] : mPoints[2];
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float lengthSq = dx * dx + dy * dy;
        // Projects (x, y) onto the side: the offset dotted with the side vector, divided by its
        // squared length. Example: a side from (0,0) to (0,100) with a touch at (30,25) gives
        // 2500/10000 = 0.25. A zero-length side yields 0 instead of dividing by zero.
        float ratio = (lengthSq == 0) ? 0 : ((x - start.x) * dx + (y - start.y) * dy) / lengthSq;
        // Clamping keeps points 4 and 5 on the segment; a touch past the side's end gives 1.
        return Math.max(0, Math.min(ratio, 1));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Draws edges 0-1, 1-2, 2-3 and 3-0; the modulo closes the shape back to corner 0.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(mPoints[i].x, mPoints[i].y, mPoints[(i + 1) % 4].x, mPoints[(i + 1) % 4].y, mLinePaint);
        }
        PointF a = edgePoint(0);
        PointF b = edgePoint(1);
        canvas.drawLine(a.x, a.y, b.x, b.y, mLinePaint);
        // One Paint serves both colours, so the colour is reset before each group of handles.
        mPointPaint.setColor(Color.RED);
        for (PointF point : mPoints) {
            canvas.drawCircle(point.x, point.y, POINT_RADIUS, mPointPaint);
        }
        mPointPaint.setColor(Color.GREEN);
        canvas.drawCircle(a.x, a.y, POINT_RADIUS, mPointPaint);
        canvas.drawCircle(b.x, b.y, POINT_RADIUS, mPointPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mSelectedIndex = -1;
                Map<Integer, PointF> all = getAllPoints();
                // Corners are tested before the side points, so where handles overlap the lowest
                // index wins.
                for (int i = 0; i < 6; i++) {
                    PointF point = all.get(i);
                    if (Math.abs(x - point.x) < NEAR_THRESHOLD && Math.abs(y - point.y) < NEAR_THRESHOLD) {
                        mSelectedIndex = i;
                        break;
                    }
                }
                // Returning false when nothing is hit declines the gesture, so the view receives
                // no MOVE or UP for it.
                return mSelectedIndex != -1;
            case MotionEvent.ACTION_MOVE:
                if (mSelectedIndex != -1) {
                    if (mSelectedIndex < 4) {
                        // Corners are clamped to the view bounds. The side points need no update,
                        // since they are recomputed from their fractions.
                        mPoints[mSelectedIndex].x = Math.max(0, Math.min(x, getWidth()));
                        mPoints[mSelectedIndex].y = Math.max(0, Math.min(y, getHeight()));
                    } else {
                        // Side points can only slide along their sides: index 4 sets ratio 0 and
                        // index 5 sets ratio 1.
                        mEdgeRatios[mSelectedIndex - 4] = ratioOnSide(mSelectedIndex - 4, x, y);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                mSelectedIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
