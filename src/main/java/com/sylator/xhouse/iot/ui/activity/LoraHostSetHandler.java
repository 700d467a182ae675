/*
 * Turns the codes in Message.what from LoraHostSetActivity's requests into UI changes on that
 * activity. Codes 0 and 1 end a delete, 2 and 8 confirm a rename, and 3 and 9 report a failed
 * change. Codes 4 and 5 end a push toggle, 10 decides how to share, 110 shows the alarm push
 * settings, 11 shows obj as a toast, and 10000123 logs out. State is reached through the
 * activity's static accessors, plus its isEmailPush and isSmsPhonePush fields and its static
 * AlarmReceive field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoraHostSetHandler extends Handler {
    /**
     * Every case acts on this activity, and the handler holds it strongly for its own lifetime.
     */
    final LoraHostSetActivity owner;

    public LoraHostSetHandler(LoraHostSetActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Delete failed: the toast uses a fixed string, not the text in obj.
                String msg = (String) message.obj;
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_delete_f));
                break;
            // Delete succeeded: the settings dialog is dismissed first, then every stacked
            // activity except the main one is finished, then this one.
            case 0:
                String msg1 = (String) message.obj;
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_delete_s));
                if (LoraHostSetActivity.getSetDialog(this.owner) != null) {
                    LoraHostSetActivity.getSetDialog(this.owner).dismiss();
                }
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.owner.finish();
                break;
            case 2:
                if (LoraHostSetActivity.getSetDialog(this.owner) != null) {
                    LoraHostSetActivity.getSetDialog(this.owner).dismiss();
                }
                this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
                // The pending name from getAlertName becomes the stored alias only once this code
                // arrives.
                LoraHostSetActivity.setAlias(this.owner, LoraHostSetActivity.getAlertName(this.owner));
                break;
            case 11:
                String msg2 = (String) message.obj;
                this.owner.showToastShort(msg2);
                break;
            case 10:
                String str = ((String) message.obj);

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // getString throws when "result" is missing, which lands in the catch. A JSON
                    // null comes back as the text "null", which Gson parses to a null list, so the
                    // else branch shares as host.
                    str = jsonObject.getString("result");
                    List result = new ArrayList();
                    if (str != null && !"".equals(str)) {
                        result = LoraHostSetActivity.getGson(this.owner).fromJson(str, new DeviceInfoListToken(this).getType());
                    }
                    // Example: "[]" gives an empty list and shareAsHost runs; a one-item array is
                    // written back to JSON and opens the share menu list.
                    if (result != null && result.size() > 0) {
                        str = LoraHostSetActivity.getGson(this.owner).toJson(result);
                        LoraHostSetActivity.openShareMenuCodeList(this.owner, str);
                    } else {
                        LoraHostSetActivity.shareAsHost(this.owner);
                    }
                } catch (Exception exception) {
                    // The error text is reposted as code 11 to the activity's handler, so it
                    // appears as a toast on a later pass.
                    CommonUtils.sendHandlerMessage(LoraHostSetActivity.getHandler(this.owner), exception.getMessage(), 11);
                }

                break;
            // Code 8 does exactly what code 2 does.
            case 8:
                if (LoraHostSetActivity.getSetDialog(this.owner) != null) {
                    LoraHostSetActivity.getSetDialog(this.owner).dismiss();
                }
                this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
                LoraHostSetActivity.setAlias(this.owner, LoraHostSetActivity.getAlertName(this.owner));
                break;
            case 9:
                String modifyMsg = (String) message.obj;
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_modify_f));
                break;
            // A missing key makes getInt throw JSONException, which is only printed; if
            // isSmsPhonePush is the missing one, isEmailPush has already been updated.
            case 110:
                String pushJson = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(pushJson);
                    jsonObject = jsonObject.getJSONObject("result");
                    this.owner.isEmailPush = jsonObject.getInt("isEmailPush");
                    this.owner.isSmsPhonePush = jsonObject.getInt("isSmsPhonePush");
                    // 0 shows the closed label and any other number shows the on label.
                    if (owner.isEmailPush != null) {
                        if (owner.isEmailPush == 0) {
                            LoraHostSetActivity.getTvAlarmEmailStatue(this.owner).setText(this.owner.getResources().getString(R.string.wifi_smart_btn_close));
                        } else {
                            LoraHostSetActivity.getTvAlarmEmailStatue(this.owner).setText(this.owner.getResources().getString(R.string.gsmlora_on));

                        }
                    }
                    if (owner.isSmsPhonePush != null) {
                        if (owner.isSmsPhonePush == 0) {
                            LoraHostSetActivity.getTvAlarmPhoneStatue(this.owner).setText(this.owner.getResources().getString(R.string.wifi_smart_btn_close));
                        } else {
                            LoraHostSetActivity.getTvAlarmPhoneStatue(this.owner).setText(this.owner.getResources().getString(R.string.gsmlora_on));
                        }
                    }
                    if (owner.isEmailPush != null && owner.isSmsPhonePush != null) {
                        if (owner.isEmailPush == 0 && owner.isSmsPhonePush == 0) {
                            // AlarmReceive is static and so shared by every instance; it is 0 only
                            // when both pushes are 0, so email 0 with SMS 1 gives 1.
                            LoraHostSetActivity.AlarmReceive = (0);
                        } else {
                            LoraHostSetActivity.AlarmReceive = (1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                String alertMsg = (String) message.obj;
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_modify_f));
                break;
            case 5:
                String pushMsg = (String) message.obj;
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_modify_f));
                // Toggle failed: isPush was not changed, so the icon is redrawn from the unchanged
                // flag.
                if (LoraHostSetActivity.getIsPush(this.owner) == 0) {
                    LoraHostSetActivity.getImgPush(this.owner).setImageResource(R.mipmap.close);
                } else {
                    LoraHostSetActivity.getImgPush(this.owner).setImageResource(R.mipmap.open);
                }
                break;
            case 4:
                // Toggle succeeded: 0 becomes 1 and any other value becomes 0, and the icon is
                // matched to the new flag.
                if (LoraHostSetActivity.getIsPush(this.owner) == 0) {
                    LoraHostSetActivity.setIsPush(this.owner, 1);
                    LoraHostSetActivity.getImgPush(this.owner).setImageResource(R.mipmap.open);
                } else {
                    LoraHostSetActivity.setIsPush(this.owner, 0);
                    LoraHostSetActivity.getImgPush(this.owner).setImageResource(R.mipmap.close);
                }

                break;
            case 10000123:
                CommonUtils.logout(this.owner);
                break;

        }
        // Codes not listed fall through the switch and reach only the base Handler.
        super.handleMessage(message);
    }
}
