/*
 * Shows a dimmed popup with a one-month day grid inside a ViewFlipper and moves it back and forth
 * by month. The constructor reads today's year and month, resets the static month offset and
 * builds the first grid. Arrow taps and horizontal swipes route through onClick and the show
 * methods. Each step builds a fresh GridView and CalendarDayAdapter for the new offset and swaps
 * it into the flipper. Day taps go to DayClickListener, which reads this window's private state
 * through the static getters and reports the date to the listener set by setOnDateClickListener.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.DateCancelListener;
import com.sylator.xhouse.iot.photos.DateSelectListener;
import com.sylator.xhouse.iot.photos.PhotoBean;
import com.xiaomi.mipush.sdk.WindowAndLocaleSteps;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CalendarPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Offset in months from today's month for the grid on screen. It is static, so all instances
     * share it, and the constructor resets it to 0. onClick advances only while it is negative,
     * which keeps arrow navigation at or before today's month.
     */
    private static int jumpMonth = 0;
    private static int jumpYear = 0;
    private GestureDetector gestureDetector = null;
    private CalendarDayAdapter calendarAdapter = null;
    private ViewFlipper flipper = null;
    private GridView gvCalendar = null;
    /**
     * Today's numeric year, month and day, parsed from currentDate. Every adapter built here
     * counts its offset from yearC and monthC.
     */
    private int yearC = 0;
    private int monthC = 0;
    private int dayC = 0;
    private String currentDate = "";
    private View contentView;
    private Context mContext;
    private WindowManager windowManager;
    private TextView currentMonthTv;
    private ImageView prevMonthIv;
    private ImageView nextMonthIv;
    /**
     * Passed unchanged to every CalendarDayAdapter this window builds.
     */
    List<PhotoBean> mlist = new ArrayList<PhotoBean>();
    /**
     * Stays null until setOnDateClickListener runs; DayClickListener calls it with no null check,
     * so it must be set before a day can be tapped.
     */
    PopCalendar.OnItemClick onclick;
    PopCalendar.OnCancleClick onCancleclick;

    @SuppressWarnings("deprecation")
    public CalendarPopupWindow(Activity paramActivity, List<PhotoBean> photoBeen) {
        this.mContext = paramActivity;
        this.windowManager = paramActivity.getWindowManager();
        Date date = new Date();
        this.currentDate = new SimpleDateFormat("yyyy-M-d").format(date);  //当期日期
        // The yyyy-M-d pattern writes no leading zeros, so the split parts parse straight to ints,
        // for example "3" and "7" rather than "03" and "07".
        this.yearC = Integer.parseInt(this.currentDate.split("-")[0]);
        this.monthC = Integer.parseInt(this.currentDate.split("-")[1]);
        this.dayC = Integer.parseInt(this.currentDate.split("-")[2]);
        // Resets the shared offsets so every new popup opens on today's month, whatever an earlier
        // instance left behind.
        jumpMonth = 0;
        jumpYear = 0;
        this.mlist = photoBeen;
        LayoutInflater layoutInflater = (LayoutInflater) paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_calendar, null);
        contentView.findViewById(R.id.tv_calcel_choose).setOnClickListener(this);
        contentView.findViewById(R.id.img_canel).setOnClickListener(this);
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        update();
        ColorDrawable dw = new ColorDrawable(00000000);
        this.setBackgroundDrawable(new ColorDrawable(00000000));
        setFocusable(true);
        setOutsideTouchable(true);
        // Passes 0.4 to WindowAndLocaleSteps.setWindowAlpha on open; DismissAlphaListener passes 1.0 on dismiss, so change both
        // calls together.
        WindowAndLocaleSteps.setWindowAlpha(paramActivity, 0.4f);
        setOnDismissListener(new DismissAlphaListener(this, paramActivity));
        setBackgroundDrawable(dw);
        this.currentMonthTv = ((TextView) this.contentView.findViewById(R.id.currentMonth));
        this.prevMonthIv = ((ImageView) this.contentView.findViewById(R.id.prevMonth));
        this.nextMonthIv = ((ImageView) this.contentView.findViewById(R.id.nextMonth));
        // Hidden at first because the opening grid is today's month and onClick never moves past
        // it.
        this.nextMonthIv.setVisibility(View.GONE);
        this.prevMonthIv.setOnClickListener(this);
        this.nextMonthIv.setOnClickListener(this);
        // The detector is exposed through getGestureDetector, and initGridView attaches a
        // GestureTouchListener to each new grid.
        this.gestureDetector = new GestureDetector(this.mContext, new SwipeGestureListener(this));
        this.flipper = (ViewFlipper) this.contentView.findViewById(R.id.flipper);
        // Clears whatever the layout put in the flipper, so the first grid is its only child at
        // index 0; the show methods rely on that.
        this.flipper.removeAllViews();
        this.calendarAdapter = new CalendarDayAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, this.mlist);
        initGridView();
        this.gvCalendar.setAdapter(this.calendarAdapter);
        this.flipper.addView(this.gvCalendar, 0);
        updateTitle(this.currentMonthTv);
    }

    public static CalendarDayAdapter getCalendarAdapter(CalendarPopupWindow calendarPopupWindow) {
        return calendarPopupWindow.calendarAdapter;
    }

    public static GestureDetector getGestureDetector(CalendarPopupWindow calendarPopupWindow) {
        return calendarPopupWindow.gestureDetector;
    }

    public static Context getContext(CalendarPopupWindow calendarPopupWindow) {
        return calendarPopupWindow.mContext;
    }

    public static int getMonthC(CalendarPopupWindow calendarPopupWindow) {
        return calendarPopupWindow.monthC;
    }

    public static ImageView getNextMonthIv(CalendarPopupWindow calendarPopupWindow) {
        return calendarPopupWindow.nextMonthIv;
    }

    @SuppressWarnings("deprecation")
    public void initGridView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int screenWidth = this.windowManager.getDefaultDisplay().getWidth();
        int screenHeight = this.windowManager.getDefaultDisplay().getHeight();
        this.gvCalendar = new GridView(this.mContext);
        this.gvCalendar.setBackgroundColor(Color.WHITE);
        this.gvCalendar.setNumColumns(7);
        this.gvCalendar.setColumnWidth(40);
        if (screenWidth==720&&screenHeight==1280) {
        	 this.gvCalendar.setColumnWidth(40);
		}
        this.gvCalendar.setGravity(Gravity.CENTER_VERTICAL);
        this.gvCalendar.setSelector(new ColorDrawable(00000000));
        this.gvCalendar.setOnTouchListener(new GestureTouchListener(this));
        this.gvCalendar.setOnItemClickListener(new DayClickListener(this));
        this.gvCalendar.setLayoutParams(layoutParams);
    }

    public void updateTitle(TextView currentMonthTv) {
        // Reads the adapter's shown year and month, so it must run after calendarAdapter is
        // replaced.
        currentMonthTv.setText(new StringBuffer().append(this.calendarAdapter.getShowYear()).append(this.mContext.getString(R.string.year)).append(this.calendarAdapter.getShowMonth()).append(this.mContext.getString(R.string.operate_log_txt_month)).append("\t"));
    }

    /**
     * The order matters: the new grid is created, the offset moves, the adapter is rebuilt for the
     * new offset, then the grid is flipped in. For example, an offset of -1 becomes 0, and the
     * next arrow is hidden.
     */
    public void showNextMonth() {
        initGridView();
        ++jumpMonth;
        if (jumpMonth >= 0) {
            this.nextMonthIv.setVisibility(View.GONE);
        }
        this.calendarAdapter = new CalendarDayAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, this.mlist);
        this.gvCalendar.setAdapter(this.calendarAdapter);
        updateTitle(this.currentMonthTv);
        // The flipper holds one grid at index 0. Adding at 1 gives showNext a target; removing
        // index 0 afterwards leaves the new grid alone at index 0 again.
        this.flipper.addView(this.gvCalendar, 1);
        this.flipper.setInAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_in));
        this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_out));
        this.flipper.showNext();
        this.flipper.removeViewAt(0);
    }

    //前寄月
    public void showPreviousMonth() {
        // Mirrors showNextMonth. With two children, showPrevious from index 0 wraps to the new
        // grid at index 1, and the old grid at 0 is then removed.
        initGridView();
        --jumpMonth;
        // Any step back puts the shown month before today's, so moving forward becomes possible.
        this.nextMonthIv.setVisibility(View.VISIBLE);
        this.calendarAdapter = new CalendarDayAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, this.mlist);
        this.gvCalendar.setAdapter(this.calendarAdapter);
        updateTitle(this.currentMonthTv);
        this.flipper.addView(this.gvCalendar, 1);
        this.flipper.setInAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_right_in));
        this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_right_out));
        this.flipper.showPrevious();
        this.flipper.removeViewAt(0);
    }

    public void setOnCancelClickListener(DateCancelListener listener1) {
        this.onCancleclick = listener1;
    }

    public void setOnDateClickListener(DateSelectListener listener) {
        this.onclick = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prevMonth:
                showPreviousMonth();
                break;
            case R.id.nextMonth:
                // Advances only while the shown month lies before today's month.
                if (jumpMonth < 0) {
                    showNextMonth();
                }
                break;
            case R.id.tv_calcel_choose:
                // Only calls the cancel listener, which must have been set through
                // setOnCancelClickListener; this branch does not dismiss the popup.
                onCancleclick.SetOnCancleClick();
                break;
            case R.id.img_canel:
                // Dismissing fires DismissAlphaListener, which passes 1.0 to WindowAndLocaleSteps.setWindowAlpha.
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
