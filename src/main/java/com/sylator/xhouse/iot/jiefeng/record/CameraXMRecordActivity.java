/*
 * Lists a device's recorded video files for one day in a three-column grid. On creation it
 * searches the device from today's midnight to now through a record player from DeviceManager and
 * shows a loading dialog. When the searchResult callback arrives it refills the shared recordList;
 * onFailed only closes the dialog. The adapter holds that same list object, so clearing and
 * refilling recordList and then calling notifyDataSetChanged updates the grid. Tapping the date
 * text opens a calendar popup whose listener reruns the search for the chosen day, using the
 * static accessors and the package-visible devRecordManager field.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.lib.MsgContent;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.manager.device.DeviceManager;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.playback.CloudRecordManager;
import com.manager.device.media.playback.DevRecordManager;
import com.manager.device.media.playback.RecordManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import util.DateUtils;

public class CameraXMRecordActivity extends BaseActivity implements MediaManager.OnRecordManagerListener {
    private RecyclerView rvRecord;

    private int count = 0;
    private TextView titleTvText;
    private TextView tvDate;
    private ImageButton titleImgbtnRight;
    // 是否首次进入该页面
    private boolean firstLoad = true;
    RecordXMListAdapter madapter;
    private String devId;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new RecordActivityHandler(this);
    /**
     * Shared by reference with madapter, which reads it by position, and cleared from
     * RecordCalendarDateListener through getRecordList. It must be changed in place, because a new
     * list object would never reach the adapter.
     */
    private List<H264_DVR_FILE_DATA> recordList = new ArrayList<>();
    //播放控件
    RecordManager devRecordManager;

    // Accessors used by the listener classes
    public static List getRecordList(CameraXMRecordActivity activity) {
        return activity.recordList;
    }

    public static TextView getTitleTvText(CameraXMRecordActivity activity) {
        return activity.titleTvText;
    }

    public static TextView getTvDate(CameraXMRecordActivity activity) {
        return activity.tvDate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gw_record);
        titleTvText=(TextView)findViewById(R.id.title_tv_text);
        tvDate=(TextView)findViewById(R.id.tv_date);
        titleImgbtnRight=(ImageButton)findViewById(R.id.title_imgbtn_right);
        rvRecord=(RecyclerView)findViewById(R.id.rv_record);
        setBarTitle(getResources().getString(R.string.camera_all_recode));
        devId = getIntent().getStringExtra("devId");
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        rvRecord.setLayoutManager(gridLayoutManager1);
        // RecordXMListAdapter stores this same list as mlist, so later changes to recordList
        // appear once notifyDataSetChanged is called.
        madapter = new RecordXMListAdapter(this,R.layout.item_record,recordList,devId);
        rvRecord.setAdapter(madapter);
     //获取当前时间和今天的零点
        System.currentTimeMillis();
         Date date = new Date(System.currentTimeMillis());
        String dateStr =DateUtils.formatDate(date,"yyyy-MM-dd");
        // Today's midnight is found by formatting now as a yyyy-MM-dd string, appending "
        // 00:00:00" and parsing the result back to milliseconds. calBegin and calEnd then span
        // from midnight to now.
        Long zeroTime = DateUtils.parseDate(dateStr+" 00:00:00","yyyy-MM-dd hh:mm:ss") ;
         String dateNowStr = DateUtils.formatDate(date,"yyyy-MM-dd HH:mm:ss");
          tvDate.setText(dateNowStr);
          Date dateBegin = new Date(zeroTime);
           Calendar calEnd = Calendar.getInstance();
         calEnd.setTime(date);//当前时间
         Calendar calBegin = Calendar.getInstance();
         calBegin.setTime(dateBegin);//今天的零点
         devRecordManager = DeviceManager.getInstance().createRecordPlayer( (ViewGroup) this.findViewById(R.id.rl_date), devId, 1);
         // Registered before the search below starts, so that its searchResult and onFailed
         // callbacks reach this activity.
         devRecordManager.setOnMediaManagerListener(this);
         ((DevRecordManager) devRecordManager).searchFileByTime(calBegin,calEnd);//获取今天的数据集合
        // The loading dialog stays up until searchResult or onFailed calls hindProDialog.
        showProDialog();
        // Tapping the date opens the calendar, which replaces this first today-only search with a
        // search for the chosen day.
        findViewById(R.id.tv_date).setOnClickListener(new RecordCalendarClickListener(this));
    }
    @Override
    public final void onMediaPlayState(PlayerAttribute attribute, int state) {
    }
    @Override
    public final void onFailed(PlayerAttribute attribute, int what, int msg) {
        // Only the dialog is closed; recordList and the grid keep their previous contents.
        hindProDialog();
        Log.e("查询结果","查询结果失败");
    }
    @Override
    public final void searchResult(PlayerAttribute attribute, Object data) {
        Log.e("查询成功","recordList进来");
        hindProDialog();
        // Results are read from the manager's own file list, not from data; data only picks the
        // branch. Null data leaves the list unchanged.
        if (data !=null) {
          if(data instanceof H264_DVR_FILE_DATA[]){
              // Clearing first makes a repeated search replace the grid's contents instead of
              // adding to them.
              recordList.clear();
              recordList.addAll(((DevRecordManager) devRecordManager).getFileDataList());
              Log.e("查询成功111", "recordList"+recordList.size());
              madapter.notifyDataSetChanged();
          }else if(devRecordManager instanceof CloudRecordManager){
              recordList.clear();
              recordList.addAll(((CloudRecordManager) devRecordManager).getCloudMediaFiles().cloudMediaInfoToH264FileData());
              Log.e("查询成功222", "recordList"+recordList.size());
          }
        }
    }

    @Override
    public final void onVideoBufferEnd(PlayerAttribute attribute, MsgContent msg) {

    }

    @Override
    public final void onShowRateAndTime(PlayerAttribute attribute, boolean isBH, String rate, long playTime) {

    }

    @Override
    public void onPlayStateClick(View view) {

    }
}
