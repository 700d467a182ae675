/*
 * Flies each image resource in feederImages as a new child from one window point to another, each
 * starting FLY_INTERVAL ms after the one before. startAnimation clears both points and registers
 * layout listeners on the two views, tagged 0 and 1; layoutFeeder starts the flight only once both
 * points are set, and the animating flag blocks a second run.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Feeding animation: each feed image flies from the centre of a start view to the centre of an end
 * view, one after another.
 */
public class FeederAnimationView extends FrameLayout {
    public static final int FLY_DURATION = 600;
    public static final int FLY_INTERVAL = 150;
    public int[] feederImages = new int[0];
    public PointF startPoint;
    public PointF endPoint;
    public boolean animating;
    public FeederAnimationListener feederListener;

    public FeederAnimationView(Context context) {
        super(context);
    }

    public FeederAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flight starts once both views are laid out and their centres known.
     */
    public void startAnimation(View startView, View endView, FeederAnimationListener listener) {
        if (animating) {
            return;
        }
        feederListener = listener;
        startPoint = null;
        endPoint = null;
        startView.getViewTreeObserver().addOnGlobalLayoutListener(new FeederLayoutListener(this, startView, 0));
        endView.getViewTreeObserver().addOnGlobalLayoutListener(new FeederLayoutListener(this, endView, 1));
        // Requesting layout brings on a layout pass, so the global layout listeners fire even when
        // the views are already laid out.
        startView.requestLayout();
        endView.requestLayout();
    }

    /**
     * Starts the flight when both points are known and none is running.
     */
    public static void layoutFeeder(FeederAnimationView view) {
        // An empty image list never sets animating, so nothing runs and the listener is not told.
        if (view.startPoint == null || view.endPoint == null || view.animating || view.feederImages.length == 0) {
            return;
        }
        view.animating = true;
        int[] location = new int[2];
        // The points are window coordinates; subtracting this view's window position makes them
        // local, so for a view at 0,100 a start point of 50,300 lands at 50,200.
        view.getLocationInWindow(location);
        for (int i = 0; i < view.feederImages.length; i++) {
            ImageView imageView = new ImageView(view.getContext());
            imageView.setImageResource(view.feederImages[i]);
            view.addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            imageView.setX(view.startPoint.x - location[0]);
            imageView.setY(view.startPoint.y - location[1]);
            // Delays are i times FLY_INTERVAL, so with three images the last starts at 300 ms and
            // lands at 900 ms.
            imageView.animate()
                    .x(view.endPoint.x - location[0])
                    .y(view.endPoint.y - location[1])
                    .setStartDelay((long) i * FLY_INTERVAL)
                    .setDuration(FLY_DURATION)
                    .setListener(new FeederAnimationEndListener(view, i, view.feederListener, imageView))
                    .start();
        }
    }

    public interface FeederAnimationListener {

        void onAnimatorStart();

        void onAnimatorEnd();
    }
}
