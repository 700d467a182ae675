/*
 * Reacts to the delete control of a sync list item by asking the activity to confirm deletion of
 * one operation, identified by its id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.CallbackMarker;
import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;
import com.sylator.xhouse.iot.entity.NbLockSycnOptGroup;

public final class NbDeviceSyncDeleteListener implements CallbackMarker {
    final NbDeviceSyncListActivity activity;

    public NbDeviceSyncDeleteListener(NbDeviceSyncListActivity activity) {
        this.activity = activity;
    }

    public final void onItemDeleteClick(View view, int i) {
        if (view.getId() == R.id.layout_sycn_delete) {
            // The group index is read from the view's tag, while i indexes the operation within
            // that group; a view with no tag is ignored.
            Integer pos = (Integer) view.getTag();
            if (pos != null) {
                // Looks up group pos and then its i-th operation, and passes that operation's id
                // to the delete dialog; for example, pos 1 and i 0 pick the first operation of the
                // second group.
                NbDeviceSyncListActivity.showDeleteNbSycnDialog(activity, ((NbDeviceCommandVo) ((NbLockSycnOptGroup) NbDeviceSyncListActivity.getDataList(activity).get(pos)).getOperateInfoList().get(i)).getId());
            }
        }

    }
}
