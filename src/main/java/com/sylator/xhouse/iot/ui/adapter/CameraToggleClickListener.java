/*
 * Click handler that keeps at most one preview item showing its camera. Clicking an item that
 * already shows it turns every item off. Clicking any other item turns that one on and the rest
 * off, and the adapter is then refreshed. For example, with B showing, clicking C leaves only C
 * on, and clicking C again leaves none on.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.entity.DeviceInfo;

public final class CameraToggleClickListener implements View.OnClickListener {
    final DevicePreviewAdapter adapter;
    final int position;

    public CameraToggleClickListener(DevicePreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (((DeviceInfo) DevicePreviewAdapter.getDatas(adapter).get(position)).isShowCamera) {
            for (int i = 0; i < DevicePreviewAdapter.getDatas(adapter).size(); i++) {
                ((DeviceInfo) DevicePreviewAdapter.getDatas(adapter).get(i)).isShowCamera = false;
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < DevicePreviewAdapter.getDatas(adapter).size(); i++) {
                if (i == position) {
                    ((DeviceInfo) DevicePreviewAdapter.getDatas(adapter).get(position)).isShowCamera = true;
                } else {
                    ((DeviceInfo) DevicePreviewAdapter.getDatas(adapter).get(i)).isShowCamera = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
