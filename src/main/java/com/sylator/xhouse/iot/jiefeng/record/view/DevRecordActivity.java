/*
 * Plays a device's records for one day and keeps a horizontal time scale in step with playback.
 * The scale has one cell per presenter time unit, and getShowCount cells span the screen width.
 * Two flags link it to the play time. While progressTracking is set, onPlayTimeChanged scrolls the
 * scale to the play time and sets programmaticScroll, so the next onScrolled ignores that move.
 * Any other scroll converts the scale position back into a play minute and second. Picking a date
 * opens a calendar pop-up, and currPage decides how each calendar answer is shown.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.photos.calendar.RecordCalendarPopup;
import com.sylator.xhouse.iot.ui.views.ProgressButton;
import com.xm.activity.base.XMBasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import butterknife.ButterKnife;
import player.RecordPlayer;

/**
 * A device's records of one day (today until a date is picked): the files, each of which can be
 * played or downloaded, and a time scale of the day that can be dragged to play from any time.
 */
public class DevRecordActivity extends DemoBaseActivity<RecordPlayer>
        implements RecordPlayer.IRecordPlayerView, View.OnClickListener {
    LinearLayout llBtnCamera;
    RadioButton rbAll;
    RadioButton rbNomal;
    RadioButton rbAlarm;
    TextView tvDate;
    RecordCalendarPopup popCalendar;
    /**
     * The calendar page asked for last: 1 the month before, 2 the month after, 0 the first one.
     */
    int currPage;
    /**
     * The file being downloaded.
     */
    int position;
    /**
     * Set only by onPlayState: true for state 0, false for any other state.
     */
    boolean isPlaying;
    /**
     * Starts false, so the first tap on the sound button mutes.
     */
    boolean isMute;
    /**
     * Emptied each time a file search answers, before the file list is redrawn.
     */
    HashMap<Integer, ProgressButton> hashproBtn = new HashMap<>();
    /**
     * Starts at today; the date label and both record searches in onCreate use it.
     */
    private Calendar calendar = Calendar.getInstance();
    private ImageView imgSound;
    private RecordAdapter recordAdapter;
    private RecyclerView rvTimeScale;
    private LinearLayoutManager timeLayoutManager;
    /**
     * Screen width in pixels, set in onCreate; both scroll conversions and the cell width divide
     * it by getShowCount.
     */
    private int timeScaleWidth;
    /**
     * Set while the time scale is moved by the play time, not by the user.
     */
    private boolean programmaticScroll;
    /**
     * Set while the time scale follows the play time; cleared while the user drags it.
     */
    private boolean progressTracking = true;

    public static Calendar getCalendar(DevRecordActivity activity) {
        return activity.calendar;
    }

    public static void setCalendar(DevRecordActivity activity, Calendar calendar) {
        activity.calendar = calendar;
    }

    public static ImageView getSoundButton(DevRecordActivity activity) {
        return activity.imgSound;
    }

    public static int getTimeScaleWidth(DevRecordActivity activity) {
        return activity.timeScaleWidth;
    }

    public static LinearLayoutManager getTimeLayoutManager(DevRecordActivity activity) {
        return activity.timeLayoutManager;
    }

    /**
     * Setting this makes the next onScrolled skip its conversion and clear the flag.
     */
    public static void setProgrammaticScroll(DevRecordActivity activity, boolean programmaticScroll) {
        activity.programmaticScroll = programmaticScroll;
    }

    /**
     * While false, onPlayTimeChanged leaves the scale where it is.
     */
    public static void setProgressTracking(DevRecordActivity activity, boolean progressTracking) {
        activity.progressTracking = progressTracking;
    }

    /**
     * The user let go of the time scale: the play time follows the stream again.
     */
    public static void finishProgressTracking(DevRecordActivity activity) {
        activity.progressTracking = true;
    }

    /**
     * Every getPresenter… accessor here returns the same presenter field.
     */
    public static XMBasePresenter getNextPagePresenter(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPrevPagePresenter(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getTimeSearchPresenter(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getFileSearchPresenter(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForDownload(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForStopPlay(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForStartPlay(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForPlayMinute(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForPlaySecond(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForSetPlaySecond(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForTimeUnit(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForTimeUnitRemainder(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForSecondFraction(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForShowCount(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForTimeUnitScale(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForSeek(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForRecordCount(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForRecordInfo(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForThumbnail(DevRecordActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForThumbnailLoad(DevRecordActivity activity) {
        return activity.presenter;
    }

    @Override
    public RecordPlayer getPresenter() {
        return new RecordPlayer(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_record);
        ButterKnife.bind(this);
        tvDate = findViewById(R.id.tv_date);
        imgSound = findViewById(R.id.img_sound);
        tvDate.setOnClickListener(this);
        imgSound.setOnClickListener(this);
        // The English locale keeps the label's digits ASCII, e.g. "2024-05-09" style text.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));

        RecyclerView rvRecord = findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(this);
        rvRecord.setAdapter(recordAdapter);

        rvTimeScale = findViewById(R.id.rv_time_scale);
        timeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTimeScale.setLayoutManager(timeLayoutManager);
        // Cells take their width from the whole screen width, so getShowCount cells fill one
        // screen.
        timeScaleWidth = getResources().getDisplayMetrics().widthPixels;
        rvTimeScale.setAdapter(new TimeScaleAdapter());
        rvTimeScale.setOnTouchListener(new RecordTouchListener(this));
        rvTimeScale.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A drag by the user moves the play time; a move made for the play time does not.
                if (programmaticScroll) {
                    // Only one callback is swallowed per programmatic move, because the flag is
                    // cleared here.
                    programmaticScroll = false;
                    return;
                }
                int first = timeLayoutManager.findFirstVisibleItemPosition();
                View firstView = timeLayoutManager.findViewByPosition(first);
                // The guard returns when nothing is visible (position -1) or the first item's view
                // is not yet laid out.
                if (first < 0 || firstView == null) {
                    return;
                }
                float cellWidth = (float) timeScaleWidth / presenter.getShowCount();
                // getLeft is zero or negative for the first visible cell, so this is the
                // fractional cell at the left edge times the unit. Example: width 1080 and show
                // count 6 give a 180 px cell; with first 8, left -45 and unit 10, (8 + 0.25) × 10
                // = 82.5 minutes.
                float minutes = (first - firstView.getLeft() / cellWidth) * presenter.getTimeUnit();
                presenter.setPlayTimeByMinute((int) minutes);
                // The fraction becomes seconds: 82.5 gives minute 82, second 30.
                presenter.setPlayTimeBySecond((int) ((minutes - (int) minutes) * 60));
            }
        });

        // Without a "devId" extra the id is null.
        presenter.setDevId(getIntent().getStringExtra("devId"));
        presenter.initRecordPlayer((ViewGroup) findViewById(R.id.ll_play_view));
        // The dialog is hidden when the file search answers; both searches use the same day.
        showWaitDialog();
        presenter.searchRecordByFile(calendar);
        presenter.searchRecordByTime(calendar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date) {
            showWaitDialog();
            // Page 0 makes the first calendar answer reset the pop-up rather than move a month.
            currPage = 0;
            popCalendar = new RecordCalendarPopup(this);
            popCalendar.setOnNextPage(new CalendarNextPageListener(this));
            popCalendar.setOnPrvPage(new CalendarPrevPageListener(this));
            popCalendar.setOnclick(new DateSelectListener(this));
            // The first calendar search always uses the current date, not the day being shown.
            presenter.searchMediaFileCalendar(Calendar.getInstance());
            popCalendar.showAtLocation(tvDate, Gravity.BOTTOM, 0, 0);
        } else if (v.getId() == R.id.img_sound) {
            // The icon follows the state: btn_xm_sound_s while muted, btn_xm_sound_n otherwise.
            isMute = !isMute;
            if (isMute) {
                presenter.closeVoice();
                imgSound.setImageResource(R.mipmap.btn_xm_sound_s);
            } else {
                presenter.openVoice();
                imgSound.setImageResource(R.mipmap.btn_xm_sound_n);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class destroys the activity.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSearchFileResult(boolean hasFiles) {
        hideWaitDialog();
        hashproBtn.clear();
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchTimeResult(boolean hasRecord) {
        // hasRecord is not read; the scale is redrawn either way.
        rvTimeScale.getAdapter().notifyDataSetChanged();
    }

    /**
     * Fills the calendar page asked for: the first one, or the month before or after.
     */
    @Override
    public void onCalendarResult(ArrayList<String> days) {
        hideWaitDialog();
        // popCalendar is null until the date label has been tapped once, so answers before that
        // are dropped.
        if (popCalendar == null) {
            return;
        }
        if (currPage == 1) {
            popCalendar.showPrevMonth(days);
        } else if (currPage == 2) {
            popCalendar.showNextMonth(days);
        } else {
            popCalendar.resetCalendar(days);
        }
    }

    @Override
    public void onThumbnailResult(int position) {
        recordAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDownloadProgress(int position, int progress) {
        // A negative progress means failure; it only shows a toast and leaves the row as it is.
        if (progress < 0) {
            showToast(getString(R.string.download_f), Toast.LENGTH_SHORT);
        } else {
            recordAdapter.updateProgress(position, progress);
        }
    }

    @Override
    public void onPlayState(int state) {
        isPlaying = state == 0;
    }

    /**
     * Moves the time scale to the play time unless the user is dragging it.
     */
    @Override
    public void onPlayTimeChanged() {
        if (!progressTracking) {
            return;
        }
        float cellWidth = (float) timeScaleWidth / presenter.getShowCount();
        int minute = presenter.getPlayTimeByMinute();
        // The offset is the part of a cell already played. Example: minute 85, second 30, unit 10
        // and a 180 px cell give (5 + 0.5) × 180 / 10 = 99 px.
        int offset = (int) ((minute % presenter.getTimeUnit() + presenter.getPlayTimeBySecond() / 60.0f)
                * cellWidth / presenter.getTimeUnit());
        // The flag must be set before scrolling so that onScrolled does not write the time back.
        programmaticScroll = true;
        // For the example this scrolls to cell 85 / 10 = 8 with its left edge at -99. onScrolled's
        // formula would read that back as 8 + 99/180 = 8.55 cells, which is 85.5 minutes.
        timeLayoutManager.scrollToPositionWithOffset(minute / presenter.getTimeUnit(), -offset);
    }

    /**
     * One cell per time unit of the day, labelled with its start time.
     */
    private class TimeScaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // The width uses integer division: 1080 / 6 = 180 px per cell.
            textView.setLayoutParams(new RecyclerView.LayoutParams(timeScaleWidth / presenter.getShowCount(),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Example: unit 10 and position 8 give 80 minutes, shown as "01:20".
            int minutes = position * presenter.getTimeUnit();
            ((TextView) holder.itemView).setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60));
        }

        @Override
        public int getItemCount() {
            // 1440 minutes divided by the unit, e.g. 144 cells for 10; any remainder is dropped,
            // and a unit of 0 would throw ArithmeticException.
            return 24 * 60 / presenter.getTimeUnit();
        }
    }
}
