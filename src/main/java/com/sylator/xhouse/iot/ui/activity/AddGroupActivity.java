/*
 * Builds the screen that creates a device group or edits one, covering its name, icon, background
 * and member devices. The "from" intent extra picks the mode: "main" creates a group, and any
 * other value edits the group given by "groupId" and shows the delete row. Two panels share the
 * screen, the settings panel and the device-selection panel, and isDeviceSelect records which one
 * is showing. Devices picked in mapSelectList are copied into saveDatas when the selection is
 * saved, and saveDatas feeds the settings list, the count and the request body. Static getters and
 * setters give the handler, runnable and listener classes access to private state, and server
 * replies come back through mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.GroupDeviceAdapter2;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AddGroupActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Mode value handed to GroupNameRunnable when the screen was opened from "main"; the edit path
     * passes 1 instead.
     */
    public static final int DEFAULT_VALUE = 0;

    private Button titleBtnRight;

    public TextView tvGroupName;

    public ImageView imgGroupIcon;

    public ImageView imgIconRight;

    public ImageView imgGroupBg;

    public TextView tvSelectDevices;

    public RecyclerView recycleSetList;

    public LinearLayout layoutSet;

    public RecyclerView recycleDeviceSelect;

    public LinearLayout layoutDeviceSelect;

    public LinearLayout layoutDeleteGroup;

    /**
     * Opened on the "xhouseiot" preferences file, which supplies the token and userId for every
     * request.
     */
    private SharedPreferences sp;

    private SharedPreferences.Editor editor;

    /**
     * Stays null when the stored userId string is empty, because it is only parsed when non-empty.
     */
    private Long userId;

    private String token;

    private Gson mGson;

    /**
     * Created with the activity, so it exists before onCreate. It receives ApiRequests replies and
     * runs the posted runnables later rather than inline.
     */
    private Handler mHandler = new AddGroupHandler(this);

    private GroupDeviceAdapter2 selectDeviceAdapter;

    /**
     * Renders saveDatas on the settings panel; onCreate builds it with the same list object that
     * btn_save later clears and refills.
     */
    private GroupDeviceAdapter2 setDeviceAdapter;

    private List<GroupDeviceInfo> deviceInfoList;

    private DeviceOptionDialog mSetDialog;

    /**
     * Read from the intent with a default of 0 in edit mode; it stays null when creating a group.
     */
    private Long groupId;

    /**
     * "main" means create and "detail" additionally loads the existing devices. onCreate calls
     * equals on it, so the intent must carry this extra.
     */
    private String from;

    private List<Long> saveId;

    /**
     * True while the device-selection panel is visible; onBackPressed and the back and save
     * buttons reset it.
     */
    private boolean isDeviceSelect = false;

    /**
     * Keyed by device id, so a device can appear at most once. HashMap iteration order is
     * unspecified, so saveDatas can come out in a different order than the devices were picked.
     */
    HashMap<Long, GroupDeviceInfo> mapSelectList=new HashMap<>();

    /**
     * Devices that will be sent as groupDevices; its size is the count shown by
     * refreshSelectCount.
     */
    private List<GroupDeviceInfo> saveDatas;

    /**
     * Non-empty defaults, so the icon and background checks in onClick pass even if the user never
     * opens a picker.
     */
    private String saveBg = "BACKGROUND1";

    private String saveDeviceIcon = "BEDROOM";

    private int deletePosition = 0;

    public static void setSaveBg(AddGroupActivity activity, String saveBg){
        activity.saveBg = saveBg;
    }

    public static void setSaveDatas(AddGroupActivity activity, List<GroupDeviceInfo> saveDatas){
        activity.saveDatas = saveDatas;
    }

    public static void setSaveDeviceIcon(AddGroupActivity activity, String saveDeviceIcon){
        activity.saveDeviceIcon = saveDeviceIcon;
    }

    public static void setSelectDeviceAdapter(AddGroupActivity activity, GroupDeviceAdapter2 selectDeviceAdapter){
        activity.selectDeviceAdapter = selectDeviceAdapter;
    }

    // Sends the new group with its selected devices to the server
    public static void addGroup(AddGroupActivity activity, String name){
        Long userId = activity.userId;
        String token = activity.token;
        String saveDeviceIcon = activity.saveDeviceIcon;
        String saveBg = activity.saveBg;
        List<GroupDeviceInfo> saveDatas = activity.saveDatas;
        Handler mHandler = activity.mHandler;
        String TAG = activity.TAG;
        // Builds the body from the current activity state. "groupDevices" is left out entirely
        // when nothing is selected; with two devices it becomes an array of two objects, each
        // holding a deviceId and a deviceType.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId",userId);
            obj.put("name",name);
            obj.put("icon",saveDeviceIcon);
            obj.put("background",saveBg);
            if (saveDatas!=null&&saveDatas.size()>0){
                JSONArray array = new JSONArray();
                for (int i = 0; i < saveDatas.size(); i++) {
                    JSONObject deviceObj = new JSONObject();
                    deviceObj.put("deviceId",saveDatas.get(i).getId());
                    deviceObj.put("deviceType",saveDatas.get(i).getDeviceType());
                    array.put(deviceObj);
                }
                obj.put("groupDevices",array);
            }
            // Passes 6 and 7 as the two message codes, unlike the 0/1 and 2/3 pairs used by the
            // other requests. A JSON error is caught and printed, and then no request is sent.
            ApiRequests.postJsonRequest(userId,token,mHandler,activity,"group/addGroup",
                    6,7,obj.toString(),TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts groupId and userId to "group/groupChooseDevices" with codes 0 and 1; the reply goes to
     * mHandler.
     */
    public static void requestChooseDevices(AddGroupActivity activity){
        Long userId = activity.userId;
        String token = activity.token;
        Long groupId = activity.groupId;
        Handler mHandler = activity.mHandler;
        String TAG = activity.TAG;
        JSONObject obj = new JSONObject();
        try {
            obj.put("groupId",groupId);
            obj.put("userId",userId);
            ApiRequests.postJsonRequest(userId,token,mHandler,activity,"group/groupChooseDevices",
                    0,1,obj.toString(),TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Sends the changed group with its selected devices to the server
    public static void modifyGroup(AddGroupActivity activity, String name){
        Long userId = activity.userId;
        String token = activity.token;
        Long groupId = activity.groupId;
        String saveDeviceIcon = activity.saveDeviceIcon;
        String saveBg = activity.saveBg;
        List<GroupDeviceInfo> saveDatas = activity.saveDatas;
        Handler mHandler = activity.mHandler;
        String TAG = activity.TAG;
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId",userId);
            obj.put("groupId",groupId);
            obj.put("name",name);
            obj.put("icon",saveDeviceIcon);
            obj.put("background",saveBg);
            if (saveDatas!=null&&saveDatas.size()>0){
                JSONArray array = new JSONArray();
                for (int i = 0; i < saveDatas.size(); i++) {
                    JSONObject deviceObj = new JSONObject();
                    deviceObj.put("deviceId",saveDatas.get(i).getId());
                    deviceObj.put("deviceType",saveDatas.get(i).getDeviceType());
                    array.put(deviceObj);
                }
                obj.put("groupDevices",array);
            }
            ApiRequests.postJsonRequest(userId,token,mHandler,activity,"group/modifyGroups",
                    2,3,obj.toString(),TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static int getDeletePosition(AddGroupActivity activity){
        return activity.deletePosition;
    }

    public static List<GroupDeviceInfo> getDeviceInfoList(AddGroupActivity activity){
        return activity.deviceInfoList;
    }

    public static Long getGroupId(AddGroupActivity activity){
        return activity.groupId;
    }

    public static Gson getGson(AddGroupActivity activity){
        return activity.mGson;
    }

    public static Handler getHandler(AddGroupActivity activity){
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(AddGroupActivity activity){
        return activity.mSetDialog;
    }

    public static List<GroupDeviceInfo> getSaveDatas(AddGroupActivity activity){
        return activity.saveDatas;
    }

    public static List<Long> getSaveId(AddGroupActivity activity){
        return activity.saveId;
    }

    public static GroupDeviceAdapter2 getSelectDeviceAdapter(AddGroupActivity activity){
        return activity.selectDeviceAdapter;
    }

    public static GroupDeviceAdapter2 getSetDeviceAdapter(AddGroupActivity activity){
        return activity.setDeviceAdapter;
    }

    public static SharedPreferences getSp(AddGroupActivity activity){
        return activity.sp;
    }

    public static String getToken(AddGroupActivity activity){
        return activity.token;
    }

    public static Long getUserId(AddGroupActivity activity){
        return activity.userId;
    }

    public static void setDeletePosition(AddGroupActivity activity, int deletePosition){
        activity.deletePosition = deletePosition;
    }

    public static void setDeviceInfoList(AddGroupActivity activity, List<GroupDeviceInfo> deviceInfoList){
        activity.deviceInfoList = deviceInfoList;
    }

    public static void setSetDialog(AddGroupActivity activity, DeviceOptionDialog mSetDialog){
        activity.mSetDialog = mSetDialog;
    }

    /**
     * Shows the number of entries in saveDatas as text, or 0 when the list is null.
     */
    public final void refreshSelectCount(){
        int count = 0;
        if(saveDatas!=null){
            count = saveDatas.size();
        }
        tvSelectDevices.setText(count+"");
    }

    @Override
    public final void onBackPressed() {
        // Back first leaves the selection panel and returns to settings; only a second press
        // closes the screen.
        if (isDeviceSelect){
            layoutDeviceSelect.setVisibility(View.GONE);
            layoutSet.setVisibility(View.VISIBLE);
            isDeviceSelect = false;
        }else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_add_group);

        // Views kept as fields are the ones other code changes later, such as their text,
        // visibility or image.
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        imgGroupIcon = (ImageView) findViewById(R.id.img_group_icon);
        imgIconRight = (ImageView) findViewById(R.id.img_icon_right);
        imgGroupBg = (ImageView) findViewById(R.id.img_group_bg);
        tvSelectDevices = (TextView) findViewById(R.id.tv_select_devices);
        recycleSetList = (RecyclerView) findViewById(R.id.recycle_set_list);
        layoutSet = (LinearLayout) findViewById(R.id.layout_set);
        recycleDeviceSelect = (RecyclerView) findViewById(R.id.recycle_device_select);
        layoutDeviceSelect = (LinearLayout) findViewById(R.id.layout_device_select);
        layoutDeleteGroup = (LinearLayout) findViewById(R.id.layout_delete_group);

        titleBtnRight.setOnClickListener(this);
        tvGroupName.setOnClickListener(this);
        imgGroupIcon.setOnClickListener(this);
        imgIconRight.setOnClickListener(this);
        imgGroupBg.setOnClickListener(this);
        tvSelectDevices.setOnClickListener(this);
        layoutDeleteGroup.setOnClickListener(this);

        // The rows, arrows and buttons below are extra tap targets that route into the same
        // onClick branches as the views above.
        findViewById(R.id.img_name_right).setOnClickListener(this);
        findViewById(R.id.layout_group_name).setOnClickListener(this);
        findViewById(R.id.layout_group_icon).setOnClickListener(this);
        findViewById(R.id.img_name_right).setOnClickListener(this);
        findViewById(R.id.img_bg_right).setOnClickListener(this);
        findViewById(R.id.layout_group_bg).setOnClickListener(this);
        findViewById(R.id.tv_select_txt_devices).setOnClickListener(this);
        findViewById(R.id.img_select_device).setOnClickListener(this);
        findViewById(R.id.layout_select_device).setOnClickListener(this);
        findViewById(R.id.imgbtn_delete_group).setOnClickListener(this);
        findViewById(R.id.btn_delete_group).setOnClickListener(this);
        findViewById(R.id.img_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        from = getIntent().getStringExtra("from");

        // The right title button acts as save. The delete row starts hidden and is shown only in
        // edit mode.
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getString(R.string.language_title_right_btn_txt));
        layoutDeleteGroup.setVisibility(View.GONE);

        registerBack();

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recycleDeviceSelect.setLayoutManager(new LinearLayoutManager(this, 1, false));
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1,recycleSetList);

        if (from.equals("main")){
            setBarTitle(getString(R.string.add_group_txt_title_add));
        }else {
            setBarTitle(getString(R.string.add_group_txt_title_set));

            groupId = getIntent().getLongExtra("groupId",0);
            layoutDeleteGroup.setVisibility(View.VISIBLE);

        }

        sp= getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // The token defaults to an empty string, while userId is parsed only when the stored text
        // is non-empty.
        String sUserId = sp.getString("userId","");

        if (!"".equals(sUserId)){
            userId = Long.parseLong(sUserId);
        }

        // Gson configured to write null fields, skip HTML escaping and serialize complex map keys.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // saveDatas starts as an empty list and is shared with setDeviceAdapter, which is why
        // btn_save refills it in place.
        saveId = new ArrayList<>();
        saveDatas = new ArrayList<>();
        setDeviceAdapter = new GroupDeviceAdapter2(this,saveDatas,true);
        recycleSetList.setAdapter(setDeviceAdapter);

        setDeviceAdapter.setOnItemClickListener(new AddGroupItemClickListener(this));

        // In "detail" mode list rows become swipeable and the group's current devices load through
        // a task posted to mHandler, so the loading runs after onCreate returns.
        if (from.equals("detail")){
            groupId = getIntent().getLongExtra("groupId",0);
            recycleSetList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(AddGroupActivity.this));
            mHandler.post(new AddGroupRunnable(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100){
            try {
                String fileName = data.getStringExtra("selectImg");
                if (fileName==null||"".equals(fileName)){

                }else {
                    if (resultCode == 102){
                        int bgRes = CommonUtils.getRoomIconRes(fileName);
                        imgGroupBg.setImageResource(bgRes);
                        saveBg = fileName;
                    }else if (resultCode == 101){
                        saveDeviceIcon = fileName;
                        imgGroupIcon.setImageResource(CommonUtils.getRoomIconRes(fileName));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v){
        int viewId = v.getId();
        if (viewId == R.id.title_btn_right){
            // Checks the name, then the icon, then the background; the first empty one shows a
            // toast and stops before anything is posted.
            String sName = CameraLogUtils.getTrimmedTextView(tvGroupName);
            if (TextUtils.isEmpty(sName)){
                showToastShort(getString(R.string.add_group_txt_name_unable_null));
                return;
            }
            if (TextUtils.isEmpty(saveDeviceIcon)){
                showToastShort(getString(R.string.add_group_txt_icon_unable_null));
                return;
            }
            if (TextUtils.isEmpty(saveBg)){
                showToastShort(getString(R.string.add_group_txt_bg_unable_null));
                return;
            }
            // Posting the task defers the add or modify work to the handler. It receives 0 in
            // create mode and 1 otherwise.
            if (from.equals("main")){
                mHandler.post(new GroupNameRunnable(this,sName,DEFAULT_VALUE));
            }else {
                mHandler.post(new GroupNameRunnable(this,sName, 1));
            }
        }else if (viewId == R.id.tv_group_name||viewId == R.id.img_name_right||viewId == R.id.layout_group_name){
            // Any earlier dialog is dismissed first so at most one is open. Dialog type 9 opens
            // prefilled with the current name.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            String sName = CameraLogUtils.getTrimmedTextView(tvGroupName);
            mSetDialog = new DeviceOptionDialog(9,sName,this, R.style.DialogTheme
                    ,new AddGroupNameDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }else if (viewId == R.id.img_group_icon||viewId == R.id.img_icon_right||viewId == R.id.layout_group_icon){
            // Both pickers are started with request 100, and onActivityResult tells them apart by
            // result code.
            Intent intent = new Intent(this, GroupImgSelectActivity.class);
            intent.putExtra("imgType","GROUP_ICON");
            startActivityForResult(intent,100);

        }else if (viewId == R.id.img_group_bg||viewId == R.id.img_bg_right||viewId == R.id.layout_group_bg){
            Intent intent = new Intent(this, GroupImgSelectActivity.class);
            intent.putExtra("imgType","GROUP_BG");
            startActivityForResult(intent,100);

        }else if (viewId == R.id.tv_select_devices||viewId == R.id.tv_select_txt_devices||viewId == R.id.img_select_device||viewId == R.id.layout_select_device){
            // Switches to the selection panel before posting DispatchRunnable, so the panel is
            // visible when its data arrives.
            isDeviceSelect = true;
            layoutSet.setVisibility(View.GONE);
            layoutDeviceSelect.setVisibility(View.VISIBLE);
            try {
                mHandler.post(new DispatchRunnable(1,this));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (viewId == R.id.imgbtn_delete_group || viewId == R.id.btn_delete_group || viewId == R.id.layout_delete_group) {
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // Dialog type 10 with an empty text goes to AddGroupDialogListener, which handles the
            // delete confirmation.
            mSetDialog = new DeviceOptionDialog(10,"",this, R.style.DialogTheme,
                    new AddGroupDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }else if (viewId == R.id.img_btn_back){
            isDeviceSelect = false;
            layoutSet.setVisibility(View.VISIBLE);
            layoutDeviceSelect.setVisibility(View.GONE);
        }else if (viewId == R.id.btn_save){
            // Rebuilds saveDatas from mapSelectList and returns to settings. For example, a map
            // holding devices 5 and 9 yields two entries in saveDatas, a refreshed list and a
            // count of "2".
            try {
                isDeviceSelect = false;
                layoutSet.setVisibility(View.VISIBLE);
                layoutDeviceSelect.setVisibility(View.GONE);
                if (saveDatas == null){
                    saveDatas = new ArrayList<>();
                }else {
                    saveDatas.clear();
                }
                for (Map.Entry<Long,GroupDeviceInfo> entry:mapSelectList.entrySet()){
                    saveDatas.add(entry.getValue());
                }
                if (setDeviceAdapter!=null){
                    setDeviceAdapter.setData(saveDatas);
                }

                refreshSelectCount();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
