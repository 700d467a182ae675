/*
 * Shows one sub user of a Bluetooth device, with name, device number, validity dates and card
 * list, and lets the user change the validity dates, delete a card, or open the screens that add a
 * card or a password. onCreate reads the device id, bluetooth value and device type from the
 * Intent, and the token and user id from the "xhouseiot" preferences. It parses the sub user from
 * the "userJson" extra with Gson and splits the stored dates into year, month and day fields.
 * onResume requests the card list each time the screen returns, and replies go to mHandler, a
 * Ble092SubUserDetailHandler. The static accessors let that handler and the dialog listeners read
 * and replace the adapter, card list, dialog and views, and the confirm button posts the edited
 * dates to "device/updateSubUserValidTime".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.BleCardAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import cn.jiguang.a.LogAndViewSteps;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * One onClick serves every tappable view: onCreate registers this activity on the add-card icon,
 * both date views, the confirm button and the password row, and onClick branches on the view id.
 */
public class Ble092SubUserDetailActivity extends BaseActivity implements View.OnClickListener {

    Button titleBtnRight;
    RecyclerView rvCardList;
    TextView tvUsername;
    TextView tvDeviceNo;
    private ImageView imgAddcard;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvAddcard;
    private String token;
    /**
     * Stays null when the stored "userId" preference string is empty, because onCreate only parses
     * a non-empty value.
     */
    private Long userId;
    /**
     * Id of the sub user taken from BindUserVo in onCreate; it is sent as "userId" in the validity
     * update and passed as the "userSubId" extra to the add screens.
     */
    Long userSubId;
    private SharedPreferences sp;
    private Gson mGson;
    SharedPreferences.Editor editor;
    /**
     * Set once in onCreate; refreshCardList reads its id, so the list can only be requested after
     * onCreate has run.
     */
    BindUserVo bindUserVo;
    private Calendar calendar;
    private Calendar calendar1;
    /**
     * The start-date picker (dialog) and end-date picker (dialog1) are kept so that a second tap
     * can cancel the open one before building a new one.
     */
    private DatePickerDialog dialog;
    private DatePickerDialog dialog1;
    private Integer selectUserPosition;
    private BleCardAdapter adapter;
    private List<BleCardListVo> cardList;
    private List<BindUserVo> bindUserVoList;
    String bluetooth;
    String passWord;
    private Long deviceId;
    private DeviceOptionDialog mSetDialog;
    TextView tv_userpwd;
    RelativeLayout rl_pwd;
    private String deviceType;
    public static final int DEFAULT_MODE = 0;

    /**
     * Date parts as stored, with a 1-based month; they stay null until onCreate finds a date
     * string that splits into exactly three parts.
     */
    Integer startYear;
    Integer startMonth;
    Integer startDay;
    Integer endYear;
    Integer endMonth;
    Integer endDay;

    // Accessors used by the handler and the dialog listeners
    public static BleCardAdapter getAdapter(Ble092SubUserDetailActivity activity) {
        return activity.adapter;
    }

    public static List<BindUserVo> getBindUserVoList(Ble092SubUserDetailActivity activity) {
        return activity.bindUserVoList;
    }

    public static List<BleCardListVo> getCardList(Ble092SubUserDetailActivity activity) {
        return activity.cardList;
    }

    public static Long getDeviceId(Ble092SubUserDetailActivity activity) {
        return activity.deviceId;
    }

