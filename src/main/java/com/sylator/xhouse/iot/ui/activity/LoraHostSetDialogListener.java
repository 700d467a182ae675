/*
 * Handles clicks in the name dialog of a Lora host settings screen. Cancel closes the dialog. OK
 * checks the name field, stores the trimmed name on the activity and sends a modify request
 * through ApiRequests. All dialog, device and session values come from static accessors of
 * LoraHostSetActivity, so that activity must have built its dialog before any click arrives.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class LoraHostSetDialogListener
    implements DialogListener
{

    public LoraHostSetDialogListener(final LoraHostSetActivity activity)
    {
        hostActivity = activity;
    }

    public void onClick(final View view)
    {
        // The field is looked up before the switch, so the dialog must exist even for a cancel
        // click.
        EditText edt = (EditText)LoraHostSetActivity.getSetDialog(hostActivity).findViewById(R.id.dialog_edt_name);
        switch(view.getId())
        {
            case R.id.dialog_cancel:
            // 取消
            {
                  LoraHostSetActivity.getSetDialog(hostActivity).dismiss();
                break;
            }
            case R.id.dialog_ok:
            // 确定
            {
                // An empty name shows a toast and returns, leaving the dialog open and sending no
                // request.
                if (CameraLogUtils.isTextEmpty(edt))
                {
                    hostActivity.showToastShort (hostActivity.getString(R.string.device_set_txt_enter_name));
                    return;
                }
                // 修改名称
                cn.jiguang.a.LogAndViewSteps.copyTypedText(edt,LoraHostSetActivity.getTvSetDeviceName(hostActivity));
                // The trimmed name must be stored first, because the request below reads it back
                // through getAlertName.
                LoraHostSetActivity.setAlertName( hostActivity, edt.getText().toString().trim());
                try
                {
                    ApiRequests.modifyLoraDevice((BaseActivity)hostActivity, LoraHostSetActivity.getToken(hostActivity),
                                                         LoraHostSetActivity.getUserId(hostActivity),
                                                       LoraHostSetActivity.getDeviceId(hostActivity),
                                                       LoraHostSetActivity.getDeviceType(hostActivity),
                        LoraHostSetActivity.getAlertName(hostActivity),
                                                         "",
                                                         "",
                                                         LoraHostSetActivity.getHandler(hostActivity),
                        2,
                        3,
                                                         hostActivity. TAG);
                }
                catch (Exception e)
                {
                    // A failed call sends the exception message to the activity's handler with the
                    // value 3, which is the same value passed to modifyLoraDevice above.
                    CommonUtils.sendHandlerMessage(LoraHostSetActivity.getHandler(hostActivity ),
                                                                         e.getMessage(),
                        3);
                }
                // OK never dismisses the dialog here.
                break;
            }
            default :
            {
                break;
            }
        }
    }
    final LoraHostSetActivity hostActivity;
}
