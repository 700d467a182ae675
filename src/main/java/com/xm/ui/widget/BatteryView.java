/*
 * Draws a battery icon from a bitmap centred in the view, with a coloured fill whose width follows
 * percent and the percentage printed on top. draw picks one of three modes from the idle and
 * charging flags: idle draws three dots under the bitmap, charging draws the precomputed fillRect,
 * and otherwise the fill is recomputed from percent on every frame. setLevel, setProgress and
 * setCharging(true) leave idle mode. idle(), startChargeTimer and the attach/detach callbacks
 * share one single-thread scheduler that periodically runs a DispatchRunnable bound to this view,
 * and each of them shuts down the old scheduler before making a new one, under the view's lock.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import anim.LevelUpdateListener;
import app.task.DispatchRunnable;
import com.xm.uilibrary.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BatteryView extends View {
    /**电池图片内边距*/
    public float padding;
    /**电量百分比 0~100*/
    public float percent = 0;
    /**电量档位*/
    public int level = 0;
    /**最大档位*/
    public int maxLevel = 6;
    /**充电中*/
    public boolean charging = false;
    /**未接电待机状态*/
    public boolean idle = true;

    /**
     * Top-left position of the bitmap inside the view, set in onSizeChanged so the bitmap is
     * centred; every drawing call adds these to bitmap-relative coordinates. Both stay 0 until the
     * first size change.
     */
    public float offsetX, offsetY;

    /**
     * Paint for the fill block; setLevel switches its colour between chargeColor and lowColor, and
     * the charging branch of draw forces it back to chargeColor.
     */
    public Paint fillPaint;

    public Paint whitePaint;

    /**
     * Only colour and antialiasing are set, so the percentage text keeps the Paint default text
     * size.
     */
    public Paint textPaint;
    /**闪电图标路径*/
    public Path boltPath;
    /**充电色*/
    public int chargeColor;
    /**低电色*/
    public int lowColor;
    /**默认电池图片*/
    public Bitmap batteryBitmap;
    /**低电图片*/
    public Bitmap lowBitmap;

    public int warnLevel;
    /**低电状态*/
    public boolean lowBattery;

    public static final int UNCHARGED = 0; //未充电
    public static final int CHARGING = 1; //充电中
    public static final int FULL_POWER = 2; //已充满

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes come from the ChangeColor styleable; each read falls back to the given
        // default when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChangeColor);
        //默认所支持的最大电量
        array.getInteger(R.styleable.ChangeColor_maxBatteryProgress, 100);
        //默认所显示的电量百分比->进度
        percent = (float) array.getInteger(R.styleable.ChangeColor_defaultBatteryProgress, 0);
        //默认的电量格数
        level = array.getInteger(R.styleable.ChangeColor_defaultBatteryLevel, 0);
        //最大电量档位
        maxLevel = array.getInteger(R.styleable.ChangeColor_maxBatteryLevel, 6);
        //是否显示当前电压状态
        array.getInteger(R.styleable.ChangeColor_showBatteryVolt, 0);
        // The battery bitmap defines all geometry: the measured size, the offsets, the fill
        // bounds, the dot positions and the text centre all derive from its width and height.
        batteryBitmap = BitmapFactory.decodeResource(getResources(), array.getResourceId(R.styleable.ChangeColor_bitmap, R.drawable.battery_bolt));
        lowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_1);
        //充电色
        chargeColor = array.getInteger(R.styleable.ChangeColor_charge_color, context.getResources().getColor(R.color.theme_color));
        //低电色
        lowColor = array.getInteger(R.styleable.ChangeColor_low_bat_color, Color.RED);
        warnLevel = array.getInteger(R.styleable.ChangeColor_warnLevel, 10);
        //电池内边距
        padding = array.getDimension(R.styleable.ChangeColor_padding, 0);
        // Recycled only after the last attribute read; the TypedArray must not be used afterwards.
        array.recycle();

        //充电色块画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setColor(chargeColor);
        fillPaint.setStyle(Paint.Style.FILL);

        //白色画笔
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);

        //电池上文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        // The outline points are fractions of the bitmap width and height, so the shape scales
        // with whichever bitmap was loaded; the coordinates are relative to the bitmap and do not
        // include offsetX or offsetY.
        boltPath = new Path();
        boltPath.moveTo(batteryBitmap.getWidth() / 6f, batteryBitmap.getHeight() / 2f);
        boltPath.lineTo(batteryBitmap.getWidth() * 5f / 12f, batteryBitmap.getHeight() / 2f);
        boltPath.lineTo(batteryBitmap.getWidth() / 2f, batteryBitmap.getHeight() * 3f / 4f);
        boltPath.lineTo(batteryBitmap.getWidth() * 5f / 6f, batteryBitmap.getHeight() / 2f);
        boltPath.lineTo(batteryBitmap.getWidth() * 7f / 12f, batteryBitmap.getHeight() / 2f);
        boltPath.lineTo(batteryBitmap.getWidth() / 2f, batteryBitmap.getHeight() / 4f);
        boltPath.lineTo(batteryBitmap.getWidth() / 6f, batteryBitmap.getHeight() / 2f);

        // A new view starts in idle mode, so the dot scheduler is started from the constructor
        // with no initial delay.
        idle();
    }


    /**
     * Centres of the three idle dots sit at one quarter, one half and three quarters of the bitmap
     * width on its vertical middle; for a 120 by 60 bitmap they are (30,30), (60,30) and (90,30).
     */
    public Point[] dots;
    public Paint dotPaint;
    /**
     * Single-thread scheduler shared by the idle and charging modes; it is null whenever no
     * periodic task is running.
     */
    public ScheduledExecutorService scheduler;
    public DispatchRunnable task;
    /**定时更新待机动画*/
    public final static int UPDATE_LOADING_PROGRESS_TIME = 300; //ms
    /**定时更新充电动画*/
    public final static int UPDATE_CHARGE_PROGRESS_TIME = 500; //ms
    /**填充色块动画*/
    public Rect fillRect = new Rect();

    /**
     * Rebuilds the dot paint and the dot positions, then restarts the periodic task every
     * UPDATE_LOADING_PROGRESS_TIME with no initial delay. It is called from the constructor and
     * again from onAttachedToWindow, because detaching shuts the scheduler down.
     */
    private void idle() {
        synchronized (this) {
            dotPaint = new Paint();
            dotPaint.setAntiAlias(true);
            dotPaint.setTextAlign(Paint.Align.CENTER);
            dotPaint.setColor(Color.WHITE);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setTextSize(10f);
            dots = new Point[3];
            dots[0] = new Point((int) (batteryBitmap.getWidth() / 4f), (int) (batteryBitmap.getHeight() / 2f));
            dots[1] = new Point((int) (batteryBitmap.getWidth() / 2f), (int) (batteryBitmap.getHeight() / 2f));
            dots[2] = new Point((int) (batteryBitmap.getWidth() * 3f / 4f), (int) (batteryBitmap.getHeight() / 2f));
            // Shutting down the previous scheduler first keeps at most one periodic task alive;
            // under the default ScheduledThreadPoolExecutor policy, shutdown also stops further
            // runs of a periodic task.
            if (scheduler != null) {
                scheduler.shutdown();
                scheduler = null;
                task = null;
            }
            task = new DispatchRunnable(23, this);
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(task, 0, UPDATE_LOADING_PROGRESS_TIME, TimeUnit.MILLISECONDS);
        }
    }

    /**停止未接电的待机动画*/
    public final void stopIdleAnimation() {
        synchronized (this) {
            // Clears idle together with dropping the scheduler, so the next draw uses one of the
            // fill modes.
            idle = false;
            if (scheduler != null) {
                scheduler.shutdown();
                scheduler = null;
                task = null;
            }
        }
    }

    /**待机状态圆点当前所在索引*/
    public int activeDot;

    /**
     * Kept so that setProgress can cancel a running animation before starting a new one from the
     * current percent.
     */
    public ValueAnimator levelAnimator;

    /**开始充电动画定时任务*/
    public final void startChargeTimer() {
        synchronized (this) {
            // fillRect is computed here from the current percent and offsets, and the charging
            // branch of draw uses it as is. Example: bitmap width 100, padding 4, percent 50 and
            // offsetX 0 give a right edge of (100 - 10) * 0.5 + 4 = 49, so the block spans x 4 to
            // 49.
            float progressChunk = percent / 100f;
            fillRect = new Rect((int) (offsetX + padding), (int) (offsetY + padding),
                    (int) ((batteryBitmap.getWidth() - 2.5f * padding) * progressChunk + padding + offsetX), (int) (batteryBitmap.getHeight() - padding + offsetY));

            if (scheduler != null) {
                scheduler.shutdown();
                scheduler = null;
                task = null;
            }
            task = new DispatchRunnable(23, this);
            scheduler = Executors.newScheduledThreadPool(1);
            // Unlike idle(), the first run waits one full UPDATE_CHARGE_PROGRESS_TIME period.
            scheduler.scheduleAtFixedRate(task, UPDATE_CHARGE_PROGRESS_TIME, UPDATE_CHARGE_PROGRESS_TIME, TimeUnit.MILLISECONDS);
            idle = false;
        }
    }

    /**停止充电动画*/
    public final void stopCharging() {
        // Stops the periodic task without touching idle, so the view falls back to the static fill
        // mode drawn from percent.
        synchronized (this) {
            charging = false;
            if (scheduler != null) {
                scheduler.shutdown();
                scheduler = null;
                task = null;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        /**绘制顺序：填充色->边框图->文字*/
        if (idle) {
            // Idle mode outlines each dot with radius 2, then fills only dots[activeDot], and
            // draws the bitmap last so its frame sits over them.
            dotPaint.setAntiAlias(true);
            dotPaint.setStyle(Paint.Style.STROKE);
            for (Point dot : dots) {
                canvas.drawCircle(dot.x + offsetX, dot.y + offsetY, 2, dotPaint);
            }
            dotPaint.setStyle(Paint.Style.FILL);
            // activeDot must stay within 0 to 2, otherwise this indexing throws.
            Point dot = dots[activeDot];
            canvas.drawCircle(dot.x + offsetX, dot.y + offsetY, 2, dotPaint);
            canvas.drawBitmap(batteryBitmap, offsetX, offsetY, dotPaint);
        } else {
            if (!charging) {
                // Outside charging, the fill width is recomputed from percent on every frame, so a
                // new percent shows after the next invalidate. The horizontal span subtracts 2.5
                // times padding from the bitmap width, while the vertical span keeps padding on
                // both sides.
                float progressChunk = percent / 100f;
                canvas.drawRect(offsetX + padding, offsetY + padding, (batteryBitmap.getWidth() - 2.5f * padding) * progressChunk + padding + offsetX, batteryBitmap.getHeight() - padding + offsetY, fillPaint);
                // setLevel sets lowBattery only for level 0 or for levels past 7, and that swaps
                // in the low-battery bitmap as the frame.
                if (lowBattery) {
                    canvas.drawBitmap(lowBitmap, offsetX, offsetY, fillPaint);
                } else {
                    canvas.drawBitmap(batteryBitmap, offsetX, offsetY, fillPaint);
                }
            } else {
                // Resets the colour because setLevel may have left lowColor on this paint; after
                // charging stops, the fill keeps chargeColor until setLevel runs again.
                fillPaint.setColor(chargeColor);
                canvas.drawRect(fillRect, fillPaint);
                canvas.drawBitmap(batteryBitmap, offsetX, offsetY, fillPaint);
            }
        }
        // Half of -(descent + ascent) moves the baseline so the glyphs are centred on the bitmap
        // middle; with ascent -28 and descent 7 the baseline lands 10.5 px below the middle.
        float fontHeight = -(textPaint.descent() + textPaint.ascent()) * 0.5f;
        // percent is truncated, not rounded, for the label, so 59.7 shows as 59%. The label is
        // drawn in every mode, idle included.
        float textWidth = textPaint.measureText((int) percent + "%");
        float startX = (batteryBitmap.getWidth() - textWidth) / 2f + offsetX;
        canvas.drawText((int) percent + "%", startX, (batteryBitmap.getHeight() / 2) + fontHeight + offsetY, textPaint);
    }

    /**
     * State is derived, not stored: percent exactly 100 reports FULL_POWER even while charging,
     * and otherwise the charging flag decides between CHARGING and UNCHARGED.
     */
    public int getBatteryState() {
        int state = UNCHARGED;
        if (percent == 100) {
            state = FULL_POWER;
        } else if (charging) {
            state = CHARGING;
        }
        return state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the periodic task that matches the current mode, since onDetachedFromWindow
        // shut the scheduler down; a view that is neither idle nor charging stays without a task.
        synchronized (this) {
            if (idle) {
                idle();
            } else if (charging) {
                startChargeTimer();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        synchronized (this) {
            // Shuts the scheduler down before the view leaves the window, so its thread stops
            // running tasks that refer to this view.
            if (scheduler != null) {
                scheduler.shutdown();
                scheduler = null;
                task = null;
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {//EXACTLY means the width of this view has been given.
            width = widthSize;
        } else {
            // Wrap content uses the bitmap size plus the view padding; a 60 px bitmap with 5 px
            // padding on the left and right measures 70, or 50 under an AT_MOST limit of 50.
            width = batteryBitmap.getWidth() + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {//AT_MOST means the width of this view can't exceed the size we specified.
                width = Math.min(width, widthSize);
            }
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = batteryBitmap.getHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the bitmap in the new size: a 200 px wide view with a 60 px bitmap gives offsetX
        // 70. View padding is ignored here, and a view smaller than the bitmap gets negative
        // offsets.
        offsetX = (w - batteryBitmap.getWidth()) / 2f;
        offsetY = (h - batteryBitmap.getHeight()) / 2f;
    }

    /**对外设置充电状态*/
    public void setCharging(boolean charging) {
        synchronized (this) {
            // Only a charging request leaves idle mode; setCharging(false) on an idle view keeps
            // the dots.
            if (charging && idle) {
                stopIdleAnimation();
                idle = false;
            }
            // Only a real change of state acts, so repeated calls with the same value neither
            // restart the timer nor stop it.
            if (charging && !this.charging) {
                this.charging = charging;
                startChargeTimer();
            } else if (!charging && this.charging) {
                this.charging = charging;
                stopCharging();
            }

        }
    }

    /**
     * 根据电池显示段数显示
     */
    public synchronized void setLevel(int level) {
        // Levels outside 0 to maxLevel are ignored and leave every field unchanged.
        if (level < 0 || level > maxLevel) {
            return;
        }
        this.level = level;
        // Maps a level to a fixed percent: 0 gives 0 with the low bitmap, 1 gives 10 in lowColor,
        // 2 to 5 give (level - 1) * 20 (20, 40, 60, 80), 6 gives 90 while charging and 100
        // otherwise, and 7 gives 100. Levels above 7 reach default only when maxLevel exceeds 7.
        switch (level) {
            case 0:
                lowBattery = true;
                fillPaint.setColor(lowColor);
                percent = (float) 0;
                break;
            case 1:
                lowBattery = false;
                fillPaint.setColor(lowColor);
                percent = (float) 10;
                break;
            case 2:
                lowBattery = false;
                fillPaint.setColor(chargeColor);
                percent = (float) ((level - 1) * 20);
                break;
            case 3:
                lowBattery = false;
                fillPaint.setColor(chargeColor);
                percent = (float) ((level - 1) * 20);
                break;
            case 4:
                lowBattery = false;
                fillPaint.setColor(chargeColor);
                percent = (float) ((level - 1) * 20);
                break;
            case 5:
                lowBattery = false;
                fillPaint.setColor(chargeColor);
                percent = (float) ((level - 1) * 20);
                break;
            case 6:
                lowBattery = false;
                fillPaint.setColor(chargeColor);
                percent = charging ? 90 : 100;
                break;
            case 7:
                lowBattery = false;
                fillPaint.setColor(chargeColor);
                percent = (float) 100;
                break;
            default:
                lowBattery = true;
                fillPaint.setColor(lowColor);
                percent = (float) 0;
                break;
        }
        // Setting a level also ends idle mode, so the next draw shows the fill instead of the
        // dots.
        if (idle) {
            stopIdleAnimation();
            idle = false;
        }
        //根据等级变换颜色
        invalidate();
    }

    /**
     * 百分比显示充电电量
     */
    public synchronized void setProgress(int progress) {
        // An out-of-range target is rejected only when percent already sits at that bound;
        // otherwise the animator targets progress as given, so percent 50 with progress 120
        // animates toward 120.
        if (progress < 0 && percent == 0) return;
        if (progress > 100 && percent == 100) return;
        // Cancelling first keeps a single animation running; the new one starts from whatever
        // value percent holds now.
        if (levelAnimator != null) {
            levelAnimator.cancel();
        }
        levelAnimator = ValueAnimator.ofFloat(percent, progress);
        // Runs over 600 ms with accelerate-decelerate easing, and each frame goes to a
        // LevelUpdateListener created with this view.
        levelAnimator.setDuration(600);
        levelAnimator.setStartDelay(0);
        levelAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        levelAnimator.addUpdateListener(new LevelUpdateListener(5, this));
        levelAnimator.start();
        if (idle) {
            stopIdleAnimation();
            idle = false;
        }
    }
}
