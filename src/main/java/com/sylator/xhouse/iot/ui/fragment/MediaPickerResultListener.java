/*
 * Receives the media picker result for MyCenterFragment. A non-null Uri is logged and passed to
 * cropImage; a null result, meaning nothing was picked, is only logged.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

public final class MediaPickerResultListener implements ActivityResultCallback {
   final MyCenterFragment fragment;

   public MediaPickerResultListener(MyCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      Uri uri = (Uri) result;
      if(uri != null) {
         String tag = MyCenterFragment.getLogTag();
         String uriText = uri.toString();
         String message = "Selected URI: " + uriText;
         Log.e(tag, message);
         this.fragment.cropImage(uri);
      } else {
         String tag = MyCenterFragment.getLogTag();
         String message = "No media selected";
         Log.e(tag, message);
      }

   }
}
