/*
 * Adds or edits a delay-off task for a WiFi light-control device that has one to three switch
 * routes. timesMap holds one TimingVo per route, and the route chosen in the radio group decides
 * which entry the hour, minute and second pickers show. onCreate always builds the map with
 * Switch_1, adds Switch_2 and Switch_3 by device type, and in edit mode lets the task parsed from
 * the "wifiDelayTask" extra replace its route's entry and become the selected route. Saving is
 * done by WifiDeviceDelaySaveClickListener on the title's right button, and the static accessors
 * let other classes read and change the activity's route, time values, pickers and session data.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;

public class WifiDeviceAddDelayActivity extends BaseActivity {

    Button titleBtnRight;
    NumberPicker npDatetimeHour;
    NumberPicker npDatetimeMinute;
    NumberPicker npDatetimeSecond;
    RadioButton rbLight1;
    RadioButton rbLight2;
    RadioButton rbLight3;
    RadioGroup rgSelectRoute;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    private int mHour;
    private int mMinute;
    private int mSecond;
    /**
     * Maps a route key such as "Switch_1" to its delay; it must hold an entry for the current
     * route whenever updatePickersForRoute runs.
     */
    private HashMap<String, TimingVo> timesMap;

    private Long deviceId;
    private String deviceType;
    /**
     * Non-null only in edit mode, parsed from the "wifiDelayTask" extra; its content supplies the
     * route and timing to preload.
     */
    private WifiDeviceTaskVo modifyTask;
    /**
     * Route of the task being edited; it stays null in add mode.
     */
    private String modifyRoute;

    /**
     * Currently selected route key, changed by the radio group, by setRoute, or in edit mode by
     * onCreate.
     */
    private String route = "Switch_1";
    public static final int DEFAULT_VALUE = 0;

    private Handler mHandler = new WifiDeviceAddDelayHandler(this);

    // Accessors for classes outside this activity
    public static void setRoute(WifiDeviceAddDelayActivity activity, String route) {
        // Only changes the key; the pickers keep showing the previous route until
        // updatePickersForRoute is called.
        activity.route = route;
    }

    public static Long getDeviceId(WifiDeviceAddDelayActivity activity) {
        return activity.deviceId;
    }

    public static SharedPreferences.Editor getEditor(WifiDeviceAddDelayActivity activity) {
        // Like the other accessors that return fields set in onCreate, this one returns null if it
        // is called before onCreate.
        return activity.editor;
    }

    public static Gson getGson(WifiDeviceAddDelayActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiDeviceAddDelayActivity activity) {
        return activity.mHandler;
    }

    public static int getHour(WifiDeviceAddDelayActivity activity) {
        return activity.mHour;
    }

    public static int getMinute(WifiDeviceAddDelayActivity activity) {
        return activity.mMinute;
    }

    public static int getSecond(WifiDeviceAddDelayActivity activity) {
        return activity.mSecond;
    }

    public static String getModifyRoute(WifiDeviceAddDelayActivity activity) {
        return activity.modifyRoute;
    }

    public static WifiDeviceTaskVo getModifyTask(WifiDeviceAddDelayActivity activity) {
        return activity.modifyTask;
    }

    public static NumberPicker getHourPicker(WifiDeviceAddDelayActivity activity) {
        return activity.npDatetimeHour;
    }

    public static NumberPicker getMinutePicker(WifiDeviceAddDelayActivity activity) {
        return activity.npDatetimeMinute;
    }

    public static NumberPicker getSecondPicker(WifiDeviceAddDelayActivity activity) {
        return activity.npDatetimeSecond;
    }

    public static String getRoute(WifiDeviceAddDelayActivity activity) {
        return activity.route;
    }

    public static HashMap<String, TimingVo> getTimesMap(WifiDeviceAddDelayActivity activity) {
        return activity.timesMap;
    }

    public static String getToken(WifiDeviceAddDelayActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiDeviceAddDelayActivity activity) {
        return activity.userId;
    }

    public static void setHour(WifiDeviceAddDelayActivity activity, int mHour) {
        activity.mHour = mHour;
    }

    public static void setMinute(WifiDeviceAddDelayActivity activity, int mMinute) {
        activity.mMinute = mMinute;
    }

    public static void setSecond(WifiDeviceAddDelayActivity activity, int mSecond) {
        activity.mSecond = mSecond;
    }

    /**
     * Copies the hour, minute and second of the current route's TimingVo into the three pickers.
     * If route has no entry in timesMap, get returns null and the call fails, so callers must keep
     * route among the map's keys.
     */
    public final void updatePickersForRoute() {
        npDatetimeHour.setValue(timesMap.get(route).getHou());
        npDatetimeMinute.setValue(timesMap.get(route).getMin());
        npDatetimeSecond.setValue(timesMap.get(route).getSec());
    }

    /**
     * Uses reflection to find NumberPicker's declared field named "mSelectionDivider", makes it
     * accessible and replaces it with an orange ColorDrawable. If no field has that name, the
     * picker keeps its own divider, and any failure while setting it is only printed.
     */
    public final void setDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(getResources().getColor(R.color.orange_ea921a)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first field with that name.
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_add_delay);

        titleBtnRight = findViewById(R.id.title_btn_right);
        npDatetimeHour = findViewById(R.id.np_datetime_hour);
        npDatetimeMinute = findViewById(R.id.np_datetime_minute);
        npDatetimeSecond = findViewById(R.id.np_datetime_second);
        rbLight1 = findViewById(R.id.rb_light1);
        rbLight2 = findViewById(R.id.rb_light2);
        rbLight3 = findViewById(R.id.rb_light3);
        rgSelectRoute = findViewById(R.id.rg_select_route);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Intent intent = getIntent();
        // deviceId is 0 when the Intent has no such extra.
        deviceId = intent.getLongExtra("deviceId", 0L);
        deviceType = intent.getStringExtra("deviceType");
        String wifiDelayTaskStr = getIntent().getStringExtra("wifiDelayTask");
        timesMap = new HashMap<>();
        // An absent or empty task string means add mode; the title is the add string plus the
        // delay-off string. A task string switches the title to the alert string plus the
        // delay-off string.
        if (wifiDelayTaskStr == null || "".equals(wifiDelayTaskStr)) {
            setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.wifilcp_detail_txt_delay_off));
        } else {
            setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.wifilcp_detail_txt_delay_off));

            // The task is parsed before the map is built, because the edit override further down
            // reads its content.
            modifyTask = (WifiDeviceTaskVo) mGson.fromJson(wifiDelayTaskStr, WifiDeviceTaskVo.class);
        }
        registerBack();

        titleBtnRight.setVisibility(View.VISIBLE);

        setDividerColor(npDatetimeHour);
        setDividerColor(npDatetimeMinute);
        setDividerColor(npDatetimeSecond);

        // Switch_2 and Switch_3 radios are hidden for one-route devices and shown for three-route
        // devices. Two-route devices only show Switch_2, and any other type keeps the layout's own
        // visibility.
        if ("WIFI_ONE_LCP".equals(deviceType)) {
            rbLight2.setVisibility(View.GONE);
            rbLight3.setVisibility(View.GONE);
        } else if ("WIFI_TWO_LCP".equals(deviceType)) {
            rbLight2.setVisibility(View.VISIBLE);
        } else if ("WIFI_THREE_LCP".equals(deviceType)) {
            rbLight2.setVisibility(View.VISIBLE);
            rbLight3.setVisibility(View.VISIBLE);
        }

        // The pickers start at zero here; updatePickersForRoute at the end of onCreate overwrites
        // them with the selected route's values.
        mHour = 0;
        mMinute = 0;
        mSecond = 0;

        // Pickers cover 0–23 hours and 0–59 minutes and seconds; each change is stored in the
        // current route's TimingVo.
        npDatetimeHour.setMaxValue(23);
        npDatetimeHour.setMinValue(0);
        npDatetimeHour.setValue(mHour);
        // formatter is a field initialised with the instance, so it already exists when onCreate
        // runs.
        npDatetimeHour.setFormatter(formatter);
        npDatetimeHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npDatetimeHour.setOnValueChangedListener(new DelayHourPickerListener(this));

        npDatetimeMinute.setMaxValue(59);
        npDatetimeMinute.setMinValue(0);
        npDatetimeMinute.setValue(mMinute);
        npDatetimeMinute.setFormatter(formatter);
        npDatetimeMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npDatetimeMinute.setOnValueChangedListener(new MinutePickerListener(this));

        npDatetimeSecond.setMaxValue(59);
        npDatetimeSecond.setMinValue(0);
        npDatetimeSecond.setValue(mSecond);
        npDatetimeSecond.setFormatter(formatter);
        npDatetimeSecond.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npDatetimeSecond.setOnValueChangedListener(new WifiDelayValueChangeListener(this));

        // Every device type gets Switch_1. Only the two- and three-route types get extra zeroed
        // entries, so any other type has a single route.
        timesMap.put("Switch_1", new TimingVo(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE));
        if ("WIFI_TWO_LCP".equals(deviceType)) {
            timesMap.put("Switch_2", new TimingVo(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE));
        } else if ("WIFI_THREE_LCP".equals(deviceType)) {
            timesMap.put("Switch_2", new TimingVo(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE));
            timesMap.put("Switch_3", new TimingVo(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE));
        }

        // In edit mode the task's timing replaces its route's zeroed entry and that route becomes
        // the selection. For example, a task on Switch_2 opens with Switch_2 checked and its
        // stored time in the pickers.
        if (modifyTask != null) {
            modifyRoute = modifyTask.getContent().getCode();
            TimingVo modifyVo = modifyTask.getContent().getTimingTime();
            timesMap.put(modifyRoute, modifyVo);
            route = modifyRoute;
        }

        // The listener is attached only after timesMap is filled, so a callback fired by the
        // setChecked calls below finds an entry for its route.
        rgSelectRoute.setOnCheckedChangeListener(new DelayRadioCheckListener(this));

        if ("Switch_1".equals(route)) {
            rbLight1.setChecked(true);
        } else if ("Switch_2".equals(route)) {
            rbLight2.setChecked(true);
        } else if ("Switch_3".equals(route)) {
            rbLight3.setChecked(true);
        }
        // Loads the pickers even if no radio callback fired, for example when route matches none
        // of the three keys.
        updatePickersForRoute();

        // Saving is handled entirely by this listener, which gets the activity's state through the
        // static accessors.
        titleBtnRight.setOnClickListener(new WifiDeviceDelaySaveClickListener(this));
    }

    /**
     * Pads single digits to two characters so the pickers show times like clock digits: 7 becomes
     * "07", while 12 stays "12".
     */
    private NumberPicker.Formatter formatter = new NumberPicker.Formatter() {
        /**
         * Formats an integer to be displayed
         *
         * @param value the integer to reformat
         * @return the formatted string
         */
        @Override
        public String format(int value) {
            String tmpStr = String.valueOf(value);
            if (value < 10) {
                tmpStr = "0" + tmpStr;
            }
            return tmpStr;
        }
    };

    /**
     * 小时changed监听
     */
    private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker view, int oldVal, int newVal) {
            mHour = newVal;
            if (mHour == 24 && (0 != mMinute || 0 != mSecond)) {
                mHour = 24;
                npDatetimeHour.setValue(24);
                mMinute = 0;
                npDatetimeMinute.setValue(mMinute);
                mSecond = 0;
                npDatetimeSecond.setValue(mSecond);
                return;
            } else if (mHour == 24) {
                npDatetimeMinute.setValue(0);
                npDatetimeSecond.setValue(0);
                return;
            } else if (mHour == 23) {
                npDatetimeMinute.setMaxValue(60);
            } else if (mHour < 23) {
                if (mMinute == 60) {
                    mMinute = 59;
                    npDatetimeMinute.setValue(mMinute);
                }
                npDatetimeMinute.setMaxValue(59);
            }
        }
    };

    /**
     * 分钟changed监听
     */
    private NumberPicker.OnValueChangeListener mOnMinuteChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker view, int oldVal, int newVal) {
            if (mHour == 23 && newVal == 60 && mSecond != 0) {
                mHour = 24;
                npDatetimeHour.setValue(24);
                mMinute = 0;
                npDatetimeMinute.setValue(mMinute);
                mSecond = 0;
                npDatetimeSecond.setValue(mSecond);
            } else {
                mMinute = newVal;
            }
        }
    };

    /**
     * 秒changed监听
     */
    private NumberPicker.OnValueChangeListener mOnSecondChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker view, int oldVal, int newVal) {
            if ((mHour == 23 && mMinute == 60) && newVal != 0) {
                mHour = 24;
                npDatetimeHour.setValue(24);
                mMinute = 0;
                npDatetimeMinute.setValue(mMinute);
                mSecond = 0;
                npDatetimeSecond.setValue(mSecond);
            }
        }
    };

    /**
     * Holds the activity only through a WeakReference, so the radio group's listener does not keep
     * a destroyed activity in memory; a cleared reference ends the callback early.
     */
    static class DelayRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
        private WeakReference<WifiDeviceAddDelayActivity> weakReference;

        public DelayRadioCheckListener(WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity) {
            weakReference = new WeakReference<WifiDeviceAddDelayActivity>(wifiDeviceAddDelayActivity);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            WifiDeviceAddDelayActivity activity = weakReference.get();
            if (activity == null) return;
            if (checkedId == activity.rbLight1.getId()) {
                activity.route = "Switch_1";
            } else if (checkedId == activity.rbLight2.getId()) {
                activity.route = "Switch_2";
            } else if (checkedId == activity.rbLight3.getId()) {
                activity.route = "Switch_3";
            }
            // Reloads the pickers even if checkedId matched none of the three radios, in which
            // case route is unchanged and its own values are shown again.
            activity.updatePickersForRoute();
        }
    }

    /**
     * Runs the same save as tapping the title button, by invoking a new save listener directly
     * with titleBtnRight as the clicked view.
     */
    public void onViewClicked() {
        new WifiDeviceDelaySaveClickListener(this).onClick(titleBtnRight);
    }
}
