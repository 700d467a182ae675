/*
 * Shows the devices passed in as JSON through the intent, lets the user pick some, and turns the
 * picks into a share payload that it hands to ShareQrCodeActivity as the "shareJson" extra. The
 * deviceType extra picks one of two parallel paths. "RF_GH" and "RF_RGH" use RfDeviceVo rows with
 * RemoteListAdapter and selectRfDatas, and their payload is serialised from a ShareRfDevices with
 * Gson. Every other type uses DeviceInfo rows with RemoteDeviceAdapter and selectDatas, and its
 * payload is built by hand with org.json, adding the menu codes chosen on the previous screen. The
 * selection is held both in the select lists and in the adapters' static isSelected maps, so the
 * two must change together. The static accessors at the end let code that holds the activity reach
 * its private lists, adapters and title button.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.ui.adapter.RemoteDeviceAdapter;
import com.sylator.xhouse.iot.ui.adapter.RemoteListAdapter;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.entity.ShareRfDevices;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareDeviceListActivity extends BaseActivity {

    /**
     * Compared with "RF_GH" and "RF_RGH" in onCreate and onViewClicked to choose between the RF
     * path and the DeviceInfo path.
     */
    private String deviceType;
    /**
     * Host device taken from AppConstants.currDeviceInfo; its id becomes hostId in the RF payload
     * and loraHostId in the other one.
     */
    private DeviceInfo deviceInfo;
    /**
     * JSON array of strings from the previous screen, for example ["1","3"]; it is parsed only
     * when the confirm button is pressed.
     */
    private String menuCodeListChoose;
    /**
     * Stays 0 when the stored "userId" preference is empty.
     */
    private long userId;
    RecyclerView rvRemoteList;
    Button btnSelectOk;

    Button titleBtnRight;

    /**
     * Only one of the two adapters is created, depending on deviceType, and the other stays null,
     * which is why the select-all code checks for null before notifying.
     */
    private RemoteListAdapter shareRfListAdapter;
    private RemoteDeviceAdapter shareDeviceListAdapter;
    private ArrayList<DeviceInfo> deviceInfos ;
    private ArrayList<RfDeviceVo> rfInfos;
    private ArrayList<DeviceInfo> selectDatas ;
    /**
     * Built here at declaration, while the other lists are built in onCreate; the select-all
     * toggle compares its size with rfInfos.size().
     */
    private ArrayList<RfDeviceVo> selectRfDatas = new ArrayList<>();
    private SharedPreferences sp;
    private Gson mGson;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_device_list);
        rvRemoteList = (RecyclerView) this.findViewById(R.id.rv_remote_list);
        btnSelectOk = (Button) this.findViewById(R.id.btn_select_ok);
        titleBtnRight = (Button) this.findViewById(R.id.title_btn_right);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userId_ = sp.getString("userId", "");
        // An empty preference skips the parse. A value that is not a whole number would make
        // Long.parseLong throw out of onCreate.
        if (!TextUtils.isEmpty(userId_))
            userId = Long.parseLong(userId_);
        // serializeNulls makes Gson write null fields of ShareRfDevices as JSON null instead of
        // leaving them out of the shared payload.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceInfo = AppConstants.currDeviceInfo;

        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.camera_allchoose));

        setBarTitle(getString(R.string.device_set_txt_share_device));
        registerBack();
        rvRemoteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceInfos = new ArrayList<>();
        rfInfos = new ArrayList<>();
        selectDatas = new ArrayList<>();
        deviceType = getIntent().getStringExtra("deviceType");
        // The extra is read under the key "deivcesJson", so the activity that starts this one must
        // use exactly that key.
        String devicesJson = getIntent().getStringExtra("deivcesJson");
        menuCodeListChoose = getIntent().getStringExtra("menuCodeListChoose");
        // When the device JSON is missing or empty, no adapter is attached, so the list shows
        // nothing and both source lists stay empty.
        if(devicesJson != null && !"".equals(devicesJson)){
            if(deviceType.equals("RF_GH") || deviceType.equals("RF_RGH")) {
                // The JSON is parsed into a list of RfDeviceVo through the type token, and that
                // list also backs the adapter, so the select-all code and the adapter share the
                // same rows.
                rfInfos= mGson.fromJson(devicesJson,new RfDeviceListTypeToken(ShareDeviceListActivity.this).getType());
                shareRfListAdapter = new RemoteListAdapter(this, rfInfos );
                rvRemoteList.setAdapter(shareRfListAdapter);
                if (shareRfListAdapter != null) {
                    shareRfListAdapter.setOnItemClickListener(new ShareDeviceItemClickListener(this));
                }
            }else {
                deviceInfos = mGson.fromJson(devicesJson, new DeviceInfoListType(ShareDeviceListActivity.this).getType());
                Log.e("ssssdeviceInfos", deviceInfos.toString());
                shareDeviceListAdapter = new RemoteDeviceAdapter(this, deviceInfos);
                rvRemoteList.setAdapter(shareDeviceListAdapter);
                if (shareDeviceListAdapter != null) {
                    shareDeviceListAdapter.setOnItemClickListener(new ShareDeviceClickListener(this));
                }
            }
        }

        // Both the select-all title button and the confirm button get their own
        // ActivityClickListener built with the same arguments.
        int[] ids = new int[]{R.id.title_btn_right, R.id.btn_select_ok};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 26));
        }
    }







    /**
     * The confirm button builds the share payload from the current selection and opens the QR
     * screen. The title button toggles select-all for whichever list this screen shows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_ok:
                // Selected ids are turned into strings by concatenation, so an id of 42 becomes
                // "42".
                ArrayList<String> shareTolist = new ArrayList<>();
                if(TextUtils.equals(deviceType,"RF_GH")||TextUtils.equals(deviceType,"RF_RGH")) {
                    for (int i = 0; i < selectRfDatas.size(); i++) {
                        shareTolist.add(selectRfDatas.get(i).getId() + "");
                    }
                    try {
                        ShareRfDevices shareRfDevices = new ShareRfDevices();
                        shareRfDevices.setDeviceType(deviceType);
                        shareRfDevices.setHostId(deviceInfo.getId() + "");
                        shareRfDevices.setShareDevices(shareTolist);
                        // The RF payload always carries userId 0, whatever the stored user id is.
                        shareRfDevices.setUserId(0L);
                        shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
                        String jsonObjectshare = mGson.toJson(shareRfDevices);
                        // The QR screen is started only when Gson produced a non-empty string.
                        if(jsonObjectshare == null || "".equals(jsonObjectshare)){
                        }else{
                            Intent shareIntent = new Intent(ShareDeviceListActivity.this, ShareQrCodeActivity.class);
                            shareIntent.putExtra("shareJson", jsonObjectshare);
                            startActivity(shareIntent);
                        }
                    }catch (Exception e) {
                        // Any failure while building the payload is only logged, and the screen
                        // stays open without moving on.
                        Log.e(TAG, e.getMessage());
                    }
                }else {

                    for (int i = 0; i < selectDatas.size(); i++) {
                        shareTolist.add(selectDatas.get(i).getId() + "");
                    }
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // This payload has the same keys as the one
                        // ShareMenuCodeListActivity.startShareQrCode builds, but here
                        // loraDeviceIds holds the selected devices and menuCodeList comes from the
                        // earlier screen.
                        jsonObject.put("userId", userId);
                        jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                        jsonObject.put("deviceType", deviceType);
                        // Throws a NullPointerException when no current device is set; the catch
                        // below logs it, and no QR screen opens.
                        jsonObject.put("loraHostId", deviceInfo.getId());
                        JSONArray loraDeviceIdsArray = new JSONArray();

                        // With nothing selected, the array holds a single null element, so it
                        // serialises as [null] rather than [].
                        if(shareTolist.size()>0){
                            for(int i=0;i<shareTolist.size();i++){
                                loraDeviceIdsArray.put(shareTolist.get(i));
                            }
                        }else{
                            loraDeviceIdsArray.put(null);
                        }
                        // Gson returns null when menuCodeListChoose is null, and menuCodeList is
                        // then sent as an empty array.
                        ArrayList<String> menuCodeList_ = mGson.fromJson(menuCodeListChoose, new StringListTypeToken(ShareDeviceListActivity.this).getType());
                        JSONArray menuCodeListArray = new JSONArray();
                        if(menuCodeList_!=null && menuCodeList_.size()>0){
                            for(int i=0;i<menuCodeList_.size();i++){
                                menuCodeListArray.put(menuCodeList_.get(i));
                            }
                        }

                        jsonObject.put("menuCodeList", menuCodeListArray);
                        jsonObject.put("loraDeviceIds",loraDeviceIdsArray);
                        // The current app language code goes into the payload alongside the device
                        // data.
                        jsonObject.put("language", MultiLanguageUtil.getLanguageCode());

                        if(jsonObject.toString()==null || "".equals(jsonObject.toString())){

                        }else{
                            String jsonObjectshare = jsonObject.toString();
                            Intent shareIntent = new Intent(ShareDeviceListActivity.this, ShareQrCodeActivity.class);
                            shareIntent.putExtra("shareJson", jsonObjectshare);
                            startActivity(shareIntent);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;
            case R.id.title_btn_right:
                // Toggles between selecting every item and clearing the selection
                if(TextUtils.equals(deviceType,"RF_GH")||TextUtils.equals(deviceType,"RF_RGH")){
                    ArrayList<String> selectlist = new ArrayList<>();
                    // Equal sizes are taken to mean that everything is selected, so the selection
                    // is cleared. Otherwise every row is selected. With 5 rows and 3 picked, the
                    // else branch selects all 5 and the label changes to cancel. With no rows, 0
                    // equals 0 and the clear branch runs.
                    if (rfInfos.size() == selectRfDatas.size()) {
                        selectRfDatas.clear();
                        for (int position = 0; position < rfInfos.size(); position++) {
                            // isSelected is a static map on the adapter class keyed by row
                            // position, so it has to be reset for every row as well as clearing
                            // the select list, or the checkboxes and the list would disagree.
                            RemoteListAdapter.isSelected.put(position, false);
                        }
                        if (shareRfListAdapter != null) {
                            shareRfListAdapter.notifyDataSetChanged();
                        }
                        titleBtnRight.setText(getResources().getString(R.string.camera_allchoose));
                    } else {
                        selectRfDatas.clear();
                        // The selection is rebuilt in row order after the clear, so rows that were
                        // already selected are not added twice.
                        for (int position = 0; position < rfInfos.size(); position++) {
                            selectRfDatas.add(rfInfos.get(position));
                            RemoteListAdapter.isSelected.put(position, true);
                        }
                        if (shareRfListAdapter != null) {
                            shareRfListAdapter.notifyDataSetChanged();
                        }
                        // The label tracks the state: it reads cancel-all after selecting
                        // everything and select-all after clearing.
                        titleBtnRight.setText(getResources().getString(R.string.canel_all_choose));
                    }
                }else {
                    ArrayList<String> selectlist = new ArrayList<>();
                    if (deviceInfos.size() == selectDatas.size()) {
                        selectDatas.clear();
                        for (int position = 0; position < deviceInfos.size(); position++) {
                            RemoteDeviceAdapter.isSelected.put(position, false);
                        }
                        if (shareDeviceListAdapter != null) {
                            shareDeviceListAdapter.notifyDataSetChanged();
                        }
                        titleBtnRight.setText(getResources().getString(R.string.camera_allchoose));
                    } else {
                        selectDatas.clear();
                        for (int position = 0; position < deviceInfos.size(); position++) {
                            selectDatas.add(deviceInfos.get(position));
                            RemoteDeviceAdapter.isSelected.put(position, true);
                        }
                        if (shareDeviceListAdapter != null) {
                            shareDeviceListAdapter.notifyDataSetChanged();
                        }
                        titleBtnRight.setText(getResources().getString(R.string.canel_all_choose));
                    }
                }
                break;
        }
    }
    /**
     * Returns the live list rather than a copy, so callers that change it change what this screen
     * shares.
     */
    public static ArrayList getRfInfos(ShareDeviceListActivity shareDeviceListActivity) {
        return shareDeviceListActivity.rfInfos;
    }

    public static ArrayList getDeviceInfos(ShareDeviceListActivity shareDeviceListActivity) {
        return shareDeviceListActivity.deviceInfos;
    }

    public static ArrayList getSelectRfDatas(ShareDeviceListActivity shareDeviceListActivity) {
        return shareDeviceListActivity.selectRfDatas;
    }

    /**
     * Returns the live DeviceInfo selection that the confirm button reads when building the
     * payload.
     */
    public static ArrayList getSelectDatas(ShareDeviceListActivity shareDeviceListActivity) {
        return shareDeviceListActivity.selectDatas;
    }

    public static RemoteListAdapter getShareRfListAdapter(ShareDeviceListActivity shareDeviceListActivity) {
        return shareDeviceListActivity.shareRfListAdapter;
    }

    public static RemoteDeviceAdapter getShareDeviceListAdapter(ShareDeviceListActivity shareDeviceListActivity) {
        return shareDeviceListActivity.shareDeviceListAdapter;
    }
    /**
     * Exposes the select-all button so code outside the class can change its label when the
     * selection changes.
     */
    public static Button getTitleBtnRight(ShareDeviceListActivity activity) {
        return activity.titleBtnRight;
    }
}
