/*
 * Runs on the UI thread the results of settings, unbind and add operations for the lock or
 * Bluetooth settings screen, keyed by msg.what. Success and failure codes show toasts and close
 * the settings dialog when one exists. An unbind success also closes every screen except the main
 * one. An expired login clears the stored token and user id before logging out. Add results cancel
 * whatever is still queued on the add-card handler under the activity's token.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LockOrBluetoothSetHandler extends Handler{
	final LockOrBluetoothSetActivity lockOrBluetoothSetActivity;

	public LockOrBluetoothSetHandler(LockOrBluetoothSetActivity lockOrBluetoothSetActivity) {
		this.lockOrBluetoothSetActivity = lockOrBluetoothSetActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 修改失败
			// msgStr is declared in this first case and reused by later cases, since a switch
			// shares one scope; removing this declaration breaks the assignments below.
			String msgStr = (String) msg.obj;
			lockOrBluetoothSetActivity.showToastShort(lockOrBluetoothSetActivity.getString(R.string.device_set_txt_modify_f));
			break;
		case 0: // 修改成功
			// The dialog may not have been created yet, so it is checked for null before being
			// dismissed.
			if(LockOrBluetoothSetActivity.getMSetDialog(lockOrBluetoothSetActivity)!=null){
				LockOrBluetoothSetActivity.getMSetDialog(lockOrBluetoothSetActivity).dismiss();
			}
			lockOrBluetoothSetActivity.showToastShort(lockOrBluetoothSetActivity.getString( R.string.rf_device_set_txt_alert_s));
			break;
		case 2: // 解绑成功
			msgStr = (String) msg.obj;
			lockOrBluetoothSetActivity.showToastShort(lockOrBluetoothSetActivity.getString(R.string.device_set_txt_delete_s));
			if(LockOrBluetoothSetActivity.getMSetDialog(lockOrBluetoothSetActivity)!=null){
				LockOrBluetoothSetActivity.getMSetDialog(lockOrBluetoothSetActivity).dismiss();
			}
			// The screen stack is cleared except for the main screen, so the user does not return
			// to screens of the device that was just unbound.
			ActivityStackManager.getInstance().finishAllExceptMain();
			lockOrBluetoothSetActivity.finish();
			break;
		case 3: // 解绑失败
			msgStr = (String) msg.obj;
			lockOrBluetoothSetActivity.showToastShort(lockOrBluetoothSetActivity.getString(R.string.device_set_txt_delete_f));
			break;
		case 10000123://登录过期
			msgStr = (String) msg.obj;
			lockOrBluetoothSetActivity.showToastShort(msgStr);
			// Both keys are set to empty strings, and commit writes them synchronously, so the
			// login data is gone before logout runs.
			LockOrBluetoothSetActivity.getEditor(lockOrBluetoothSetActivity).putString("token","");
			LockOrBluetoothSetActivity.getEditor(lockOrBluetoothSetActivity).putString("userId","");
			LockOrBluetoothSetActivity.getEditor(lockOrBluetoothSetActivity).commit();
			CommonUtils.logout(lockOrBluetoothSetActivity);
			break;
		case 21://添加失败
			msgStr = (String) msg.obj;
			lockOrBluetoothSetActivity.hindProDialog();
			// Removing by the activity's token drops only the callbacks and messages posted with
			// that token, so none from this add attempt still run after it has failed.
			LockOrBluetoothSetActivity.getHandlerAddcard(lockOrBluetoothSetActivity).removeCallbacksAndMessages(LockOrBluetoothSetActivity.getHandleToken(lockOrBluetoothSetActivity));
			// A failure may arrive without text, in which case no toast is shown.
			if (msgStr != null) {
				lockOrBluetoothSetActivity.showToastShort(msgStr);
			}
			break;
		case 20://添加成功
				// adding is set before pending add-card work is cancelled, so the activity already
				// records a completed add.
				lockOrBluetoothSetActivity.adding = true;
				LockOrBluetoothSetActivity.getHandlerAddcard(lockOrBluetoothSetActivity).removeCallbacksAndMessages(LockOrBluetoothSetActivity.getHandleToken(lockOrBluetoothSetActivity));
				lockOrBluetoothSetActivity.showToastShort(lockOrBluetoothSetActivity.getResources().getString(R.string.infrared_repeater_txt_add_s));
				lockOrBluetoothSetActivity.hindProDialog();
				break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
