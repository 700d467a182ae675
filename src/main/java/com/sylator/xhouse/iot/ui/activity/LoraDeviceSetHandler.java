/*
 * Dispatches replies for the LoRa device settings screen by message code, updating toasts,
 * dialogs, icons and activity fields. Every message first clears the activity's click flag.
 * Several codes also close the settings dialog, and the delete codes close every screen but the
 * main one. Code 10 parses a file list and on failure posts code 11 back through the activity's
 * handler. Unlisted codes only clear the flag and reach the base handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoraDeviceSetHandler extends Handler {
    final XHLoraDeviceSetActivity activity;

    public LoraDeviceSetHandler(XHLoraDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Reset before the switch, so even an unlisted code releases the click guard.
        XHLoraDeviceSetActivity.setClick(activity, false);
        switch (msg.what) {


    case 21:

            activity.hindProDialog();
            activity.showToastShort(activity.getResources().getString(R.string.infrared_repeater_txt_add_s));

        break;

    case 22:
            activity.hindProDialog();
            String addFail = (String)msg.obj;

            activity.showToastShort(addFail);

        break;

            case 10:
                String save = (String)msg.obj;

                try {
                    // A missing "result" key makes getString throw, which lands in the catch
                    // below.
                    JSONObject infrare_file_json = new JSONObject(save);

                    String result=  infrare_file_json.getString("result");

                    List list_file =new ArrayList<>();

                    if(result!=null  && !"".equals(result)){

                        // DeviceListToken supplies the generic list type that Gson needs at
                        // runtime.
                        list_file = (List) XHLoraDeviceSetActivity.getGson(activity).fromJson(result, new DeviceListToken(this).getType());

                    }

                    // A non-empty list is serialized again and handed to openDelFileActivity; an
                    // empty string, an empty array or a null parse result goes to handleEmptyList.
                    if(list_file!=null && list_file.size()>0){

                        String delData = XHLoraDeviceSetActivity.getGson(activity).toJson(list_file);
                        XHLoraDeviceSetActivity.openDelFileActivity(activity, delData);

                    }else{
                        XHLoraDeviceSetActivity.handleEmptyList(activity);
                    }
                } catch (Exception e) {
                    // Any parse failure is posted back as code 11 with the exception text, which
                    // case 11 shows as a toast.
                    CommonUtils.sendHandlerMessage(XHLoraDeviceSetActivity.getHandler(activity), e.getMessage(), 11);
                }

                break;
            case  11:
                String setResultFail = (String)msg.obj;

                activity.showToastShort(setResultFail);

                break;

            case 12:
                String addResult = (String)msg.obj;

                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));

                break;

            case  4:
                activity.hindProDialog();
                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));

                // The dismiss and the setClick call run only when a settings dialog exists.
                if(XHLoraDeviceSetActivity.getSetDialog(activity)!=null){
                    XHLoraDeviceSetActivity.getSetDialog(activity).dismiss();
                    XHLoraDeviceSetActivity.setClick(activity, false);
                }
                // Codes 4 and 6 do the same thing: close every stacked screen but the main one,
                // then this one.
                ActivityStackManager.getInstance().finishAllExceptMain();

                activity.finish();

                break;
            case  10000123:
                String forceStatusString = (String)msg.obj;

                 activity.showToastShort(forceStatusString);
                SharedPreferences.Editor editor = XHLoraDeviceSetActivity.getSp(activity).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit is synchronous, so the cleared token and userId are saved before logout.
                editor.commit();
                CommonUtils.logout(activity);

                break;
            case 5:
                String forceStatus = (String)msg.obj;

                activity.hindProDialog();

                activity.showToastShort(forceStatus);

                break;

            case 0:
                String updateStatus = (String)msg.obj;

                activity.showToastShort(activity.getString(R.string.rf_device_set_txt_alert_s));

                // Codes 0 and 2 both show the alert-success text and close the settings dialog if
                // there is one.
                if(XHLoraDeviceSetActivity.getSetDialog(activity)!=null){
                    XHLoraDeviceSetActivity.getSetDialog(activity).dismiss();
                    XHLoraDeviceSetActivity.setClick(activity, false);
                }
                break;


            case 6:
                activity.hindProDialog();
                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));

                if(XHLoraDeviceSetActivity.getSetDialog(activity)!=null){
                    XHLoraDeviceSetActivity.getSetDialog(activity).dismiss();
                    XHLoraDeviceSetActivity.setClick(activity, false);
                }
                ActivityStackManager.getInstance().finishAllExceptMain();

                activity.finish();

                break;

            case 7:
                activity.hindProDialog();

                String exceptionString = (String)msg.obj;

                activity.showToastShort(exceptionString);

                break;
            case 2:
                activity.showToastShort(activity.getString(R.string.rf_device_set_txt_alert_s));

                if(XHLoraDeviceSetActivity.getSetDialog(activity)!=null){
                    XHLoraDeviceSetActivity.getSetDialog(activity).dismiss();
                    XHLoraDeviceSetActivity.setClick(activity, false);
                }

                break;
            case 32:

                try {
                    String properties_resp = (String)msg.obj;

                    JSONObject jsonObject2 = new JSONObject(properties_resp);
                    JSONObject jsonObject3 = jsonObject2.getJSONObject("result");
                     // Only the "properties" string of the "result" object is kept; the screen is
                     // not updated here.
                     activity.properties_result = jsonObject3.getString("properties");

                } catch (Exception e) {

                    e.printStackTrace();
                    // On a parse error this returns early, so super.handleMessage is skipped for
                    // this message.
                    return;
                }


                break;
            
            // These codes all show the obj text as a toast with no other change.
            case 1:
            case 3:
            case 13:
            case 18:
                String fail = (String)msg.obj;
                activity.showToastShort(fail);
                break;

            case 14:
                activity.showToastShort(activity.getResources().getString(R.string.scene_detail_txt_action_s));

                // Toggles reverseStatus: "1" becomes "0" with the closed icon; any other value,
                // null included, becomes "1" with the open icon.
                if(TextUtils.equals(activity.reverseStatus, "1")){

                    XHLoraDeviceSetActivity.getImgReverse(activity).setImageResource(R.mipmap.close);
                    activity.reverseStatus= "0";
                }else{
                    XHLoraDeviceSetActivity.getImgReverse(activity).setImageResource(R.mipmap.open);

                    activity.reverseStatus= "1";
                }

                break;
            case 17:
                String mqtt_result = (String) msg.obj;
                try {

                    // If the reply or its "result" object fails to parse, the exception comes
                    // before any setter, so the stored pin settings and icon stay as they were.
                    JSONObject jsonObject2 = new JSONObject(mqtt_result);
                    JSONObject jsonObject3 = jsonObject2.getJSONObject("result");
                     // optBoolean gives false and optString gives "" for missing keys, so absent
                     // settings read as off.
                     XHLoraDeviceSetActivity.setUsePinForClosing(activity, jsonObject3.optBoolean("usePinForClosing"));
                     XHLoraDeviceSetActivity.setPin(activity, jsonObject3.optString("pin"));
                     XHLoraDeviceSetActivity.setUsePin(activity, jsonObject3.optBoolean("usePin"));
                    // The icon follows usePin only; usePinForClosing and pin are stored without
                    // changing the view.
                    if(XHLoraDeviceSetActivity.getUsePin(activity)){
                        XHLoraDeviceSetActivity.getImgPinSet(activity).setImageResource(R.mipmap.open);
                    }else{
                        XHLoraDeviceSetActivity.getImgPinSet(activity).setImageResource(R.mipmap.close);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                break;
            case 19:
                // Forces PIN use off and shows the closed icon, whatever obj holds.
                XHLoraDeviceSetActivity.setUsePin(activity, false);
                XHLoraDeviceSetActivity.getImgPinSet(activity).setImageResource(R.mipmap.close);

                break;

        }

        super.handleMessage(msg);

    }
}
