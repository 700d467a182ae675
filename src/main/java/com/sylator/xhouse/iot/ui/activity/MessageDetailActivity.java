/*
 * Message detail screen that always shows the same notice. onCreate loads the stored user id and
 * token, binds the title, time and content views, and fills them from string literals in the code
 * rather than from any received message. The back button gets a BackToHomeClickListener, and
 * mHandler and sp are reachable through static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.MessageEntity;

import java.util.ArrayList;

public class MessageDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    private ArrayList<MessageEntity> datas;

    private SharedPreferences.Editor editor;

    private SharedPreferences sp;

    private String token;

    /**
     * These views are bound in onCreate and are package-private, so other classes in this package
     * can reach them.
     */
    TextView tv_content;

    TextView tv_tiitle;

    TextView tv_time;

    private Long userId;

    private Handler mHandler = new MessageDetailHandler(this);

    public static Handler getHandler(MessageDetailActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences getSp(MessageDetailActivity activity) {
        return activity.sp;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_detail);
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        String string = this.sp.getString("userId", "");
        this.token = this.sp.getString("token", "");
        // An empty userId leaves the field null; a non-numeric one makes parseLong throw during
        // onCreate.
        if (string != null && !"".equals(string)) {
            this.userId = Long.valueOf(Long.parseLong(string));
        }
        ImageButton imageButton = (ImageButton) findViewById(R.id.title_btn_back);
        this.tv_tiitle = (TextView) findViewById(R.id.tv_tiitle);
        this.tv_time = (TextView) findViewById(R.id.tv_time);
        this.tv_content = (TextView) findViewById(R.id.tv_content);
        setBarTitle(getString(R.string.msg_serve));
        this.datas = new ArrayList<>();
        imageButton.setOnClickListener(new BackToHomeClickListener(this));
        // All three texts are constants, so every opening of this screen shows identical content.
        this.tv_tiitle.setText("关于智能家居平台近期维护升级的通知");
        this.tv_time.setText("2025/10/17");
        this.tv_content.setText("尊敬的用户：\n\n为提升智能家居平台稳定性与安全性，SmartNest 将于近期进行系统维护升级。期间部分消息推送与服务公告可能短暂延迟，请您提前安排。\n感谢理解与支持！\n\nSmartNest\n2025年10月17日");
    }
}
