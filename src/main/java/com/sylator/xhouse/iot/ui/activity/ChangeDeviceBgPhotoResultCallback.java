/*
 * Receives the picked image Uri, compresses the image and uploads the compressed file. The upload
 * uses the activity's handler, user id and token.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.photos.ImageCompressor;

public final class ChangeDeviceBgPhotoResultCallback implements ActivityResultCallback {
    final ChangeDeviceBgPhotoActivity activity;

    public ChangeDeviceBgPhotoResultCallback(ChangeDeviceBgPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // A null Uri, as when the picker closes with nothing chosen, only logs and shows a toast.
        Uri uri = (Uri) result;
        String compressedImagePath;
        if (uri != null) {
            Log.e("ChangeDeviceBgActivity", "Selected URI: " + uri.toString());
            // With no deviceId, or when compression returns null, nothing is uploaded and no
            // message is shown.
            if (activity.deviceId != null) {
                compressedImagePath = ImageCompressor.compressImageFromUri(activity, uri);
                if (compressedImagePath != null) {
                    ApiRequests.uploadImage(18, 19, activity, ChangeDeviceBgPhotoActivity.getHandler(activity), ChangeDeviceBgPhotoActivity.getUserId(activity), ChangeDeviceBgPhotoActivity.getToken(activity), compressedImagePath);
                }

            }
        } else {
            Log.e("ChangeDeviceBgActivity", "No media selected");
            activity.showToastShort("未选择图片");
        }
    }
}
