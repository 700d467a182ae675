/*
 * Settings screen for one NB device. onCreate reads the token and user id from the xhouseiot
 * preferences, decodes the device passed as deviceJson with Gson into an AliDeviceVo, and fills in
 * model, alias and device number. The primary-user and camera-binding rows are shown only when
 * primaryUser is 1. Every clickable row and delete control gets an ActivityClickListener built
 * with this activity and 2, and onViewClicked dispatches on the view id: rename, restore and
 * delete each open a DeviceOptionDialog held in mSetDialog, while user list, share and bind camera
 * start other activities. Static accessors let outside classes read fields and update alertName.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class NbDeviceSetActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST = 0;

    /**
     * alertName is only read and written through the static getAlertName and setAlertName
     * accessors.
     */
    private String alertName;

    private String token;

    private SharedPreferences sp;

    private SharedPreferences.Editor editor;

    private Gson mGson;

     private Integer primaryUser;
     private Long nbDeviceId;
    /**
     * Primitive long, so it stays 0 when no user id is stored in preferences.
     */
    private long userId;

    private AliDeviceVo deviceVo;

    /**
     * Only one option dialog is tracked here; each dialog branch dismisses and clears the previous
     * one before replacing it.
     */
    private DeviceOptionDialog mSetDialog;
    LinearLayout layoutBindCamera;
    RelativeLayout layoutDelete;
    LinearLayout layoutDeviceModel;
    LinearLayout layoutLockId;
    LinearLayout layoutPrimaryUser;
    LinearLayout layoutSetName;
    TextView tvDeviceModel;
    TextView tvLockId;
    TextView tvSetDeviceName;

    private Handler mHandler = new NbDeviceSetHandler(this);

    public static String getAlertName(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.alertName;
    }

    public static AliDeviceVo getDeviceVo(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.deviceVo;
    }

    public static SharedPreferences.Editor getEditor(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.editor;
    }

    public static Handler getHandler(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.mSetDialog;
    }

    public static Long getNbDeviceId(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.nbDeviceId;
    }

    public static String getToken(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.token;
    }

    public static TextView getTvSetDeviceName(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.tvSetDeviceName;
    }

    public static long getUserId(NbDeviceSetActivity nbDeviceSetActivity) {
        return nbDeviceSetActivity.userId;
    }

    public static void setAlertName(NbDeviceSetActivity nbDeviceSetActivity, String newAlertName) {
        nbDeviceSetActivity.alertName = newAlertName;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_nb_device_set);
        tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        layoutSetName = (LinearLayout) findViewById(R.id.layout_set_name);
        tvDeviceModel = (TextView) findViewById(R.id.tv_device_model);
        layoutDeviceModel = (LinearLayout) findViewById(R.id.layout_device_model);
        tvLockId = (TextView) findViewById(R.id.tv_lock_id);
        layoutLockId = (LinearLayout) findViewById(R.id.layout_lock_id);
        layoutPrimaryUser = (LinearLayout) findViewById(R.id.layout_primary_user);
        layoutDelete = (RelativeLayout) findViewById(R.id.layout_delete);
        layoutBindCamera = (LinearLayout) findViewById(R.id.layout_bind_camera);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // A missing primaryUser extra reads as 0, which hides the primary-user row.
        primaryUser = Integer.valueOf(getIntent().getIntExtra("primaryUser", 0));
        String deviceJson = getIntent().getStringExtra("deviceJson");
        // Without deviceJson, deviceVo stays null, the three text fields stay unset and
        // onViewClicked ignores every click.
        if (!(deviceJson == null || "".equals(deviceJson))) {
            deviceVo = (AliDeviceVo) mGson.fromJson(deviceJson, AliDeviceVo.class);
        }
        // nbDeviceId comes from its own extra, defaulting to 0, and is the id sent to the
        // camera-binding screen, whereas the user list and share paths use deviceVo.getId().
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", 0L);
        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));
        if (primaryUser.intValue() == 1) {
            layoutPrimaryUser.setVisibility(View.VISIBLE);
            layoutBindCamera.setVisibility(View.VISIBLE);
        } else {
            // Only the primary-user row is hidden here; the bind-camera row keeps whatever
            // visibility the layout gives it.
            layoutPrimaryUser.setVisibility(View.GONE);
        }
        if (deviceVo != null) {
            tvDeviceModel.setText(deviceVo.getModel());
            tvSetDeviceName.setText(deviceVo.getDeviceAlias());
            tvLockId.setText(deviceVo.getDeviceNo());
        }
        // Each id gets its own ActivityClickListener instance; tv_set_device_name and
        // layout_set_name both lead to the rename dialog, and the three delete ids share the
        // delete branch.
        for (int id : new int[]{R.id.layout_bind_camera, R.id.tv_set_device_name, R.id.layout_set_name, R.id.layout_user_list, R.id.layout_share, R.id.layout_init, R.id.imgbtn_delete, R.id.btn_delete, R.id.layout_delete}) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 2));
        }
    }

    public void onViewClicked(View view) {
        if (deviceVo == null) {
            return;
        }
        // Renaming seeds the dialog with the current alias, and NbDeviceAliasDialogListener
        // receives the result.
        if (view.getId() == R.id.tv_set_device_name || view.getId() == R.id.layout_set_name) {
            Dialog mSetdeviceDialog = this.mSetDialog;
            if (mSetdeviceDialog != null) {
                mSetdeviceDialog.dismiss();
                this.mSetDialog = null;
            }
            DeviceOptionDialog mSetDeviceDialog = new DeviceOptionDialog(0, deviceVo.getDeviceAlias(), this, R.style.DialogTheme, new NbDeviceAliasDialogListener(this));
            this.mSetDialog = mSetDeviceDialog;
            // Cancelable by the back key but not by touches outside the dialog; the same settings
            // apply to every dialog opened here.
            this.mSetDialog.setCancelable(true);
            this.mSetDialog.setCanceledOnTouchOutside(false);
            this.mSetDialog.show();
        } else if (view.getId() == R.id.layout_user_list) {
            // The sub-user list is opened with deviceVo's id and the fixed type NB_DEVICE.
            Intent intent = new Intent(this, SubUserListActivity.class);
            intent.putExtra("deviceId", deviceVo.getId());
            intent.putExtra("deviceType", "NB_DEVICE");
            startActivity(intent);
        } else if (view.getId() == R.id.layout_share) {
            try {
                // The payload carries keys userId, time, deviceType and nbDeviceId; for user 5 and
                // device 12 it holds userId as the number 5 but nbDeviceId as the string "12",
                // because the id is concatenated with an empty string.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                jsonObject.put("deviceType", "NB_LOCK");
                jsonObject.put("nbDeviceId", deviceVo.getId() + "");
                Intent shareIntent = new Intent(this, ShareQrCodeActivity.class);
                shareIntent.putExtra("shareJson", jsonObject.toString());
                startActivity(shareIntent);
            } catch (Exception e) {
                // A failure while building the payload or starting the activity is only logged, so
                // nothing is shown to the user.
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), TAG);
            }
        } else if (view.getId() == R.id.layout_init) {
            Dialog mSetdeviceDialog2 = this.mSetDialog;
            if (mSetdeviceDialog2 != null) {
                mSetdeviceDialog2.dismiss();
                this.mSetDialog = null;
            }
            // The restore confirmation uses mode 16 with a confirmation text, and
            // RestoreDefaultsDialogListener handles the answer.
            DeviceOptionDialog mSetDeviceDialog2 = new DeviceOptionDialog(16, getString(R.string.nbdevice_set_txt_sure_init), this, R.style.DialogTheme, new RestoreDefaultsDialogListener(this));
            this.mSetDialog = mSetDeviceDialog2;
            this.mSetDialog.setCancelable(true);
            this.mSetDialog.setCanceledOnTouchOutside(false);
            this.mSetDialog.show();
        } else if (view.getId() == R.id.imgbtn_delete || view.getId() == R.id.btn_delete || view.getId() == R.id.layout_delete) {
            Dialog mSetdeviceDialog3 = this.mSetDialog;
            if (mSetdeviceDialog3 != null) {
                mSetdeviceDialog3.dismiss();
                this.mSetDialog = null;
            }
            // The delete dialog is opened with mode 1 and an empty text, and
            // NbDeviceSetDialogListener handles the answer.
            DeviceOptionDialog mSetDeviceDialog3 = new DeviceOptionDialog(1, "", this, R.style.DialogTheme, new NbDeviceSetDialogListener(this));
            this.mSetDialog = mSetDeviceDialog3;
            this.mSetDialog.setCancelable(true);
            this.mSetDialog.setCanceledOnTouchOutside(false);
            this.mSetDialog.show();
        } else if (view.getId() == R.id.layout_bind_camera) {
            Intent bindCameraIntent = new Intent(this, DeviceBindCameraActivity.class);
            // Uses the intent's nbDeviceId, which is 0 if that extra was absent.
            bindCameraIntent.putExtra("deviceId", nbDeviceId);
            bindCameraIntent.putExtra("deviceType", "NB_DEVICE");
            startActivity(bindCameraIntent);
        }
    }
}
