/*
 * Shows the users a given NB device is shared with and lets them be managed. onCreate reads the
 * "nbDeviceId" and "primaryUser" extras and the stored token and user id, and each onResume posts
 * NbUsersQueryRunnable to reload the list. Only when primaryUser is 1 are the add and sync buttons
 * made visible; both clicks go through ActivityClickListener into onViewClicked. The sync,
 * delete-GSM and delete-phone confirmations share one mSetDialog, and the bottom menu's
 * ShareUserMenuClickListener works on the selected position. Helper classes reach private state
 * through the static accessors, several of which are aliases for the same field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;
import com.sylator.xhouse.iot.ui.adapter.NbDeviceUserAdapter;
import com.sylator.xhouse.iot.ui.dialog.BottomNbDeviceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.List;

/**
 * 设备分享用户列表
 */
public class NbDeviceUsersActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    private SharedPreferences sp;
    /**
     * One editor is created in onCreate and handed out through getEditor.
     */
    private SharedPreferences.Editor editor;

    ImageButton titleImgbtnRight;
    Button btnSycnLog;
    RecyclerView recycleUserList;
    private Long nbDeviceId;
    /**
     * Filled from getIntExtra with a default of 0, so it is never null and the comparison with 1
     * in initView can unbox it.
     */
    private Integer primaryUser;
    private List<NbDeviceUserVo> userList;

    private com.google.gson.Gson mGson;
    private NbDeviceUserAdapter adapter;
    private String token;
    /**
     * Stays null when no user id is stored.
     */
    private Long userId;
    private BottomNbDeviceDialog bottomDialog;

    private DeviceOptionDialog mSetDialog;
    private boolean isLinking = false;
    private Handler mHandler = new NbDeviceUsersHandler(this);
    private Integer selectUserPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_device_users);

        nbDeviceId = getIntent().getLongExtra("nbDeviceId", DEFAULT_VALUE);
        primaryUser = getIntent().getIntExtra("primaryUser", DEFAULT_VALUE);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            // Long.parseLong throws NumberFormatException if the stored id is not numeric.
            userId = Long.parseLong(userIdStr);
        }
        // Gson writes complex map keys as arrays, leaves HTML characters unescaped, skips inner
        // classes and writes null fields.
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        initView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the user list each time the screen comes back, for example after returning from
        // NbDeviceAddUserActivity.
        refreshUserList();
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        /** 返回键 */
        setBarTitle(getString(R.string.nbdevice_users_txt_title));
        registerBack();

        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        recycleUserList = findViewById(R.id.recycle_user_list);
        btnSycnLog = findViewById(R.id.btn_sycn_log);

        // For any value other than 1, the two buttons keep the visibility set in the layout.
        if (primaryUser == 1) {
            titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
            titleImgbtnRight.setVisibility(View.VISIBLE);
            btnSycnLog.setVisibility(View.VISIBLE);
        }

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(LinearLayoutManager.VERTICAL, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        // Both buttons get their own ActivityClickListener built with this activity and 3.
        int[] listenedBtn = {R.id.title_imgbtn_right, R.id.btn_sycn_log};
        for (int id : listenedBtn) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 3));
        }
    }

    /**
     * 控件单击事件
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_imgbtn_right:
                //点击添加用户
                Intent intent = new Intent(this, NbDeviceAddUserActivity.class);
                // Passes the device id on, so the add screen works on the same device.
                intent.putExtra("nbDeviceId", nbDeviceId);
                startActivity(intent);
                break;
            case R.id.btn_sycn_log:
                //点击同步
                if (userList == null || userList.size() == 0) {
                    showToastShort(getString(R.string.nbdevice_sycn_txt_list_not_empty));
                    return;
                }
                // isLinking is set before the dialog opens, so repeated taps open no second
                // dialog. It is cleared by cancelling the dialog, by resetLinking, or when posting
                // NbDeviceUsersRunnable fails.
                if (isLinking)
                    return;
                isLinking = true;
                // Dismisses any open confirmation first, so mSetDialog tracks only the one on
                // screen.
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                mSetDialog = new DeviceOptionDialog(16, getString(R.string.nbdevice_sycn_txt_sure_sycn), this, R.style.DialogTheme, new NbDeviceUsersDialogListener2(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isLinking = false;
                    }
                });
                // The back key cancels the dialog and clears isLinking; touching outside it does
                // nothing.
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
                break;
        }
    }

    /**
     * 底部弹窗出现
     */
    private void showBottomDialog() {
        // A new bottom dialog is built on each call, and the field keeps only the latest one.
        bottomDialog = new BottomNbDeviceDialog(this, new ShareUserMenuClickListener(this));
        bottomDialog.show();
    }

    /**
     * 底部弹窗正在显示时关闭
     */
    private void dismissBottomDialog() {
        // Dismisses only if the dialog exists and is showing, so the call is harmless when no menu
        // is open.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    public final void refreshUserList() {
        mHandler.post(new NbUsersQueryRunnable(this));
    }

    /**
     * Reached through the static fetchUserList and posts DeleteNbUserTask.
     */
    private void deleteSelectedUser() {
        mHandler.post(new DeleteNbUserTask(this));
    }

    /**
     * Reached through reloadUserList and posts NbDeletePasswordRunnable.
     */
    private void deleteGsmNumber() {
        mHandler.post(new NbDeletePasswordRunnable(this));
    }

    private void deleteNbUser() {
        try {
            mHandler.post(new NbDeviceUsersRunnable(this));
        } catch (Exception e) {
            // Clears the flag so a failed post does not block later syncs.
            isLinking = false;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("deleteNbSycn: "), TAG);
        }
    }

    /**
     * Sets no cancel listener, so this dialog leaves isLinking as it is.
     */
    private void showDeleteGsmDialog() {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(16, getString(R.string.device_txt_delete_gsmnumber), this, R.style.DialogTheme, new NbDeviceUsersDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    private void showDeletePhoneDialog() {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(16, getString(R.string.alarm_del_phone_msg), this, R.style.DialogTheme, new NbUsersDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    public static Handler getHandler(NbDeviceUsersActivity activity) {
        return activity.mHandler;
    }

    /**
     * handlerOf returns the same handler as getHandler; the same holds for userIdOf, tokenOf and
     * deviceIdOf below.
     */
    public static Handler handlerOf(NbDeviceUsersActivity activity) {
        return activity.mHandler;
    }

    public static Long getUserId(NbDeviceUsersActivity activity) {
        return activity.userId;
    }

    public static Long userIdOf(NbDeviceUsersActivity activity) {
        return activity.userId;
    }

    public static String getToken(NbDeviceUsersActivity activity) {
        return activity.token;
    }

    public static String tokenOf(NbDeviceUsersActivity activity) {
        return activity.token;
    }

    public static Long getNbDeviceId(NbDeviceUsersActivity activity) {
        return activity.nbDeviceId;
    }

    public static Long deviceIdOf(NbDeviceUsersActivity activity) {
        return activity.nbDeviceId;
    }

    public static com.google.gson.Gson getGson(NbDeviceUsersActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences.Editor getEditor(NbDeviceUsersActivity activity) {
        return activity.editor;
    }

    public static RecyclerView getRecycleUserList(NbDeviceUsersActivity activity) {
        return activity.recycleUserList;
    }

    /**
     * getUserList, getNbDeviceUserVoList and usersOf all return the same list field, which stays
     * null until setUserList is called.
     */
    public static List<NbDeviceUserVo> getUserList(NbDeviceUsersActivity activity) {
        return activity.userList;
    }

    public static List<NbDeviceUserVo> getNbDeviceUserVoList(NbDeviceUsersActivity activity) {
        return activity.userList;
    }

    public static List<NbDeviceUserVo> usersOf(NbDeviceUsersActivity activity) {
        return activity.userList;
    }

    /**
     * Only replaces the reference; the adapter is swapped separately through setAdapter.
     */
    public static void setUserList(NbDeviceUsersActivity activity, List<NbDeviceUserVo> userList) {
        activity.userList = userList;
    }

    public static NbDeviceUserAdapter getAdapter(NbDeviceUsersActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(NbDeviceUsersActivity activity, NbDeviceUserAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * The list position of the user whose menu was opened last.
     */
    public static Integer getSelectUserPosition(NbDeviceUsersActivity activity) {
        return activity.selectUserPosition;
    }

    public static Integer getClickUserPosition(NbDeviceUsersActivity activity) {
        return activity.selectUserPosition;
    }

    public static Integer selectedPositionOf(NbDeviceUsersActivity activity) {
        return activity.selectUserPosition;
    }

    public static DeviceOptionDialog getSetDialog(NbDeviceUsersActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * Instance form of the static getSetDialog, returning the same field.
     */
    public final DeviceOptionDialog getSetDialog() {
        return mSetDialog;
    }

    public static void resetLinking(NbDeviceUsersActivity activity) {
        activity.isLinking = false;
    }

    public static void dismissShareAddSelectDialog(NbDeviceUsersActivity activity) {
        activity.dismissBottomDialog();
    }

    /**
     * deletePsw and deleteUser only open confirmation dialogs; the work is posted later by those
     * dialogs' listeners.
     */
    public static void deletePsw(NbDeviceUsersActivity activity) {
        activity.showDeleteGsmDialog();
    }

    public static void deleteUser(NbDeviceUsersActivity activity) {
        activity.showDeletePhoneDialog();
    }

    public static void fetchUserList(NbDeviceUsersActivity activity) {
        activity.deleteSelectedUser();
    }

    public final void reloadUserList() {
        deleteGsmNumber();
    }

    public static void postDeleteNbUser(NbDeviceUsersActivity activity) {
        activity.deleteNbUser();
    }

    /**
     * Accepts null; the value is later read back by the three position getters above.
     */
    public static void setSelectUserPosition(NbDeviceUsersActivity activity, Integer selectUserPosition) {
        activity.selectUserPosition = selectUserPosition;
    }

    /**
     * Static entry point so helper classes can open the share-user bottom menu.
     */
    public static void showBottomDialog(NbDeviceUsersActivity activity) {
        activity.showBottomDialog();
    }
}
