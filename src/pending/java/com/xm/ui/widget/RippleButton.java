/*
 * A RelativeLayout that inflates xm_ui_ripple_tab_btn and acts as a tab button with a background
 * image, three ripple images and an optional title. ButtonCheck attributes supply the normal and
 * pressed backgrounds, the ripple image, the text colors and the text size; onFinishInflate binds
 * the children and applies them. Touches on the background image switch between normal (state 0)
 * and pressed (state 1). Pressing shows the ripples, starts a repeating scale-and-fade on the
 * first one and posts messages 2 and 3 to waveHandler. Releasing undoes all of that, unless
 * upGestureEnabled is false. A listener given to setOnTouchListener is called from that same
 * handler.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;
import firmware.update.BleFrameCodec;

/**
 * 自定义type Button
 * 自定义水波纹样式，自定义内容布局样式
 * 添加水波纹点击效果，添加Button样式来控制按钮本身图案样式
 */

public class RippleButton extends RelativeLayout implements View.OnTouchListener {
    // 正常状态 按下 扩散图标ID
    public final int backgroundResIds[] = new int[3];

    // 正常状态 选中 颜色
    public final int textColors[] = new int[2];

    /**
     * Receives every touch for the button; onFinishInflate makes this button its listener.
     */
    public ImageView backgroundView;

    public ImageView rippleView1;

    public ImageView rippleView2;

    public ImageView rippleView3;

    public AnimationSet waveAnimation;
    public AnimationSet pressAnimation;
    public AnimationSet releaseAnimation;

    /**
     * Set through setOnTouchListener and called from onTouch, so its return value becomes the
     * background image's touch result.
     */
    public OnTouchListener externalTouchListener;

    // 正常 按下
    public int state = 0;

    // 名称
    public String tabTitle;

    // 字体大小
    public float textSize;

    // 内容布局
    public ViewGroup contentLayout;

    // 名称
    public TextView tabText;

    // 是否消除水波纹效果
    public boolean upGestureEnabled = true;


