/*
 * Handles the results that arrive on the light device screen's message queue, keyed by msg.what,
 * and writes them back into the owning activity through its static accessors. Code 0 carries the
 * device detail JSON, which fills the device info, the operation log list and the key name maps
 * before the light views are redrawn. Code 10 refreshes only the key statuses, and code 2 checks a
 * control reply and asks for fresh details on success. Codes 1 and 3 show a toast, 11 restarts
 * polling when needed, and 10000123 clears the saved login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceInfo;
import com.sylator.xhouse.iot.entity.ZigbeeDeviceKeyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public final class LightTwoOrThreeZbHandler extends Handler {
  final LightTwoOrThreeZbActivity owner;

  public LightTwoOrThreeZbHandler(LightTwoOrThreeZbActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0: // 获取设备信息
        String rfDetailInfoResult = (String) msg.obj;
        try {
          // Malformed JSON or a missing key throws here or in the getInt/getString calls below and
          // lands in the catch, which stops the rest of the update.
          JSONObject jsonObject = new JSONObject(rfDetailInfoResult);
          int primaryUser = jsonObject.getInt("primaryUser");
          // The primary user value is saved and committed before anything else is parsed, so it is
          // kept even if a later step throws.
          LightTwoOrThreeZbActivity.getEditor(owner).putInt("primaryUser", primaryUser);
          LightTwoOrThreeZbActivity.getEditor(owner).commit();

          String rfDeviceStr = jsonObject.getString("rfDevice");
          LightTwoOrThreeZbActivity.setRfDeviceInfo(owner, (RfDeviceInfo) LightTwoOrThreeZbActivity.getGson(owner).fromJson(rfDeviceStr, RfDeviceInfo.class));
          String rfDeviceOperatesVoListStr = jsonObject.getString("rfDeviceOperates");
          // Gson cannot recover the element type of a generic List from a class alone, so
          // RfRcOperateListTypeToken supplies the full type.
          Type type = new RfRcOperateListTypeToken(this).getType();
          LightTwoOrThreeZbActivity.setRfDeviceOperatesVoList(owner, (List) LightTwoOrThreeZbActivity.getGson(owner).fromJson(rfDeviceOperatesVoListStr, type));

          // When the log list is null or empty, the adapter and layout manager are left as they
          // were, so whatever log was shown before stays on screen.
          if (LightTwoOrThreeZbActivity.getRfDeviceOperatesVoList(owner) != null && LightTwoOrThreeZbActivity.getRfDeviceOperatesVoList(owner).size() > 0) {
            LightTwoOrThreeZbActivity.setAdapter(owner, new RfRcLogAdapter(owner, LightTwoOrThreeZbActivity.getRfDeviceOperatesVoList(owner)));
            LightTwoOrThreeZbActivity.getRecycleRemoteDetailLog(owner).setLayoutManager(new LinearLayoutManager(owner, LinearLayoutManager.VERTICAL, false));
            LightTwoOrThreeZbActivity.getRecycleRemoteDetailLog(owner).setAdapter(LightTwoOrThreeZbActivity.getAdapter(owner));
          }

          // Both maps are rebuilt from the key list and keyed by key name: one key named left maps
          // left to its key code in one map and to its status in the other. A null or empty list
          // leaves both maps untouched.
          if (LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys() != null && LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys().size() > 0) {
            LightTwoOrThreeZbActivity.getMapKeyCode(owner).clear();
            LightTwoOrThreeZbActivity.getMapKeyStatus(owner).clear();
            for (int i = 0; i < LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys().size(); i++) {
              LightTwoOrThreeZbActivity.getMapKeyCode(owner).put(LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys().get(i).getName(), LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys().get(i).getKey());
              LightTwoOrThreeZbActivity.getMapKeyStatus(owner).put(LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys().get(i).getName(), LightTwoOrThreeZbActivity.getRfDeviceInfo(owner).getZigbeeDeviceKeys().get(i).getStatus());
            }
          }

          // Redraws from the freshly filled maps, so it has to come after the loop.
          LightTwoOrThreeZbActivity.updateLightViews(owner);
        } catch (Exception e) {
          e.printStackTrace();
          // Sends the failure text back under code 3, the code this class shows as a toast; the
          // return also skips the super call at the end.
          CommonUtils.sendHandlerMessage(LightTwoOrThreeZbActivity.getHandler(owner), e.getMessage(), 3);
          return;
        }
        break;
      case 1:
        String errorResult = (String) msg.obj;
        owner.showToastShort(errorResult);
        break;
      case 2:
        String controlSuccess = (String) msg.obj;
        try {
          JSONObject jsonObject = new JSONObject(controlSuccess);
          String resultStr = jsonObject.getString("result");
          // Only a result of 0000 triggers a new detail query; any other result is ignored without
          // a message.
          if (resultStr != null && resultStr.equals("0000")) {
            owner.qucerySpecialDeviceInfo();
          }
        } catch (Exception e) {
          // A reply that cannot be parsed is reported under code 3 so it shows as a toast.
          CommonUtils.sendHandlerMessage(LightTwoOrThreeZbActivity.getHandler(owner), e.getMessage(), 3);
        }


        break;
      case 3:
        String noPermission = (String) msg.obj;
        owner.showToastShort(noPermission);
        break;
      case 11: // 广播需要进行轮询操作
        // Polling restarts only while the activity's isNeedRound flag is set.
        if (LightTwoOrThreeZbActivity.isNeedRound(owner)) {
          owner.restartCountdown();
        }
        break;
      case 10: // 设备状态改变
        String deviceStateChanged = (String) msg.obj;
        try {
          JSONObject jsonObject = new JSONObject(deviceStateChanged);
          String zigbeeDeviceKeys = jsonObject.getString("zigbeeDeviceKeys");
          Type type = new ZigbeeDeviceKeyListToken(this).getType();
          List<ZigbeeDeviceKeyVo> zigbeeDeviceKeyVos = (List<ZigbeeDeviceKeyVo>) LightTwoOrThreeZbActivity.getGson(owner).fromJson(zigbeeDeviceKeys, type);
          if (zigbeeDeviceKeyVos != null && zigbeeDeviceKeyVos.size() > 0) {
            // Only the status map is rebuilt here; key codes keep the values set by the last code
            // 0 message.
            LightTwoOrThreeZbActivity.getMapKeyStatus(owner).clear();
            for (int i = 0; i < zigbeeDeviceKeyVos.size(); i++) {
              LightTwoOrThreeZbActivity.getMapKeyStatus(owner).put(zigbeeDeviceKeyVos.get(i).getName(), zigbeeDeviceKeyVos.get(i).getStatus());
            }
          }
        } catch (Exception e) {
          // A malformed state message is dropped silently: no toast, no redraw, no countdown
          // restart and no super call.
          return;
        }
        // This also runs when the key list is empty, so the old statuses are redrawn and polling
        // still restarts.
        LightTwoOrThreeZbActivity.updateLightViews(owner);
        if (LightTwoOrThreeZbActivity.isNeedRound(owner)) {
          owner.restartCountdown();
        }
        break;
      case 10000123: // token过期，需要重新登录
        String tokenOutOfDate = (String) msg.obj;
        Toast.makeText(owner, tokenOutOfDate, Toast.LENGTH_SHORT).show();
        // Blanks the saved token and user id and commits them before logout is called.
        LightTwoOrThreeZbActivity.getEditor(owner).putString("token", "");
        LightTwoOrThreeZbActivity.getEditor(owner).putString("userId", "");
        LightTwoOrThreeZbActivity.getEditor(owner).commit();
        CommonUtils.logout(owner);
        break;
    }
    // Runs after every case except the early returns on a parse failure.
    super.handleMessage(msg);
  }
}
