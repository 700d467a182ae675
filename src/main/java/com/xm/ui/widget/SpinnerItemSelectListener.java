/*
 * Bridges a plain AdapterView selection callback to SpinnerSelectItem's own listener, adding that
 * item and its pendingSelection flag to the arguments.
 */
package com.xm.ui.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * \if ENGLISH_LANG
 *      Spinner control item selection monitoring
 * \else
 *      控件spinner的item选择监听
 * \endif
 *
 */
public final class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener{
    public final SpinnerSelectItem spinner;

    public SpinnerItemSelectListener(SpinnerSelectItem spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        SpinnerSelectItem.OnItemSelectedListener selectListener = this.spinner.onItemSelectedListener;
        if (selectListener != null)
        {
            SpinnerSelectItem selectItem = this.spinner;
            selectListener.onItemSelected(selectItem, parent, view, position, id, selectItem.pendingSelection);
            // The flag is cleared only after a listener has received it; with no listener set, it
            // keeps its value for the next selection.
            this.spinner.pendingSelection = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
