/*
 * Routes messages posted to a SocketZigbeeActivity by their `what` code, parsing the JSON string
 * carried in `msg.obj` and writing the results into the activity's fields, preferences and key
 * maps. Code 0 loads the device, its operation log and its key maps. Code 10 refreshes only the
 * key statuses. Code 2 reloads the device status on a "0000" result, and code 11 only restarts the
 * round timer. When parsing fails in codes 0 and 2, the exception message is reposted to the
 * activity's handler as code 3, which shows it as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceInfo;
import com.sylator.xhouse.iot.entity.ZigbeeDeviceKeyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.util.List;

import org.json.JSONObject;

 public final class SocketZigbeeHandler extends Handler {
        /**
         * Every branch reads and writes this activity's public fields, or reaches its state
         * through SocketZigbeeActivity's static accessors.
         */
        final SocketZigbeeActivity socketActivity;

        public SocketZigbeeHandler(SocketZigbeeActivity socketZigbeeActivity) {
            socketActivity =socketZigbeeActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            int opcode;
            String errno;
            opcode=msg.what;
            switch (opcode) {
                case 0:
                    errno = (String) msg.obj;
                    try {
                        // `msg.obj` must be a JSON object with the keys primaryUser, rfDevice and
                        // rfDeviceOperates; a missing key throws and is handled by the catch
                        // below.
                        JSONObject jsonObject = new JSONObject(errno);
                        int primaryUser = jsonObject.getInt("primaryUser");
                        // primaryUser is committed before the other keys are parsed, so it stays
                        // saved even if a later step throws.
                        SocketZigbeeActivity.getEditor(socketActivity).putInt("primaryUser",primaryUser);
                        SocketZigbeeActivity.getEditor(socketActivity).commit();
                        String rfDevice = jsonObject.getString("rfDevice");
                        socketActivity.rfDeviceInfo = SocketZigbeeActivity.getGson(socketActivity).fromJson(rfDevice, RfDeviceInfo.class);

                        String rfDeviceOperates = jsonObject.getString("rfDeviceOperates");
                        // The type token subclass carries the generic list type, so Gson builds a
                        // typed list of operation entries rather than raw maps.
                        socketActivity.rfDeviceOperatesVoList = SocketZigbeeActivity.getGson(socketActivity).fromJson(rfDeviceOperates, new RfRcOperateListType(this).getType());
                        // The adapter and layout manager are set only for a non-empty log, so an
                        // empty or null log leaves any earlier adapter in place.
                        if (socketActivity.rfDeviceOperatesVoList != null && socketActivity.rfDeviceOperatesVoList.size() > 0) {
                            socketActivity.adapter = new RfRcLogAdapter(socketActivity, socketActivity.rfDeviceOperatesVoList);
                            socketActivity.recycleRemoteDetailLog.setLayoutManager(new LinearLayoutManager(socketActivity));
                            socketActivity.recycleRemoteDetailLog.setAdapter(socketActivity.adapter);
                        }
                        // Both maps are cleared only when the device reports keys, so a reply with
                        // no keys keeps the previous name mappings.
                        if (socketActivity.rfDeviceInfo.getZigbeeDeviceKeys() != null && socketActivity.rfDeviceInfo.getZigbeeDeviceKeys().size() > 0) {
                            SocketZigbeeActivity.getMapKeyCode(socketActivity).clear();
                            SocketZigbeeActivity.getMapKeyStatus(socketActivity).clear();
                            // Each key adds name→key and name→status entries, so two keys with the
                            // same name keep only the later one's values.
                            for (int i = 0; i < socketActivity.rfDeviceInfo.getZigbeeDeviceKeys().size(); i++) {
                                SocketZigbeeActivity.getMapKeyCode(socketActivity).put(socketActivity.rfDeviceInfo.getZigbeeDeviceKeys().get(i).getName(), socketActivity.rfDeviceInfo.getZigbeeDeviceKeys().get(i).getKey());
                                SocketZigbeeActivity.getMapKeyStatus(socketActivity).put(socketActivity.rfDeviceInfo.getZigbeeDeviceKeys().get(i).getName(), socketActivity.rfDeviceInfo.getZigbeeDeviceKeys().get(i).getStatus());
                            }
                        }
                        // The views are refreshed only after both maps are rebuilt, so they read
                        // the statuses from this reply.
                        socketActivity.updateViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reposting as code 3 shows the exception text as a toast; the return
                        // skips super.handleMessage.
                        CommonUtils.sendHandlerMessage(SocketZigbeeActivity.getHandler(socketActivity), e.getMessage(), 3);
                        return;
                    }
                    break;
                case 1:

                    errno = (String) msg.obj;

                    socketActivity.showToastShort(errno);

                    break;
                case 2:
                    errno = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(errno);
                        String result = jsonObject.getString("result");
                        // Only the result "0000" triggers a status reload; any other result, or a
                        // null one, does nothing.
                        if (result != null && result.equals("0000")) {
                            socketActivity.loadRfDeviceStatus();
                        }
                    } catch (Exception e) {
                        // Unlike case 0, there is no return here, so super.handleMessage still
                        // runs after the error is reposted.
                        CommonUtils.sendHandlerMessage(SocketZigbeeActivity.getHandler(socketActivity), e.getMessage(), 3);
                    }
                    break;
                case 3:
                    errno = (String) msg.obj;

                    socketActivity.showToastShort(errno);

                    break;
                case 10:
                    errno = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(errno);
                        String zigbeeDeviceKeys = jsonObject.getString("zigbeeDeviceKeys");
                        // Only the status map is replaced; the key-code map built in case 0 is
                        // left as it is.
                        List<ZigbeeDeviceKeyVo> keyList= SocketZigbeeActivity.getGson(socketActivity).fromJson(zigbeeDeviceKeys, new ZigbeeKeyListTypeToken(this).getType());
                        if (keyList != null && keyList.size() > 0) {
                            SocketZigbeeActivity.getMapKeyStatus(socketActivity).clear();
                            for (int i = 0; i < keyList.size(); i++) {
                                SocketZigbeeActivity.getMapKeyStatus(socketActivity).put(keyList.get(i).getName(), keyList.get(i).getStatus());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the exception is only logged, and the return skips the view
                        // refresh, the timer restart and super.handleMessage.
                        CameraLogUtils.logAndAppend(e, new StringBuilder("handleMessage: "), socketActivity.TAG);
                        return;
                    }
                    socketActivity.updateViews();
                    // The timer restarts only after a successful status refresh, and only when
                    // getNeedRound is true.
                    if (socketActivity.getNeedRound()) {
                        socketActivity.restartTimeCount();
                    }

                    break;
                case 11:
                    // Code 11 restarts the timer without touching the maps or views.
                    if (socketActivity.getNeedRound()) {
                        socketActivity.restartTimeCount();
                    }
                    break;
                case 10000123:
                    // clear the saved login and log out
                    errno = (String) msg.obj;
                    Toast.makeText(socketActivity, errno, Toast.LENGTH_SHORT).show();
                    // token and userId are set to empty strings rather than removed, and committed
                    // before logout runs.
                    SocketZigbeeActivity.getEditor(socketActivity).putString("token", "");
                    SocketZigbeeActivity.getEditor(socketActivity).putString("userId", "");
                    SocketZigbeeActivity.getEditor(socketActivity).commit();
                    CommonUtils.logout(socketActivity);

                    break;
            }

            // Runs after every branch except the early returns in cases 0 and 10.
            super.handleMessage(msg);
        }
    }
