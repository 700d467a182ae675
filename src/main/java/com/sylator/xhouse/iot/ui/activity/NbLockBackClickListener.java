package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NbLockBackClickListener implements View.OnClickListener {

    /**
     * 外部类对象
     */
    final NbLockRemoteUnlockActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类对象
     */
    public NbLockBackClickListener(NbLockRemoteUnlockActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件监听
     *
     * @param v this view
     */
    @Override
    public void onClick(View v) {
        // Finishing closes the remote-unlock screen and returns to the previous activity on the
        // back stack.
        activity.finish();
    }

}
