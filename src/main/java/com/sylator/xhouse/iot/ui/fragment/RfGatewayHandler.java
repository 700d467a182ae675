/*
 * Main-thread dispatcher for RfGatewayFragment that acts on replies by message.what. Code 0 parses
 * the gateway host record, fills the header views and bound-user list, and enables primary-user
 * controls. It may then ask for upgrade info, whose replies come back as 14 or 15. Code 2 removes
 * the selected user and reloads the host. Code 14 runs the firmware check, and 10000123 clears the
 * stored session and logs out. The remaining handled codes show a toast. The swipe touch listener
 * is kept between messages so that it can be swapped out on each reload.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.XHouseLogger;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfGHVo;
import com.sylator.xhouse.iot.ui.adapter.UserListAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import firmware.update.FirmwareUtils;

import org.json.JSONObject;

    /**
     * One handler per fragment; besides the fragment it keeps only the installed swipe listener.
     */
    public final class RfGatewayHandler extends Handler {

        public RfGatewayHandler(RfGatewayFragment rfGatewayFragment) {
            this.rfGatewayFragment = rfGatewayFragment;
        }

        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 0: {
                    // Expects {"result":{"rfGH":…,"primaryUser":int}}. rfGH is read as a string
                    // and parsed with the fragment's Gson into RfGHVo. Any parse or view error is
                    // logged and returns early, which skips super.handleMessage.
                    String queryHostInfo = (String) message.obj;
                    try {
                        JSONObject resultObject = new JSONObject(queryHostInfo);
                        JSONObject gatewayObject = resultObject.getJSONObject("result");
                        String rfGH = gatewayObject.getString("rfGH");
                        RfGHVo rfGHVo = (RfGHVo) RfGatewayFragment.getGson(rfGatewayFragment).fromJson(rfGH, RfGHVo.class);
                        rfGatewayFragment.primaryUser = gatewayObject.getInt("primaryUser");
                        // Only primary user 1 gets the scan-add button and swipe actions. The
                        // previous listener is removed before a new one is added, so repeated
                        // reloads (case 2 calls loadGatewayHost) leave one listener attached.
                        if (rfGatewayFragment.primaryUser != null && rfGatewayFragment.primaryUser == 1) {
                            rfGatewayFragment.btnScanAdd.setVisibility(View.VISIBLE);
                            if (swipeTouchListener != null) {
                                rfGatewayFragment.recycleUserList.removeOnItemTouchListener(swipeTouchListener);
                            }
                            swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(rfGatewayFragment.mActivity);
                            rfGatewayFragment.recycleUserList.addOnItemTouchListener(swipeTouchListener);
                        }
                        // commit() writes primaryUser to preferences synchronously, before the
                        // views are filled.
                        rfGatewayFragment.editor.putInt("primaryUser", rfGatewayFragment.primaryUser).commit();
                        if (rfGHVo != null) {
                            rfGatewayFragment.bindUserVoList = rfGHVo.getBindUsers();
                            rfGatewayFragment.tvGatewayHostAlias.setText(rfGHVo.getDeviceAlias());
                            rfGatewayFragment.tvGatewayHostNo.setText(rfGHVo.getHostNo());
                            // The host number doubles as the device MAC in deviceInfo.
                            rfGatewayFragment.deviceInfo.setMac(rfGHVo.getHostNo());
                            // A null or empty user list sets the count to "(0)" and detaches
                            // any earlier adapter from the list.
                            if (rfGatewayFragment.bindUserVoList != null && rfGatewayFragment.bindUserVoList.size() > 0) {
                                rfGatewayFragment.tvUserNumber.setText("(" + rfGatewayFragment.bindUserVoList.size() + ")");
                                // Each reload builds a new adapter over the fresh list and
                                // attaches the item click listener to it.
                                rfGatewayFragment.adapter = new UserListAdapter(rfGatewayFragment.mActivity, rfGatewayFragment.bindUserVoList);
                                rfGatewayFragment.recycleUserList.setAdapter(rfGatewayFragment.adapter);
                                rfGatewayFragment.adapter.setOnItemClickListener(new RfGatewayUserItemClickListener(this));
                            } else {
                                rfGatewayFragment.tvUserNumber.setText("(0)");
                                if (rfGatewayFragment.adapter != null) {
                                    rfGatewayFragment.recycleUserList.setAdapter(null);
                                    rfGatewayFragment.adapter = null;
                                }
                            }
                            // Upgrade info is requested only for the primary user when isShowVer
                            // is set. 14 and 15 are the codes for the reply, matching the
                            // firmware-check and toast cases below.
                            if (rfGatewayFragment.primaryUser == 1 && rfGatewayFragment.isShowVer) {
                                ApiRequests.getUpgradeVersionInfo(rfGatewayFragment.mActivity, RfGatewayFragment.getHandler(rfGatewayFragment), rfGatewayFragment.token, rfGatewayFragment.userId, rfGHVo.getId(), 14, 15, "RfHost");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XHouseLogger.appendErrorAndLog(e, new StringBuilder("Exception: "), "RfGatewayFragment");
                        return;
                    }
                    break;
                }
                // Shows the message text; an exception is logged and returns before
                // super.handleMessage.
                case 1:
                    try {
                        String result = (String) message.obj;
                        Toast.makeText(rfGatewayFragment.mActivity, result, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        XHouseLogger.appendErrorAndLog(e, new StringBuilder("Exception: "), "RfGatewayFragment");
                        return;
                    }
                    break;
                case 2:
                    // Removes the user at selectUserPosition, then animates just that row away.
                    // This only happens when an adapter, a list and a selected position all exist.
                    if (rfGatewayFragment.adapter != null && rfGatewayFragment.bindUserVoList != null && rfGatewayFragment.selectUserPosition != null) {
                        rfGatewayFragment.bindUserVoList.remove(rfGatewayFragment.bindUserVoList.get(rfGatewayFragment.selectUserPosition));
                        rfGatewayFragment.adapter.notifyItemRemoved(rfGatewayFragment.selectUserPosition);
                    }
                    // The settings dialog is dismissed and its reference cleared. The host is then
                    // reloaded so the user count and list match the server.
                    if (RfGatewayFragment.getSetDialog(rfGatewayFragment) != null) {
                        RfGatewayFragment.getSetDialog(rfGatewayFragment).dismiss();
                        RfGatewayFragment.clearSetDialog(rfGatewayFragment);
                    }
                    rfGatewayFragment.loadGatewayHost();
                    Toast.makeText(rfGatewayFragment.mActivity, rfGatewayFragment.getString(R.string.device_set_txt_delete_s), Toast.LENGTH_SHORT).show();
                    break;
                case 3: {
                    String result = (String) message.obj;
                    Toast.makeText(rfGatewayFragment.mActivity, result, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 15: {
                    String result = (String) message.obj;
                    Toast.makeText(rfGatewayFragment.mActivity, result, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Shows a fixed "added" string resource instead of the message text.
                case 12:
                    String result = (String) message.obj;
                    Toast.makeText(rfGatewayFragment.mActivity, rfGatewayFragment.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
                    break;
                case 13:
                    result = (String) message.obj;
                    Toast.makeText(rfGatewayFragment.mActivity, result, Toast.LENGTH_SHORT).show();
                    break;
                case 14:
                    result = (String) message.obj;
                    // The device id becomes a string by concatenating it with "", and the check
                    // also gets the type, primary-user flag and isShowVer.
                    FirmwareUtils.checkFirmwareUpdate(rfGatewayFragment.getActivity(), result, rfGatewayFragment.deviceInfo.getId() + "", rfGatewayFragment.deviceType, rfGatewayFragment.primaryUser, rfGatewayFragment.isShowVer);
                    break;
                // Token and userId are blanked and committed before logout, so the stored session
                // is already empty when CommonUtils.logout runs.
                case 10000123: {
                    String toastText = (String) message.obj;
                    Toast.makeText(rfGatewayFragment.mActivity, toastText, Toast.LENGTH_SHORT).show();
                    rfGatewayFragment.editor.putString("token", "");
                    rfGatewayFragment.editor.putString("userId", "");
                    rfGatewayFragment.editor.commit();
                    CommonUtils.logout(rfGatewayFragment.mActivity);
                    break;
                }
            }
            // Runs after every case, except when case 0 or 1 returned early on an exception.
            super.handleMessage(message);
        }

        final RfGatewayFragment rfGatewayFragment;

        /**
         * Last swipe listener added to the user list, kept so the next load of code 0 can remove
         * it.
         */
        private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;
    }
