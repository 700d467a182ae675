/*
 * Makes the relay key list single-select. A click on the rb_btn view marks only the item at that
 * position as selected and clears all the others, then hands keyList back to the adapter; clicks
 * on other views are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

 public final class RelayItemClickListener implements ItemClickListener {
        final RelayTimerHandler relayHandler;

        public RelayItemClickListener(RelayTimerHandler relayTimerHandler) {
            relayHandler = relayTimerHandler;
        }

        @Override
        public void onItemClick(View v, int position) {
            if (v.getId() == R.id.rb_btn) {
                for (int i = 0; i < relayHandler.activity.keyList.size(); i++) {
                    CameraLogUtils.logIntPair(position, i, "===", "aaaa");

                    // If position is outside the list, every key ends up unselected.
                    if (i == position) {
                        relayHandler.activity.keyList.get(i).isSelect = true;
                    } else {
                        relayHandler.activity.keyList.get(i).isSelect = false;
                    }
                }
                Log.e("keyList==", relayHandler.activity.keyList.toString());
                relayHandler.activity.adapter.setDatas( relayHandler.activity.keyList);
            }

        }
    }
