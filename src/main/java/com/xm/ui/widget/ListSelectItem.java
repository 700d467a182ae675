/*
 * Builds a settings-style list row from an inflated layout with a left icon, a title, an optional
 * tip, right text or a right icon, a multi-state switch, top and bottom divider lines, and an
 * optional expandable area holding a seek bar, roller or spinner. The constructor only inflates
 * the layout and reads the XML attributes into fields. onFinishInflate then finds the child views
 * and applies those values, so the view fields stay null until it has run. Row clicks pass through
 * onClick, which can drop repeats within a second before calling the listener given to
 * setOnClickListener. Expanding the extra area flips the right icon between its two resources and
 * hides or restores the surrounding views up to a chosen root, keeping their earlier state in
 * savedChildStates.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import click.ClickTracker;
import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;
import com.xm.ui.widget.listselectitem.extra.view.ExtraSpinner;
import com.xm.ui.widget.rollerradiogroup.RollerRadioGroup;
import com.xm.uilibrary.R;

import java.util.HashMap;

/**
 * T is the type getRightExtraView casts the inflated right extra view to, and M is the value type
 * of the extra spinner that getExtraRightValue returns.
 */
public class ListSelectItem<T extends View, M extends Object> extends LinearLayout implements View.OnClickListener {
    public XCRoundRectImageView leftImage = null;
    public ImageView rightImage = null;
    public View.OnClickListener clickListener;
    /**
     * Maps a sibling view's hashCode to a Boolean. For ordinary views it marks the ones this item
     * hid; for XTitleBar siblings it holds their previous bottom-line flag. It is created lazily
     * by toggleExtraView(boolean, View).
     */
    public HashMap savedChildStates;
    /**
     * Index 0 or 1 into both leftImageResIds and rightImageResIds, shared by the two icons. The
     * extra-area toggle sets it to 0 when collapsed and 1 when expanded, and getRightValue returns
     * it.
     */
    public int imageIndex = 0;
    public int tipColor;
    public int titleTextStyle;
    /**
     * Two drawable resources per icon, from ImageLeft1/ImageLeft2 and ImageRight1/ImageRight2; 0
     * means no resource was given for that slot.
     */
    public final int[] leftImageResIds = new int[2];
    public final int[] rightImageResIds = new int[2];
    //额外的View
    public View rightExtraView;
    public ViewGroup tipExtraView;
    public FrameLayout extraContent;
    public SeekBar extraSeekbar;
    public RollerRadioGroup extraRoller;
    public ExtraSpinner<M> extraSpinner;
    public ViewStub extraViewStub;
    public FrameLayout rightExViewLayout;
    public FrameLayout tipExViewLayout;
    /**
     * One of the EXTRA_ constants, read from the ExtraMode attribute; any value other than
     * EXTRA_NONE makes onFinishInflate inflate the extra stub.
     */
    public int extraMode = 0;
    public static final int EXTRA_NONE = 0;
    public static final int EXTRA_SEEKBAR = 1;
    public static final int EXTRA_ROLLER = 2;
    public static final int EXTRA_SPINNER = 3;

    public final float leftMargin;
    public float leftImageRadius;
    public final int lineColor;
    public final float lineMargin;
    public final int rightExtraViewLayout;
    public final int tipExtraViewLayout;
    public final boolean rightClickable;
    public final float paddingStart;
    public final float paddingEnd;
    public final float contentPaddingTop;
    public final float contentPaddingBottom;
    public final float rightTextRightPadding;
    public final float imageLeftWidth;
    public final float imageLeftHeight;
    public final float imageRightWidth;
    public final float imageRightHeight;
    public final float tipPaddingTop;
    public final Boolean showClickRipper;
    //title文本信息
    public final String title;
    public final int titleColor;
    public final float titleSize;
    public final boolean titleSingleLine;
    //tip的文本信息
    public final String tip;
    public final float tipSize;
    //右边的文本信息
    public final String rightText;
    public final int rightTextColor;
    public final float rightTextSize;

    public View topLine;
    public boolean showTopLine;
    public boolean showBottomLine;
    public View bottomLine;
    public final boolean singleClick;

    //More select switch
    public final int closeColor;
    public final int openColor;

    public final int switchCount;//开关状态数
    public final boolean showSwitch;//是否显示多选开关
    public MoreSelectSwitch moreSelectSwitch;


    public interface OnLeftImageClickListener {
        void onClick(ListSelectItem item, View view);
    }

    public interface OnRightImageClickListener {
        void onClick(ListSelectItem item, View view);
    }

    public OnLeftImageClickListener leftImageClickListener;
    public OnRightImageClickListener rightImageClickListener;
    public ExtraSpinnerAdapter.OnExtraSpinnerItemListener extraSpinnerItemListener;

    public ListSelectItem(Context context) {
        this(context, null);
    }

