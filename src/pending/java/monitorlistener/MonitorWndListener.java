/*
 * Window key and gesture listener for the monitor activity that acts only on double taps: when the
 * activity's fish control panel is shown, a double tap hides it. Every other callback does nothing
 * or returns false. onDoubleTap also returns false whether or not it hid the panel.
 */
package monitorlistener;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.xm.activity.device.monitor.view.XMMonitorActivity;
import com.xm.ui.media.MultiWinLayout;

import fishcontrol.FishControl;

public final class MonitorWndListener implements MultiWinLayout.OnMultiWndKeyListener {

  public final XMMonitorActivity monitorActivity;

  public MonitorWndListener(XMMonitorActivity monitorActivity) {
    this.monitorActivity = monitorActivity;
  }

  
  public final boolean isDisableToChangeWndSize(int window) {
    return false;
  }

  
  public final void onFling(View view, MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {

  }

  
  public final boolean onSelectedWnd(int window, MotionEvent event, boolean selected) {
    return false;
  }

  
  public final boolean onSingleTapConfirmed(int window, MotionEvent event, boolean selected) {
    return false;
  }

  public final boolean onSingleTapUp(int window, MotionEvent event, boolean selected) {
    return false;
  }

  
  public final boolean onDoubleTap(View view, MotionEvent event) {
    // Uses two different accessors on the activity, one for the visibility check and one for the
    // hide call, and casts both results to FishControl.
    if(((FishControl) XMMonitorActivity.getFishControlForCheck(monitorActivity)).isFishCtrlShow()) {
      ((FishControl) XMMonitorActivity.getFishControlForHide(monitorActivity)).hideFishCtrlShow();
    }
    return false;
  }

  public final void onLongPress(View view, MotionEvent event) {

  }

  
  public final boolean onKey(int keyCode, KeyEvent event, boolean pressed) {
    return false;
  }

  
  public final boolean onSingleWnd(int window, MotionEvent event, boolean single) {
    return false;
  }

  
  public final boolean onTouchEvent(int window, MotionEvent event) {
    return false;
  }

}
