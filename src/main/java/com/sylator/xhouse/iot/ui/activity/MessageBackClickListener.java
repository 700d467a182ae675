/*
 * Handles the back button of the message list. In both branches the list activity is removed from
 * the ActivityStackManager stack and finished. When no MainActivity is on that stack,
 * SplashActivity is started first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class MessageBackClickListener implements View.OnClickListener {
    final MessageListActivity messageListActivity;

    public MessageBackClickListener(MessageListActivity messageListActivity) {
        this.messageListActivity = messageListActivity;
    }

    @Override
    public void onClick(View view) {
        // Decides whether an activity is left to return to; if not, the splash screen is launched
        // instead.
        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
            ActivityStackManager.getInstance().finishActivity(messageListActivity);
            messageListActivity.finish();
        } else {
            ActivityStackManager.getInstance().finishActivity(messageListActivity);
            Intent splashIntent = new Intent(messageListActivity, SplashActivity.class);
            // Started before finish() so the new screen is already requested when this one closes.
            messageListActivity.startActivity(splashIntent);
            messageListActivity.finish();
        }
    }
}
