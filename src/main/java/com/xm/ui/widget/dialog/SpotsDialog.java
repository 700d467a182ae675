/*
 * Shows a progress dialog whose message sits above a row of dots that slide across a
 * ProgressLayout one after another. onCreate builds the dots and must run before onStart, which
 * reads spotViews and spotsCount to build one animator per dot. show(String) forces that creation
 * so that a title can replace the default message before the dialog appears. The animators run
 * together in an AnimatorSet that reports to an AnimatorPlayer; onStart clears its interrupted
 * flag and onStop sets it.
 */
package com.xm.ui.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import anim.EaseInterpolator;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.xm.uilibrary.R;

public class SpotsDialog extends AlertDialog {
    public TextView messageView;
    public int spotsCount;
    public SpotView[] spotViews;
    public AnimatorPlayer animationController;

    public SpotsDialog(Context context) {
        this(context, R.style.Custom);
    }

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
    }

    public SpotsDialog(Context context,
                          boolean cancelable,
                          DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spots_dialog);
        messageView = findViewById(R.id.spots_dialog_message);
        messageView.setText(R.string.update_ui_detect);
        setCanceledOnTouchOutside(false);

        ProgressLayout spotsLayout = findViewById(R.id.spotsLayout);

        // The layout decides how many dots exist, and spotViews gets exactly this many entries, so
        // spotsCount and spotViews.length stay equal.
        spotsCount = spotsLayout.getSpotsCount();

        spotViews = new SpotView[spotsCount];
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.spotSize);
        int xPos = getContext().getResources().getDimensionPixelSize(R.dimen.spotSpace);
        for (int i = 0; i < spotViews.length; i++) {
            SpotView spotView = new SpotView(getContext());
            spotView.setBackgroundResource(R.drawable.material_drawable_circle);
            // Each dot starts one spacing width to the left of the layout's origin, until its
            // animation first sets its position.
            spotView.setX(xPos * -1.0F);
            spotsLayout.addView(spotView, width, width);
            spotViews[i] = spotView;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Animator[] animators = new Animator[spotsCount];
        for (int i = 0; i < spotViews.length; i++) {
            ObjectAnimator objectAnimator = ObjectAnimator.
                    ofFloat(spotViews[i], "xFactor", 0F, 1F);
            objectAnimator.setDuration(1500);
            objectAnimator.setInterpolator(new EaseInterpolator(6));
            // Staggered start: with 5 dots the delays are 0, 150, 300, 450 and 600 ms, so the last
            // dot finishes at 600 + 1500 = 2100 ms.
            objectAnimator.setStartDelay(i * 150);
            animators[i] = objectAnimator;
        }
        animationController = new AnimatorPlayer();
        animationController.interrupted = false;
        animationController.animators = animators;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationController.animators);
        animatorSet.addListener(animationController);
        animatorSet.start();

    }
    @Override
    public void onStop() {
        super.onStop();
        animationController.interrupted = true;
    }
    public void show(String title) {
        // Tells the logger whether messageView is still null, which means onCreate has not run
        // yet.
        CameraLogUtils.logBooleanError(new StringBuilder().append("title-->"), (messageView == null ? true : false),
                "wwww");
        // Runs onCreate first on a dialog not yet shown, so its default text is set before the
        // title. A null, empty or whitespace-only title keeps the current message text.
        create();
        if (null != title) {
            if (title.length() > 0 && !title.trim().equals("")) {
                if (messageView != null) {
                    messageView.setText(title);
                }
            }
        }
        super.show();
    }

}
