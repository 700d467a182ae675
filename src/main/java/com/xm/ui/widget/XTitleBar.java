/*
 * Title bar built from an inflated layout. It has a left image and text, a title, a right image
 * and text, a second right image, an optional extra right view, a bottom line and a bottom tip.
 * The constructor only reads XML attributes into fields. onFinishInflate then finds the child
 * views, applies those values and installs click listeners, so setters that touch child views only
 * work after inflation has finished. The image buttons choose their drawable from two-element
 * arrays: imageState indexes the left and right arrays, and secondRightState indexes the second
 * right array.
 */
package com.xm.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.xm.uilibrary.R;

import firmware.update.DensityUtils;
import com.xm.ui.widget.TitleRefreshTask;

public class XTitleBar extends RelativeLayout {
  public final String titleText;
  public int titleTextColor = 0;
  public float titleTextSize = 0.0f;

  /**
   * Right button size in pixels from the attributes; 0 keeps the size given by the layout.
   */
  public final float rightImageWidth;
  public final float rightImageHeight;

  /**
   * Index 0 holds the normal drawable and index 1 the selected one. If index 0 is 0,
   * onFinishInflate applies no drawable.
   */
  public final int[] leftBtnResources = new int[2];
  public final String leftText;
  public int leftTextColor = 0;
  public float leftTextSize = 0.0f;

  /**
   * Same normal/selected layout as leftBtnResources, also indexed by imageState.
   */
  public final int[] rightBtnResources = new int[2];
  /**
   * Indexed by secondRightState and applied as a background rather than an image source.
   */
  public final int[] secondRightBtnResources = new int[2];
  public final String rightText;
  public int rightTextColor = 0;
  public float rightTextSize = 0.0f;
  /**
   * 0 means no extra view is inflated into rightExtraViewLayout.
   */
  public final int rightExtraViewLayoutId;

  /**
   * Shared index into both leftBtnResources and rightBtnResources, so it must stay 0 or 1.
   */
  public int imageState = 0;
  /**
   * Index into secondRightBtnResources; it must stay 0 or 1.
   */
  public int secondRightState = 0;
  public ImageView leftButton;
  public OnLeftClickListener leftClickListener;
  public TextView leftTextView;
  public RelativeLayout titleContent;
  public TextView titleTextView;
  public ImageView rightButton;
  public ImageView secondRightButton;
  public TextView rightTextView;
  public OnRightClickListener rightClickListener;
  public OnSecondRightClickListener secondRightClickListener;
  public RelativeLayout titleBarItem;
  public FrameLayout rightExtraViewLayout;
  public View rightExtraView;
  public boolean showBottomLine;
  public View bottomLine;
  /**
   * Minimum height in pixels for titleBarItem; 0 when the attribute is absent.
   */
  public int itemMinHeight = 0;
  public final boolean showBottomTip;
  public String bottomTipText;
  public TextView bottomTipView;
  public final float bottomTipSize;
  public final int bottomTipColor;
  public int leftImgPadding;
  public int rightImgPadding;
  /**
   * Defaults to true, so the right text is underlined unless the attribute turns this off.
   */
  public final boolean showUnderline;

  public XTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // With attachToRoot true, the layout's views become children of this bar, and onFinishInflate
    // later finds them by id.
    LayoutInflater.from(context).inflate(R.layout.xm_ui_item_title_bar, this, true);

    TypedArray typearray = context.obtainStyledAttributes(attrs, R.styleable.XTitleBar);
    this.titleText = typearray.getString(R.styleable.XTitleBar_TitleText);
    this.titleTextColor = typearray.getColor(R.styleable.XTitleBar_TitleTextColor, 0);
    // getDimension returns pixels, and the fallback is also a pixel value, so both paths give the
    // same unit.
    this.titleTextSize = typearray.getDimension(R.styleable.XTitleBar_TitleTextSize, DensityUtils.dpToPx(getContext(), 17.0f));

    this.rightImageWidth = typearray.getDimension(R.styleable.XTitleBar_XTitleImageRightWidth, 0);
    this.rightImageHeight = typearray.getDimension(R.styleable.XTitleBar_XTitleImageRightHeight, 0);

