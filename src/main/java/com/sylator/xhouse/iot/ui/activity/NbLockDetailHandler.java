/*
 * Reacts to messages posted to the NB lock detail activity's handler, choosing by message.what.
 * Code 0 turns a device reply into an AliDeviceVo stored on the activity, then requests more
 * device data and refreshes the view. Code 12 stores camera info and can reveal the camera button.
 * Code 2 opens the remote-unlock screen, codes 1 and 3 show toasts, and 10000123 clears the stored
 * token and userId and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public final class NbLockDetailHandler extends Handler {
    final NbLockDetailActivity owner;

    public NbLockDetailHandler(NbLockDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        String str;
        switch (message.what) {
            case 12:
                try {
                    str = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(str);
                    str = jsonObject.getString("result");
                    // Camera info is stored even when "result" is empty or "null"; Gson returns
                    // null for the JSON literal null.
                    NbLockDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) NbLockDetailActivity.getGson(this.owner).fromJson(str, CameraInfoVo.class));
                    // getString returns the text "null" when the field holds JSON null, hence the
                    // literal comparison alongside the empty check.
                    if (str != null && !"".equals(str) && !"null".equals(str)) {
                        String gwellUserId = NbLockDetailActivity.getSp(this.owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                            NbLockDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) NbLockDetailActivity.getGson(this.owner).fromJson(str, CameraInfoVo.class));
                            // The camera button is shown only when there is camera data and a
                            // non-empty gwellUserId in preferences; otherwise its visibility is
                            // left as it was.
                            this.owner.imgBtnCamera.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    CameraLogUtils.logException(exception, new StringBuilder("handleMessage: "), this.owner.TAG);
                    // An early return skips super.handleMessage for a failed parse, as in case 0.
                    return;
                }

                break;
            case 10000123:
                String msg3 = (String) message.obj;
                Toast.makeText(this.owner, msg3, Toast.LENGTH_SHORT).show();
                NbLockDetailActivity.getEditor(this.owner).putString("token", "");
                NbLockDetailActivity.getEditor(this.owner).putString("userId", "");
                NbLockDetailActivity.getEditor(this.owner).commit();
                // Logout runs only after the cleared credentials are committed.
                CommonUtils.logout(this.owner);
                break;
            case 3:
                String msg2 = (String) message.obj;
                this.owner.showToastShort(msg2);
                break;
            case 2:
                // message.obj is not read here; the device id comes from the activity.
                Intent unlockIntent = new Intent(this.owner, NbLockRemoteUnlockActivity.class);
                unlockIntent.putExtra("nbDeviceId", NbLockDetailActivity.getNbDeviceId(this.owner));
                this.owner.startActivity(unlockIntent);
                break;
            case 1:
                String msg = (String) message.obj;
                this.owner.showToastShort(msg);
                break;
            case 0:
                str = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject json_cp = jsonObject.getJSONObject("result");
                    NbLockDetailActivity.setPrimaryUser(this.owner, json_cp.getInt("primaryUser"));
                    str = json_cp.getString("aliDevice");
                    NbLockDetailActivity.setNbDevice(this.owner, (AliDeviceVo) NbLockDetailActivity.getGson(this.owner).fromJson(str, AliDeviceVo.class));
                    // The primary-user flag and the activity's own device id are written onto the
                    // parsed device, so any id in the aliDevice JSON is replaced.
                    NbLockDetailActivity.getNbDevice(this.owner).setPrimaryUser(NbLockDetailActivity.getPrimaryUser(this.owner));
                    NbLockDetailActivity.getNbDevice(this.owner).setId(NbLockDetailActivity.getNbDeviceId(this.owner));
                    // The request and refresh run only after the device object is stored and
                    // filled in; a parse failure above skips both.
                    NbLockDetailActivity.sendDeviceRequest(this.owner);
                    NbLockDetailActivity.refreshView(this.owner);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(exception, new StringBuilder("handleMessage: "), this.owner.TAG);
                    return;
                }

                break;
        }
        super.handleMessage(message);
    }
}
