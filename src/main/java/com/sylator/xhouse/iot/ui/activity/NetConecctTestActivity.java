/*
 * Sets up the network test screen. It reads the saved token and user id from the "xhouseiot"
 * preferences, builds a configured Gson, and hands the test button and the result text to click
 * listeners that receive this activity. The public mHandler and the static getters expose state to
 * code outside the instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class NetConecctTestActivity extends BaseActivity {
    LottieAnimationView animationView;
    TextView textresult;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Gson mGson;
    public Handler mHandler = new NetConnectTestHandler(this);
    long lastTime;

    int testnum = 0;
    Button login_test;
    long allPingTime;

    public static String getToken(NetConecctTestActivity activity) { return activity.token; }
    public static Long getUserId(NetConecctTestActivity activity) { return activity.userId; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netconnect_test);
        textresult = (TextView) findViewById(R.id.textresult);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        login_test = (Button) findViewById(R.id.login_test);
        setBarTitle(getString(R.string.net_testing));
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored id leaves the boxed userId null rather than 0.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // This Gson writes maps with complex keys as arrays of pairs, leaves characters such as <
        // and = unescaped, skips inner classes, and writes null fields instead of dropping them.
        GsonBuilder gBuilder = new GsonBuilder();
        gBuilder.enableComplexMapKeySerialization();
        gBuilder.disableHtmlEscaping();
        gBuilder.disableInnerClassSerialization();
        gBuilder.serializeNulls();
        mGson = gBuilder.create();

        registerBack();

        findViewById(R.id.login_test).setOnClickListener(new NetTestClickListener(this));
        findViewById(R.id.textresult).setOnClickListener(new NetTestResetListener(this));
    }

}
