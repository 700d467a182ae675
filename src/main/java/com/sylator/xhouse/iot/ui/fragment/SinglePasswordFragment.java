/*
 * Shows a lock's identifier and generates a single-use password for it. onCreate reads the token
 * and user id from the "xhouseiot" preferences, then reads the device from the host activity's
 * intent. A SMART_LOCK arrives as a serialized SmartLockVo, an NB_LOCK arrives as a JSON string
 * parsed into AliDeviceVo, and any other type leaves deviceId and deviceNo null. onCreateView
 * wires the copy button, the make-password button and the cycle radio group to their listener
 * classes. Those classes, PasswordHandler and RemainingTimeTimer read and change the fragment's
 * fields through the static accessors, and a countdown stored through setTimer is cancelled in
 * onDestroy.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.SmartLockVo;

import java.util.Calendar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SinglePasswordFragment extends Fragment {


    private SharedPreferences sp;
    private String token;
    private Long deviceId;
    private String deviceNo;
    private Long userId;


    TextView tvLockId;
    TextView tvPsw;
    TextView tvRemainingTime;
    private ClipboardManager cm;
    private ClipData mClipData;
    LinearLayout layoutRemainingTime;
    private Gson mGson;
    private String deviceType ;
    private String onceType;
    /**
     * Starts at 0, and within this class it changes only through setLeftTime.
     */
    private int leftTime = 0;
    private Calendar currCalendar;
    /**
     * Holds the active countdown; it is stored by setTimer and cancelled in onDestroy so it cannot
     * keep posting to the handler after the fragment is gone.
     */
    private CountDownTimer timer;
    EditText edtAdminPsw;
    RadioButton radioMin;
    RadioButton radioHour;
    RadioGroup groupSelectCycle;

    protected com.sylator.xhouse.iot.base.BaseActivity mActivity ;

    // Accessors used by the listener, handler and timer classes of this fragment
    public static void setClipData(SinglePasswordFragment fragment, ClipData mClipData) {
        fragment.mClipData = mClipData;
    }

    public static void setOnceType(SinglePasswordFragment fragment, String onceType) {
        fragment.onceType = onceType;
    }

    /**
     * Replaces the reference without cancelling the previous timer, so a caller must cancel any
     * running timer itself.
     */
    public static void setTimer(SinglePasswordFragment fragment, CountDownTimer timer) {
        fragment.timer = timer;
    }

    public static ClipboardManager getCm(SinglePasswordFragment fragment) {
        return fragment.cm;
    }

    public static Calendar getCurrCalendar(SinglePasswordFragment fragment) {
        return fragment.currCalendar;
    }

    public static Long getDeviceId(SinglePasswordFragment fragment) {
        return fragment.deviceId;
    }

    public static String getDeviceNo(SinglePasswordFragment fragment) {
        return fragment.deviceNo;
    }

    public static EditText getEdtAdminPsw(SinglePasswordFragment fragment) {
        return fragment.edtAdminPsw;
    }

    public static LinearLayout getLayoutRemainingTime(SinglePasswordFragment fragment) {
        return fragment.layoutRemainingTime;
    }

    public static int getLeftTime(SinglePasswordFragment fragment) {
        return fragment.leftTime;
    }

    public static ClipData getClipData(SinglePasswordFragment fragment) {
        return fragment.mClipData;
    }

    public static Handler getHandler(SinglePasswordFragment fragment) {
        return fragment.mHandler;
    }

    public static String getOnceType(SinglePasswordFragment fragment) {
        return fragment.onceType;
    }

    public static SharedPreferences getSp(SinglePasswordFragment fragment) {
        return fragment.sp;
    }

    public static CountDownTimer getTimer(SinglePasswordFragment fragment) {
        return fragment.timer;
    }

    public static String getToken(SinglePasswordFragment fragment) {
        return fragment.token;
    }

    public static TextView getTvPsw(SinglePasswordFragment fragment) {
        return fragment.tvPsw;
    }

    public static TextView getTvRemainingTime(SinglePasswordFragment fragment) {
        return fragment.tvRemainingTime;
    }

    public static Long getUserId(SinglePasswordFragment fragment) {
        return fragment.userId;
    }

    public static void setCm(SinglePasswordFragment fragment, ClipboardManager cm) {
        fragment.cm = cm;
    }

    public static void setCurrCalendar(SinglePasswordFragment fragment, Calendar currCalendar) {
        fragment.currCalendar = currCalendar;
    }

    public static void setLeftTime(SinglePasswordFragment fragment, int leftTime) {
        fragment.leftTime = leftTime;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (com.sylator.xhouse.iot.base.BaseActivity) activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws
        // ClassCastException.
        mActivity = (com.sylator.xhouse.iot.base.BaseActivity)context;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires onAttach to have set mActivity first; a missing token or user id reads as "".
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when no id is stored; a non-numeric stored id makes parseLong throw
        // NumberFormatException.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Uses the same Gson settings as the scenes fragment: nulls serialized, HTML not escaped,
        // complex map keys as arrays, inner classes excluded. Here Gson parses the NB_LOCK device
        // JSON.
        GsonBuilder builder2 = new GsonBuilder();
        builder2.enableComplexMapKeySerialization();
        builder2.disableHtmlEscaping();
        builder2.disableInnerClassSerialization();
        builder2.serializeNulls();
        mGson = builder2.create();
        deviceType = mActivity.getIntent().getStringExtra("deviceType");
        // deviceType decides how the "device" extra is read, because the two lock types store it
        // in different forms and need different getters.
        if("SMART_LOCK".equals(deviceType)) {
            // The extra must be present for this type, or device is null and getId throws
            // NullPointerException.
            SmartLockVo device = (SmartLockVo) mActivity.getIntent()
                    .getSerializableExtra("device");
            deviceId = device.getId();
            deviceNo = device.getSmartLockNo();
        } else if("NB_LOCK".equals(deviceType)) {
            String deviceStr = mActivity.getIntent().getStringExtra("device");
            // The extra must hold an AliDeviceVo JSON object; a missing extra makes fromJson
            // return null and getId throw.
            AliDeviceVo aliDeviceVo = (AliDeviceVo) mGson.fromJson(deviceStr, AliDeviceVo.class);
            deviceId = aliDeviceVo.getId();
            deviceNo = aliDeviceVo.getDeviceNo();
        }
    }

    /**
     * Although this line comes after onCreate, field initializers run in the constructor, so the
     * handler already exists when onCreate and any listener run.
     */
    private Handler mHandler = new PasswordHandler(SinglePasswordFragment.this);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_password, container, false);
        tvLockId = view.findViewById(R.id.tv_lock_id);
        edtAdminPsw = view.findViewById(R.id.edt_admin_psw);
        radioMin = view.findViewById(R.id.radio_min);
        radioHour = view.findViewById(R.id.radio_hour);
        groupSelectCycle = view.findViewById(R.id.group_select_cycle);
        tvPsw = view.findViewById(R.id.tv_psw);
        tvRemainingTime = view.findViewById(R.id.tv_remaining_time);
        layoutRemainingTime = view.findViewById(R.id.layout_remaining_time);
        // Both buttons get fresh listener instances here, and onViewClicked creates its own
        // separate instances for the same ids.
        view.findViewById(R.id.tv_copy).setOnClickListener(new CopyPasswordClickListener(this));
        view.findViewById(R.id.btn_make_psw).setOnClickListener(new PasswordConfirmClickListener(this));
        // deviceNo is null when deviceType matched neither lock type, and then the lock id view
        // keeps its layout text.
        if(deviceNo != null) {
            tvLockId.setText(deviceNo);
        }

        groupSelectCycle.setOnCheckedChangeListener(new CycleRadioCheckedListener(this));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // timer stays null until a helper class stores one, hence the check.
        if(timer != null) {
            timer.cancel();
        }
    }

    /**
     * Called by the view binding for tv_copy, btn_make_psw; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Ids other than tv_copy and btn_make_psw are ignored, and each call builds a new
        // listener, so no listener state carries between clicks.
        int id = view.getId();
        if (id == R.id.tv_copy) {
            new CopyPasswordClickListener(this).onClick(view);
        } else if (id == R.id.btn_make_psw) {
            new PasswordConfirmClickListener(this).onClick(view);
        }
    }
}
