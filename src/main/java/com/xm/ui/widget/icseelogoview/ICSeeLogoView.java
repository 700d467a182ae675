/*
 * Draws an animated logo: up to five concentric colored discs chosen by backgroundStep, a
 * jittering center dot, and, while animating, a small white ball. The ball alternates between two
 * phases that share the same timing fields. In the swing phase it circles the center until its
 * angle passes 360. In the bounce phase it drops to groundY and rebounds with shrinking speed,
 * then returns to swinging. Each frame method draws onto the canvas passed in from onDraw, updates
 * this state, and posts a LogoFrameTask to the main looper 10 ms later; all geometry comes from
 * the width alone.
 */
package com.xm.ui.widget.icseelogoview;

import tasks.LogoFrameTask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;
import com.xm.uilibrary.R;

public class ICSeeLogoView extends View {
    public boolean focusInitialized;
    public boolean fromLeft;
    /**
     * Selects the frame method onDraw runs: 0 for the swing, 1 for the bounce.
     */
    public int phase;
    public float groundY;
    public float baseY;
    /**
     * Shared by both phases: degrees per frame while swinging, pixels per frame while bouncing.
     */
    public float velocity;
    public float fallTime;
    public float angle;
    public boolean falling;
    /**
     * True from a landing with speed left until the ball rises into the upper half; it makes the
     * middle ring jitter.
     */
    public boolean bouncing;
    public float phaseTime;
    public float gravity;
    public float baseAngle;
    public int circleRadius;
    public float radius;
    public GeometryPoints currentPoint;
    public int backgroundStep;

    public ICSeeLogoView(Context context)
    {
        this(context, null);
    }

