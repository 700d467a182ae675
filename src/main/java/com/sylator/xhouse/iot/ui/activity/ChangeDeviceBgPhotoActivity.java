/*
 * Offers four default background pictures loaded over the network, plus a gallery picker, for one
 * device. Tapping a default picture saves its address as device_photo_<id>, sets backType<id> to 4
 * and closes the screen, so ChangeDeviceBgActivity redraws its picture check in onResume. The
 * gallery result goes to ChangeDeviceBgPhotoResultCallback. Static getters expose the handler,
 * token and user id to helper classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import util.PrefsUtils;

public class ChangeDeviceBgPhotoActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "ChangeDeviceBgActivity";

    public static final int DEFAULT_FLAG;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    Long deviceId;

    private SharedPreferences.Editor editor;

    ImageView img_show_home, img_defult1, img_defult2, img_defult3, img_defult4;
    LinearLayout layout_show_on_home;

    boolean isShowHome = false;


    /**
     * Four default picture addresses. Index 0 to 3 matches img_defult1 to img_defult4, both for
     * loading in onCreate and for saving in onClick.
     */
    String[] defultImguri = {
            "https://cdn.example/x/client-user/app/background-picture/1.jpg",
            "https://cdn.example/x/client-user/app/background-picture/2.jpg",
            "https://cdn.example/x/client-user/app/background-picture/3.jpg",
            "https://cdn.example/x/client-user/app/background-picture/4.jpg"
    };


    /**
     * Registered in a field initializer because androidx requires registerForActivityResult before
     * the activity reaches STARTED. GetContent lets the user pick content matching the MIME type
     * passed to launch.
     */
    private final ActivityResultLauncher<String> pickMediaLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
            new ChangeDeviceBgPhotoResultCallback(this)
    );




    /**
     * Handler built with this activity; getHandler returns it to other classes.
     */
    private Handler mHandler = new ChangeDeviceBgPhotoHandler(this);

    static {
        DEFAULT_FLAG = 0;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changedevice_photo);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();

        token = sp.getString("token", "");
        String u = sp.getString("userId", "");

        // deviceId defaults to 0 when the extra is missing, and every preference key below ends
        // with it.
        deviceId = getIntent().getLongExtra("deviceId", 0l);

        if (!"".equals(u)) {
            userId = Long.parseLong(u);
        }

        registerBack();
        setBarTitle(getString(R.string.personalized_background));

        img_defult1=findViewById(R.id.img_defult1);
        img_defult2=findViewById(R.id.img_defult2);
        img_defult3=findViewById(R.id.img_defult3);
        img_defult4=findViewById(R.id.img_defult4);
        img_show_home=findViewById(R.id.img_show_home);
        layout_show_on_home = (LinearLayout) findViewById(R.id.layout_show_on_home);
        img_defult1.setOnClickListener(this);
        img_defult2.setOnClickListener(this);
        img_defult3.setOnClickListener(this);
        img_defult4.setOnClickListener(this);
        layout_show_on_home.setOnClickListener(this);

        // Glide.with(this) ties the loads to this activity's lifecycle. DiskCacheStrategy.NONE
        // keeps Glide from caching these pictures on disk, so they are fetched again on each
        // opening unless still held in memory.
        com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(defultImguri[0]).diskCacheStrategy(diskCacheStrategy)).into(img_defult1);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(defultImguri[1]).diskCacheStrategy(diskCacheStrategy)).into(img_defult2);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(defultImguri[2]).diskCacheStrategy(diskCacheStrategy)).into(img_defult3);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(defultImguri[3]).diskCacheStrategy(diskCacheStrategy)).into(img_defult4);

        int deviceMode = (int) PrefsUtils.getPreference(this, -1,
                "backType" + deviceId);
        isShowHome = (boolean) PrefsUtils.getPreference(this, false,
                "device_show_home_" + deviceId);


        CameraLogUtils.logIntAndString(deviceMode, "", "device_mode");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_show_on_home) {
            // Tapping the show-on-home row opens the content picker for any image type. The result
            // goes to the registered callback, not to onActivityResult.
            pickMediaLauncher.launch("image/*");

        } else if (v.getId() == R.id.img_defult1) {
            // Each default-picture branch writes the address and backType 4, then finishes.
            // ChangeDeviceBgActivity.onResume treats backType 4 like a picked image.
            if (deviceId != null) {


                PrefsUtils.putPreference(this,
                        defultImguri[0],
                        "device_photo_" + deviceId);
                PrefsUtils.putPreference(this, 4,
                        "backType" + deviceId);

                finish();
            }


        } else if (v.getId() == R.id.img_defult2) {
            if (deviceId != null) {


                PrefsUtils.putPreference(this,
                        defultImguri[1],
                        "device_photo_" + deviceId);
                PrefsUtils.putPreference(this, 4,
                        "backType" + deviceId);

                finish();
            }


        } else if (v.getId() == R.id.img_defult3) {
            if (deviceId != null) {


                PrefsUtils.putPreference(this,
                        defultImguri[2],
                        "device_photo_" + deviceId);
                PrefsUtils.putPreference(this, 4,
                        "backType" + deviceId);

                finish();
            }


        } else if (v.getId() == R.id.img_defult4) {
            if (deviceId != null) {


                PrefsUtils.putPreference(this,
                        defultImguri[3],
                        "device_photo_" + deviceId);
                PrefsUtils.putPreference(this, 4,
                        "backType" + deviceId);

                finish();
            }
        }
    }

    /**
     * These static getters give other classes in the package the private handler, token and user
     * id. userId stays null when no id was stored.
     */
    public static Handler getHandler(ChangeDeviceBgPhotoActivity changeDeviceBgPhotoActivity) {
        return changeDeviceBgPhotoActivity.mHandler;
    }

    public static String getToken(ChangeDeviceBgPhotoActivity changeDeviceBgPhotoActivity) {
        return changeDeviceBgPhotoActivity.token;

    }

    public static Long getUserId(ChangeDeviceBgPhotoActivity changeDeviceBgPhotoActivity) {
        return changeDeviceBgPhotoActivity.userId;
    }
}
