/*
 * Handles taps on rows of the phone list held by the GsmAuthPhotoActivity that owns the handler.
 * The tapped position is recorded first. A tap on the delete icon then opens the activity's set
 * dialog for that entry, while a tap on the row opens AddPhotoActivity in edit mode with the entry
 * serialized to JSON.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

import app.constants.AppConstants;
import versioning.VersionUtils;

public final class GsmAuthPhotoItemClickListener implements ItemClickListener {
    final GsmAuthPhotoHandler handler;


    public GsmAuthPhotoItemClickListener(GsmAuthPhotoHandler gsmAuthPhotoHandler) {
        handler = gsmAuthPhotoHandler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        GsmAuthPhotoActivity.setSelectUserPosition(handler.owner, i);
        if (view.getId() == R.id.img_delete) {
            GsmAuthPhotoActivity.showSetDialog(handler.owner, (GsmPhoneWhiterVo) GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(handler.owner).get(i));
        } else if (view.getId() == R.id.rl_item || view.getId() == R.id.layout_user_item) {
            // The edit screen opens only when VersionUtils.checkVersion returns true for these
            // arguments; otherwise a row tap just records the position.
            if (VersionUtils.checkVersion("4.4.0", AppConstants.UPDATA_VERSION)) {
                Intent intent = new Intent(handler.owner, AddPhotoActivity.class);
                intent.putExtra("deviceId", GsmAuthPhotoActivity.getDeviceId(handler.owner));
                intent.putExtra("deviceType", GsmAuthPhotoActivity.getDeviceType(handler.owner));
                intent.putExtra("intentType", "Edit");
                // The entry is passed as JSON produced by the activity's shared Gson, under
                // voJson, next to intentType "Edit".
                intent.putExtra("voJson", GsmAuthPhotoActivity.getGson(handler.owner).toJson(GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(handler.owner).get(i)));
                handler.owner.startActivity(intent);
            }
        }
    }
}
