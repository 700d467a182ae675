/*
 * Click handler on the remote brand screen. A mode of zero or less means no brand has been chosen
 * and only a prompt toast appears. A positive mode is passed to sendChangeMode.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

/**
 * 遥控器品牌选择监听事件
 *
 */
public final class RemoteBrandClickListener implements View.OnClickListener{
    final SetRemoteSelectActivity activity;

    public RemoteBrandClickListener(SetRemoteSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (SetRemoteSelectActivity.getRemoteMode(activity) <= 0) {
            activity.showToastShort(activity.getResources().getString(com.sylator.xhouse.iot.R.string.wifi_remote_choose_brand));
        } else {
            SetRemoteSelectActivity.sendChangeMode(activity, SetRemoteSelectActivity.getRemoteMode(activity));
        }
    }
}
