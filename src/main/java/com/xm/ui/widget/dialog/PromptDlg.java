/*
 * Static helpers that build MyAlertDialog prompts with one, two or three buttons, a plain Dialog
 * around a caller's view, and an EditDialog for text input. Most of the content-based variants
 * first call isRecentlyShown, which keeps a shared map from prompt content to the time it last
 * passed and turns away the same content again within 5 seconds. Each builder then checks the
 * context with DensityUtils.isContextValid and wraps the caller's listeners in listener objects
 * that also get the dialog and the content. Any exception is printed and swallowed. onShowMoreDlg,
 * the view variants and the edit variants skip the repeat check.
 */
package com.xm.ui.widget.dialog;

import firmware.update.DensityUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.xm.ui.widget.dialog.DialogActionListener;
import com.xm.ui.dialog.DialogButtonClickListener;
import com.xm.ui.dialog.IconClickHandler;
import com.xm.ui.dialog.PromptDismissListener;
import com.xm.ui.dialog.SimpleDismissListener;
import com.xm.ui.dialog.SpannedDismissListener;
import com.xm.ui.dialog.ViewDismissListener;
import com.xm.uilibrary.R;

import java.util.HashMap;

public class PromptDlg extends BaseDlg {


	public static boolean mNotAgainIsChecked = false;

	/**
	 * Maps a dialog key, the prompt content String or Spanned, to the System.currentTimeMillis()
	 * value at which that key was last let through. The map is raw, so values are cast back to
	 * Long on read. Readers synchronize on the map itself.
	 */
	public static final HashMap lastShownTimes = new HashMap();
	/**
	 * Removes the key so the next isRecentlyShown call for it returns false at once. A key that is
	 * not present is a no-op.
	 */
	public static void clearRecord(Object key) {
		if (lastShownTimes == null) {
			return;
		}
		synchronized (lastShownTimes) {
			if (lastShownTimes.containsKey(key)) {
				lastShownTimes.remove(key);
			}
		}
	}

	// True if the same key was shown within the last 5 seconds; otherwise records the current time.
	public static boolean isRecentlyShown(Object key) {
		if (lastShownTimes == null) {
			return false;
		}

		synchronized (lastShownTimes) {
			if (lastShownTimes.containsKey(key)) {
				long lastShownTime = (Long) lastShownTimes.get(key);
				long currentTime = System.currentTimeMillis();
				// Example: last accepted at 10000 ms and called again at 14999 ms gives 4999 <=
				// 5000, so the call is suppressed and the stored time stays 10000. At 15001 ms the
				// gap is 5001, so control falls through.
				if (currentTime - lastShownTime <= 5000L) {
					return true;
				}
			}
		}
		// Reached for a new key or an expired one. It overwrites the old timestamp, so the
		// 5-second window restarts from this call.
		lastShownTimes.put(key, System.currentTimeMillis());
		return false;
	}

	/**
	 * True when lastShownTimes holds at least one key. It reflects recorded keys, not whether any
	 * dialog window is currently visible.
	 */
	public static boolean haveDlgShow() {
		if (lastShownTimes == null) {
			return false;
		}

		boolean isShow = false;
		synchronized (lastShownTimes) {
			isShow = !lastShownTimes.isEmpty();
		}
		return isShow;
	}

