/*
 * Handles the back action on the message detail screen. It always removes that screen from the
 * tracked stack and finishes it. When no MainActivity is left on that stack, it first starts
 * SplashActivity, so closing does not leave the app with no screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class BackToHomeClickListener
    implements android.view.View.OnClickListener
{

    public BackToHomeClickListener(final MessageDetailActivity activity)
    {
        hostActivity = activity;
    }

    public void onClick(final View view)
    {

        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class))
        {
            ActivityStackManager.getInstance().finishActivity(hostActivity);
            hostActivity.finish();
        }
        else
        {
            ActivityStackManager.getInstance().finishActivity(hostActivity);
            // 跳到启动页
            Intent intent = new Intent(hostActivity, SplashActivity.class);
            hostActivity.startActivity(intent);
            hostActivity.finish();
        }
    }

    /**
     * The screen that owns this listener, set once in the constructor.
     */
    final MessageDetailActivity hostActivity;
}
