/*
 * Shows a swipeable, pull-to-refresh list of messages. onCreate reads the user id and token from
 * the "xhouseiot" preferences, then init wires the RecyclerView, adapter, item click, refresh and
 * back listeners and fills the list with ten sample entries. The static getters give code outside
 * the class access to the private adapter, handler, data list and preferences.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.MessageEntity;
import com.sylator.xhouse.iot.ui.adapter.MessageAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Long userId;//保存用户ID
    private String token;//保存用户TOKEN
    private RecyclerView rvMessage;
    private ArrayList<MessageEntity> datas;
    private MessageAdapter adapter;
    /**
     * Created at field initialisation, so it exists before onCreate runs.
     */
    private Handler mHandler = new MessageListHandler(this);
    private LinearLayout layoutNoMessage;// 界面无信息


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Missing "userId" or "token" keys fall back to empty strings.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty id leaves userId null; a stored string that is not a number makes parseLong
        // throw NumberFormatException and abort onCreate.
        if(userIdStr != null && !"".equals(userIdStr)){
            userId = Long.parseLong(userIdStr);
        }
        // Must follow setContentView because init looks up views in the inflated layout.
        init();
    }

    private void init(){
        ImageButton ibBack = findViewById(R.id.title_btn_back);
        layoutNoMessage = findViewById(R.id.layout_no_message);

        setBarTitle(getString(R.string.msg_serve));
        datas = new ArrayList<>();
        rvMessage = findViewById(R.id.rv_msg);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, rvMessage);
        rvMessage.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new MessageAdapter(this, datas);
        rvMessage.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MessageItemClickListener2(this));

        rvMessage.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_message);
        swipeRefreshLayout.setColorSchemeColors(Color.RED);
        swipeRefreshLayout.setOnRefreshListener(new MessageListRefreshListener(this, swipeRefreshLayout));
        ibBack.setOnClickListener(new MessageBackClickListener(this));
        // Adds ten sample messages: even i (0, 2, 4, 6, 8) gives a "system" notice and odd i a
        // "device" notice, with i written into the body text.
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                datas.add(new MessageEntity("系统通知", "system", "第" + i + "条目打卡机东方AAA快速开始对你尽快2398圣诞节开发是的", 10L));
            } else {
                datas.add(new MessageEntity("设备添加通知", "device","第" + i + "条大街上来看A999JJJJH道具卡", 10L));
            }
        }

        // The empty-state layout is shown only when datas has no entries; after the loop above it
        // holds ten, so this branch does not run.
        if (datas == null || datas.size() == 0) {
            layoutNoMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Apart from the handler, each value returned by these getters is null until onCreate has run.
     */
    public static MessageAdapter getAdapter(MessageListActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(MessageListActivity activity) {
        return activity.mHandler;
    }

    public static ArrayList getDatas(MessageListActivity messageListActivity) {
        return messageListActivity.datas;
    }

    public static SharedPreferences getPrefs(MessageListActivity messageListActivity) {
        return messageListActivity.sp;
    }

    public static int state;
}
