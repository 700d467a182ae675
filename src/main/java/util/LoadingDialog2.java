/*
 * Builds a centered loading dialog that touches outside it cannot cancel, and updates its message
 * text. create stores each new dialog in a shared static field, and setMessage writes to whichever
 * dialog was created last, so create must run first.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class LoadingDialog2 extends Dialog {
    private static LoadingDialog2 progressDialog;
    private Context context;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    public LoadingDialog2(Context context, int i) {
        super(context, i);
    }

    public static LoadingDialog2 create(Context context) {
        progressDialog = new LoadingDialog2(context, R.style.ProgressDialogStyle);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progressdialog);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return progressDialog;
    }

    public static void setMessage(String msg) {
        TextView textView = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        // If the layout has no view with this id, the message change is skipped.
        if (textView != null) {
            textView.setText(msg);
        }
    }
}
