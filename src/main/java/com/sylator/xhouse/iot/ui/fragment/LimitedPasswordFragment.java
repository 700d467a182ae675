/*
 * Fragment for the temporary-password screen of a lock. It shows the lock number and default start
 * and end times. onAttach keeps the host as a BaseActivity. onCreate then uses that host to read
 * token and userId from the "xhouseiot" preferences, build a Gson, and load the device from the
 * host intent according to "deviceType". onCreateView inflates the layout, fills the lock number
 * and the time fields, and routes the four buttons to onViewClicked. Static getters give code
 * outside the class access to sp and tvPsw.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylator.xhouse.iot.base.BaseActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.SmartLockVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;

public class LimitedPasswordFragment extends Fragment {
    //共享参数
    private SharedPreferences sp;
    protected BaseActivity mActivity;
    private String token;
    private Long userId;
    /**
     * Built when the field is initialised, so it receives this fragment before onAttach or
     * onCreate has run.
     */
    private Handler mHandler = new LimitedPasswordHandler(this);

    //智能锁ID
    private Long deviceId;

    //智能编号
    private String deviceNo;
    private String deviceType;

    TextView tvLockId;//智能锁ID
    EditText edtAdminPsw;//管理员密码
    TextView tvStartTime;//开始时间
    TextView tvFinishTime;//失效时间
    TextView tvPsw;//生成的临时密码
    RelativeLayout layoutStarTime, layoutFinishTime;

    private Gson mGson;

    private Long startTime;// 开始时间
    private Long endTime;//到期时间

    private Calendar calendar;

    //记录选择的日期
    private Integer startYear;
    private Integer startMonth;
    private Integer startDay;

    private Integer endYear;
    private Integer endMonth;
    private Integer endDay;
    private Integer endHour;
    private Integer endMin;

    private DatePickerDialog dialog;

    private ClipboardManager cm;
    private ClipData mClipData;

    //临时密码
    private String tempPassword;

    /**
     * Returns null until onCreate has loaded the preferences.
     */
    public static SharedPreferences getSp(LimitedPasswordFragment fragment) {
        return fragment.sp;
    }

    /**
     * Returns null until onCreateView has bound the view.
     */
    public static TextView getTvPsw(LimitedPasswordFragment fragment) {
        return fragment.tvPsw;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on mActivity having been set by onAttach first.
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String id = sp.getString("userId", "");
        // An empty stored id leaves userId null. A non-numeric id throws NumberFormatException
        // here, outside the try below.
        if (!"".equals(id)) {
            userId = Long.parseLong(id);
        }

        // This Gson is used in this class only to read an AliDeviceVo from the intent JSON.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // A SMART_LOCK device arrives as a Serializable SmartLockVo, and an NB_LOCK device as a
        // JSON string. Any other type leaves deviceId and deviceNo null. Any exception, such as a
        // missing "device" extra causing a NullPointerException, finishes the host activity.
        try {
            deviceType = mActivity.getIntent().getStringExtra("deviceType");
            if ("SMART_LOCK".equals(deviceType)) {
                SmartLockVo vo = (SmartLockVo) mActivity.getIntent().getSerializableExtra("device");
                deviceId = vo.getId();//智能锁ID
                deviceNo = vo.getSmartLockNo();
                startTime = vo.getStartTime();
                endTime = vo.getEndTime();
                tempPassword = vo.getTempPassword();
            } else if ("NB_LOCK".equals(deviceType)) {
                String deviceJson = mActivity.getIntent().getStringExtra("device");
                // Gson returns null for a null JSON string, so a missing extra fails on getId and
                // ends in the catch.
                AliDeviceVo aliDeviceVo = (AliDeviceVo) mGson.fromJson(deviceJson, AliDeviceVo.class);
                deviceId = aliDeviceVo.getId();//智能锁ID
                deviceNo = aliDeviceVo.getDeviceNo();
            }
        } catch (Exception e) {
            mActivity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_limited_password, container, false);
        tvLockId = rootView.findViewById(R.id.tv_lock_id);//智能锁ID
        edtAdminPsw = rootView.findViewById(R.id.edt_admin_psw);//管理员密码
        tvStartTime = rootView.findViewById(R.id.tv_start_time);//开始时间
        tvFinishTime = rootView.findViewById(R.id.tv_finish_time);//失效时间
        tvPsw = rootView.findViewById(R.id.tv_psw);//生成的临时密码
        layoutStarTime = rootView.findViewById(R.id.layout_star_time);//开始时间
        layoutFinishTime = rootView.findViewById(R.id.layout_finish_time);//失效时间

        // Both texts start from the current time. Each builder is passed to appendDatePart and
        // also receives that call's result. The day, hour and minute are appended as plain ints
        // without zero padding, so 9:05 shows as 9:5.
        Calendar cal = Calendar.getInstance();
        StringBuilder builder = new StringBuilder();
        tvStartTime.setText(builder.append(CameraLogUtils.appendDatePart(cal, Calendar.YEAR, builder, "-", Calendar.MONTH, 1))
                .append("-").append(cal.get(Calendar.DATE)).toString());
        StringBuilder builder1 = new StringBuilder();
        tvFinishTime.setText(builder1.append(CameraLogUtils.appendDatePart(cal, Calendar.YEAR, builder1, "-", Calendar.MONTH, 1))
                .append("-").append(cal.get(Calendar.DATE)).append(" ").append(cal.get(Calendar.HOUR_OF_DAY))
                .append(":").append(cal.get(Calendar.MINUTE)).toString());
        // When no device number was loaded, the layout's default text stays.
        if (deviceNo != null) {
            tvLockId.setText(deviceNo);
        }

        // All four click targets share the same onViewClicked(View) listener.
        rootView.findViewById(R.id.tv_copy).setOnClickListener(this::onViewClicked);//复制临时密码

        rootView.findViewById(R.id.layout_star_time).setOnClickListener(this::onViewClicked);//选择开始时间

        rootView.findViewById(R.id.layout_finish_time).setOnClickListener(this::onViewClicked);//选择失效时间

        rootView.findViewById(R.id.btn_make_psw).setOnClickListener(this::onViewClicked);//生成临时密码

        return rootView;
    }

    /**
     * Click handlers for the copy, time and generate buttons and for the root view. The first
     * commit gives them no body, so a click does nothing.
     */
    public void onViewClicked(View view) {
    }

    public void onViewClicked() {
    }

}
