/*
 * Lists the sync commands of one NB device, grouped by date. Each onResume posts an
 * NbSyncQueryTask to the handler, and groupCommandsByDate turns the returned flat list into sorted
 * NbLockSycnOptGroup rows for the adapter. Deleting an entry and resyncing both go through one
 * tracked DeviceOptionDialog whose listener classes call back into the static wrappers at the end
 * of the class. isLinking is cleared when the sync dialog is cancelled or when posting the resync
 * task fails; helper classes read and set it through isLinking and setLinking.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;
import com.sylator.xhouse.iot.entity.NbLockSycnOptGroup;
import com.sylator.xhouse.iot.ui.adapter.SyncLogGroupAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NB-IOT门锁同步页
 */
public class NbDeviceSyncListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    private SharedPreferences sp;
    private String token;
    /**
     * Stays null when no user id is stored, unlike the primitive field on the boot screen.
     */
    private Long userId;
    Long nbDeviceId;
    RecyclerView recyclerNbSycnList;
    private SyncLogGroupAdapter adapter;
    com.google.gson.Gson mGson;
    private List<NbLockSycnOptGroup> dataList;
    List<NbDeviceCommandVo> nbDeviceCommandList;
    private List<NbDeviceCommandVo> allNbDeviceCommandList;

    boolean isLinking = false;

    private Handler mHandler = new NbDeviceSyncHandler2(this);
    private DeviceOptionDialog mSetDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_device_sync_list);

        // Defaults to 0 when the extra is absent, so the id is never null.
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", 0L);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            // Long.parseLong throws NumberFormatException if the stored id is not numeric.
            userId = Long.parseLong(userIdStr);
        }
        // Gson is set to write complex map keys as arrays, leave HTML characters unescaped, skip
        // inner classes and write null fields.
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // dataList must exist before initView, because the adapter is built around this list.
        dataList = new ArrayList<>();
        initView();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the command list each time the screen returns to the foreground, not only on
        // first creation.
        loadNbCommandList();
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        /** 返回键 */
        registerBack();
        setBarTitle(getString(R.string.ble_sycn));
        recyclerNbSycnList = findViewById(R.id.recycler_nb_sycn_list);
        recyclerNbSycnList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SyncLogGroupAdapter(this, dataList);
        recyclerNbSycnList.setAdapter(adapter);
        adapter.setOnItemClickListener(new NbDeviceSyncDeleteListener(this));

        findViewById(R.id.btn_sycn_log).setOnClickListener(new NbSyncClickListener(this));

    }

    public final void loadNbCommandList() {
        try {
            mHandler.post(new NbSyncQueryTask(this));
        } catch (Exception e) {
            // The exception text, which may be null, and the value 1 go to the handler instead of
            // being thrown.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Buckets commands by getOptDate, then makes one group per date from the first command's
     * month, date and weekday. For example, commands c1(A), c2(B), c3(A) give map {A:[c1,c3],
     * B:[c2]} and two groups. An empty input clears the list; a null input throws
     * NullPointerException in the loop.
     */
    public final void groupCommandsByDate(List<NbDeviceCommandVo> allNbDeviceCommandList) {
        dataList.clear();
        this.allNbDeviceCommandList = allNbDeviceCommandList;
        Map<String, List<NbDeviceCommandVo>> map = new HashMap<>();
        List<NbLockSycnOptGroup> sycnOptGroups = new ArrayList<>();
        List<NbDeviceCommandVo> nbDeviceCommandVos;
        for (NbDeviceCommandVo nbDeviceCommandVo : allNbDeviceCommandList) {
            // A missing bucket and an empty bucket are both treated as absent, so a new list is
            // started in either case.
            if (map.get(nbDeviceCommandVo.getOptDate()) == null || map.get(nbDeviceCommandVo.getOptDate()).size() == 0) {
                nbDeviceCommandVos = new ArrayList<>();
                nbDeviceCommandVos.add(nbDeviceCommandVo);
            } else {
                nbDeviceCommandVos = map.get(nbDeviceCommandVo.getOptDate());
                nbDeviceCommandVos.add(nbDeviceCommandVo);
            }
            map.put(nbDeviceCommandVo.getOptDate(), nbDeviceCommandVos);
        }
        // HashMap iteration order is arbitrary, so the groups are only ordered by the
        // Collections.sort below, which relies on NbLockSycnOptGroup's own ordering.
        for (Map.Entry<String, List<NbDeviceCommandVo>> entry : map.entrySet()) {
            NbLockSycnOptGroup group = new NbLockSycnOptGroup(map.get(entry.getKey()).get(0).getOptMonth(),
                    map.get(entry.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this,map.get(entry.getKey()).get(0).getCreateTime()),
                    entry.getValue());
            sycnOptGroups.add(group);
        }
        Collections.sort(sycnOptGroups);
        // dataList now points to a new list, no longer the one the adapter was built with, so the
        // new list has to be passed in through setData.
        dataList = sycnOptGroups;
        if (adapter != null) {
            // Reattaches the adapter before refreshing it with the new group list.
            recyclerNbSycnList.setAdapter(adapter);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    private void postDeleteNbSycn(Long id) {
        try {
            mHandler.post(new NbCommandDeleteRunnable(this, id));
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("deleteNbSycn: "), TAG);
        }
    }

    private void restartNbSycnSync() {
        try {
            mHandler.post(new NbDeviceSyncRunnable2(this));
        } catch (Exception e) {
            // Clears isLinking so a failed post does not block later sync attempts.
            isLinking = false;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("deleteNbSycn: "), TAG);
        }
    }

    private void showDeleteNbSycnDialog(Long id) {
        // Dismisses any open dialog first, so only one dialog is shown and tracked in mSetDialog
        // at a time.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(16, getString(R.string.nbdevice_sycn_txt_sure_delete_sycn), this, R.style.DialogTheme, new NbDeviceSyncDialogListener2(this, id));
        mSetDialog.setCancelable(true);
        // The back key cancels the dialog, but touching outside it does not.
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    private void showSyncNbSycnDialog() {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(16, getString(R.string.nbdevice_sycn_txt_sure_sycn), this, R.style.DialogTheme, new NbDeviceSyncDialogListener(this));
        mSetDialog.setCancelable(true);
        // Cancelling the sync dialog clears isLinking; the delete dialog above sets no cancel
        // listener and leaves the flag as it is.
        mSetDialog.setOnCancelListener(dialog -> isLinking = false);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }


    public static List<NbDeviceCommandVo> getNbDeviceCommandList(NbDeviceSyncListActivity activity) {
        return activity.nbDeviceCommandList;
    }

    public static boolean isLinking(NbDeviceSyncListActivity activity) {
        return activity.isLinking;
    }

    public static void setLinking(NbDeviceSyncListActivity activity, boolean isLinking) {
        activity.isLinking = isLinking;
    }

    public static DeviceOptionDialog getSetDialog(NbDeviceSyncListActivity activity) {
        return activity.mSetDialog;
    }

    public static Handler getHandler(NbDeviceSyncListActivity activity) {
        return activity.mHandler;
    }

    public static Long getUserId(NbDeviceSyncListActivity activity) {
        return activity.userId;
    }

    public static String getToken(NbDeviceSyncListActivity activity) {
        return activity.token;
    }

    /**
     * getDeviceId and getNbDeviceId return the same field.
     */
    public static Long getDeviceId(NbDeviceSyncListActivity activity) {
        return activity.nbDeviceId;
    }

    public static Long getNbDeviceId(NbDeviceSyncListActivity activity) {
        return activity.nbDeviceId;
    }

    public static List<NbLockSycnOptGroup> getDataList(NbDeviceSyncListActivity activity) {
        return activity.dataList;
    }

    /**
     * The static wrappers let the listener classes reach private dialog and task methods of this
     * activity.
     */
    public static void showSyncNbSycnDialog(NbDeviceSyncListActivity activity) {
        activity.showSyncNbSycnDialog();
    }

    public static void restartNbSycnSync(NbDeviceSyncListActivity activity) {
        activity.restartNbSycnSync();
    }

    public static void postDeleteNbSycn(NbDeviceSyncListActivity activity, Long id) {
        activity.postDeleteNbSycn(id);
    }

    public static void showDeleteNbSycnDialog(NbDeviceSyncListActivity activity, Long id) {
        activity.showDeleteNbSycnDialog(id);
    }

    /**
     * Called by the view binding for btn_sycn_log; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Builds a new listener for each call and passes it the button view.
        new NbSyncClickListener(this).onClick(findViewById(R.id.btn_sycn_log));
    }
}
