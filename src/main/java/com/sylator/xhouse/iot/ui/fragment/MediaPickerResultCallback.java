/*
 * Activity-result callback for a media picker. A non-null Uri is logged and passed to the
 * fragment's startClipImage, while a null result is only logged as no selection.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

public final class MediaPickerResultCallback implements ActivityResultCallback {
    final HomeDeviceFragment fragment;

    public MediaPickerResultCallback(HomeDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri != null) {
            Log.e("HomeDeviceFragment", "Selected URI: " + uri.toString());
            fragment.startClipImage(uri);
        } else {
            Log.e("HomeDeviceFragment", "No media selected");
        }
    }
}
