/*
 * Works out, creates and hands out the app's storage locations under the directory
 * PathUtils.getAndroidPath reports, and moves media between those private folders, the MediaStore
 * and content URIs. The constructor builds every path string once from the package name. Callers
 * are expected to call createLocalPath (or the ad getters) before writing, because nothing else
 * creates the folders. Each folder is created by makePrivateDirectory, which refuses anything
 * outside androidPath. The static helpers resolve URIs to file paths, copy streams and publish
 * photos or videos to shared storage, choosing a different route by SDK level.
 */
package com.manager.path;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.lib.sdk.bean.StringUtils;
import com.utils.FileUtils;
import com.utils.MediaUtils;
import com.utils.PathUtils;
import com.utils.XUtils;

import FileHelpers.AccessToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import text.StringBuilderUtils;

public class PathManager {
	public String packageName;
	/**
	 * Root that every other path is built under; makePrivateDirectory also uses it as the boundary
	 * for what it may create.
	 */
	public String androidPath;
	/**
	 * Ends with a separator, so the paths built below with another separator contain a doubled
	 * one; java.io.File collapses it when a File is made from the string.
	 */
	public String appPath;
	public String imagePath;
	public String videoPath;
	public String receiveFilesPath;
	public String logPath;
	public String fishEyeCachePath;
	public String localDevListPath;
	
	public String tempImages;
	public String tempCaptures;
	public String pushImagePath;
	public String pushDownloadPath;
	public String adPath;

	/**
	 * Callback that reports whether a copy finished successfully.
	 */
	public interface OnCopyFilesListener {
		public void onCompleted(boolean isSuccess);
	}

	public PathManager(Context context) {
		// With a null context every path field stays null, and getInstance keeps that empty
		// instance for the life of the process.
		if (context == null)
			return;
		packageName = XUtils.getPackageName(context);
		androidPath = PathUtils.getAndroidPath(context);
		appPath = androidPath + File.separator +
				packageName + File.separator;

		imagePath = appPath + File.separator + "snapshot" + File.separator;

		videoPath = appPath + File.separator + "videorecord" + File.separator;

		receiveFilesPath = appPath + File.separator + "receiveFilesPath" + File.separator;

		logPath = appPath + File.separator + "log" + File.separator;

		fishEyeCachePath = appPath + File.separator + "fe.json";

		localDevListPath = appPath + File.separator + "CSFile.db";

		tempImages = appPath + File.separator + ".temp_images" + File.separator;

		tempCaptures = appPath + File.separator + ".temp_capture" + File.separator;

		// Built without the extra separator, unlike the paths above, giving appPath +
		// ".push/download/".
		pushDownloadPath = new StringBuilder().
				append(appPath).
				append(".push").
				append(File.separator).
				append("download").
				append(File.separator).toString();

		pushImagePath = new StringBuilder().
				append(appPath).
				append(".push").
				append(File.separator).
				append("img").
				append(File.separator).toString();

		adPath = appPath + File.separator + ".temp_ad" + File.separator;
	}

	public java.lang.String getAdPath() {
		return adPath;
	}


