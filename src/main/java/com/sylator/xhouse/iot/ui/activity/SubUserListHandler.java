/*
 * Dispatches messages for Ble092SubUserListActivity on the main thread, reading and writing the
 * activity's state through its static accessors. Code 0 turns a JSON reply into the bound-user
 * list and its RecyclerView adapter. Code 2 removes the entry at the stored delete position. Code
 * 22 loads a card list and starts card-number sync at 1. Code 6 reacts to a Bluetooth reply string
 * and advances sycnNum on each long enough sync reply. Code 10000123 clears the saved token and
 * user id and logs out. Codes 1, 3 and 11 only show message.obj as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.ui.adapter.BindUserAdapter2;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubUserListHandler extends Handler {
    final Ble092SubUserListActivity subUserListActivity;
    /** The same screen, as the classes this one hands out read it. */
    final Ble092SubUserListActivity activity;
    /**
     * Created on the first successful load and added to the RecyclerView once. Reusing it on later
     * loads keeps the view from collecting duplicate swipe listeners.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;

    public SubUserListHandler(Ble092SubUserListActivity ble092SubUserListActivity) {
        subUserListActivity = ble092SubUserListActivity;
        activity = ble092SubUserListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String result2 = (String) message.obj;
                try {
                    // getString returns the "result" member as text (org.json coerces an array to
                    // its JSON form). Gson then parses that text with the type from
                    // BindUserListTypeToken.
                    String string2 = new JSONObject(result2).getString("result");
                    Ble092SubUserListActivity.setBindUserVoList(subUserListActivity, (List) Ble092SubUserListActivity.getGson(subUserListActivity).fromJson(string2, new BindUserListTypeToken(this).getType()));
                    // A null or empty list shows the scene_share_not_uses toast and closes the
                    // screen, so no adapter is built.
                    if (Ble092SubUserListActivity.getBindUserVoList(subUserListActivity) == null || Ble092SubUserListActivity.getBindUserVoList(subUserListActivity).size() <= 0) {
                        subUserListActivity.showToastShort(subUserListActivity.getString(R.string.scene_share_not_uses));
                        subUserListActivity.finish();
                        break;
                    }
                    // Each successful load replaces the adapter with a new BindUserAdapter2 over
                    // the freshly parsed list, attaches it, and registers the item click listener
                    // on it again.
                    Ble092SubUserListActivity.setAdapter(subUserListActivity, new BindUserAdapter2(subUserListActivity, Ble092SubUserListActivity.getBindUserVoList(subUserListActivity)));
                    Ble092SubUserListActivity.getRecyclerView(subUserListActivity).setAdapter(Ble092SubUserListActivity.getAdapter(subUserListActivity));
                    if (swipeTouchListener == null) {
                        swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(subUserListActivity);
                        Ble092SubUserListActivity.getRecyclerView(subUserListActivity).addOnItemTouchListener(swipeTouchListener);
                    }
                    Ble092SubUserListActivity.getAdapter(subUserListActivity).setOnItemClickListener(new SubUserItemClickListener2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), ((BaseActivity) subUserListActivity).TAG);
                    // This early return, like the one in case 6, skips super.handleMessage at the
                    // end.
                    return;
                }
                break;
            case 1:
            case 11:
                subUserListActivity.showToastShort((String) message.obj);
                break;
            case 2:
                // The entry is removed only when the adapter, the list and the delete position are
                // all set. The dialog dismissal, the success toast and refreshList run either way.
                // Example: with delete position 2, the list's third entry is removed and the
                // adapter is told that item 2 is gone.
                if (!(Ble092SubUserListActivity.getAdapter(subUserListActivity) == null || Ble092SubUserListActivity.getBindUserVoList(subUserListActivity) == null || Ble092SubUserListActivity.getDeletePosition(subUserListActivity) == null)) {
                    Ble092SubUserListActivity.getBindUserVoList(subUserListActivity).remove(Ble092SubUserListActivity.getBindUserVoList(subUserListActivity).get(Ble092SubUserListActivity.getDeletePosition(subUserListActivity).intValue()));
                    Ble092SubUserListActivity.getAdapter(subUserListActivity).notifyItemRemoved(Ble092SubUserListActivity.getDeletePosition(subUserListActivity).intValue());
                }
                if (Ble092SubUserListActivity.getDeleteDialog(subUserListActivity) != null) {
                    Ble092SubUserListActivity.getDeleteDialog(subUserListActivity).dismiss();
                    // The stored dialog is cleared after dismissal, so a later code 2 skips this
                    // block unless a new dialog has been set.
                    Ble092SubUserListActivity.clearDeleteDialog(subUserListActivity);
                }
                subUserListActivity.showToastShort(subUserListActivity.getString(R.string.device_set_txt_delete_s));
                subUserListActivity.refreshList();
                break;
            case 3:
                subUserListActivity.showToastShort((String) message.obj);
                break;
            case 6:
                // Bluetooth response, dispatched by its prefix
                String result = (String) message.obj;
                try {
                    // This is bleId without its spaces, matched after the 10, 13 and 14 prefixes.
                    // For example, bleId "A1 B2" gives "A1B2", so a reply starting "13A1B2" counts
                    // as a sync reply.
                    String replace = subUserListActivity.bleId.replace(" ", "");
                    if (result != null && !"".equals(result)) {
                        // Prefixes are tried in this order. 0F shows the need-add toast, resets
                        // Bluetooth state and closes the connect dialog. AA does nothing. FF asks
                        // the server to delete the device. A null or empty reply is ignored.
                        if (!result.startsWith("0F") && !result.startsWith("0f")) {
                            if (!result.startsWith("AA") && !result.startsWith("aa")) {
                                if (!result.startsWith("FF") && !result.startsWith("ff")) {
                                    if (!(result.startsWith(new StringBuilder("10").append(replace).toString()) || result.startsWith(new StringBuilder("10").append(replace).toString()))) {
                                        // A 13 or 14 prefix plus the id ends a sync step:
                                        // Bluetooth state is reset and both dialogs are closed.
                                        // Any other reply is ignored unless it is exactly "00",
                                        // which shows the sync-fail toast.
                                        if (!(result.startsWith(new StringBuilder("13").append(replace).toString()) || result.startsWith(new StringBuilder("14").append(replace).toString()))) {
                                            if (result.equals("00")) {
                                                subUserListActivity.showToastShort(subUserListActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                                            }
                                        } else {
                                            subUserListActivity.resetBleState();
                                            if (Ble092SubUserListActivity.getConnectDialog(subUserListActivity) != null) {
                                                Ble092SubUserListActivity.getConnectDialog(subUserListActivity).dismiss();
                                            }
                                            if (Ble092SubUserListActivity.getProgressDialog(subUserListActivity) != null && Ble092SubUserListActivity.getProgressDialog(subUserListActivity).isShowing()) {
                                                Ble092SubUserListActivity.getProgressDialog(subUserListActivity).dismiss();
                                                Ble092SubUserListActivity.getProgressDialog(subUserListActivity).cancel();
                                            }
                                            // Example: with sycnNum at 1 and a 16-character reply
                                            // starting with 13 and the id, sycnNum becomes 2 and
                                            // syncCardNumber is called with 2. A reply shorter
                                            // than 14 characters does not send a next number.
                                            if (result.length() >= 14) {
                                                subUserListActivity.sycnNum++;
                                                Log.e("发送sycnNum", "" + subUserListActivity.sycnNum);
                                                Ble092SubUserListActivity.syncCardNumber(subUserListActivity, subUserListActivity.sycnNum);
                                            }
                                        }
                                    } else {
                                        subUserListActivity.isConnectBle = true;
                                    }
                                } else if (NetworkUtil.getNetworkType(subUserListActivity) != -1) {
                                    ApiRequests.deleteBluetoothDevice(8, 19, subUserListActivity, subUserListActivity.mHandler, Ble092SubUserListActivity.getUserId(subUserListActivity), subUserListActivity.bluetoothControl.getId(), Ble092SubUserListActivity.getToken(subUserListActivity), subUserListActivity.TAG);
                                }
                            }
                        } else {
                            subUserListActivity.showToastShort(subUserListActivity.getString(R.string.bluetooth_txt_device_init_need_add));
                            subUserListActivity.resetBleState();
                            if (Ble092SubUserListActivity.getConnectDialog(subUserListActivity) != null) {
                                Ble092SubUserListActivity.getConnectDialog(subUserListActivity).dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception here is forwarded to the activity's mHandler as code 7,
                    // carrying the exception message.
                    CommonUtils.sendHandlerMessage(subUserListActivity.mHandler, e.getMessage(), 7);
                    return;
                }
                break;
            case 14:
                subUserListActivity.refreshList();
                subUserListActivity.showToastShort(subUserListActivity.getResources().getString(R.string.nblock_sycn_txt_synced));
                break;
            case 22:
                String obj = (String) message.obj;
                try {
                    // Here the list sits at result.list inside the reply, unlike code 0's
                    // top-level result. It replaces the activity's chooseCardList.
                    String string = new JSONObject(obj).getJSONObject("result").getString("list");
                    Ble092SubUserListActivity.setChooseCardList(subUserListActivity, (List) Ble092SubUserListActivity.getGson(subUserListActivity).fromJson(string, new BleCardListTypeTokenOuter(this).getType()));
                    Log.e("发送chooseCardList", "chooseCardList=" + Ble092SubUserListActivity.getChooseCardList(subUserListActivity).size());
                    // Card sync starts at number 1 only while the controller is connected.
                    if (Ble092SubUserListActivity.getController(subUserListActivity).isConnected()) {
                        subUserListActivity.sycnNum = 1;
                        Log.e("到这", "dddd" + subUserListActivity.sycnNum);
                        Ble092SubUserListActivity.syncCardNumber(subUserListActivity, subUserListActivity.sycnNum);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("到这", "dddd" + e.toString());
                }
                break;
            case 10000123:
                subUserListActivity.showToastShort((String) message.obj);
                // commit() writes synchronously, so the blank token and userId are saved before
                // CommonUtils.logout runs.
                subUserListActivity.editor.putString("token", "");
                subUserListActivity.editor.putString("userId", "");
                subUserListActivity.editor.commit();
                CommonUtils.logout(subUserListActivity);
                break;
        }
        // Runs after every case that reaches the end, including codes this switch does not handle.
        super.handleMessage(message);
    }
}
