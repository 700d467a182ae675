package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the picker library's base picker (BasePickerView): a content container that
 * subclasses inflate their layout into, shown either at the bottom of the activity's decor view
 * over a dimmed background or, when isDialog() is true, inside a dialog.
 */
public class BasePickerView {
    protected int pickerview_timebtn_nor = 0xFF057dff;
    protected int pickerview_topbar_title = 0xFF000000;
    protected int pickerview_bg_topbar = 0xFFf5f5f5;
    protected int bgColor_default = 0xFFFFFFFF;

    private final Context context;
    protected ViewGroup contentContainer;
    protected ViewGroup decorView;
    private ViewGroup rootView;
    private Dialog mDialog;
    private boolean dialogCancelable = true;
    private boolean showing;
    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Builds the root and the content container. backgroundId is the colour laid over the screen
     * behind the picker; 0 keeps the default dim.
     */
    protected void initViews(int backgroundId) {
        contentContainer = new FrameLayout(context);
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.setContentView(contentContainer);
            mDialog.setCancelable(dialogCancelable);
            return;
        }
        if (decorView == null) {
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(backgroundId == 0 ? 0x60000000 : backgroundId);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Keeps touches on the picker itself from reaching the dimmed root behind it.
     */
    protected void init() {
        contentContainer.setClickable(true);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * Whether the dialog form can be cancelled; may be set before initViews builds the dialog.
     */
    protected void setDialogOutSideCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    /**
     * With cancelable set, a touch on the dimmed area outside the picker dismisses it.
     */
    protected BasePickerView setOutSideCancelable(boolean cancelable) {
        if (rootView != null) {
            rootView.setOnTouchListener(cancelable ? new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return true;
                }
            } : null);
        }
        return this;
    }

    public boolean isDialog() {
        return false;
    }

    public void show() {
        if (isDialog()) {
            mDialog.show();
        } else if (!isShowing()) {
            decorView.addView(rootView);
        }
        showing = true;
    }

    public boolean isShowing() {
        return isDialog() ? mDialog.isShowing() : showing && rootView.getParent() != null;
    }

    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            decorView.removeView(rootView);
        }
        showing = false;
    }
}
