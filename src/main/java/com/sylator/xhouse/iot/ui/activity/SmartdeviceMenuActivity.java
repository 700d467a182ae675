/*
 * Screen for reordering the items of a device's menu by dragging. onCreate takes a saved order
 * string (menuList) and a status string (message32) from the launching intent. It splits the order
 * into two-character codes in datasorde and builds display entries from fixed offsets of
 * message32, with one offset layout for the PGA device types and another for the rest.
 * buildMenuList then orders those entries by datasorde into smartMeunList, the list the adapter
 * shows. During a drag, onMove reorders smartMeunList step by step. On release, onRelease re-sorts
 * datasorde to match, joins it back into menuList and sends it to the server as the device
 * property "menuList".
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
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.callback.DragListener;
import com.sylator.xhouse.iot.common.callback.DragTouchCallback;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.SmartMenuAdapter2;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 智能门控菜单栏排序界面
 */
public class SmartdeviceMenuActivity extends BaseActivity implements DragListener {

    /**
     * Exposes the platform's predefined click vibration effect id as a public constant.
     */
    public static final int DEFAULT_MODE = VibrationEffect.EFFECT_CLICK;
    RecyclerView rc_datas;
    TextView tv_remind;
    SmartMenuAdapter2 mAdapter;
    /**
     * Display entries, each starting with its two-character code followed by that item's field
     * data; the adapter shows this list and onMove reorders it in place.
     */
    List<String> smartMeunList = new ArrayList<String>();
    /**
     * Concatenated two-character menu codes in saved order, so the default begins with code 03
     * then 01; onCreate replaces it with the intent extra and onRelease rebuilds it from datasorde
     * before uploading.
     */
    String menuList = "03010204050607080910";
    /**
     * Status string read at fixed character offsets; which offsets hold which field depends on
     * deviceType, and a shorter string yields fewer menu entries.
     */
    String message32;

    /**
     * The saved order as a list of two-character codes split from menuList; buildMenuList ranks
     * entries by their index here, and onRelease re-sorts it after a drag.
     */
    List<String> datasorde = new ArrayList<String>();
    Vibrator vibrator;
    String deviceNo, bleCode, deviceType, bleId;
    // 智能门控
    boolean hasBleControl;


    /**
     * Created only on API 26 and above, so it stays null on older devices.
     */
    VibrationEffect vibe;

    private ItemTouchHelper mItemTouchHelper;
    private String token;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Long userId;
    private Long deviceId;
    private Gson mGson;

    /**
     * Static accessor returning the given instance's private deviceId.
     */
    public static Long getDeviceId(SmartdeviceMenuActivity activity) {
        return activity.deviceId;
    }

    /**
     * Static accessor returning the given instance's SharedPreferences editor, which exists only
     * after onCreate has run.
     */
    public static SharedPreferences.Editor getEditor(SmartdeviceMenuActivity activity) {
        return activity.editor;
    }

