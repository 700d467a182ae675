/*
 * Handles results for the background photo screen. Message 18 carries an image URL. When the
 * activity is not destroyed, Glide shows the image without disk caching. The URL is then saved in
 * preferences per deviceId, backType is set to 1 and the screen closes. Message 19 carries text
 * that is shown as a short toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.PrefsUtils;

public final class ChangeDeviceBgPhotoHandler extends Handler {
    final ChangeDeviceBgPhotoActivity activity;

    public ChangeDeviceBgPhotoHandler(ChangeDeviceBgPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 18:
                Log.e("ddddd", "dddd");
                String url=(String)msg.obj;
                // Glide refuses to start a load for a destroyed activity, so the image is shown
                // only while the activity is alive.
                if (!activity.isDestroyed()) {
                    ((RequestBuilder) Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)).into(activity.img_show_home);
                }
                // The preferences are written even when the activity is already destroyed, so the
                // choice is kept.
                PrefsUtils.putPreference(activity, url, "device_photo_" + activity.deviceId);
                PrefsUtils.putPreference(activity,1, "backType" + activity.deviceId);
                activity.finish();
                break;
            case 19:
                activity.showToastShort((String) msg.obj);
                break;
            default:
                break;
        }
    }
}
