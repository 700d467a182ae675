/*
 * Applies a choice from the recognition pop-up menu to one of three screen settings, picked by the
 * menuType given at construction. Type 1 stores the position plus one as invalid_level, type 2
 * stores it as plate_direction and type 3 as veh_InvalidLprLevel, each with a matching label. The
 * pop-up is then closed.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopBlecameraRec$OnItemClick;

public final class BleCamreaRecognizeItemClickListener
        implements PopBlecameraRec$OnItemClick {

    public BleCamreaRecognizeItemClickListener(BleCamreaRecognizeActivity blecamrearecognizeactivity, int i) {
        super();
        outer = blecamrearecognizeactivity;
        menuType = i;
    }

    @Override
    public final void SetOnitemClick(int i) {
        if (menuType == 1) {
            // Position 0 becomes level 1, shown as low; positions 1 and 2 give middle and high.
            // Any higher position is stored but leaves the label unchanged.
            outer.invalid_level = i + 1;
            if (outer.invalid_level == 1)
                outer.tv_blecamera_recog_captue_err.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_low));
            else if (outer.invalid_level == 2)
                outer.tv_blecamera_recog_captue_err.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_middle));
            else if (outer.invalid_level == 3)
                outer.tv_blecamera_recog_captue_err.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_high));
        } else if (menuType == 2) {
            outer.plate_direction = i;
            if (outer.plate_direction == 0)
                outer.tv_blecamera_recog_captue_direction.setText(outer.getResources().getString(R.string.blecamera_recog_captue_direction1));
            else if (outer.plate_direction == 1)
                outer.tv_blecamera_recog_captue_direction.setText(outer.getResources().getString(R.string.blecamera_recog_captue_direction2));
            else if (outer.plate_direction == 2)
                outer.tv_blecamera_recog_captue_direction.setText(outer.getResources().getString(R.string.blecamera_recog_captue_direction1));
        } else if (menuType == 3) {
            // Only two positions get a label here, 0 as low and 1 as high. A larger position is
            // stored but leaves the text unchanged.
            outer.veh_InvalidLprLevel = i;
            if (outer.veh_InvalidLprLevel == 0)
                outer.tv_recog_counterfeit_level.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_low));
            else if (outer.veh_InvalidLprLevel == 1)
                outer.tv_recog_counterfeit_level.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_high));
        }
        // A menuType outside 1 to 3 changes no setting, but the pop-up is still dismissed.
        outer.popBlecameraRec.dismiss();
    }

    final BleCamreaRecognizeActivity outer;
    final int menuType;
}