    /**
     * Built during field initialization with a reference to this activity, and passed to the
     * property update request in onRelease.
     */
    private Handler mHandler = new SmartdeviceMenuHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartdevice_customize);
        // The menuList and message32 extras must be present, because their lengths are read below
        // without a null check.
        menuList = getIntent().getStringExtra("menuList");
        message32 = getIntent().getStringExtra("message32");
        deviceType = getIntent().getStringExtra("deviceType");
        bleCode = getIntent().getStringExtra("bleCode");
        bleId = getIntent().getStringExtra("bleId");
        deviceNo = getIntent().getStringExtra("deviceNo");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceType = getIntent().getStringExtra("deviceType");
        // deviceId falls back to 0 when the extra is missing; this value is sent with the update
        // in onRelease.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, hence the version gate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        registerBack();
        setBarTitle(getString(R.string.smart_menu_status_tiitle));
        rc_datas = (RecyclerView) findViewById(R.id.rc_datas);
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // An absent token reads as an empty string and is still passed to the update request.
        token = sp.getString("token", "");
        String userPhone = sp.getString("userId", "");
        // userId stays null when no user is stored; a stored value that is not a decimal number
        // makes parseLong throw NumberFormatException and ends onCreate.
        if (!"".equals(userPhone)) {
            userId = Long.parseLong(userPhone);
        }
        // This Gson writes null fields, leaves HTML characters unescaped and serializes maps with
        // complex keys as arrays of key/value pairs.
        GsonBuilder b = new GsonBuilder();
        b.enableComplexMapKeySerialization();
        b.disableHtmlEscaping();
        b.disableInnerClassSerialization();
        b.serializeNulls();
        mGson = b.create();

        rc_datas.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The callback receives this activity as its DragListener, so drags on rc_datas reach
        // onMove and onRelease below.
        DragTouchCallback mCallback = new DragTouchCallback(this);
        mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(rc_datas);
        // The adapter is built over the still-empty smartMeunList; the branches below fill it and
        // call setData.
        mAdapter = new SmartMenuAdapter2(this, smartMeunList);
        rc_datas.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rc_datas.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SmartdeviceMenuItemClickListener(this));
        datasorde.clear();
        // 支持的设备补上缺少的菜单项10、11
        if (menuList.length() == 18) {
            if ((TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA")) && message32.length() >= 72) {
                menuList = menuList + "1011";
            } else if ((TextUtils.equals(deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(deviceType, "CAT1_PGB")) && message32.length() >= 64) {
                menuList = menuList + "1011";
            }
        }
        if (menuList.length() == 20) {
            if ((TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA")) && message32.length() >= 72) {
                menuList = menuList + "11";
            } else if ((TextUtils.equals(deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(deviceType, "CAT1_PGB")) && message32.length() >= 64) {
                menuList = menuList + "11";
            }
        }
        // Integer division drops an odd trailing character, so only whole two-character codes
        // enter datasorde.
        for (int i = 0; i < menuList.length() / 2; i++) {
            datasorde.add(menuList.substring(i * 2, i * 2 + 2));
        }
        // PGA types use their own offset layout; each item appends its code to meunList and a
        // code-prefixed entry to dotMaot.
        if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA")) {
            //渲染数据
            ArrayList<String> dotMaot = new ArrayList<>();
            ArrayList<String> meunList = new ArrayList<>();
            // With fewer than 42 characters nothing is built and smartMeunList stays empty.
            if (message32.length() >= 42) {
                // wdVal is the hexToInt value of characters 18-24 divided by 1000; a zero value
                // suppresses items 01 and 11.
                double wdVal = CommonUtils.hexToInt(message32.substring(18, 24)) / 1000d;
                // Characters 32-34 pick the threshold pair: "00" uses 11.5 and 15, "01" uses 23
                // and 30, and any other value adds no 01 entry. The entry is 01, then the raw six
                // characters, then a flag that is "00" strictly between the thresholds and "01"
                // otherwise. Example: wdVal 12.0 with "00" lies between 11.5 and 15, so the flag
                // is "00".
                if ("00".equals(message32.substring(32, 34))) {

                    if (wdVal <= 11.5) {
                        String temp = "01" + message32.substring(18, 24) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else if (wdVal >= 15) {
                        String temp = "01" + message32.substring(18, 24) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else {
                        String temp = "01" + message32.substring(18, 24) + "00";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    }

                } else if ("01".equals(message32.substring(32, 34))) {
                    if (wdVal <= 23) {
                        String temp = "01" + message32.substring(18, 24) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else if (wdVal >= 30) {
                        String temp = "01" + message32.substring(18, 24) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else {
                        String temp = "01" + message32.substring(18, 24) + "00";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    }
                }
                // Item 02 is added only when characters 50-52 are "01" or "02", and that value is
                // repeated as its trailing flag.
                if (message32.length() >= 60) {
                    if (TextUtils.equals(message32.substring(50, 52), "01")) {
                        String temp = "02" + message32.substring(52, 56) + "01";
                        dotMaot.add(temp);
                        meunList.add("02");
                    } else if (TextUtils.equals(message32.substring(50, 52), "02")) {
                        String temp = "02" + message32.substring(52, 56) + "02";
                        dotMaot.add(temp);
                        meunList.add("02");
                    }
                }
                // Item 03 carries no data and is added whenever the message is long enough to
                // reach this point.
                dotMaot.add("0300");
                meunList.add("03");
                if (message32.length() >= 60) {
                    // Item 04 copies the eight characters 42-50 unchanged.
                    String temp = "04" + message32.substring(42, 50);
                    dotMaot.add(temp);
                    meunList.add("04");
                }

                String temp = "05" + message32.substring(24, 26);
                dotMaot.add(temp);
                meunList.add("05");
                if (message32.length() >= 60) {
                    dotMaot.add("06" + message32.substring(56, 58));
                    dotMaot.add("07" + message32.substring(58, 60));
                    meunList.add("06");
                    meunList.add("07");
                }
                // When characters 10-12 are "01" only item 09 appears, flagged "01"; otherwise
                // items 08 and 09 both appear, flagged "00".
                if (TextUtils.equals(message32.substring(10, 12), "01")) {
                    dotMaot.add("09" + message32.substring(28, 30) + message32.substring(14, 16) + "01");
                    meunList.add("09");
                } else {
                    dotMaot.add("08" + message32.substring(26, 28) + message32.substring(12, 14) + "00");
                    dotMaot.add("09" + message32.substring(28, 30) + message32.substring(14, 16) + "00");
                    meunList.add("08");
                    meunList.add("09");
                }
                // Items 10 and 11 need at least 72 characters; 10 is skipped when its two
                // characters read FF in either case, and 11 when the characters at 32-34 read FF
                // or wdVal is zero.
                if (message32.length() >= 72) {
                    if (!TextUtils.equals(message32.substring(70, 72).toUpperCase(), "FF")) {
                        dotMaot.add("10" + message32.substring(70, 72));
                        meunList.add("10");
                    }
                    if (!"FF".equals(message32.substring(32, 34).toUpperCase()) && 0.0 != wdVal) {
                        dotMaot.add("11" + message32.substring(64, 68));
                        meunList.add("11");
                    }
                }
                // buildMenuList only appends, so the list is cleared first.
                smartMeunList.clear();
                buildMenuList(meunList, dotMaot);
                mAdapter.setData(smartMeunList);
            }
        } else {
            // Other types need 30 characters; wdVal is still taken from characters 18-24, but the
            // mode sits at 26-28 and the 01 entry copies characters 28-34.
            if (message32.length() >= 30) {
                smartMeunList.clear();
                double wdVal = CommonUtils.hexToInt(message32.substring(18, 24)) / 1000d;

                //渲染数据
                ArrayList<String> dotMaot = new ArrayList<>();
                ArrayList<String> meunList = new ArrayList<>();
                // The 01 entry needs 34 characters here and uses the same thresholds and flag rule
                // as the PGA branch.
                if (message32.length() >= 34 && "00".equals(message32.substring(26, 28))) {

                    if (wdVal <= 11.5) {
                        String temp = "01" + message32.substring(28, 34) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else if (wdVal >= 15) {
                        String temp = "01" + message32.substring(28, 34) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else {
                        String temp = "01" + message32.substring(28, 34) + "00";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    }

                } else if (message32.length() >= 34 && "01".equals(message32.substring(26, 28))) {
                    if (wdVal <= 23) {
                        String temp = "01" + message32.substring(28, 34) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else if (wdVal >= 30) {
                        String temp = "01" + message32.substring(28, 34) + "01";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    } else {
                        String temp = "01" + message32.substring(28, 34) + "00";
                        if (0.0 != wdVal) {
                            dotMaot.add(temp);
                            meunList.add("01");
                        }
                    }
                }
                // In this layout items 02, 04, 06 and 07 need at least 52 characters.
                if (message32.length() >= 52) {
                    if (TextUtils.equals(message32.substring(42, 44), "01")) {
                        String temp = "02" + message32.substring(44, 48) + "01";
                        dotMaot.add(temp);
                        meunList.add("02");
                    } else if (TextUtils.equals(message32.substring(42, 44), "02")) {
                        String temp = "02" + message32.substring(44, 48) + "02";
                        dotMaot.add(temp);
                        meunList.add("02");
                    }
                }
                dotMaot.add("0300");
                meunList.add("03");
                if (message32.length() >= 52) {
                    String temp = "04" + message32.substring(34, 42);
                    dotMaot.add(temp);
                    meunList.add("04");
                }

                String temp = "05" + message32.substring(12, 14);
                dotMaot.add(temp);
                meunList.add("05");
                if (message32.length() >= 52) {
                    dotMaot.add("06" + message32.substring(48, 50));
                    dotMaot.add("07" + message32.substring(50, 52));
                    meunList.add("06");
                    meunList.add("07");
                }

                // Item 08 is always added in this layout, flagged "01", and combines characters
                // 14-16 with 10-12.
                dotMaot.add("08" + message32.substring(14, 16) + message32.substring(10, 12) + "01");
                meunList.add("08");
                if (message32.length() >= 60) {
                    Log.e("duibi", message32.substring(58, 60).toUpperCase() + "===FF");
                    if (!TextUtils.equals(message32.substring(58, 60).toUpperCase(), "FF")) {
                        Log.e("duibi", "jinlai");

                        dotMaot.add("10" + message32.substring(58, 60));
                        meunList.add("10");
                    }
                    // Item 11 additionally needs 64 characters, a mode other than FF and a nonzero
                    // wdVal.
                    if (!"FF".equals(message32.substring(26, 28).toUpperCase()) && message32.length() >= 64) {
                        if (0.0 != wdVal) {
                            dotMaot.add("11" + message32.substring(60, 64));
                            meunList.add("11");
                        }
                    }
                }
                Log.e("smartMeunList0111", datasorde.toString());
                Log.e("smartMeunList022", meunList.toString());
                buildMenuList(meunList, dotMaot);
                Log.e("smartMeunList", smartMeunList.toString());
                mAdapter.setData(smartMeunList);
            }
        }
    }

    /**
     * Drops codes in meunList that datasorde lacks, sorts the rest with
     * SmartdeviceMenuOrderComparator built on the code-to-index map, then appends to
     * smartMeunList, for each code in turn, every entry of the second list starting with that
     * code. meunList is rewritten in place, and smartMeunList is appended to without clearing.
     * Example: with datasorde [03,01,05] and meunList [01,03,05,10], code 10 is removed before
     * sorting because it has no index.
     */
    public void buildMenuList(ArrayList meunList, List menuList) {
        // 记录datasorde中各菜单项的顺序
        HashMap<String, Integer> orderMap = new HashMap<>();
        for (int i = 0; i < datasorde.size(); i++) {
            // If a code appears twice in datasorde, the later index overwrites the earlier one.
            orderMap.put(datasorde.get(i), i);
        }
        // 只保留排序中存在的菜单项
        ArrayList<String> keysToSort = new ArrayList<>();
        for (String key : (ArrayList<String>) meunList) {
            if (orderMap.containsKey(key)) {
                keysToSort.add(key);
            }
        }
// 根据orderMap对keysToSort进行排序
        Collections.sort(keysToSort, new SmartdeviceMenuOrderComparator(this, orderMap));
// 更新meunList
        meunList.clear();
        meunList.addAll(keysToSort);
        // The outer loop follows the sorted codes, so smartMeunList comes out in that order
        // whatever order the entries were built in.
        for (int i = 0; i < meunList.size(); i++) {
            for (int j = 0; j < ((ArrayList<?>) menuList).size(); j++) {
                if (((String) meunList.get(i)).equals(((String) ((ArrayList<?>) menuList).get(j)).substring(0, 2))) {
                    smartMeunList.add(((String) ((ArrayList<?>) menuList).get(j)));
                }
            }
        }
    }

    /**
     * Moves the item at from to position to by a chain of adjacent swaps, shifting the items in
     * between by one place. Example: from 4 to 1 swaps 4/3, then 3/2, then 2/1, so the dragged
     * entry lands at 1 and the former items 1-3 move to 2-4. The adapter is notified only after
     * smartMeunList already holds the new order.
     */
    @Override
    public void onMove(int from, int to) {
        Log.e("拖动", "from==" + from + "to==" + to);
        synchronized (this) {
            if (from > to) {
                for (int i = 0; i < from - to; i++) {
                    Collections.swap(smartMeunList, from - i, from - i - 1);
                }
            }
            if (from < to) {
                for (int i = 0; i < to - from; i++) {
                    Collections.swap(smartMeunList, from + i, from + i + 1);

                }
            }
        }
        mAdapter.notifyItemMoved(from, to);
    }

    /**
     * Maps each displayed code to its current position and re-sorts datasorde with
     * OrderMapComparator over that map. It then joins the codes back into menuList and uploads it
     * as the single "menuList" property of deviceId, using the stored token and userId. Only the
     * end of a drag triggers an upload, not each onMove step.
     */
    @Override
    public void onRelease() {
        Log.e("移动后..", datasorde.toString());

        ArrayList<String> meunList = new ArrayList<>();
        for (int i = 0; i < smartMeunList.size(); i++) {
            meunList.add(smartMeunList.get(i).substring(0, 2));
        }
        HashMap<String, Integer> orderMap = new HashMap<>();
        for (int i = 0; i < meunList.size(); i++) {
            orderMap.put(meunList.get(i), i);
        }
        Collections.sort(datasorde, new OrderMapComparator(SmartdeviceMenuActivity.this,orderMap));
        // Sorting keeps every code of datasorde, including ones with no displayed entry, so the
        // uploaded string holds as many codes as the saved order.
        menuList = "";
        for (int i = 0; i < datasorde.size(); i++) {
            menuList += datasorde.get(i);

        }
        Log.e("移动后meuntList..", menuList);
            ArrayList<PropertyVo> properties = new ArrayList<>();
            PropertyVo propertyVo = new PropertyVo();
            propertyVo.setKey("menuList");
            propertyVo.setValue(menuList);
            propertyVo.setName("智能门控菜单排序");
            properties.add(propertyVo);
            // mHandler, the values 35 and 34 and TAG are passed through to the request unchanged.
            ApiRequests.updateDeviceProperties(SmartdeviceMenuActivity.this, token, userId, deviceId, properties, mHandler, 35, 34, TAG);

    }

}
