/*
 * Click handler for MessageAllActivity's back control. It removes the activity from
 * ActivityStackManager and finishes it. If MainActivity is no longer in the stack, it first starts
 * SplashActivity, so the user does not leave the app with no screen behind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class MessageAllClickListener implements View.OnClickListener {
        final MessageAllActivity owner;

        public MessageAllClickListener(MessageAllActivity owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {

            // hasActivity decides the path: with MainActivity alive, finishing is enough because
            // the user returns to it.
            if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
                ActivityStackManager.getInstance().finishActivity(owner);
                owner.finish();
            } else {
                // The activity is removed from the stack manager on both paths, so the manager
                // does not keep a finished activity.
                ActivityStackManager.getInstance().finishActivity(owner);
                Intent intent = new Intent(owner, SplashActivity.class);
                owner.startActivity(intent);
                owner.finish();
            }

        }
    }
