/*
 * Shows a QR code that lets another user join a camera share. initViews reads callID, callPwd and
 * cameraId from the intent, and initData, which must run after it, sizes a square ImageView and
 * reads userId. It then asks HttpMethods.getInviteCodeByMode for an invite code. When the result
 * code is "0", a fixed-length code is cut out of the returned share link and packed with cameraId,
 * brand, device type, current time and userId into a JSON object. That JSON is rendered as a QR
 * bitmap the same size as the view. The result code "10905005" shows a permission toast instead.
 */
package com.sylator.xhouse.iot.camera;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.ToastAndStatusSteps;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.cydara.entity.GetInviteCodeResult;
import com.cydara.http.HttpMethods;
import com.cydara.subscribers.SubscriberListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CamerDeviceShareActivity extends BaseActivity {
	ImageView imgQr;
	int imgHight,imgWidth;
	String callID,callPwd;
	long cameraId;
	String userId;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){

			}
			super.handleMessage(msg);
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camer_device_share);
		initViews();
		initData();
	}

	public void initData() {
		// The square side is the screen width minus 50 pixels, so on a 1080-pixel-wide screen the
		// QR view and bitmap are both 1030 by 1030.
		imgHight = imgWidth = this.getResources().getDisplayMetrics().widthPixels - 50;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth,imgHight);
		params.gravity = Gravity.CENTER_VERTICAL;
		userId = this.getIntent().getStringExtra("userId");
		params.gravity = Gravity.CENTER_HORIZONTAL;
		imgQr = (ImageView) findViewById(R.id.img_qr);
		imgQr.setLayoutParams(params);
		imgQr.setMinimumHeight(100);
		// callID must already be set by initViews at this point, which is why onCreate calls
		// initViews first.
		HttpMethods.getInstance().getInviteCodeByMode(callID, "24", "1", new SubscriberListener<GetInviteCodeResult>() {
			@Override
			public void onError(String s, Throwable e) {
				Log.e("开始", s + "=======" + e.toString());
			}
			@Override
			public void onStart() {
				Log.e("kaishi ", "kais");
			}
			@Override
			public void onNext(GetInviteCodeResult mResult) {
				// Only "0" and "10905005" are handled, so any other result code leaves the view
				// unchanged with no message.
				switch (mResult.getError_code()){
					case "0":
						String shareLink = mResult.getShareLink();
						Log.e("shareLink", shareLink);
						// the invite code is the 18 characters following "InviteCode="
						String inviceCode = shareLink.substring(shareLink.indexOf("InviteCode=")+"InviteCode=".length(),shareLink.indexOf("InviteCode=")+"InviteCode=".length()+18);
						Log.e("inviceCode", inviceCode);
						try {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("inviceCode",inviceCode);
							// cameraId is 0 whenever the launching intent carried no "cameraId"
							// extra.
							jsonObject.put("cameraId",cameraId);
							jsonObject.put("brand","JW");
							jsonObject.put("deviceType","CAMERA");
							jsonObject.put("time",TimeUtils2.currentTimeSeconds());
							jsonObject.put("userId",userId);
							Log.e("shareLink", jsonObject.toString());
							Log.e("uesrId", userId);
							// Passing the same width and height as the view's layout params makes
							// the bitmap fill the square view without scaling.
							Bitmap mBitmap = CommonUtils.createQrCodeBitmap(imgWidth,imgHight,jsonObject.toString());
							imgQr.setImageBitmap(mBitmap);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case "10905005":
						ToastAndStatusSteps.showShortToast(CamerDeviceShareActivity.this,getString(R.string.camera_error_share_permion));
						break;

				}

			}
		});
	}

	public void initViews(){
		callID = this.getIntent().getStringExtra("callID");
		callPwd = this.getIntent().getStringExtra("callPwd");
		// getLongExtra returns the default 0 when the extra is absent or was put as a different
		// type.
		cameraId = this.getIntent().getLongExtra("cameraId",0);
		setBarTitle(getString(R.string.device_set_txt_share_device));
	}

}
