/*
 * Renders an editable shape held by a GeometryInfo on a transparent SurfaceView and turns touch
 * gestures into edits of it. The setters and the first window focus build the shape with
 * createGeometry, sized from the view and the rotate icon bitmap. redraw then locks the surface
 * canvas, clears it, and paints the fill, the outline, the point markers, the direction path and
 * the rotate icon. onTouch picks an operationMode on each press or appends a point, and
 * ACTION_MOVE applies that mode; two fingers scale instead. Undo availability goes to
 * revokeStateListener whenever history gains or loses entries, and building a shape needs a
 * nonzero view width.
 */
package com.xm.ui.widget.drawgeometry.view;

import timer.AccessToken;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.xm.ui.widget.drawgeometry.listener.GeometryInterface;
import com.xm.ui.widget.drawgeometry.listener.RevokeStateListener;
import com.xm.ui.widget.drawgeometry.model.GeometryInfo;
import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.uilibrary.R;

import java.util.List;
import java.util.Timer;

public class DrawGeometry extends SurfaceView implements View.OnTouchListener, GeometryInterface {

    /**
     * Shared by every draw step; redraw changes its style, alpha, color, path effect and xfermode
     * in place, so each setting carries over to later steps and later redraws.
     */
    public Paint paint;
    public SurfaceHolder surfaceHolder;
    public GeometryInfo geometryInfo;
    /**
     * Set on ACTION_DOWN and moved to each ACTION_MOVE position, so drags apply only the delta
     * since the previous event; ACTION_UP and ACTION_CANCEL set it to null.
     */
    public GeometryPoints touchPoint;
    /**
     * Holds per-element clones taken in setGeometryPoints, so later edits to the caller's array do
     * not change what revertToDefaultPoints rebuilds from.
     */
    public GeometryPoints[] originalPoints;//打点的原始数据
    public RevokeStateListener revokeStateListener;//可撤销操作状态监听器

    /**
     * Chosen on ACTION_DOWN and read on ACTION_MOVE: 0 shifts all points, 1 changes the touched
     * point, 2 ignores moves until release, and 3 rotates.
     */
    public int operationMode = 0;//默认拖动，1改变单点坐标,2开始绘图的时候如果是闭合图形则不允许关闭区域，3图形旋转

    /**
     * Set only after onWindowFocusChanged has built the shape, so that build runs at most once.
     */
    public boolean initialized;//图形初始状态绘制标记
    public int geometryTypeAttr;

    public boolean showPoint = true;//是否显示点
    public int rotateIconRes;//旋转图标
    public int lineColor;//线条颜色
    public boolean showRotate = true;//是否支持图形旋转
    public boolean supportOperation = true;//是否支持编辑操作

    /**
     * Measured when the second finger goes down; each move scales by sqrt(current/initial), so a
     * spread from 100 to 400 px gives sqrt(4) = 2.
     */
    public float initialDistance = 1.0f;//开始缩放的手指间距
    public int touchState = 0;//触点状态 0无触碰 1一个触碰点 2两个及以上触点
    /**
     * Stored by initDirection so that revertToDefaultPoints can restore it.
     */
    public int initialDirection;//初始标识方向
    public int direction;//标识方向
    public Timer twinkleTimer;
    public int twinkleCount;

    public DrawGeometry(Context context) {
        super(context);
        init(null, 0);
    }

