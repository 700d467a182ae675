/*
 * Builds or edits a timed task for a GSM device and posts it to the server as JSON. A task holds a
 * start time, an end time, a set of weekdays, a once-or-repeat mode and an open-or-close action.
 * onCreate binds the views, reads the token and userId from the "xhouseiot" preferences and
 * decodes the device from intent extras. If a task also arrives in the extras, its values fill the
 * form (edit mode); otherwise defaults are used. Weekday taps set the same flag in both
 * enable_time and disable_time. The save button copies the four hour and minute fields into those
 * objects, checks the input, and posts to a create or a modify endpoint, with replies going to
 * mHandler.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.entity.SetGsmDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.Calendar;

public class GsmAddDialTimerActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Null until a cycle is chosen through setRepeatType or a task is loaded. Edit mode sets 0 for
	 * a one-time task and 1 for a repeating one. Saving while it is null shows the "select once or
	 * other" toast.
	 */
	private Integer repeatType;
	private Long userId;
	private String token;
	private SharedPreferences.Editor editor;
	private SharedPreferences sp;
	/**
	 * Decoded from the "gsmDeviceTaskJson" extra. When it is non-null, the screen is in edit mode:
	 * saving adds its id to the request and posts to the modify endpoint instead of the create
	 * endpoint.
	 */
	private WifiDeviceTaskVo mWifiDeviceTask;
	private Gson mGson;
	/**
	 * Sent as the request data. Edit mode sets it to 1 (open) or 0 (close) from the loaded task;
	 * otherwise it stays -1 until set through setKeyCode, and saving asks for an action first.
	 */
	private long keyCode = -1;
	/**
	 * Built with this activity and passed to every postJsonRequest call as the receiver of the
	 * response. onDestroy clears it.
	 */
	private Handler mHandler = new GsmAddDialTimerHandler(this);
	/**
	 * Read from the "taskType" extra and copied into every request unchanged.
	 */
	private String taskType;
	private String deviceType;//设备类型
	private GsmDevice gsmDevice;

	/**
	 * The weekday flags of enable_time and disable_time are always toggled together, so they stay
	 * equal. Their hour and minute fields are written only when the save button is tapped.
	 */
	private TimingVo enable_time;
	private TimingVo disable_time;

	/**
	 * 防止连点
	 */
	boolean isclick;
	Button titleBtnRight;
	TimePicker tpTime;
	RadioButton radioOpen;
	RadioButton radioClose;
	RadioGroup groupSelectAction;
	TextView tvWeek1;
	LinearLayout layoutWeek1;
	TextView tvWeek2;
	LinearLayout layoutWeek2;
	TextView tvWeek3;
	LinearLayout layoutWeek3;
	TextView tvWeek4;
	LinearLayout layoutWeek4;
	TextView tvWeek5;
	LinearLayout layoutWeek5;
	TextView tvWeek6;
	LinearLayout layoutWeek6;
	TextView tvWeek7;
	LinearLayout layoutWeek7;
	LinearLayout layoutSelectWeek;
	RadioButton radioOnces;
	RadioButton radioRepeat;
	RadioGroup groupSelectCycle;
	LinearLayout layoutSelectCycle;
	LinearLayout layoutDeviceAction;
	TextView tvStartTime;
	TextView tvEndTime;

	/**
	 * Each of these is replaced with the current instant whenever the matching start or end time
	 * dialog is opened.
	 */
	private Calendar calendar;
	private Calendar calendar1;

	/**
	 * 打开时间对话框
	 */
	TimePickerDialog dialog;
	/**
	 * 结束时间对话框
	 */
	TimePickerDialog dialog1;

	/**
	 * 开始时间
	 */
	Integer startHour;
	Integer startMin;
	/**
	 * The end time, 08:00 by default in add mode, is shown first in tvEndTime and used as the
	 * initial value of the end dialog. On save it is written into disable_time.
	 */
	Integer endHour;
	Integer endmin;

	/**
	 * These static accessors let classes that are given this activity read the preferences editor,
	 * and set keyCode and repeatType, without making the fields public.
	 */
	public static SharedPreferences.Editor getEditor(GsmAddDialTimerActivity activity) {
		return activity.editor;
	}

	public static void setKeyCode(GsmAddDialTimerActivity activity, long keyCode) {
		activity.keyCode = keyCode;
	}

	public static void setRepeatType(GsmAddDialTimerActivity activity, Integer repeatType) {
		activity.repeatType = repeatType;
	}

	@Override
	public void onClick(View view) {
		// Each view has a single id, so a week tap falls into the else branch of the first
		// condition that fails. For example, tv_week3 passes the checks for days 1 and 2 and then
		// toggles Wednesday.
		int viewId = view.getId();
		if (viewId == R.id.title_btn_right) {
			this.tpTime.clearFocus();
			// The saved times come from the startHour, startMin, endHour and endmin fields, which
			// hold the defaults, the loaded task or the dialog results. The value of tpTime is
			// never read.
			this.enable_time.setHou(this.startHour);
			this.enable_time.setMin(this.startMin);
			this.disable_time.setHou(this.endHour);
			this.disable_time.setMin(this.endmin);

			// Only enable_time is checked, which is enough because the toggles keep both objects'
			// weekday flags identical.
			if (this.enable_time.getMon() == 0 && this.enable_time.getTue() == 0 && this.enable_time.getWed() == 0
					&& this.enable_time.getThu() == 0 && this.enable_time.getFri() == 0 && this.enable_time.getSat() == 0
					&& this.enable_time.getSun() == 0) {
				Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
			} else if (this.repeatType != null && !"".equals(this.repeatType)) {
				// Only the first accepted tap sends a request. isclick is set before sending and
				// is cleared in this class only if sending throws, so later taps return here.
				if (this.isclick) {
					return;
				}
				// The action is checked before isclick is set, so a missing action does not block
				// a later tap once an action is chosen.
				if (this.keyCode == -1) {
					Toast.makeText(this, R.string.wifi_socket_countdown_txt_need_select_action, Toast.LENGTH_SHORT).show();
					return;
				}

				this.isclick = true;
				SetGsmDeviceTaskReq req = new SetGsmDeviceTaskReq();
				// gsmDevice must have been decoded from the "deviceJson" extra, because getId is
				// called on it here.
				req.setDeviceId(this.gsmDevice.getId());
				req.setTaskType(this.taskType);
				req.setEnableTime(this.enable_time);
				req.setDisableTime(this.disable_time);
				req.setRepeat(this.repeatType);
				req.setUserId(this.userId);
				req.setData(this.keyCode);
				// The request always carries the code "Switch_1" and the current language code.
				// Its data is keyCode, which edit mode sets to 1 for open and 0 for close.
				req.setCode("Switch_1");
				req.setLanguage(MultiLanguageUtil.getLanguageCode());

				String json;
				// With no loaded task this is a create request sent to "gsm/setGsmDeviceTask" with
				// the integer pair 0, 1. Otherwise the task id is added and the request goes to
				// the modify endpoint with the pair 4, 5.
				if (this.mWifiDeviceTask == null) {
					json = this.mGson.toJson(req);
					Long requestUserId = this.userId;
					String requestToken = this.token;
					Handler handler = this.mHandler;
					String tag = TAG;

					try {
						ApiRequests.postJsonRequest(requestUserId, requestToken, handler, this, "gsm/setGsmDeviceTask", 0, 1, json, tag);
					} catch (Exception e) {
						e.printStackTrace();
						this.isclick = false;
					}
				} else {
					// The id must be set before toJson, because the JSON is built from req at that
					// moment.
					req.setDeviceTaskId(this.mWifiDeviceTask.id);
					json = this.mGson.toJson(req);
					Long requestUserId = this.userId;
					String requestToken = this.token;
					Handler handler = this.mHandler;
					String tag = TAG;

					try {
						ApiRequests.postJsonRequest(requestUserId, requestToken, handler, this, "gsm/modifyGsmDeviceTimingDialTask", 4, 5, json, tag);
					} catch (Exception e) {
						e.printStackTrace();
						this.isclick = false;
					}
				}
			} else {
				Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
			}
		} else if (viewId != R.id.tv_week1 && viewId != R.id.layout_week1) {
			if (viewId != R.id.tv_week2 && viewId != R.id.layout_week2) {
				if (viewId != R.id.tv_week3 && viewId != R.id.layout_week3) {
					if (viewId != R.id.tv_week4 && viewId != R.id.layout_week4) {
						if (viewId != R.id.tv_week5 && viewId != R.id.layout_week5) {
							if (viewId != R.id.tv_week6 && viewId != R.id.layout_week6) {
								if (viewId != R.id.tv_week7 && viewId != R.id.layout_week7) {
									if (viewId == R.id.tv_start_time) {
										// Any earlier start dialog is cancelled and dropped, so
										// only one stays open. The new dialog opens at the current
										// start time in 24-hour mode and reports back through a
										// listener that holds this activity.
										this.calendar = Calendar.getInstance();
										TimePickerDialog startDialog = this.dialog;
										if (startDialog != null) {
											if (startDialog.isShowing()) {
												this.dialog.cancel();
											}

											this.dialog = null;
										}

										this.dialog = new TimePickerDialog(this, R.style.DatePickTheme, new GsmAddDialTimerStartTimeListener(this), this.startHour, this.startMin, true);
										this.dialog.show();
									} else if (viewId == R.id.tv_end_time) {
										// This mirrors the start-time branch, but for dialog1 and
										// the end time.
										this.calendar = Calendar.getInstance();
										TimePickerDialog endDialog = this.dialog1;
										if (endDialog != null) {
											if (endDialog.isShowing()) {
												this.dialog1.cancel();
											}

											this.dialog1 = null;
										}

										this.dialog1 = new TimePickerDialog(this, R.style.DatePickTheme, new GsmAddDialTimerEndTimeListener(this), this.endHour, this.endmin, true);
										this.dialog1.show();
									}

								} else if (this.enable_time.getSun() == 1) {
									this.enable_time.setSun(0);
									this.disable_time.setSun(0);
									this.tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
								} else {
									this.enable_time.setSun(1);
									this.disable_time.setSun(1);
									this.tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
								}
							} else if (this.enable_time.getSat() == 1) {
								this.enable_time.setSat(0);
								this.disable_time.setSat(0);
								this.tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
							} else {
								this.enable_time.setSat(1);
								this.disable_time.setSat(1);
								this.tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
							}
						} else if (this.enable_time.getFri() == 1) {
							this.enable_time.setFri(0);
							this.disable_time.setFri(0);
							this.tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
						} else {
							this.enable_time.setFri(1);
							this.disable_time.setFri(1);
							this.tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
						}
					} else if (this.enable_time.getThu() == 1) {
						this.enable_time.setThu(0);
						this.disable_time.setThu(0);
						this.tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
					} else {
						this.enable_time.setThu(1);
						this.disable_time.setThu(1);
						this.tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
					}
				} else if (this.enable_time.getWed() == 1) {
					this.enable_time.setWed(0);
					this.disable_time.setWed(0);
					this.tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
				} else {
					this.enable_time.setWed(1);
					this.disable_time.setWed(1);
					this.tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
				}
			} else if (this.enable_time.getTue() == 1) {
				this.enable_time.setTue(0);
				this.disable_time.setTue(0);
				this.tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			} else {
				this.enable_time.setTue(1);
				this.disable_time.setTue(1);
				this.tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			}
		} else if (this.enable_time.getMon() == 1) {
			this.enable_time.setMon(0);
			this.disable_time.setMon(0);
			this.tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
		} else {
			this.enable_time.setMon(1);
			this.disable_time.setMon(1);
			this.tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Views are bound and click listeners attached before any preferences or extras are read.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_gsm_dial);
		this.titleBtnRight = (Button) this.findViewById(R.id.title_btn_right);
		this.tpTime = (TimePicker) this.findViewById(R.id.tp_time);
		this.radioOpen = (RadioButton) this.findViewById(R.id.radio_open);
		this.radioClose = (RadioButton) this.findViewById(R.id.radio_close);
		this.groupSelectAction = (RadioGroup) this.findViewById(R.id.group_select_action);
		this.tvWeek1 = (TextView) this.findViewById(R.id.tv_week1);
		this.layoutWeek1 = (LinearLayout) this.findViewById(R.id.layout_week1);
		this.tvWeek2 = (TextView) this.findViewById(R.id.tv_week2);
		this.layoutWeek2 = (LinearLayout) this.findViewById(R.id.layout_week2);
		this.tvWeek3 = (TextView) this.findViewById(R.id.tv_week3);
		this.layoutWeek3 = (LinearLayout) this.findViewById(R.id.layout_week3);
		this.tvWeek4 = (TextView) this.findViewById(R.id.tv_week4);
		this.layoutWeek4 = (LinearLayout) this.findViewById(R.id.layout_week4);
		this.tvWeek5 = (TextView) this.findViewById(R.id.tv_week5);
		this.layoutWeek5 = (LinearLayout) this.findViewById(R.id.layout_week5);
		this.tvWeek6 = (TextView) this.findViewById(R.id.tv_week6);
		this.layoutWeek6 = (LinearLayout) this.findViewById(R.id.layout_week6);
		this.tvWeek7 = (TextView) this.findViewById(R.id.tv_week7);
		this.layoutWeek7 = (LinearLayout) this.findViewById(R.id.layout_week7);
		this.layoutSelectWeek = (LinearLayout) this.findViewById(R.id.layout_select_week);
		this.radioOnces = (RadioButton) this.findViewById(R.id.radio_onces);
		this.radioRepeat = (RadioButton) this.findViewById(R.id.radio_repeat);
		this.groupSelectCycle = (RadioGroup) this.findViewById(R.id.group_select_cycle);
		this.layoutSelectCycle = (LinearLayout) this.findViewById(R.id.layout_select_cycle);
		this.layoutDeviceAction = (LinearLayout) this.findViewById(R.id.layout_device_action);
		this.tvStartTime = (TextView) this.findViewById(R.id.tv_start_time);
		this.tvEndTime = (TextView) this.findViewById(R.id.tv_end_time);
		this.titleBtnRight.setOnClickListener(this);
		this.tvStartTime.setOnClickListener(this);
		this.tvEndTime.setOnClickListener(this);
		this.tvWeek1.setOnClickListener(this);
		this.layoutWeek1.setOnClickListener(this);
		this.tvWeek2.setOnClickListener(this);
		this.layoutWeek2.setOnClickListener(this);
		this.tvWeek3.setOnClickListener(this);
		this.layoutWeek3.setOnClickListener(this);
		this.tvWeek4.setOnClickListener(this);
		this.layoutWeek4.setOnClickListener(this);
		this.tvWeek5.setOnClickListener(this);
		this.layoutWeek5.setOnClickListener(this);
		this.tvWeek6.setOnClickListener(this);
		this.layoutWeek6.setOnClickListener(this);
		this.tvWeek7.setOnClickListener(this);
		this.layoutWeek7.setOnClickListener(this);
		// userId stays null when no value is stored. A stored
		// value that is not a number makes Long.parseLong throw.
		this.sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		this.editor = this.sp.edit();
		// With no stored token, requests are sent with an empty token string.
		this.token = this.sp.getString("token", "");
		String userIdText = this.sp.getString("userId", "");
		if (!"".equals(userIdText)) {
			this.userId = Long.parseLong(userIdText);
		}

		// serializeNulls writes null request fields as JSON null instead of leaving them out.
		// disableHtmlEscaping keeps characters such as < and = unescaped in the body. Maps with
		// object keys are written as arrays of key-value pairs, and non-static inner classes are
		// left out.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.enableComplexMapKeySerialization();
		gsonBuilder.disableHtmlEscaping();
		gsonBuilder.disableInnerClassSerialization();
		gsonBuilder.serializeNulls();
		this.mGson = gsonBuilder.create();
		Intent intent = this.getIntent();
		Calendar.getInstance();
		this.taskType = intent.getStringExtra("taskType");
		String taskJson = intent.getStringExtra("gsmDeviceTaskJson");
		String deviceJson = this.getIntent().getStringExtra("deviceJson");
		this.deviceType = this.getIntent().getStringExtra("deviceType");
		// When the extra is missing or empty, gsmDevice stays null.
		if (deviceJson != null && !"".equals(deviceJson)) {
			this.gsmDevice = (GsmDevice) this.mGson.fromJson(deviceJson, GsmDevice.class);
		}

		// The cycle and week selectors are shown in both modes.
		this.layoutSelectCycle.setVisibility(View.VISIBLE);
		this.layoutSelectWeek.setVisibility(View.VISIBLE);
		this.setBarTitle(this.getString(R.string.gsm_phone_timerdur_tiitle));
		// Edit mode is chosen only when the "gsmDeviceTaskJson" extra is present and non-empty.
		if (taskJson != null && !"".equals(taskJson)) {
			this.mWifiDeviceTask = (WifiDeviceTaskVo) this.mGson.fromJson(taskJson, WifiDeviceTaskVo.class);
		}

		this.registerBack();
		this.titleBtnRight.setVisibility(View.VISIBLE);
		this.tpTime.setIs24HourView(Boolean.valueOf(true));
		int hour;
		if (this.mWifiDeviceTask != null) {
			// Edit mode uses the loaded task's own TimingVo objects, so later toggles and the save
			// step change those objects directly.
			this.enable_time = this.mWifiDeviceTask.getContent().getEnableTimingVo();
			this.disable_time = this.mWifiDeviceTask.getContent().getDisableTimingVo();
			this.startHour = this.enable_time.getHou();
			this.startMin = this.enable_time.getMin();
			this.endHour = this.disable_time.getHou();
			this.endmin = this.disable_time.getMin();
			// Each part is zero-padded to two digits, so 7 and 5 give "07:05" and 18 and 0 give
			// "18:00".
			StringBuilder timeText = new StringBuilder();
			Integer timePart;
			if (this.startHour >= 10) {
				timePart = this.startHour;
			} else {
				timeText.append("0");
				timePart = this.startHour;
			}

			timeText.append(timePart);
			timeText.append(":");
			if (this.startMin >= 10) {
				timePart = this.startMin;
			} else {
				timeText.append("0");
				timePart = this.startMin;
			}

			timeText.append(timePart);
			this.tvStartTime.setText(timeText.toString());
			timeText = new StringBuilder();
			if (this.endHour >= 10) {
				timePart = this.endHour;
			} else {
				timeText.append("0");
				timePart = this.endHour;
			}

			timeText.append(timePart);
			timeText.append(":");
			if (this.endmin >= 10) {
				timePart = this.endmin;
			} else {
				timeText.append("0");
				timePart = this.endmin;
			}

			timeText.append(timePart);
			this.tvEndTime.setText(timeText.toString());
			StringBuilder monText = new StringBuilder();
			monText.append(this.enable_time.getMon());
			monText.append("");
			// As for the other days, a flag of exactly 1 shows the pressed background, and any
			// other value shows the default one.
			if (monText.toString() != null && this.enable_time.getMon() == 1) {
				this.tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			if (this.enable_time.getTue() == 1) {
				this.tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			if (this.enable_time.getWed() == 1) {
				this.tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			if (this.enable_time.getThu() == 1) {
				this.tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			if (this.enable_time.getFri() == 1) {
				this.tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			if (this.enable_time.getSat() == 1) {
				this.tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			if (this.enable_time.getSun() == 1) {
				this.tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
			} else {
				this.tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
			}

			// A data value of 1 checks Open and sets keyCode to 1. Any other value checks Close
			// and sets keyCode to 0.
			if (this.mWifiDeviceTask.getContent().getData() == 1) {
				this.radioOpen.setChecked(true);
				this.keyCode = 1L;
			} else {
				this.radioClose.setChecked(true);
				this.keyCode = 0L;
			}

			// A repeat value of 0 checks Once and sets repeatType to 0. Any other value checks
			// Repeat and sets repeatType to 1.
			if (this.mWifiDeviceTask.getContent().getRepeat() == 0) {
				this.radioOnces.setChecked(true);
				this.repeatType = 0;
			} else {
				this.radioRepeat.setChecked(true);
				this.repeatType = 1;
			}
		} else {
			// In add mode the start time defaults to 18:00 and the end time to 08:00, and the text
			// matches the fields. keyCode stays -1 and repeatType stays null, so saving first asks
			// for an action and a cycle.
			this.tvEndTime.setText("08:00");
			this.tvStartTime.setText("18:00");
			hour = 8;
			this.endHour = hour;
			this.endmin = 0;
			hour = 18;
			this.startHour = hour;
			this.startMin = 0;
			// Both objects start from all-zero values, so at least one weekday must be tapped
			// before a save is accepted.
			this.enable_time = new TimingVo(0, 0, 0, 0, 0, 0, 0, 0, 0);
			this.disable_time = new TimingVo(0, 0, 0, 0, 0, 0, 0, 0, 0);
		}

		// The listeners are attached only after edit mode has called setChecked, so loading a task
		// does not fire them.
		this.groupSelectAction.setOnCheckedChangeListener(new GsmTimerRadioListener(this));
		this.groupSelectCycle.setOnCheckedChangeListener(new GsmAddDialTimerRadioListener(this));
	}

	@Override
	public final void onDestroy() {
		// Any time dialog still showing is dismissed before the activity's window goes away, so it
		// is not left attached to a destroyed activity.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}

		if (this.dialog1 != null && this.dialog1.isShowing()) {
			this.dialog1.dismiss();
		}

		super.onDestroy();
		// The handler and Gson references are dropped after the superclass teardown.
		if (this.mHandler != null) {
			this.mHandler = null;
		}

		if (this.mGson != null) {
			this.mGson = null;
		}

	}
}