	/**
	 * Does nothing. Button clicks in the builders below go through the listener objects attached
	 * to each button.
	 */
	@Override
	public void onClick(View v) {
	}


	
	/**
	 * OK/Cancel prompt whose labels come from R.string.ok and R.string.cancel. The caller's flag
	 * decides whether back/outside cancels it.
	 */
	public static final void onShow(Context context, 
			String content, 
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener,
			boolean cancelable){
		
		// The repeat check runs before the context check. A call rejected for an invalid context
		// has therefore already recorded its content, and the same content is blocked for the next
		// 5 seconds.
		if(isRecentlyShown(content)){
			return;
		}
		
		// Any failure while building is printed and swallowed; the caller gets no result or signal
		// either way.
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new PromptButtonClickListener(positiveListener, dialog, content, 1));
			String negative = context.getString(R.string.cancel);
			dialog.setNegativeButton(negative, new PromptButtonClickListener(negativeListener, dialog, content, 2));
			dialog.setOnDismissListener(new PromptDismissListener(content, 16));
			dialog.setCancelable(cancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Single OK-button prompt with caller-chosen cancelability.
	 */
	public static final void onShow(Context context, 
			String content, 
			View.OnClickListener positiveListener,
			boolean cancelable){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try{
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new DialogActionListener(positiveListener, dialog, content, 24));
			dialog.setOnDismissListener(new PromptDismissListener(content, 15));
			dialog.setCancelable(cancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Two-button prompt with caller-supplied labels. The negative button is set before the
	 * positive one.
	 */
	public static final void onShow(Context context, 
			String content, 
			String negative,
			String positive,
			View.OnClickListener negativeListener,
		    View.OnClickListener positiveListener,
			boolean cancelable){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			dialog.setNegativeButton(negative, new PromptButtonClickListener(negativeListener, dialog, content, 3));
			dialog.setPositiveButton(positive, new PromptButtonClickListener(positiveListener, dialog, content, 4));
			dialog.setOnDismissListener(new PromptDismissListener(content, 17));
			dialog.setCancelable(cancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Two-button prompt that is never cancelable and is handed the time value for
	 * showCancelCountDown.
	 */
	public static final void onShowAndAutoDismiss(Context context, 
			String content, 
			String negative,
			String positive,
			long time,
			View.OnClickListener negativeListener,
		    View.OnClickListener positiveListener){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		// This check runs after isRecentlyShown, so a call with time 0 still records its content
		// and blocks the same content for 5 seconds while showing nothing.
		if(time <= 0){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			dialog.setNegativeButton(negative, new DialogActionListener(negativeListener, dialog, content, 25));
			dialog.setPositiveButton(positive, new DialogActionListener(positiveListener, dialog, content, 26));
			dialog.setOnDismissListener(new PromptDismissListener(content, 12));
			dialog.setCancelable(false);
			dialog.showCancelCountDown(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Single OK-button prompt that is always cancelable.
	 */
	public static final void onShow(Context context, 
			String content, 
			View.OnClickListener positiveListener){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new PromptButtonClickListener(positiveListener, dialog, content, 5));
			dialog.setOnDismissListener(new PromptDismissListener(content, 9));
			dialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * OK/Cancel prompt that is always cancelable.
	 */
	public static final void onShow(Context context, 
			String content, 
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new DialogActionListener(positiveListener, dialog, content, 18));
			String negative = context.getString(R.string.cancel);
			dialog.setNegativeButton(negative, new DialogActionListener(negativeListener, dialog, content, 19));
			dialog.setOnDismissListener(new PromptDismissListener(content, 10));
			dialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * OK/Cancel prompt that also passes the caller's gravity to setTitleGravity.
	 */
	public static final void onShow(Context context, 
			String content, 
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener,
			int gravity){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new DialogActionListener(positiveListener, dialog, content, 20));
			String negative = context.getString(R.string.cancel);
			dialog.setNegativeButton(negative, new DialogActionListener(negativeListener, dialog, content, 21));
			// Unlike the other content-keyed variants, the dismiss listener here is built without
			// the content.
			dialog.setOnDismissListener(new SimpleDismissListener(2));
			dialog.setCancelable(true);
			dialog.setTitleGravity(gravity);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
		
	/**
	 * Same layout as the cancelable two-label variant above, but always cancelable.
	 */
	public static final void onShow(Context context, 
			String content, 
			String negative,
			String positive,
			View.OnClickListener negativeListener,
		    View.OnClickListener positiveListener){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			dialog.setNegativeButton(negative, new DialogActionListener(negativeListener, dialog, content, 22));
			dialog.setPositiveButton(positive, new DialogActionListener(positiveListener, dialog, content, 23));
			dialog.setOnDismissListener(new PromptDismissListener(content, 11));
			dialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Single-button notice. The positive button is hidden and msg labels the negative button,
	 * which is the only one left.
	 */
	public static final void onShow(Context context, 
			String content, 
			String msg,
			int buttonTextColor,
			int notAgainVisibility,
			String notAgainStr,
			View.OnClickListener negativeListener){
		
		if(isRecentlyShown(content)){
			return;
		}
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			// buttonTextColor is a color resource id resolved through getResources().getColor, and
			// the result is used for both arguments.
			dialog.setButtonTextColor(context.getResources().getColor(buttonTextColor), 
					context.getResources().getColor(buttonTextColor));
			dialog.HidePositiveButton();
			dialog.setNotAgainVisibility(notAgainVisibility, notAgainStr);
			dialog.setNegativeButton(msg, new DialogActionListener(negativeListener, dialog, content, 27));
			dialog.setOnDismissListener(new PromptDismissListener(content, 13));
			dialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * OK/Cancel prompt without the 5-second repeat check, so identical content can stack. It is
	 * not cancelable.
	 */
	public static final void onShowMoreDlg(Context context, 
			String content, 
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener){
		
		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new IconClickHandler(positiveListener, dialog, 2));
			String negative = context.getString(R.string.cancel);
			dialog.setNegativeButton(negative, new IconClickHandler(negativeListener, dialog, 3));
			dialog.setOnDismissListener(new SimpleDismissListener(3));
			dialog.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Three-button prompt: OK, Cancel and a centre button labelled from R.string.never_show.
	 */
	public static final void onShow(Context context, 
			String content, 
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener,
			View.OnClickListener middleListener){
		
		if(isRecentlyShown(content)){
			return;
		}

		try {
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			String positive = context.getString(R.string.ok);
			dialog.setPositiveButton(positive, new DialogActionListener(positiveListener, dialog, content, 28));
			String negative = context.getString(R.string.cancel);
			dialog.setNegativeButton(negative, new DialogActionListener(negativeListener, dialog, content, 29));
			String middle = context.getString(R.string.never_show);
			dialog.setCenterButton(middle, new PromptButtonClickListener(middleListener, dialog, content, 0));
			dialog.setOnDismissListener(new PromptDismissListener(content, 14));
			dialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Convenience overload that passes a null dismiss listener.
	 */
	public static final void onShowEditDialog(Context context,
			String title,
			String defaultText,
			EditDialog.OnEditContentListener positiveListener) {
		onShowEditDialog(context, title, defaultText, positiveListener, null);
	}

	/**
	 * Reuses the EditDialog from EditDialog.getInstance, fills it with title and default text, and
	 * shows it immediately. There is no repeat check and no context check.
	 */
	public static final void onShowEditDialog(Context context,
			String title,
			String defaultText,
			EditDialog.OnEditContentListener positiveListener,
			EditDialog.OnDismissListener cancelListener
			) {
		EditDialog dialog = EditDialog.getInstance(context);
		if(dialog != null){
			dialog.setTitle(title);
			dialog.setInputText(defaultText);
		}
		dialog.setNegativeButton(new DismissDialogListener(dialog));
		dialog.setPositiveButton(new EditConfirmListener(dialog, positiveListener));
		dialog.setOnDismissListener(new DismissListenerWrapper(cancelListener));
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Shows the view at its own layout size, cancelable, with no dismiss callback.
	 */
	public static Dialog onShow(Context context,View contentView) {
		return onShow(context,contentView,0,0,true,null);
	}

	public static Dialog onShow(Context context, View contentView, boolean cancelable, DialogInterface.OnDismissListener dismiss){
		return onShow(context,contentView,0,0,cancelable,dismiss);
	}

	/**
	 * A width or height of 0 leaves that dimension as the window already has it. For example,
	 * width 600 and height 0 centres the window and sets only its width to 600. Returns the shown
	 * Dialog, or null if the context is invalid or building throws.
	 */
	public static Dialog onShow(Context context, View contentView, int width, int height, boolean cancelable, DialogInterface.OnDismissListener dismiss) {
		try {
			if (DensityUtils.isContextValid(context)) {
				Dialog dialog = new Dialog(context, R.style.custom_dialog);

				dialog.setContentView(contentView);
				Window window = dialog.getWindow();

				if (width != 0 || height != 0) {
					WindowManager.LayoutParams params = window.getAttributes();
					params.gravity = Gravity.CENTER;
					if (width != 0){
						params.width = width;
					}
					if (height != 0){
						params.height = height;
					}
					window.setAttributes(params);
				}
				// A transparent window background lets contentView's own background and shape show
				// instead of the theme's.
				window.setBackgroundDrawableResource(android.R.color.transparent);

				dialog.show();
				// The dismiss listener and cancelability are applied after show(). A dismissal
				// during show() itself would not reach the wrapper.
				dialog.setOnDismissListener(new ViewDismissListener(dismiss,contentView,1));
				dialog.setCancelable(cancelable);
				return dialog;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static final void onShow(Context context, 
			Spanned content, 
			String negative,
			String positive,
			View.OnClickListener negativeListener,
		    View.OnClickListener positiveListener,
			boolean cancelable){
		
		// The map key here is the Spanned object itself, so repeat detection follows that object's
		// equals and hashCode rather than its plain text.
		if(isRecentlyShown(content)){
			return;
		}
		
		try{
			if(!DensityUtils.isContextValid(context)){
				return;
			}
			
			MyAlertDialog dialog = new MyAlertDialog(context);
			dialog.setTitle(content);
			dialog.setNegativeButton(negative, new DialogButtonClickListener(negativeListener, dialog, content, 2));
			dialog.setPositiveButton(positive, new DialogButtonClickListener(positiveListener, dialog, content, 3));
			dialog.setOnDismissListener(new SpannedDismissListener(1, content));
			dialog.setCancelable(cancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
