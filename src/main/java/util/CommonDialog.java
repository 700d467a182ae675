/*
 * Builds one full-width dialog from a fixed layout and fills its title, messages, icons and
 * buttons through static methods. show creates the dialog, stores it in the static progressDialog
 * field in place of any earlier one, and returns it; it does not put the dialog on screen itself.
 * Every other static method looks up views in that stored dialog, so show must run first, and they
 * act on the most recently created dialog.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class CommonDialog extends Dialog {

	/**
	 * Dialog made by the latest show call; read by every static setter.
	 */
	private static CommonDialog progressDialog = null;
	private Context context = null;

	public static int updataLevel;

	public CommonDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CommonDialog show(Context context) {

		progressDialog = new CommonDialog(context, R.style.ProgressDialogStyle);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setContentView(R.layout.camera_help_dialog);

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		Point outSize = new Point();
		display.getSize(outSize);
		// Stretches the window to the full display width in pixels, as reported by
		// getDefaultDisplay.
		WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		lp.width = outSize.x;
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		progressDialog.getWindow().setAttributes(lp);

		progressDialog.setOnCancelListener(new ExitOnCancelListener(context));

		return progressDialog;
	}

	/**
	 * setButtons never hides the left button and only reveals it when given text, so this is the
	 * way to remove it.
	 */
	public static void hideLeftButton() {
		Button leftBtn = (Button) progressDialog.findViewById(R.id.btn_left);
		leftBtn.setVisibility(View.GONE);
	}

	/**
	 * One listener serves both buttons, so it has to tell them apart by view id. A null or empty
	 * left text leaves the left button exactly as it was, while a null or empty right text hides
	 * the right button.
	 */
	public static void setButtons(String leftText, String rightText, View.OnClickListener listener) {

		LinearLayout layout_dialog_btn = (LinearLayout) progressDialog.findViewById(R.id.layout_dialog_btn);
		layout_dialog_btn.setVisibility(View.VISIBLE);

		Button leftBtn = (Button) progressDialog.findViewById(R.id.btn_left);
		Button rightBtn = (Button) progressDialog.findViewById(R.id.btn_right);

		if (leftText != null && !"".equals(leftText)) {
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setText(leftText);
			leftBtn.setOnClickListener(listener);

		}

		if (rightText != null && !"".equals(rightText)) {
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(rightText);
			rightBtn.setOnClickListener(listener);
		} else {
			rightBtn.setVisibility(View.GONE);
		}

	}

	/**
	 * Uses the two icons as backgrounds of the third and fourth message views, the same views
	 * setMessages fills with its third and fourth texts; a null id leaves that view alone.
	 */
	public static void setIcons(Integer iconId1, Integer iconId2) {

		TextView msg1 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg1);
		TextView msg2 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg2);
		TextView msg3 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg3);
		TextView msg4 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg4);
		TextView msg5 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg5);
		TextView msg6 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg6);

		if (msg3 != null && iconId1 != null) {
			msg3.setVisibility(View.VISIBLE);
			msg3.setBackgroundResource(iconId1);
		}

		if (msg4 != null && iconId2 != null) {
			msg4.setVisibility(View.VISIBLE);
			msg4.setBackgroundResource(iconId2);
		}

	}

	/**
	 * The first message is always written, even when null. Messages two to five are shown only
	 * when non-empty, and an empty one leaves its view unchanged rather than hiding it.
	 */
	public static void setMessages(String mssage1, String mssage2, String mssage3, String mssage4, String mssage5) {
		TextView msg1 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg1);
		TextView msg2 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg2);
		TextView msg3 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg3);
		TextView msg4 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg4);
		TextView msg5 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg5);
		TextView msg6 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg6);

		if (msg1 != null) {
			msg1.setText(mssage1);
		}

		if (msg2 != null && mssage2 != null && !"".equals(mssage2)) {
			msg2.setVisibility(View.VISIBLE);
			msg2.setText(mssage2);
		}

		if (msg3 != null && mssage3 != null && !"".equals(mssage3)) {
			msg3.setVisibility(View.VISIBLE);
			msg3.setText(mssage3);
		}

		if (msg4 != null && mssage4 != null && !"".equals(mssage4)) {
			msg4.setVisibility(View.VISIBLE);
			msg4.setText(mssage4);
		}

		if (msg5 != null && mssage5 != null && !"".equals(mssage5)) {
			msg5.setVisibility(View.VISIBLE);
			msg5.setText(mssage5);
		}

	}

	/**
	 * A null title keeps whatever text the layout or an earlier call set.
	 */
	public static void setTitle(String title) {
		TextView tv_dialog_title = (TextView) progressDialog.findViewById(R.id.tv_dialog_title);
		if (tv_dialog_title != null && title != null) {
			tv_dialog_title.setText(title);
		}

	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
	}
}
