/*
 * Screen for a GSM device's reminder settings: a delay of none, 1, 5 or 30 minutes, an alarm
 * on/off switch and an optional whitelist entry for SMS push. onCreate reads the token and user id
 * from shared preferences, fills state from intent extras when editing, and starts a whitelist
 * query through ApiRequests. Each click changes saveMinute or enableAlarm and then redraws through
 * updateRemindViews, while the title button posts the current state as JSON to
 * gsm/setGsmDeviceRemind. GsmSnsUserListActivity returns the picked entry's id and nickname
 * through onActivityResult, which sets gsmWhitelistId and smsPush for the next save.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.entity.TimingVo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.json.JSONObject;

public class GsmControlRemainsActivity extends BaseActivity implements
		View.OnClickListener {

	private Button titleBtnRight;
	private ImageView imgSwitch, imgNo, imgMin1, imgMin5, imgMin30;
	private RelativeLayout layoutNo, layoutMin1, layoutMin5, layoutMin30;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	private Long userId;
	private Long deviceId;
	private Gson mGson;
	private TextView tvDeviceNo;
	private String deviceType;

	public static final int DEFAULT_SAVE_MINUTE = 0;
	/**
	 * Request code that onActivityResult matches to recognise the result from
	 * GsmSnsUserListActivity.
	 */
	final int SNS_REQUECTCODE = 0x3E7;
	/**
	 * Zero means no entry was picked; the save request then leaves this field out.
	 */
	long gsmWhitelistId;
	/**
	 * Set to "1" when a nonzero whitelist id comes back from the list screen, otherwise "0"; it is
	 * sent as is.
	 */
	String smsPush = "0";
	/**
	 * Reminder delay in minutes; updateRemindViews resets any value other than 0, 1, 5 or 30 to 0.
	 */
	private int saveMinute = DEFAULT_SAVE_MINUTE;
	private String enableAlarm = "0";
	/**
	 * Static, so every instance shares one list; the SNS row only opens the list screen while it
	 * holds entries.
	 */
	private static List<GsmPhoneWhiterVo> gsmPhoneWhiteVoList = new ArrayList<GsmPhoneWhiterVo>();
	private String code = "Switch_1";

	/**
	 * Both ApiRequests calls in this class are given this handler.
	 */
	private Handler handler = new RemainsHandler(this);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gsm_control_remains);

		titleBtnRight = (Button) findViewById(R.id.title_btn_right);
		imgNo = (ImageView) findViewById(R.id.img_no);
		layoutNo = (RelativeLayout) findViewById(R.id.layout_no);
		imgMin1 = (ImageView) findViewById(R.id.img_min1);
		layoutMin1 = (RelativeLayout) findViewById(R.id.layout_min1);
		imgMin5 = (ImageView) findViewById(R.id.img_min5);
		layoutMin5 = (RelativeLayout) findViewById(R.id.layout_min5);
		imgMin30 = (ImageView) findViewById(R.id.img_min30);
		layoutMin30 = (RelativeLayout) findViewById(R.id.layout_min30);
		imgSwitch = (ImageView) findViewById(R.id.img_switch);
		tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);

		titleBtnRight.setOnClickListener(this);
		imgNo.setOnClickListener(this);
		layoutNo.setOnClickListener(this);
		imgMin1.setOnClickListener(this);
		layoutMin1.setOnClickListener(this);
		imgMin5.setOnClickListener(this);
		layoutMin5.setOnClickListener(this);
		imgMin30.setOnClickListener(this);
		layoutMin30.setOnClickListener(this);
		imgSwitch.setOnClickListener(this);
		findViewById(R.id.layout_user_sns).setOnClickListener(this);

		sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		editor = sp.edit();
		token = sp.getString("token", "");
		// userId stays null when no id is stored; text that is not a number makes parseLong throw.
		String userStr = sp.getString("userId", "");
		if (!"".equals(userStr)) {
			userId = Long.parseLong(userStr);
		}

		// Besides being exposed through getGson, this instance is used here only to parse the
		// timingTime extra.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.enableComplexMapKeySerialization();
		gsonBuilder.disableHtmlEscaping();
		gsonBuilder.disableInnerClassSerialization();
		gsonBuilder.serializeNulls();
		mGson = gsonBuilder.create();

		deviceType = getIntent().getStringExtra("deviceType");
		// deviceId falls back to 0 when the extra is absent.
		deviceId = getIntent().getLongExtra("deviceId", 0L);
		// Defaults to true, so stored settings load only when the caller passes false.
		boolean isAdd = getIntent().getBooleanExtra("isAdd", true);

		if (!isAdd) {
			// timingTime holds a TimingVo as JSON, and only its minute value is kept.
			String timingTimeStr = getIntent().getStringExtra("timingTime");
			if (timingTimeStr != null && !"".equals(timingTimeStr)) {
				TimingVo timingVo = mGson.fromJson(timingTimeStr, TimingVo.class);
				saveMinute = timingVo.getMin();
			}

			// May be null; updateRemindViews then turns it into "0" and shows the switch closed.
			enableAlarm = getIntent().getStringExtra("enableAlarm");
			updateRemindViews();
		}

		// The whitelist query runs whether the screen adds or edits.
		ApiRequests.queryGsmWhitelist(0, 0x1, this, handler,
				userId, deviceId, token, TAG);

		registerBack();
		setBarTitle(getString(R.string.device_set_txt_device_remains));
		titleBtnRight.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears all four boxes, then checks the one that matches saveMinute, for example saveMinute
	 * 10 hits the last branch, becomes 0 and checks the "no" box. A null alarm flag becomes "0",
	 * while any string other than "1" or "0" leaves the switch icon unchanged.
	 */
	private void updateRemindViews() {
		imgMin1.setImageResource(R.mipmap.checkbox_default);
		imgMin5.setImageResource(R.mipmap.checkbox_default);
		imgMin30.setImageResource(R.mipmap.checkbox_default);
		imgNo.setImageResource(R.mipmap.checkbox_default);

		if (0x1 == saveMinute) {
			imgMin1.setImageResource(R.mipmap.checkbox_check);
		} else if (0x5 == saveMinute) {
			imgMin5.setImageResource(R.mipmap.checkbox_check);
		} else if (0x1E == saveMinute) {
			imgMin30.setImageResource(R.mipmap.checkbox_check);
		} else if (saveMinute == DEFAULT_SAVE_MINUTE) {
			imgNo.setImageResource(R.mipmap.checkbox_check);
		} else {
			saveMinute = DEFAULT_SAVE_MINUTE;
			imgNo.setImageResource(R.mipmap.checkbox_check);
		}

		if (enableAlarm != null) {
			if ("1".equals(enableAlarm)) {
				imgSwitch.setImageResource(R.mipmap.open);
			} else if ("0".equals(enableAlarm)) {
				imgSwitch.setImageResource(R.mipmap.close);
			}
		} else {
			enableAlarm = "0";
			imgSwitch.setImageResource(R.mipmap.close);
		}
	}

	/**
	 * These static accessors hand out the given activity's editor, Gson and device text view.
	 */
	public static SharedPreferences.Editor getEditor(GsmControlRemainsActivity activity) {
		return activity.editor;
	}

	public static Gson getGson(GsmControlRemainsActivity activity) {
		return activity.mGson;
	}

	public static TextView getTvDeviceNo(GsmControlRemainsActivity activity) {
		return activity.tvDeviceNo;
	}

	public static List<GsmPhoneWhiterVo> getGsmPhoneWhiteVoList() {
		return gsmPhoneWhiteVoList;
	}

	/**
	 * Replaces the one list that all instances share.
	 */
	public static void setGsmPhoneWhiteVoList(
			List<GsmPhoneWhiterVo> gsmPhoneWhiteVoList) {
		GsmControlRemainsActivity.gsmPhoneWhiteVoList = gsmPhoneWhiteVoList;
	}

	/**
	 * Returns the same shared list as getGsmPhoneWhiteVoList.
	 */
	public static List<GsmPhoneWhiterVo> getGsmPhoneWhiteVoListAlias() {
		return gsmPhoneWhiteVoList;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.title_btn_right) {
			// A fresh TimingVo gets only min from state, so the other fields sent are whatever
			// TimingVo holds by default.
			TimingVo timingVo = new TimingVo();
			if (enableAlarm == null || "".equals(enableAlarm)) {
				enableAlarm = "0";
			}
			timingVo.setMin(saveMinute);
			JSONObject object = new JSONObject();
			try {
				object.put("userId", userId);
				object.put("code", "Switch_1");
				object.put("deviceId", deviceId);
				JSONObject timingTime = new JSONObject();
				timingTime.put("min", timingVo.getMin());
				timingTime.put("sec", timingVo.getSec());
				timingTime.put("mon", timingVo.getMon());
				timingTime.put("thu", timingVo.getThu());
				timingTime.put("wed", timingVo.getWed());
				timingTime.put("tue", timingVo.getTue());
				timingTime.put("fri", timingVo.getFri());
				timingTime.put("sat", timingVo.getSat());
				timingTime.put("sun", timingVo.getSun());
				object.put("timingTime", timingTime);
				object.put("enableAlarm", enableAlarm);
				object.put("language", MultiLanguageUtil.getLanguageCode());
				object.put("smsPush", smsPush);
				// only send the whitelist entry when one was picked
				if (gsmWhitelistId != 0L) {
					object.put("gsmWhitelistId", Long.valueOf(gsmWhitelistId));
				}
				ApiRequests.postJsonRequest(userId, token, handler, this,
						"gsm/setGsmDeviceRemind", 0x4, 0x5, object.toString(), TAG);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.img_no || id == R.id.layout_no) {
			// These choices only change state; the updateRemindViews call after the branches
			// redraws the boxes.
			saveMinute = 0x0;
		} else if (id == R.id.img_min1 || id == R.id.layout_min1) {
			saveMinute = 0x1;
		} else if (id == R.id.img_min5 || id == R.id.layout_min5) {
			saveMinute = 0x5;
		} else if (id == R.id.img_min30 || id == R.id.layout_min30) {
			saveMinute = 0x1E;
		} else if (id == R.id.layout_user_sns) {
			// Tapping does nothing while the shared whitelist is null or empty.
			if (gsmPhoneWhiteVoList != null && gsmPhoneWhiteVoList.size() > 0) {
				Intent intent = new Intent(this, GsmSnsUserListActivity.class);
				intent.putExtra("deviceType", deviceType);
				intent.putExtra("deviceId", deviceId);
				startActivityForResult(intent, SNS_REQUECTCODE);
			}
		} else if (id == R.id.img_switch) {
			// Null, empty or "0" turns the alarm on, and any other value turns it off.
			if (enableAlarm == null || "".equals(enableAlarm)
					|| "0".equals(enableAlarm)) {
				enableAlarm = "1";
			} else {
				enableAlarm = "0";
			}
		}

		// Runs after every click, the save included.
		updateRemindViews();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes are ignored.
		if (resultCode == RESULT_OK && requestCode == SNS_REQUECTCODE) {
			if (data != null) {
				// A missing id reads as 0 and gives smsPush "0", while an id such as 42 gives
				// smsPush "1" and goes into the next save.
				gsmWhitelistId = data.getLongExtra("id", 0x0);
				if (gsmWhitelistId == 0x0) {
					smsPush = "0";
				} else {
					smsPush = "1";
				}
				String nickName = data.getStringExtra("nickname");
				// An empty or missing nickname keeps the text already shown.
				if (!TextUtils.isEmpty(nickName)) {
					tvDeviceNo.setText(nickName);
				}
			}
		}
	}

}
