/*
 * Lists a camera's recordings for one day in a three-column grid. onCreate runs initViews (reads
 * the callID and callPwd extras, transforms the password with EntryPassword, and builds the
 * adapter over the shared items list), then regFilter, then initData, which asks P2PHandler for
 * the files from today's midnight until now. The reply arrives as a RECORDFILES broadcast. The
 * receiver either toasts an error code or hands the names to updateAdapter, which turns each name
 * into a RecordFile, appends it to items and refreshes the grid. Picking a day in the calendar
 * popup clears items, resets firstLoad and requests that day's range.
 */
package com.sylator.xhouse.iot.camera;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.photos.RecordListAdapter;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;
import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar;
import com.p2p.core.P2PHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.DateUtils;

public class CameraGwRecordActivity extends BaseActivity {
    private String deviceId;
    private String devicePwd;
    TextView titleTvText;
    TextView tvDate;
    ImageButton titleImgbtnRight;
    RecyclerView rvRecord;
    RecordListAdapter madapter;
    /**
     * The adapter and the calendar popup both hold this same list, so it is cleared and appended
     * in place rather than replaced.
     */
    public List<RecordFile> items = new ArrayList<>();
    public static final String RECORDFILES = "com.yoosee.RECORDFILES";
    /**
     * Index given to each RecordFile. It keeps growing across batches and date changes, because
     * nothing resets it.
     */
    private int count = 0;
    /**
     * True for the first batch after opening or choosing a date. Only then is names[0] turned into
     * an entry before the loop, which starts at index 1.
     */
    private boolean firstLoad = true;
    /**
     * Adds nothing beyond the default Handler behaviour.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECORDFILES);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForCameraGwRecord(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(RECORDFILES)) {
                Log.e("daozhe", "录像类表");
                // A missing result extra defaults to 1 and is treated as a successful listing.
                int result = intent.getIntExtra("result", 1);
                if (result == 1) {
                    String[] names = (String[]) intent.getCharSequenceArrayExtra("recordList");
                    CameraLogUtils.logBuilderInt(new StringBuilder().append(names.toString()).append(";"), names.length, "names");
                    // The no-card toast is shown alongside, not instead of, processing whatever
                    // names arrived.
                    if (intent.getByteExtra("option1", (byte) -1) == 82) {
                        showToastShort(getString(R.string.camera_detail_txt_no_card));
                    }
                    if (names.length > 0) {
                        updateAdapter(names);
                    }
                } else if (9996 == result) {
                    showToastShort(getString(R.string.camera_detail_txt_insufficient_permissions));
                    CameraLogUtils.logStringAndInt("权限不足：result: ", result, TAG);
                } else if (9999 == result) {
                    showToastShort(getString(R.string.add_camrea_error));
                    CameraLogUtils.logStringAndInt("密码错误：result: ", result, TAG);
                } else if (9998 == result) {
                    showToastShort(getString(R.string.camera_detail_txt_command_failed_poor_network));
                    CameraLogUtils.logStringAndInt("指令发送失败—>大多是网络不佳：result: ", result, TAG);
                }
            }
            // Runs for every broadcast received, whatever its result.
            hindProDialog();
        }
    };

    /**
     * Each name is cut at fixed offsets. Characters 6–15 (ten) become date, 17–24 (eight) become
     * time, and when the name is longer than 32, characters from 32 up to but not including the
     * last become duration. For example, a 40-character name gives a 7-character duration (32–38).
     * A name shorter than 25 characters throws inside the try block, which ends that batch.
     * Entries added before it are kept, and the grid is still refreshed below.
     */
    private void updateAdapter(String[] names) {
        try {
            if (firstLoad) {
                RecordFile bean = new RecordFile(count, names[0]);
                bean.date = names[0].substring(6, 16);
                bean.time = names[0].substring(17, 25);
                Log.e("路径111", names[0] + "");
                if (names[0].length() > 32) {

                    bean.duration = names[0].substring(32, names[0].length() - 1);

                }
                items.add(bean);
                firstLoad = false;
            }
            for (int i = 1; i < names.length; i++) {
                RecordFile bean = new RecordFile(++count, names[i]);
                bean.date = names[i].substring(6, 16);
                bean.time = names[i].substring(17, 25);
                Log.e("路径", names[i] + "");
                Log.e("路径", names[i].length() + "");
                if (names[i].length() > 32) {
                    bean.duration = names[i].substring(32, names[i].length() - 1);

                }
                items.add(bean);
            }
        } catch (Exception e) {
            Log.e("error",e.toString());
        }


        // items is checked after parsing, so an empty list after a date change also shows the
        // no-recording toast.
        if (items.size() == 0) {
            android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.camera_record_norecord));
        }
        hindProDialog();
        madapter.notifyDataSetChanged();
    }

    /**
     * Formats today's date, appends " 00:00" and parses it back to get midnight. The requested
     * range runs from midnight to the current time.
     */
    public void initData() {
        long currentTime = System.currentTimeMillis();
        Date currentDate = new Date(currentTime);
        String str = DateUtils.formatDate(currentDate, "yyyy-MM-dd") + " 00:00";
        // The parsed midnight value becomes the start of the first request's range.
        long timestamp = DateUtils.parseDate(str, "yyyy-MM-dd hh:mm");
        tvDate.setText(DateUtils.formatDate(currentDate, "yyyy-MM-dd"));

        Date firstTmpDate = new Date(timestamp);
        P2PHandler.getInstance().getRecordFiles(deviceId, devicePwd, firstTmpDate, currentDate, 0);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gw_record);
        initViews();
        regFilter();
        initData();
    }

    /**
     * deviceId and devicePwd are read here, which is why onCreate calls this before initData.
     */
    public void initViews() {
        setBarTitle(getResources().getString(R.string.camera_all_recode));
        deviceId = getIntent().getStringExtra("callID");
        devicePwd = getIntent().getStringExtra("callPwd");
        // The adapter and every later request receive this transformed value, not the raw extra.
        devicePwd = P2PHandler.getInstance().EntryPassword(devicePwd);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        tvDate = (TextView) findViewById(R.id.tv_date);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        rvRecord = (RecyclerView) findViewById(R.id.rv_record);
        // Three columns per row, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecord.setLayoutManager(linearLayoutManager);
        madapter = new RecordListAdapter(CameraGwRecordActivity.this, R.layout.item_record, items, deviceId, devicePwd);
        rvRecord.setAdapter(madapter);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarPopupWindow2 popcalendar = new CalendarPopupWindow2(CameraGwRecordActivity.this, items);
                popcalendar.toggle(titleTvText);
                popcalendar.setOnItemClick(new PopRecordCalendar.OnItemClick() {
                    @Override
                    public void SetOnitemClick(String date) {
                        // Clearing and setting firstLoad before the request makes the reply's
                        // first name be kept as a fresh entry.
                        items.clear();
                        firstLoad = true;
                        Log.e("date", "选择date");
                        // The end of the chosen day is parsed from " 24:00", and its start from "
                        // 00:00".
                        long timestamp = DateUtils.parseDate(date + " 24:00", "yyyy-MM-dd hh:mm");
                        long timestamp2 = DateUtils.parseDate(date + " 00:00", "yyyy-MM-dd hh:mm");
                        Date firstTmpDate = new Date(timestamp2);
                        Date lastTmpDate = new Date(timestamp);
                        tvDate.setText(date);
                        // Reads credentials through the static getters, which return the same
                        // fields set in initViews.
                        P2PHandler.getInstance().getRecordFiles(getDeviceId(CameraGwRecordActivity.this),
                                getDevicePwd(CameraGwRecordActivity.this), firstTmpDate, lastTmpDate, 0);
                        popcalendar.dismiss();
                    }
                });
            }
        });

    }

    public static String getDeviceId(CameraGwRecordActivity activity) {
        return activity.deviceId;
    }

    public static String getDevicePwd(CameraGwRecordActivity activity) {
        return activity.devicePwd;
    }

    /**
     * Lets other code push a name array straight into updateAdapter, bypassing the broadcast and
     * its result-code checks.
     */
    public static void setRecordList(CameraGwRecordActivity activity, String[] recordList) {
        activity.updateAdapter(recordList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with regFilter in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * Opens the calendar for tv_date, as the listener set in onCreate does.
     */
    public void onClick(View view) {
        CalendarPopupWindow2 popcalendar = new CalendarPopupWindow2(CameraGwRecordActivity.this, items);
        popcalendar.toggle(titleTvText);
        popcalendar.setOnItemClick(new PopRecordCalendar.OnItemClick() {
            @Override
            public void SetOnitemClick(String date) {
                // Same steps as the listener set in initViews: reset the list and flag, then
                // request the chosen day.
                items.clear();
                firstLoad = true;
                long timestamp = DateUtils.parseDate(date + " 24:00", "yyyy-MM-dd hh:mm");
                long timestamp2 = DateUtils.parseDate(date + " 00:00", "yyyy-MM-dd hh:mm");
                tvDate.setText(date);
                P2PHandler.getInstance().getRecordFiles(getDeviceId(CameraGwRecordActivity.this),
                        getDevicePwd(CameraGwRecordActivity.this), new Date(timestamp2), new Date(timestamp), 0);
                // The popup closes only after the request has been sent.
                popcalendar.dismiss();
            }
        });
    }
}
