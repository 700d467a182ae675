/*
 * Base for the app's activities: the language wrapper is applied to the context before attachment,
 * and creation then fixes portrait orientation, calls WindowSetup for the status and navigation
 * bars, and registers the activity with ActivityStackManager.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.xm.activity.base.XMBaseActivity;
import com.xm.activity.base.XMBasePresenter;
import com.xm.ui.widget.XTitleBar;

public abstract class DemoBaseActivity<T extends XMBasePresenter> extends XMBaseActivity<T> {
    protected XTitleBar titleBar;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Declared final so subclasses cannot bypass the language-wrapped context.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        com.bumptech.glide.WindowSetup.setLightStatusBar(this);
        com.bumptech.glide.WindowSetup.hideNavigationBar(this);
        // Registration happens after super.onCreate and the window setup, so the stack only holds
        // activities that finished this setup.
        ActivityStackManager.getInstance().addActivity(this);
    }
}
