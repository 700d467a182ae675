/*
 * Moves the app past login when the account manager reports success: it starts PushService and
 * then calls enterMainActivity. Both steps use the activity reached through
 * registerListener.splashHandler2. Of the three callbacks, only onSuccess does anything.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.jiefeng.push.view.PushService;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginListener5 implements BaseAccountManager.OnAccountManagerListener {

	final AccountRegisterListener registerListener;

	public AccountLoginListener5(AccountRegisterListener b) {

		this.registerListener = b;

	}

	@Override
	public void onFunSDKResult(Message message, MsgContent content) {

	}

	@Override
	public void onSuccess(int msgId) {

		Log.e("登录成功", "zhucechenggong");
		registerListener.splashHandler2.activity.startService(new Intent(
				registerListener.splashHandler2.activity, PushService.class));
		registerListener.splashHandler2.activity.enterMainActivity();

	}

	/**
	 * Nothing is done on failure, so this listener never leaves the current screen.
	 */
	@Override
	public void onFailed(int msgId, int errorId) {

	}

}
