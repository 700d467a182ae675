package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.DeviceCardListAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * Handler for the card list screen: code 0 parses the card list, updates the count label and
 * rebuilds the adapter. Code 2 removes the selected card, closes the settings dialog and queries
 * again, and code 12 confirms an add and queries again. Codes 1, 3 and 13 show the payload as a
 * toast, and 10000123 clears credentials and logs out. State shared with the activity is reached
 * through its static accessors.
 */
public final class DeviceCardListHandler extends Handler {
    final DeviceCardListActivity owner;
    /**
     * Kept so that the swipe listener is attached only on the first successful load; without it,
     * every reload would attach another listener.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;

    public DeviceCardListHandler(DeviceCardListActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultStr = jsonObject.getString("result");
                    DeviceCardListActivity.setCardList(this.owner, (List) DeviceCardListActivity.getGson(this.owner).fromJson(resultStr, new DeviceCardListTypeToken(this).getType()));
                    // A null or empty list shows "(0/5)"; otherwise the current size is shown
                    // against 5, e.g. three cards give "(3/5)".
                    if (DeviceCardListActivity.getCardList(this.owner) == null || DeviceCardListActivity.getCardList(this.owner).size() <= 0) {
                        this.owner.tvNumble.setText(this.owner.getResources().getString(R.string.remote_nubmer) + "(0/5)");
                    } else {
                        this.owner.tvNumble.setText(this.owner.getResources().getString(R.string.remote_nubmer) + "(" + DeviceCardListActivity.getCardList(this.owner).size() + "/5)");
                    }
                    // A fresh adapter is built on every load, so the click listener below has to
                    // be set again each time.
                    DeviceCardListActivity.setAdapter(this.owner, new DeviceCardListAdapter(this.owner, DeviceCardListActivity.getCardList(this.owner)));
                    this.owner.recycleUserList.setAdapter(DeviceCardListActivity.getAdapter(this.owner));
                    // The swipe touch listener is attached once, on the first successful list load.
                    if (this.swipeTouchListener == null) {
                        this.swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this.owner);
                        this.owner.recycleUserList.addOnItemTouchListener(this.swipeTouchListener);
                    }
                    DeviceCardListActivity.getAdapter(this.owner).setOnItemClickListener(new DeviceCardItemClickListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), ((BaseActivity) this.owner).TAG);
                    return;
                }
                break;
            case 1:
            case 13:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 2:
                // The card is removed only when adapter, list and selected position all exist; the
                // entry at the selected index is removed and the adapter is told which row went
                // away.
                if (!(DeviceCardListActivity.getAdapter(this.owner) == null || DeviceCardListActivity.getCardList(this.owner) == null || DeviceCardListActivity.getSelectUserPosition(this.owner) == null)) {
                    DeviceCardListActivity.getCardList(this.owner).remove(DeviceCardListActivity.getCardList(this.owner).get(DeviceCardListActivity.getSelectUserPosition(this.owner).intValue()));
                    DeviceCardListActivity.getAdapter(this.owner).notifyItemRemoved(DeviceCardListActivity.getSelectUserPosition(this.owner).intValue());
                }
                // The settings dialog is dismissed and its reference cleared whether or not a card
                // was removed.
                if (DeviceCardListActivity.getSetDialog(this.owner) != null) {
                    DeviceCardListActivity.getSetDialog(this.owner).dismiss();
                    DeviceCardListActivity.clearSetDialog(this.owner);
                }
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_delete_s));
                // After the toast the list is queried again through queryRemoteControl.
                this.owner.queryRemoteControl();
                break;
            case 3:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 12:
                DeviceCardListActivity deviceCardListActivity = this.owner;
                deviceCardListActivity.showToastShort(deviceCardListActivity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                this.owner.queryRemoteControl();
                break;
            // Session expiry: the payload text is shown, token and userId are overwritten with
            // empty strings and committed, then logout runs.
            case 10000123:
                this.owner.showToastShort((String) msg.obj);
                this.owner.editor.putString("token", "");
                this.owner.editor.putString("userId", "");
                this.owner.editor.commit();
                CommonUtils.logout(this.owner);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