    public ICSeeLogoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ICSeeLogoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.gravity = 0.2F;
        this.fromLeft = true;
        this.phase = 0;
        this.falling = true;
    }

    /**
     * Free fall follows y = baseY + 0.1*t²; each landing reflects the speed and loses 1 px per
     * frame, so the bounces die out and control passes back to the swing.
     */
    public final void drawBounceFrame(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-1);
        canvas.drawCircle(this.currentPoint.x, this.currentPoint.y, this.circleRadius, paint);
        if (this.falling)
        {
            this.baseAngle = (this.phaseTime = this.velocity = 0.0F);
            GeometryPoints point = this.currentPoint;
            float fallOffset = (float)(0.20000000298023224D * Math.pow(this.fallTime += 1.0F, 2.0D)) / 2.0F;
            float startY = this.baseY;
            point.y = (fallOffset + startY);
            if (this.currentPoint.y + this.circleRadius >= this.groundY)
            {
                this.falling = false;
                // After t frames under 0.2 px per frame², the landing speed is 0.2*t, which
                // becomes the rebound speed.
                this.velocity = (0.2F * this.fallTime);
                this.baseAngle = this.angle;
                this.fallTime = 0.0F;
            }
        } else {
            this.phaseTime += 1.0F;
            GeometryPoints point = this.currentPoint;
            float top = this.groundY - this.circleRadius;
            float travel = this.velocity * this.phaseTime;
            float time = this.phaseTime;
            // Rebound height is measured up from the resting height groundY - circleRadius,
            // under 0.25 px per frame squared.
            point.y = (top - (float)(travel - 0.250000D * Math.pow(time, 2.0D) / 2.0D));
            if (this.currentPoint.y + this.circleRadius >= this.groundY)
            {
                // The downward speed at impact is 0.25*t - v. Example: v = 10 lands at t = 80,
                // where 10*80 equals 0.125*80², and the next speed is 20 - 10 - 1 = 9.
                this.velocity = (0.25F * this.phaseTime - this.velocity - 1.0F);
                this.phaseTime = 0.0F;
                // With no upward speed left, the swing resumes from 185 degrees on a circle
                // reaching from the center to groundY minus the ball radius.
                if (this.velocity <= 0.0F) {
                    this.gravity = 0.25F;
                    this.phase = 0;
                    this.radius = (this.groundY - getWidth() / 2 - this.circleRadius);
                    this.baseAngle = 185.0F;
                    this.falling = false;
                    drawSwingFrame(canvas);
                } else {
                    this.bouncing = true;
                }
            } else if (this.currentPoint.y + this.circleRadius <= this.groundY / 2.0F) {
                this.bouncing = false;
            }
        }
        // Schedules the next frame: a LogoFrameTask tagged 1, 10 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new LogoFrameTask(this, 1), 10L);
    }

    /**
     * The angle first grows as 0.1*t² degrees, then oscillates under gravity; each swing starts at
     * baseAngle and reverses at the mirror angle 360 - baseAngle, gaining 1 degree per frame each
     * time, until the angle passes 360.
     */
    public final void drawSwingFrame(Canvas canvas)
    {
        this.bouncing = false;
        // Outside 0..360 the ball is not drawn and currentPoint keeps its last value.
        if ((this.angle <= 360.0F) && (this.angle >= 0.0F))
        {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(-1);
            GeometryPoints center = new GeometryPoints(getWidth() / 2, getWidth() / 2);
            this.currentPoint = GeometryUtils.getSameAngleDifferRadius(this.angle, this.radius, center);
            canvas.drawCircle(this.currentPoint.x, this.currentPoint.y, this.circleRadius, paint);
        }
        if (this.falling)
        {
            this.baseAngle = (this.phaseTime = this.velocity = 0.0F);
            // Example: the angle first exceeds 180 at fallTime 43, where 0.1*43² = 184.9, giving a
            // swing speed of 8.6.
            this.angle = ((float)(0.20000000298023224D * Math.pow(this.fallTime += 1.0F, 2.0D)) / 2.0F);
            if (this.angle > 180.0F)
            {
                this.falling = false;
                this.velocity = (0.2F * this.fallTime);
                this.baseAngle = this.angle;
                this.fallTime = 0.0F;
            }
        } else {
            this.phaseTime += 1.0F;
            this.angle = (this.baseAngle + (float)(this.velocity * this.phaseTime - 0.5D * (this.gravity * Math.pow(this.phaseTime, 2.0D))));
            // Starting at 184.9, the swing reverses once the angle drops below 175.1.
            if (((this.baseAngle > 180.0F) && (this.angle < 360.0F - this.baseAngle)) || ((this.baseAngle < 180.0F) && (this.angle > 360.0F - this.baseAngle)))
            {
                this.velocity = (this.gravity * this.phaseTime - this.velocity + 1.0F);
                this.baseAngle = this.angle;
                this.phaseTime = 0.0F;
            }
        }
        // Passing 360 hands over to the bounce; the floor alternates between the full width and
        // 0.85 of it, and the fall starts at the ball's last drawn height.
        if (this.angle > 360.0F)
        {
            this.phase = 1;
            this.groundY = (this.fromLeft ? getWidth() : (float)(getWidth() - getWidth() * 0.15D));
            this.baseY = this.currentPoint.y;
            this.fromLeft = (!this.fromLeft);
            this.falling = true;
            drawBounceFrame(canvas);
        } else {
            // Next swing frame: a LogoFrameTask tagged 0, 10 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new LogoFrameTask(this, 0), 10L);
        }
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ball radius is recomputed every draw; rings are painted largest first so smaller
        // ones overlay them.
        this.circleRadius = (getWidth() / 20);
        int radius = getWidth() / 2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int radis;
        if (this.backgroundStep >= 4) {
            paint.setColor(getResources().getColor(R.color.icsee_logo_color_1));
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radius, paint);
        }
        if (this.backgroundStep >= 3) {
            // while bouncing, the ring radius jitters slightly
            if ((this.bouncing) && (this.phase == 1)) {
                // For a 500 px view this gives a radius between 160 and 171 px.
                radis = (int)(getWidth() / 2 - getWidth() * (Math.random() * 0.021999999999999992 + 0.158));

            } else {
                radis = (int)(getWidth() / 2 - getWidth() * 0.158);
            }
            paint.setColor(getResources().getColor(R.color.icsee_logo_color_2));
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radis, paint);
        }
        if (this.backgroundStep >= 2) {
            radis = (int)(getWidth() / 2 - getWidth() * 0.209);
            paint.setColor(getResources().getColor(R.color.icsee_logo_color_3));
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radis, paint);
        }
        if (this.backgroundStep >= 1) {
            radis = (int)(getWidth() / 2 - getWidth() * 0.323);
            paint.setColor(getResources().getColor(R.color.icsee_logo_color_4));
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radis, paint);
        }
        if (this.backgroundStep >= 0) {
            radis = (int)(getWidth() / 2 - getWidth() * 0.411);
            paint.setColor(getResources().getColor(R.color.icsee_logo_color_5));
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radis, paint);


            paint.setColor(getResources().getColor(R.color.icsee_logo_color_6));
            // Dot of radius w/25, shifted at random by up to 3 px right and between 1 px up and 3
            // px down each draw.
            canvas.drawCircle((float)(Math.random() * -3.0 + 3.0 + getWidth() / 2), (float)(Math.random() * -4.0 + 3.0 + (getWidth() - getWidth() / 25) / 2), getWidth() / 25, paint);
        }

        if (this.animating) {
            switch (this.phase) {
                case 0:
                    drawSwingFrame(canvas);
                    break;
                case 1:
                    drawBounceFrame(canvas);
            }

        }
    }

    public void setBackgroundStep (float backgroundStep) {
        // Truncates: 0.6 gives 2, and anything from -0.2 to under 0.25 gives 0, still drawing the
        // innermost disc and dot; -0.25 or below draws nothing.
        this.backgroundStep = (int)(backgroundStep * 4f);
        this.postInvalidate();
        System.out.println("showBackgroundStep:" + this.backgroundStep);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int width = widthSize;
        // When the mode is not EXACTLY, the size is the current laid-out size plus padding, capped
        // under AT_MOST; before the first layout that is only the padding.
        if (widthMode != MeasureSpec.EXACTLY)
        {
            int desiredWidth = getWidth() + getPaddingLeft() + getPaddingRight();
            width = desiredWidth;
            if (widthMode == MeasureSpec.AT_MOST)
                width = Math.min(desiredWidth, widthSize);
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int height = heightSize;
        if (heightMode != MeasureSpec.EXACTLY)
        {
            int desiredHeight = getHeight() + getPaddingTop() + getPaddingBottom();
            height = desiredHeight;
            if (heightMode == MeasureSpec.AT_MOST)
                height = Math.min(desiredHeight, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs once: the ball swings just inside the 0.342w ring and lands on the bottom of the
        // square; circleRadius is 0 if no onDraw has run yet.
        if ((hasWindowFocus) && (!this.focusInitialized)) {
            this.radius = (float)(getWidth() / 2 - getWidth() * 0.158 - this.circleRadius);
            this.groundY = getWidth();
            this.focusInitialized = true;
        }
    }

    public boolean animating;
    /**
     * onDraw starts the frame chain once this flag is set.
     */
    public void startAnimation() {
        animating = true;
        postInvalidate();
    }

    public void stopAnimation() {
        animating = false;
    }
}