    public static Gson getGson(Ble092SubUserDetailActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(Ble092SubUserDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static RecyclerView getRvCardList(Ble092SubUserDetailActivity activity) {
        return activity.rvCardList;
    }

    public static Integer getSelectUserPosition(Ble092SubUserDetailActivity activity) {
        return activity.selectUserPosition;
    }

    public static String getToken(Ble092SubUserDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvEndTime(Ble092SubUserDetailActivity activity) {
        return activity.tvEndTime;
    }

    public static TextView getTvStartTime(Ble092SubUserDetailActivity activity) {
        return activity.tvStartTime;
    }

    public static TextView getTvUserPwd(Ble092SubUserDetailActivity activity) {
        return activity.tv_userpwd;
    }

    public static Long getUserId(Ble092SubUserDetailActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(Ble092SubUserDetailActivity activity, BleCardAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setCardList(Ble092SubUserDetailActivity activity, List<BleCardListVo> cardList) {
        activity.cardList = cardList;
    }

    public static void clearSetDialog(Ble092SubUserDetailActivity activity) {
        activity.mSetDialog = null;
    }

    /**
     * Any open dialog is dismissed and dropped first, so mSetDialog holds at most one dialog. The
     * chosen card's id goes into a one-item list that SubUserDeleteDialogListener gets together
     * with the activity. The dialog can be closed with back but not by touching outside it.
     */
    public static void showDeleteDialog(final Ble092SubUserDetailActivity mContext, final BleCardListVo bleCardListVo) {
        if (mContext.mSetDialog != null) {
            mContext.mSetDialog.dismiss();
            mContext.mSetDialog = null;
        }
        ArrayList<String> iDList = new ArrayList<>();
        iDList.clear();
        iDList.add("" + bleCardListVo.getId());
        mContext.mSetDialog = new DeviceOptionDialog(13, "", mContext, R.style.DialogTheme, new SubUserDeleteDialogListener(mContext, iDList));
        mContext.mSetDialog.setCancelable(true);
        mContext.mSetDialog.setCanceledOnTouchOutside(false);
        mContext.mSetDialog.show();
    }

    @Override
    public void onClick(View view) {
        // deviceId is sent as a String built from the long field, and userSubId as a Long, so the
        // add-card screen must read them with the matching getters.
        if (view.getId() == R.id.img_addcard) {
            Intent intent = new Intent(this, Ble092AddCardActivity.class);
            intent.putExtra("deviceId", "" + deviceId);
            intent.putExtra("primaryUser", "0");
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("intentType", 1);
            intent.putExtra("userSubId", userSubId);
            intent.putExtra("bluetooth", bluetooth);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_start_time) {
            // A new Calendar starts at today and moves to the stored start date only when all
            // three parts are set, so a sub user with no start date sees today in the picker.
            calendar = Calendar.getInstance();
            // An earlier start picker is cancelled and released so that only one is open at a
            // time.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = null;
            }
            if (startYear != null && startMonth != null && startDay != null) {
                calendar.set(startYear, startMonth - 1, startDay);
            }
            Log.e("startYear", "" + startYear);
            Log.e("startYear", "" + calendar.get(Calendar.YEAR));
            Log.e("startMonth", "" + calendar.get(Calendar.MONTH));
            // The stored month is 1-based, so 1 is taken off before it goes into Calendar. For
            // "2024-3-15", MONTH reads 2 and the picker opens at index 2, which is March.
            dialog = new DatePickerDialog(this, R.style.DatePickTheme, new BleSubUserDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (view.getId() == R.id.tv_end_time) {
            // Same steps as the start date, using the end fields, dialog1 and EndDateSetListener.
            calendar = Calendar.getInstance();
            if (dialog1 != null) {
                if (dialog1.isShowing()) {
                    dialog1.cancel();
                }
                dialog1 = null;
            }
            if (endYear != null && endMonth != null && endDay != null) {
                calendar.set(endYear, endMonth - 1, endDay);
            }

            dialog1 = new DatePickerDialog(this, R.style.DatePickTheme, new EndDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();
        } else if (view.getId() == R.id.title_btn_right) {
            // Dates are sent as unpadded "year-month-day", e.g. "2024-3-5". A day is set only
            // together with its year and month, so without both days the user is asked for dates.
            if (startDay == null || endDay == null) {
                showToastShort(getString(R.string.limite_time_txt_time_not_null));
                return;
            }
            String validStartTime = startYear + "-" + startMonth.intValue() + "-" + startDay.intValue();
            String etTime = endYear + "-" + endMonth.intValue() + "-" + endDay.intValue();
            Long userId = this.userId;
            Long userSubId = this.userSubId;
            String accessToken = this.token;
            String deviceId = CameraLogUtils.appendLongAndString(new StringBuilder(), this.deviceId, "");
            Handler handler = Ble092SubUserDetailActivity.this.mHandler;
            String tag = TAG;
            // The request is built and posted only when ApiRequests.checkRateLimit returns false
            // for code 13; otherwise this tap sends nothing.
            if (!ApiRequests.checkRateLimit(handler, Ble092SubUserDetailActivity.this, 13)) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("validEndTime", etTime);
                    jSONObject.put("validStartTime", validStartTime);
                    jSONObject.put("deviceId", deviceId);

                    // The sub user id goes under the key "userId" and is left out when it is 0,
                    // while the logged-in user id travels as a separate argument.
                    if (userSubId != 0) {
                        jSONObject.put("userId", userSubId);
                    }
                    ApiRequests.postJsonRequest(userId, accessToken, handler, Ble092SubUserDetailActivity.this, "device/updateSubUserValidTime", 12, 13, jSONObject.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.rl_pwd) {
            // onCreate sets this row to GONE, so this branch runs only if the row is made visible
            // again.
            Intent intent = new Intent(this, BleTKMAddPwdActivity.class);
            intent.putExtra("deviceId", "" + deviceId);
            intent.putExtra("primaryUser", 0);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("intentType", 1);
            intent.putExtra("userSubId", userSubId);
            intent.putExtra("bluetooth", bluetooth);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or every lookup below returns null.
        setContentView(R.layout.activity_sub_ble092_user_detail);
        rvCardList = findViewById(R.id.rv_card_list);
        tvUsername = findViewById(R.id.tv_username);
        tvDeviceNo = findViewById(R.id.tv_deviceNo);
        imgAddcard = findViewById(R.id.img_addcard);
        tvStartTime = findViewById(R.id.tv_start_time);
        tv_userpwd = findViewById(R.id.tv_userpwd);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvAddcard = findViewById(R.id.tv_addcard);
        titleBtnRight = findViewById(R.id.title_btn_right);
        rl_pwd = findViewById(R.id.rl_pwd);

        imgAddcard.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        titleBtnRight.setOnClickListener(this);
        rl_pwd.setOnClickListener(this);

        registerBack();
        setBarTitle(getString(R.string.fragment_rf_txt_user_list));
        LogAndViewSteps.setLinearLayoutManager(1, rvCardList);
        rvCardList.addItemDecoration(new DividerItemDecoration(Ble092SubUserDetailActivity.this, DividerItemDecoration.VERTICAL));
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.dialog_ok));
        // Defaults to 0 when the extra is missing; it is read as a long here but handed on as a
        // String.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        bluetooth = getIntent().getStringExtra("bluetooth");
        deviceType = getIntent().getStringExtra("deviceType");
        rl_pwd.setVisibility(View.GONE);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // An empty stored value leaves userId null, and that null is then passed to the list query
        // and the update request.
        String userIdTemp = sp.getString("userId", "");
        if (!"".equals(userIdTemp)) {
            userId = Long.parseLong(userIdTemp);
        }

        // The Gson instance keeps nulls and skips HTML escaping; here it only reads the user, and
        // getGson shares it with the handler and the listeners.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        String userJson = getIntent().getStringExtra("userJson");
        String deviceNo = getIntent().getStringExtra("deviceNo");
        // The rest of onCreate dereferences the parsed user, so it relies on the caller putting a
        // BindUserVo JSON in "userJson".
        BindUserVo bindUserVo = (BindUserVo) mGson.fromJson(userJson, BindUserVo.class);

        this.bindUserVo = bindUserVo;
        tvDeviceNo.setText(deviceNo);
        tvUsername.setText(bindUserVo.getNickName());
        userSubId = bindUserVo.getId();

        // For "2024-03-15", the parts become 2024, 3 and 15. For "2024-03-15 10:00", the split
        // still gives three parts, but parseInt fails on "15 10:00". The exception is swallowed,
        // and because the end date sits in the same try, it is not parsed either.
        try {
            if (bindUserVo.getValidStartTime() != null) {
                tvStartTime.setText("" + bindUserVo.getValidStartTime());
                String[] strings = bindUserVo.getValidStartTime().split("-");
                if (strings.length == 3) {
                    startYear = Integer.parseInt(strings[0]);
                    startMonth = Integer.parseInt(strings[1]);
                    startDay = Integer.parseInt(strings[2]);
                }
            }
            if (bindUserVo.getValidEndTime() != null) {
                tvEndTime.setText("" + bindUserVo.getValidEndTime());
                String[] strings = bindUserVo.getValidEndTime().split("-");
                if (strings.length == 3) {
                    endYear = Integer.parseInt(strings[0]);
                    endMonth = Integer.parseInt(strings[1]);
                    endDay = Integer.parseInt(strings[2]);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        // Refreshing on every resume makes cards added on Ble092AddCardActivity appear when the
        // user comes back.
        refreshCardList();
        super.onResume();
    }

    // Requests the card list of this sub user
    public final void refreshCardList() {
        // The query takes a list of user ids, and here it holds only this sub user, so the reply
        // covers just that user's cards.
        List<String> iDList = new ArrayList<>();
        iDList.clear();
        iDList.add("" + bindUserVo.getId());
        ApiRequests.queryBluetoothCardListWithUsers(this, userId, token, CameraLogUtils.appendLongAndString(new StringBuilder(), deviceId, ""), iDList, false, mHandler, TAG);
    }

    /**
     * Created at field initialisation with this activity; it receives the replies of the card-list
     * query and of the validity update.
     */
    public Handler mHandler = new Ble092SubUserDetailHandler(this);



    /**
     * getTvDate returns the start-date view and getDateTextView the end-date view, the same fields
     * as getTvStartTime and getTvEndTime.
     */
    public static TextView getTvDate(Ble092SubUserDetailActivity activity) {
        return activity.tvStartTime;
    }

    public static TextView getDateTextView(Ble092SubUserDetailActivity activity) {
        return activity.tvEndTime;
    }

    /**
     * Reads and writes the same adapter field as getAdapter and setAdapter.
     */
    public static BleCardAdapter getCardAdapter(Ble092SubUserDetailActivity activity) {
        return activity.adapter;
    }

    public static void setCardAdapter(Ble092SubUserDetailActivity activity, BleCardAdapter adapter) {
        activity.adapter = adapter;
    }

    public static List<BleCardListVo> getDisplayCardList(Ble092SubUserDetailActivity activity) {
        return activity.cardList;
    }

    public static Integer getSelectedPosition(Ble092SubUserDetailActivity activity) {
        return activity.selectUserPosition;
    }

    public static DeviceOptionDialog getDeleteDialog(Ble092SubUserDetailActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * Only clears the reference through clearSetDialog; a dialog that is still showing is not
     * dismissed here.
     */
    public static void clearDeleteDialog(Ble092SubUserDetailActivity activity) {
        clearSetDialog(activity);
    }

    public static TextView getTvPassword(Ble092SubUserDetailActivity activity) {
        return activity.tv_userpwd;
    }

    public static RecyclerView getRecyclerView(Ble092SubUserDetailActivity activity) {
        return activity.rvCardList;
    }


    /**
     * Forwards to onClick, so the same view-id branches apply.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Views the view binding fills in.
     */
    ImageView img_addcard;
}
