/*
 * Receives the callbacks of the P2P library and turns five of them into application-wide
 * broadcasts sent through XHouseApplication.instances. Reject, accept and connect-ready go to
 * PlayBackActivity's actions. The timed alarm goes to MainActivity.ALARMREBACK, and the viewer
 * count goes to CameraGwDetailActivity.P2P_LOOK_PEOPLE_NUM. The older alarm callback only logs,
 * and the remaining callbacks do nothing.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.p2p.core.P2PInterface.IP2P;

public class P2PListener implements IP2P {

	@Override
	public void vRetUserData(int nVideoWidth, byte nVideoFps, byte nMuxerFmt,
			int[] name) {

	}

	@Override
	public void vReject(String msg, int result, int code1, int code2, int code3) {
		// Forwards the result code and the first two extra codes, with msg as deviceId; code3 is
		// not passed on.
		Intent itPlay = new Intent();
		itPlay.setAction(PlayBackActivity.P2P_REJECT);
		itPlay.putExtra("reason_code", result);
		itPlay.putExtra("exCode1", code1);
		itPlay.putExtra("exCode2", code2);
		itPlay.putExtra("deviceId", msg);

		XHouseApplication.instances.sendBroadcast(itPlay);

	}

	@Override
	public void vRecvAudioVideoData(byte[] videoBuffer, int videoLen,
			int frameCount, long frametype, byte[] audioBuffer, int audioLen,
			long audiocount) {

	}

	@Override
	public void vRetNewSystemMessage(int param1, int param2) {

	}

	@Override
	public void vRetPlayBackPos(int time, int param1, int param2) {

	}

	@Override
	public void vRetPlayBackStatus(int param1, int param2) {

	}

	@Override
	public void vRetPlaySize(int param1, int param2, int param3, boolean param4) {

	}

	@Override
	public void vRetPostFromeNative(int param1, int param2, int param3,
			int param4, String data, int len) {

	}

	@Override
	public void vCalling(boolean param1, String param2, int param3, int param4) {

	}

	@Override
	public void vAccept(int type, int param1, int param2) {
		Intent itPlay = new Intent();
		itPlay.setAction(PlayBackActivity.P2P_ACCEPT);
		// Packs type and param1 into one int array under "type"; param2 is dropped.
		itPlay.putExtra("type", new int[] { type, param1 });
		XHouseApplication.instances.sendBroadcast(itPlay);
	}

	@Override
	public void vAllarming(String param1, int param2, boolean param3,
			int param4, int param5, boolean param6) {
		// Only logs; alarms reach the app through vAllarmingWitghTime.
		Log.e("老报警回调", "回调1");

	}

	@Override
	public void vAllarmingWitghTime(String srcId, int param1, int param2,
			int param3, int param4, int param5, String param6, String param7,
			String param8, String param9, int param10) {
		Log.e("新报警回调", "回调1");
		Log.e("dxsTest11", "vAllarmingWitghTime.srcId:" + srcId);
		// Only the source id is forwarded; the other alarm fields stay here.
		Intent itAlarm = new Intent();
		itAlarm.setAction(MainActivity.ALARMREBACK);
		itAlarm.putExtra("srcId", srcId);

		XHouseApplication.instances.sendBroadcast(itAlarm);
	}

	@Override
	public void vChangeVideoMask(int param1, int param2) {

	}

	@Override
	public void vConnectReady(int param) {
		// Sends the ready action with no extras; param is not forwarded.
		Intent itPlay = new Intent();
		itPlay.setAction(PlayBackActivity.P2P_READY);
		XHouseApplication.instances.sendBroadcast(itPlay);

	}

	@Override
	public void vGXNotifyFlag(int type) {

	}

	@Override
	public void vRetRTSPNotify(int type, String param2) {

	}

	@Override
	public void vRetPlayNumber(int count, int param2, int[] param3) {
		// Forwards the current viewer count as "iResult"; param2 and param3 are not used.
		Intent intent = new Intent();
		intent.setAction(CameraGwDetailActivity.P2P_LOOK_PEOPLE_NUM);
		intent.putExtra("iResult", count);
		XHouseApplication.instances.sendBroadcast(intent);
		Log.e("当前观看人数",count+"");
	}

}
