/*
 * Demo screen for a card flip. onCreate sets the layout, then attaches click listeners to the
 * imb_stop and imb_stop1 buttons and to the main card container. The back container is passed to
 * the card's listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class MyTextDemo extends BaseActivity {

   ObjectAnimator flipAnimator;
   FrameLayout card_main_container;
    private LinearLayout mCardFontContainer;
    private LinearLayout mCardBackContainer;
    private FrameLayout mCardMainContainer;
    private boolean mIsShowBack = false;
    private AnimatorSet mRightOutAnimatorSet;
    private AnimatorSet mLeftInAnimatorSet;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_text_demo);
        card_main_container = findViewById(R.id.card_main_container);
        LinearLayout card_back_container = findViewById(R.id.card_back_container);

    // Each listener receives this activity, so it can reach the activity's fields and views when
    // clicked.
    findViewById(R.id.imb_stop).setOnClickListener(new MyTextDemoClickListener(this) );

    findViewById(R.id.imb_stop1).setOnClickListener(new FlipClickListener(this) );

        // The back container is found as a local variable and handed only to
        // CardFlipClickListener. That listener is the only one holding a reference to it.
        card_main_container.setOnClickListener(new CardFlipClickListener(this,card_back_container));


    }
}