    this.imageState = typearray.getInteger(R.styleable.XTitleBar_ImageValue, 0);
    // Reads the same ImageValue attribute as imageState, so both states start with the same value.
    this.secondRightState = typearray.getInteger(R.styleable.XTitleBar_ImageValue, 0);
    this.leftBtnResources[0] = typearray.getResourceId(R.styleable.XTitleBar_LeftBtn_Nor, 0);
    this.leftBtnResources[1] = typearray.getResourceId(R.styleable.XTitleBar_LeftBtn_Sel, 0);
    this.leftText = typearray.getString(R.styleable.XTitleBar_LeftText);
    this.leftTextColor = typearray.getColor(R.styleable.XTitleBar_LeftTextColor, 0);
    this.leftTextSize = typearray.getDimension(R.styleable.XTitleBar_LeftTextSize, DensityUtils.dpToPx(getContext(), 14.0f));

    this.rightBtnResources[0] = typearray.getResourceId(R.styleable.XTitleBar_RightBtn_Nor, 0);
    this.rightBtnResources[1] = typearray.getResourceId(R.styleable.XTitleBar_RightBtn_Sel, 0);

    this.secondRightBtnResources[0] = typearray.getResourceId(R.styleable.XTitleBar_SecondRightBtn_Nor, 0);
    this.secondRightBtnResources[1] = typearray.getResourceId(R.styleable.XTitleBar_SecondRightBtn_Sel, 0);

    this.rightText = typearray.getString(R.styleable.XTitleBar_RightText);
    this.rightTextColor = typearray.getColor(R.styleable.XTitleBar_RightTextColor, 0);
    this.rightTextSize = typearray.getDimension(R.styleable.XTitleBar_RightTextSize, DensityUtils.dpToPx(getContext(), 14.0f));
    this.rightExtraViewLayoutId = typearray.getResourceId(R.styleable.XTitleBar_TitleRightExtraViewLayout, 0);
    this.showBottomLine = typearray.getBoolean(R.styleable.XTitleBar_IsShowBottomLine, false);
    // Cast to int, so fractional pixels are dropped.
    this.itemMinHeight = ((int) typearray.getDimension(R.styleable.XTitleBar_ItemMinHeight, 0.0f));
    this.showBottomTip = typearray.getBoolean(R.styleable.XTitleBar_ShowBottomTip, false);
    this.bottomTipText = typearray.getString(R.styleable.XTitleBar_BottomTipText);
    this.bottomTipSize = typearray.getDimension(R.styleable.XTitleBar_BottomTipSize, DensityUtils.dpToPx(getContext(), 10.0f));
    this.bottomTipColor = typearray.getColor(R.styleable.XTitleBar_BottomTipColor, 0);
    this.leftImgPadding = ((int) typearray.getDimension(R.styleable.XTitleBar_LeftImgPadding, 0));
    this.rightImgPadding = ((int) typearray.getDimension(R.styleable.XTitleBar_RightImgPadding, 0));
    this.showUnderline = typearray.getBoolean(R.styleable.XTitleBar_IsShowUnderLineTextFlag, true);

