/*
 * Shows an image file either flat in an ImageView or, when FunSDK.JPGHead_Read_Exif returns
 * fish-eye frame data for it, as a 180 or 360 VR view in a VRSoftGLView with a SwitchFishEyeView
 * control in the bottom-left corner. setImagePath and updateImagePath read that header, set
 * pictureType, fishEyeParams and child visibility, and then call showImage, which decodes the file
 * and routes the bitmap to the matching child. setResource bypasses this and forces the flat view.
 * Touches pass through a GestureDetectorCompat built on ImageViewGestureDetector, which forwards
 * each gesture to the optional gestureListener.
 */
package com.xm.ui.media.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.manager.device.fisheye.FishEyeParams;
import com.manager.device.fisheye.FishEyeVidType;
import com.utils.XUtils;
import com.vatics.dewarp.FecCenter;
import com.vatics.dewarp.GL2JNIView;
import com.xm.ui.widget.StyleableHolder;
import com.xm.ui.widget.SwitchFishEyeView;
import com.xmgl.vrsoft.VRSoftGLView;

import java.io.File;

public class XMVrImageView extends RelativeLayout {

	public static final int GENERAL_PICTURE = 0;
	public static final int FISH_EYE_PICTURE = 1;
	
	/**
	 * Holds -1 until setImagePath, updateImagePath or setResource picks GENERAL_PICTURE or
	 * FISH_EYE_PICTURE.
	 */
	public int pictureType = -1;
	public FishEyeParams fishEyeParams;
	public final VRSoftGLView glView;
    /**
     * Only replaced when the current fishEyeParams has an offset; otherwise it keeps the value it
     * already held, which starts as null.
     */
    public FecCenter fecCenter = null;              //鱼眼图片镜头参数
	/**
	 * Resource shown when showImage cannot decode the path; it comes from styleable index 0,
	 * falling back to android white.
	 */
	public int defaultBackground;
	public ImageView generalImageView;
	public SwitchFishEyeView switchFishEyeView;
	/**
	 * Read only when showImage builds or shows the fish-eye control.
	 */
	public boolean switchFishEyeHidden;
	public String imagePath;
	public final ImageViewGestureDetector gestureDetector;
	public final GestureDetectorCompat compatGestureDetector;
	public OnViewSimpleGestureListener gestureListener;
	public XMVrImageView(Context context) {
		this(context, null);
		
	}
	
	public XMVrImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Set true as soon as the file decodes, before the fish-eye branch checks whether glView is
	 * ready, so it reports a decoded file rather than a drawn one.
	 */
	public boolean showImageSuccess = false;
	
