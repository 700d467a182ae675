/*
 * Mutable record used by WorkerThread.loadGridThumbnails, which reads index as a row of the
 * adapter's list and fills thumbnail; new instances start with nulls, an empty path and zeros.
 */
package app.messaging;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 缩略图列表中每幅缩略图,使用线程异步加载 缩略图使用ThumbnailTask包装,其中包装了显示的View、异步加载的缩略图和索引
 */
public final class ThumbnailTask {
	public ThumbnailTask() {
		view = null;
		thumbnail = null;
		tag = null;
		path = "";
		status = 0;
		index = 0;
	}

	public View view;// 当前画面的缩略图的View
	public Bitmap thumbnail;// 用于从线程中提取的缩略图
	public Object tag;
	public String path;
	public int status;// 加载缩略图的状态
	public int index;// index为grid position
}
