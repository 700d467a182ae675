/*
 * Lists what rfHost/queryRfGatewayOperateData returns for the current gateway host in a vertical
 * RecyclerView. onCreate loads the token and user id from the xhouseiot preferences and takes the
 * current device from AppConstants. onCreateView then posts the host id, with the reply or error
 * going to an RfInfosHandler tied to this fragment. The record list and adapter stay private
 * behind the static accessors.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.base.BaseActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.RfOperateAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

public class RfInfosFragment extends Fragment {

    RecyclerView recycleInfoList;

    protected BaseActivity mActivity;
    private Gson mGson;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private DeviceInfo deviceInfo;
    private List<RfDeviceOperateVo> rfGHOperateVoList;
    private RfOperateAdapter adapter;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast to BaseActivity throws ClassCastException if the host activity is of another
        // type.
        mActivity = (BaseActivity) activity;
    }

    /**
     * onAttach在Fragment和Activity建立关联时调用(Activity传递到此方法内)
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences lookup needs mActivity, which onAttach has already set by the time
        // onCreate runs.
        sp = mActivity.getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            // An empty id leaves userId null; a non-numeric one makes parseLong throw
            // NumberFormatException here.
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder b = new GsonBuilder();
        b.enableComplexMapKeySerialization();
        b.disableHtmlEscaping();
        b.disableInnerClassSerialization();
        b.serializeNulls();
        mGson = b.create();
        // Captured once, so a later reassignment of AppConstants.currDeviceInfo does not change
        // this fragment's host.
        deviceInfo = AppConstants.currDeviceInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rf_infos, container, false);
        this.recycleInfoList = (RecyclerView) view.findViewById(R.id.recycle_info_list);
        this.recycleInfoList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Only hostId goes in the body, while userId and token travel as separate arguments. The
        // request repeats on each view creation, and a null deviceInfo ends in the catch, which
        // posts the exception text as message 1.
        JSONObject obj = new JSONObject();
        try {
            obj.put("hostId", deviceInfo.getId());
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "rfHost/queryRfGatewayOperateData",
                    0, 1, obj.toString(), "RfInfosFragment");
        } catch (Exception ex) {
            CommonUtils.sendHandlerMessage(mHandler, ex.getMessage(), 1);
        }
        return view;
    }

    /**
     * Initialised at construction, before onCreateView hands it to the request, even though it is
     * declared after that method.
     */
    private Handler mHandler = new RfInfosHandler(this);

    /**
     * Each accessor reads or writes a private field of the given fragment with no checks.
     */
    public static RfOperateAdapter getAdapter(RfInfosFragment fragment) {
        return fragment.adapter;
    }

    public static Gson getGson(RfInfosFragment fragment) {
        return fragment.mGson;
    }

    /**
     * Raw List: the setter takes any list, so the caller must put RfDeviceOperateVo elements in
     * it.
     */
    public static List getRfGHOperateVoList(RfInfosFragment fragment) {
        return fragment.rfGHOperateVoList;
    }

    public static SharedPreferences getSp(RfInfosFragment fragment) {
        return fragment.sp;
    }

    public static void setAdapter(RfInfosFragment fragment, RfOperateAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setRfGHOperateVoList(RfInfosFragment fragment, List rfGHOperateVoList) {
        fragment.rfGHOperateVoList = rfGHOperateVoList;
    }
}
