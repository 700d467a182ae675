/*
 * A full-width dialog pinned to the bottom of the screen that downloads a list of time zones and
 * lets the user pick one. onCreate reads the login values from the "xhouseiot" preferences, builds
 * a Gson instance, binds the list view to an adapter over an empty list and starts the request.
 * The network reply comes back as a message to mHandler, which parses the "result" array into
 * models, replaces the backing list and refreshes the adapter. A tap stores the chosen row's
 * offset, zone and country in shared preferences, then passes the row position to the listener
 * given to the constructor.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.tool.TimeZoneSortAdapter;
import com.sylator.xhouse.iot.common.tool.TimeZoneSortModel;
import com.sylator.xhouse.iot.common.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.SharedPreferencesUtils;

/**
 * 选择所在区域时间
 */
public class BottomChooseAreaDialog extends Dialog implements View.OnClickListener {
    public static String TAG = "BottomChooseAreaDialog";
    Context context;
    private Gson mGson;
    private TimeZoneSortAdapter adapter;
    // 数据源
    List<TimeZoneSortModel> mAllCountryList = new ArrayList<>();
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    // 搜索框

    private EditText country_edt_search;
    // ListView
    private ListView country_lv_countryList;
    // 删除搜索文本内容
    private ImageView country_iv_clearText;
    private String title;
    /**
     * Receives the tapped row position. It is called without a null check, so the caller must pass
     * a non-null listener.
     */
    private onItemClickListener listenerItem;
    Integer mchooseAreaType = -1;

    public interface BottomAnimDialogListener {
        void onClick(View view);
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The window attributes are set here, before onCreate, so the dialog is already full width and
     * anchored to the bottom when it first shows.
     */
    public BottomChooseAreaDialog(Context context, Integer mchooseAreaType, onItemClickListener listenerItem) {
        super(context, R.style.BottomAnimDialogStyle);
        this.listenerItem = listenerItem;
        this.context = context;
        this.mchooseAreaType = mchooseAreaType;
        this.title = title;
        //初始化Windows窗口
        Window dialogWindow = this.getWindow();
        //去除padding值
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取当前Activity所在的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置Dialog距离底部的距离
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        //       将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diolag_coogame_timezone);
        sp = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userId1 = sp.getString("userId", "");
        // An empty stored id leaves userId null instead of passing "" to parseLong, which would
        // throw NumberFormatException.
        if (!"".equals(userId1)){
            userId = Long.parseLong(userId1);
        }

        // Within this dialog the instance is used only by fromJson in mHandler.
        mGson = new GsonBuilder().enableComplexMapKeySerialization().disableHtmlEscaping().disableInnerClassSerialization().serializeNulls().create();


        mAllCountryList.clear();
        initViews();
    }

    private void initViews() {

        country_edt_search = (EditText) findViewById(R.id.country_et_search);
        country_lv_countryList = (ListView) findViewById(R.id.country_lv_list);
        country_iv_clearText = (ImageView) findViewById(R.id.country_iv_cleartext);
        // The field gets a fresh list, so the adapter and the click handler start out sharing the
        // same empty list.
        mAllCountryList = new ArrayList<>();
        // The adapter starts with an empty list and is refilled through updateList when the
        // download returns.
        adapter = new TimeZoneSortAdapter(context, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);

//        下载时区
        getCountryList();


        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // 把数据存入sp
                SharedPreferencesUtils.setParam(context, "timezoneOffset", mAllCountryList.get(position).timezoneOffset);
                SharedPreferencesUtils.setParam(context, "timeZone", mAllCountryList.get(position).timezone);
                SharedPreferencesUtils.setParam(context, "country", mAllCountryList.get(position).country);

                // The preferences are written before the callback, so the caller can read the new
                // time zone values as soon as it is notified.
                onItemClickListener(position);
            }
        });

    }

    private void getCountryList() {
        JSONObject object = new JSONObject();
        // Sends an empty JSON body without a token. The reply is handled in mHandler under what
        // 10. A failure arrives under 11 and is shown to the user as a short message.
        OkHttpUtils.requestPostUnToken(mHandler,context, "timezones/allList", 10, 11, object.toString(), TAG);
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the dialog. The toast
     * and adapter updates below therefore run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 10:  // 获取时区
                    String msgStr = (String) msg.obj;
                    try {
                        JSONObject msgResult = new JSONObject(msgStr);
                        // Expects a reply shaped like {"result": [...]}. getString returns the
                        // array's JSON text for Gson to parse. If the key is missing, a
                        // JSONException is thrown, its stack trace is printed, and the list stays
                        // as it was.
                        String result = msgResult.getString("result");
                        mAllCountryList = mGson.fromJson(result, new TypeToken<List<TimeZoneSortModel>>() {
                        }.getType());
                        // The field and the adapter now hold the same downloaded list, so later
                        // taps resolve against what is shown.
                        adapter.updateList(mAllCountryList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
    }

    /**
     * 选择器点击事件
     */
    public void onItemClickListener(int position) {
        // Forwards only the position. The selected values have already been saved to preferences.
        listenerItem.onItemClick(position);
    }
}
