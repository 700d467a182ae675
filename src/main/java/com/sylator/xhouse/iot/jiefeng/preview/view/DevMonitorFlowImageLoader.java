/*
 * Runnable that shows a local image file in the location view and then uploads it. The upload
 * reports to the activity's DevMonitorFlowHandler under codes 18 and 19, which that handler turns
 * into a waitPic property update or an error message.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;

import java.io.File;

public final class DevMonitorFlowImageLoader implements Runnable {
    final DevMonitorFlowActivity activity;
    final String imagePath;

    public DevMonitorFlowImageLoader(DevMonitorFlowActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        // A null path does nothing: no preview and no upload.
        if (imagePath == null) {
            return;
        }
        // decodeFile returns null for a file it cannot decode, which clears the image view.
        DevMonitorFlowActivity.getImgLoc(activity).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        Uri uri = Uri.fromFile(new File(imagePath));
        // This local shadows the field; the upload uses the path resolved from the file Uri.
        String imagePath = FileLogUtils.getFilePathFromUri(activity.getApplicationContext(), uri);
        Long userId = DevMonitorFlowActivity.getUserId(activity);
        String token = DevMonitorFlowActivity.getToken(activity);
        com.sylator.xhouse.iot.common.utils.ApiRequests.uploadImage(18, 19, activity, DevMonitorFlowActivity.getDevMonitorFlowHandler(activity), userId, token, imagePath);

    }
}
