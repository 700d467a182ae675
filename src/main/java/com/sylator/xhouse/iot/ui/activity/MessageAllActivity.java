/*
 * Message hub screen. onCreate reads the stored user id and token from the xhouseiot preferences,
 * sets three icon glyphs and the bar title, and wires the back button and three message rows to
 * their own click listeners. The Handler and the preferences are exposed through static accessors
 * that take the activity, so other classes reach them without touching the private fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.MessageEntity;

import java.util.ArrayList;

public class MessageAllActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    private ArrayList<MessageEntity> datas;

    private SharedPreferences.Editor editor;

    private SharedPreferences sp;

    private String token;

    private Long userId;

    /**
     * Built when the activity is constructed, so getHandler returns a handler even before onCreate
     * runs.
     */
    private Handler mHandler = new MessageAllActivityHandler(this);

    public static Handler getHandler(MessageAllActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences getSp(MessageAllActivity activity) {
        return activity.sp;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_all);
        // The editor and both reads below depend on sp, so it must be assigned first.
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        String string = this.sp.getString("userId", "");
        this.token = this.sp.getString("token", "");
        // An absent or empty userId leaves userId null; a non-numeric value makes Long.parseLong
        // throw NumberFormatException during onCreate.
        if (string != null && !"".equals(string)) {
            this.userId = Long.valueOf(Long.parseLong(string));
        }
        ImageButton btnBack = (ImageButton) findViewById(R.id.title_btn_back);
        TextView tvSystem = (TextView) findViewById(R.id.tv_system);
        TextView tvServe = (TextView) findViewById(R.id.tv_serve);
        TextView tvSystem2 = (TextView) findViewById(R.id.tv_system2);
        LinearLayout layoutMsgServe = (LinearLayout) findViewById(R.id.layout_msg_serve);
        LinearLayout layoutMsgItem2 = (LinearLayout) findViewById(R.id.layout_msg_item2);
        LinearLayout layoutMsgItem = (LinearLayout) findViewById(R.id.layout_msg_item);
        // Icon font glyphs
        util.IconFontUtil.setIcon(tvSystem2, "\uf0e6");
        util.IconFontUtil.setIcon(tvSystem, "\uf071");
        util.IconFontUtil.setIcon(tvServe, "\uf0f3");
        setBarTitle(getString(R.string.message_txt_title));
        // datas starts empty and nothing in this class adds to it.
        this.datas = new ArrayList<>();
        btnBack.setOnClickListener(new MessageAllClickListener(this));
        layoutMsgItem2.setOnClickListener(new MessageAllClickListener2(this));
        layoutMsgServe.setOnClickListener(new FeedbackOpenClickListener(this));
        layoutMsgItem.setOnClickListener(new MessageDeviceListClickListener(this));
    }
}
