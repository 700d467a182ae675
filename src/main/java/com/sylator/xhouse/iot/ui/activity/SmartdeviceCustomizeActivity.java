/*
 * Shows the nine two-character button codes from the "customButton" intent extra as a list the
 * user can reorder by dragging, and saves the new order to the device after each drop. onCreate
 * splits the string into datasorde, and the adapter is built on that same list. onMove reorders
 * datasorde while an item is dragged. onRelease joins it back into one string and sends it as the
 * "customButton" device property through ApiRequests, passing mHandler along. An EventBus
 * subscriber switches the adapter's holiday display when a BLE message of type 113 arrives.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.callback.DragListener;
import com.sylator.xhouse.iot.common.callback.DragTouchCallback;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.SmartMenuOrderAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能门控排序界面
 */
public class SmartdeviceCustomizeActivity extends BaseActivity implements DragListener, ItemMoveListener {

    public static final int DEFAULT_MODE = VibrationEffect.EFFECT_CLICK;
    RecyclerView rc_datas;
    SmartMenuOrderAdapter mAdapter;
    /**
     * Current display order of the button codes; the adapter holds this same list, so swaps made
     * here appear once the adapter is notified.
     */
    List<String> datasorde = new ArrayList<String>();
    /**
     * Concatenated codes, two characters each; replaced by the intent extra in onCreate and
     * rebuilt from datasorde in onRelease.
     */
    String customButton = "";
    Vibrator vibrator;
    // 智能门控
    int holidaystatus;
    boolean hasBleControl;

    VibrationEffect vibe;

    private ItemTouchHelper mItemTouchHelper;
    private String token;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Long userId;
    private Long deviceId;
    private Gson mGson;


    private Handler mHandler = new SmartdeviceCustomizeHandler(this);

    /**
     * Static accessor for code that holds only an activity reference and needs this activity's
     * preferences editor.
     */
    public static SharedPreferences.Editor getEditor(SmartdeviceCustomizeActivity activity) {
        return activity.editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartdevice_customize);
        customButton = getIntent().getStringExtra("customButton");
        // deviceId is 0 when the extra is absent.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        holidaystatus = getIntent().getIntExtra("holidaystatus", 0);
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        registerBack();
        setBarTitle(getString(R.string.smart_edit_button));
        rc_datas = (RecyclerView) findViewById(R.id.rc_datas);
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userPhone = sp.getString("userId", "");
        // userId stays null when no "userId" is stored; a stored value that is not numeric makes
        // Long.parseLong throw NumberFormatException.
        if (!"".equals(userPhone)) {
            userId = Long.parseLong(userPhone);
        }
        GsonBuilder b = new GsonBuilder();
        b.enableComplexMapKeySerialization();
        b.disableHtmlEscaping();
        b.disableInnerClassSerialization();
        b.serializeNulls();
        mGson = b.create();
        //默认显示数据
        for (int i = 0; i < 9; i++) {
            // Takes exactly nine codes, so customButton needs at least 18 characters;
            // "010203040506070809" gives "01" to "09", and a shorter string throws
            // StringIndexOutOfBoundsException.
            datasorde.add(customButton.substring(i * 2, i * 2 + 2));
        }
        rc_datas.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SmartMenuOrderAdapter(this, datasorde);
        // DragTouchCallback receives this activity, which implements the drag callbacks onMove and
        // onRelease.
        DragTouchCallback mCallback = new DragTouchCallback(this);
        mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(rc_datas);
        rc_datas.setAdapter(mAdapter);
        // Holiday status 2 or 3 turns the adapter's holiday mode on; any other value, including
        // the default 0, turns it off.
        if(holidaystatus == 2 || holidaystatus == 3){
            mAdapter.setHoliday(true);
        }else {
            mAdapter.setHoliday(false);
        }
        mAdapter.setOnItemClickListener(new SmartdeviceItemClickListener(this));
    }



    @Override
    public void onItemBound(int position, View itemView) {
    }

    @Override
    public void onMove(int from, int to) {
        Log.e("拖动", "from==" + from + "to==" + to);
        // Moves the item by adjacent swaps so the items between shift by one; from=4, to=1 swaps
        // (4,3), (3,2), (2,1), leaving the dragged code at index 1 and old items 1 to 3 at indexes
        // 2 to 4.
        synchronized (this) {
            if (from > to) {
                for (int i = 0; i < from - to; i++) {
                    Collections.swap(datasorde, from - i, from - i - 1);
                }
            }
            if (from < to) {
                for (int i = 0; i < to - from; i++) {
                    Collections.swap(datasorde, from + i, from + i + 1);

                }
            }
            mAdapter.notifyItemMoved(from, to);
        }

    }

    @Override
    public void onRelease() {
        Log.e("移动后..", datasorde.toString());

        // Rebuilt from scratch after each drop; ["03","01",...] gives "0301...".
        customButton = "";
        for (int i = 0; i < datasorde.size(); i++) {
            customButton += datasorde.get(i);

        }
        Log.e("移动后customButton..", customButton);
        // A single property keyed "customButton" carries the whole new order to the server.
        ArrayList<PropertyVo> properties = new ArrayList<>();
        PropertyVo propertyVo = new PropertyVo();
        propertyVo.setKey("customButton");
        propertyVo.setValue(customButton);
        propertyVo.setName("定时服务按键");
        properties.add(propertyVo);
        ApiRequests.updateDeviceProperties(SmartdeviceCustomizeActivity.this, token, userId, deviceId, properties, mHandler, 35, 34, TAG);
        mAdapter.notifyDataSetChanged();
    }
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Runs on the main thread because of ThreadMode.MAIN, so the adapter can be touched here;
        // payload "01" means holiday on, and anything else means off.
        if (message.getType() == 113) {
            if(TextUtils.equals(message.getMessage(), "01")){
                mAdapter.setHoliday(true);
            }else {
                mAdapter.setHoliday(false);
            }
        }
    }
}
