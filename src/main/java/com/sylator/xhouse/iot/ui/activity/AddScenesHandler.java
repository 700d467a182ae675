/*
 * Turns each message code posted to AddScenesActivity into UI work on that activity, reading and
 * writing its state through the activity's static accessors. Code 0 parses a host list from a JSON
 * reply and opens SceneSelectDeviceListActivity for result 105, with one of two sets of extras.
 * The other codes show toasts, hide the progress dialog, close screens, or blank the stored
 * session and log out. After the switch, the message goes on to super.handleMessage unless a catch
 * block has already returned.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Built with the activity it serves; owner is set once in the constructor, and every case acts on
 * it.
 */
public final class AddScenesHandler extends Handler {
    final AddScenesActivity owner;

    public AddScenesHandler(AddScenesActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj must be the raw JSON reply string. The hosts are read from result.hosts,
                // so a missing key or bad JSON throws into the catch below, and no screen is
                // opened.
                String result = (String) msg.obj;
                try {
                    String hostList = new JSONObject(result).getJSONObject("result").getString("hosts");
                    // The host list is first reset to empty, then replaced by the Gson parse of
                    // the hosts JSON using the AliDeviceListType token. An empty hosts string
                    // forces the list back to empty afterwards.
                    AddScenesActivity.setHostList(owner, new ArrayList());
                    AddScenesActivity.setHostList(owner, (List) AddScenesActivity.getGson(owner).fromJson(hostList, new AliDeviceListType(this).getType()));
                    if (hostList == null || "".equals(hostList)) {
                        AddScenesActivity.setHostList(owner, new ArrayList());
                    }
                    // A list that is null or does not hold exactly one host opens the device list
                    // with all hosts attached. With exactly one host, the else branch passes a
                    // single hostId instead. For example, 0 or 3 hosts take this branch, while 1
                    // host takes the else branch.
                    if (AddScenesActivity.getHostList(owner) == null || AddScenesActivity.getHostList(owner).size() != 1) {
                        Intent intent = new Intent(owner, SceneSelectDeviceListActivity.class);
                        // The later putParcelableArrayListExtra writes the same hostList key, so
                        // the receiving screen gets the value written last.
                        intent.putExtra("hostList", (Serializable) AddScenesActivity.getHostList(owner));
                        // sceneType is forwarded only when the scene is a trigger or its type is
                        // TIMING. Any other type is sent as an empty string; the same rule is
                        // repeated in the else branch.
                        if (AddScenesActivity.isTrigger(owner)) {
                            intent.putExtra("sceneType", AddScenesActivity.getSceneType(owner));
                        } else if (TextUtils.equals(AddScenesActivity.getSceneType(owner), "TIMING")) {
                            intent.putExtra("sceneType", AddScenesActivity.getSceneType(owner));
                        } else {
                            intent.putExtra("sceneType", "");
                        }
                        intent.putParcelableArrayListExtra("hostList", (ArrayList) AddScenesActivity.getHostList(owner));
                        // Both branches start the device list with request code 105, so its result
                        // returns to the owner under that code.
                        owner.startActivityForResult(intent, 105);
                    } else {
                        Intent ntent = new Intent(owner, SceneSelectDeviceListActivity.class);
                        // setDefaultHostId runs before the saved host id is read into the hostId
                        // extra.
                        AddScenesActivity.setDefaultHostId(owner);
                        ntent.putExtra("isHost", false);
                        ntent.putExtra("hostId", AddScenesActivity.getSaveAddHostId(owner));
                        ntent.putExtra("bodysChoose", "");
                        Log.e("sceneType==", AddScenesActivity.getSceneType(owner));
                        if (AddScenesActivity.isTrigger(owner)) {
                            ntent.putExtra("sceneType", AddScenesActivity.getSceneType(owner));
                        } else if (TextUtils.equals(AddScenesActivity.getSceneType(owner), "TIMING")) {
                            ntent.putExtra("sceneType", AddScenesActivity.getSceneType(owner));
                        } else {
                            ntent.putExtra("sceneType", "");
                        }
                        owner.startActivityForResult(ntent, 105);
                    }
                } catch (Exception e) {
                    // A failure while parsing or launching is logged under the activity's TAG. The
                    // return then skips super.handleMessage.
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    return;
                }
                break;
            case 1:
                ((BaseActivity) this.owner).showToastShort((String) msg.obj);
                break;
            case 2:
                // The progress dialog is hidden before the fixed resource text is shown and the
                // screen closes.
                owner.hindProDialog();
                owner.showToastShort(owner.getString(R.string.rf_device_set_txt_alert_s));
                owner.finish();
                break;
            case 3:
                owner.hindProDialog();
                try {
                    // The toast is guarded because msg.obj is cast to String. A ClassCastException
                    // or any other failure is printed, and the handler returns without calling
                    // super.
                    Toast.makeText(owner, (String) msg.obj, Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                break;
            case 6:
                owner.hindProDialog();
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                // finishAll closes the activities tracked by ActivityStackManager, then
                // owner.finish closes this screen too.
                ActivityStackManager.getInstance().finishAll();
                owner.finish();
                break;
            case 7:
                owner.hindProDialog();
                try {
                    // Same guarded toast as code 3.
                    Toast.makeText(owner, (String) msg.obj, Toast.LENGTH_SHORT).show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
                break;
            case 8:
                ((BaseActivity) owner).showToastShort(owner.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAll();
                owner.finish();
                break;
            case 9:
                try {
                    ((BaseActivity) owner).showToastShort((String) msg.obj);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    ((BaseActivity) owner).showToastShort(owner.getString(R.string.device_set_txt_delete_f));
                    return;
                }
                break;
            case 10000123:
                String type = (String) msg.obj;
                ((BaseActivity) this.owner).showToastShort(type);
                // The token and userId entries are blanked and committed synchronously before
                // CommonUtils.logout runs.
                AddScenesActivity.getEditor(owner).putString("token", "");
                AddScenesActivity.getEditor(owner).putString("userId", "");
                AddScenesActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;

        }
        super.handleMessage(msg);
    }
}
