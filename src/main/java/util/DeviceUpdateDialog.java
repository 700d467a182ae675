/*
 * Builds a full-width, centered update dialog and fills in its title, up to five message lines,
 * two buttons and a remind checkbox. The helpers are static and all act on the one dialog held in
 * a static field. So create must run first, and each later call affects only the most recently
 * created dialog. Calling a helper before create throws a NullPointerException.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class DeviceUpdateDialog extends Dialog {
    /**
     * Every static helper reads this field. Each create call replaces it, and it keeps the dialog,
     * and so its context, until the next create.
     */
    private static DeviceUpdateDialog progressDialog = null;
    private Context context;

    public DeviceUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static DeviceUpdateDialog create(Context context) {
        progressDialog = new DeviceUpdateDialog(context, R.style.ProgressDialogStyle);
        // Outside taps are ignored, so the dialog closes only through its buttons, the back key or
        // code.
        progressDialog.setCanceledOnTouchOutside(false);
        // Content is set here, before any helper looks up views by id.
        progressDialog.setContentView(R.layout.device_updata_dialog);
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point screeSize = new Point();
        display.getSize(screeSize);
        WindowManager.LayoutParams p = progressDialog.getWindow().getAttributes();
        p.width = screeSize.x; // full screen width
        p.gravity = Gravity.CENTER;
        progressDialog.getWindow().setAttributes(p);

        return progressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    /**
     * Reads the remind checkbox of the current shared dialog; this throws if the layout has no
     * such box.
     */
    public static boolean isRemindChecked() {
        CheckBox checkBox = (CheckBox) progressDialog.findViewById(R.id.cb_is_remind);
        return checkBox.isChecked();
    }

    /**
     * Shows the button row. A non-empty left label shows the left button with that text and
     * listener; a null or empty one leaves the left button as the layout defines it. The right
     * button is shown the same way, but is hidden when its label is null or empty. Both buttons
     * share one listener, which tells them apart by view id.
     */
    public static void setButtons(String left, String right, View.OnClickListener listener) {
        LinearLayout layout = (LinearLayout) progressDialog.findViewById(R.id.layout_dialog_btn);
        layout.setVisibility(View.VISIBLE);
        Button btnLeft = (Button) progressDialog.findViewById(R.id.btn_left);
        Button btnRight = (Button) progressDialog.findViewById(R.id.btn_right);
        if (left != null && !"".equals(left)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(left);
            btnLeft.setOnClickListener(listener);
        }
        if (right != null && !"".equals(right)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(right);
            btnRight.setOnClickListener(listener);
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }

    public static void findMessageViews() {
        TextView tvMsg1 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg1);
        TextView tvMsg2 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg2);
        TextView tvMsg3 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg3);
        TextView tvMsg4 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg4);
        TextView tvMsg5 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg5);
        TextView tvMsg6 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg6);
    }

    /**
     * Message 1 is always set, even to null or empty. Messages 2 to 5 are shown and set only when
     * non-empty; otherwise their views keep the layout's visibility.
     */
    public static void setMessages(String msg1, String msg2, String msg3, String msg4, String msg5) {
        TextView tvMsg1 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg1);
        TextView tvMsg2 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg2);
        TextView tvMsg3 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg3);
        TextView tvMsg4 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg4);
        TextView tvMsg5 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg5);
        TextView tvMsg6 = (TextView) progressDialog.findViewById(R.id.tv_dialog_msg6);
        if (tvMsg1 != null)
            tvMsg1.setText(msg1);
        else tvMsg1.setVisibility(View.GONE);
        if (tvMsg2 != null && msg2 != null && !"".equals(msg2)) {
            tvMsg2.setVisibility(View.VISIBLE);
            tvMsg2.setText(msg2);
        }

        if (tvMsg3 != null && msg3 != null && !"".equals(msg3)) {
            tvMsg3.setVisibility(View.VISIBLE);
            tvMsg3.setText(msg3);
        }

        if (tvMsg4 != null && msg4 != null && !"".equals(msg4)) {
            tvMsg4.setVisibility(View.VISIBLE);
            tvMsg4.setText(msg4);
        }

        if (tvMsg5 != null && msg5 != null && !"".equals(msg5)) {
            tvMsg5.setVisibility(View.VISIBLE);
            tvMsg5.setText(msg5);
        }

    }

    /**
     * A null title_info leaves the title unchanged, while an empty string clears it.
     */
    public static void setTitleText(String title_info) {
        TextView tvTitle = (TextView) progressDialog.findViewById(R.id.tv_dialog_title);
        if (tvTitle != null && title_info != null)
            tvTitle.setText(title_info);
    }

}
