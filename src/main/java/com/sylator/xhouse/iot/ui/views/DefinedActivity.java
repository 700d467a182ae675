package com.sylator.xhouse.iot.ui.views;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * Scans a code with the camera and returns it as the "scanResult" extra (an HmsScan). The torch
 * button shows once the scanner reports low light.
 */
public class DefinedActivity extends BaseActivity {
    private static final int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};
    private RemoteView remoteView;
    private ImageView flushBtn;

    public static ImageView getFlushBtn(DefinedActivity activity) {
        return activity.flushBtn;
    }

    public static int[] getImg(DefinedActivity activity) {
        return img;
    }

    public static RemoteView getRemoteView(DefinedActivity activity) {
        return activity.remoteView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defined);
        flushBtn = (ImageView) findViewById(R.id.flush_btn);
        registerBack();
        remoteView = new RemoteView.Builder().setContext(this).build();
        remoteView.setOnLightVisibleCallback(new DefinedLightListener(this));
        remoteView.setOnResultCallback(new DefinedScanCallback(this));
        remoteView.onCreate(savedInstanceState);
        ((FrameLayout) findViewById(R.id.rim)).addView(remoteView);
        flushBtn.setOnClickListener(new DefinedLightToggleListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
