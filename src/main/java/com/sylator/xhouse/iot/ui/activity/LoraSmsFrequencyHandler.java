/*
 * Main-thread handler for the SMS frequency screen that dispatches on msg.what: 0 carries the
 * device properties reply, 1 an error text, 2 a successful save and 10000123 a forced logout. A
 * failure while parsing code 0 is posted back through the activity's handler as code 1, and code 1
 * here shows the text with showToastShort.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import protocol.BleProtocolHelper;

import java.util.List;

import org.json.JSONObject;

public final class LoraSmsFrequencyHandler extends Handler {
    final LoraSmsFrequencyActivity owner;

    public LoraSmsFrequencyHandler(LoraSmsFrequencyActivity owner) {
        super();
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        int what = msg.what;
        if( what != 0 ) {
            if( what != 1 ) {
                if( what != 2 ) {
                    if( what == 10000123 ) {
                        String result = (String)msg.obj;
                        Toast toast = Toast.makeText(this.owner, result, Toast.LENGTH_SHORT);
                        toast.show();
                        // The stored token and userId are blanked and committed before
                        // CommonUtils.logout, so the session is not kept in preferences.
                        LoraSmsFrequencyActivity.getEditor(owner).putString("token", "");
                        LoraSmsFrequencyActivity.getEditor(owner).putString("userId", "");
                        LoraSmsFrequencyActivity.getEditor(owner).commit();
                        CommonUtils.logout(this.owner);
                    }
                } else {
                    String successText = this.owner.getResources().getString(R.string.nbdevice_set_psw_txt_set_success);
                    String tag = LoraSmsFrequencyActivity.TAG;
                    this.owner.showToastShort(successText);
                    // After the success toast the screen closes with finish.
                    owner.finish();
                }
            } else {
                String result2 = (String)msg.obj;
                String tag1 = LoraSmsFrequencyActivity.TAG;
                this.owner.showToastShort(result2);
            }
        } else {
            String result3 = (String)msg.obj;
            try {
                JSONObject resultJson = new JSONObject(result3);
                // Expects the reply's result object to hold properties as a string, which Gson
                // then parses into the PropertyVo list.
                String property = resultJson.getJSONObject("result").getString("properties");
                List<PropertyVo> propertyVoList = (List<PropertyVo>) LoraSmsFrequencyActivity.getGson(owner).fromJson(property, new PropertyListTypeToken22(this).getType());
                if( propertyVoList != null && propertyVoList.size() > 0 ) {
                    for( int h = 0; h < propertyVoList.size(); ++h ) {
                        // Each entry keyed intervalTime overwrites the offline duration, so if two
                        // such entries arrived the last one would win. Other keys are ignored.
                        if( (propertyVoList.get(h)).key.equals("intervalTime") ) {
                            LoraSmsFrequencyActivity.setOffLineDuration(owner, BleProtocolHelper.parseValue( (propertyVoList.get(h)).value ));
                        }
                    }
                }
                // Runs even when no intervalTime entry was found, so the checkboxes reflect
                // whatever duration the activity already held.
                owner.updateCheckboxes();
            } catch( Exception e ) {
                Handler handler = LoraSmsFrequencyActivity.getHandler(owner);
                String text = e.getMessage();
                CommonUtils.sendHandlerMessage(handler, text, 1);
            }
        }

        super.handleMessage(msg);
    }

}
