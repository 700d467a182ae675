/*
 * Listens to the activity's seek bar. While dragging, the progress is shown as a percent label. On
 * release, the arm and disarm button images are set and controlAllSubDevices is called with the
 * progress, the key "openProgress" and a label text. The start and stop of each touch are also
 * logged. All three callbacks read seekBar.getProgress() instead of their parameters.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class RfRghHostSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RfRghHostDetailActivity activity;

    public RfRghHostSeekBarListener(RfRghHostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Builds the live label: a progress of 45 shows as "45%".
        StringBuilder stringBuilder = new StringBuilder();
        int intTemp = seekBar.getProgress();
        String str = String.valueOf(intTemp);
        stringBuilder.append(str);
        String percent = "%";
        stringBuilder.append(percent);
        String progressText = stringBuilder.toString();
        TextView textView = this.activity.tvProcessNum;
        textView.setText(progressText);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "Start";
        stringBuilder.append(str);
        int intTemp = seekBar.getProgress();
        stringBuilder.append(intTemp);
        String message = stringBuilder.toString();
        String str2 = "ssss";
        Log.e(str2, message);

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "Stop";
        stringBuilder.append(str);
        int intTemp = seekBar.getProgress();
        stringBuilder.append(intTemp);
        String str2 = stringBuilder.toString();
        String tag = "ssss";
        Log.e(tag, str2);
        Resources resource = activity.getResources();
        // The label starts as the all_open text, and it keeps that value only when the progress is
        // 0.
        String string = resource.getString(R.string.all_open);

        int intTemp2 = seekBar.getProgress();
        String str3 = "openProgress";
        // At 0, the arm button gets the pressed open image and the disarm button gets the normal
        // close image.
        if (intTemp2 == 0) {

            ImageButton imageButton = RfRghHostDetailActivity.getImbArm(activity);
            imageButton.setBackgroundResource(R.mipmap.rf_detail_open_p);

            ImageButton imageButton2 = RfRghHostDetailActivity.getImbDisarm(activity);
            imageButton2.setBackgroundResource(R.mipmap.rf_detail_close_n);
        } else {
            int intTemp3 = seekBar.getProgress();
            // At 100, the label becomes the all-close text and the image states are swapped: open
            // is shown normal and close is shown pressed.
            if (intTemp3 == 100) {
                string = this.activity.getResources().getString(R.string.device_control_txt_all_close);

                ImageButton imageButton3 = RfRghHostDetailActivity.getImbArm(activity);
                imageButton3.setBackgroundResource(R.mipmap.rf_detail_open_n);

                ImageButton imageButton4 = RfRghHostDetailActivity.getImbDisarm(activity);
                imageButton4.setBackgroundResource(R.mipmap.rf_detail_close_p);
            } else {

                // Any other value uses the same images as 0 but a percent label: for example, 60
                // sends "60%" as the label text.
                ImageButton imageButton5 = RfRghHostDetailActivity.getImbArm(activity);
                imageButton5.setBackgroundResource(R.mipmap.rf_detail_open_p);

                ImageButton imageButton6 = RfRghHostDetailActivity.getImbDisarm(activity);
                imageButton6.setBackgroundResource(R.mipmap.rf_detail_close_n);

                StringBuilder stringBuilder2 = new StringBuilder();
                int intTemp4 = seekBar.getProgress();
                String str4 = String.valueOf(intTemp4);
                stringBuilder2.append(str4);
                String percentSign = "%";
                stringBuilder2.append(percentSign);
                String progressText = stringBuilder2.toString();
                string = progressText;
            }
        }
        // The progress is read once more for the call. The raw progress number and the chosen
        // label text are passed together with the fixed key.
        activity.controlAllSubDevices(seekBar.getProgress(), str3, string);
    }
}
