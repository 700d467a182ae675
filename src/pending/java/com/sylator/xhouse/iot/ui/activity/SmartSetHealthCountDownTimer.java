package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class SmartSetHealthCountDownTimer extends CountDownTimer {
        final SmartSetHealthActivity owner;

        public SmartSetHealthCountDownTimer(SmartSetHealthActivity owner) {
            super(10*1000, 3*1000);
            this.owner = owner;
        }

        @Override
        public final void onFinish() {
            if (owner.getConnectTimer() != null) {
                if (!owner.isConnect()) {
                    owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                    owner.showBleDisconnectDialog();
                    BleManager.getInstance().stopScan();
                }
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
           owner.num++;
            if (owner.getConnectTimer() == null) {
                return;
            }
            if (!owner.isConnect()) {
                if(owner.getAddress()!=null&&!"".equals(owner.getAddress())) {
                    new Handler().postDelayed(new SmartSetHealthSendTask(owner), 300);
                }else{
                    new SmartSetHealthScanTask(owner).execute();
                }
            }
        }
    }
