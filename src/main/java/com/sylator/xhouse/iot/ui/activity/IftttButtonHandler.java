/*
 * Applies server replies to the button-setting screen, switching on msg.what: 0 reports success
 * and closes the screen, 13 shows msg.obj as a toast, and 26 turns a JSON reply into radio-button
 * state. For 26, buttonMode "1" selects custom mode and shows the setting layout. It then checks
 * one open radio and one close radio from the openButton and closeButton values Switch_1 to
 * Switch_4. Any other mode selects the default radio and hides the layout. Other what codes are
 * ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class IftttButtonHandler extends Handler {
    final SetIfttButonActivity activity;

    public IftttButtonHandler(SetIfttButonActivity activity) {
        this.activity = activity;
    }

    /**
     * Codes 13 and 26 expect msg.obj to be a String; any other type throws ClassCastException out
     * of this method.
     */
    public void handleMessage(Message msg) {
        String returnMessage1;
        JSONObject resultObj;
        String buttonMode;
        String buttonStates;
        String singleClick;
        switch (msg.what) {
            case 0:
                // The toast is raised before finish() closes the screen.
                this.activity.showToastShort((String) this.activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                this.activity.finish();
                break;
            case 13:
                returnMessage1 = (String) msg.obj;
                this.activity.showToastShort(returnMessage1);
                break;
            case 26:
                returnMessage1 = (String) msg.obj;
                try {
                    // getJSONObject throws JSONException when result is missing, so nothing on
                    // screen changes. optString gives an empty string for a missing key, which
                    // matches no branch below.
                    JSONObject obj = new JSONObject(returnMessage1);
                    resultObj = obj.getJSONObject("result");
                    buttonMode = resultObj.optString("buttonMode");
                    // buttonStates holds closeButton and singleClick holds openButton, so the open
                    // radios below follow singleClick.
                    buttonStates = resultObj.optString("closeButton");
                    singleClick = resultObj.optString("openButton");
                    Log.e("buttonMode", "buttonMode=" + buttonMode + "closeButton=" + buttonStates + "openButton=" + singleClick);
                    // Only the exact string "1" means custom mode; "0", an empty string or any
                    // other value takes the else branch.
                    if (TextUtils.equals(buttonMode, "1")) {
                        SetIfttButonActivity.defaultModeRadioOf(this.activity).setChecked(false);
                        SetIfttButonActivity.customModeRadioOf(this.activity).setChecked(true);
                        SetIfttButonActivity.buttonSettingLayoutOf(this.activity).setVisibility(View.VISIBLE);
                        // Each branch checks one open radio and clears the other three, keeping a
                        // single choice. For example, openButton "Switch_3" leaves only openRadio3
                        // checked. A value outside Switch_1 to Switch_4 touches none of them, so
                        // earlier checks remain.
                        if (TextUtils.equals(singleClick, "Switch_1")) {
                            SetIfttButonActivity.openRadio1Of(this.activity).setChecked(true);
                            SetIfttButonActivity.openRadio2Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio3Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio4Of(this.activity).setChecked(false);
                        } else if (TextUtils.equals(singleClick, "Switch_2")) {
                            SetIfttButonActivity.openRadio2Of(this.activity).setChecked(true);
                            SetIfttButonActivity.openRadio1Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio3Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio4Of(this.activity).setChecked(false);
                        } else if (TextUtils.equals(singleClick, "Switch_3")) {
                            SetIfttButonActivity.openRadio3Of(this.activity).setChecked(true);
                            SetIfttButonActivity.openRadio2Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio1Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio4Of(this.activity).setChecked(false);
                        } else if (TextUtils.equals(singleClick, "Switch_4")) {
                            SetIfttButonActivity.openRadio4Of(this.activity).setChecked(true);
                            SetIfttButonActivity.openRadio2Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio3Of(this.activity).setChecked(false);
                            SetIfttButonActivity.openRadio1Of(this.activity).setChecked(false);
                        }
                        // The same one-of-four rule applies to the close radios, driven by the
                        // closeButton value.
                        if (TextUtils.equals(buttonStates, "Switch_1")) {
                            SetIfttButonActivity.closeRadio1Of(this.activity).setChecked(true);
                            SetIfttButonActivity.closeRadio2Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio3Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio4Of(this.activity).setChecked(false);
                        } else if (TextUtils.equals(buttonStates, "Switch_2")) {
                            SetIfttButonActivity.closeRadio2Of(this.activity).setChecked(true);
                            SetIfttButonActivity.closeRadio1Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio3Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio4Of(this.activity).setChecked(false);
                        } else if (TextUtils.equals(buttonStates, "Switch_3")) {
                            SetIfttButonActivity.closeRadio3Of(this.activity).setChecked(true);
                            SetIfttButonActivity.closeRadio1Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio2Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio4Of(this.activity).setChecked(false);
                        } else if (TextUtils.equals(buttonStates, "Switch_4")) {
                            SetIfttButonActivity.closeRadio4Of(this.activity).setChecked(true);
                            SetIfttButonActivity.closeRadio1Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio2Of(this.activity).setChecked(false);
                            SetIfttButonActivity.closeRadio3Of(this.activity).setChecked(false);
                        }
                    } else {
                        // Default mode hides the per-button settings and leaves the open and close
                        // radios as they were.
                        SetIfttButonActivity.defaultModeRadioOf(this.activity).setChecked(true);
                        SetIfttButonActivity.customModeRadioOf(this.activity).setChecked(false);
                        SetIfttButonActivity.buttonSettingLayoutOf(this.activity).setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
