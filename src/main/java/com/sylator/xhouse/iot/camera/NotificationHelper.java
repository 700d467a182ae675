/*
 * Posts a single notification whose tap opens CameraGwDetailOneActivity. getInstance lazily
 * creates one shared helper under a class lock, and it keeps the context from the first call only.
 * initNotification logs its argument, then builds the notification and posts it under the fixed id
 * 10. Posting again replaces the earlier one.
 */
package com.sylator.xhouse.iot.camera;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public class NotificationHelper {
	private static NotificationHelper mNotificationHelper;
	private NotificationManager mNotificationManager = null;
	private Notification mNotification = null;
	public static final int mNotificationId = 10;
	private Context mContext;
	private PendingIntent mPendingIntent;
	private static final String TAG = "NotificationHelper";
	public NotificationHelper(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Double-checked creation: the context passed on later calls is ignored once the instance
	 * exists.
	 */
	public static NotificationHelper getInstance(Context context) {
		if (mNotificationHelper == null) {
			synchronized (NotificationHelper.class) {
				if (mNotificationHelper == null) {
					mNotificationHelper = new NotificationHelper(context);
				}
			}
		}
		return mNotificationHelper;
	}

	public void initNotification(String bindingResult) {
		CameraLogUtils.logConcatError("导致", bindingResult, "dapzhe");
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Built with the no-argument constructor and public fields, so only the icon, ticker text
		// and tap intent are set.
		mNotification = new Notification();
		mNotification.icon = R.mipmap.ic_launcher;
		mNotification.tickerText = "正在下载中";

		// 点击的意图ACTION是跳转到Intent
		Intent resultIntent = new Intent();
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		resultIntent.setClass(mContext, CameraGwDetailOneActivity.class);
		resultIntent.putExtra("test", "test");
		// R.string.app_name serves as the request code. With FLAG_UPDATE_CURRENT, a repeat call
		// updates the extras of the same PendingIntent instead of adding a new one.
		mPendingIntent = PendingIntent.getActivity(mContext, R.string.app_name,
				resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mNotification.contentIntent = mPendingIntent;
		// Cancels before notifying, so the shared id 10 always shows the latest build.
		mNotificationManager.cancel(mNotificationId);
		mNotificationManager.notify(mNotificationId, mNotification);
	}
}
