/*
 * Handles a tap on a radio row in CameraLightChooseActivity by marking that position as selected
 * in the adapter, refreshing the list and applying the same position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;

public final class CameraLightChooseListener implements RadioItemClickListener {
    final CameraLightChooseActivity activity;

    public CameraLightChooseListener(CameraLightChooseActivity activity) {
        this.activity = activity;
    }

    @Override // com.sylator.xhouse.iot.common.callback.RadioItemClickListener
    public final void onRadioItemClick(View view, int position, RadioButton radioButton) {
        int id = view.getId();
        // Only the radio button itself or the row layout count as a selection; taps on any other
        // view are ignored.
        if (id == R.id.radio_camera || id == R.id.layout_item) {
            Log.e("poss", "pssss");
            CameraLightChooseActivity.getAdapter(this.activity).setThisPosition(position);
            // Rebinds every row so each one reflects the position just set, and then
            // applySelection acts on that same position.
            CameraLightChooseActivity.getAdapter(this.activity).notifyDataSetChanged();
            CameraLightChooseActivity.applySelection(this.activity, position);
        }
    }
}
