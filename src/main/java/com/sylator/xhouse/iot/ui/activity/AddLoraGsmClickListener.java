/*
 * Handles the add tap on the LoRa/GSM add screen: it reads the trimmed serial number, rejects an
 * empty one, blocks repeated taps through the activity's isClickAdd flag, and picks the add
 * request by device type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddLoraGsmClickListener implements View.OnClickListener {
	 final AddLoraGsmDeviceActivity activity;

    public AddLoraGsmClickListener(AddLoraGsmDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {

        String sn = CameraLogUtils.getTrimmedText(activity.edtSerialNumber);
        // The empty check runs before the isClickAdd guard, so an empty field gets the toast even
        // while an add is pending.
        if (sn == null||"".equals(sn)){
        	activity.showToastShort(activity.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        }
        if(activity.isClickAdd){
    		return;
    	}

        // Set before dispatching, so a second tap returns early; this listener never clears it.
        activity.isClickAdd =true;
        AddLoraGsmDeviceActivity.setIsAddByID(activity,true);
        // Only the two host types go by device type code; any other type, including null, goes to
        // addByHostSerial.
        if("LORA_HOST".equals(AddLoraGsmDeviceActivity.getDeviceType(activity))||"LORA_GSM_HOST".equals(AddLoraGsmDeviceActivity.getDeviceType(activity)) ){
        	activity.addByDeviceTypeCode(sn);
        }else{
        	activity.addByHostSerial(sn);
        }
       
    }

}