    public ListSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true puts the layout's children directly inside this
     * LinearLayout, so findViewById on this item reaches them. Attribute defaults are 15dp side
     * padding, an 8dp left margin, two switch states, the click ripple on, the top line shown and
     * the bottom line hidden. Colours default to 0 wherever no fallback resource is named.
     */
    public ListSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.xm_ui_list_select_item, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListSelectItem);
        leftImageResIds[0] = ta.getResourceId(R.styleable.ListSelectItem_ImageLeft1, 0);
        leftImageResIds[1] = ta.getResourceId(R.styleable.ListSelectItem_ImageLeft2, 0);
        rightImageResIds[0] = ta.getResourceId(R.styleable.ListSelectItem_ImageRight1, 0);
        rightImageResIds[1] = ta.getResourceId(R.styleable.ListSelectItem_ImageRight2, 0);
        imageIndex = ta.getInt(R.styleable.ListSelectItem_IconValue, 0);
        showClickRipper = ta.getBoolean(R.styleable.ListSelectItem_ShowClickRipper, true);
        title = ta.getString(R.styleable.ListSelectItem_Title);
        titleColor = ta.getColor(R.styleable.ListSelectItem_ItemTitleColor, 0);
        titleSize = ta.getDimension(R.styleable.ListSelectItem_ItemTitleSize, getResources().getDimension(R.dimen.normal_text_size));
        titleSingleLine = ta.getBoolean(R.styleable.ListSelectItem_ItemTitleSingleLine, false);
        tipColor = ta.getColor(R.styleable.ListSelectItem_ItemTipColor, getResources().getColor(R.color.hint_color));
        tip = ta.getString(R.styleable.ListSelectItem_Tip);
        tipPaddingTop = ta.getDimension(R.styleable.ListSelectItem_TipPaddingTop, 0);
        imageRightWidth = ta.getDimension(R.styleable.ListSelectItem_ImageRightWidth, 0);
        imageRightHeight = ta.getDimension(R.styleable.ListSelectItem_ImageRightHeight, 0);
        tipSize = ta.getDimension(R.styleable.ListSelectItem_ItemTipSize, getResources().getDimension(R.dimen.bottom_tip_text_size));
        rightText = ta.getString(R.styleable.ListSelectItem_Cap);
        rightTextColor = ta.getColor(R.styleable.ListSelectItem_CapColor, 0);
        rightTextSize = ta.getDimension(R.styleable.ListSelectItem_CapSize, getResources().getDimension(R.dimen.item_right_cap_size));
        lineColor = ta.getColor(R.styleable.ListSelectItem_LineColor, 0);
        lineMargin = ta.getDimension(R.styleable.ListSelectItem_LineMargin, 0);
        extraMode = ta.getInt(R.styleable.ListSelectItem_ExtraMode, EXTRA_NONE);
        leftMargin = ta.getDimension(R.styleable.ListSelectItem_leftMargin, dpToPx(8));
        rightExtraViewLayout = ta.getResourceId(R.styleable.ListSelectItem_RightExtraViewLayout, 0);
        tipExtraViewLayout = ta.getResourceId(R.styleable.ListSelectItem_TipExtraViewLayout, 0);
        rightClickable = ta.getBoolean(R.styleable.ListSelectItem_RightClickable, true);
        showTopLine = ta.getBoolean(R.styleable.ListSelectItem_ShowTopLine, true);
        showBottomLine = ta.getBoolean(R.styleable.ListSelectItem_ShowBottomLine, false);
        paddingStart = ta.getDimension(R.styleable.ListSelectItem_android_paddingStart, dpToPx(15));
        paddingEnd = ta.getDimension(R.styleable.ListSelectItem_android_paddingEnd, dpToPx(15));
        contentPaddingTop = ta.getDimension(R.styleable.ListSelectItem_contentPaddingTop, dpToPx(0));
        contentPaddingBottom = ta.getDimension(R.styleable.ListSelectItem_contentPaddingBottom, dpToPx(0));
        rightTextRightPadding = ta.getDimension(R.styleable.ListSelectItem_rightTextRightPadding, dpToPx(0));
        imageLeftWidth = ta.getDimension(R.styleable.ListSelectItem_ImageLeftWidth, 0);
        imageLeftHeight = ta.getDimension(R.styleable.ListSelectItem_ImageLeftHeight, 0);
        singleClick = ta.getBoolean(R.styleable.ListSelectItem_singleClick, false);
        titleTextStyle = ta.getInt(R.styleable.ListSelectItem_android_textStyle,0);
        switchCount = ta.getInt(R.styleable.ListSelectItem_SwitchCount, 2);
        openColor = ta.getColor(R.styleable.ListSelectItem_OpenColor, context.getResources().getColor(R.color.theme_color));
        closeColor = ta.getColor(R.styleable.ListSelectItem_CloseColor, context.getResources().getColor(R.color.btn_unselected));
        showSwitch = ta.getBoolean(R.styleable.ListSelectItem_ShowSwitch, false);
        // The array is recycled only after every attribute has been read, because it can't be read
        // after recycling.
        ta.recycle();
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, at
     * density 2.75, dpToPx(15) computes 41.25 and returns 41.
     */
    public final int dpToPx(int i) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getResources().getDisplayMetrics()));
    }

    /**
     * Runs after the XML inflation of this item finishes and wires every child view from the
     * values read in the constructor. The setters and getters that use leftImage, rightImage,
     * moreSelectSwitch or the line fields depend on it having run.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        float paddingStart = this.paddingStart;
        float paddingEnd = this.paddingEnd;

        // The stub is inflated only for a non-none mode, so extraContent, extraSeekbar,
        // extraRoller and extraSpinner are all found together here and otherwise stay null. Only
        // the widget that matches the mode is made visible and gets a listener.
        if (extraMode != EXTRA_NONE) {
            extraViewStub = (ViewStub)findViewById(R.id.extra_view_stub);
            extraViewStub.setPadding((int)paddingStart, 0, (int)paddingEnd, 0);
            extraViewStub.inflate();
            extraContent = (FrameLayout)findViewById(R.id.extra_content);
            extraSeekbar = (SeekBar)findViewById(R.id.extra_seekbar);
            extraRoller = (RollerRadioGroup)findViewById(R.id.extra_roller);
            extraSpinner = (ExtraSpinner<M>) findViewById(R.id.extra_spinner);
            extraSeekbar.setVisibility(extraMode == EXTRA_SEEKBAR ? VISIBLE : GONE);
            extraRoller.setVisibility(extraMode == EXTRA_ROLLER ? VISIBLE : GONE);
            extraSpinner.setVisibility(extraMode == EXTRA_SPINNER ? VISIBLE : GONE);

            if (extraMode == EXTRA_SEEKBAR) {
                extraSeekbar.setOnSeekBarChangeListener(new SeekBarChangeHandler());
            } else if (extraMode == EXTRA_ROLLER) {
                extraRoller.setOnRollerListener(new RollerChangeHandler());
            } else if (extraMode == EXTRA_SPINNER){
                extraSpinner.setOnExtraSpinnerItemListener(new ExtraSpinnerItemHandler());
            }
        }
        // The same side paddings go on the main content row and on the extra stub, so the expanded
        // area lines up with the row above it.
        final LinearLayout content = (LinearLayout)findViewById(R.id.ll_content);
        content.setPadding((int)paddingStart, (int)contentPaddingTop, (int)paddingEnd, (int)contentPaddingBottom);
        final LinearLayout leftLayout = (LinearLayout)findViewById(R.id.left_content);
        ((MarginLayoutParams)leftLayout.getLayoutParams()).leftMargin = (int)leftMargin;
        leftImage = (XCRoundRectImageView)findViewById(R.id.icon);
        if (leftImage != null) {
            // IconValue picks which of the two left resources shows first; a resource id of 0
            // shows no image.
            leftImage.setImageResource(leftImageResIds[imageIndex]);
        }
        rightImage = (ImageView)findViewById(R.id.icon2);
        final boolean finalClickable = this.rightClickable;
        if (rightImage != null) {
            // The right icon is hidden only when neither right resource was given; otherwise it
            // shows the resource at imageIndex.
            if (rightImageResIds[0] == 0 && rightImageResIds[1] == 0) {
                rightImage.setVisibility(View.GONE);
            } else {
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(rightImageResIds[imageIndex]);
                rightImage.setClickable(finalClickable);
            }
        }
        moreSelectSwitch = (MoreSelectSwitch) findViewById(R.id.btn_switch);//找到开关控件
        if (moreSelectSwitch != null) {
            moreSelectSwitch.setSwitchCount(switchCount);
            moreSelectSwitch.setOpenColorId(openColor);
            moreSelectSwitch.setCloseColorId(closeColor);
            moreSelectSwitch.setClickable(finalClickable);
        }
        // When the switch is shown it takes the right icon's place, so the icon is hidden whatever
        // its resources are.
        if (showSwitch) {
            rightImage.setVisibility(GONE);
            moreSelectSwitch.setVisibility(VISIBLE);
        } else {
            moreSelectSwitch.setVisibility(GONE);
        }
        rightExViewLayout = (FrameLayout)findViewById(R.id.right_ex_view_layout);
        // A custom right layout is inflated into its frame, its first child is kept as
        // rightExtraView, and the right icon is hidden in its favour.
        if (rightExtraViewLayout != 0) {
            LayoutInflater.from(getContext()).inflate(rightExtraViewLayout, rightExViewLayout, true);
            rightExtraView = rightExViewLayout.getChildAt(0);
            rightExViewLayout.setVisibility(VISIBLE);
            rightImage.setVisibility(GONE);
        }
        tipExViewLayout = (FrameLayout)findViewById(R.id.tip_ex_view_layout);
        // Works the same way for the tip area, except that the first inflated child is cast to
        // ViewGroup.
        if (tipExtraViewLayout != 0) {
            LayoutInflater.from(getContext()).inflate(tipExtraViewLayout, tipExViewLayout, true);
            tipExtraView = (ViewGroup)tipExViewLayout.getChildAt(0);
            tipExViewLayout.setVisibility(VISIBLE);
        }
        final TextView titleView = (TextView)findViewById(R.id.tv);
        if (titleView != null) {
            // A null title keeps whatever text the layout gave the title view, while the colour,
            // size, single-line mode and typeface style are applied in every case.
            if (title != null) {
                titleView.setText(title);
            }
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            titleView.setSingleLine(titleSingleLine);
            titleView.setTypeface(Typeface.defaultFromStyle(titleTextStyle));
        }
        final TextView tipsView = (TextView)findViewById(R.id.tv_tip);
        if (tipsView != null) {
            final String tip = this.tip;
            // The tip is hidden when null or empty, but the right text below is hidden only when
            // null, so an empty right text still takes up its place.
            if (TextUtils.isEmpty(tip)) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tip);
                // The top padding replaces all of the tip's padding and sets the other three sides
                // to 0; it is skipped when the value is 0.
                if (tipPaddingTop != 0) {
                    tipsView.setPadding(0, (int) tipPaddingTop, 0, 0);
                }
            }
            tipsView.setTextColor(tipColor);
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize);
        }
        final TextView rightTextView = (TextView)findViewById(R.id.tv_right);
        if (rightTextView != null) {
            final String rightText = this.rightText;
            if (rightText == null) {
                rightTextView.setVisibility(View.GONE);
            } else {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(rightText);
            }
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            rightTextView.setPadding(0, 0, (int) rightTextRightPadding, 0);
        }
        topLine = findViewById(R.id.line1);
        // A divider is coloured only when that line is enabled and a LineColor was given. These
        // steps never change the lines' visibility, which comes from the layout or later from
        // setShowTopLine and setShowBottomLine.
        if (showTopLine && lineColor != 0 && topLine != null) {
            topLine.setBackgroundColor(lineColor);
        }
        bottomLine = findViewById(R.id.line2);
        if (showBottomLine && lineColor != 0 && bottomLine != null) {
            bottomLine.setBackgroundColor(lineColor);
        }
        // LineMargin insets both dividers by the same amount on the left and right; for example,
        // 16px leaves a 16px gap at each end.
        if (lineMargin != 0) {
            if (topLine != null) {
                final int margin = (int)lineMargin;
                ((MarginLayoutParams)topLine.getLayoutParams()).leftMargin = margin;
                ((MarginLayoutParams)topLine.getLayoutParams()).rightMargin = margin;
            }
            if (bottomLine != null) {
                final int margin = (int)lineMargin;
                ((MarginLayoutParams)bottomLine.getLayoutParams()).leftMargin = margin;
                ((MarginLayoutParams)bottomLine.getLayoutParams()).rightMargin = margin;
            }
        }

        // The right icon gets the handler that forwards to rightImageClickListener only when
        // RightClickable was true at inflation. Calling setOnRightClick alone does not make a
        // non-clickable icon respond.
        if (finalClickable) {
            rightImage.setOnClickListener(new IconClickHandler());
        }

        // Each size attribute overrides the layout only when it is non-zero, and it writes
        // straight into the view's existing layout params.
        if (imageLeftWidth != 0) {
            ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) imageLeftWidth;
            }
        }
        if (imageLeftHeight != 0) {
            ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = (int) imageLeftHeight;
            }
        }
        if (imageRightWidth != 0) {
            ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
            layoutParams = rightImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) imageRightWidth;
            }
        }
        if (imageRightHeight != 0) {
            ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
            layoutParams = rightImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = (int) imageRightHeight;
            }
        }
        // A radius set through setLeftImgRadius before inflation finished is applied here, because
        // that setter skips the view while leftImage is still null.
        if (leftImageRadius > 0) {
            leftImage.setImageRadius(leftImageRadius);
        }
    }

    public boolean enabled = true;

    /**
     * Only stores the flag; unlike setEnabled, it changes no child view.
     */
    public void setEnable(Boolean enable) {
        enabled = enable;
    }

    /**
     * Reads back the text view's current content, so the result reflects setRightText calls. It
     * returns null only when the layout has no right text view.
     */
    public String getRightText() {
        final TextView rightTextView = (TextView)findViewById(R.id.tv_right);
        if (rightTextView != null) {
            return rightTextView.getText().toString();
        }
        return null;
    }

    /**
     * Disabling greys the title, tip and right text with line_color. Enabling restores titleColor
     * and rightTextColor from the attributes and the current tipColor, so a colour set through
     * setTitleColor or setRightTextColor is replaced. The right extra view is switched before the
     * row itself.
     */
    @Override
    public void setEnabled(boolean enabled) {
        rightImage = (ImageView)findViewById(R.id.icon2);
        rightImage.setEnabled(enabled);
        leftImage = (XCRoundRectImageView)findViewById(R.id.icon);
        leftImage.setEnabled(enabled);

        final TextView titleView = (TextView)findViewById(R.id.tv);
        titleView.setEnabled(enabled);
        titleView.setTextColor(enabled ? titleColor : getResources().getColor(R.color.line_color));
        final TextView tipsView = (TextView)findViewById(R.id.tv_tip);
        tipsView.setEnabled(enabled);
        tipsView.setTextColor(enabled ? tipColor : getResources().getColor(R.color.line_color));
        final TextView rightTextView = (TextView)findViewById(R.id.tv_right);
        rightTextView.setEnabled(enabled);
        rightTextView.setTextColor(enabled ? rightTextColor : getResources().getColor(R.color.line_color));
        if (rightExtraView != null) {
            rightExtraView.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    public ViewGroup getExtraFrameLayout() {
        return extraContent;
    }

    /**
     * The three extra-widget getters throw when the mode doesn't match, even though all three
     * widgets exist whenever the stub was inflated. For example, with ExtraMode 1, getExtraSeekbar
     * returns the bar and getExtraRoller throws with "extraMode = 1".
     */
    public RollerRadioGroup getExtraRoller() {
        if (extraMode != EXTRA_ROLLER) {
            throw new RuntimeException("extraMode = " + extraMode + "，不应该获取ExtraRoller");
        }
        return extraRoller;
    }

    public SeekBar getExtraSeekbar() {
        if (extraMode != EXTRA_SEEKBAR) {
            throw new RuntimeException("extraMode = " + extraMode + " ，不应该获取ExtraSeekbar");
        }
        return extraSeekbar;
    }

    public ExtraSpinner<M> getExtraSpinner() {
        if (extraMode != EXTRA_SPINNER) {
            throw new RuntimeException("extraMode = " + extraMode + "，不应该获取ExtraSpinner");
        }
        return extraSpinner;
    }

    public ImageView getImageLeft() {
        return leftImage;
    }

    /**
     * Unchecked cast, so a mismatched T surfaces as a ClassCastException where the caller uses the
     * result.
     */
    public T getRightExtraView() {
        return (T)rightExtraView;
    }

    public ImageView getRightImageView() {
        return rightImage;
    }

    /**
     * Returns the shared icon index, which after a toggle is 1 while the extra area is expanded
     * and 0 while it is collapsed.
     */
    public int getRightValue() {
        return imageIndex;
    }

    public View getRightView() {
        final TextView rightTextView = (TextView)findViewById(R.id.tv_right);
        return rightTextView;
    }

    /**
     * Returns 0 when the switch is not shown, so a result of 0 doesn't tell a hidden switch apart
     * from state 0.
     */
    public int getSwitchState() {
        if (showSwitch && moreSelectSwitch != null) {
            return moreSelectSwitch.getSwitchState();
        }
        return 0;
    }

    /**
     * Reads the view's text, so after setTip(null) it still returns the previous tip, because a
     * null tip only hides the view.
     */
    public String getTip() {
        final TextView tipTextView = (TextView)findViewById(R.id.tv_tip);
        return tipTextView.getText().toString();
    }

    public ViewGroup getTipExView() {
        return tipExtraView;
    }

    public String getTitle() {
        final TextView title = (TextView)findViewById(R.id.tv);
        return title.getText().toString();
    }

    /**
     * Returns false while the stub is not inflated, which is the case in EXTRA_NONE mode.
     */
    public boolean isExtraViewShow() {
        if (extraContent == null) {
            return false;
        }
        return extraContent.getVisibility() == View.VISIBLE;
    }

    /**
     * With singleClick set, each click is recorded per view in the process-wide ClickTracker map,
     * keyed by the view's hashCode. A click within 1000 ms of the last accepted one is dropped.
     * Example: a click accepted at t=0 stores time 0 and count 1. A click at t=400 finds 400 <
     * 1000 and count+1 = 2 > 1, so it returns. A click at t=1200 resets the record to 1200 and
     * goes through.
     */
    @Override
    public void onClick(View v) {

        if (singleClick) {
            //多次快速点击拦截
            ClickTracker tracker;
            // Locking on the class means only one caller creates the singleton and its map.
            synchronized (ClickTracker.class) {
                if (ClickTracker.instance == null) {
                    ClickTracker created = new ClickTracker();
                    created.clickRecords = new HashMap<>();
                    ClickTracker.instance = created;
                }
                tracker = ClickTracker.instance;
            }
            Integer key = v.hashCode();
            HashMap records = tracker.clickRecords;
            if (records.containsKey(key)) {
                BaseBundle bundle = (Bundle) records.get(key);
                int clickCount;
                long clickTime;
                if (bundle != null) {
                    clickTime = bundle.getLong("clickTime");
                    clickCount = bundle.getInt("clickCount");
                } else {
                    clickCount = 0;
                    clickTime = 0L;
                }
                // Dropped clicks don't update the stored time, so the one-second window is
                // measured from the last click that went through.
                if (System.currentTimeMillis() - clickTime < 1000L) {
                    if (clickCount + 1 > 1) {
                        return;
                    }
                } else {
                    bundle.putLong("clickTime", System.currentTimeMillis());
                    bundle.putInt("clickCount", 1);
                }
            } else {
                BaseBundle bundle = new Bundle();
                bundle.putLong("clickTime", System.currentTimeMillis());
                bundle.putInt("clickCount", 1);
                records.put(key, bundle);
            }
        }
        // The listener stored by setOnClickListener is called here, because the framework-level
        // listener is this item itself.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Switches the left icon to slot 0 or 1. It also changes the shared index used by the right
     * icon and by getRightValue.
     */
    public void setLeftImage(int iconValue) {
        imageIndex = iconValue;
        leftImage.setImageResource(leftImageResIds[imageIndex]);
    }

    public void setLeftImageBackgroundColor(String color) {
        leftImage.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Writes the resource into both slots so that later index changes keep showing it. A resId of
     * 0 is ignored, and the view is looked up here if onFinishInflate has not yet found it.
     */
    public void setLeftImageResource(int resId) {
        if (resId != 0) {
            leftImageResIds[0] = resId;
            leftImageResIds[1] = resId;
            if (leftImage == null) {
                leftImage = (XCRoundRectImageView)findViewById(R.id.icon);
            }
            leftImage.setImageResource(resId);
        }
    }

    /**
     * The radius is also kept in the field so that onFinishInflate can apply it when the icon had
     * not yet been found.
     */
    public void setLeftImgRadius(float radius) {
        leftImageRadius = radius;
        if (leftImage != null) {
            leftImage.setImageRadius(radius);
        }
    }

    /**
     * Adds the theme's selectableItemBackground ripple only when ShowClickRipper is on and no
     * background is set, so an existing background is kept. A failure while resolving the ripple
     * is printed and the listener is still installed.
     */
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        if (showClickRipper) {
            try {
                if (getBackground() == null) {
                    final TypedValue typedValue = new TypedValue();
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    final int[] attribute = new int[] { android.R.attr.selectableItemBackground };
                    final TypedArray array = getContext().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
                    final Drawable drawable = array.getDrawable(0);
                    this.setBackground(drawable);
                    array.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The caller's listener is stored and this item is registered in its place, so every row
        // click passes through onClick and its repeat filter.
        this.clickListener = clickListener;
        super.setOnClickListener(this);
    }

    /**
     * Stored for ExtraSpinnerItemHandler, which reads the field at click time, so it can be set
     * before or after inflation.
     */
    public void setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener) {
        extraSpinnerItemListener = listener;
    }

    public void setOnLeftClick(OnLeftImageClickListener listener) {
        leftImageClickListener = listener;
    }

    /**
     * Ignored unless ShowSwitch was true and the switch view was found.
     */
    public void setOnMoreSelSwitchClickListener(MoreSelectSwitch.OnMoreSelSwitchClickListener listener) {
        if (showSwitch && moreSelectSwitch != null) {
            moreSelectSwitch.setOnMoreSelSwitchClickListener(listener);
        }
    }

    public void setOnRightClick(OnRightImageClickListener listener) {
        rightImageClickListener = listener;
    }

    public void setRightClickEnable(boolean enable) {
        rightImage.setEnabled(enable);
        rightImage.setClickable(enable);
    }

    public void setRightImage(Bitmap bitmap) {
        rightImage.setImageBitmap(bitmap);
    }

    /**
     * Sets the shared index, so getRightValue returns iconValue until the next toggle resets the
     * index to 0 or 1.
     */
    public void setRightImage(int iconValue) {
        imageIndex = iconValue;
        rightImage.setImageResource(rightImageResIds[imageIndex]);
    }

    /**
     * As with the left icon, both slots get the same resource, so expanding or collapsing the
     * extra area no longer changes the right icon.
     */
    public void setRightImageResource(int resId) {
        if (resId != 0) {
            rightImageResIds[0] = resId;
            rightImageResIds[1] = resId;
            if (rightImage == null) {
                rightImage = (ImageView)findViewById(R.id.icon2);
            }
            rightImage.setImageResource(resId);
        }
    }

    public void setRightImageVisibility(int visibility) {
        rightImage.setVisibility(visibility);
    }

    /**
     * A null text is ignored and leaves the old text in place. This setter never changes the
     * view's visibility, so a right text hidden at setup because Cap was null stays hidden.
     */
    public void setRightText(CharSequence rightText) {
        try {
            final TextView rightTextView = (TextView)findViewById(R.id.tv_right);
            if (rightText != null && rightTextView != null) {
                rightTextView.setText(rightText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRightTextColor(int color) {
        ((TextView)findViewById(R.id.tv_right)).setTextColor(color);
    }

    // Controls the maximum number of lines displayed by the right text view.
    public void setRightTextMaxLines(int maxLines) {
        ((TextView)findViewById(R.id.tv_right)).setMaxLines(maxLines);
    }

    /**
     * Pads only the right icon, not the right text or the switch.
     */
    public void setRightViewPaddings(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        if (rightImage != null) {
            rightImage.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }
    }

    /**
     * The colour is reapplied when a LineColor was given, then the visibility follows the
     * argument. The stored flag is what toggleExtraView restores when the area collapses.
     */
    public void setShowBottomLine(boolean show) {
        showBottomLine = show;
        if (lineColor != 0 && bottomLine != null) {
            bottomLine.setBackgroundColor(lineColor);
        }
        bottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Works like setShowBottomLine for the top line. The flag also decides whether
     * toggleSiblingViews touches XTitleBar bottom lines.
     */
    public void setShowTopLine(boolean show) {
        showTopLine = show;
        if (lineColor != 0 && topLine != null) {
            topLine.setBackgroundColor(lineColor);
        }
        topLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Animates the change by default.
     */
    public void setSwitchState(int state) {
        setSwitchState(state, true);
    }

    /**
     * Has no effect unless ShowSwitch was true and the switch view exists.
     */
    public void setSwitchState(int state, boolean isAnim) {
        if (showSwitch && moreSelectSwitch != null) {
            moreSelectSwitch.setSwitchState(state, isAnim);
        }
    }

    /**
     * Reapplies the current tipColor and tipSize before setting the text. Null and empty both hide
     * the tip, but an empty string still replaces the old text while null leaves it.
     */
    public void setTip(String tip) {
        final TextView tipsView = (TextView)findViewById(R.id.tv_tip);
        if (tip != null) {
            tipsView.setTextColor(tipColor);
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize);
            tipsView.setText(tip);
            if (!TextUtils.isEmpty(tip)) {
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Stored so that setTip and setEnabled(true) reuse it.
     */
    public void setTipColor(int color) {
        tipColor = color;
        final TextView tipTextView = (TextView)findViewById(R.id.tv_tip);
        if (tipTextView != null) {
            tipTextView.setTextColor(color);
        }
    }

    public void setTipsMaxLines(int maxLines) {
        ((TextView)findViewById(R.id.tv_tip)).setMaxLines(maxLines);
    }

    public void setTitle(String title) {
        if (title != null) {
            ((TextView)findViewById(R.id.tv)).setText(title);
        }
    }

    public void setTitleColor(int color) {
        ((TextView)findViewById(R.id.tv)).setTextColor(color);
    }

    // Controls the maximum number of lines displayed by the title view.
    public void setTitleMaxLines(int maxLines) {
        ((TextView)findViewById(R.id.tv)).setMaxLines(maxLines);
    }

    /**
     * requestLayout is called because a bold or italic face can change the text's width.
     */
    public void setTitleTextStyle(int titleTextStyle) {
        this.titleTextStyle = titleTextStyle;
        TextView titleTextView = (TextView)findViewById(R.id.tv);
        if (titleTextView != null) {
            titleTextView.setTypeface(Typeface.defaultFromStyle(this.titleTextStyle));
            titleTextView.requestLayout();
        }
    }

    /**
     * Flips the extra area, using the window's root view as the stop point for the sibling walk;
     * does nothing in EXTRA_NONE mode.
     */
    public void toggleExtraView() {
        if (extraMode != EXTRA_NONE) {
            toggleExtraView(extraContent.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Show or hide the optional view
     *
     * @param hide true to hide the view, false to show
     */
    public void toggleExtraView(boolean hide) {
        toggleExtraView(hide, this.getRootView());
    }

    /**
     * 切换附加view的显示状态，并隐藏或恢复其到root之间各层的同级view
     *
     * @param root 向上查找时停止的祖先节点
     */
    public void toggleExtraView(View root) {
        // Passes the current visibility as the hide flag, so a visible area is collapsed and a
        // hidden one is expanded.
        if (extraMode != EXTRA_NONE) {
            toggleExtraView(extraContent.getVisibility() == View.VISIBLE, root);
        }
    }

    /**
     * 显示或隐藏附加view，向上传递到root节点为止
     *
     * @param hide
     * @param root
     */
    public void toggleExtraView(boolean hide, View root) {
        // The early return keeps extraContent, which is null in EXTRA_NONE mode, from being
        // touched.
        if (extraMode == EXTRA_NONE) {
            return;
        }
        extraContent.setVisibility(hide ? View.GONE : View.VISIBLE);
        // Through the shared index, the collapsed state shows ImageRight1 and the expanded state
        // shows ImageRight2.
        imageIndex = hide ? 0 : 1;
        rightImage.setImageResource(rightImageResIds[imageIndex]);
        
        /* 点击后改变line2 */
        if (hide) {
            setShowBottomLine(showBottomLine);
        } else {
            if (lineColor != 0 && bottomLine != null) {
            	bottomLine.setBackgroundColor(lineColor);
            }
            bottomLine.setVisibility(View.VISIBLE);
        }

        // Created once and reused, so the states saved on expand are found again on collapse.
        if (savedChildStates == null) {
            savedChildStates = new HashMap();
        }
        // The walk starts at this item: it handles this item's siblings first, then the siblings
        // of each ancestor in turn.
        toggleSiblingViews(hide, root, this);
    }

    /**
     * Each call moves up one parent, stopping when the parent is null or equals root, so the
     * children of root itself are never touched. On expand (hide false), each visible sibling of
     * currView is recorded and set GONE. On collapse, only recorded siblings are shown again with
     * the show animation and then removed from the map, so views that were already gone stay gone.
     */
    public final void toggleSiblingViews(boolean hide, final View root, final ViewGroup currView) {
        if (currView != null) {
            final ViewGroup grandView = (ViewGroup)currView.getParent();
            if (grandView != null && grandView != root) {
                final int childCount = grandView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View siblingView = grandView.getChildAt(i);
                    if (siblingView != null ) {
                        // The item itself and the branch that contains it are skipped, so the path
                        // down to this row stays visible.
                        if (siblingView == this) {
                            continue;
                        }
                        if (siblingView == currView) {
                            continue;
                        }

                        /* titleBar only process bottom line */
                        if ("XTitleBar".equals(siblingView.getClass().getSimpleName())) {
                            if (showTopLine) {
				                if (hide) {
                                    if (savedChildStates.containsKey(Integer.valueOf(siblingView.hashCode()))) {
                                        final Boolean visibility = (Boolean)savedChildStates.get(Integer.valueOf(siblingView.hashCode()));
                                        if (visibility != null) {
                                            ((XTitleBar)siblingView).setShowBottomLine(visibility.booleanValue());
                                        }
                                    }
				                } else {
                                    savedChildStates.put(Integer.valueOf(siblingView.hashCode()), Boolean.valueOf(((XTitleBar)siblingView).isShowBottomLine()));
				                    ((XTitleBar)siblingView).setShowBottomLine(false);
				                }
                            }
				        } else {
                            if (hide) {
                                if (savedChildStates.containsKey(Integer.valueOf(siblingView.hashCode()))) {
                                    siblingView.setVisibility(View.VISIBLE);
                                    siblingView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.show));
                                    savedChildStates.remove(Integer.valueOf(siblingView.hashCode()));
                                }
                            } else {
                                // Only siblings that are VISIBLE at expand time are recorded, yet
                                // every sibling is set GONE. For example, an INVISIBLE sibling
                                // ends up GONE after the area collapses again.
                                if (siblingView.getVisibility() == View.VISIBLE) {
                                	savedChildStates.put(Integer.valueOf(siblingView.hashCode()), Boolean.valueOf(true));
			                	}
                            	siblingView.setVisibility(View.GONE);
					        }
                        }
                    }
                }
                // Recurses with the parent as the new currView, so the next level handles the
                // parent's siblings.
                this.toggleSiblingViews(hide, root, grandView);
            }
        }
    }

    class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class RollerChangeHandler implements RollerRadioGroup.OnRollerListener {
        @Override
        public boolean onRollerCanceled(RollerRadioGroup group) {
            return false;
        }

        @Override
        public boolean onRollerConfirm(RollerRadioGroup group, int checkedIndex) {
            return false;
        }

        @Override
        public void onRollerListener(RollerRadioGroup group, int checkedIndex, int checkedResId, String checkedText) {
        }

    }

    /**
     * Forwards spinner item clicks to the listener given to setOnExtraSpinnerItemListener, if one
     * is set.
     */
    class ExtraSpinnerItemHandler implements ExtraSpinnerAdapter.OnExtraSpinnerItemListener {

        @Override
        public void onItemClick(int pos, String key, Object value) {
            if (extraSpinnerItemListener != null) {
                extraSpinnerItemListener.onItemClick(pos, key, value);
            }
        }
    }

    /**
     * Returns null when the stub wasn't inflated. In the seek bar and roller modes the hidden
     * spinner is still found, so its selection is returned.
     */
    public M getExtraRightValue() {
        if (extraSpinner != null) {
            return extraSpinner.getSelectedValue();
        }
        return null;
    }

    /**
     * Calls rightImageClickListener with this item; the field is read at click time, so
     * setOnRightClick may be called after inflation.
     */
    class IconClickHandler implements View.OnClickListener {
        public IconClickHandler() {
        }

        public void onClick(View view) {
            if (rightImageClickListener != null) {
                rightImageClickListener.onClick(ListSelectItem.this, view);
            }
        }
    }
}