    public DrawGeometry(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DrawGeometry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * 计算双手指间距
     */
    public static float getFingerDistance(MotionEvent event) {
        // Uses pointer indices 0 and 1, so at least two pointers must be down; dx 30 and dy 40
        // give a distance of 50.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) (dy * dy + dx * dx));
    }

    public final void redraw() {
        // lockCanvas returns null while the surface is not ready, and then nothing is drawn.
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas == null)
            return;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        // Leaves SRC as the xfermode, so the later shapes replace pixels instead of blending with
        // them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        //绘制图形
        Path path = geometryInfo.createGeometryPath();
        if (path != null) {
            // The fill is drawn at alpha 50 and the outline at alpha 200 over it; the outline is
            // dashed (4 on, 8 off) only while editing is allowed.
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(50);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            if(supportOperation) {
                paint.setPathEffect(new DashPathEffect(new float[]{4, 8}, 1));
            } else {
                paint.setPathEffect(null);
            }
            paint.setAlpha(200);
            canvas.drawPath(path, paint);
        }
        //绘制点
        if (showPoint && supportOperation) {
            // Each point is a circle of radius 10; for type 9 on an open shape the first point is
            // drawn as a ring, while every other point is filled.
            for (int i = 0; i < geometryInfo.getPointsCount(); i++) {
                GeometryPoints point = geometryInfo.getPoints(i);
                if (i == 0 && (!geometryInfo.isClosed()) && geometryInfo.getGeometryType() == 9) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    //直线时首尾打点不一样
                    if (geometryInfo.getGeometryType() == 2 && (geometryInfo.getDirection() == 1 || geometryInfo.getDirection() == 2)) {
                        if (i == 0) {//首点
                            paint.setColor(Color.GREEN);
                        } else {
                            paint.setColor(lineColor);
                        }
                    }
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setPathEffect(null);
                canvas.drawCircle(point.x, point.y, 10, paint);
            }
        }
        //绘制方向
        if (geometryInfo.getDirection() != 0) {
            // Drawn with whatever color, alpha and path effect the steps above left on the paint.
            Path directionPath = geometryInfo.getDirectionPath();
            if (directionPath != null) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(directionPath, paint);
            }
        }
        //绘制旋转图标
        if (supportOperation && showRotate && geometryInfo.isSupportRotate()) {
            // The icon is decoded again on every redraw and centred on the operation point.
            Bitmap rotateIco = BitmapFactory.decodeResource(getResources(), rotateIconRes);
            canvas.drawBitmap(rotateIco, geometryInfo.getOperationPoints().x - rotateIco.getWidth() / 2, geometryInfo.getOperationPoints().y - rotateIco.getWidth() / 2, paint);
        }
        // Posts the frame and releases the canvas taken by lockCanvas; each successful lock needs
        // this call.
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DrawGeometry, defStyle, 0);
        // Defaults are the bundled rotate icon, red lines and type 0; onFinishInflate applies the
        // type later.
        rotateIconRes = a.getResourceId(R.styleable.DrawGeometry_rotate_ico, R.mipmap.ic_xm_ui_rotate);
        lineColor = a.getColor(R.styleable.DrawGeometry_line_color, Color.RED);
        geometryTypeAttr = a.getInteger(R.styleable.DrawGeometry_geometry_type, 0);

        a.recycle();

        surfaceHolder = getHolder();
        geometryInfo = new GeometryInfo();

        // 设定画笔
        paint = new Paint();
        paint.setAlpha(100);
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);// 抗锯齿
        setFocusable(true);
        setOnTouchListener(this);
        // Places the surface above the window, and the translucent format keeps the cleared areas
        // see-through.
        setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public GeometryPoints[] getAllPoints() {
        // geometryInfo is created in init, which every constructor calls, so the null results
        // apply only if the public field is cleared.
        if (geometryInfo != null)
            return geometryInfo.getAllPoints();
        return null;
    }

    public int getDirection() {
        if (geometryInfo != null)
            return geometryInfo.getDirection();
        return -1;
    }

    public int getGeometryType() {
        if (geometryInfo != null)
            return geometryInfo.getGeometryType();
        return -1;
    }

    //标识方向的初始化
    public void initDirection(int direction) {
        // Remembers the value as the one a revert restores, then applies it.
        initialDirection = direction;
        setDirection(direction);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        // Applies the XML type attribute; only views inflated from layout get this call.
        super.onFinishInflate();
        if (geometryInfo != null) {
            this.geometryInfo.setGeometryType(this.geometryTypeAttr);
        }
    }

    //用户手势操作
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while editing is off leaves the event unconsumed.
        if (!supportOperation)
            return false;
        // Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_POINTER_DOWN:
                initialDistance = getFingerDistance(event);
                // A spacing of 10 px or less is not treated as a pinch and leaves touchState
                // unchanged.
                if (initialDistance > 10f) {
                    touchState = 2;
                }
                return false;
            //手指按下事件
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                touchPoint = new GeometryPoints(event.getX(), event.getY());
                // Checks run in order: a press on a vertex, then a press outside the shape, then a
                // press inside it, which drags.
                if (geometryInfo.pointIsIntersection(touchPoint)) {
                    //单点掉顶逻辑
                    if (geometryInfo.getGeometryType() == 9) {
                        // Pressing the first point of an open type 9 shape with at least 3 points
                        // picks mode 2, so moves leave it in place and release can close the
                        // shape.
                        if (geometryInfo.isSelectedFirstItem() && geometryInfo.getPointsCount() >= 3 && !geometryInfo.isClosed())
                            operationMode = 2;
                        else {
                            operationMode = 1;
                        }
                    } else {
                        operationMode = 1;
                    }
                } else if (!geometryInfo.pointInside(touchPoint)) {
                    // 当前手指没有按下可拖动的点,那就看看有没有按到旋转的图标
                    if (geometryInfo.getGeometryType() == 9 && !geometryInfo.isClosed()) {
                        // On an open type 9 shape a press outside adds a point, and operationMode
                        // keeps its value from the previous press.
                        geometryInfo.addCustomAllPoints(touchPoint);
                        redraw();
                    } else {
                        if (geometryInfo.isRotate(touchPoint)) {
                            // 旋转的图标状态
                            operationMode = 3;
                        } else {
                            // Neither inside the shape nor on the icon: the event is not consumed
                            // and no history entry is made.
                            return false;
                        }
                    }
                } else {
                    operationMode = 0;
                }
                // The snapshot is taken before this gesture changes anything, so an undo returns
                // to the shape as it was before the press.
                if (geometryInfo.addOperationPointsToHistory()) {
                    if (revokeStateListener != null) {
                        revokeStateListener.onRevokeEnable(true);
                    }
                }
                return true;
            //多点触控手指抬起
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch resets the state to 0, so the remaining finger's
                // moves do nothing until a new ACTION_DOWN.
                touchState = 0;
                return false;
            //手指抬起
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!geometryInfo.isClosed()) {
                    // In mode 2 touchPoint still holds the press position, so the first-point test
                    // checks where the finger went down.
                    if (geometryInfo.pointIsIntersection(touchPoint) && geometryInfo.getGeometryType() == 9 && geometryInfo.isSelectedFirstItem() && geometryInfo.getPointsCount() >= 3) {

                        geometryInfo.setClosed(true);
                        geometryInfo.changeGeometry(geometryInfo.getPointsCount(), geometryInfo.getPoints(0));
                        redraw();
                    }
                }
                touchPoint = null;
                return false;
            //手指在屏幕上滑动事件
            case MotionEvent.ACTION_MOVE:
                if (touchState == 2) {
                    //防止每次双指间距挨上的时候都发生变化
                    float currentDistance = getFingerDistance(event);
                    if (currentDistance > 10f) {
                        // The square root damps the pinch; a doubled spacing scales by about 1.41.
                        float scale = (float) Math.sqrt(1.0f * currentDistance / initialDistance);
                        if (geometryInfo.setScale(scale)) {
                            redraw();
                        }
                    }
                } else if (touchState == 1) {
                    if (operationMode == 0) {
                        float moveDx = event.getX() - touchPoint.x;
                        float moveDy = event.getY() - touchPoint.y;
                        geometryInfo.moveAllPoints(moveDx, moveDy);
                    } else if (operationMode == 1) {
                        geometryInfo.changeGeometry(touchPoint);
                    }
                    // Mode 2 skips both the redraw and the touchPoint update, and the closing test
                    // on release relies on that.
                    if (operationMode != 2) {
                        redraw();
                        touchPoint.x = event.getX();
                        touchPoint.y = event.getY();
                        if (operationMode == 3) {
                            // Rotation is applied after this redraw, so it appears on the next
                            // move's redraw.
                            geometryInfo.rotateCenterOfGeometry(touchPoint);
                        }
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initialized) {
            // 第一次进来,需要初始化一些东西
            // 不是定点位置的话,那就按照类型来确定好图形了
            if (geometryInfo.getGeometryType() != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), rotateIconRes);
                // Runs on the first focus gain that happens with a nonzero type, building from
                // originalPoints, which may be null; with type 0 the build is tried again on later
                // focus gains.
                geometryInfo.createGeometry(this.originalPoints, this.getWidth(), this.getHeight(), bitmap.getWidth(), bitmap.getHeight());
                redraw();
                bitmap.recycle();
                initialized = true;
            }
        }
    }

    /**
     * 回退到上一次打点
     */
    public void retreatToPreviousOperationPoints() {
        // Redraws only when a step was undone, and reports undo as disabled once the history is
        // empty.
        if (geometryInfo.retreatToPreviousOperationPoints()) {
            redraw();
        }
        if (!geometryInfo.hasOperationHistoryPoints()) {
            if (revokeStateListener != null) {
                revokeStateListener.onRevokeEnable(false);
            }
        }
    }

    /**
     * 还原到打点开始状态
     */
    public void revertToDefaultPoints() {
        if (originalPoints != null) {
            // Resets the history to the original points, then clones them again so the stored
            // originals stay unchanged for later reverts; a failed clone leaves a null element.
            geometryInfo.clearOperationHistory(originalPoints);
            GeometryPoints[] points = new GeometryPoints[originalPoints.length];
            for (int i = 0; i < points.length; i++) {
                try {
                    points[i] = originalPoints[i].clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            direction = initialDirection;
            // The type becomes the point count, so four stored points give type 4.
            geometryInfo.setGeometryType(points.length);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), rotateIconRes);
            geometryInfo.createGeometry(points, getWidth(), getHeight(), bitmap.getWidth(), bitmap.getHeight());
            geometryInfo.setDirection(direction);
            redraw();
            bitmap.recycle();
        }
        // Undo is reported as disabled even when there are no original points.
        if (revokeStateListener != null) {
            revokeStateListener.onRevokeEnable(false);
        }
    }

    /**
     * 绕控件中心旋转图形
     *
     * @param degrees 旋转角度
     */
    public void rotateCenterOfPoints(float degrees) {
        if (degrees != 0) {
            // The centre uses integer division of the view size, and a zero angle still redraws
            // once.
            geometryInfo.rotateCenterOfPoints(new GeometryPoints(this.getWidth() / 2, this.getHeight() / 2), degrees);
            redraw();
        }
        redraw();
    }

    /**
     * 外部设置标识方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
        // Redraws only when geometryInfo reports that the direction changed.
        if (geometryInfo.setDirection(direction)) {
            redraw();
        }
    }

    /**
     * 设置打点原始位置信息
     *
     * @param geometryPoints 原始打点
     */
    @Override
    public void setGeometryPoints(GeometryPoints[] geometryPoints) {
        // A null array is ignored; otherwise the point count becomes the type, so three points
        // call setGeometryType(3, points) with the caller's array.
        if (geometryPoints != null) {
            originalPoints = new GeometryPoints[geometryPoints.length];
            for (int i = 0; i < geometryPoints.length; i++) {
                try {
                    originalPoints[i] = geometryPoints[i].clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            setGeometryType(geometryPoints.length, geometryPoints);
        }
    }

    /**
     * 根据geometry_type类型绘制对应的图形
     */
    public void setGeometryType(int geometryType) {
        // Passes no points, so createGeometry builds the shape from the type and view size alone.
        setGeometryType(geometryType, null);
    }


    /**
     * 返回顶点
     */
    @Override
    public List<GeometryPoints> getVertex() {
        return geometryInfo.getAllPoint();
    }


    public void setLineColor(int color) {
        // No redraw here; the color shows from the next redraw, except on points that redraw
        // paints green.
        lineColor = color;
        paint.setColor(lineColor);
    }

    public void setOnRevokeStateListener(RevokeStateListener listener) {
        revokeStateListener = listener;
    }

    public void setShowPoint(boolean showPoint) {
        // None of these flags triggers a redraw; each takes effect on the next one.
        this.showPoint = showPoint;
    }

    public void setShowRotate(boolean showRotate) {
        this.showRotate = showRotate;
    }

    public void setSupportOperation(boolean supportOperation) {
        this.supportOperation = supportOperation;
    }

    public void setTwinkle(final int twinkleCount) {
        // Each call cancels any previous timer, then runs an AccessToken task after 100 ms and
        // every 200 ms after that.
        if (this.twinkleTimer != null) {
            twinkleTimer.cancel();
            twinkleTimer = null;
        }
        twinkleTimer = new Timer();
        twinkleTimer.schedule(new AccessToken(this, twinkleCount), 100, 200);
    }

    public boolean setGeometryType(int geometryType, GeometryPoints[] originalPoints) {
        // Before layout the width is 0, so nothing changes and false is returned;
        // setGeometryPoints has still stored its originals by then.
        if (getWidth() != 0) {
            // The current shape is saved to history before it is replaced, so an undo can bring it
            // back.
            if (geometryInfo.addOperationPointsToHistory()) {
                if (this.revokeStateListener != null) {
                    this.revokeStateListener.onRevokeEnable(true);
                }
            }
            geometryInfo.setGeometryType(geometryType);
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), rotateIconRes);
            geometryInfo.createGeometry(originalPoints, this.getWidth(), this.getHeight(), bitmap.getWidth(), bitmap.getHeight());
            redraw();
            // Only the icon's size is needed here; redraw decodes its own copy.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return true;
        }
        return false;
    }
}
