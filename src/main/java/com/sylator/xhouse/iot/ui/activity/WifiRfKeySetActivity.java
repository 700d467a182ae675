/*
 * Shows a settings screen for up to eight device keys, Switch_1 to Switch_8, and opens a dialog to
 * change any one of them. onCreate reads the saved user id and token from the "xhouseiot"
 * preferences, takes the device type, device id and a JSON key list from the intent extras, parses
 * the list with Gson, and fills one row per matching key. A click on any view of a row goes
 * through onViewClicked to showSetDialog, which opens a single DeviceOptionDialog bound to that
 * row's label and key. The save button posts DeviceSetupRunnable to the activity's handler. The
 * handler, the runnable and the dialog listener are each built with this activity, and the static
 * accessors expose its token, user, device, key list and flags to code that holds it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.a.LogAndViewSteps;

import java.util.List;

public class WifiRfKeySetActivity extends BaseActivity {

    /**
     * Label for row 1. It has no layout field because onCreate never changes the visibility of row
     * 1, while rows 2 to 8 are only shown when their key is present.
     */
    TextView tvSetKey1;
    TextView tvSetKey2;
    LinearLayout layoutKey2;
    TextView tvSetKey3;
    LinearLayout layoutKey3;
    TextView tvSetKey4;
    LinearLayout layoutKey4;
    TextView tvSetKey5;
    LinearLayout layoutKey5;
    TextView tvSetKey6;
    LinearLayout layoutKey6;
    TextView tvSetKey7;
    LinearLayout layoutKey7;
    TextView tvSetKey8;
    LinearLayout layoutKey8;

    /**
     * The one key dialog currently open, or null. showSetDialog dismisses it before creating a new
     * one.
     */
    private DeviceOptionDialog mSetDialog;

    private SharedPreferences sp;
    private String token;
    private long userId;

    private Gson mGson;

    private String deviceType;
    /**
     * Boxed, but filled from getLong with a default of 0, so it is 0 rather than null when the
     * extra is missing.
     */
    private Long deviceId;

    private String alertName;

    /**
     * Parsed from the deviceKeys extra. Each entry's key picks a row, and its name becomes that
     * row's label.
     */
    private List<PropertyVo> keyList;
    /**
     * Starts false and changes only through setClick.
     */
    private boolean isClick = false;

    /**
     * Built at field initialisation with a reference to this activity, so it can reach the state
     * exposed by the static accessors.
     */
    private Handler mHandler = new WifiRfKeySetHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_key_set);
        tvSetKey1 = (TextView) findViewById(R.id.tv_set_key1);
        tvSetKey2 = (TextView) findViewById(R.id.tv_set_key2);
        layoutKey2 = (LinearLayout) findViewById(R.id.layout_key2);
        tvSetKey3 = (TextView) findViewById(R.id.tv_set_key3);
        layoutKey3 = (LinearLayout) findViewById(R.id.layout_key3);
        tvSetKey4 = (TextView) findViewById(R.id.tv_set_key4);
        layoutKey4 = (LinearLayout) findViewById(R.id.layout_key4);
        tvSetKey5 = (TextView) findViewById(R.id.tv_set_key5);
        layoutKey5 = (LinearLayout) findViewById(R.id.layout_key5);
        tvSetKey6 = (TextView) findViewById(R.id.tv_set_key6);
        layoutKey6 = (LinearLayout) findViewById(R.id.layout_key6);
        tvSetKey7 = (TextView) findViewById(R.id.tv_set_key7);
        layoutKey7 = (LinearLayout) findViewById(R.id.layout_key7);
        tvSetKey8 = (TextView) findViewById(R.id.tv_set_key8);
        layoutKey8 = (LinearLayout) findViewById(R.id.layout_key8);

        sp = getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        // The user id is stored as a string and converted below.
        String strId = sp.getString("userId", "");
        token = sp.getString("token", "");

        // When the stored id is empty, userId keeps its default of 0.
        if (!TextUtils.isEmpty(strId)) {
            userId = Long.parseLong(strId);
        }

        final GsonBuilder gsonBuilder = new GsonBuilder();
        // builder flags of the bundled Gson, set directly
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        // Null fields are written as JSON null instead of being left out.
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Bundle bundle = getIntent().getExtras();
        deviceType = bundle.getString("deviceType");
        deviceId = bundle.getLong("deviceId", 0);
        String jsonString = bundle.getString("deviceKeys");
        // Logs the raw key JSON at error level under the tag "deviceKeys".
        Log.e("deviceKeys",jsonString);
        // fromJson needs a full generic Type to build a List of PropertyVo, and PropertyListToken
        // supplies it.
        keyList = mGson.fromJson(jsonString, new PropertyListToken(this).getType());

        registerBack();
        setBarTitle(getString(R.string.rf_device_set_txt_rf_dialog_title));

        // Every entry is checked against all eight keys. Unknown keys are ignored, and if a key
        // appears twice, the later entry's name wins. For example, entries Switch_1 and Switch_3
        // label rows 1 and 3, show row 3, and leave the other rows with their layout visibility.
        for (int i = 0; i < keyList.size(); i++) {
            if (TextUtils.equals(keyList.get(i).key, "Switch_1")) {
                tvSetKey1.setText(keyList.get(i).name);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_2")) {
                tvSetKey2.setText(keyList.get(i).name);
                layoutKey2.setVisibility(View.VISIBLE);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_3")) {
                tvSetKey3.setText(keyList.get(i).name);
                layoutKey3.setVisibility(View.VISIBLE);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_4")) {
                tvSetKey4.setText(keyList.get(i).name);
                layoutKey4.setVisibility(View.VISIBLE);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_5")) {
                tvSetKey5.setText(keyList.get(i).name);
                layoutKey5.setVisibility(View.VISIBLE);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_6")) {
                tvSetKey6.setText(keyList.get(i).name);
                layoutKey6.setVisibility(View.VISIBLE);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_7")) {
                tvSetKey7.setText(keyList.get(i).name);
                layoutKey7.setVisibility(View.VISIBLE);

            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_8")) {
                tvSetKey8.setText(keyList.get(i).name);
                layoutKey8.setVisibility(View.VISIBLE);

            }
        }

        // Each row has four clickable views, all leading to the same dialog, plus the save button.
        // That makes 8 × 4 + 1 = 33 ids, and every one must match a case in onViewClicked.
        int[] clickIds = {R.id.tv_remote_key1, R.id.tv_set_key1, R.id.layout_set_key1, R.id.layout_key1,
                R.id.tv_remote_key2, R.id.tv_set_key2, R.id.layout_set_key2, R.id.layout_key2,
                R.id.tv_remote_key3, R.id.tv_set_key3, R.id.layout_set_key3, R.id.layout_key3,
                R.id.tv_remote_key4, R.id.tv_set_key4, R.id.layout_set_key4, R.id.layout_key4,
                R.id.tv_remote_key5, R.id.tv_set_key5, R.id.layout_set_key5, R.id.layout_key5,
                R.id.tv_remote_key6, R.id.tv_set_key6, R.id.layout_set_key6, R.id.layout_key6,
                R.id.tv_remote_key7, R.id.tv_set_key7, R.id.layout_set_key7, R.id.layout_key7,
                R.id.tv_remote_key8, R.id.tv_set_key8, R.id.layout_set_key8, R.id.layout_key8,
                R.id.btn_save_ok};
        for (int clickId : clickIds) {
            // All views share one dispatcher that tells them apart by view id.
            findViewById(clickId).setOnClickListener(v -> onViewClicked(v));
        }
    }

    /**
     * Static accessors that take the activity as an argument. They give the handler, runnable and
     * listener access to the private fields.
     */
    public static String getAlertName(WifiRfKeySetActivity activity) {
        return activity.alertName;
    }

    public static Long getDeviceId(WifiRfKeySetActivity activity) {
        return activity.deviceId;
    }

    public static boolean isClick(WifiRfKeySetActivity activity) {
        return activity.isClick;
    }

    public static List<PropertyVo> getKeyList(WifiRfKeySetActivity activity) {
        return activity.keyList;
    }

    public static Handler getHandler(WifiRfKeySetActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiRfKeySetActivity activity) {
        return activity.mSetDialog;
    }

    public static SharedPreferences getSp(WifiRfKeySetActivity activity) {
        return activity.sp;
    }

    public static String getToken(WifiRfKeySetActivity activity) {
        return activity.token;
    }

    public static long getUserId(WifiRfKeySetActivity activity) {
        return activity.userId;
    }

    public static void setAlertName(WifiRfKeySetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static void setClick(WifiRfKeySetActivity activity, boolean b) {
        activity.isClick = b;
    }

    /**
     * Maps any of a row's four view ids to that row's label and key name, so row 2's views all
     * open the dialog for "Switch_2".
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_remote_key1 || id == R.id.tv_set_key1 || id == R.id.layout_set_key1
                || id == R.id.layout_key1) {
            showSetDialog(tvSetKey1, "Switch_1");
        } else if (id == R.id.tv_remote_key2 || id == R.id.tv_set_key2 || id == R.id.layout_set_key2
                || id == R.id.layout_key2) {
            showSetDialog(tvSetKey2, "Switch_2");
        } else if (id == R.id.tv_remote_key3 || id == R.id.tv_set_key3 || id == R.id.layout_set_key3
                || id == R.id.layout_key3) {
            showSetDialog(tvSetKey3, "Switch_3");
        } else if (id == R.id.tv_remote_key4 || id == R.id.tv_set_key4 || id == R.id.layout_set_key4
                || id == R.id.layout_key4) {
            showSetDialog(tvSetKey4, "Switch_4");
        } else if (id == R.id.tv_remote_key5 || id == R.id.tv_set_key5 || id == R.id.layout_set_key5
                || id == R.id.layout_key5) {
            showSetDialog(tvSetKey5, "Switch_5");
        } else if (id == R.id.tv_remote_key6 || id == R.id.tv_set_key6 || id == R.id.layout_set_key6
                || id == R.id.layout_key6) {
            showSetDialog(tvSetKey6, "Switch_6");
        } else if (id == R.id.tv_remote_key7 || id == R.id.tv_set_key7 || id == R.id.layout_set_key7
                || id == R.id.layout_key7) {
            showSetDialog(tvSetKey7, "Switch_7");
        } else if (id == R.id.tv_remote_key8 || id == R.id.tv_set_key8 || id == R.id.layout_set_key8
                || id == R.id.layout_key8) {
            showSetDialog(tvSetKey8, "Switch_8");
        } else if (id == R.id.btn_save_ok) {
            try {
                // The save work runs later on the handler's looper. This try only covers the post
                // call, so exceptions thrown while the runnable runs are not caught here.
                mHandler.post(new DeviceSetupRunnable(this));
            } catch (Exception e) {
                // Logs the failure with a "btn_save_ok: " prefix under the activity's TAG.
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("btn_save_ok: "), TAG);
            }
        }
    }

    public final void showSetDialog(TextView view, final String key) {
        // Dismissing and clearing the previous dialog first keeps only one key dialog open at a
        // time.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }

        // The dialog starts from the row label's text as returned by getTrimmedTextView. The
        // listener receives the same TextView and key, so it can act on that specific row.
        mSetDialog = new DeviceOptionDialog(6,
                CameraLogUtils.getTrimmedTextView(view), WifiRfKeySetActivity.this, R.style.DialogTheme,
                new RfKeySetDialogListener(this,view,key));

        // Back can close the dialog, but a touch outside it does not.
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }
}
