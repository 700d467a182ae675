/*
 * Shows one device's alarm messages in a RecyclerView and lets the user mark rows for deletion.
 * onCreate reads devId from the intent, puts today's date on the date label, attaches
 * AlarmMsgAdapter, passes devId to AlarmListPresenter and starts the search. The presenter reports
 * back through onUpdateView (list loaded), onShowPicResult (image loaded) and
 * onDeleteAlarmMsgResult (delete finished), and each of these refreshes the screen. Clicks on the
 * date, cancel, select-all and delete controls all go through onClick.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmContract.IDevAlarmView;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmListPresenter;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;
import com.sylator.xhouse.iot.popwindow.ImagePreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.xm.activity.base.XMBasePresenter;

import java.util.Date;
import java.util.HashMap;

import util.DateUtils;

/**
 * Lists the alarm messages of one device. Row selection lives in listChoose, keyed by row index,
 * and bulk actions set it for indexes 0 to getAlarmInfoSize() - 1; a delete result empties it first.
 */
public class DevAlarmMsgActivity extends DemoBaseActivity<AlarmListPresenter> implements
        IDevAlarmView, View.OnClickListener {

    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout llBtnCamera;
    TextView tvDate;
    private RecyclerView recyclerView;
    private AlarmMsgAdapter alarmMsgAdapter;

    TextView delCanel;
    TextView delChoose;
    TextView delAll;

    String devId;

    //是否选择
    HashMap<Integer,Boolean> listChoose = new HashMap<>();
    /**
     * Holds the most recent image preview popup; a new one replaces it on each successful picture
     * result.
     */
    ImagePreviewPopWindow popShowImageView;
    /**
     * Only one delete confirmation dialog is kept: a new delete click dismisses and drops the
     * previous one before building another.
     */
    OptionDialog mSetDialogdel;

    // Static access to this activity's fields
    public static AlarmMsgAdapter getAlarmMsgAdapter(DevAlarmMsgActivity activity) {
        return activity.alarmMsgAdapter;
    }

    public static RecyclerView getRecyclerView(DevAlarmMsgActivity activity) {
        return activity.recyclerView;
    }

    /**
     * These accessors and the two near them all return the same presenter field, typed as the base
     * XMBasePresenter.
     */
    public static XMBasePresenter getPresenterOf(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter presenterOf(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getAlarmPresenter(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getActivityPresenter(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getListPresenter(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getMsgPresenter(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getViewPresenter(DevAlarmMsgActivity activity) {
        return activity.presenter;
    }

    @Override
    public final AlarmListPresenter getPresenter() {
        // Builds a new presenter bound to this view on every call instead of returning a cached
        // one.
        return new AlarmListPresenter(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            // A new calendar popup is built on each click and toggled against the date label; the
            // item listener receives both this activity and the popup.
            CalendarPopupWindow2 windows2 = new CalendarPopupWindow2(this, null);
            windows2.toggle(tvDate);
            windows2.setOnItemClick(new CalendarItemClickListener(this, windows2));
        } else if (view.getId() == R.id.del_canel) {
            // Marks indexes 0 to size - 1 as unselected; with 3 rows, keys 0, 1 and 2 become
            // false. Keys above that range are left unchanged.
            for (int i = 0; i < presenter.getAlarmInfoSize(); i++) {
                listChoose.put(i,false);
            }
            alarmMsgAdapter.notifyDataSetChanged();
        } else if  (view.getId() == R.id.del_choose) {
            if (null != mSetDialogdel) {
                mSetDialogdel.dismiss();
                mSetDialogdel = null;
            }
            // The confirm and cancel choices are handled by DeleteDialogClickListener, which
            // receives this activity.
            mSetDialogdel = new OptionDialog(100, getResources().getString(R.string.device_set_remind),
                    getResources().getString(R.string.del_alarm_msg)
                    ,this, R.style.DialogTheme,
                    new DeleteDialogClickListener(this));
            mSetDialogdel.setCancelable(true);
            // The back key can still close the dialog, but a touch outside it cannot.
            mSetDialogdel.setCanceledOnTouchOutside(false);
            mSetDialogdel.show();
        } else if   (view.getId() == R.id.del_all) {
            for (int i = 0; i < presenter.getAlarmInfoSize(); i++) {
                listChoose.put(i,true);
            }
            alarmMsgAdapter.notifyDataSetChanged();
        } else if ( view.getId() == R.id.title_btn_back ) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws when the
        // content is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dev_alarm);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView)findViewById(R.id.title_tv_text);
        llBtnCamera = (LinearLayout)findViewById(R.id.ll_btn_camera);
        delCanel = (TextView)findViewById(R.id.del_canel);
        delChoose = (TextView)findViewById(R.id.del_choose);
        delAll = (TextView)findViewById(R.id.del_all);

        delCanel.setOnClickListener(this);
        delChoose.setOnClickListener(this);
        delAll.setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);

        // devId stays null when the extra is missing, and it is passed on unchanged.
        devId = getIntent().getStringExtra("devId");

        recyclerView = findViewById(R.id.rv_alarm_info);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate.setOnClickListener(this);
        titleTvText.setText(getResources().getString(R.string.xm_alarm_msg));
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // Today's date is shown as a four-digit year, month and day joined by hyphens. This
        // matches the pattern the calendar popup is anchored to.
        String time2 = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDate.setText(time2);

        alarmMsgAdapter = new AlarmMsgAdapter(this);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        recyclerView.setAdapter(alarmMsgAdapter);
        // The device id has to be set before searchAlarmMsg so the search runs for this device.
        presenter.setDevId(devId);
        presenter.searchAlarmMsg();
    }



    @Override
    public final void onUpdateView() {
        // Hides the progress dialog whether or not any messages came back.
        hideWaitDialog();
        // An empty result also shows a toast. The adapter is refreshed in both cases, so rows
        // from an earlier result are cleared.
        if (presenter.getAlarmInfoSize() <= 0) {
            showToast("未查询到报警推送消息", Toast.LENGTH_LONG);
            alarmMsgAdapter.notifyDataSetChanged();
        } else {
            alarmMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onShowPicResult(boolean ret, Bitmap bItmap) {
        hideWaitDialog();
        // A preview appears only when the load succeeded and a bitmap exists. A failure just hides
        // the wait dialog.
        if(ret && bItmap != null){
            popShowImageView = new ImagePreviewPopWindow(this, bItmap);

            // The popup is placed below the list and shifted 60 pixels up, so it overlaps the
            // list's lower edge.
            popShowImageView.showAsDropDown(recyclerView,0,-60);
        }
    }

    @Override
    public final void onDeleteAlarmMsgResult(boolean result) {
        showToast(result ? "删除成功" : "删除失败", Toast.LENGTH_LONG);
        // The map is cleared before it is refilled, so indexes beyond the new list size go away.
        // For example, with 5 rows before and 3 after, keys 0 to 2 are set to false and keys 3 and
        // 4 are removed.
        listChoose.clear();
        for (int i = 0; i < presenter.getAlarmInfoSize(); i++) {
            listChoose.put(i,false);
        }
        alarmMsgAdapter.notifyDataSetChanged();
    }

    /**
     * The title's back button closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