	// 获取广告开机广告图片存储路径
	public String getAdBootPath(){
		try {
			String path = adPath + "boot";
			File dir = new File(path);
			if (!dir.exists()) {
				makePrivateDirectory(dir.getPath());
			}
			path = path + File.separator;
			return path;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// 获取广告详情页信息存储目录
	public String getAdInfoBootPath(){
		try {
			// Only the boot folder is created; "adinfo" is a path with no trailing separator, so
			// it names a file or folder inside boot that is not created here.
			return getAdBootPath() + "adinfo";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Same pattern as getAdBootPath, for adPath + "interstital/".
	 */
	public String getAdInterstital(){
		try {
			String path = adPath + "interstital";
			File dir = new File(path);
			if (!dir.exists()) {
				makePrivateDirectory(dir.getPath());
			}
			path = path + File.separator;
			return path;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	// 获取广告详情页信息存储目录
	public String getAdInfoInterstitalPath(){
		try {
			return getAdInterstital() + "adinfo";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Sums the sizes of the four temporary folders; fishEyeCachePath is not counted, although
	 * clearCache deletes it.
	 */
	public long getCacheSize (){
		long fileSize = FileUtils.getFileOrFilesSize(tempCaptures);
		fileSize += FileUtils.getFileOrFilesSize(tempImages);
		fileSize += FileUtils.getFileOrFilesSize(pushImagePath);
		fileSize += FileUtils.getFileOrFilesSize(pushDownloadPath);
		return fileSize;
	}

	public void clearCache (){
		FileUtils.deleteFiles(new File(tempCaptures));
		FileUtils.deleteFiles(new File(tempImages));
		FileUtils.deleteFiles(new File(pushImagePath));
		FileUtils.deleteFiles(new File(pushDownloadPath));
		// The fish-eye cache is a single file, so it goes through deleteFile rather than
		// deleteFiles.
		FileUtils.deleteFile(fishEyeCachePath);
	}

	
	/**
	 * Creates every folder field except the ad sub-folders, which their getters create on demand.
	 * Each call to makePrivateDirectory builds any missing parents itself, so the order only
	 * avoids repeated work.
	 */
	public void createLocalPath() {
        File appFile = new File( appPath);
		if (!appFile.exists()) {
			makePrivateDirectory(appFile.getPath());
		}
		File imageFile = new File(imagePath);
		if (!imageFile.exists()) {
			makePrivateDirectory(imageFile.getPath());
		}

		File videoFile = new File(videoPath);
		if (!videoFile.exists()) {
			makePrivateDirectory(videoFile.getPath());
		}

		File rfFile = new File(receiveFilesPath);
		if (!rfFile.exists()) {
			makePrivateDirectory(rfFile.getPath());
		}

		File timageFile = new File(tempImages);
		if (!timageFile.exists()) {
			makePrivateDirectory(timageFile.getPath());
		}

		File tcaptureFile = new File(tempCaptures);
		if (!tcaptureFile.exists()) {
			makePrivateDirectory(tcaptureFile.getPath());
		}

		File pushDownloadFile = new File(pushDownloadPath);
		if (!pushDownloadFile.exists()) {
			makePrivateDirectory(pushDownloadFile.getPath());
		}

		File pushImageFile = new File(pushImagePath);
		if (!pushImageFile.exists()) {
			makePrivateDirectory(pushImageFile.getPath());
		}

		File logFile = new File(logPath);
		if (!logFile.exists()) {
			makePrivateDirectory(logFile.getPath());
		}

		File adFile = new File(adPath);
		if (!adFile.exists()) {
			makePrivateDirectory(adFile.getPath());
		}
	}
	
    @SuppressLint("NewApi")
	public boolean makePrivateDirectory(String path) {
    	boolean mkdirSucess = true;
    	if (path == null || !path.startsWith(androidPath)) {
			return false;
		}
    	// File.separator is used as a regular expression here, which works for "/".
    	String[] paths = path.split(File.separator);
    	String newPath = null;
    	for (int i = 0; i < paths.length; i++) {
    		if (newPath == null) {
    			newPath = paths[i];
			}else{
				newPath = StringBuilderUtils.newBuilder(newPath).
						append(File.separator).
						append(paths[i]).toString();
			}
			if (StringUtils.isStringNULL(newPath)) {
				continue;
			}
			// This is a substring test, so every prefix that appears inside androidPath, including
			// androidPath itself, is treated as existing and never created.
			if (androidPath.contains(newPath)) {
				continue;
			}
			File dir = new File(newPath);
			if (!dir.exists()) {
				boolean scuess = dir.mkdir();
				mkdirSucess = mkdirSucess && scuess;
				// Stops at the first failed mkdir, because deeper levels cannot be created without
				// it.
				if (!mkdirSucess) {
					break;
				}
			}
		}
		return mkdirSucess;
    }

	public String getPathForPhoto(Context context) {
		if (context == null)
			return "";
		// A folder saved under "img_save_path" in the "my_pref" preferences overrides the default
		// imagePath; a null context gives "".
		SharedPreferences prefs = context.getSharedPreferences("my_pref",
				Context.MODE_PRIVATE);
		String imgSaveFolder = prefs.getString("img_save_path", null);
		if (imgSaveFolder == null) {
			imgSaveFolder = getImagePath();
		}
		return imgSaveFolder;
	}

	public String getPathForVideo(Context context) {
		if (context == null)
			return "";
		SharedPreferences prefs = context.getSharedPreferences("my_pref",
				Context.MODE_PRIVATE);
		// Same lookup under "video_save_path", falling back to videoPath.
		String videoSaveFolder = prefs.getString("video_save_path", null);
		if (videoSaveFolder == null) {
			videoSaveFolder = getVideoPath();
		}
		return videoSaveFolder;
	}

	/**
	 * Scans every image row in the MediaStore and keeps those whose _data path contains
	 * packageName followed by a separator, pairing each with its content URI built from the row
	 * id. Any exception is logged and whatever was collected so far is returned; a null context
	 * gives an empty list.
	 */
	public List<MediaPathBean> getAllImages(Context context) {
		List<MediaPathBean> fileArr = new ArrayList<MediaPathBean>();
		if (context == null) {
			return fileArr;
		}
		try {
			ContentResolver cr = context.getContentResolver();
			Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

			int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(idIndex);
				//文件地址也可以通过ContentUrl的ID找到
				String filePath = cursor.getString(pathIndex);

				System.out.println("filePath:" + filePath);
				if (filePath.contains(packageName+File.separator)) {
					Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
					MediaPathBean mediaPathBean = new MediaPathBean(id,filePath,contentUri);
					fileArr.add(mediaPathBean);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fileArr;
	}

	public List<MediaPathBean> getAllVideos(Context context) {
		// Unlike getAllImages, a null context gives null rather than an empty list; otherwise the
		// filtering is identical.
		if (context == null) {
			return null;
		}
		List<MediaPathBean> fileArr = new ArrayList<MediaPathBean>();
		try {
			ContentResolver cr = context.getContentResolver();
			Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

			int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
			int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(idIndex);
				String filePath = cursor.getString(pathIndex);
				System.out.println("filePath:" + filePath);
				if (filePath.contains(packageName+File.separator)) {
					Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
					MediaPathBean mediaPathBean = new MediaPathBean(id,filePath,contentUri);
					fileArr.add(mediaPathBean);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileArr;
	}

	@SuppressLint("StaticFieldLeak")
	public static PathManager instance;

	/**
	 * Synchronized lazy singleton: only the context passed on the first call is used, and later
	 * contexts are ignored.
	 */
	public synchronized static PathManager getInstance(Context context) {
		if (instance == null) {
			instance = new PathManager(context);
		}
		return instance;
	}

	public String getTempImages() {
		return tempImages;
	}

	public String getTempCaptures() {
		return tempCaptures;
	}

	public String getPushImagePath() {
		return pushImagePath;
	}

	public String getPushDownloadPath() {
		return pushDownloadPath;
	}

	/**
	 * 获取文件的绝对路径
	 * 兼容安卓10 11
	 */
	public String getFileAbsolutePath(Context context, Uri fileUri) {
		if (context == null || fileUri == null)
			return null;
		// Below Android 10, document URIs from the three known providers are mapped to real paths.
		// A document URI from any other authority, or a non-primary storage id, falls through to
		// the generic scheme handling below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(context, fileUri)) {
			if ("com.android.externalstorage.documents".equals(fileUri.getAuthority())) {
				// ExternalStorageProvider
				String docId = DocumentsContract.getDocumentId(fileUri);
				String[] split = docId.split(":");
				String type = split[0];
				if ("primary".equalsIgnoreCase(type)) {
					// A document id such as "primary:DCIM/a.jpg" becomes the external storage root
					// + "/DCIM/a.jpg".
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			}
			else if ("com.android.providers.downloads.documents".equals(fileUri.getAuthority())) {
				// DownloadsProvider
				String id = DocumentsContract.getDocumentId(fileUri);
				// The Downloads document id is parsed as a number and appended to the
				// public_downloads URI, so a non-numeric id throws NumberFormatException.
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
				return getDataColumn(context, contentUri, null, null);
			}
			else if ("com.android.providers.media.documents".equals(fileUri.getAuthority())) {
				// MediaProvider
				String docId = DocumentsContract.getDocumentId(fileUri);
				String[] split = docId.split(":");
				String type = split[0];
				Uri contentUri = null;
				if ("image".equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// A media document id like "image:42" selects the image table and queries the row
				// with _id 42; an unrecognised type leaves contentUri null.
				return getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
			}
		}
		// From Android 10 on, a content URI is not turned into a path: its bytes are copied into
		// receiveFilesPath and the copy's path is returned, or null if the copy fails.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
			File copyFile = null;
			if (fileUri.getScheme().equals("file")) {
				copyFile = new File(fileUri.getPath());
			} else if (fileUri.getScheme().equals("content")) {
				try {
					ContentResolver resolver = context.getContentResolver();
					Cursor cursor = resolver.query(fileUri, null, null, null, null);
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
						String displayName = cursor.getString(columnIndex);
						InputStream inputStream = resolver.openInputStream(fileUri);
						// keep only the last name segment so the copy stays inside receiveFilesPath
						copyFile = new File(this.receiveFilesPath, new File(displayName).getName());
						// An existing file with the same display name in receiveFilesPath is
						// overwritten.
						FileOutputStream fos = new FileOutputStream(copyFile);
						AccessToken.copyStream(inputStream, fos);
						try {
							fos.close();
							inputStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					copyFile = null;
					e.printStackTrace();
				}
			}
			return copyFile != null ? copyFile.getAbsolutePath() : null;
		}else{
			String fPath;
			if ("content".equalsIgnoreCase(fileUri.getScheme())) {
				// Return the remote address
				if ("com.google.android.apps.photos.content".equals(fileUri.getAuthority()))
					return fileUri.getLastPathSegment();
				fPath = getDataColumn(context, fileUri, null, null);
			}
			// File
			else if ("file".equalsIgnoreCase(fileUri.getScheme())) {
				fPath = fileUri.getPath();
			}
			else {
				fPath = null;
			}
			return fPath;
		}
	}

	/**
	 * Reads the "_data" column of the first matching row; returns null when there is no row or the
	 * query throws, and closes the cursor in every case.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = {column};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}



	/**
	 * 根据Uri拷贝文件到相关目录
	 * @param mContext 上下文
	 * @param uri 文件uri
	 * @param saveFile 文件
	 */
	public static void copyFile(Context mContext, Uri uri, File saveFile){
		// Exceptions, including a missing source or unwritable target, are only logged, so callers
		// cannot tell success from failure.
		try {
			InputStream inputStream = mContext.getContentResolver().openInputStream(uri);
			if (inputStream == null) return;
			OutputStream outputStream = new FileOutputStream(saveFile);
			// copyStream already closes both streams, so the two closes that follow repeat that
			// work.
			copyStream(inputStream,outputStream);
			inputStream.close();
			outputStream.close();
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	public static String copyPrivateToDownload(Context context, String filePath, String fileName) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
		values.put(MediaStore.Downloads.MIME_TYPE, "video/*");
		values.put(MediaStore.Downloads.TITLE, fileName);
		values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS+File.separator+XUtils.getPackageName(context));
		Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
		ContentResolver resolver = context.getContentResolver();
		Uri insertUri = resolver.insert(external, values);
		OutputStream os = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(filePath));
			if (insertUri != null) {
				os = resolver.openOutputStream(insertUri);
			}
			if (os != null) {
				byte[] buffer = new byte[1024 << 2];
				int byteCount = 0;
				while ((byteCount = fis.read(buffer)) != -1) {
					os.write(buffer, 0, byteCount);
				}
				filePath = insertUri.toString();
			}
		} catch (Exception e) {
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return filePath;
	}

	/**
	 * Copies through 2048-byte buffers and returns the number of bytes moved as an int. Both
	 * streams are always closed in the finally block, with close errors ignored, so the caller
	 * must not reuse them.
	 */
	public static int copyStream(InputStream in, OutputStream out) throws Exception, IOException {
		byte[] buffer = new byte[2048];
		BufferedInputStream bis = new BufferedInputStream(in, 2048);
		BufferedOutputStream bos = new BufferedOutputStream(out, 2048);
		int count = 0;
		int n = 0;
		try {
			while ((n = bis.read(buffer, 0, 2048)) != -1) {
				bos.write(buffer, 0, n);
				count += n;
			}
			// Flushing before close makes a write error surface as an exception rather than being
			// lost in the silent close.
			bos.flush();
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
			}
			try {
				bis.close();
			} catch (IOException e) {
			}
		}
		return count;
	}

	public static String getFileName(Uri uri) {
		if (uri == null) {
			return null;
		}
		String fileName = null;
		String path = uri.getPath();
		// Returns the text after the last '/' of the URI path, or null when the path contains no
		// '/'.
		int cut = path.lastIndexOf('/');
		if (cut != -1) {
			fileName = path.substring(cut + 1);
		}
		return fileName;
	}

	/**
	 * Fills the MediaStore video columns by their raw names, using one timestamp for taken,
	 * modified and added, and the file's current length as its size.
	 */
	public static ContentValues getVideoContentValues(File paramFile, long paramTime) {
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("title", paramFile.getName());
		localContentValues.put("_display_name", paramFile.getName());
		localContentValues.put("mime_type", "video/mp4");
		localContentValues.put("datetaken", Long.valueOf(paramTime));
		localContentValues.put("date_modified", Long.valueOf(paramTime));
		localContentValues.put("date_added", Long.valueOf(paramTime));
		localContentValues.put("_data", paramFile.getAbsolutePath());
		localContentValues.put("_size", Long.valueOf(paramFile.length()));
		return localContentValues;
	}

	public static String insetImage(Context context, String path) {
		if(context != null && FileUtils.isFileExist(path)){
			// Only above Android 10 (strictly greater than Q) is the image inserted under Pictures
			// through the MediaStore; Android 10 and below go through MediaUtils.saveImage
			// instead.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
				ContentValues values = new ContentValues();
				ContentResolver cr = context.getContentResolver();
				values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
				values.put(MediaStore.MediaColumns.SIZE, FileUtils.getFileOrFilesSize(path));
				values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
				Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				if(uri != null){
					try {
						OutputStream out = cr.openOutputStream(uri);
						if(out != null){
							InputStream in = new FileInputStream(path);
							byte[] buffer = new byte[1024];
							int byteCount = 0;
							while ((byteCount = in.read(buffer)) != -1) {
								out.write(buffer, 0, byteCount);
							}
							out.close();
							in.close();
							// On success the new content URI string is returned; if the insert or
							// copy fails, control reaches the return of the original path.
							return uri.toString();
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}else{
				String resultUrl = MediaUtils.getInstance(context).saveImage(path);
				return resultUrl;
			}
			return path;
		}
		// Null means the context was null or the file does not exist.
		return null;
	}

	public static String insetVideo(Context context, String path) {
		if(context != null && FileUtils.isFileExist(path)){
			try{
				String[] strings = path.split(File.separator);
				// From Android 10 on, the video is published to Downloads under a new name. The
				// text before the first "_" is kept and the current millis are appended. For
				// example "rec_2.mp4" becomes "rec_<millis>.mp4", while a name with no "_" such as
				// "clip.mp4" becomes "clip.mp4_<millis>.mp4".
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
					String fileName = strings[strings.length -1];
					if(!TextUtils.isEmpty(fileName)){
						String[] temp = fileName.split("_");
						if(temp != null && temp.length > 0){
							fileName = temp[0] + "_" + System.currentTimeMillis() + ".mp4";
						}
					}
					return copyPrivateToDownload(context, path, fileName);
				}else{
					// Below Android 10, the file is copied under its own name into
					// PathUtils.getMediaPath; if the copy fails, the original path is returned.
					String insetPath = PathUtils.getMediaPath(context) + File.separator + strings[strings.length -1];
					if(FileUtils.copyFile(path, insetPath)){
						return insetPath;
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			return path;
		}
		return null;
	}

	public static String saveVideoToAlbum(Context context, String source) {
		String originPath = "";
		try {
			originPath = insetVideo(context, source);
			// Up to and including Android 10, the path from insetVideo is registered as a video
			// row and a media-scanner broadcast is sent for the inserted URI. The return value is
			// whatever insetVideo produced, which is null when the context is null or the source
			// is missing.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
				File insertFile = new File(originPath);
				ContentResolver contentResolver = context.getContentResolver();
				ContentValues localContentValues = getVideoContentValues(insertFile, System.currentTimeMillis());
				Uri localUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
				context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return originPath;
	}

	public void copyPasswordFromOldPath(Context context, String targetPath){
		if(context == null) return;


		// Legacy location: <media path>/<package>/.ConfigPath/password.txt.
		String oldPath = PathUtils.getMediaPath(context) + File.separator +
				XUtils.getPackageName(context) + File.separator +
				".ConfigPath/password.txt";

		// The file is moved only when the old one exists and the target does not, so once the
		// target is present later calls do nothing. The old file is deleted only after a
		// successful copy, so a failed copy leaves it in place for the next try.
		if(FileUtils.isFileOrDirExists(oldPath)
				&& FileUtils.isFileExist(targetPath) == false){
			boolean bSuc = FileUtils.copyFile(oldPath, targetPath);
			if(bSuc){
				FileUtils.deleteFile(new File(oldPath));
			}
		}
	}

	public String getFishEyeCachePath() {
		return fishEyeCachePath;
	}

	public String getLocalDevListPath() {
		return localDevListPath;
	}

	public String getLogPath() {
		return logPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getAppPath() {
		return appPath;
	}

	public String getReceiveFilesPath() {
		return receiveFilesPath;
	}

	public String getVideoPath() {
		return videoPath;
	}
}
