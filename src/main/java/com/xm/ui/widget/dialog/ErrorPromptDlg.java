/*
 * Shows an error prompt dialog with a main message, a collapsible detail line and an OK button,
 * caching one instance per activity. setErrorMsg fills the texts and records whether closing
 * should also finish the activity. onShow displays the dialog and resets it to the collapsed
 * state, with the detail text and separator hidden and the detail label shown. onClick expands the
 * details when that label is tapped. A tap on the root layout or OK closes the dialog, first
 * finishing the activity when finishOnClose is set.
 */
package com.xm.ui.widget.dialog;

import firmware.update.DensityUtils;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

public class ErrorPromptDlg
    implements View.OnClickListener
{

    public static ErrorPromptDlg instance;
    public final Activity activity;
    public final Dialog dialog;
    public final View contentView;
    public final ErrorPromptViewHolder viewHolder;
    public boolean finishOnClose=false;
    
    public static synchronized ErrorPromptDlg getInstance(final Activity activity) {
        // The activity is compared by identity. Synchronization makes concurrent callers for the
        // same activity receive the same object.
        if (ErrorPromptDlg.instance == null || ErrorPromptDlg.instance.activity != activity) {
            ErrorPromptDlg.instance = new ErrorPromptDlg(activity);
        }
        return ErrorPromptDlg.instance;
    }
    
    public ErrorPromptDlg(final Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity, R.style.ErrorDialogStyle);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.xm_ui_dlg_error_prompt, null);
        this.dialog.setContentView(this.contentView);
        final ErrorPromptViewHolder viewHolder = new ErrorPromptViewHolder();
        viewHolder.b = (TextView)this.contentView.findViewById(R.id.error_info_tv);
        viewHolder.c = (TextView)this.contentView.findViewById(R.id.error_detail_info_text_tv);
        final View detailView = (TextView)this.contentView.findViewById(R.id.error_detail_info_tv);
        viewHolder.d = detailView;
        final View okView = (TextView)this.contentView.findViewById(R.id.ok_tv);
        viewHolder.e = this.contentView.findViewById(R.id.error_detail_top_line_v);
        ((LinearLayout)this.contentView.findViewById(R.id.layoutRoot)).setOnClickListener(this);
        ((LinearLayout)this.contentView.findViewById(R.id.error_inside_ll)).setOnClickListener(this);
        // The inner layout is registered too but matches no branch in onClick, so a tap inside the
        // content does nothing, while a tap on the surrounding root closes.
        detailView.setOnClickListener(this);
        okView.setOnClickListener(this);
        this.viewHolder = viewHolder;
    }
    
    /**
     * The detail line becomes the error string resource followed by s2; for s2 "-1" it is that
     * string plus "-1".
     */
    public ErrorPromptDlg setErrorMsg(final String s, final String s2, final boolean finishOnClose) {
        ((TextView) viewHolder.b).setText(s);
        ((TextView) viewHolder.c).setText(this.activity.getString(R.string.error) + s2);
        // Read and cleared in onClick when the dialog is closed through the root layout or OK.
        this.finishOnClose = finishOnClose;
        // Returns this dialog so further calls act on the same object.
        return this;
    }
    
    public ErrorPromptDlg setErrorMsg(final String s, final String s2, final String s3, final boolean finishOnClose) {
        ((TextView) viewHolder.b).setText(s);
        final TextView textView = (TextView) viewHolder.c;
        final Activity activity = this.activity;
        // The builder ends with an opening parenthesis. CameraLogUtils.appendAndSetText receives
        // it together with s3, ")" and the detail view.
        final StringBuilder sb = new StringBuilder().append(activity.getString(R.string.error)).append(s2).append("(");
        CameraLogUtils.appendAndSetText(sb, s3, ")", textView);
        this.finishOnClose = finishOnClose;
        return this;
    }
    
    @Override
    public void onClick(final View view) {
        // The label is hidden and the detail text and
        // separator line are shown.
        if (view.getId() == R.id.error_detail_info_tv) {
            ((TextView) viewHolder.d).setVisibility(View.GONE);
            ((TextView) viewHolder.c).setVisibility(View.VISIBLE);
            ((View) viewHolder.e).setVisibility(View.VISIBLE);
        }
        else if (view.getId() == R.id.layoutRoot || view.getId() == R.id.ok_tv) {
            if (this.finishOnClose) {
                // Cleared before finishing, so a second close tap does not finish the activity
                // again.
                this.finishOnClose = false;
                (this.activity).finish();
            }
            this.onDismiss();
        }
    }
    
    public void onDismiss() {
        // Dismisses only while showing and while DensityUtils.isActivityAlive reports the activity
        // alive. Closing by the back key or an outside tap bypasses onClick, so finishOnClose is
        // not acted on then.
        if (this.dialog != null && DensityUtils.isActivityAlive(this.activity) && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
    
    public void onShow() {
        // Does nothing unless the activity is reported alive. Otherwise the collapsed state below
        // is applied on every call, even when the dialog was already showing.
        if (this.dialog != null && DensityUtils.isActivityAlive(this.activity)) {
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
            ((TextView) this.viewHolder.c).setVisibility(View.GONE);
            ((View) this.viewHolder.e).setVisibility(View.GONE);
            ((TextView) this.viewHolder.d).setVisibility(View.VISIBLE);
        }
    }
}
