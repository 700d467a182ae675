/*
 * Plain data holder pairing an image file path and parent ImageInfo with time values and
 * caller-owned user slots.
 */
package com.xm.ui.widget.XImages;

import app.messaging.ImageInfo;

public class XImagesItemData {
	public String mFilePath;
	public ImageInfo 	parent;
	
	public long		mSeconds; 
	public int			mDays;
	
	// user data
	public int			mUserData;
	
	public Object mUserObj;
	public Object mUserObj1;
}
