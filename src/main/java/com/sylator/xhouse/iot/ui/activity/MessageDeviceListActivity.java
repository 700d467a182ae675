/*
 * Device message list screen. onCreate sets up a RecyclerView with swipe-item touch handling, a
 * MessageAdapter, a vertical divider and pull-to-refresh, then fills datas with three sample
 * entries. The adapter is built on the same ArrayList instance as datas, so entries added to that
 * list are the ones it displays. getDatas, getAdapter, getHandler and getSp expose this shared
 * state to other classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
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

public class MessageDeviceListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    private MessageAdapter adapter;

    private ArrayList<MessageEntity> datas;

    private SharedPreferences.Editor editor;

    private LinearLayout layoutNoMessage;

    private RecyclerView rvMessage;

    private SharedPreferences sp;

    private String token;

    private Long userId;

    /**
     * Built at construction with this activity, so getHandler works before onCreate.
     */
    private Handler mHandler = new MessageDeviceListHandler(this);

    public static MessageAdapter getAdapter(MessageDeviceListActivity activity) {
        return activity.adapter;
    }

    public static ArrayList getDatas(MessageDeviceListActivity activity) {
        return activity.datas;
    }

    public static Handler getHandler(MessageDeviceListActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences getSp(MessageDeviceListActivity activity) {
        return activity.sp;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_list);
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        String string = this.sp.getString("userId", "");
        this.token = this.sp.getString("token", "");
        if (string != null && !"".equals(string)) {
            // An absent or empty userId leaves the field null, and a non-numeric one makes
            // parseLong throw.
            this.userId = Long.valueOf(Long.parseLong(string));
        }
        ImageButton imageButton = (ImageButton) findViewById(R.id.title_btn_back);
        this.layoutNoMessage = (LinearLayout) findViewById(R.id.layout_no_message);
        setBarTitle(getString(R.string.msg_device));
        // Must be created before the adapter, because the adapter is given this list instance.
        this.datas = new ArrayList<>();
        this.rvMessage = (RecyclerView) findViewById(R.id.rv_msg);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, this.rvMessage);
        this.rvMessage.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        this.adapter = new MessageAdapter(this, this.datas);
        this.rvMessage.setAdapter(this.adapter);
        // This runs while datas is still empty; the loop below adds entries without a further
        // notify call.
        this.adapter.notifyDataSetChanged();
        this.adapter.setOnItemClickListener(new MessageItemClickListener(this));
        this.rvMessage.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_message);
        refreshLayout.setColorSchemeColors(-65536);
        // The refresh listener receives both the activity and the layout it is attached to.
        refreshLayout.setOnRefreshListener(new MessageDeviceListRefreshListener(this, refreshLayout));
        imageButton.setOnClickListener(new MessageDeviceBackListener(this));
        // Placeholder sample messages
        for (int i = 0; i < 3; i++) {
            // With i = 0, 1, 2, indices 0 and 2 add "system" entries and index 1 adds a "device"
            // entry. Each passes its index to withIndex and uses 10L.
            if (i % 2 == 0) {
                this.datas.add(new MessageEntity("系统通知", "system", format.TextFormatter.withIndex(i, "第", "条目打卡机东方AAA快速开始对你尽快2398圣诞节开发是的"), 10L));
            } else {
                this.datas.add(new MessageEntity("设备添加通知", "device", format.TextFormatter.withIndex(i, "第", "条大街上来看A999JJJJH道具卡"), 10L));
            }
        }
        // datas cannot be null here and holds three entries after the loop, so this branch only
        // shows the empty view if the loop adds nothing.
        if (this.datas == null || getDatas(this).size() == 0) {
            this.layoutNoMessage.setVisibility(View.VISIBLE);
        }
    }
}
