/*
 * Asks the server for RF_BLE_EGA and RF_BLE_EGB devices of one RF host and lets the user bind or
 * unbind them from a list. onCreate reads the user id and token from preferences and the host,
 * remote and custom-remote values from the intent. It then wires a RecyclerView to a
 * BindBarrierAdapter over deviceInfoList. Each onResume sends the query again, with replies going
 * to mHandler. Item clicks go through RfSmartItemClickListener, and the dialog built by
 * showBindDialog hands the position to RfSmartListDialogListener. The static accessors let those
 * helper classes read and replace the activity's private state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.TypeHolder;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.BindBarrierAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RfSmartListActivity
  extends BaseActivity
{
  private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
  private BindBarrierAdapter mAdapter;
  private Gson mGson;
  private ItemTouchHelper mItemTouchHelper;
  private DeviceOptionDialog mSetDialog;
  private WifiDevice mWifiDevice;
  private TextView tv_remindButtom;
  public static final int DEFAULT_VALUE = 0;
  private List<DeviceInfo> deviceInfoList;
  private RecyclerView recycleGroupList;
  int saveLastPosition = 0;
  private SharedPreferences sp;
  private SharedPreferences.Editor editor;
  private String token;
  private Long userId;
  Long rfHostId;
  Integer isCustomRC;
  private ImageButton titleImgbtnRight;
  private boolean currHidden = false;
  /**
   * Holds the bleCode of the device last passed to addRfDevice, or null when that device had none.
   */
  String random;
  Long remoteId;
  /**
   * Created with the instance, before onCreate, so every request made here has a handler to report
   * to.
   */
  @SuppressLint({"HandlerLeak"})
  private Handler mHandler = new RfSmartListHandler(this);
  
  public RfSmartListActivity() {}
  
  /**
   * Returns the field itself, not a copy, so callers read and change the list the activity holds.
   */
  public static List getDeviceInfoList(RfSmartListActivity activity)
  {
    return activity.deviceInfoList;
  }
  
  public static SharedPreferences.Editor getEditor(RfSmartListActivity activity)
  {
    return activity.editor;
  }
  
  public static BindBarrierAdapter getAdapter(RfSmartListActivity activity)
  {
    return activity.mAdapter;
  }
  
  public static Gson getGson(RfSmartListActivity activity)
  {
    return activity.mGson;
  }
  
  public static DeviceOptionDialog getSetDialog(RfSmartListActivity activity)
  {
    return activity.mSetDialog;
  }
  
  /**
   * Replaces only the field. mAdapter was constructed with the earlier list object and is not
   * updated here.
   */
  public static void setDeviceInfoList(RfSmartListActivity activity, List deviceInfoList)
  {
    activity.deviceInfoList = deviceInfoList;
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wifi_bind_barrier);
    sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
    editor = sp.edit();
    String userIdStr = sp.getString("userId", "");
    token = sp.getString("token", "");
    // userId stays null when the stored value is missing or empty. A non-numeric value makes
    // parseLong throw NumberFormatException, and onCreate does not catch it.
    if ((userIdStr != null) && (!"".equals(userIdStr))) {
      userId = Long.valueOf(Long.parseLong(userIdStr));
    }
    // Missing intent extras default to 0 for the host id, the remote id and the custom-remote
    // flag.
    rfHostId = Long.valueOf(getIntent().getLongExtra("rfHostId", 0L));
    remoteId = Long.valueOf(getIntent().getLongExtra("remoteId", 0L));
    isCustomRC = Integer.valueOf(getIntent().getIntExtra("isCustomRC", 0));
    getIntent().getStringExtra("deviceName");
    setBarTitle(getResources().getString(R.string.lora_bind_device));
    // Writes nulls, serializes complex map keys, skips inner classes and does no HTML escaping.
    // The instance is exposed through getGson.
    GsonBuilder builder = new GsonBuilder();
    builder.enableComplexMapKeySerialization();
    builder.disableHtmlEscaping();
    builder.disableInnerClassSerialization();
    builder.serializeNulls();
    mGson = builder.create();
    deviceInfoList = new ArrayList();
    recycleGroupList = ((RecyclerView)findViewById(R.id.recycle_group_list));
    titleImgbtnRight = ((ImageButton)findViewById(R.id.title_imgbtn_right));
    tv_remindButtom = ((TextView)findViewById(R.id.tv_remind_buttom));
    // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
    recycleGroupList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
    mAdapter = new BindBarrierAdapter(this, deviceInfoList, isCustomRC);
    recycleGroupList.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new RfSmartItemClickListener(this));
  }
  
  @Override
  public final void onDestroy()
  {
    // Posts an empty TypeHolder event on the default EventBus before teardown, so any subscriber
    // can react to this screen closing.
    EventBus.getDefault().post(new TypeHolder());
    super.onDestroy();
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    // Querying on every resume refreshes the list after the user returns from another screen. At
    // the same time the adapter's selection mode is cleared and every row is redrawn.
    queryDevicesByType();
    if (mAdapter != null)
    {
      mAdapter.isSelect = false;
      mAdapter.notifyDataSetChanged();
    }
  }
  
  public final void queryDevicesByType()
  {
    try
    {
      JSONObject object = new JSONObject();
      JSONArray array = new JSONArray();
      array.put("RF_BLE_EGA");
      array.put("RF_BLE_EGB");
      object.put("userId", userId);
      object.put("deviceTypes", array);
      object.put("hostId", rfHostId);
      // If building the JSON throws, the exception is dropped, so no request is sent and the
      // handler gets no message.
      ApiRequests.postJsonRequest(userId, token, mHandler, this, "device/queryDevicesByType", 6, 7, object.toString(), TAG);
      return;
    }
    catch (Exception e) {}
  }
  
  /**
   * Dismisses any earlier dialog so only one is open. With no network it only shows a toast, and a
   * position past the end of the list does nothing. A device with an empty host id gets the bind
   * texts, otherwise it gets the unbind texts.
   */
  public static void showBindDialog(RfSmartListActivity activity, int position)
  {
    if (activity.mSetDialog != null)
    {
      activity.mSetDialog.dismiss();
      activity.mSetDialog = null;
    }
    if (NetworkUtil.getNetworkType(activity) == -1)
    {
      activity.showToastShort(activity.getResources().getString(R.string.network_connect_error));
      return;
    }
    if ((activity.deviceInfoList != null) && (activity.deviceInfoList.size() > position))
    {
      String title;
      String content;
      if (TextUtils.isEmpty(activity.deviceInfoList.get(position).getHostId()))
      {
        title = activity.getResources().getString(R.string.part_bind);
        content = activity.getResources().getString(R.string.part_bindremind);
      }
      else
      {
        title = activity.getResources().getString(R.string.wifi_remote_unbind);
        content = activity.getResources().getString(R.string.part_unbind_remind);
      }
      activity.mSetDialog = new DeviceOptionDialog(26, title, content, activity, R.style.DialogTheme, new RfSmartListDialogListener(activity, position));
      activity.mSetDialog.setCancelable(true);
      // The dialog can be closed with the back key but not by tapping outside it.
      activity.mSetDialog.setCanceledOnTouchOutside(false);
      activity.mSetDialog.show();
    }
  }
  
  /**
   * bleCode and menuCode come from the device's properties, and when a key repeats the last value
   * wins. For example, [bleCode=A, menuCode=M, bleCode=B] sends bleCode B and menuCode M. A null
   * info still reaches info.getModel(), and the resulting exception is caught below like a JSON
   * error.
   */
  public static void addRfDevice(RfSmartListActivity activity, DeviceInfo info)
  {
    JSONObject object = new JSONObject();
    try
    {
      object.put("hostId", activity.rfHostId);
      object.put("userId", activity.userId);
      String menuCode = "";
      activity.random = null;
      if ((info != null) && (info.getProperties() != null))
      {
        // deviceType is sent only when the device has a properties list.
        object.put("deviceType", info.getDeviceType());
        for (int i = 0; i < info.getProperties().size(); i++)
        {
          if (TextUtils.equals(((PropertyVo)info.getProperties().get(i)).key, "bleCode")) {
            // random is cleared before this loop, so a device without a bleCode property sends
            // no bleCode.
            activity.random = ((PropertyVo)info.getProperties().get(i)).value;
          }
        }
        for (int i = 0; i < info.getProperties().size(); i++)
        {
          if (TextUtils.equals(((PropertyVo)info.getProperties().get(i)).key, "menuCode")) {
            menuCode = ((PropertyVo)info.getProperties().get(i)).value;
          }
        }
      }
      object.put("bleCode", activity.random);
      object.put("menuCode", menuCode);
      object.put("model", info.getModel());
      object.put("deviceNo", info.getDeviceNo());
      // The catch below posts the parse-error text with code 1, the last code given to this
      // request.
      ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfDevice/addRfDevice", 33, 1, object.toString(), activity.TAG);
    }
    catch (Exception e)
    {
      CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.json_parse_error), 1);
    }
  }
  
  /**
   * Sends the device id and user id to rfDevice/unbind under the log tag "deviceAll" rather than
   * TAG. A JSON failure posts the delete-failed text with code 11, the same as the request's last
   * code.
   */
  public static void unbindRfDevice(RfSmartListActivity activity, Long deviceId)
  {
    JSONObject object = new JSONObject();
    try
    {
      object.put("deviceId", deviceId);
      object.put("userId", activity.userId);
      ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfDevice/unbind", 35, 11, object.toString(), "deviceAll");
      return;
    }
    catch (Exception e)
    {
      CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.device_set_txt_delete_f), 11);
    }
  }
}