	public XMVrImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,   
	            StyleableHolder.ChangeColorStyleable.XMVrImageView);  
	    defaultBackground = a.getResourceId(0, android.R.color.white);
		
		// Built before glView, since glView receives the same listener.
		gestureDetector = new ImageViewGestureDetector();
    	compatGestureDetector = new GestureDetectorCompat(getContext(), gestureDetector);
        
		// Each child gets its own params object, so resizing glView's params later leaves
		// generalImageView filling the layout.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
        glView = new VRSoftGLView(context);
        glView.setmGestureListener(gestureDetector);
        addView(glView, param);
        
    	
        generalImageView = new ImageView(context);
        addView(generalImageView, new RelativeLayout.LayoutParams(param));
        
        // Both children stay hidden until an image or resource is set.
        generalImageView.setVisibility(View.GONE);
        glView.setVisibility(View.GONE);
		glView.setRendererCallback(new VrSurfaceRenderer(this, 0));
    	
		// Released only after the single attribute has been read.
		a.recycle();
	}
	
	public void setDefaultBackground(int id) {
		// Negative ids are ignored; any other id is shown at once, whatever pictureType is.
		if (id < 0) {
			return;
		}
		defaultBackground = id;
		generalImageView.setImageResource(defaultBackground);
	}
	
	
	public void setFishEyeParams(FishEyeParams fishEyeParams) {
		this.fishEyeParams = fishEyeParams;
	}
	
	public void hideSwitchFishEyeView(boolean hidden) {
		switchFishEyeHidden = hidden;
	}
	
	/**
	 * The do/while(false) is a breakable block: each early break skips to the fallback at the end.
	 * An empty or missing path breaks before isImage is set, so the default background shows and
	 * the success flag is false. A fish-eye file that decodes while glView is not ready breaks
	 * after isImage is true, so no fallback runs.
	 */
	public final void showImage() {
		boolean isImage = false;
		do {
			if (imagePath == null || imagePath.equals("")) {
				break;
			}
			File file = new File(imagePath);
			if (!file.exists()) {
				break;
			}
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Decodes with 32 bits per pixel for the GL or image view.
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap btp = XUtils.decodeFile(getContext(), imagePath, opt);
			
			if (btp != null) {
				isImage = true;
				setShowImageSuccess(true);
				if (pictureType == GENERAL_PICTURE) {
					generalImageView.setImageBitmap(btp);
		    	} else if (pictureType == FISH_EYE_PICTURE) {
		    		// glView is final and always set in the constructor, so only hasReady decides
		    		// this case.
		    		if(glView == null || !glView.hasReady()) {
		    			// 3D图显示失败忽略不再继续后续操作
		    			break;
		    		}
		    		
		    		
		    		// fishEyeParams must already be set; both path setters assign it before
		    		// choosing FISH_EYE_PICTURE.
		    		if (fishEyeParams.hasOffset()) {
		    			fecCenter = new FecCenter(fishEyeParams.imageWidth, 
		    					fishEyeParams.imageHeight, 
		    					fishEyeParams.xCenter, 
		    					fishEyeParams.yCenter, 
		    					fishEyeParams.radius);
		    		}

		    		// 180VR maps to glView type 1 and 360VR to type 0; any other video type leaves
		    		// glView's previous type and FEC params in place.
		    		if (fishEyeParams.getVidType() == FishEyeVidType.GENERAL_180VR){
		    			glView.setType(1);
		    			glView.setFecParams(GL2JNIView.FecType.GENERAL_180VR, fecCenter);
					} else if (fishEyeParams.getVidType() == FishEyeVidType.GENERAL_360VR){
						glView.setType(0);
						glView.setFecParams(GL2JNIView.FecType.GENERAL_360VR, fecCenter);
					}
					glView.setNewBitmap(btp);
					
		    		// The control is created once, pinned bottom-left over glView, and reused for
		    		// later fish-eye images.
		    		if (switchFishEyeView == null) {
		    			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		            	param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		            	param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		            	switchFishEyeView = new SwitchFishEyeView(getContext(), glView);
		    			addView(switchFishEyeView, param);
		    		} 
		    		// Reads the type back from glView, so an unmatched video type initialises the
		    		// control for whatever type glView already had.
		    		if (glView.getType() == 1){
						switchFishEyeView.init180VR(false);
					} else if (glView.getType() == 0){
						switchFishEyeView.init360VR();
					}
		    		switchFishEyeView.setVisibility(switchFishEyeHidden ? View.GONE : View.VISIBLE);
				    ViewGroup.LayoutParams params = glView.getLayoutParams();
					// glView becomes a square of the smaller side, centred by its CENTER_IN_PARENT
					// rule: a 1080x720 layout gives 720x720. Before the first layout both sizes
					// are 0, so the square is 0x0.
					int min = Math.min(getWidth(), getHeight());
		    		params.width = min;
		    		params.height = min;
		    		glView.requestLayout();
		    	}
			}
		} while(false);
		
		if (!isImage) {
			generalImageView.setImageResource(defaultBackground);
			setShowImageSuccess(false);
		}
	}
	
	/**
	 * 设置更新图片,自适应宽高
	 * @param imagePath
	 */
	public void setImagePath(String imagePath) {
		//先解析图片是否鱼眼图再显示
		setShowImageSuccess(false);
		this.imagePath = imagePath;
		// A null result is taken to mean a flat picture; any frame data selects the fish-eye path.
		SDK_FishEyeFrame fishEyeFrame = FunSDK.JPGHead_Read_Exif(imagePath);
		if (fishEyeFrame == null) {
			pictureType = GENERAL_PICTURE;
			generalImageView.setVisibility(View.VISIBLE);
			glView.setVisibility(View.GONE);
			if (switchFishEyeView != null) {
				switchFishEyeView.setVisibility(View.GONE);
			}
			// Releases the GL side when switching to a flat picture.
			glView.cleanUp();
			showImage();
			// Needs this view to have layout params already, so it must be attached with params
			// before a flat image is set. Resets this view to fill its parent, undoing the square
			// size updateImagePath may set.
			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			requestLayout();
		} else {
			generalImageView.setVisibility(View.GONE);
			glView.setVisibility(View.VISIBLE);
			pictureType = FISH_EYE_PICTURE;
			setFishEyeParams(new FishEyeParams(fishEyeFrame));
			// The fish-eye image is only drawn here when rendererReady is true; otherwise this
			// call sets state and visibility but draws nothing.
			if (rendererReady)
			{
				showImage();
			}
			if (getParent() != null) {
				((ViewGroup)getParent()).setBackgroundColor(Color.BLACK);
			}
		}
	}
	
	/**
	 * Unlike setImagePath, this leaves the success flag, glView's GL state and the fish-eye
	 * control's visibility as they were before the new header is read.
	 */
	public void updateImagePath(String imagePath) {
		//先解析图片是否鱼眼图再显示
		SDK_FishEyeFrame fishEyeFrame = FunSDK.JPGHead_Read_Exif(imagePath);
		if (fishEyeFrame == null) {
			pictureType = GENERAL_PICTURE;
			generalImageView.setVisibility(View.VISIBLE);
			glView.setVisibility(View.GONE);
			showImage();
			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			requestLayout();
		} else {
			generalImageView.setVisibility(View.GONE);
			glView.setVisibility(View.VISIBLE);
			pictureType = FISH_EYE_PICTURE;
			setFishEyeParams(new FishEyeParams(fishEyeFrame));
			ViewGroup.LayoutParams params = getLayoutParams();
			// Sizes this whole view as a square of its current height: a height of 600 gives
			// 600x600.
			params.height = getHeight();
			params.width = getHeight();
			requestLayout();
			if (getParent() != null) {
				((ViewGroup)getParent()).setBackgroundColor(Color.BLACK);
			}
		}
		// Unless StringUtils.contrast matches the stored path and the new one, the new path is
		// stored and the image is decoded again.
		if (!StringUtils.contrast(this.imagePath, imagePath)) {
			this.imagePath = imagePath;
			showImage();
		}
	}
	
	public ImageView getGeneralImageView() {
		return generalImageView;
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting by default routes touches to this view's onTouchEvent instead of the
		// children.
		boolean result = true;
		// With hasGestureOperate set, interception falls back to RelativeLayout's default, letting
		// children such as glView and the control get the touches.
		if(isHasGestureOperate()){
			return super.onInterceptTouchEvent(ev);
		}
		if (compatGestureDetector != null) {
			result = compatGestureDetector.onTouchEvent(ev);
		}
		return result;
	}
	
	public void closeFishCtrl() {
		if (switchFishEyeView != null) {
			switchFishEyeView.touchOutSideHidden();
		}
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
		if (compatGestureDetector != null) {
			compatGestureDetector.onTouchEvent(ev);
		}
    	// Always consumes, so this view keeps getting the rest of a gesture after ACTION_DOWN.
    	return true;
    }
	
	
	/**
	 * Forwards the host's lifecycle to glView; onResume does the same.
	 */
	public void onPause() {
		if (glView != null) {
			glView.onPause();
		}
	}
	
	public void onResume() {
		if (glView != null) {
			glView.onResume();
		}
	}
	
	@Override
	public void setVisibility(int visibility) {
		// Hiding this view also hides every child and closes the fish-eye control. Making it
		// visible again does not restore them, so they stay GONE until an image or resource is
		// set.
		if (visibility != View.VISIBLE) {
			if (generalImageView != null) generalImageView.setVisibility(View.GONE);
			if (glView != null) glView.setVisibility(View.GONE);
			if (switchFishEyeView != null) {
				switchFishEyeView.setVisibility(View.GONE);
				switchFishEyeView.touchOutSideHidden();
			}
		}
		super.setVisibility(visibility);
	}
	
	/**
	 * Forwards each gesture to gestureListener with this view as source. Only onDoubleTap returns
	 * the listener's result; the others return the base class's value.
	 */
	public class ImageViewGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			boolean value = false;
			if (gestureListener != null) {
				value = gestureListener.onDoubleTap(XMVrImageView.this, e);
			}
			return value;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent event) {
			if (gestureListener != null) {
				gestureListener.onDoubleTapEvent(XMVrImageView.this, event);
			}
			// A double tap also closes the fish-eye control, even with no listener set.
			closeFishCtrl();
	        return super.onDoubleTapEvent(event);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			if (gestureListener != null) {
				gestureListener.onDown(XMVrImageView.this, e);
			}
			return super.onDown(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (gestureListener != null) {
				gestureListener.onFling(XMVrImageView.this, e1, e2, velocityX, velocityY);
			}
			return super.onFling(e1, e2, velocityX, velocityY);

		}

		@Override
		public void onLongPress(MotionEvent e) {
			if (gestureListener != null) {
				gestureListener.onLongPress(XMVrImageView.this, e);
			}
			super.onLongPress(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			if (gestureListener != null) {
				gestureListener.onScroll(XMVrImageView.this, e1, e2, distanceX, distanceY);
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (gestureListener != null) {
				gestureListener.onSingleTapConfirmed(XMVrImageView.this, e);
			}
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (gestureListener != null) {
				gestureListener.onSingleTapUp(XMVrImageView.this, e);
			}
			return super.onSingleTapUp(e);
		}
	}
	
	
	/**
	 * Callbacks receive the XMVrImageView that saw the gesture as their View argument.
	 */
	public interface OnViewSimpleGestureListener {
		public boolean isNeedInterceptTouchEvent(View v);
		public boolean onDoubleTap(View v, MotionEvent e);
		public boolean onDoubleTapEvent(View v, MotionEvent e);
		public boolean onDown(View v, MotionEvent e);
		public boolean onFling(View v, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
		public void onLongPress(View v, MotionEvent e);
		public boolean onScroll(View v, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
		public boolean onSingleTapConfirmed(View v, MotionEvent e);
		public boolean onSingleTapUp(View v, MotionEvent e);
		public boolean onTouchEvent(View v, MotionEvent ev);
	}
	
	public void setOnViewSimpleGestureListener(OnViewSimpleGestureListener gestureListener){
		this.gestureListener = gestureListener;
	}

	/**
	 * Gates fish-eye drawing in setImagePath.
	 */
	public boolean rendererReady;
	/**
	 * When true, onInterceptTouchEvent defers to the default instead of the gesture detector.
	 */
	public boolean hasGestureOperate;

	public boolean isShowImageSuccess() {
		return showImageSuccess;
	}

	public void setShowImageSuccess(boolean showImageSuccess) {
		this.showImageSuccess = showImageSuccess;
	}


	public boolean isHasGestureOperate() {
		return hasGestureOperate;
	}

	public void setHasGestureOperate(boolean hasGestureOperate) {
		this.hasGestureOperate = hasGestureOperate;
	}
	/**
	 * Shows a drawable in the flat view and hides glView and the control, leaving showImageSuccess
	 * and imagePath unchanged.
	 */
	public void setResource(int id){
		pictureType = GENERAL_PICTURE;
		if (generalImageView == null) {
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			generalImageView = new ImageView(getContext());
			addView(generalImageView, param);
		} else {
			// Resets to match parent, undoing any other size left on the image view's
			// params.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) generalImageView.getLayoutParams();
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			requestLayout();
		}
		generalImageView.setVisibility(View.VISIBLE);
		generalImageView.setImageResource(id);
		
		pictureType = GENERAL_PICTURE;
		generalImageView.setVisibility(View.VISIBLE);
		if (glView != null) glView.setVisibility(View.GONE);
		if (switchFishEyeView != null) {
			switchFishEyeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Same as the resource variant, but with a ready bitmap; pictureType becomes GENERAL_PICTURE,
	 * so a later showImage also targets the flat view.
	 */
	public void setResource(Bitmap bitmap){
		pictureType = GENERAL_PICTURE;
		if (generalImageView == null) {
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			generalImageView = new ImageView(getContext());
			addView(generalImageView, param);
		} else {
			// Resets the image view to fill its parent, undoing any other size left on its params.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) generalImageView.getLayoutParams();
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			requestLayout();
		}
		generalImageView.setVisibility(View.VISIBLE);
		generalImageView.setImageBitmap(bitmap);
		if (glView != null) glView.setVisibility(View.GONE);
		if (switchFishEyeView != null) {
			switchFishEyeView.setVisibility(View.GONE);
		}
	}
}
