/*
 * Shows one switch row for a device's alarm push, backed by the PushController made in
 * getPresenter. onCreate gives the controller the device id from the intent's devId extra and
 * wires the row to PushSwitchClickListener. The controller's answer comes back through
 * onPushStateResult.
 */
package com.sylator.xhouse.iot.jiefeng.push.view;

import android.os.Bundle;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.jiefeng.push.listener.DevPushContract;
import com.xm.activity.base.XMBasePresenter;
import com.xm.ui.widget.ListSelectItem;

import push.PushController;

/**
 * Switch of a device's alarm push; the switch shows the state push is in.
 */
public class DevPushActivity extends DemoBaseActivity<PushController> implements DevPushContract.IDevPushView {
    private ListSelectItem pushSwitchItem;

    public static ListSelectItem getPushSwitchItem(DevPushActivity activity) {
        return activity.pushSwitchItem;
    }

    /**
     * This and the next accessor return the same controller, so opening and closing push share it.
     */
    public static XMBasePresenter getOpenPushPresenter(DevPushActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getClosePushPresenter(DevPushActivity activity) {
        return activity.presenter;
    }

    @Override
    public PushController getPresenter() {
        return new PushController(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_push);
        presenter.setDevId(getIntent().getStringExtra("devId"));
        pushSwitchItem = findViewById(R.id.lsi_push_switch);
        pushSwitchItem.setOnClickListener(new PushSwitchClickListener(this));
    }

    @Override
    public void onPushStateResult(boolean isSuccess) {
        // The row's image follows the reported state: 1 when push is on, 0 when it is off.
        pushSwitchItem.setRightImage(isSuccess ? 1 : 0);
    }
}
