/*
 * Handles the result of a media picker on the feedback screen. A chosen image Uri is compressed to
 * a file, its size is logged in readable units, and the file is uploaded through
 * ApiRequests.uploadImage with the activity's handler, user id and token. A null Uri only logs
 * that nothing was selected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class FeedbackPhotoResultCallback implements ActivityResultCallback {

    final FeedbackActivity feedbackActivity;

    public FeedbackPhotoResultCallback(FeedbackActivity feedbackActivity)
    {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri)result;
        if (uri != null) {
            Log.e(this.feedbackActivity.TAG, "Selected URI: " + uri.toString());

            // This resolved path is only logged; the upload uses the compressed copy instead.
            String cropImagePath =  com.sylator.xhouse.iot.common.utils.FileLogUtils.getFilePathFromUri(this.feedbackActivity.getApplicationContext(), uri);
            Log.e("cropImagePath==", cropImagePath);
            String mImagePath = com.sylator.xhouse.iot.photos.ImageCompressor.compressImageFromUri(this.feedbackActivity, uri);
            // A null result from compression ends the flow silently, with no upload and no
            // message.
            if (mImagePath != null) {

                long imageSizeInBytes = com.sylator.xhouse.iot.common.utils.FileLogUtils.getImageFileSize(mImagePath);

                String imageSizeText;
                // A negative size is shown as 0 B; otherwise the units step up at each 1024. For
                // example, 2,621,440 bytes gives 2560 KB, which is not below 1024, so it prints
                // 2.50 MB.
                if (imageSizeInBytes < 0) {
                    imageSizeText = "0 B"; // 如果文件无效，设置为0字节
                } else {
                    double imageSizeInKB = imageSizeInBytes / 1024.0;
                    if (imageSizeInKB < 1024.0) {
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        imageSizeText = String.format("%.2f KB", imageSizeInKB);
                    } else {
                        double imageSizeInMB = imageSizeInKB / 1024.0;
                        if (imageSizeInMB < 1024.0) {
                            imageSizeText = String.format("%.2f MB", imageSizeInMB);
                        } else {
                            imageSizeText = String.format("%.2f GB", imageSizeInMB / 1024.0);
                        }
                    }
                }
                Log.e("cropImagePath=", mImagePath + "==" + imageSizeText);
                ApiRequests.uploadImage(18, 19, feedbackActivity, FeedbackActivity.getHandler(feedbackActivity), FeedbackActivity.getUserId(feedbackActivity), FeedbackActivity.getToken(feedbackActivity), mImagePath);
            }
        } else {
            Log.e(this.feedbackActivity.TAG, "No media selected");
        }
    }

}
