/*
 * Keeps a single progress dialog in static fields so that static setters can update its title,
 * state text, percentage, progress bar and button from anywhere while it is open. show dismisses
 * any dialog already open, inflates dlg_xdlg, stores the views statically and applies the given
 * values through the same setters. It also installs a dismiss listener that clears the statics.
 * Every setter checks instance first, so calls made while no dialog is open are ignored. The
 * convenience show methods differ only in the percentage, progress visibility and button text they
 * pass.
 */
package com.xm.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xm.uilibrary.R;

/**
 * Only one dialog at a time. The instance and its views are static and refer to the most
 * recently shown dialog while it is open.
 */
public class XDlg extends Dialog {
    public static XDlg instance = null;

    public static TextView titleView = null;

    public static View contentView = null;

    public static ProgressBar progressBar = null;

    /**
     * Not cleared on dismissal, so a total set for one dialog carries over to the next.
     */
    public static int progressTotal = 100;

    public static TextView stateView = null;

    public static TextView percentView = null;

    public static Button button = null;

    public XDlg(Context context, int theme) {
        super(context, theme);
        // Must come before setContentView, which show calls afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setTitle(String title) {
        // Checks the static instance rather than this object, so it acts only while a dialog is
        // registered, and it writes to the shared titleView.
        if (instance != null) {
            titleView.setText(title);
        }
    }

    public static void setProgressState(String state) {
        if (instance != null) {
            stateView.setText(state);
        }
    }

    public static void setProgressPercent(String percent) {
        if (instance != null) {
            percentView.setText(percent);
        }
    }

    /**
     * Does nothing while no dialog is open, since the views are cleared on dismissal.
     */
    static public void setProgress(boolean isShow) {
        if (instance == null) {
            return;
        }
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    // Shows the remaining part of the total as a percentage.
    public static void setSecondaryProgress(int total) {
        if (instance != null) {
            // Integer arithmetic: with progressTotal 200 and total 50, (200 - 50) * 100 / 200 =
            // 75.
            progressBar.setSecondaryProgress((progressTotal - total) * 100
                    / progressTotal);
        }
    }

    public static void setProgressTotal(int total) {
        // Non-positive totals are ignored, which keeps the divisor in setSecondaryProgress above
        // zero.
        if (instance != null && total > 0) {
            progressTotal = total;
        }
    }

    static public void setButton(String name, View.OnClickListener listener) {

        if (instance == null) {
            return;
        }
        // An empty name hides the button; show(Context, String, String, String) passes "" and so
        // shows no button.
        if (name.equals("")) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(name);
            button.setOnClickListener(listener);
        }
    }

    static public void Dismiss() {
        if (instance != null) {
            instance.dissmis();
            // Cleared at once, so the static setters stop acting even before the dismiss listener
            // runs.
            instance = null;
        }
    }

    /**
     * Instance and the static views are cleared once the dialog reports that it was dismissed.
     */
    public void dissmis() {
        if (instance != null) {
            instance.dismiss();
        }
    }

    static public XDlg show(Context context, String title, String state,
                            String percent, String bttxt, View.OnClickListener onClickListener,
                            boolean isShowProgress) {
        if (instance != null) {
            instance.dissmis();
        }

        // The instance is assigned before its views are looked up, and the setters below rely on
        // both, so the view fields must be filled before those setters run.
        instance = new XDlg(context, R.style.custom_dialog);

        contentView = LayoutInflater.from(context).inflate(
                R.layout.dlg_xdlg, null);
        titleView = contentView.findViewById(R.id.xdlg_title);
        progressBar = contentView.findViewById(R.id.dlg_loading_pbar);
        stateView = contentView.findViewById(R.id.xdlg_tv_state);
        percentView = contentView.findViewById(R.id.xdlg_tv_percent);
        button = contentView.findViewById(R.id.xdlg_btn);

        instance.setContentView(contentView);

        instance.setTitle(title);
        setProgressState(state);
        setProgressPercent(percent);
        setProgress(isShowProgress);
        setButton(bttxt, onClickListener);

        instance.setCanceledOnTouchOutside(false);
        instance.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal reported by a dialog that a newer show has already replaced leaves
                // the newer dialog's views in place. After Dismiss, instance is null, so the views
                // are cleared.
                if (instance == dialog || instance == null) {
                    instance = null;
                    titleView = null;
                    contentView = null;
                    progressBar = null;
                    stateView = null;
                    percentView = null;
                    button = null;
                }
            }
        });
        instance.show();

        return instance;

    }

    static public XDlg showProgressBar(Context context, String title,
                                        String content, String percent, String bttxt,
                                        View.OnClickListener onClickListener) {
        return show(context, title, content, percent, bttxt, onClickListener, true);
    }

    static public XDlg showNoProgressBar(Context context, String title,
                                          String state, String bttxt, View.OnClickListener onClickListener) {
        return show(context, title, state, "", bttxt, onClickListener, false);
    }

    static public XDlg show(Context context, String title, String state,
                             String percent) {
        return show(context, title, state, percent, "", null, true);
    }
}
