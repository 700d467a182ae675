/*
 * Handles the two buttons of a device-choice dialog on the card and password list screen. Cancel
 * only dismisses the dialog. OK stores the chosen device number, id and formatted Bluetooth
 * address on the activity, then looks up that device in partdeviceList. A status of 1 fetches the
 * card list and shows the sync dialog with hasBleControl off. Any other status, including a device
 * that isn't found, clears the device type, starts a Bluetooth scan and schedules
 * ClearDelListRunnable ten seconds later. Both fields hold the same activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog1$DialogListener;

 public final class Ble092DeleteListener implements DeviceBarrierDialog1$DialogListener  {
        final Ble092CardPwdListActivity cardActivity;
        final Ble092CardPwdListActivity activity;

        public Ble092DeleteListener(Ble092CardPwdListActivity ble092CardPwdListActivity) {
            cardActivity =ble092CardPwdListActivity;
            this.activity = ble092CardPwdListActivity;
        }

        @Override
        public void onClick(View v, String deviceNo, Long deviceId, String addr) {
            switch (v.getId()) {
                case R.id.dialog_cancel:
                    cardActivity.deviceBarrierDialog2.dismiss();
                    break;
                case R.id.dialog_ok:
                    // An empty device number closes the dialog without touching any activity
                    // state.
                    if (TextUtils.isEmpty(deviceNo)) {
                        cardActivity.deviceBarrierDialog2.dismiss();
                        return;
                    }
                    cardActivity.deviceNo = deviceNo;
                    Ble092CardPwdListActivity.setDeviceId(cardActivity, ""+deviceId);
                    cardActivity.delList = cardActivity.delList;
                    cardActivity.bleId = firmware.update.HexUtils.formatHex(addr);
                    cardActivity.showProDialog();
                    // Starts at 0, so a null list or a device missing from it takes the scan
                    // branch below.
                    int status = 0;
                    if (cardActivity.partdeviceList != null) {
                        // The loop has no break, so if several entries share the id, the last
                        // one's status and device type win.
                        for (int i = 0; i < cardActivity.partdeviceList.size(); i++) {
                            Log.e("status",cardActivity.partdeviceList.get(i).getId()+"====" + deviceId);
                            // Ids are compared as strings, so a null deviceId becomes "null" and
                            // only matches an entry whose id also prints as "null".
                            if(TextUtils.equals(""+cardActivity.partdeviceList.get(i).getId(), "" + deviceId)) {
                                status = cardActivity.partdeviceList.get(i).getStatus();
                                Ble092CardPwdListActivity.setChooseDeviceType(cardActivity, cardActivity.partdeviceList.get(i).getDeviceType());
                            }
                        }
                    }

                    CameraLogUtils.logIntAndString(status, "", "status");
                    if (status == 1) {
                        cardActivity.hasBleControl = false;
                        Ble092CardPwdListActivity.getChooseCardList(cardActivity);
                        cardActivity.showSyncDialog();
                    } else {
                        Ble092CardPwdListActivity.setChooseDeviceType(cardActivity, "");
                        cardActivity.isSHowSycn = true;
                        Handler handler = new Handler();

                        // The Handler uses the calling thread's Looper, and the runnable fires
                        // 10000 ms later; nothing here cancels it.
                        handler.postDelayed(new ClearDelListRunnable(this), 10000);
                        cardActivity.startBleScan();
                    }
                    Log.e("chooseDeviceType", "" + Ble092CardPwdListActivity.getChooseDeviceType(cardActivity));
                    // lastbleId is copied after either branch, so it always matches the address
                    // just chosen.
                    cardActivity.lastbleId = cardActivity.bleId;
                    cardActivity.deviceBarrierDialog2.dismiss();
                    break;
            }
        }
    }
