/*
 * Runs the learning session for an RF remote with one to eight keys. It shows the key layout that
 * matches the key count from the intent, and the start button posts an addLearnControl request
 * with the host id, the key count and the user id read from shared preferences. Request results
 * and error texts go to one handler as numbered messages, while helper classes read and set the
 * activity's private state through the static accessors. Each learned-key list passed to
 * setDeviceList is recounted: when every key is learned the screen closes, otherwise the countdown
 * restarts and the next key number is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import firmware.update.HexUtils;

import java.util.List;

import org.json.JSONObject;

public class RfLearnDeviceActivity extends BaseActivity {

    /**
     * Fallback for both intent extras; a keyNum of 0 matches no case in onCreate, so no key layout
     * is made visible.
     */
    public static final int DEFAULT_VALUE = 0;

    Button btnStart;
    TextView tvKeyNum;
    LinearLayout layoutProcess;
    private Long rfHostId;
    private Integer keyNum;

    /**
     * Stays 0 when shared preferences hold no user id, and is then sent as 0 in every request
     * body.
     */
    private long userId;
    /**
     * Id of the learning session; null or 0 means none is known yet, so the back paths finish
     * directly instead of calling stopLearn.
     */
    private Long rfRemoteControlId;
    private String token;
    private SharedPreferences sp;
    private Gson mGson;


    ImageView imgLearnRfTop;
    ImageView img1key1;
    LinearLayout layoutKey1;
    ImageView img2key1;
    ImageView img2key2;
    LinearLayout layoutKey2;
    ImageView img3key1;
    ImageView img3key2;
    ImageView img3key3;
    LinearLayout layoutKey3;
    ImageView img4key1;
    ImageView img4key2;
    ImageView img4key3;
    ImageView img4key4;
    LinearLayout layoutKey4;
    ImageView img5key1;
    ImageView img5key5;
    ImageView img5key2;
    ImageView img5key3;
    ImageView img5key4;
    LinearLayout layoutKey5;
    ImageView img6key1;
    ImageView img6key5;
    ImageView img6key2;
    ImageView img6key6;
    ImageView img6key3;
    ImageView img6key4;
    LinearLayout layoutKey6;
    ImageView img7key1;
    ImageView img7key5;
    ImageView img7key2;
    ImageView img7key6;
    ImageView img7key3;
    ImageView img7key7;
    ImageView img7key4;
    LinearLayout layoutKey7;
    ImageView img8key1;
    ImageView img8key5;
    ImageView img8key2;
    ImageView img8key6;
    ImageView img8key3;
    ImageView img8key7;
    ImageView img8key4;
    ImageView img8key8;
    LinearLayout layoutKey8;
    /**
     * Guards the start button; nothing in this class clears it, so this class posts
     * addLearnControl at most once per activity instance.
     */
    boolean isclick;
    /**
     * Number of keys in the latest list whose value converts to 1; refreshKeyImages compares it
     * with keyNum to decide whether learning is complete.
     */
    private int sum = 0;
    /**
     * Created with a reference to this activity at field initialisation; request callbacks and the
     * error paths below post message codes 0 to 5 to it.
     */
    private Handler mHandler = new RfLearnDeviceHandler(RfLearnDeviceActivity.this);
    /**
     * Built lazily by startTimer and reused afterwards; the back paths and onDestroy set it to
     * null, so the next startTimer builds a fresh one.
     */
    private CountDownTimer timeCount;

    // Static accessors used by the activity's helper classes
    public static Button getBtnStart(RfLearnDeviceActivity activity) {
        return activity.btnStart;
    }

    public static LinearLayout getLayoutProcess(RfLearnDeviceActivity activity) {
        return activity.layoutProcess;
    }

    public static Gson getGson(RfLearnDeviceActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getSp(RfLearnDeviceActivity activity) {
        return activity.sp;
    }

    /**
     * Takes a boxed Long, so null can be stored; null and 0 are treated the same by the back
     * handling.
     */
    public static void setRfRemoteControlId(RfLearnDeviceActivity activity, Long rfRemoteControlId) {
        activity.rfRemoteControlId = rfRemoteControlId;
    }

    public static void resetSum(RfLearnDeviceActivity activity) {
        activity.sum = 0;
    }

    /**
     * 退出
     */
    @Override
    public final void onBackPressed() {
        // The countdown is cancelled first so that it cannot fire after the user has chosen to
        // leave.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        layoutProcess.setVisibility(View.GONE);
        // With a session id, stopLearn posts the stop request and re-enables the button but does
        // not call finish itself.
        if (rfRemoteControlId != null && rfRemoteControlId != 0) {
            stopLearn();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_rf_device);
        imgLearnRfTop = (ImageView) findViewById(R.id.img_learn_rf_top);
        img1key1 = (ImageView) findViewById(R.id.img_1key_1);
        layoutKey1 = (LinearLayout) findViewById(R.id.layout_key_1);
        img2key1 = (ImageView) findViewById(R.id.img_2key_1);
        img2key2 = (ImageView) findViewById(R.id.img_2key_2);
        layoutKey2 = (LinearLayout) findViewById(R.id.layout_key_2);
        img3key1 = (ImageView) findViewById(R.id.img_3key_1);
        img3key2 = (ImageView) findViewById(R.id.img_3key_2);
        img3key3 = (ImageView) findViewById(R.id.img_3key_3);
        layoutKey3 = (LinearLayout) findViewById(R.id.layout_key_3);
        img4key1 = (ImageView) findViewById(R.id.img_4key_1);
        img4key2 = (ImageView) findViewById(R.id.img_4key_2);
        img4key3 = (ImageView) findViewById(R.id.img_4key_3);
        img4key4 = (ImageView) findViewById(R.id.img_4key_4);
        layoutKey4 = (LinearLayout) findViewById(R.id.layout_key_4);
        img5key1 = (ImageView) findViewById(R.id.img_5key_1);
        img5key5 = (ImageView) findViewById(R.id.img_5key_5);
        img5key2 = (ImageView) findViewById(R.id.img_5key_2);
        img5key3 = (ImageView) findViewById(R.id.img_5key_3);
        img5key4 = (ImageView) findViewById(R.id.img_5key_4);
        layoutKey5 = (LinearLayout) findViewById(R.id.layout_key_5);
        img6key1 = (ImageView) findViewById(R.id.img_6key_1);
        img6key5 = (ImageView) findViewById(R.id.img_6key_5);
        img6key2 = (ImageView) findViewById(R.id.img_6key_2);
        img6key6 = (ImageView) findViewById(R.id.img_6key_6);
        img6key3 = (ImageView) findViewById(R.id.img_6key_3);
        img6key4 = (ImageView) findViewById(R.id.img_6key_4);
        layoutKey6 = (LinearLayout) findViewById(R.id.layout_key_6);
        img7key1 = (ImageView) findViewById(R.id.img_7key_1);
        img7key5 = (ImageView) findViewById(R.id.img_7key_5);
        img7key2 = (ImageView) findViewById(R.id.img_7key_2);
        img7key6 = (ImageView) findViewById(R.id.img_7key_6);
        img7key3 = (ImageView) findViewById(R.id.img_7key_3);
        img7key7 = (ImageView) findViewById(R.id.img_7key_7);
        img7key4 = (ImageView) findViewById(R.id.img_7key_4);
        layoutKey7 = (LinearLayout) findViewById(R.id.layout_key_7);
        img8key1 = (ImageView) findViewById(R.id.img_8key_1);
        img8key5 = (ImageView) findViewById(R.id.img_8key_5);
        img8key2 = (ImageView) findViewById(R.id.img_8key_2);
        img8key6 = (ImageView) findViewById(R.id.img_8key_6);
        img8key3 = (ImageView) findViewById(R.id.img_8key_3);
        img8key7 = (ImageView) findViewById(R.id.img_8key_7);
        img8key4 = (ImageView) findViewById(R.id.img_8key_4);
        img8key8 = (ImageView) findViewById(R.id.img_8key_8);
        layoutKey8 = (LinearLayout) findViewById(R.id.layout_key_8);
        btnStart = (Button) findViewById(R.id.btn_start);
        tvKeyNum = (TextView) findViewById(R.id.tv_key_num);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        // getLongExtra returns a primitive that is boxed into the Long field, so rfHostId is never
        // null here.
        rfHostId = getIntent().getLongExtra("rfHostId", DEFAULT_VALUE);
        keyNum = getIntent().getIntExtra("keyNum", DEFAULT_VALUE);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // Token and user id are stored as strings; a missing token becomes the empty string and is
        // passed as is to every request.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // A non-empty stored user id must be a decimal long, because Long.parseLong is not guarded
        // here.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // Gson configured to write complex map keys as arrays, leave HTML characters unescaped,
        // skip inner classes and keep null fields; this activity only exposes it through getGson.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        setBarTitle(getString(R.string.rf_device_txt_lrc));

        // Only the layout for the given key count is switched to visible; a count outside 1 to 8
        // leaves all key layouts as inflated.
        switch (keyNum) {
            case 1:
                layoutKey1.setVisibility(View.VISIBLE);
                break;
            case 2:
                layoutKey2.setVisibility(View.VISIBLE);
                break;
            case 3:
                layoutKey3.setVisibility(View.VISIBLE);
                break;
            case 4:
                layoutKey4.setVisibility(View.VISIBLE);
                break;
            case 5:
                layoutKey5.setVisibility(View.VISIBLE);
                break;
            case 6:
                layoutKey6.setVisibility(View.VISIBLE);
                break;
            case 7:
                layoutKey7.setVisibility(View.VISIBLE);
                break;
            case 8:
                layoutKey8.setVisibility(View.VISIBLE);
                break;
        }

        // The back button and the start button each get their own listener built with this
        // activity; onViewClicked tells them apart by view id.
        int[] clickIds = {R.id.title_btn_back, R.id.btn_start};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(new ActivityClickListener(this, 14));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_back:
                // Unlike onBackPressed, this path leaves layoutProcess visible while stopLearn
                // runs.
                if (timeCount != null) {
                    timeCount.cancel();
                    timeCount = null;
                }
                if (rfRemoteControlId != null && rfRemoteControlId != 0) {
                    stopLearn();
                } else {
                    finish();
                }
                break;
            case R.id.btn_start:
                // Starting shows the progress view with key 1 and greys out the button before the
                // request is sent.
                if (!isclick) {
                    layoutProcess.setVisibility(View.VISIBLE);
                    tvKeyNum.setText("1");
                    isclick = true;
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundColor(Color.parseColor("#D5D5D5"));
                    try {
                        int keyCount = keyNum;
                        JSONObject object = new JSONObject();
                        try {
                            object.put("hostId", rfHostId);
                            object.put("keyNum", keyCount);
                            object.put("userId", userId);
                            // Codes 0 and 1 are handed to the request helper; 1 is also the code
                            // the catch below uses for the exception text.
                            ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfRemote/addLearnControl", 0, 1,
                                    object.toString(), TAG);
                        } catch (Exception e) {
                            // A failure while building or sending the request reaches the handler
                            // as message code 1, the same code as for the request.
                            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
                        }
                    } catch (Exception e) {
                        // An exception that escapes the inner block is written to the crash log
                        // and the start button gets back its normal background and enabled state.
                        FileLogUtils.saveCrashLog(this, e, e);
                        btnStart.setEnabled(true);
                        btnStart.setBackgroundResource(R.drawable.wifi_add_btn_bg);
                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does not reset sum itself, so counts add up across calls; setDeviceList resets it first.
     * Each entry is matched by exact key name against the images of the current layout.
     */
    public static void refreshKeyImages(RfLearnDeviceActivity activity, List<PropertyVo> temp) {
        // A null or empty list returns early, so the countdown is neither restarted nor cancelled
        // and the key number text stays as it was.
        if (temp == null || temp.size() == 0) {
            return;
        }
        switch (activity.keyNum) {
            case 1:
                for (int i = 0; i < temp.size(); i++) {
                    // Names that do not match, such as Key_2 when keyNum is 1, are ignored; a key
                    // name listed twice with value 1 is counted twice.
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img1key1, temp.get(i));
                    }
                }

                break;
            case 2:
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img2key1, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img2key2, temp.get(i));
                    }
                }
                break;
            case 3:
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img3key1, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img3key2, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_3")) {
                        activity.updateKeyView(activity.img3key3, temp.get(i));
                    }
                }
                break;
            case 4:
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img4key1, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img4key2, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_3")) {
                        activity.updateKeyView(activity.img4key3, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_4")) {
                        activity.updateKeyView(activity.img4key4, temp.get(i));
                    }
                }
                break;
            case 5:
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img5key1, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img5key2, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_3")) {
                        activity.updateKeyView(activity.img5key3, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_4")) {
                        activity.updateKeyView(activity.img5key4, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_5")) {
                        activity.updateKeyView(activity.img5key5, temp.get(i));
                    }
                }
                break;
            case 6:
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img6key1, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img6key2, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_3")) {
                        activity.updateKeyView(activity.img6key3, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_4")) {
                        activity.updateKeyView(activity.img6key4, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_5")) {
                        activity.updateKeyView(activity.img6key5, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_6")) {
                        activity.updateKeyView(activity.img6key6, temp.get(i));
                    }
                }
                break;
            case 7:
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img7key1, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img7key2, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_3")) {
                        activity.updateKeyView(activity.img7key3, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_4")) {
                        activity.updateKeyView(activity.img7key4, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_5")) {
                        activity.updateKeyView(activity.img7key5, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_6")) {
                        activity.updateKeyView(activity.img7key6, temp.get(i));
                    } else if (temp.get(i).key.equals("Key_7")) {
                        activity.updateKeyView(activity.img7key7, temp.get(i));
                    }
                }
                break;
            case 8:
                for (int j = 0; j < temp.size(); j++) {
                    if (temp.get(j).key.equals("Key_1")) {
                        activity.updateKeyView(activity.img8key1, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_2")) {
                        activity.updateKeyView(activity.img8key2, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_3")) {
                        activity.updateKeyView(activity.img8key3, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_4")) {
                        activity.updateKeyView(activity.img8key4, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_5")) {
                        activity.updateKeyView(activity.img8key5, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_6")) {
                        activity.updateKeyView(activity.img8key6, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_7")) {
                        activity.updateKeyView(activity.img8key7, temp.get(j));
                    } else if (temp.get(j).key.equals("Key_8")) {
                        activity.updateKeyView(activity.img8key8, temp.get(j));
                    }
                }
                break;
            default:
                break;

        }
        // Example: keyNum 3 with Key_1 and Key_3 converting to 1 gives sum 2, so the else branch
        // restarts the countdown and shows key number 3; if all three convert to 1, the success
        // toast is shown and the screen closes.
        if (activity.sum == activity.keyNum) {
            if (activity.timeCount != null) {
                activity.timeCount.cancel();
            }
            activity.showToastShort(activity.getString(R.string.one_key_match_txt_learn_s));
            // Every stacked activity except the main one is finished, and then this one as well,
            // so the user returns straight to the main screen.
            ActivityStackManager.getInstance().finishAllExceptMain();
            activity.finish();
            activity.layoutProcess.setVisibility(View.GONE);
        } else {
            activity.startTimer();
            // Shows the one-based number of the next key to learn, which is sum plus one.
            activity.tvKeyNum.setText((activity.sum + 1) + "");
        }
    }

    /**
     * HexUtils.toInt decides the state: exactly 1 marks the key as learned, bumps sum and shows
     * the pressed image; any other result shows the default image without counting.
     */
    public final void updateKeyView(ImageView view, PropertyVo data) {
        if (HexUtils.toInt(data.value) == 1) {
            sum++;
            view.setBackgroundResource(R.mipmap.rf_remote_detail_btn_press);
        } else {
            view.setBackgroundResource(R.mipmap.rf_remote_detail_btn_default);
        }
    }

    /**
     * Reuses an existing timer by calling start on it again, which starts a new countdown on the
     * same instance instead of building another one.
     */
    public final void startTimer() {
        if (timeCount == null) {
            timeCount = new RfLearnCountDownTimer(this).start();
        } else {
            timeCount.start();
        }
    }

    /**
     * Greys out and disables the start button, then posts getLearnControl for the session id
     * currently stored in rfRemoteControlId.
     */
    public static void fetchLearnControl(RfLearnDeviceActivity activity) {
        activity.btnStart.setEnabled(false);
        activity.btnStart.setBackgroundColor(Color.parseColor("#D5D5D5"));
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("hostId", activity.rfHostId);
                object.put("userId", activity.userId);
                object.put("deviceId", activity.rfRemoteControlId);
                // Codes 2 and 3 are handed to the request helper; 3 is also used below when
                // building the request throws.
                ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                        "rfRemote/getLearnControl", 2, 3, object.toString(), activity.TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 3);
            }
        } catch (Exception e) {
            // The outer catch only restores the button and sends no handler message.
            activity.btnStart.setEnabled(true);
            activity.btnStart.setBackgroundResource(R.drawable.wifi_add_btn_bg);
        }
    }

    /**
     * Re-enables the button before the request is sent, so it is usable again whatever the stop
     * request returns.
     */
    public final void stopLearn() {
        btnStart.setEnabled(true);
        btnStart.setBackgroundResource(R.drawable.wifi_add_btn_bg);
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("hostId", rfHostId);
                object.put("deviceId", rfRemoteControlId);
                object.put("userId", userId);
                // Codes 4 and 5 are handed to the request helper; both catch blocks report
                // failures under code 5.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfRemote/stopLearnControl", 4, 5,
                        object.toString(), TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 5);
            }
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 5);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Returns the same button as getBtnStart.
     */
    public static Button getLearnButton(RfLearnDeviceActivity activity) {
        return activity.btnStart;
    }

    /**
     * Returns the same view as getLayoutProcess.
     */
    public static LinearLayout getLoadingView(RfLearnDeviceActivity activity) {
        return activity.layoutProcess;
    }

    /**
     * Returns the same preferences as getSp.
     */
    public static SharedPreferences getSharedPrefs(RfLearnDeviceActivity activity) {
        return activity.sp;
    }

    /**
     * Primitive variant of setRfRemoteControlId, so it can never store null.
     */
    public static void setDeviceId(RfLearnDeviceActivity activity, long deviceId) {
        activity.rfRemoteControlId = deviceId;
    }

    /**
     * Stops the polling countdown once the learned keys have arrived.
     */
    public static void cancelTimer(RfLearnDeviceActivity activity) {
        // The field is not set to null here, so a later startTimer restarts this same timer
        // instance.
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
        }
    }

    /**
     * Shows the learned keys of the session.
     */
    public static void setDeviceList(RfLearnDeviceActivity activity, List<PropertyVo> deviceList) {
        // Resetting first makes sum count only the keys in this list before refreshKeyImages
        // compares it with keyNum.
        resetSum(activity);
        refreshKeyImages(activity, deviceList);
    }
}