	/**
	 * Gets messages 2 and 3, delayed, from showWaveAnimation; clearWaveAnimation removes any that
	 * are still pending.
	 */
	public final app.messaging.MessageHandler waveHandler = new app.messaging.MessageHandler(10, this);

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public RippleButton(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Scales from 1.0 to 1.5 about the center while fading alpha from 1.0 to 0.1, both over 1800
     * ms and repeating forever. The set shares one interpolator.
     */
    public static AnimationSet createWaveAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.5f, 1.0f,
                1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1800);
        scaleAnim.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.1f);
        alphaAnim.setDuration(1800);
        alphaAnim.setRepeatCount(Animation.INFINITE);

        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnim);

        return animationSet;
    }

    // 恢复正常状态
    public void actionCancel() {
        // Returns to state 0: normal background, ripples hidden, not pressed, and animation and
        // pending wave messages cleared. actionUp runs the same steps.
        state = 0;
        backgroundView.setImageResource(backgroundResIds[0]);
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        setPressed(false);

        clearWaveAnimation();

    }

    // 按下状态
    public void actionDown() {
        // State 1 selects the pressed background; the text color is left as it is.
        state = 1;
        backgroundView.setImageResource(backgroundResIds[1]);
        rippleView1.setVisibility(View.VISIBLE);
        rippleView2.setVisibility(View.VISIBLE);
        rippleView3.setVisibility(View.VISIBLE);
        setPressed(true);

        showWaveAnimation();
    }

    // 恢复正常状态
    public void actionUp() {
        state = 0;
        backgroundView.setImageResource(backgroundResIds[0]);
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        setPressed(false);

        clearWaveAnimation();
    }

    /**
     * Inflates the children into this view first; onFinishInflate looks them up later. Missing
     * resource attributes default to 0, colors to black, and the text size to
     * DensityUtils.toPx(context, 12).
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.xm_ui_ripple_tab_btn, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ButtonCheck);

        backgroundResIds[0] = typedArray.getResourceId(R.styleable.ButtonCheck_NormalBkg, 0);
        backgroundResIds[1] = typedArray.getResourceId(R.styleable.ButtonCheck_SelectedBkg, 0);
        backgroundResIds[2] = typedArray.getResourceId(R.styleable.ButtonCheck_RippleRes, 0);
        textColors[0] = typedArray.getColor(R.styleable.ButtonCheck_TextNormalColor, Color.BLACK);
        textColors[1] = typedArray.getColor(R.styleable.ButtonCheck_TextSelectedColor, Color.BLACK);
        textSize = typedArray.getDimension(R.styleable.ButtonCheck_TextSize, firmware.update.DensityUtils.toPx(context, 12.0F));
        tabTitle = typedArray.getString(R.styleable.ButtonCheck_Text);

        typedArray.recycle();


        // Three separate sets from the same factory; showWaveAnimation starts waveAnimation on the
        // first ripple view.
        waveAnimation = createWaveAnimationSet();
        pressAnimation = createWaveAnimationSet();
        releaseAnimation = createWaveAnimationSet();
    }

    /**
     * Turns release handling back on and returns to the normal state, which undoes a press left in
     * place while upGestureEnabled was false.
     */
    public void clearState() {
        upGestureEnabled = true;
        this.actionCancel();
    }

    public void clearWaveAnimation() {
        rippleView1.clearAnimation();
        rippleView2.clearAnimation();
        rippleView3.clearAnimation();

        waveHandler.removeMessages(2);
        waveHandler.removeMessages(3);
    }

    public boolean isUpGestureEnable() {
        return upGestureEnabled;
    }

    @Override
    public void onFinishInflate() {
        // Binds the children inflated in init. Without a title, the text view is hidden. Otherwise
        // it gets the size and textColors[state], and state is still 0 here, so the normal color.
        super.onFinishInflate();

        backgroundView = findViewById(R.id.iv_ripple_bg);
        rippleView1 = findViewById(R.id.iv_ripple_action_1);
        rippleView2 = findViewById(R.id.iv_ripple_action_2);
        rippleView3 = findViewById(R.id.iv_ripple_action_3);
        tabText = findViewById(R.id.tab_tv);
        contentLayout = (ViewGroup) findViewById(R.id.fl_content);

        if (tabTitle != null) {
            tabText.setText(tabTitle);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tabText.setTextColor(textColors[state]);
        } else {
            tabText.setVisibility(GONE);
        }

        backgroundView.setOnTouchListener(this);

        backgroundView.setImageResource(backgroundResIds[0]);
        rippleView1.setImageResource(backgroundResIds[2]);
        rippleView2.setImageResource(backgroundResIds[2]);
        rippleView3.setImageResource(backgroundResIds[2]);
    }

    /**
     * DOWN always presses. UP and CANCEL release only when upGestureEnabled is true; otherwise the
     * button stays pressed. Returns true when no external listener is set, or that listener's
     * result when one is.
     */
    public boolean onTouch(View view, MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.actionDown();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (upGestureEnabled) {
                    this.actionCancel();
                }
                break;
        }


        return externalTouchListener == null ||
                externalTouchListener.onTouch(view, event);
    }

    /**
     * Content height is maxHeight minus the current text height, for example 200 - 40 = 160. A
     * value of 0 or less restores WRAP_CONTENT. Before layout, the text height reads 0.
     */
    public void setMaxHeight(int maxHeight) {
        int tabTextHeight = tabText.getHeight();
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        if (layoutParams != null) {
            if (maxHeight > 0) {
                layoutParams.height = maxHeight - tabTextHeight;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        contentLayout.requestLayout();
    }

    /**
     * Stores the listener instead of installing it on the layout, so it only sees touches that
     * reach the background image through onTouch.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.externalTouchListener = l;
    }

    public void setRippleButtonTextShadowStyle(float dx, float dy, int color, float radius) {
        if (tabText != null) {
            tabText.setShadowLayer(radius, dx, dy, color);
        }
    }

    public void setTabText(String title) {
        if (tabText != null) {
            tabText.setText(title);
        }
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the title's parent in the inflated layout has to be a
     * LinearLayout.
     */
    public void setTabTextMargin(int left, int top, int right, int bottom) {
        if (tabText != null) {
            LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) tabText.getLayoutParams();
            textLayoutParams.setMargins(left, top, right, bottom);
            tabText.setLayoutParams(textLayoutParams);
            tabText.requestLayout();
        }
    }

    /**
     * With false, UP and CANCEL no longer release the button until clearState resets it.
     */
    public void setUpGestureEnable(boolean enable) {
        upGestureEnabled = enable;
    }

    /**
     * Starts the repeating wave on the first ripple view and posts messages 2 and 3 at 600 and
     * 1200 ms; a release before then removes them.
     */
    public void showWaveAnimation() {
        rippleView1.startAnimation(waveAnimation);
        waveHandler.sendEmptyMessageDelayed(2, 600);
        waveHandler.sendEmptyMessageDelayed(3, 1200);
    }
}
