/*
 * Lets the user pick how to add a camera: smart network setup, wired or LAN setup, or scanning a
 * QR code. The deviceType from the launching intent decides the target screens: "XM" and "XM_RF"
 * get XM-specific screens for the first two options and no scan option, while any other type gets
 * the generic screens and the scanner. A scan result is parsed by QRcodeScanNetworkMode. Network
 * modes 0, 1, 2, 3 and 5 lead to a server bind request for the device ID, and on success
 * randomCreateGuestPwd prepares a guest password before goConfigNetwork routes by mode. The
 * scanned code and visitorUserPwd are kept in fields, so they must be set before goConfigNetwork
 * or the reminder dialog reads them.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.jiefeng.lan.view.DevLanConnectActivity;
import com.sylator.xhouse.iot.jiefeng.quick.view.SmartConnXMActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.cydara.entity.LockDeviceBindMasterResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import util.PrefsUtils;

public class AddGwellSelectWayActivity extends BaseActivity {
    /**
     * Passed on to every screen this activity starts; "XM" and "XM_RF" select the XM screens, and
     * any other value selects the generic ones.
     */
    String deviceType;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    /**
     * Read from the "xhouseiot" preferences in onCreate and used as the first argument when
     * decrypting the guest key returned by the bind request.
     */
    String gwellUserId;



    OptionDialog mLocationremindDialog;
    /**
     * Filled by randomCreateGuestPwd after a successful bind; only visitorUserPwd is handed on, as
     * the "visitorUserPwd" extra of the scan setup intent.
     */
    private String visitorUserPwd;
    private String visitorPwd;

    /**
     * The last scanned code. isBind, goConfigNetwork and the reminder dialog all read its device
     * ID, and goConfigNetwork also reads its network mode.
     */
    QRcodeScanNetworkMode qRcodeScanNetworkMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gwell_select_way);
        // The launching intent must carry this extra, because initViews calls equals on deviceType
        // directly.
        deviceType = getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        gwellUserId = sp.getString("gwellUserId", "");

        initData();
        initViews();


    }

    public void initData() {

    }

    public void initViews() {
        setBarTitle(getString(R.string.camera_select_add_type));
        if(deviceType.equals("XM")||deviceType.equals("XM_RF")){
            TextView typeCamera = (TextView) findViewById(R.id.type_camera);
        }
        // Smart setup: XM types open SmartConnXMActivity and other types open
        // SmartConnFirstActivity, both with intent_type "smart".
        findViewById(R.id.layout_smart_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deviceType.equals("XM")||deviceType.equals("XM_RF")){
                    Intent intent = new Intent(AddGwellSelectWayActivity.this, SmartConnXMActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("intent_type", "smart");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(AddGwellSelectWayActivity.this, SmartConnFirstActivity.class);//配网连接
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("intent_type", "smart");
                    startActivity(intent);
                }


            }
        });
        // Wired setup: XM types open DevLanConnectActivity and other types open
        // WiredAddFirstStepActivity.
        findViewById(R.id.layout_wired_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deviceType.equals("XM")||deviceType.equals("XM_RF")){
                    Intent intent = new Intent(AddGwellSelectWayActivity.this, DevLanConnectActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(AddGwellSelectWayActivity.this, WiredAddFirstStepActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                }


            }
        });
        findViewById(R.id.layout_scan_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning is offered only for non-XM types, and for XM types this tap does
                // nothing. The scanner starts with request code 10*1000+1 = 10001, the value
                // onActivityResult checks for.
                if(!deviceType.equals("XM")&&!deviceType.equals("XM_RF")){
                    Intent intent = new Intent(AddGwellSelectWayActivity.this,
                            DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, 10*1000+1);
                }

            }
        });
        registerBack();
    }


    /**
     * Handles only a RESULT_OK reply to request 10001. The scanned text is trimmed first, and
     * missing or empty text returns without closing the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10*1000+1) {
                HmsScan obj = data.getParcelableExtra("scanResult");
                if (obj != null){
                    String address = obj.originalValue;
                    if (null == address) return;
                    address = address.trim();
                    if (null == address || "".equals(address)) return;
                    // QRcodeScanNetworkMode decides whether the text is a network-mode code and
                    // provides its mode and device ID.
                    qRcodeScanNetworkMode = new QRcodeScanNetworkMode(address);
                    if (qRcodeScanNetworkMode.isNetworkModeQRcode()) {
                        int scanNetworkMode = qRcodeScanNetworkMode.getNetworkMode();
                        // Modes 0, 1, 2, 3 and 5 all go through the bind request first. Any other
                        // mode is only logged and the activity finishes; for example, a code with
                        // mode 4 takes the default branch and closes the screen.
                        switch (scanNetworkMode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                                isBind();


                                break;
                            default:
                                Log.d(TAG, "当前二维码内容:" + address);


                                finish();
                                break;
                        }

                    } else {
                        // A code that is not a network-mode code is logged and closes the screen
                        // without any request.
                        Log.d(TAG, "当前二维码内容:" + address);

                        finish();
                    }
                    Log.e("扫到二维码", address);
                }




            }
        }
    }

    /**
     * Sends a bind request for the scanned device ID through HttpSend, and sends nothing when no
     * code was parsed or the ID is empty. The outcome arrives in the listener's onError or onNext.
     */
    private void isBind(){

        if (qRcodeScanNetworkMode != null && !TextUtils.isEmpty(qRcodeScanNetworkMode.getDeviceID())){
            Log.e("getDeviceID",qRcodeScanNetworkMode.getDeviceID());
            HttpSend.getInstance().lockDeviceBindMaster(qRcodeScanNetworkMode.getDeviceID(), new SubscriberListener<LockDeviceBindMasterResult>() {
                @Override
                public void onError(String msg, Throwable e) {
                    Toast.makeText(AddGwellSelectWayActivity.this,getResources().getString(R.string.add_f),Toast.LENGTH_LONG).show();
                }

                @Override
                public void onNext(LockDeviceBindMasterResult result) {
                    Log.e("ChooseAddDevice", "result = " + result);
                    Log.e("ChooseAddDevice", "result.getError_code() = " +result.getError_code());
                    // A result flagged by Util.isTostCmd only shows the toast text that Util
                    // builds for it and skips the error-code switch.
                    if(Util.isTostCmd(result)){
                        Toast.makeText(AddGwellSelectWayActivity.this, Util.GetToastCMDString(result), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only code "0" continues. The guest password is prepared before
                    // goConfigNetwork, because that method puts visitorUserPwd into the next
                    // intent. The other listed codes show their own messages, and any unlisted
                    // code shows the generic failure text.
                    switch (result.getError_code()) {
                        case "0":
                            String guestKey=result.getGuestKey();
                            randomCreateGuestPwd(guestKey);
                            goConfigNetwork();

                            break;
                        case "10902012":
                            Toast.makeText(AddGwellSelectWayActivity.this,getResources().getString(R.string.txt_camera_scan_error1),Toast.LENGTH_LONG).show();
                            break;
                        case "10905001":
                        case "10905004":
                            Toast.makeText(AddGwellSelectWayActivity.this,getResources().getString(R.string.smart_connsecond_txt_lock_fail_isbind),Toast.LENGTH_LONG).show();
                            break;
                        default:
                            Toast.makeText(AddGwellSelectWayActivity.this,getResources().getString(R.string.add_f),Toast.LENGTH_LONG).show();
                            break;
                    }
                }

                @Override
                public void onStart() {

                }
            });
        }

    }
    //申请访客密码
    private void randomCreateGuestPwd(String guestKey){
        // Without a guest key, a random pair from Util.createRandomPassword is used, with index 0
        // as the user password and index 1 as visitorPwd, so the array must hold at least two
        // entries.
        if(TextUtils.isEmpty(guestKey)){
            String[] password = Util.createRandomPassword(1);
            visitorUserPwd = password[0];
            visitorPwd = password[1];
        }else{
            // Otherwise the key is decrypted with gwellUserId. An empty result or "0" falls back
            // to a random pair; any other result becomes the user password, and EntryPassword
            // derives visitorPwd from it.
            String key = P2PHandler.getInstance().HTTPDecrypt(gwellUserId, guestKey, 128);
            if(!TextUtils.isEmpty(key) && !key.equals("0") ){
                visitorUserPwd =  key;
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
            }else {
                String[] password = Util.createRandomPassword(1);
                visitorUserPwd = password[0];
                visitorPwd = password[1];
            }
        }

    }


    private void goAp() {
    }

    /**
     * Any earlier dialog is dismissed and dropped first, so only one reminder exists at a time.
     * Confirming stores permission_scan = 1, so later scans skip this dialog, then opens scan
     * setup with the same extras as goConfigNetwork and closes this activity. Cancelling only
     * closes the dialog.
     */
    public void showLocatinRemind() {
        if (mLocationremindDialog != null) {
            mLocationremindDialog.dismiss();
            mLocationremindDialog = null;
        }
        mLocationremindDialog = new OptionDialog(29, getString(R.string.permission_remind_camera), getString(R.string.permission_remind_camera),
                this, R.style.DialogTheme, new DeviceSetDialog1.DialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_cancel:
                        mLocationremindDialog.dismiss();
                        break;
                    case R.id.dialog_ok:
                        PrefsUtils.putPreference(AddGwellSelectWayActivity.this, 1, "permission_scan");
                        Intent intent = new Intent(AddGwellSelectWayActivity.this, SmartConnFirstActivity.class);
                        intent.putExtra("connectType", 4);
                        intent.putExtra("intent_type", "scan");
                        intent.putExtra("visitorUserPwd", visitorUserPwd);
                        intent.putExtra("deviceId", qRcodeScanNetworkMode.getDeviceID());
                        intent.putExtra("deviceType", deviceType);
                        startActivity(intent);
                        finish();
                        mLocationremindDialog.dismiss();
                        break;
                }
            }
        });
        // The back key can dismiss the dialog, but a touch outside it cannot.
        mLocationremindDialog.setCancelable(true);
        mLocationremindDialog.setCanceledOnTouchOutside(false);
        mLocationremindDialog.show();
    }

    /**
     * Routes a successfully bound device by its network mode, and returns without acting when no
     * code is parsed or the device ID is empty.
     */
    private void goConfigNetwork() {
        if(qRcodeScanNetworkMode == null){
            return;
        }
        if(TextUtils.isEmpty(qRcodeScanNetworkMode.getDeviceID())){
            return;
        }
        int scanNetworkMode = qRcodeScanNetworkMode.getNetworkMode();
        // Modes 0, 1, 2 and 3 each show the same txt_camera_scan_error5 toast and close this
        // screen. Only mode 5 continues with setup, and any other mode does nothing here.
        switch (scanNetworkMode) {
            case 2:
                Log.d(TAG, "ap add");
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.txt_camera_scan_error5));
                finish();
                break;
            case 0:
            case 1:
                Log.d(TAG, "smartlink connect");
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.txt_camera_scan_error5));
                finish();
                break;
            case 5:
                Log.d(TAG, "qrcode scan add");
                // permission_scan keeps its default of -1 until the reminder has been confirmed
                // once. The stored value is cast to Integer, so it must have been saved as one.
                if(((Integer) PrefsUtils.getPreference(this, -1, "permission_scan")) == -1){
                    showLocatinRemind();
                }else{
                    // Same extras as the dialog's confirm path. finish removes this screen, so
                    // going back from setup skips it.
                    Intent intent = new Intent(AddGwellSelectWayActivity.this, SmartConnFirstActivity.class);//配网连接
                    intent.putExtra("connectType", 4);
                    intent.putExtra("intent_type", "scan");
                    intent.putExtra("visitorUserPwd", visitorUserPwd);
                    intent.putExtra("deviceId", qRcodeScanNetworkMode.getDeviceID());
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                    finish();
                }

                break;
            case 3:
                Log.d(TAG, "simpleconfig connect");
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.txt_camera_scan_error5));
                finish();
                break;
            default:
                break;
        }
    }
}
