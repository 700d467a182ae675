/*
 * Builds a title-and-buttons alert dialog with optional negative, positive and center buttons, a
 * not-again check box and a countdown label. The constructor shows the dialog at once, sets its
 * content from the layout and hides the divider and both side buttons, so each button appears only
 * when its setter is called. The setters return this for chaining. The divider appears once both
 * side buttons are visible, and onShow picks the positive button background from which buttons are
 * visible at that moment.
 */
package com.xm.ui.widget.dialog;

import firmware.update.DensityUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ui.dialog.AlertDismissListener;
import com.xm.ui.widget.ButtonCheck;
import com.xm.uilibrary.R;

import java.util.Timer;

/**
 * 经典的对话框，标题内容-取消-确定
 */
public class MyAlertDialog extends BaseDlg implements
        ButtonCheck.OnButtonClickListener, DialogInterface.OnShowListener {
    public final TextView titleView;
    public final RelativeLayout positiveLayout;
    public final RelativeLayout negativeLayout;
    public final TextView positiveText;
    public final TextView negativeText;
    public final ButtonCheck notAgainCheck;

    public final View divider;
    public final TextView countdownText;
    public final RelativeLayout centerLayout;
    public final TextView centerText;
    public final Context context;
    public Timer countDownTimer;
    public long countDownSeconds;
    
    /* 创建对话框 */
    public MyAlertDialog(Context context) {
       this.context = context;

        mDlg = new Dialog(context, R.style.custom_dialog);
        // Registered before the first show, so onShow is called for it.
        mDlg.setOnShowListener(this);

        // Constructing the object makes the dialog visible; show() later does nothing while it is
        // still visible.
        mDlg.show();

        Window window = mDlg.getWindow();
        window.setContentView(R.layout.xm_ui_alert_dialog);

        titleView = (TextView) window.findViewById(R.id.tv_dialog_tip);

        positiveLayout = (RelativeLayout) window.findViewById(R.id.rl_dialog_positive);
        negativeLayout = (RelativeLayout) window.findViewById(R.id.rl_dialog_negative);
        positiveText = (TextView) window.findViewById(R.id.tv_dialog_positive);
        negativeText = (TextView) window.findViewById(R.id.tv_dialog_negative);

        divider = window.findViewById(R.id.iv_dialog_divider);
        countdownText = (TextView) window.findViewById(R.id.tv_cancel_countdown);
        notAgainCheck = (ButtonCheck) window.findViewById(R.id.cbNotAgain);

        centerLayout = (RelativeLayout) window.findViewById(R.id.rl_dialog_center);
        centerText = (TextView) window.findViewById(R.id.tv_dialog_center);

        // All three start hidden; setPositiveButton and setNegativeButton reveal the side buttons.
        divider.setVisibility(View.GONE);
        positiveLayout.setVisibility(View.GONE);
        negativeLayout.setVisibility(View.GONE);
        notAgainCheck.setOnButtonClick(this);
    }

    public void HidePositiveButton() {
        positiveLayout.setVisibility(View.GONE);
        // The divider goes with it, since it only separates two visible side buttons.
        divider.setVisibility(View.GONE);
    }

    // 消失对话框
    public void dismiss() {
        mDlg.dismiss();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public boolean isNotAgainChecked() {
        return notAgainCheck.IsChecked();
    }

    public boolean isShowing() {
        if (mDlg != null) {
            return mDlg.isShowing();
        } else {
            return false;
        }
    }

    @Override
    public boolean onButtonClick(ButtonCheck buttonCheck, boolean isChecked) {
        // Returns true only for the not-again check box id.
        return buttonCheck.getId() == R.id.cbNotAgain;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The null check covers a call made before the constructor has assigned the final layouts.
        if(negativeLayout != null && positiveLayout != null) {
            // Only the positive button visible gets the centered-corner background. Any other
            // combination, including both hidden, gets the right-side one.
            if(negativeLayout.getVisibility() == View.GONE && positiveLayout.getVisibility() == View.VISIBLE) {
                positiveLayout.setBackgroundResource(R.drawable.btn_dlg_error_center_corner);
            } else {
                positiveLayout.setBackgroundResource(R.drawable.btn_dlg_error_right);
            }
        }
    }

    /**
     * 设置按钮文字颜色
     * @param cancelColor 取消键文字颜色
     * @param okColor 确定键文字颜色
     */
    public void setButtonTextColor(int cancelColor, int okColor) {
        negativeText.setTextColor(cancelColor);
        positiveText.setTextColor(okColor);
    }

    public MyAlertDialog setCancelable(boolean flag) {
        mDlg.setCancelable(flag);

        return this;
    }

    public MyAlertDialog setCenterButton(String title,
            final View.OnClickListener listener) {
        centerLayout.setVisibility(View.VISIBLE);
        centerText.setText(title);
        centerLayout.setOnClickListener(listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String title,
            final View.OnClickListener listener) {
        negativeLayout.setVisibility(View.VISIBLE);
        // Checked after making this button visible, so the divider appears once the second side
        // button is set, in whichever order the setters run.
        if (positiveLayout.getVisibility() == View.VISIBLE && negativeLayout.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
        negativeText.setText(title);
        negativeLayout.setOnClickListener(listener);
        return this;
    }

    public void setNotAgainVisibility(int visibility, String rightText) {
        notAgainCheck.setVisibility(visibility);
        notAgainCheck.setRightText(rightText);
        // Padding is left 20, top 20, right 20 and bottom 10 dp, converted to pixels by
        // DensityUtils.dp2px. It is applied whatever visibility is passed.
        titleView.setPadding(DensityUtils.dp2px(context ,20.0F),
                DensityUtils.dp2px(context ,20.0F),
                DensityUtils.dp2px(context ,20.0F),
                DensityUtils.dp2px(context ,10.0F));
    }

    public MyAlertDialog setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        // The given listener is wrapped in an AlertDismissListener together with this dialog,
        // replacing any earlier dismiss listener on mDlg.
        mDlg.setOnDismissListener(new AlertDismissListener(this, listener));
        return this;
    }

    public MyAlertDialog setPositiveButton(String title,
            final View.OnClickListener listener) {
        positiveLayout.setVisibility(View.VISIBLE);
        if (positiveLayout.getVisibility() == View.VISIBLE && negativeLayout.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
        positiveText.setText(title);
        positiveLayout.setOnClickListener(listener);

        return this;
    }

    public MyAlertDialog setTitle(String title) {
        titleView.setText(title);

        return this;
    }

    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {

    }

    // 显示对话框
    public void show() {
        if (!mDlg.isShowing()) {
            mDlg.show();
        }
    }

    public void showCancelCountDown(long second) {
        this.countDownSeconds = second;
        // For second 5 the label reads "(5s)".
        countdownText.setText("(" + second + "s)");
        countdownText.setVisibility(View.VISIBLE);
        
        // A repeated call cancels the earlier Timer so only one schedule is active.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new Timer();
        // The task first runs one second after this call and then every second on the Timer's own
        // thread, not the UI thread.
        countDownTimer.schedule(new HeartbeatTask(0, this), 1000L, 1000L);
    }

    public MyAlertDialog setTitle(Spanned title) {
        titleView.setText(title);
        // LinkMovementMethod lets link spans in the title respond to taps.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

}
