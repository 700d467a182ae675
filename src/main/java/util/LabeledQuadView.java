/*
 * Custom view that draws a closed quadrilateral through four draggable corner points and lets the
 * user move them by touch. The constructor seeds the corners from the screen width, onDraw joins
 * them in order 0-1-2-3-0 and marks each one, and onTouchEvent picks a corner on press, drags it
 * while moving and releases it on lift. getAllPoints and setAllPoints read and replace the corners
 * from outside.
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

public class LabeledQuadView extends View {
    // 点的标签（可自定义）
    private static final String[] LABELS = {"", "", "", "", "", ""};
    /**
     * onDraw uses the first four colours, one per corner in mPoints order.
     */
    private final int[] COLORS = {
            Color.RED, Color.RED, Color.RED, Color.RED, // 固定四个点颜色
            Color.GREEN, Color.GREEN // 辅助点A（绿色），辅助点B（绿色）
    };
    private final PointF[] mPoints = new PointF[4];
    // 辅助点在各边上的比例（0: mPoints[0]-mPoints[3] 边, 1: mPoints[1]-mPoints[2] 边）
    private final float[] mEdgeRatios = {0.5f, 0.5f};

    // 点的半径和文字偏移
    private static final int POINT_RADIUS = 20;
    private static final int TEXT_OFFSET = 40;
    /**
     * Half-width in pixels of the square hit box around a corner, not a radius: both the x and the
     * y distance must be under 60.
     */
    private static final int NEAR_THRESHOLD = 60;

    private int mSelectedIndex = -1; // -1 表示未选中，0-3表示固定点，4、5表示边上的辅助点

    // 画笔
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledQuadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始四个点（示例坐标，可根据需求调整）
        mPoints[0] = new PointF(10, 10);              // Top-Left
        mPoints[1] = new PointF(CommonUtils.getScreenWidth(XHouseApplication.instances)-10, 10);    // Top-Right

        // The bottom edge sits at 0.5625 (9/16) of the screen width, taken from the screen rather
        // than the view; on a 1080 px wide screen the corners start at (10,10), (1070,10),
        // (1060,587) and (10,597).
        mPoints[2] = new PointF(CommonUtils.getScreenWidth(XHouseApplication.instances)-20, (int)(CommonUtils.getScreenWidth(XHouseApplication.instances)*0.5625)-20);   // Bottom-Right
        mPoints[3] = new PointF(10, (int)(CommonUtils.getScreenWidth(XHouseApplication.instances)*0.5625)-10);   // Bottom-Left

        // 配置画笔
        mLinePaint.setStrokeWidth(2);
        mLinePaint.setColor(getResources().getColor(R.color.color_main));
        mTextPaint.setTextSize(60);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 获取所有点的Map（索引0-3）
     * @return Map<Integer, PointF> 包含四个顶点 (0-3)
     */
    public Map<Integer, PointF> getAllPoints() {
        // Each entry is a fresh PointF copy, so callers can change them without moving the view's
        // corners; LinkedHashMap keeps the keys in order 0 to 3.
        Map<Integer, PointF> pointsMap = new LinkedHashMap<>();
        // 固定点 0, 1, 2, 3
        for (int i = 0; i < mPoints.length; i++) {
            pointsMap.put(i, new PointF(mPoints[i].x, mPoints[i].y));
        }
        return pointsMap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制主四边形
        for (int i = 0; i < 4; i++) {
            // (i + 1) % 4 wraps corner 3 back to corner 0, closing the shape.
            canvas.drawLine(
                    mPoints[i].x, mPoints[i].y,
                    mPoints[(i + 1) % 4].x, mPoints[(i + 1) % 4].y,
                    mLinePaint
            );
        }

        // 绘制四个固定点
        for (int i = 0; i < mPoints.length; i++) {
            mPointPaint.setColor(COLORS[i]);
            canvas.drawCircle(mPoints[i].x, mPoints[i].y, POINT_RADIUS, mPointPaint);
            mTextPaint.setColor(Color.BLACK);
            canvas.drawText(LABELS[i], mPoints[i].x, mPoints[i].y + TEXT_OFFSET, mTextPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 查找被触摸的点
                mSelectedIndex = -1;
                for (int i = 0; i < mPoints.length; i++) {
                    // The loop breaks at the first match, so the lowest index wins where hit boxes
                    // overlap; a touch at (60,40) hits a corner at (10,10) because 50 and 30 are
                    // both under 60.
                    if (Math.abs(x - mPoints[i].x) < NEAR_THRESHOLD && Math.abs(y - mPoints[i].y) < NEAR_THRESHOLD) {
                        mSelectedIndex = i;
                        break;
                    }
                }
                // Returning false on a miss means this view does not receive the rest of that
                // gesture, so moves only arrive after a corner was picked.
                return mSelectedIndex != -1;

            case MotionEvent.ACTION_MOVE:
                if (mSelectedIndex != -1) {
                    // Both coordinates are clamped to the view bounds, so a drag to x = -15 puts
                    // the corner at 0 and a drag past getWidth() stops at the width.
                    if (mSelectedIndex < 4) {
                        // 拖动固定点
                        mPoints[mSelectedIndex].x = Math.max(0, Math.min(x, getWidth()));
                        mPoints[mSelectedIndex].y = Math.max(0, Math.min(y, getHeight()));
                    } else {
                        // 拖动辅助点 (索引 4: mPoints[0]-mPoints[3] 边上的点, 索引 5: mPoints[1]-mPoints[2] 边上的点)
                        int sideIndex = mSelectedIndex - 4;

                        PointF start, end;

                        if (sideIndex == 0) {
                            // 连接 mPoints[0] 和 mPoints[3]
                            start = mPoints[0];
                            end = mPoints[3];
                        } else {
                            // 连接 mPoints[1] 和 mPoints[2]
                            start = mPoints[1];
                            end = mPoints[2];
                        }

                        // Projects the touch onto the edge as a fraction of its length: with start
                        // (0,0), end (0,100) and touch (30,50) the ratio is 5000 / 10000 = 0.5,
                        // then it is clamped to 0..1; a zero-length edge gives 0 to avoid dividing
                        // by zero.
                        float dx = end.x - start.x;
                        float dy = end.y - start.y;
                        float lengthSq = dx * dx + dy * dy;

                        // 将触摸点投影到线段上，计算新比例
                        float ratio = (lengthSq == 0) ? 0 : ((x - start.x) * dx + (y - start.y) * dy) / lengthSq;
                        // 将比例限制在 [0, 1] 之间
                        mEdgeRatios[sideIndex] = Math.max(0, Math.min(ratio, 1));
                    }
                    invalidate(); // 重绘以更新点和线
                }
                return true;

            case MotionEvent.ACTION_UP:
                // Clears the selection so nothing is dragged until a new press hits a corner.
                mSelectedIndex = -1;
                return true;
        }
        // Other actions such as cancel go to the default View handling and leave the selection as
        // it is.
        return super.onTouchEvent(event);
    }

    // 编辑顶点
    public void setAllPoints(PointF[] points) {
        // Arrays of any other length are ignored and the view keeps its corners.
        if (points.length != 4) return;
        // Copies the PointF references, not the objects, so later edits to the caller's points
        // also move the view's corners on the next redraw.
        System.arraycopy(points, 0, mPoints, 0, 4);
        invalidate();
    }
}
