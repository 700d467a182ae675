/*
 * Click handler that shares the ".log.txt" file from the SDK's app file directory. When the file
 * is absent a toast reports it. Otherwise the file is exposed through a FileProvider and a chooser
 * opens for a text/plain ACTION_SEND intent. Any exception during sharing is logged with the
 * activity's TAG and shown to the user as a toast.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.manager.XMFunSDKManager;

import java.io.File;

import strings.StringConcat;

public final class ShareLogClickListener implements View.OnClickListener {
	final AddXMCameraActivity activity;

	public ShareLogClickListener(AddXMCameraActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		StringBuilder builder = new StringBuilder().append(XMFunSDKManager.getInstance().getAppFilePath());
		String logPath = StringConcat.appendAndBuild(File.separator, ".log.txt", builder);
		File logFile = new File(logPath);
		Log.e("file==", XMFunSDKManager.getInstance().getAppFilePath() + File.separator + ".log.txt");
		// The existence check comes before the FileProvider call, so a missing log gives a clear
		// message instead of an exception.
		if (!logFile.exists()) {
			activity.showToastShort("日志文件不存在");
			return;
		}

		try {
			// The authority must match a FileProvider declared for this package; otherwise
			// getUriForFile throws and the catch block handles it.
			String authority = activity.getPackageName() + ".fileProvider";
			Uri uri = FileProvider.getUriForFile(activity, authority, logFile);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// Grants the receiving app temporary read access to the content URI; without it the
			// target app cannot open the file.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(Intent.createChooser(shareIntent, "分享日志文件"));
		} catch (Exception e) {
			e.printStackTrace();
			String tag = ((BaseActivity) activity).TAG;
			cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("分享日志文件失败: "), tag);
			String message = cn.jiguang.a.LogAndViewSteps.appendErrorMessage(e, new StringBuilder("分享日志文件失败: "));
			activity.showToastShort(message);
		}
	}
}
