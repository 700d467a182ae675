/*
 * Handles the messages sent to the camera rate screen, switching on message.what. Text messages
 * are shown as toasts, and the unlink message closes the screen. Connection and sync failures
 * cancel the connect timer, dismiss the dialog, clear the first-connected flag and disconnect, and
 * code 7 also reopens the connect dialog. Code 222 confirms a response, and code 10000123 clears
 * the stored credentials and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class CameraRateHandler extends Handler
{

    public CameraRateHandler(BleCamreaRateActivity blecamrearateactivity)
    {
        activity = blecamrearateactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        // The unlink text is compared against the localized string resource. Only that text
        // finishes the activity.
        case 1:
        {
            String text = (String)message.obj;
            activity.showToastShort(text);
            if (text != null && text.equals(activity.getString(R.string.return_txt_user_unlink_the_device)))
            {
                activity.finish();
            }
            break;
        }
        // Control failed: teardown, then the connect dialog opens again for a retry.
        case 7:
        {
            activity.cancelConnectTimer();
            if (BleCamreaRateActivity.getConnectDialog(activity) != null)
            {
                BleCamreaRateActivity.getConnectDialog(activity).dismiss();
            }
            BleCamreaRateActivity.clearFirstConnected(activity);
            String text = (String)message.obj;
            activity.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_f));
            BleCamreaRateActivity.disconnectBle(activity);
            activity.showConnectDialog();
            break;
        }
        // All four codes share the delete-failure toast, and the payload text is not shown.
        case 10:
        case 19:
        case 20:
        case 23:
        {
            String text = (String)message.obj;
            activity.showToastShort(activity.getString(R.string.device_set_txt_delete_f));
            break;
        }
        // Connection failed: the same teardown as code 7 without reopening the dialog.
        case 16:
        {
            activity.cancelConnectTimer();
            if (BleCamreaRateActivity.getConnectDialog(activity) != null)
            {
                BleCamreaRateActivity.getConnectDialog(activity).dismiss();
            }
            BleCamreaRateActivity.clearFirstConnected(activity);
            activity.showToastShort(activity.getString(R.string.ble_connect_failed));
            BleCamreaRateActivity.disconnectBle(activity);
            break;
        }
        // Sync failed: the same teardown, with the sync-failure toast.
        case 17:
        {
            activity.cancelConnectTimer();
            if (BleCamreaRateActivity.getConnectDialog(activity) != null)
            {
                BleCamreaRateActivity.getConnectDialog(activity).dismiss();
            }
            BleCamreaRateActivity.clearFirstConnected(activity);
            activity.showToastShort(activity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            BleCamreaRateActivity.disconnectBle(activity);
            break;
        }
        // Any response that parses as a JSON object counts as success. Its content is not
        // inspected.
        case 222:
        {
            String json = (String)message.obj;
            try
            {
                // only checks that the response is valid JSON
                new JSONObject(json);
                activity.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_s));
            }
            catch (Exception exception)
            {
                // A parse failure is passed on as a what=3 message carrying the exception text, to
                // the handler the activity's getHandler returns.
                CommonUtils.sendHandlerMessage(BleCamreaRateActivity.getHandler(activity), exception.getMessage(), 3);
            }
            break;
        }
        // Marks the activity disconnected, shows the text, and blanks token and userId with a
        // synchronous commit before CommonUtils.logout.
        case 10000123:
        {
            activity.cancelConnectTimer();
            if (BleCamreaRateActivity.getConnectDialog(activity) != null)
            {
                BleCamreaRateActivity.getConnectDialog(activity).dismiss();
            }
            Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00527");
            BleCamreaRateActivity.setConnected(activity, false);
            String text = (String)message.obj;
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            BleCamreaRateActivity.getEditor(activity).putString("token", "");
            BleCamreaRateActivity.getEditor(activity).putString("userId", "");
            BleCamreaRateActivity.getEditor(activity).commit();
            CommonUtils.logout(activity);
            break;
        }
        default:
            break;
        }
        // Every case breaks rather than returns, so this always runs.
        super.handleMessage(message);
    }

    final BleCamreaRateActivity activity;
}
