/*
 * Shows the detail screen for one smart lock. onCreate binds the views, reads the device type and
 * lock id from the launching intent, loads the token and user id from the "xhouseiot" preferences,
 * and builds a Gson instance. The public static accessors let code that holds the activity read
 * its private state, and setSmartLock is the only writer of smartLock. On every resume, for a
 * SMART_LOCK device, a LockInfoRequestTask is posted on the activity's own handler after 100 ms,
 * so the lock data is refreshed each time the screen returns to the foreground.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.SmartLockVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 智能门锁详情界面
 */
public class LockDetailActivity extends BaseActivity {

    /**
     * The handler is built with this activity when the field is initialised, so it exists before
     * onCreate, and onResume posts the lock info task on it.
     */
    private Handler mHandler = new LockDetailHandler(this);
    public static final int NO_VALUE = 0;

    private ImageButton titleImgbtnRight;
    private ImageView imgStatus;
    private TextView tvName;
    private TextView tvNo, tvNoTxt;
    private RelativeLayout layoutTopBg;
    private LinearLayout layoutControlLock;

    /**
     * Null when the intent has no "deviceType" extra. In that case no title is set, no lock id is
     * read, and onResume posts nothing.
     */
    private String deviceType;
    /**
     * A boxed Long that stays null unless the device type is SMART_LOCK. getLongExtra yields 0
     * when the extra is missing.
     */
    private Long smartLockId;
    /**
     * Null until setSmartLock is called; nothing in this class assigns it otherwise.
     */
    private SmartLockVo smartLock;

    private SharedPreferences sp;
    private String token;
    /**
     * Stays null when the stored "userId" preference is empty.
     */
    private Long userId;
    private SharedPreferences.Editor editor;

    private Gson mGson;

    /**
     * Static accessors return the field's current value, so a caller that runs before onCreate
     * sees null for every field except the handler.
     */
    public static String getDeviceType(LockDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(LockDetailActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(LockDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LockDetailActivity activity) {
        return activity.mHandler;
    }

    public static SmartLockVo getSmartLock(LockDetailActivity activity) {
        return activity.smartLock;
    }

    public static Long getSmartLockId(LockDetailActivity activity) {
        return activity.smartLockId;
    }

    public static String getToken(LockDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvName(LockDetailActivity activity) {
        return activity.tvName;
    }

    public static TextView getTvNo(LockDetailActivity activity) {
        return activity.tvNo;
    }

    public static Long getUserId(LockDetailActivity activity) {
        return activity.userId;
    }

    /**
     * The only place in this class that writes smartLock.
     */
    public static void setSmartLock(LockDetailActivity activity, SmartLockVo smartLock) {
        activity.smartLock = smartLock;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_detail);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgStatus = (ImageView) findViewById(R.id.img_status);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNoTxt = (TextView) findViewById(R.id.tv_no_txt);
        tvNo = (TextView) findViewById(R.id.tv_no);
        layoutTopBg = (RelativeLayout) findViewById(R.id.layout_top_bg);
        layoutControlLock = (LinearLayout) findViewById(R.id.layout_control_lock);

        deviceType = getIntent().getStringExtra("deviceType");

        // The editor is kept so that later writes can go through getEditor. Nothing is committed
        // here.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        // An empty preference skips parsing and leaves userId null. A non-numeric stored value
        // would make Long.parseLong throw NumberFormatException.
        if (!"".equals(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        // Complex map keys are written as arrays, HTML characters are left unescaped, inner
        // classes are excluded and null fields are still written.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);

        // Only "SMART_LOCK" sets up the lock layout. Any other non-null type just logs an error
        // and keeps the layout defaults.
        if (null != deviceType) {
            if (deviceType.equals("SMART_LOCK")) {
                setBarTitle(getString(R.string.lock_detail_txt_title));

                layoutControlLock.setVisibility(View.VISIBLE);
                layoutTopBg.setBackgroundResource(R.mipmap.detail_bg_lock);
                imgStatus.setImageResource(R.mipmap.detail_lock_open);
                tvNoTxt.setText(R.string.lock_detail_txt_lock_ids);

                // A missing extra yields 0 here, not null.
                smartLockId = getIntent().getLongExtra("smartLockId", 0);
            } else {
                Log.e(TAG, "initViews: 异常");
            }
        }

        // Both listeners are attached whatever the device type is, including a null type.
        titleImgbtnRight.setOnClickListener(new LockDetailSettingsClickListener(this));
        findViewById(R.id.img_btn).setOnClickListener(new LockDetailPasswordListener(this));
    }

    @Override
    public final void onResume() {
        // The refresh repeats on every resume after a 100 ms delay, and only when the device type
        // is SMART_LOCK.
        if (deviceType != null) {
            if (deviceType.equals("SMART_LOCK")) {
                mHandler.postDelayed(new LockInfoRequestTask(this), 100);
            }
        }
        super.onResume();
    }
}
