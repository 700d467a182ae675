/*
 * Maps the arming and disarming radio buttons on the add-task screen to a defence type code that
 * depends on the device type. LORA_AH and LORA_JS_SM18L devices get 5 for arming and 4 for
 * disarming, and every other type gets 1 and 0. Any other checked ID leaves the defence type
 * unchanged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class LoraArmingCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final LoraAddNoCloseTaskActivity taskActivity;

   public LoraArmingCheckedListener(LoraAddNoCloseTaskActivity activity) {
      this.taskActivity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if(checkedId == R.id.radio_arming) {
         // Both comparisons return false for a null device type, so null falls into the 1/0
         // branch.
         if(!"LORA_AH".equals(LoraAddNoCloseTaskActivity.getDeviceType(this.taskActivity)) && !TextUtils.equals(LoraAddNoCloseTaskActivity.getDeviceType(this.taskActivity), "LORA_JS_SM18L")) {
            LoraAddNoCloseTaskActivity.setDefenceType(this.taskActivity, 1);
         } else {
            LoraAddNoCloseTaskActivity.setDefenceType(this.taskActivity, 5);
         }
      } else if(checkedId == R.id.radio_disarm) {
         if(!"LORA_AH".equals(LoraAddNoCloseTaskActivity.getDeviceType(this.taskActivity)) && !TextUtils.equals(LoraAddNoCloseTaskActivity.getDeviceType(this.taskActivity), "LORA_JS_SM18L")) {
            LoraAddNoCloseTaskActivity.setDefenceType(this.taskActivity, 0);
         } else {
            LoraAddNoCloseTaskActivity.setDefenceType(this.taskActivity, 4);
         }
      }

   }
}
