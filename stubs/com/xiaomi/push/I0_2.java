/*
 * Activity lifecycle callbacks whose every method ignores its activity and bundle, so no start
 * time is recorded.
 */
package com.xiaomi.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the push SDK's activity timestamp callbacks (a: start time in seconds); nothing is
 * recorded.
 */
public class I0_2 implements Application.ActivityLifecycleCallbacks {

    public Context c;
    public String a;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
