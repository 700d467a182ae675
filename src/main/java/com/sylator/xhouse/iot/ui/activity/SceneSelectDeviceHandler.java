/*
 * Applies results delivered to the activity's handler: code 0 carries a JSON body whose
 * result.sceneDevices string goes to loadSceneDevices, code 1 shows its text as a toast, and
 * 10000123 shows the text, blanks the stored token and userId and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class SceneSelectDeviceHandler extends Handler {

    final SceneSelectDeviceListActivity activity;

    public SceneSelectDeviceHandler(SceneSelectDeviceListActivity sceneSelectDeviceListActivity) {
        this.activity = sceneSelectDeviceListActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        SceneSelectDeviceListActivity sceneSelectDeviceListActivity = this.activity;
        switch (message.what) {
            case 0:
                String body = (String) message.obj;
                try {
                    // For a body like {"result":{"sceneDevices":"..."}} only the inner value is
                    // passed on; a missing key or malformed body throws and is caught below.
                    String sceneDevices = new JSONObject(body).getJSONObject("result").getString("sceneDevices");
                    sceneSelectDeviceListActivity.loadSceneDevices(sceneDevices);
                    break;
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("handleMessage: "), sceneSelectDeviceListActivity.TAG);
                    // A parse failure returns early, so this is the only case that skips
                    // super.handleMessage.
                    return;
                }
            case 1:
                sceneSelectDeviceListActivity.showToastShort((String) message.obj);
                break;
            case 10000123:
                sceneSelectDeviceListActivity.showToastShort((String) message.obj);
                SceneSelectDeviceListActivity.getEditor(sceneSelectDeviceListActivity).putString("token", "");
                SceneSelectDeviceListActivity.getEditor(sceneSelectDeviceListActivity).putString("userId", "");
                // The blanked values are committed before logout is called, so the saved login is
                // already cleared when it runs.
                SceneSelectDeviceListActivity.getEditor(sceneSelectDeviceListActivity).commit();
                CommonUtils.logout(sceneSelectDeviceListActivity);
                break;
        }
        super.handleMessage(message);
    }
}
