/*
 * Builds a password field whose toggle button switches between masked and plain text. The
 * three-argument constructor inflates a fixed child layout and copies styled attributes into
 * fields. onFinishInflate binds the children, applies those fields and wires the toggle and touch
 * listeners. The toggle's value, 0 or 1, drives applyPasswordTransform, and showPwd sets both the
 * toggle and the masking from code. A second field can be linked so that touching this one hides
 * the other's cursor.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.FunSDK;
import com.utils.XUtils;
import com.xm.uilibrary.R;

/**
 * Password field with a show/hide toggle. Like XMEditText, the children are wired in
 * onFinishInflate, which the one-argument constructor calls itself.
 */
public class XMPwdEditText extends LinearLayout {

	public ButtonCheck showPwdButton;
	public TextView animatedHintView;
	public TextView topHintView;
	public TextView hintView;
	public UserPassEditText passwordEdit;
	public String tag = "";

	public XMPwdEditText(Context context) {
		this(context, null);
		onFinishInflate();
	}

	public XMPwdEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XMPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.xm_ui_pwd_edit_text, this, true);
		// Null attrs, from the one-argument constructor, make every read return its default. The
		// keys are positions in the XMPwdEditText styleable array.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XMPwdEditText);
		minHeight = typedArray.getDimension(7, XUtils.dp2px(context, 49));
		hint = typedArray.getString(4);
		hintColor = typedArray.getColor(2, context.getResources().getColor(R.color.xm_edit_hint_color));
		showPwdNormalBg = typedArray.getResourceId(10, R.drawable.xm_pwd_show_nor);
		showPwdSelectedBg = typedArray.getResourceId(11, R.drawable.xm_pwd_show_sel);
		// getString returns null when unset, so text, like hint above and tag below, can replace
		// its empty-string initializer with null.
		text = typedArray.getString(3);
		textColor = typedArray.getColor(1, context.getResources().getColor(R.color.xm_edit_text_color));
		textSize = typedArray.getDimension(0, XUtils.sp2px(context, 12.0F));
		showToggle = typedArray.getBoolean(9, false);
		tag = typedArray.getString(6);
		maxLength = typedArray.getInteger(5, 256);
		typedArray.recycle();
	}

	public String hint = "";
	public String text = "";
	public final float minHeight;//最小高度
	public int hintColor;//提示语颜色
	public int showPwdNormalBg;//显示密码图标(默认不显示文字)
	public int showPwdSelectedBg;//默认显示密码图标(默认显示文字)
	public int textColor;//默认显示密码文字颜色
	public float textSize;//默认显示密码文字大小
	public final boolean showToggle;
	public final int maxLength;//文本长度限制
	public XMPwdEditText linkedPwdEdit;

	/**
	 * The watcher is added to passwordEdit directly rather than kept in one field as XMEditText
	 * does, so several can be attached. A null watcher, or a call before onFinishInflate, is
	 * ignored.
	 */
	public void addTextChangedListener(TextWatcher textWatcher) {
		if (passwordEdit != null && textWatcher != null) {
			passwordEdit.addTextChangedListener(textWatcher);
		}
	}

	/**
	 * Reads live from the view and strips leading and trailing whitespace, so a password made only
	 * of spaces returns an empty string.
	 */
	public String getEditText() {
		return passwordEdit.getText().toString().trim();
	}

	/**
	 * The link is one-way. To hide cursors in both directions, each field must be linked to the
	 * other.
	 */
	public void linkOtherPwdEditText(XMPwdEditText otherPwdEdit) {
		linkedPwdEdit = otherPwdEdit;
	}

	public static final int DEFAULT_FLAG = 0;

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		passwordEdit = (UserPassEditText) findViewById(R.id.xm_pwd_edit);
		showPwdButton = (ButtonCheck) findViewById(R.id.xm_pwd_show_btn);
		animatedHintView = (TextView) findViewById(R.id.xm_edit_animated_hint);
		topHintView = (TextView) findViewById(R.id.xm_edit_top_hint);
		hintView = (TextView) findViewById(R.id.xm_edit_hint);

		passwordEdit.setText(text);
		passwordEdit.setTextColor(textColor);
		passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		passwordEdit.setHint(FunSDK.TS(hint));
		passwordEdit.setHintTextColor(hintColor);
		passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

		// Unlike XMEditText, the animated hint always gets the translated hint, and no hint view's
		// visibility is changed here.
		animatedHintView.setText(FunSDK.TS(hint));
		topHintView.setText(FunSDK.TS(hint));
		// Applied as an exact height, truncated to int, and only when the child already has layout
		// params.
		ViewGroup.LayoutParams lp = passwordEdit.getLayoutParams();
		if (lp != null) {
			lp.height = (int) minHeight;
		}
		showPwdButton.setNormalBg(showPwdNormalBg);
		showPwdButton.setSelectedBg(showPwdSelectedBg);

		showPwdButton.setOnButtonClick(new PwdVisibilityListener(this));
		passwordEdit.setOnTouchListener(new TouchListener(this));
	}

	private static class PwdVisibilityListener implements ButtonCheck.ButtonClickListener {

		private final XMPwdEditText rootView;

		PwdVisibilityListener(XMPwdEditText rootView) {
			this.rootView = rootView;
		}

		@Override
		public void onButtonClick(View v, int curValue) {
			// Value 0 masks the text and 1 shows it; the toggle reporting any other value changes
			// nothing.
			if (v.getId() == R.id.xm_pwd_show_btn) {
				if (curValue == 0) {//不显示密码
					rootView.applyPasswordTransform(false);
				} else if (curValue == 1) {//显示密码
					rootView.applyPasswordTransform(true);
				}
			}
		}
	}

	private static class TouchListener implements OnTouchListener {
		private final XMPwdEditText backView;

		TouchListener(XMPwdEditText backView) {
			this.backView = backView;
		}


		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Touching this field hides the linked field's cursor but never shows it again.
			// Returning false lets this field still handle the touch itself.
			if (backView.linkedPwdEdit != null) {
				backView.linkedPwdEdit.passwordEdit.setCursorVisible(false);
			}
			return false;
		}
	}

	/**
	 * Showing always drops the transformation. Masking installs a new PasswordTransformationMethod
	 * only when none is set, so a field that already has one is left as it is. Either switch puts
	 * the cursor at the end of the text so typing continues after the last character.
	 */
	public final void applyPasswordTransform(boolean show) {
		TextView pwd = passwordEdit;
		if (pwd == null) {
			return;
		}
		if (pwd.getTransformationMethod() == null && !show) {
			passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
			passwordEdit.setSelection(passwordEdit.getText().toString().length());
		} else if (show) {
			passwordEdit.setTransformationMethod(null);
			passwordEdit.setSelection(passwordEdit.getText().toString().length());
		}
	}

	public void setEditHint(String hint) {
		this.hint = hint;
		passwordEdit.setHint(hint);
	}

	public void setEditHintColor(int editHintColor) {
		this.hintColor = editHintColor;
		passwordEdit.setHintTextColor(editHintColor);
	}

	public void setEditShowPwdSrcNorId(int showPwdNormalBg) {
		this.showPwdNormalBg = showPwdNormalBg;
		showPwdButton.setNormalBg(showPwdNormalBg);
	}

	public void setEditShowPwdSrcSelId(int showPwdSelectedBg) {
		this.showPwdSelectedBg = showPwdSelectedBg;
		showPwdButton.setSelectedBg(showPwdSelectedBg);
	}

	/**
	 * There is no null check, unlike XMEditText.setEditText. TextView.setText shows null as empty,
	 * and the cursor is not moved.
	 */
	public void setEditText(String text) {
		this.text = text;
		passwordEdit.setText(text);
	}

	public void setEditTextColor(int editTextColor) {
		this.textColor = editTextColor;
		passwordEdit.setTextColor(editTextColor);
	}

	/**
	 * The one-argument setTextSize reads the value as sp, whereas onFinishInflate applies textSize
	 * in pixels.
	 */
	public void setEditTextSize(int size) {
		this.textSize = size;
		passwordEdit.setTextSize(textSize);
	}

	/**
	 * Uses the same values the toggle reports, 1 for shown and 0 for hidden, so the button state
	 * and the masking agree when set from code.
	 */
	public void showPwd(boolean b) {
		int type = 0;
		if (b) {
			type = 1;
			showPwdButton.setBtnValue(type);
		} else {
			showPwdButton.setBtnValue(type);
		}
		applyPasswordTransform(b);
	}
}
