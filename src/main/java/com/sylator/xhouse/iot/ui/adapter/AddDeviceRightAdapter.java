/*
 * Lists the add-device categories, one row per DeviceAddRightListBean, each a title over a nested
 * three-column grid fed by its own DeviceAddItemAdapter. Taps in a grid go to
 * DeviceItemClickListener along with that row's item list. The screen's listener classes reach
 * back through the static accessors for the activity, the type listener, the handler, the
 * preferences editor and the log tag. openSelectWay handles the camera path: with a stored
 * gwellUserId it opens AddGwellSelectWayActivity directly, otherwise it first calls
 * HttpSend.ThirdLogin2 and continues in ThirdLoginListener. edt must therefore be set before that
 * callback runs.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.AddGwellSelectWayActivity;
import com.sylator.xhouse.iot.common.callback.ItemMarker;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.entity.DeviceAddRightListBean;
import com.p2p.core.P2PSpecial.HttpSend;

import java.util.List;

/**
 * Right-hand list of the add-device screen. Each row is one category: a title plus a three-column
 * grid of device types; a tapped cell goes to DeviceItemClickListener.
 */
public final class AddDeviceRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AddDeviceRightAdapter";

    /**
     * Serves as the inflater context, the grid context, the preferences source and the launcher
     * for new screens. It is never cleared, so the adapter keeps the activity for as long as it
     * lives.
     */
    final Activity mActivity;
    /**
     * Held by reference, not copied. getItemCount reads its size live, so a change shows only once
     * RecyclerView is notified.
     */
    private final List<DeviceAddRightListBean> datas;
    /**
     * Null until setOnItemDeviceTypeClickListener runs. getOnItemDeviceTypeClickListener hands out
     * whatever is stored, null included.
     */
    private ItemMarker onItemDeviceTypeClickListener;
    /**
     * Set in openSelectWay; the login callback writes the camera session through it.
     */
    private SharedPreferences.Editor edt;
    /**
     * Created with the adapter, so every row and callback of this adapter shares one
     * TechUserInfoHandler.
     */
    private final Handler mHandler = new TechUserInfoHandler(this);

    public AddDeviceRightAdapter(Activity activity, List<DeviceAddRightListBean> dataListBeans) {
        this.mActivity = activity;
        this.datas = dataListBeans;
    }

    @Override
    public int getItemCount() {
        // One row per category. An empty list shows no rows.
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_add_device_right, parent, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_right_layout_rv);
        // Three cells per line, so a category with seven types fills three lines of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Added once per row view, so rebinding a recycled row does not stack the spacing.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        // The holder keeps no view references, so onBindViewHolder looks up the title and grid on
        // itemView on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceAddRightListBean item = datas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_main_right_title)).setText(item.getType());
        List<DeviceAddItemBean> itemBeans = item.getmList();
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.item_right_layout_rv);
        // The click position indexes this row's own itemBeans list, not the outer list.
        DeviceAddItemAdapter deviceAddAdapter = new DeviceAddItemAdapter(mActivity, itemBeans);
        // The listener gets the same list the grid displays, so a click position maps to the cell
        // that was tapped.
        deviceAddAdapter.setOnItemClickListener(new DeviceItemClickListener(this, itemBeans, recyclerView));
        recyclerView.setAdapter(deviceAddAdapter);
    }

    /**
     * This must be set before a WIFIANDGSM or PARK item can be handled.
     */
    public void setOnItemDeviceTypeClickListener(ItemMarker onItemDeviceTypeClickListener) {
        this.onItemDeviceTypeClickListener = onItemDeviceTypeClickListener;
    }

    /**
     * With a stored gwellUserId the select-way screen opens at once. Otherwise the user is
     * registered first; ThirdLoginListener then logs in and opens the screen.
     */
    public static void openSelectWay(AddDeviceRightAdapter adapter, String deviceType) {
        SharedPreferences sp = adapter.mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // The editor is created on both branches, though only the registration callback uses it
        // through getEditor.
        adapter.edt = sp.edit();
        String gwellUserId = sp.getString("gwellUserId", "");
        // A missing key returns the "" default, so an empty id is what sends the user down the
        // registration path.
        if (gwellUserId == null || "".equals(gwellUserId)) {
            try {
                // The stored userId fills three of the arguments. ThirdLoginListener gets the
                // adapter, the same preferences and deviceType, so it can carry on after the call
                // returns.
                HttpSend.getInstance().ThirdLogin2("3", sp.getString("userId", ""), sp.getString("userId", ""),
                        "123456", "0", "2", sp.getString("userId", ""), "", new ThirdLoginListener(adapter, sp, deviceType));
            } catch (Exception e) {
                // If the call throws, the trace is only printed: no screen opens and nothing is
                // shown to the user.
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(adapter.mActivity, AddGwellSelectWayActivity.class);
            // Only "JW_RF" passes through unchanged. Any other value, null included, becomes "JW".
            intent.putExtra("deviceType", "JW_RF".equals(deviceType) ? "JW_RF" : "JW");
            adapter.mActivity.startActivity(intent);
        }
    }

    public static ItemMarker getOnItemDeviceTypeClickListener(AddDeviceRightAdapter adapter) {
        return adapter.onItemDeviceTypeClickListener;
    }

    public static Handler getHandler(AddDeviceRightAdapter adapter) {
        return adapter.mHandler;
    }

    /**
     * Returns null until openSelectWay has run at least once.
     */
    public static SharedPreferences.Editor getEditor(AddDeviceRightAdapter adapter) {
        return adapter.edt;
    }

    /**
     * The accessors below give the listener classes of this screen the activity, as context or to
     * start screens, and the log tag.
     */
    public static Context getAdapterContext28(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    /**
     * Every Context accessor from here down returns the same mActivity; the separate names only
     * tell the calling listeners apart.
     */
    public static Context getAdapterContext30(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getAdapterContext36(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getBleContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getCameraInfoContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getGatewayContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getGsmContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getJwSelectWayContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getLockContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getLoraDeviceContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getLoraGsmHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getLoraHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getLoraNoHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getNbLockContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getRegisterFailContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getRemoteAddContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getRemoteHostListContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getRemoteLearnContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getRemoteNoGatewayContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getRemoteNoHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorHostListContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorLearnContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorNoGatewayContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorNoHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorRemoteContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorRfDeviceContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSensorZigbeeContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchHostListContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchLearnContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchNoGatewayContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchNoHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchRemoteContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchRfDeviceContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchRghDeviceContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getSwitchZigbeeContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getToastContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getToastMessageContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWifiControlContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWifiLightContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWifiSwitchContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWsHostListContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWsNoHostContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWsNoRghContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWsNotRghContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getWsRghDeviceContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Context getXmCameraContext(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    /**
     * The Activity accessors return that same mActivity, typed as Activity for callers that start
     * screens from it.
     */
    public static Activity getBleActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getGatewayActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getGsmActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getJwSelectWayActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getLockActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getLoraDeviceActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getLoraGsmHostActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getLoraHostActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getNbLockActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getRemoteAddActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getRemoteHostListActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getRemoteLearnActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSensorHostListActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSensorLearnActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSensorRemoteActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSensorRfDeviceActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSensorZigbeeActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSwitchHostListActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSwitchLearnActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSwitchRemoteActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSwitchRfDeviceActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSwitchRghDeviceActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getSwitchZigbeeActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getWifiControlActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getWifiLightActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getWifiSwitchActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getWsHostListActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getWsRghDeviceActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity getXmCameraActivity(AddDeviceRightAdapter adapter) {
        return adapter.mActivity;
    }

    /**
     * Each tag accessor returns the same TAG constant, so log lines from every listener share one
     * tag.
     */
    public static String getCameraInfoTag() {
        return TAG;
    }

    public static String getLogTag2() {
        return TAG;
    }

    public static String getLogTag6() {
        return TAG;
    }

    public static String getLogTag7() {
        return TAG;
    }

    public static String getRegisterFailTag() {
        return TAG;
    }

    public static String getRegisterSuccessTag() {
        return TAG;
    }
}
