/*
 * Counts 60 seconds in one-second ticks for a GetVerifyCodeView. It asks the view's listener for
 * the text to show on each tick and stops the view at the end.
 */
package com.xm.ui.widget;

import android.os.CountDownTimer;

public final class GetVerifyCodeCountDownTimer extends CountDownTimer
{
	public final GetVerifyCodeView view;

  public GetVerifyCodeCountDownTimer(GetVerifyCodeView view)
  {
    super(60000L, 1000L);
    this.view = view;
  }

  @Override
  public final void onFinish()
  {
    view.stop();
    GetVerifyCodeView.OnGetCodeCountDownListener listener = view.countDownListener;
    if (listener != null)
    {
   	 listener.onFinish();
    }
  }

  @Override
  public final void onTick(long millisUntilFinished)
  {
    GetVerifyCodeView.OnGetCodeCountDownListener listener = view.countDownListener;
    if (listener != null)
    {
   	 // The remaining time is passed in whole seconds, truncated, so 59400 ms becomes 59. The view
   	 // is disabled and its text updated only when a listener is set.
   	 String str = listener.onTick(millisUntilFinished / 1000L);
   	 view.setText(str);
   	 view.setEnabled(false);
    }
  }
}
