/*
 * Shows the RF devices of the currently selected device in a vertical list. onCreate loads the
 * saved token and user id and takes the current device from AppConstants. Each view build posts
 * both ids to rfHost/queryUserRfDevices, handing replies to an RfDeviceListHandler tied to this
 * fragment.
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
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceAdapter2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

public class RfDeviceListFragment extends Fragment {

    RecyclerView recycleRfRemote;

    protected BaseActivity mActivity;
    private Gson mGson;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private DeviceInfo deviceInfo;
    private List<RfDeviceVo> rfDeviceVoList;
    private RfDeviceAdapter2 adapter;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads cast the host to BaseActivity, so any other host activity throws
        // ClassCastException.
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
        // Depends on onAttach having set mActivity, which the fragment lifecycle does before
        // onCreate.
        sp = mActivity.getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored id leaves userId null, and JSONObject.put then drops the userId key from
        // the body; a non-numeric value makes parseLong throw NumberFormatException out of
        // onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder b = new GsonBuilder();
        b.enableComplexMapKeySerialization();
        b.disableHtmlEscaping();
        b.disableInnerClassSerialization();
        b.serializeNulls();
        mGson = b.create();
        // Copies the reference once, so later reassigning AppConstants.currDeviceInfo does not
        // reach this fragment.
        deviceInfo = AppConstants.currDeviceInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rf_device_list, container, false);
        this.recycleRfRemote = (RecyclerView) view.findViewById(R.id.recycle_rf_remote);
        this.recycleRfRemote.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The query repeats on every view creation, so coming back from the back stack fetches the
        // list again. A null deviceInfo throws inside the try and is posted to mHandler as message
        // 1 with the exception text.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("deviceId", deviceInfo.getId());
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "rfHost/queryUserRfDevices",
                    10, 11, obj.toString(), "RfDeviceListFragment");

        } catch (Exception ex) {
            CommonUtils.sendHandlerMessage(mHandler, ex.getMessage(), 1);
        }
        return view;
    }


    /**
     * Built during construction despite being declared below, so it exists when onCreateView
     * passes it to the request.
     */
    private Handler mHandler = new RfDeviceListHandler(this);

    /**
     * Static accessors take the fragment explicitly and read or write its private fields with no
     * checks.
     */
    public static RfDeviceAdapter2 getAdapter(RfDeviceListFragment fragment) {
        return fragment.adapter;
    }

    public static Gson getGson(RfDeviceListFragment fragment) {
        return fragment.mGson;
    }

    /**
     * Raw List: the setter accepts any list, so callers must supply RfDeviceVo elements because
     * the compiler will not check them.
     */
    public static List getRfDeviceVoList(RfDeviceListFragment fragment) {
        return fragment.rfDeviceVoList;
    }

    public static SharedPreferences getSp(RfDeviceListFragment fragment) {
        return fragment.sp;
    }

    public static void setAdapter(RfDeviceListFragment fragment, RfDeviceAdapter2 adapter) {
        fragment.adapter = adapter;
    }

    public static void setRfDeviceVoList(RfDeviceListFragment fragment, List rfDeviceVoList) {
        fragment.rfDeviceVoList = rfDeviceVoList;
    }
}
