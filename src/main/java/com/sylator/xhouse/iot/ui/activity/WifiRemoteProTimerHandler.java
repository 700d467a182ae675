/*
 * Dispatches results for the timer screen by message code. Codes 0 and 4 show a fixed string
 * resource and close the screen. Codes 1 and 5 show the text they carry and call ToTimerClpse.
 * Code 8 rebuilds the property list and fills the switch labels. Code 10000123 clears the saved
 * token and userId and logs out. For every code, including unknown ones, the base handler runs
 * afterwards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WifiRemoteProTimerHandler extends Handler {

    /**
     * The handler is created without a Looper, so it runs on the constructing thread's Looper. The
     * view updates below depend on that thread being the UI thread.
     */
    final WifiRemoteProTimerActivity owner;

    public WifiRemoteProTimerHandler(WifiRemoteProTimerActivity activity) {
        owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                owner.finish();
                break;
            case 1:
                // For codes 1, 4, 5, 8 and 10000123, msg.obj is cast to String, and any other type
                // throws ClassCastException.
                String result1 = (String) msg.obj;
                owner.showToastShort(result1);
                owner.ToTimerClpse();
                break;
            case 4:
                String result4 = (String) msg.obj;
                owner.showToastShort(owner.getString(R.string.rf_device_set_txt_alert_s));
                owner.finish();
                break;
            case 5:
                String result5 = (String) msg.obj;
                owner.showToastShort(result5);
                owner.ToTimerClpse();
                break;
            case 8:
                String result2 = (String) msg.obj;
                // The list is cleared before parsing, so a repeated code 8 replaces the old
                // entries. If parsing fails partway through, the list keeps only the items read so
                // far.
                owner.mList.clear();
                try {
                    // Expects {"result":[{"name":...,"data":...,"code":...}]}. optString turns a
                    // missing field into an empty string, while a missing result array throws a
                    // JSONException that is caught below.
                    JSONObject object = new JSONObject(result2);
                    JSONArray array = object.getJSONArray("result");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = (JSONObject) array.get(i);
                        PropertyVo vo = new PropertyVo();
                        vo.setName(item.optString("name"));
                        vo.setValue(item.optString("data"));
                        vo.setKey(item.optString("code"));
                        owner.mList.add(vo);
                    }

                    // Each entry picks a label by code and data. "0" fills the tvL row and "1"
                    // fills the tvTL row. For example, code Switch_2, data 0, name Hall sets tvL2
                    // to Hall and shows tvL2 and vLineL2. Other codes or values change nothing,
                    // and a later duplicate overwrites the earlier text.
                    for (int i = 0; i < owner.mList.size(); i++) {
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_1") && TextUtils.equals(owner.mList.get(i).getValue(), "0")) {
                            // For Switch_1 with value 0, only the text is set here and visibility
                            // is left unchanged.
                            owner.tvL1.setText(owner.mList.get(i).name);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_1") && TextUtils.equals(owner.mList.get(i).getValue(), "1")) {
                            owner.tvTL1.setText(owner.mList.get(i).name);
                            owner.tvTL1.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_2") && TextUtils.equals(owner.mList.get(i).getValue(), "0")) {
                            owner.tvL2.setText(owner.mList.get(i).name);
                            owner.tvL2.setVisibility(View.VISIBLE);
                            owner.vLineL2.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_2") && TextUtils.equals(owner.mList.get(i).getValue(), "1")) {
                            owner.tvTL2.setText(owner.mList.get(i).name);
                            owner.tvTL2.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_3") && TextUtils.equals(owner.mList.get(i).getValue(), "0")) {
                            owner.tvL3.setText(owner.mList.get(i).name);
                            owner.tvL3.setVisibility(View.VISIBLE);
                            owner.vLineL3.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_3") && TextUtils.equals(owner.mList.get(i).getValue(), "1")) {
                            owner.tvTL3.setText(owner.mList.get(i).name);
                            owner.tvTL3.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_4") && TextUtils.equals(owner.mList.get(i).getValue(), "0")) {
                            owner.tvL4.setText(owner.mList.get(i).name);
                            owner.tvL4.setVisibility(View.VISIBLE);
                            owner.vLineL4.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(owner.mList.get(i).key, "Switch_4") && TextUtils.equals(owner.mList.get(i).getValue(), "1")) {
                            owner.tvTL4.setText(owner.mList.get(i).name);
                            owner.tvTL4.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10000123:
                String result = (String) msg.obj;
                Toast toast = Toast.makeText(owner, result, Toast.LENGTH_SHORT);
                toast.show();
                // Both stored values are blanked and committed before logout runs.
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;

        }
        super.handleMessage(msg);
    }

}
