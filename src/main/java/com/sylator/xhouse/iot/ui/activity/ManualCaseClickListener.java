package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the parameter manual of the parameter list screen in an external viewer. Any failure, such
 * as no app able to handle the view intent, is only printed.
 */
public final class ManualCaseClickListener implements View.OnClickListener {
    final BleParametersSetList13Activity activity;

    public ManualCaseClickListener(BleParametersSetList13Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // By default the id 116 in the link is swapped for 119. Only a model containing "16"
            // and "cn" keeps id 116.
            String url = "https://help.example/support_detail.htm?id=116".replace("116", "119");
            if (activity.model != null && activity.model.contains("16") && activity.model.toLowerCase().contains("cn")) {
                url = "https://help.example/support_detail.htm?id=116";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed so the viewer starts in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
