package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * Runs the share screen's replies: 34 and 45 for sharing by account, 2 and 3 for handing the
 * device over to another admin, 31 for a failed hide-parameter-menu update and 10000123 for an
 * expired login.
 */
public final class ShareQrCodeHandler extends Handler {
    final ShareQrCodeActivity activity;

    public ShareQrCodeHandler(ShareQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 34:
                activity.showToastShort(activity.getString(R.string.scene_share_txt_share_s));
                activity.edt_account.setText("");
                break;
            case 45:
                activity.showToastShort((String) msg.obj);
                activity.edt_account.setText("");
                break;
            // The user is no longer the admin, so every screen but the main one closes.
            case 2:
                if (ShareQrCodeActivity.getSetDialog(activity) != null) {
                    ShareQrCodeActivity.getSetDialog(activity).dismiss();
                }
                activity.showToastShort(activity.getString(R.string.change_primary_user_sucess));
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;
            case 3:
            case 31:
                if (msg.obj != null) {
                    activity.showToastShort((String) msg.obj);
                }
                break;
            case 10000123:
                activity.showToastShort((String) msg.obj);
                ShareQrCodeActivity.getEditor(activity).putString("token", "");
                ShareQrCodeActivity.getEditor(activity).putString("userId", "");
                ShareQrCodeActivity.getEditor(activity).commit();
                CommonUtils.logout(activity);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
