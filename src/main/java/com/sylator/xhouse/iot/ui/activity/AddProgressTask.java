/*
 * Counts down the owner's secondLeft on each run and turns the elapsed seconds into a 0 to 100
 * value on the round progress view. While startAdd is set, it also sends a device request on every
 * even second. Once the value passes 100, it clears isAdd, flags a timeout and posts the
 * add-failed string to the owner's handler with code 3.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

final
public class AddProgressTask extends TimerTask {

    final AddWifiBleLastDeviceActivity owner;

    public AddProgressTask(AddWifiBleLastDeviceActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.secondLeft--;

        // Elapsed seconds times 5/3: secondLeft 59 gives (int)1.67 = 1, secondLeft 0 gives 100,
        // and secondLeft -1 gives 101, the first value that takes the timeout branch.
        int num = (int) ((60 - owner.secondLeft) * (5 / 3.0));

        if (num <= 100) {
            AddWifiBleLastDeviceActivity.getRoundProcess(owner).setProgress(num);
            if ((owner.secondLeft % 2 == 0) && (owner.startAdd)) {
                AddWifiBleLastDeviceActivity.sendDeviceRequest(owner);
            }
            if (owner.secondLeft == 52) {
                owner.isAdd = true;
                owner.isRepate = false;
            }
        } else {
            owner.isAdd = false;
            AddWifiBleLastDeviceActivity.setAddTimeOut(owner, true);
            CommonUtils.sendHandlerMessage(AddWifiBleLastDeviceActivity.getHandler(owner), owner.getString(R.string.add_f), 3);
        }
    }
}
