/*
 * Shows a per-device background settings screen with four preset colour themes, a custom colour
 * picker, a custom image screen and a "show on home" toggle. Every choice is saved through
 * PrefsUtils under keys that end with the device id: "backType" holds the mode, "device_color_"
 * the preset number, "device_photo_" an image Uri string and "device_show_home_" the toggle.
 * Selecting a preset sets currentTheme, and refreshThemeChecks then both redraws the check marks
 * and saves the choice. onResume reads the stored mode back to redraw the checks: 2 for colour, 1
 * or 4 for image, 3 for preset. The static getters expose the check-mark views to other classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import util.PrefsUtils;

public class ChangeDeviceBgActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "ChangeDeviceBgActivity";

    private LinearLayout layoutThemeOrange;

    private LinearLayout layoutThemeBlue;

    private LinearLayout layoutThemeBlack;

    private LinearLayout layoutThemeRed;

    private LinearLayout layoutCustomColor;

    private LinearLayout layoutCustomImage;

    private ImageView ivCheckOrange, ivCheckBlue, ivCheckBlack, ivCheckRed, ivCheckImg, ivCheckColor;
    /**
     * Preset number: 1 red, 2 blue, 3 black, 4 orange. Its initial value of 0 matches no case in
     * refreshThemeChecks, so that call only clears the checks.
     */
    private int currentTheme = 0;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    /**
     * Becomes the suffix of every preference key, so a device id of 42 uses keys such as
     * "backType42". The value is 0 when the intent carries no id, and all such screens then share
     * the same keys.
     */
    Long deviceId;
    
    private SharedPreferences.Editor editor;

    private LinearLayout layoutShowOnHome;

    private ImageView img_show_home;

    /**
     * Mirrors the stored "device_show_home_" flag. It is loaded in onResume and flipped in
     * onClick.
     */
    boolean isShowHome = false;

    /**
     * Request code that onActivityResult matches to handle a picked image.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;
    private static final int PERMISSION_REQUEST_CODE = 1003;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changedevice_bg);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();

        token = sp.getString("token", "");
        String u = sp.getString("userId", "");

        deviceId = getIntent().getLongExtra("deviceId", 0l);

        // userId stays null when no id is stored. A non-empty value that is not numeric makes
        // parseLong throw.
        if (!"".equals(u)) {
            userId = Long.parseLong(u);
        }

        registerBack();
        setBarTitle(getString(R.string.personalized_background));

        layoutThemeOrange = findViewById(R.id.layout_theme_orange);
        layoutThemeBlue = findViewById(R.id.layout_theme_blue);
        layoutThemeBlack = findViewById(R.id.layout_theme_black);
        layoutThemeRed = findViewById(R.id.layout_theme_red);
        layoutCustomColor = findViewById(R.id.layout_custom_color);
        layoutCustomImage = findViewById(R.id.layout_custom_image);
        layoutShowOnHome = findViewById(R.id.layout_show_on_home);

        ivCheckOrange = findViewById(R.id.iv_check_orange);
        ivCheckBlue = findViewById(R.id.iv_check_blue);
        ivCheckBlack = findViewById(R.id.iv_check_black);
        ivCheckRed = findViewById(R.id.iv_check_red);
        ivCheckImg = findViewById(R.id.iv_check_img);
        ivCheckColor = findViewById(R.id.iv_check_color);

        img_show_home = findViewById(R.id.img_show_home);
        layoutThemeOrange.setOnClickListener(this);
        layoutThemeBlue.setOnClickListener(this);
        layoutThemeBlack.setOnClickListener(this);
        layoutThemeRed.setOnClickListener(this);
        layoutCustomColor.setOnClickListener(this);
        layoutCustomImage.setOnClickListener(this);
        layoutShowOnHome.setOnClickListener(this);

        img_show_home.setOnClickListener(this);
        // currentTheme is still 0 at this point, so this call only resets the checks; onResume
        // then restores the saved state.
        refreshThemeChecks();
    }

    /**
     * Resets every indicator, then marks the preset for currentTheme and saves it. Each case
     * stores "backType" as 3 (case 3 writes currentTheme, which equals 3). For example,
     * currentTheme 2 with device 42 stores device_color_42 = 2 and backType42 = 3. Any other
     * value, such as 0 or the -1 default, leaves everything cleared and writes nothing.
     */
    public final void refreshThemeChecks() {
        // 先全部设为未选中
        ivCheckOrange.setImageResource(R.mipmap.checkbox_default);
        ivCheckBlue.setImageResource(R.mipmap.checkbox_default);
        ivCheckBlack.setImageResource(R.mipmap.checkbox_default);
        ivCheckRed.setImageResource(R.mipmap.checkbox_default);
        ivCheckImg.setVisibility(View.GONE);
        ivCheckColor.setVisibility(View.GONE);
        switch (currentTheme) {
            case 1: // 红色
                ivCheckRed.setImageResource(R.mipmap.checkbox_check);
                PrefsUtils.putPreference(this, currentTheme,
                        "device_color_" + deviceId);
                PrefsUtils.putPreference(this, 3,
                        "backType" + deviceId);
                break;
            case 2: // 蓝色
                ivCheckBlue.setImageResource(R.mipmap.checkbox_check);
                PrefsUtils.putPreference(this, currentTheme,
                        "device_color_" + deviceId);
                PrefsUtils.putPreference(this, 3,
                        "backType" + deviceId);
                break;
            case 3: // 黑色
                ivCheckBlack.setImageResource(R.mipmap.checkbox_check);
                PrefsUtils.putPreference(this, currentTheme,
                        "device_color_" + deviceId);
                PrefsUtils.putPreference(this, currentTheme,
                        "backType" + deviceId);
                break;
            case 4: // 橙色
                ivCheckOrange.setImageResource(R.mipmap.checkbox_check);
                PrefsUtils.putPreference(this, currentTheme,
                        "device_color_" + deviceId);
                PrefsUtils.putPreference(this, 3,
                        "backType" + deviceId);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, so the previous selection stays both
        // stored and shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (data != null && data.getData() != null) {
                        Uri imageUri = data.getData();
                        if (deviceId != null) {
                            Uri photoUri = imageUri;


                            // Only the Uri string is stored, and mode 1 marks the background as an
                            // image. onResume treats mode 1 as an image and uses this string to
                            // decide whether to show the image check.
                            PrefsUtils.putPreference(this,
                                    photoUri.toString(),
                                    "device_photo_" + deviceId);
                            PrefsUtils.putPreference(this, 1,
                                    "backType" + deviceId);

                            // Puts the indicators in the same state as onResume's image branch,
                            // without waiting for the next resume.
                            ivCheckColor.setVisibility(View.GONE);
                            ivCheckImg.setVisibility(View.VISIBLE);
                            ivCheckOrange.setImageResource(R.mipmap.checkbox_default);
                            ivCheckBlue.setImageResource(R.mipmap.checkbox_default);
                            ivCheckBlack.setImageResource(R.mipmap.checkbox_default);
                            ivCheckRed.setImageResource(R.mipmap.checkbox_default);
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each preset row sets its number and calls refreshThemeChecks, which saves the choice, so
        // the toast is shown after the value is stored.
        if (v.getId() == R.id.layout_theme_orange) {
            // 设置为橙色主题
            currentTheme = 4;
            refreshThemeChecks();
            showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        } else if (v.getId() == R.id.layout_theme_blue) {
            // 设置为蓝色主题
            currentTheme = 2;
            refreshThemeChecks();
            showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        } else if (v.getId() == R.id.layout_theme_black) {
            // 设置为黑色主题
            currentTheme = 3;
            refreshThemeChecks();
            showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        } else if (v.getId() == R.id.layout_theme_red) {
            // 设置为红色主题
            currentTheme = 1;
            refreshThemeChecks();
            showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        } else if (v.getId() == R.id.layout_custom_color) {
            // The picker opens on opaque red with alpha and preview enabled. The selected colour
            // goes to a BgColorSelectListener that holds this activity.
            String affirm = getString(R.string.dialog_ok);
            String cancel = getString(R.string.dialog_cancel);
            DialogHolders.PickerDialogHolder pickerDialogHolder = new DialogHolders.PickerDialogHolder();
            pickerDialogHolder.activity = this;
            pickerDialogHolder.initialColor = 0xFFFF0000;
            pickerDialogHolder.showAlpha = true;
            pickerDialogHolder.showPreview = true;
            pickerDialogHolder.positiveText = affirm;
            pickerDialogHolder.negativeText = cancel;
            pickerDialogHolder.cancelable = true;
            pickerDialogHolder.dismissOnTouchOutside = true;
            pickerDialogHolder.show(layoutCustomColor, new BgColorSelectListener(this));
        } else if (v.getId() == R.id.layout_custom_image) {


            // The image is chosen on another screen. When the user returns, onResume re-reads
            // "backType" and the photo key, which updates the checks here.
            Intent intent = new Intent(ChangeDeviceBgActivity.this, ChangeDeviceBgPhotoActivity.class);
            intent.putExtra("deviceId",deviceId);
            startActivity(intent);

        } else if (v.getId() == R.id.img_show_home || v.getId() == R.id.layout_show_on_home) {
            // The icon and the row share this handler. Each tap flips the in-memory flag, the icon
            // and the stored value together, so the three stay in step.
            if (isShowHome){
                img_show_home.setImageResource(R.mipmap.close);
                PrefsUtils.putPreference(this, false,
                        "device_show_home_" + deviceId);
                isShowHome = false;
            }else {
                img_show_home.setImageResource(R.mipmap.open);
                PrefsUtils.putPreference(this, true,
                        "device_show_home_" + deviceId);
                isShowHome = true;
            }


        }
    }

    @Override
    public final void onResume() {
        // The -1 default, used when nothing is stored yet, matches none of the branches below, so
        // the checks stay as onCreate left them. Within this class, "backType" is written as an
        // int and the show-home flag as a boolean, which matches these casts.
        int device_mode = (int) PrefsUtils.getPreference(this, -1,
                "backType" + deviceId);
        isShowHome = (boolean) PrefsUtils.getPreference(this, false,
                "device_show_home_" + deviceId);
        if (isShowHome){
            img_show_home.setImageResource(R.mipmap.open);
        }else {
            img_show_home.setImageResource(R.mipmap.close);
        }
        CameraLogUtils.logIntAndString(device_mode, "", "device_mode");
        // Colour mode shows only the colour indicator and clears the preset checks. currentTheme
        // keeps its previous value.
        if (device_mode == 2) {
            //纯色
            ivCheckColor.setVisibility(View.VISIBLE);
            ivCheckImg.setVisibility(View.GONE);
            ivCheckOrange.setImageResource(R.mipmap.checkbox_default);
            ivCheckBlue.setImageResource(R.mipmap.checkbox_default);
            ivCheckBlack.setImageResource(R.mipmap.checkbox_default);
            ivCheckRed.setImageResource(R.mipmap.checkbox_default);

        } else if (device_mode == 1 || device_mode == 4) {
            //图片
            String photoPath = (String) PrefsUtils.getPreference(this, "",
                    "device_photo_" + deviceId);
            Log.e("photoPath",photoPath);
            if (photoPath != null && !photoPath.isEmpty()) {
                try {
                    ivCheckColor.setVisibility(View.GONE);
                    ivCheckImg.setVisibility(View.VISIBLE);
                    ivCheckOrange.setImageResource(R.mipmap.checkbox_default);
                    ivCheckBlue.setImageResource(R.mipmap.checkbox_default);
                    ivCheckBlack.setImageResource(R.mipmap.checkbox_default);
                    ivCheckRed.setImageResource(R.mipmap.checkbox_default);

                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), "loadImage");
                }
            }
        } else if (device_mode == 3) {
            //主题
            int color_program = (int) PrefsUtils.getPreference(this, -1,
                    "device_color_" + deviceId);
            currentTheme = color_program;
            refreshThemeChecks();
        }
        // The superclass is resumed only after the views have been updated.
        super.onResume();
    }

    /**
     * These static getters give other classes access to the private check-mark views. Each one
     * returns the view from the given activity.
     */
    public static ImageView getIvCheckBlack(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckBlack;
    }

    public static ImageView getIvCheckBlue(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckBlue;
    }

    public static ImageView getIvCheckColor(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckColor;
    }

    public static ImageView getIvCheckImg(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckImg;
    }

    public static ImageView getIvCheckOrange(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckOrange;
    }

    public static ImageView getIvCheckRed(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckRed;
    }

    /**
     * These return the same views as the getters above.
     */
    public static ImageView access$getIvCheckColor$p(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckColor;
    }

    public static ImageView access$getIvCheckImg$p(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckImg;
    }

    public static ImageView access$getIvCheckOrange$p(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckOrange;
    }

    public static ImageView access$getIvCheckBlue$p(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckBlue;
    }

    public static ImageView access$getIvCheckBlack$p(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckBlack;
    }

    public static ImageView access$getIvCheckRed$p(ChangeDeviceBgActivity changeDeviceBgActivity) {
        return changeDeviceBgActivity.ivCheckRed;
    }
}
