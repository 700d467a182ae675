/*
 * Shows a full-screen overlay with a translated "Waking_up" title and three pulsing ring images
 * over an activity's decor view. The constructor inflates the layout, sizes it to the display and
 * installs a TouchConsumer on its root. show adds the root, hides the dots, starts three repeating
 * alpha animators built once, and queues a delayed handler message. dismiss and destroy cancel
 * pending messages and animations and remove the root; destroy also drops the decor view
 * reference, after which show does nothing. The showing flag keeps show and dismiss from running
 * twice in a row.
 */
package com.xm.ui.widget.idr;

import handlers.DelegateHandler;

import listeners.TouchConsumer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.FunSDK;

import java.lang.ref.WeakReference;

public class IDRWakeWaitView {
    public final ViewGroup rootView;
    public final TextView titleText;
    public final ImageView wakeRing1;
    public final ImageView wakeRing2;
    public final ImageView wakeRing3;
    public final ImageView wakeDot2;
    public final ImageView wakeDot1;
    public final ImageView wakeDot3;
    public final ImageView wakeDot4;
    public final DelegateHandler handler = new DelegateHandler(2, this);
    /**
     * A weak reference, so this object does not keep the decor view reachable on its own.
     */
    public WeakReference windowRef;
    public boolean showing;
    public Animator[] showAnimators;
    public Animator[] hideAnimators;

    public IDRWakeWaitView(Activity activity) {
        windowRef = new WeakReference(activity.getWindow().getDecorView());
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(2131558867, null);
        // Resources.getSystem() gives the whole display size in pixels, not the activity window's
        // size.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels));
        rootView.setOnTouchListener(new TouchConsumer(0));
        titleText = (TextView) rootView.findViewById(2131365433);
        ImageView loading = (ImageView) rootView.findViewById(2131362657);

        wakeRing1 = (ImageView) rootView.findViewById(2131362664);

        wakeRing2 = (ImageView) rootView.findViewById(2131362660);

        wakeRing3 = (ImageView) rootView.findViewById(2131362656);

        wakeDot2 = (ImageView) rootView.findViewById(2131362659);

        wakeDot1 = (ImageView) rootView.findViewById(2131362658);

        wakeDot3 = (ImageView) rootView.findViewById(2131362663);

        wakeDot4 = (ImageView) rootView.findViewById(2131362662);
    }

    public void destroy() {
        showing = false;
        // A null token removes every pending message and callback, including the delayed message
        // queued by show.
        handler.removeCallbacksAndMessages(null);
        stopRings();
        stopDots();
        // Unlike dismiss, this runs even when not showing, and clearing the reference makes any
        // later show return early.
        if (windowRef != null && windowRef.get() != null) {
            ViewGroup flView = (ViewGroup) windowRef.get();
            flView.removeView(rootView);
            windowRef.clear();
            windowRef = null;
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacksAndMessages(null);
        stopRings();
        stopDots();
        if (windowRef != null && windowRef.get() != null) {
            ViewGroup flView = (ViewGroup) windowRef.get();
            flView.removeView(rootView);
        }
    }

    public void show() {
        if (showing) {
            return;
        }
        // If the decor view is gone or destroy has run, show returns and showing stays false.
        if (windowRef == null || windowRef.get() == null) {
            return;
        }
        showing = true;
        ViewGroup flView = (ViewGroup) windowRef.get();
        flView.addView(rootView);

        stopDots();
        titleText.setText(FunSDK.TS("Waking_up"));

        // Built once and reused on each show: ring1 fades out while rings 2 and 3 fade in, and -1
        // repeats forever; ring3 runs 1300 ms after a 200 ms delay, so its first cycle ends at
        // 1500 ms with the others.
        if (showAnimators == null) {
            showAnimators = new Animator[3];
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(wakeRing1, "alpha", 1.0f, 0.0f);
            alpha1.setDuration(1500);// 设置动画时间
            alpha1.setRepeatCount(-1);
            showAnimators[0] = alpha1;

            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(wakeRing2, "alpha", 0.0f, 1f);
            alpha2.setDuration(1500);// 设置动画时间
            alpha2.setRepeatCount(-1);
            showAnimators[1] = alpha2;

            ObjectAnimator alpha3 = ObjectAnimator.ofFloat(wakeRing3, "alpha", 0.0f, 1f);
            alpha3.setDuration(1300);// 设置动画时间
            alpha3.setStartDelay(200);
            alpha3.setRepeatCount(-1);
            showAnimators[2] = alpha3;
        }
        // stopRings leaves the rings INVISIBLE, so they must be made visible again before
        // animating.
        wakeRing1.setVisibility(View.VISIBLE);
        wakeRing2.setVisibility(View.VISIBLE);
        wakeRing3.setVisibility(View.VISIBLE);
        for (Animator animator : showAnimators) {
            animator.start();
        }
        // Queues an empty message with what 0 three seconds later; dismiss and destroy remove it
        // if it has not yet been delivered.
        handler.sendEmptyMessageDelayed(0, 3000);
    }
    /**
     * Cancels the first two hide animators when present and hides all four dots.
     */
    public final void stopDots() {
        if (hideAnimators != null) {
            hideAnimators[0].cancel();
            hideAnimators[1].cancel();
        }
        wakeDot2.setVisibility(View.INVISIBLE);
        wakeDot1.setVisibility(View.INVISIBLE);
        wakeDot3.setVisibility(View.INVISIBLE);
        wakeDot4.setVisibility(View.INVISIBLE);
    }

    /**
     * Cancel leaves each ring's alpha where it stopped; the rings are then hidden until the next
     * show.
     */
    public final void stopRings() {
        if (showAnimators != null) {
            showAnimators[0].cancel();
            showAnimators[1].cancel();
            showAnimators[2].cancel();
        }
        wakeRing1.setVisibility(View.INVISIBLE);
        wakeRing2.setVisibility(View.INVISIBLE);
        wakeRing3.setVisibility(View.INVISIBLE);
    }


}
