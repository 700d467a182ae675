/*
 * Click handler that starts a five-second rotation of the card back view from 0 to 80 degrees
 * about its Y axis, storing the animator in the demo's flipAnimator field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

/**
 * OnClickListener that rotates the card back container around its Y axis.
 */

public final class CardFlipClickListener implements View.OnClickListener{
    final MyTextDemo demo;
    final LinearLayout card_back_container;

    public CardFlipClickListener(MyTextDemo demo, LinearLayout card_back_container) {
        this.demo = demo;
        this.card_back_container = card_back_container;
    }

    @Override
    public void onClick(View arg0) {
        // 沿Y轴旋转卡片 80 度
        demo.flipAnimator =ObjectAnimator.ofFloat(card_back_container, "rotationY", 0.0f,80.0f);
        demo.flipAnimator.setDuration(5000);
        // A pivot at (0,0) turns the view about its top-left corner instead of its centre, and it
        // is set before start so the first frame uses it.
        card_back_container.setPivotX(0.0f);
        card_back_container.setPivotY(0.0f);
        demo.flipAnimator.start();
    }
}
