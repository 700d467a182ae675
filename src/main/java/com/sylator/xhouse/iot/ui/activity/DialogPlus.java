package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;

/**
 * Dialog built from a layout; a tap on its OK or cancel button hands the dialog to the listener,
 * and getId() then gives the id of the button that was tapped.
 */
public final class DialogPlus extends Dialog implements View.OnClickListener {

    private final int layoutResId;
    private final OnClickListener listener;
    private int clickedId = View.NO_ID;

    public DialogPlus(Context context, int layoutResId, OnClickListener listener) {
        super(context);
        this.layoutResId = layoutResId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        // A layout without one of the buttons simply leaves it out.
        View btnOk = findViewById(R.id.btnOk);
        if (btnOk != null) {
            btnOk.setOnClickListener(this);
        }
        View btnCancel = findViewById(R.id.btnCancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        clickedId = v.getId();
        if (listener != null) {
            listener.onClick(this);
        }
    }

    /**
     * The id of the last tapped button, or View.NO_ID before any tap.
     */
    public int getId() {
        return clickedId;
    }

    public interface OnClickListener {
        void onClick(DialogPlus dialog);
    }
}
