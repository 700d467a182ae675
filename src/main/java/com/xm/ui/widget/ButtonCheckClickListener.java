/*
 * Click handler for a two-state ButtonCheck. Each click marks the button as touched and asks its
 * listener whether to toggle between state 0 and 1. It then repaints the image, and any text
 * colors, from arrays indexed by the resulting state.
 */
package com.xm.ui.widget;

import android.view.View;
import android.widget.TextView;

public final class ButtonCheckClickListener implements View.OnClickListener
{
  public final ButtonCheck checkButton;
  
  public ButtonCheckClickListener(ButtonCheck checkButton)
  {
    this.checkButton = checkButton;
  }

  @Override
  public final void onClick(View v)
  {
    checkButton.touched = true;
    ButtonCheck.OnButtonClickListener clickListener = checkButton.clickListener;
    // The state flips only when a listener is set and returns true. The listener is told whether
    // the state was 1 before any flip.
    if ((clickListener != null) && (clickListener.onButtonClick(checkButton, checkButton.state == 1))) {
      checkButton.state = (checkButton.state != 0 ? 0 : 1);
    }
    checkButton.imageView.setImageResource(checkButton.stateImageResIds[checkButton.state]);
    if (checkButton.stateTextColors != null)
    {
      int i = 0;

      for (int n = checkButton.textViews.length; i < n; i++) {
        TextView textView = checkButton.textViews[i];
        if (textView != null) {
          textView.setTextColor(checkButton.stateTextColors[checkButton.state]);
        }
      }
    }
  }
}
