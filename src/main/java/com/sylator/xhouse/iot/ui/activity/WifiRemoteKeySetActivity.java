/*
 * Lets the user rename up to four keys of the current device. onCreate reads the login state from
 * shared preferences and parses the key list from the "deviceKeys" intent extra. It then fills the
 * four name labels, using a key naming scheme chosen by the "deviceType" extra. Clicks on a key
 * row open a DeviceOptionDialog for that key, and the save button posts a WifiRemoteKeySetRunnable
 * to the activity's handler. Static accessors expose the private fields to code outside the class
 * that holds an activity reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.AppConstants;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Screen with four key rows and a save button; key rows 3 and 4 are hidden for EGB device types.
 */
public class WifiRemoteKeySetActivity extends BaseActivity {
    /**
     * 设置名称
     */
    TextView tvSetKey1,tvSetKey2,tvSetKey3,tvSetKey4;
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    TextView tvRemoteKey1;
    RelativeLayout layoutSetKey1;
    LinearLayout layoutKey1;
    TextView tvRemoteKey2;
    RelativeLayout layoutSetKey2;
    LinearLayout layoutKey2;
    TextView tvRemoteKey3;
    RelativeLayout layoutSetKey3;
    LinearLayout layoutKey3;
    TextView tvRemoteKey4;
    RelativeLayout layoutSetKey4;
    LinearLayout layoutKey4;
    Button btnSaveOk;
    /**
     * Starts false and is read or written only through the static isClick/setClick accessors.
     */
    private boolean isClick=false;
    /**
     * Built with this activity; the save button posts its work through it.
     */
    private Handler mHandler=new WifiRemoteKeyHandler(this);
    /**
     * Holds at most one rename dialog; showSetDialog dismisses the old one before making a new
     * one.
     */
    private DeviceOptionDialog mSetDialog;
    private SharedPreferences sp;
    /**
     * 用户Id
     */
    private long userId;
    /**
     * 权限
     */
    private String token;
    private Gson mGson;
    private DeviceInfo deviceInfo;
    /**
     * Never set inside this class; only setAlertName writes it.
     */
    private String alertName;
    /**
     * Parsed from the "deviceKeys" JSON; each entry pairs a key id with its display name.
     */
    private List<PropertyVo> keyList;
    /**
     * Chooses between numeric key ids ("1" to "4") and "Switch_n" ids, both for the labels and for
     * the dialog.
     */
    private String deviceType;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_remote_key_set);
        this.tvSetKey1 = (TextView) this.findViewById(R.id.tv_set_key1);
        this.tvSetKey2 = (TextView) this.findViewById(R.id.tv_set_key2);
        this.tvSetKey3 = (TextView) this.findViewById(R.id.tv_set_key3);
        this.tvSetKey4 = (TextView) this.findViewById(R.id.tv_set_key4);
        this.titleBtnBack = (ImageButton) this.findViewById(R.id.title_btn_back);
        this.titleTvText = (TextView) this.findViewById(R.id.title_tv_text);
        this.titleImgbtnRight = (ImageButton) this.findViewById(R.id.title_imgbtn_right);
        this.titleBtnRight = (Button) this.findViewById(R.id.title_btn_right);
        this.tvRemoteKey1 = (TextView) this.findViewById(R.id.tv_remote_key1);
        this.layoutSetKey1 = (RelativeLayout) this.findViewById(R.id.layout_set_key1);
        this.layoutKey1 = (LinearLayout) this.findViewById(R.id.layout_key1);
        this.tvRemoteKey2 = (TextView) this.findViewById(R.id.tv_remote_key2);
        this.layoutSetKey2 = (RelativeLayout) this.findViewById(R.id.layout_set_key2);
        this.layoutKey2 = (LinearLayout) this.findViewById(R.id.layout_key2);
        this.tvRemoteKey3 = (TextView) this.findViewById(R.id.tv_remote_key3);
        this.layoutSetKey3 = (RelativeLayout) this.findViewById(R.id.layout_set_key3);
        this.layoutKey3 = (LinearLayout) this.findViewById(R.id.layout_key3);
        this.tvRemoteKey4 = (TextView) this.findViewById(R.id.tv_remote_key4);
        this.layoutSetKey4 = (RelativeLayout) this.findViewById(R.id.layout_set_key4);
        this.layoutKey4 = (LinearLayout) this.findViewById(R.id.layout_key4);
        this.btnSaveOk = (Button) this.findViewById(R.id.btn_save_ok);
        //登录状态
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // The user id is stored as a string; if it is empty, userId stays at its default of 0.
        String userIdStr = sp.getString("userId", "");//用户Id
        token = sp.getString("token", "");//权限
        if (!TextUtils.isEmpty(userIdStr)) {
            // Throws NumberFormatException if the stored id is not a valid long.
            userId = Long.parseLong(userIdStr);
        }
        // Gson is set to write null fields and not to HTML-escape characters, so names with
        // symbols such as '<' or '&' are not turned into escape sequences.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // The device comes from the shared AppConstants.currDeviceInfo at creation time, not from
        // the intent.
        deviceInfo= AppConstants.currDeviceInfo;
        // getExtras() is dereferenced directly, so the caller must start this activity with both
        // extras set.
        String deviceKeys=getIntent().getExtras().getString("deviceKeys");
        deviceType=getIntent().getExtras().getString("deviceType");

        // The type token supplies the generic List<PropertyVo> type, which Gson cannot infer from
        // a class literal.
        keyList=mGson.fromJson(deviceKeys, new RemoteKeyPropertyListTypeToken(this).getType());
        this.registerBack();
        this.setBarTitle(this.getString(R.string.rf_device_set_txt_rf_dialog_title));



        // EGA-family types use numeric key ids "1" to "4".
        if("BLUETOOTH_EGA14".equals(deviceType)||"WIFIANDBLE_EGA15".equals(deviceType)||"WIFIANDBLE_EGA".equals(deviceType)) {
            // Each entry whose key matches sets that row's label; if two entries share a key, the
            // later one wins. Keys not found leave the layout's default text.
            for (int i=0;i<keyList.size();i++){
                if(TextUtils.equals(keyList.get(i).key,"1")){
                    tvSetKey1.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"2")){
                    tvSetKey2.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"3")){
                    tvSetKey3.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"4")){
                    tvSetKey4.setText(keyList.get(i).name);
                }
            }
        }else if ("BLUETOOTH_EGB18".equals(deviceType)||"WIFIANDBLE_EGB18".equals(deviceType)||"WIFIANDBLE_EGB".equals(deviceType)){
            for (int i=0;i<keyList.size();i++){
                if(TextUtils.equals(keyList.get(i).key,"1")){
                    tvSetKey1.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"2")){
                    tvSetKey2.setText(keyList.get(i).name);
                }
                layoutKey3.setVisibility(View.GONE);
                layoutKey4.setVisibility(View.GONE);
            }
        }else {
            for (int i=0;i<keyList.size();i++){
                if(TextUtils.equals(keyList.get(i).key,"Switch_1")){
                    tvSetKey1.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"Switch_2")){
                    tvSetKey2.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"Switch_3")){
                    tvSetKey3.setText(keyList.get(i).name);
                }
                if(TextUtils.equals(keyList.get(i).key,"Switch_4")){
                    tvSetKey4.setText(keyList.get(i).name);
                }
            }
        }
        // Four views per key row (label, name text, and two containers) plus the save button, 17
        // ids in total.
        int[] idsArray = {R.id.tv_remote_key1,R.id.tv_set_key1,R.id.layout_set_key1,R.id.layout_key1,R.id.tv_remote_key2,R.id.tv_set_key2,R.id.layout_set_key2,R.id.layout_key2,R.id.tv_remote_key3,R.id.tv_set_key3,R.id.layout_set_key3,R.id.layout_key3,R.id.tv_remote_key4,R.id.tv_set_key4,R.id.layout_set_key4,R.id.layout_key4,R.id.btn_save_ok};
        for (int id : idsArray) {
            // Each view gets its own ActivityClickDispatcher instance, built with this activity
            // and the constant 17.
            this.findViewById(id).setOnClickListener(new ActivityClickDispatcher(this, 17));
        }
    }

    /**
     * Maps a clicked view id to an action. All four views of a row act alike and open the rename
     * dialog with the key id that fits the device type.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_remote_key1:
            case R.id.tv_set_key1:
            case R.id.layout_set_key1:
            case R.id.layout_key1:
                // All six numeric-id types (EGA and EGB) use "1" here; for example,
                // "WIFIANDBLE_EGB" opens the dialog with key "1" rather than "Switch_1".
                if("BLUETOOTH_EGA14".equals(deviceType)||"BLUETOOTH_EGB18".equals(deviceType)||"WIFIANDBLE_EGB18".equals(deviceType)
                        ||"WIFIANDBLE_EGA15".equals(deviceType)||"WIFIANDBLE_EGA".equals(deviceType)||"WIFIANDBLE_EGB".equals(deviceType)) {
                    showSetDialog(tvSetKey1,"1");
                }else {
                    showSetDialog(tvSetKey1,"Switch_1");
                }
                break;
            case R.id.tv_remote_key2:
            case R.id.tv_set_key2:
            case R.id.layout_set_key2:
            case R.id.layout_key2:
                if("BLUETOOTH_EGA14".equals(deviceType)||"BLUETOOTH_EGB18".equals(deviceType)||"WIFIANDBLE_EGB18".equals(deviceType)
                        ||"WIFIANDBLE_EGA15".equals(deviceType)||"WIFIANDBLE_EGB".equals(deviceType)||"WIFIANDBLE_EGA".equals(deviceType)) {
                    showSetDialog(tvSetKey2,"2");
                }else {
                    showSetDialog(tvSetKey2,"Switch_2");
                }
                break;
            case R.id.tv_remote_key3:
            case R.id.tv_set_key3:
            case R.id.layout_set_key3:
            case R.id.layout_key3:
                // Only the EGA types are listed, because EGB rows 3 and 4 are hidden and cannot be
                // clicked.
                if("BLUETOOTH_EGA14".equals(deviceType)||"WIFIANDBLE_EGA15".equals(deviceType)||"WIFIANDBLE_EGA".equals(deviceType)) {
                    showSetDialog(tvSetKey3,"3");
                }else {
                    showSetDialog(tvSetKey3,"Switch_3");
                }
                break;
            case R.id.tv_remote_key4:
            case R.id.tv_set_key4:
            case R.id.layout_set_key4:
            case R.id.layout_key4:
                if("BLUETOOTH_EGA14".equals(deviceType)||"WIFIANDBLE_EGA15".equals(deviceType)||"WIFIANDBLE_EGA".equals(deviceType)) {
                    showSetDialog(tvSetKey4,"4");
                }else {
                    showSetDialog(tvSetKey4,"Switch_4");
                }
                break;
            // Saving runs later on the handler's thread, not inside this click.
            case R.id.btn_save_ok://确定
                try{
                    mHandler.post(new WifiRemoteKeySetRunnable(this));
                }catch (Exception e){
                    // A failure while posting is logged with the prefix "btn_save_ok: " and the
                    // activity's TAG.
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e,new StringBuilder("btn_save_ok: "),TAG);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog gets the label's trimmed text as its starting value, plus a listener that holds
     * the same label and key id so the result can be written back to that row.
     */
    public final void showSetDialog(TextView Dialog,String key) {
        // Dismissing first keeps a second dialog from stacking on top when rows are tapped
        // quickly.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(6,
                CameraLogUtils.getTrimmedTextView(Dialog),
                this, R.style.DialogTheme, new WifiRemoteKeyRenameDialogListener(this,Dialog,key));
        // Back dismisses the dialog, but a touch outside it does not, so a stray tap cannot
        // discard an edit.
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }


    /**
     * Static accessors read the activity's private fields for code outside the class.
     */
    public static DeviceOptionDialog getSetDialog(WifiRemoteKeySetActivity activity) {
        return activity.mSetDialog;
    }

    public static SharedPreferences getSp(WifiRemoteKeySetActivity activity) {
        return activity.sp;
    }

    public static boolean isClick(WifiRemoteKeySetActivity activity) {
        return activity.isClick;
    }

    /**
     * Writes the flag that isClick reads; this class itself never reads or changes it otherwise.
     */
    public static void setClick(WifiRemoteKeySetActivity activity, boolean isClick) {
        activity.isClick = isClick;
    }

    public static String getAlertName(WifiRemoteKeySetActivity activity) {
        return activity.alertName;
    }

    public static void setAlertName(WifiRemoteKeySetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    /**
     * Returns the live list parsed in onCreate, so changes made through it affect the activity's
     * own list.
     */
    public static List<PropertyVo> getKeyList(WifiRemoteKeySetActivity activity) {
        return activity.keyList;
    }

    /**
     * Returns 0 when no user id was stored.
     */
    public static long getUserId(WifiRemoteKeySetActivity activity) {
        return activity.userId;
    }

    /**
     * The DeviceInfo captured from AppConstants in onCreate.
     */
    public static DeviceInfo getRemoteDevice(WifiRemoteKeySetActivity activity) {
        return activity.deviceInfo;
    }

    public static String getToken(WifiRemoteKeySetActivity activity) {
        return activity.token;
    }

    /**
     * The handler that btn_save_ok posts the save runnable to.
     */
    public static Handler getHandler(WifiRemoteKeySetActivity activity) {
        return activity.mHandler;
    }
}
