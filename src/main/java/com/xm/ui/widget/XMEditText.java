/*
 * Builds a labelled text field. The three-argument constructor inflates a fixed child layout and
 * copies styled attributes into public fields. onFinishInflate then binds the child views and
 * pushes those fields onto them. Touching the field, or making it read-only, can play a one-second
 * slide-and-fade of a floating hint, after which a listener swaps in the static hint views. Text
 * changes on the inner EditText pass through an internal watcher to the single caller-supplied
 * textWatcher. Most setters write both the field and the bound child, so they need onFinishInflate
 * to have run first; setEditText alone skips the work when the child is not bound yet.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.FunSDK;
import com.utils.XUtils;
import com.xm.uilibrary.R;

public class XMEditText extends LinearLayout {

	public ButtonCheck rightButton;
	public TextView animatedHintView;
	public TextView topHintView;
	public TextView hintView;
	public EditText editView;
	public RelativeLayout backgroundLayout;

	public XMEditText(Context context) {
		this(context, null);
		onFinishInflate();
	}

	public XMEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// onFinishInflate runs by itself only when this view is inflated from XML. The
		// one-argument constructor calls it directly so the child fields are bound.
		LayoutInflater.from(context).inflate(R.layout.xm_ui_edit_text, this, true);
		// Null attrs, as passed by the one-argument constructor, make every read below return its
		// default. The integer keys are positions in the XMEditText styleable array, so reordering
		// that array changes which attribute each call reads.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XMEditText);
		minHeight = typedArray.getDimension(9, XUtils.dp2px(context, 49));
		// Field initializers have already run at this point, so these assignments replace them.
		// getString returns null for an unset attribute, so hint and text can end up null rather
		// than the empty string they start with.
		hint = typedArray.getString(6);
		hintColor = typedArray.getColor(2, context.getResources().getColor(R.color.xm_edit_hint_color));
		rightNormalBg = typedArray.getResourceId(12, R.drawable.xm_edit_right_nor);
		rightSelectedBg = typedArray.getResourceId(13, R.drawable.xm_edit_right_sel);
		text = typedArray.getString(5);
		textColor = typedArray.getColor(1, context.getResources().getColor(R.color.xm_edit_text_color));
		textSize = typedArray.getDimension(0, XUtils.sp2px(context, 12.0F));
		animationEnabled = typedArray.getBoolean(11, false);
		afterAnimationHint = typedArray.getString(8);
		// Defaults to 256 characters and becomes the edit field's LengthFilter in onFinishInflate.
		maxLength = typedArray.getInteger(7, 256);
		hintVisible = typedArray.getBoolean(16, true);
		backgroundRes = typedArray.getResourceId(4, R.drawable.xm_edit_bg);
		// Defaults to start-aligned and vertically centred when the attribute is absent.
		gravity = typedArray.getInteger(3, Gravity.START | Gravity.CENTER_VERTICAL);
		showRightButton = typedArray.getBoolean(15, true);
		rightButtonEnabled = typedArray.getBoolean(14, true);
		typedArray.recycle();
	}

	public String hint = "";
	public String text = "";
	public boolean hintVisible = true;//true显示提示语
	public boolean editable = true;
	public final int backgroundRes;
	public final int gravity;
	public final float minHeight;//最小高度
	public int hintColor;//提示语颜色
	public int rightNormalBg;
	public int rightSelectedBg;
	public int textColor;//文字颜色
	public float textSize;//文字大小
	public final boolean animationEnabled;//是否开启提示动画
	public String afterAnimationHint = "";
	public final int maxLength;//文本长度限制
	public boolean showRightButton = true;
	public boolean rightButtonEnabled = true;
	public static final int DEFAULT_FLAG = 0;

	public void addTextChangedListener(TextWatcher textWatcher) {
		// Only one watcher is kept, and a later call replaces it. All three callbacks are
		// forwarded.
		this.textWatcher = textWatcher;
	}

	/**
	 * Reads from the live view through CameraLogUtils.getTrimmedText. The text field holds only
	 * the last value set in code, never what the user typed.
	 */
	public String getEditText() {
		return CameraLogUtils.getTrimmedText(editView);
	}

	public EditText getEditView() {
		return editView;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// The lookups come first because every later step dereferences these fields.
		editView = (EditText) findViewById(R.id.xm_edit_text_edit);
		rightButton = (ButtonCheck) findViewById(R.id.xm_edit_right_btn);
		animatedHintView = (TextView) findViewById(R.id.xm_edit_animated_hint);
		topHintView = (TextView) findViewById(R.id.xm_edit_top_hint);
		hintView = (TextView) findViewById(R.id.xm_edit_hint);
		backgroundLayout = (RelativeLayout) findViewById(R.id.xm_edit_bg_layout);

		// TextView.setText shows null as empty, so an unset text attribute gives an empty field.
		editView.setText(text);
		editView.setTextColor(textColor);
		// The attribute dimension is already in pixels, hence COMPLEX_UNIT_PX. The one-argument
		// setTextSize used by setEditTextSize reads its value as sp instead.
		editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		editView.setHint(FunSDK.TS(hint));
		editView.setHintTextColor(hintColor);
		// A new array replaces any filters the layout put on the EditText. The text set above was
		// applied before this filter existed.
		editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

		topHintView.setText(FunSDK.TS(hint));
		// The stored value becomes an exact layout height, not a minimum, and the cast truncates,
		// so 134.75 px becomes 134. When the view has no layout params the height is left alone.
		ViewGroup.LayoutParams lp = editView.getLayoutParams();
		if (lp != null) {
			lp.height = (int) minHeight;
		}
		rightButton.setNormalBg(rightNormalBg);
		rightButton.setSelectedBg(rightSelectedBg);

		// INVISIBLE keeps both hint views' space in the layout, while GONE drops it. Only the
		// visible case loads the translated hint into the animated view; otherwise that view stays
		// empty.
		if (hintVisible) {
			animatedHintView.setVisibility(INVISIBLE);
			hintView.setVisibility(INVISIBLE);
			animatedHintView.setText(FunSDK.TS(hint));
		} else {
			animatedHintView.setVisibility(GONE);
			hintView.setVisibility(GONE);
		}
		// A 0 id means no resource, so the background layout keeps whatever background its own
		// layout gave it.
		if (backgroundRes != 0) {
			backgroundLayout.setBackgroundResource(backgroundRes);
		}

		// Both flags must be true to show the clear button. setEditable later recomputes
		// visibility from editable and showRightButton alone.
		if (showRightButton && rightButtonEnabled) {
			rightButton.setVisibility(VISIBLE);
		} else {
			rightButton.setVisibility(GONE);
		}
		editView.setGravity(gravity);
		rightButton.setOnButtonClick(new ClearTextClickListener(this));

		editView.setOnTouchListener(new TouchListener(this));

		// This internal watcher forwards to textWatcher, which addTextChangedListener can set or
		// replace at any time.
		editView.addTextChangedListener(new TextChangeListener(this));
	}

	private static class ClearTextClickListener implements ButtonCheck.ButtonClickListener {
		private final XMEditText xmEditText;

		ClearTextClickListener(XMEditText xmEditText) {
			this.xmEditText = xmEditText;
		}


		@Override
		public void onButtonClick(View v, int curValue) {
			// Only a click reporting value 1 clears the text. The clear goes through setText, so
			// textWatcher still sees it via TextChangeListener, while the text field keeps its
			// last value.
			if (v.getId() == R.id.xm_edit_right_btn) {
				if (curValue == 1) {
					xmEditText.editView.setText("");
				}
			}
		}
	}

	private static class TouchListener implements OnTouchListener {
		private final XMEditText xmEditText;

		TouchListener(XMEditText xmEditText) {
			this.xmEditText = xmEditText;
		}


		/**
		 * Runs for every event of a gesture. Returning false leaves the touch to the EditText, so
		 * it still takes focus and places the cursor. Cursor visibility is reapplied from editable
		 * on each event.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			xmEditText.editView.setCursorVisible(xmEditText.editable);
			// While the animation runs, the animated hint is VISIBLE, so later move and up events
			// of the same gesture do not restart it. Once onAnimationEnd makes it INVISIBLE again,
			// the next touch plays it again.
			xmEditText.startHintAnimation();
			return false;
		}
	}

	/**
	 * Null means changes are not forwarded. Each forwarding callback checks it afresh, since it
	 * can be swapped between calls.
	 */
	public TextWatcher textWatcher;

	private static class TextChangeListener implements TextWatcher {
		private final XMEditText backView;

		TextChangeListener(XMEditText backView) {
			this.backView = backView;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			if (backView.textWatcher != null) {
				backView.textWatcher.beforeTextChanged(s, start, count, after);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (backView.textWatcher != null) {
				backView.textWatcher.onTextChanged(s, start, before, count);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (backView.textWatcher != null) {
				backView.textWatcher.afterTextChanged(s);
			}
		}
	}

	/**
	 * 动画效果
	 */
	public final void startHintAnimation() {
		if (!animationEnabled) {//false为默认不开启
			return;
		}
		if (animatedHintView.getVisibility() != VISIBLE) {
			animatedHintView.setVisibility(VISIBLE);
			// True makes the child animations share the set's interpolator, which is set below.
			AnimationSet animationSet = new AnimationSet(true);
			// The values are offsets from the animated view's own position. It starts shifted
			// right by topHintView's left and down by topHintView's bottom edge, and ends shifted
			// right by its own left. For example, topHintView at left 16, top 0, height 40 and the
			// animated view at left 16 give a move from (16, 40) to (16, 0).
			TranslateAnimation translateAnimation = new TranslateAnimation(
					topHintView.getLeft(), animatedHintView.getLeft(),
					topHintView.getTop() + topHintView.getHeight(), 0);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			animationSet.addAnimation(translateAnimation);
			animationSet.addAnimation(alphaAnimation);
			animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animationSet.setDuration(1000);
			animationSet.setAnimationListener(new HintAnimationListener(this));
			// Keeps the final offset and full opacity after the 1000 ms run, until onAnimationEnd
			// hides the view.
			animationSet.setFillAfter(true);
			animatedHintView.startAnimation(animationSet);
		}
	}

	private static class HintAnimationListener implements Animation.AnimationListener {
		private final XMEditText backView;

		HintAnimationListener(XMEditText backView) {
			this.backView = backView;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		/**
		 * Hands the hint from the animated view to the static ones. hintView shows
		 * afterAnimationHint exactly as stored, without FunSDK.TS, while topHintView is reset to
		 * the translated main hint.
		 */
		@Override
		public void onAnimationEnd(Animation animation) {
			backView.hintView.setVisibility(VISIBLE);
			backView.animatedHintView.setVisibility(INVISIBLE);
			backView.topHintView.setText(FunSDK.TS(backView.hint));
			backView.hintView.setText(backView.afterAnimationHint);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * 设置附加的提示文字
	 */
	public void setEditAfterAnimationHint(String hint) {
		// The parameter shadows the hint field, so this.hint is never changed here. The parameter
		// is then reused for the combined label, and the edit field shows only the translated
		// extra hint.
		this.afterAnimationHint = hint;
		editView.setHint(FunSDK.TS(afterAnimationHint));
		// Builds TS(main hint) + "(" + TS(extra) + ")"; translations "Name" and "optional" give
		// "Name(optional)". onAnimationEnd later overwrites hintView with the raw
		// afterAnimationHint.
		hint = FunSDK.TS(this.hint) + "(" + FunSDK.TS(afterAnimationHint) + ")";
		animatedHintView.setText(hint);
		hintView.setText(hint);
	}

	/**
	 * Unlike onFinishInflate, the hint reaches the edit field without FunSDK.TS. topHintView picks
	 * the new value up only at the next onAnimationEnd, and the animated hint keeps its old text.
	 */
	public void setEditHint(String hint) {
		this.hint = hint;
		editView.setHint(hint);
	}

	public void setEditHintColor(int editHintColor) {
		this.hintColor = editHintColor;
		editView.setHintTextColor(editHintColor);
	}

	public void setRightSrcNorId(int selectedBg) {
		this.rightNormalBg = selectedBg;
		rightButton.setNormalBg(selectedBg);
	}

	public void setRightSrcSelId(int selectedBg) {
		this.rightSelectedBg = selectedBg;
		rightButton.setSelectedBg(selectedBg);
	}

	/**
	 * Null text and calls before onFinishInflate are ignored, including the stored field. The
	 * cursor goes to the length read back from the view, not text.length(), because the
	 * LengthFilter trims in setText: 300 characters with maxLength 256 leave 256 and the cursor at
	 * 256.
	 */
	public void setEditText(String text) {
		if (text != null && editView != null) {
			this.text = text;
			editView.setText(text);
			editView.setSelection(editView.getText().length());
		}
	}

	public void setEditTextColor(int editTextColor) {
		this.textColor = editTextColor;
		editView.setTextColor(editTextColor);
	}

	/**
	 * The int is stored as a float and passed to the one-argument setTextSize, which treats it as
	 * sp, whereas onFinishInflate applies textSize as pixels.
	 */
	public void setEditTextSize(int size) {
		this.textSize = size;
		editView.setTextSize(textSize);
	}

	/**
	 * A disabled view does not pass touches to its OnTouchListener, so TouchListener stops running
	 * and the hint animation, if enabled, is played here instead. Disabling also drops
	 * focusability and hides the clear button. Enabling shows the button only when showRightButton
	 * is set.
	 */
	public void setEditable(boolean b) {
		this.editable = b;
		editView.setEnabled(b);
		editView.setFocusable(b);
		editView.setFocusableInTouchMode(b);
		rightButton.setVisibility(b && showRightButton ? VISIBLE : GONE);
		if (!b) {
			startHintAnimation();
		}
	}

	public boolean hintFlashing;

	/**
	 * 设置提示文字和闪烁效果
	 */
	public void setHintAndFlashing(String hintStr, boolean isFlashing) {
		// The text always changes, but the color and animation change only when isFlashing is
		// true; a false call leaves any earlier flashing color and animation in place.
		// setAnimation attaches the animation without starting it as startAnimation does.
		animatedHintView.setText(hintStr);
		if (isFlashing) {
			hintFlashing = isFlashing;
			animatedHintView.setTextColor(getResources().getColor(R.color.xm_edit_hint_focus_color));
			animatedHintView.setAnimation(AnimationUtils.loadAnimation(getContext(), 2130772009));
		}
	}

	/**
	 * 设置输入类型
	 */
	public void setInputType(int inputType) {
		editView.setInputType(inputType);
	}
}
