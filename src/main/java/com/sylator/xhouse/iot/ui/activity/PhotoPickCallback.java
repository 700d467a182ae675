/*
 * Handles the result of a photo picker for the device detail screen. A picked image is compressed
 * and uploaded through ApiRequests.uploadImage, while a cancelled pick only logs and shows a short
 * toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.photos.ImageCompressor;

public final class PhotoPickCallback implements ActivityResultCallback {
    final XH_S6_DetailActivity activity;

    public PhotoPickCallback(XH_S6_DetailActivity xH_S6_DetailActivity) {
        this.activity = xH_S6_DetailActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri != null) {
            Log.e(((BaseActivity) activity).TAG, "Selected URI: " + uri.toString());
            // Without a device id on the activity, the pick is dropped without a toast or upload.
            if (XH_S6_DetailActivity.getDeviceId(activity) != null) {
                String compressedImagePath = ImageCompressor.compressImageFromUri(activity, uri);
                // If compression returns null, no upload is made. Otherwise 18 and 19 are passed
                // along with the activity's handler, user id and token.
                if (compressedImagePath != null) {
                    Long userId = XH_S6_DetailActivity.getUserId(activity);
                    String token = XH_S6_DetailActivity.getToken(activity);
                    ApiRequests.uploadImage(18, 19, activity, XH_S6_DetailActivity.getHandler(activity), userId, token, compressedImagePath);
                }
            }
        } else {
            Log.e(((BaseActivity) activity).TAG, "No media selected");
            activity.showToastShort("未选择图片");
        }
    }
}
