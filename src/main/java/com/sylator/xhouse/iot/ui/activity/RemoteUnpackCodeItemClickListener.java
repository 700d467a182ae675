/*
 * Sets one position of the activity's code list from whichever of three checkbox views was
 * clicked, then pushes the whole list back to the adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RemoteUnpackCodeItemClickListener implements ItemClickListener {
    final RemoteUnpackCodeActivity activity;

    public RemoteUnpackCodeItemClickListener(RemoteUnpackCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        // cb_1 writes "1", cb_2 writes "F" and cb_3 writes "0" at index i, and any other view
        // changes nothing; set requires i to be an existing index of codeList.
        if (view.getId() == R.id.cb_1) {
            activity.codeList.set(i, "1");
            activity.remoteUnPackCodeAdapter.setDatas(activity.codeList);
        } else if (view.getId() == R.id.cb_2) {
            activity.codeList.set(i, "F");
            activity.remoteUnPackCodeAdapter.setDatas(activity.codeList);
        } else if (view.getId() == R.id.cb_3) {
            activity.codeList.set(i, "0");
            activity.remoteUnPackCodeAdapter.setDatas(activity.codeList);
        }

    }
}
