/*
 * Touch handler for a ButtonTouch tab. On press it shows the pressed look (index 1 of the image,
 * text color and background arrays). On release or cancel it restores the look for the button's
 * current value. A release within 1000 ms of the press reports a tab click with the button's
 * position.
 */
package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public final class ButtonTouchListener implements View.OnTouchListener
{
  public final ButtonTouch touchButton;
  
  public ButtonTouchListener(ButtonTouch touchButton)
  {
    this.touchButton = touchButton;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    System.out.println("event.getAction()--" + event.getAction());
    switch (event.getAction()) {
    // 0 is MotionEvent.ACTION_DOWN; the press time recorded here is what the release check
    // measures against.
    case 0:
      touchButton.lastTouchTime = System.currentTimeMillis();
      touchButton.btnImage.setImageResource(touchButton.imageResIds[1]);
      touchButton.btnText.setTextColor(touchButton.textColors[1]);
      if (touchButton.bgResIds[1] != 0) {
        touchButton.buttonTouchRoot.setBackgroundResource(touchButton.bgResIds[1]);
      }
      
      break;
    // 1 is MotionEvent.ACTION_UP; image, text color and background go back to the entries for
    // touchButton.value.
    case 1:
      touchButton.btnImage.setImageResource(touchButton.imageResIds[touchButton.value]);
      touchButton.btnText.setTextColor(touchButton.textColors[touchButton.value]);
      if (touchButton.bgResIds[touchButton.value] != 0) {
    	  touchButton.buttonTouchRoot.setBackgroundResource(touchButton.bgResIds[touchButton.value]);
      }
      long interval = System.currentTimeMillis() - touchButton.lastTouchTime;
      System.out.println("event.getAction()--" + interval);
      // Example: a press at t=5000 and release at t=5800 gives interval 800, so the click is
      // reported; a release at t=6200 gives 1200 and nothing is reported.
      if ((touchButton.mListener != null) && (interval <= 1000L)) {
    	  touchButton.mListener.onTabClick(v, touchButton.position);
      }
      
      break;
    // 3 is MotionEvent.ACTION_CANCEL; unlike release, the background goes to index 0 rather than
    // the current value, and no click is reported.
    case 3:
      touchButton.btnImage.setImageResource(touchButton.imageResIds[touchButton.value]);
      touchButton.btnText.setTextColor(touchButton.textColors[touchButton.value]);
      if (touchButton.bgResIds[0] != 0) {
    	  touchButton.buttonTouchRoot.setBackgroundResource(touchButton.bgResIds[0]);
      }
    }
    
    // Returning true consumes every event, which keeps the rest of the gesture coming to this
    // listener after the down event.
    return true;
  }
}