    // Every attribute must be read before this call; the TypedArray cannot be used after it is
    // recycled.
    typearray.recycle();
  }

  public TextView getBottomTipTextView() {
    return this.bottomTipView;
  }

  public ImageView getLeftBtn() {
    return this.leftButton;
  }

  public ImageView getRightBtn() {
    return this.rightButton;
  }

  public FrameLayout getRightExtraViewLayout() {
    return this.rightExtraViewLayout;
  }

  public TextView getRightTextView() {
    return this.rightTextView;
  }

  public String getRightTitleText() {
    return CameraLogUtils.getTrimmedTextView(this.rightTextView);
  }

  public ImageView getSecondRightBtn() {
    return this.secondRightButton;
  }

  public int getSecondRightValue() {
    return this.secondRightState;
  }

  public String getTitleText() {
    return this.titleTextView.getText().toString();
  }

  public boolean isShowBottomLine() {
    return this.showBottomLine;
  }

  /**
   * Runs once the constructor's inflated layout is in place. Any lookup may return null if the
   * layout lacks that id, which is why most uses below are guarded.
   */
  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public void onFinishInflate() {
    super.onFinishInflate();
    this.titleBarItem = ((RelativeLayout) findViewById(R.id.item_title_bar));
    this.titleContent = ((RelativeLayout) findViewById(R.id.rl_title_content));
    this.leftButton = ((ImageView) findViewById(R.id.left_ib));
    this.leftTextView = ((TextView) findViewById(R.id.left_tv));
    this.titleTextView = ((TextView) findViewById(R.id.title));
    this.bottomTipView = ((TextView) findViewById(R.id.tv_tip));
    this.rightButton = ((ImageView) findViewById(R.id.right_ib));
    this.rightTextView = ((TextView) findViewById(R.id.right_tv));
    this.secondRightButton = ((ImageView) findViewById(R.id.second_right_Iv));
    this.bottomLine = findViewById(R.id.view_bottom_line);
    if (this.titleTextView != null) {
      String title;
      // A missing TitleText attribute leaves titleText null, and it is shown as empty text.
      if (this.titleText == null) {
        title = "";
      } else {
        title = this.titleText;
      }

      this.titleTextView.setText(title);
      this.titleTextView.setTextColor(this.titleTextColor);
      // COMPLEX_UNIT_PX matches the pixel value from getDimension, so the size is not scaled a
      // second time.
      this.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize);
    }

    if (this.leftTextView != null) {
      // The left text view is forced visible only when text was supplied; otherwise its layout
      // visibility is kept.
      if (this.leftText != null) {
        if (this.leftTextView.getVisibility() != View.VISIBLE) {
          this.leftTextView.setVisibility(View.VISIBLE);
        }

        this.leftTextView.setText(this.leftText);
      }
      this.leftTextView.setTextColor(this.leftTextColor);
      this.leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.leftTextSize);
    }

    // imageState picks which drawable is shown. Example: LeftBtn_Nor set and ImageValue 1 shows
    // the LeftBtn_Sel entry.
    if ((this.leftBtnResources[0] != 0) && (this.leftButton != null)) {
    	this.leftButton.setImageResource(this.leftBtnResources[this.imageState]);
    }
    
    if (this.rightTextView != null) {
      String text;
      if (this.rightText == null) {
        text = "";
      } else {
        text = this.rightText;
      }
      this.rightTextView.setText(text);
      this.rightTextView.setTextColor(this.rightTextColor);
      this.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.rightTextSize);
      // Paint.setFlags replaces all flags rather than adding one, so anti-aliasing is switched
      // back on right after.
      if(showUnderline) {
	      this.rightTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	      this.rightTextView.getPaint().setAntiAlias(true);
      }
    }

    if ((this.rightBtnResources[0] != 0) && (this.rightButton != null)) {
    	this.rightButton.setImageResource(this.rightBtnResources[this.imageState]);
    }

    if ((this.secondRightBtnResources[0] != 0) && (this.secondRightButton != null)) {
    	// The second right button uses a background resource indexed by its own secondRightState.
    	this.secondRightButton.setBackgroundResource(this.secondRightBtnResources[this.secondRightState]);
    }

    if (this.leftButton != null) {
    	// Listeners are attached whether or not a drawable was set, so a button without an image
    	// still reacts to clicks.
    	this.leftButton.setOnClickListener(new TitleBarToggleListener(this));
      if (this.leftImgPadding != 0) {
    	  this.leftButton.setPadding(this.leftImgPadding, this.leftImgPadding, this.leftImgPadding,
					this.leftImgPadding);
      }
    }

    if (this.leftTextView != null) {
    	this.leftTextView.setOnClickListener(new XTitleBarLeftClickListener(this));
    }

    if (this.rightButton != null) {
    	this.rightButton.setOnClickListener(new RightButtonClickListener(this));
      // The existing LayoutParams are changed in place before the bar is first laid out, so the
      // new width and height take effect on the first measure.
      if (this.rightImageWidth != 0.0f){
        ViewGroup.LayoutParams btnParams = this.rightButton.getLayoutParams();
        if (btnParams != null) {
          btnParams.width = ((int)rightImageWidth);
        }
      }

      if (this.rightImageHeight != 0.0f){
        ViewGroup.LayoutParams btnParams = this.rightButton.getLayoutParams();
        if (btnParams != null) {
          btnParams.height = ((int)rightImageHeight);
        }
      }

      if (this.rightImgPadding != 0) {
        this.rightButton.setPadding(this.rightImgPadding, this.rightImgPadding, this.rightImgPadding,
            this.rightImgPadding);
      }
    }

    if (this.secondRightButton != null) {
      this.secondRightButton.setOnClickListener(new SecondRightButtonClickListener(this));
    }

    if (this.rightTextView != null) {
      // The right text view gets the same listener class as the right image, so both go through
      // the right-click path.
      this.rightTextView.setOnClickListener(new RightButtonClickListener(this));
    }
    this.rightExtraViewLayout = ((FrameLayout) findViewById(R.id.right_ex_view_layout));
    if (this.rightExtraViewLayoutId != 0) {
      LayoutInflater.from(getContext()).inflate(this.rightExtraViewLayoutId, this.rightExtraViewLayout, true);
      // Only the first child of the inflated extra layout is kept as rightExtraView.
      this.rightExtraView = this.rightExtraViewLayout.getChildAt(0);
      this.rightExtraViewLayout.setVisibility(View.VISIBLE);
    }
    if (this.bottomLine != null) {
      int visibility;
      if (this.showBottomLine) {
        visibility = View.VISIBLE;
      } else {
        visibility = View.GONE;
      }
      this.bottomLine.setVisibility(visibility);
    }
    if (this.titleBarItem != null) {
    	this.titleBarItem.setMinimumHeight(this.itemMinHeight);
    }
    if ((this.bottomTipView != null)) {
      // A color or size of 0 keeps the layout's own styling. The tip's text is set even when the
      // tip is hidden.
      if (this.bottomTipColor != 0) {
    	  this.bottomTipView.setTextColor(this.bottomTipColor);
      }
      if (this.bottomTipSize > 0.0f) {
    	  this.bottomTipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.bottomTipSize);
      }
      int visibility;
      if (this.showBottomTip) {
        visibility = View.VISIBLE;
      } else {
        visibility = View.GONE;
      }
      this.bottomTipView.setVisibility(visibility);
      this.bottomTipView.setText(this.bottomTipText);
      
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Horizontal padding equal to the second right button's width on both sides keeps the title
    // area symmetric. It is recomputed on every layout because that width is only known after
    // measuring.
    if (this.secondRightButton != null) {
      this.titleContent.setPadding(this.secondRightButton.getWidth(), 0, this.secondRightButton.getWidth(), 0);
    }
  }

  /**
   * Names the child views that setViewVisibility can show or hide.
   */
  public enum ViewName {
    mLeftIv, mLeftTv, mTitle, mRightIv, mRightTv, rightExtraViewLayout;
  }

  /**
   * A null or empty tip hides the view; any other text shows the view with that text.
   */
  public void setBottomTip(String tipText) {
    this.bottomTipText = tipText;
    if (TextUtils.isEmpty(tipText)) {
      this.bottomTipView.setVisibility(View.GONE);
    } else {
    	this.bottomTipView.setVisibility(View.VISIBLE);
      if (this.bottomTipView != null) {
    	 this.bottomTipView.setText(this.bottomTipText);
      }
    }
  }

  /**
   * Both drawables are replaced and the one for the current imageState is shown at once.
   */
  public void setLeftBtnResource(int normalRes, int selectedRes) {
    this.leftBtnResources[0] = normalRes;
    this.leftBtnResources[1] = selectedRes;
    if (this.leftButton != null) {
    	this.leftButton.setImageResource(this.leftBtnResources[this.imageState]);
    }
  }

  /**
   * state must be 0 or 1. imageState is shared with the right button, so this also decides
   * which right resource a later setRightBtnResource shows.
   */
  public void setLeftBtnValue(int state) {
    this.imageState = state;
    this.leftButton.setImageResource(this.leftBtnResources[state]);
  }

  /**
   * setLeftClick and setLeftTvClick write the same field, so whichever is called last replaces the
   * other.
   */
  public void setLeftClick(OnLeftClickListener listener) {
    this.leftClickListener = listener;
  }

  public void setLeftImgPadding(int padding) {
    this.leftImgPadding = padding;
    if (padding != 0) {
      this.leftButton.setPadding(padding, padding, padding, padding);
    }
  }

  public void setLeftTitleText(String text) {
    this.leftTextView.setText(text);
  }

  public void setLeftTvClick(OnLeftClickListener listener) {
    this.leftClickListener = listener;
  }

  public void setLeftVisible(int visibility) {
    this.leftButton.setVisibility(visibility);
  }

  /**
   * Both drawables are replaced and the one for the current imageState is shown at once.
   */
  public void setRightBtnResource(int normalRes, int selectedRes) {
    this.rightBtnResources[0] = normalRes;
    this.rightBtnResources[1] = selectedRes;
    if (this.rightButton != null) {
    	this.rightButton.setImageResource(this.rightBtnResources[this.imageState]);
    }
  }

  /**
   * state must be 0 or 1. Changing imageState here also decides which drawable a later
   * setLeftBtnResource shows.
   */
  public void setRightBtnValue(int state) {
    this.imageState = state;
    this.rightButton.setImageResource(this.rightBtnResources[state]);
  }

  /**
   * The padding is stored in rightImgPadding, the field setRightImgPadding also uses, yet it is
   * applied to the second right button. A side value outside the listed cases applies no padding.
   */
  public void setRightImg2Padding(int padding, int side) {
    this.rightImgPadding = padding;
    if (padding != 0) {
      // side: -1 all, 1 left, 2 right, 3 top, 4 bottom
      switch (side) {
        case -1:
          this.secondRightButton.setPadding(padding, padding, padding, padding);
          break;
        case 1:
          this.secondRightButton.setPadding(padding, 0, 0, 0);
          break;
        case 2:
          this.secondRightButton.setPadding(0, 0, padding, 0);
          break;
        case 3:
          this.secondRightButton.setPadding(0, padding, 0, 0);
          break;
        case 4:
          this.secondRightButton.setPadding(0, 0, 0, padding);
          break;
      }
    }
  }

  /**
   * A padding of 0 is stored but not applied, so earlier padding stays on the button.
   */
  public void setRightImgPadding(int padding) {
    this.rightImgPadding = padding;
    if (padding != 0) {
      this.rightButton.setPadding(padding, padding, padding, padding);
    }
  }

  /**
   * setRightIvClick and setRightTvClick write the same field, so the last call wins.
   */
  public void setRightIvClick(OnRightClickListener listener) {
    this.rightClickListener = listener;
  }

  public void setRightTitleText(String text) {
    this.rightTextView.setText(text);
  }

  public void setRightTvClick(OnRightClickListener listener) {
    this.rightClickListener = listener;
  }

  public void setSecondRightIvVisible(int visibility) {
    this.secondRightButton.setVisibility(visibility);
  }

  public void setSecondRightTvClick(OnSecondRightClickListener listener) {
    this.secondRightClickListener = listener;
  }

  /**
   * state must be 0 or 1. This state is separate from imageState.
   */
  public void setSecondRightValue(int state) {
    this.secondRightState = state;
    this.secondRightButton.setBackgroundResource(this.secondRightBtnResources[state]);
  }

  public void setShowBottomLine(boolean show) {
    this.showBottomLine = show;
    if (this.bottomLine != null) {
      int visibility;
      if (show) {
        visibility = View.VISIBLE;
      } else {
        visibility = View.GONE;
      }
      this.bottomLine.setVisibility(visibility);
    }
  }

  /**
   * Delegates with marquee off, so a long title is cut with an ending ellipsis.
   */
  public void setTitleText(String title) {
    setTitleText(title, false);
  }

  /**
   * A null viewName does nothing; each case touches only that one child view.
   */
  public void setViewVisibility(ViewName viewName, int visibility) {
    if (viewName != null) {
      switch (viewName) {
        case mLeftIv:
          this.leftButton.setVisibility(visibility);
          break;
        case mLeftTv:
          this.leftTextView.setVisibility(visibility);
          break;
        case mTitle:
          this.titleTextView.setVisibility(visibility);
          break;
        case mRightIv:
          this.rightButton.setVisibility(visibility);
          break;
        case mRightTv:
          this.rightTextView.setVisibility(visibility);
          break;
        case rightExtraViewLayout:
          this.rightExtraViewLayout.setVisibility(visibility);
          break;
      }
    }
  }

  /**
   * MARQUEE scrolls a long title, while END truncates it with an ellipsis. The TitleRefreshTask is
   * posted to this view's message queue, so it runs after this call returns.
   */
  public void setTitleText(String title, boolean marquee) {
    this.titleTextView.setText(title);
    TextUtils.TruncateAt truncateAt;
    if (marquee) {
      truncateAt = TextUtils.TruncateAt.MARQUEE;
    } else {
      truncateAt = TextUtils.TruncateAt.END;
    }
    this.titleTextView.setEllipsize(truncateAt);
    post(new TitleRefreshTask(18, this));
  }

  /**
   * Callback stored by setLeftClick or setLeftTvClick.
   */
  public static abstract interface OnLeftClickListener {
    public abstract void onLeftclick();
  }

  /**
   * Callback stored by setRightIvClick or setRightTvClick.
   */
  public static abstract interface OnRightClickListener {
    public abstract void onRightClick();
  }

  /**
   * Callback stored by setSecondRightTvClick.
   */
  public static abstract interface OnSecondRightClickListener {
    public abstract void onSecondRightClick();
  }
}
