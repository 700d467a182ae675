package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Setting row with a title and a drop-down list. The listener also hears whether a selection came
 * from the code (setSelection) rather than from the user.
 */
public class SpinnerSelectItem extends LinearLayout {
    public final TextView titleView;
    public final Spinner spinner;
    public OnItemSelectedListener onItemSelectedListener;
    /**
     * true while a selection set by setSelection has not been reported yet
     */
    public boolean pendingSelection;

    public SpinnerSelectItem(Context context) {
        this(context, null);
    }

    public SpinnerSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        spinner = new Spinner(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        pendingSelection = true;
        spinner.setSelection(position);
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {

        /**
         * @param fromCode true 由setSelection引起
         */
        void onItemSelected(SpinnerSelectItem item, AdapterView<?> parent, View view, int position, long id,
                            boolean fromCode);
    }
}
