/*
 * Shows a month calendar in a bottom popup that starts at the current month and lets the user step
 * back through earlier months and forward again, but not past the current one. The month on show
 * is an offset from today's month, held in the static jumpMonth; every instance shares it and each
 * constructor resets it to 0. Each step builds a fresh GridView with a new CalendarDayAdapter for
 * that offset and the record list, slides it in through the ViewFlipper and drops the old grid, so
 * the flipper keeps one child. The title is read back from the adapter, and touch, fling,
 * item-click, close and dismiss handling live in separate listener classes that reach private
 * state through the static accessors.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.RecordFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CalendarPopupWindow2 extends PopupWindow implements View.OnClickListener
{
    private Context mContext;
    PopRecordCalendar.OnItemClick onclick;
    private WindowManager windowManager;

    /**
     * Months away from the current month: 0 is the current month and -1 the one before. onClick
     * only steps forward while this is negative, so button use keeps it at or below 0. It is
     * static, so all instances share it.
     */
    private static int jumpMonth;
    private static int jumpYear;

    private GestureDetector gestureDetector = null;
    private CalendarDayAdapter calendarAdapter = null;
    private ViewFlipper flipper = null;
    private GridView gvCalendar = null;
    private TextView currentMonthTv;
    private ImageView prevMonthIv;
    private ImageView nextMonthIv;
    private View contentView;
    /**
     * Today's year, month (1–12) and day, fixed at construction; every adapter is built from yearC
     * and monthC plus jumpMonth.
     */
    private int yearC = 0;
    private int monthC = 0;
    private int dayC = 0;
    private String currentDate = "";

    /**
     * Record files handed to every CalendarDayAdapter this popup builds.
     */
    List<RecordFile> mlist = new ArrayList();


    /**
     * Static accessors for the listener classes, which cannot reach the private fields.
     */
    public static CalendarDayAdapter getCalendarAdapter(CalendarPopupWindow2 popup) {
        return popup.calendarAdapter;
    }

    public static GestureDetector getGestureDetector(CalendarPopupWindow2 popup) {
        return popup.gestureDetector;
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getMonth(CalendarPopupWindow2 popup) {
        return popup.monthC;
    }

    public static ImageView getNextMonthIv(CalendarPopupWindow2 popup) {
        return popup.nextMonthIv;
    }

    public CalendarPopupWindow2(Activity paramContext, List paramList)
    {
        this.mContext = paramContext;
        this.windowManager = ((WindowManager)paramContext.getWindowManager());

        Date localDate = new Date();
        // The pattern "yyyy-M-d" has no zero padding, so splitting on "-" yields the year, the
        // month 1–12 and the day as plain integers.
        this.currentDate = new SimpleDateFormat("yyyy-M-d").format(localDate);
        this.yearC = Integer.parseInt(this.currentDate.split("-")[0]);
        this.monthC = Integer.parseInt(this.currentDate.split("-")[1]);
        this.dayC = Integer.parseInt(this.currentDate.split("-")[2]);
        // Resets the shared offsets so a new popup opens on the current month even if an earlier
        // popup was left on another month.
        jumpMonth = 0;
        jumpYear = 0;
        this.mlist = paramList;
        this.contentView = ((LayoutInflater)paramContext.getSystemService("layout_inflater")).inflate(R.layout.pop_calendar, null);
        setContentView(this.contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        update();
        ColorDrawable localColorDrawable = new ColorDrawable(0);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        com.xiaomi.mipush.sdk.WindowAndLocaleSteps.setWindowAlpha(paramContext, 0.4F);
        setOnDismissListener(new CalendarPopupDismissListener(this, paramContext));
        setBackgroundDrawable(localColorDrawable);
        this.currentMonthTv = ((TextView)this.contentView.findViewById(R.id.currentMonth));
        this.prevMonthIv = ((ImageView)this.contentView.findViewById(R.id.prevMonth));
        this.nextMonthIv = ((ImageView)this.contentView.findViewById(R.id.nextMonth));
        this.contentView.findViewById(R.id.pop_bottom).setVisibility(View.GONE);
        this.contentView.findViewById(R.id.img_canel).setOnClickListener(new CalendarCloseClickListener(this));
        // Hidden at first because jumpMonth is 0 and there is no later month; showPreviousMonth
        // shows it again.
        this.nextMonthIv.setVisibility(View.GONE);
        this.prevMonthIv.setOnClickListener(this);
        this.nextMonthIv.setOnClickListener(this);
        this.gestureDetector = new GestureDetector(this.mContext, new CalendarFlingListener(this));
        this.flipper = ((ViewFlipper)this.contentView.findViewById(R.id.flipper));
        // Clears any children from the layout so the flipper holds only the grid added below at
        // index 0.
        this.flipper.removeAllViews();
        this.calendarAdapter = new CalendarDayAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, this.mlist);
        // initGridView must run before the adapter is set because it creates gvCalendar, and
        // updateTitle then reads the year and month from the new adapter.
        initGridView();
        this.gvCalendar.setAdapter(this.calendarAdapter);
        this.flipper.addView(this.gvCalendar, 0);
        updateTitle(this.currentMonthTv);
    }

    /**
     * Replaces gvCalendar with a new seven-column grid on each call and wires its touch and
     * item-click listeners to this popup; callers set its adapter and add it to the flipper.
     */
    public void initGridView()
    {
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Display localDisplay = this.windowManager.getDefaultDisplay();
        int width = localDisplay.getWidth();
        int height = localDisplay.getHeight();
        this.gvCalendar = new GridView(this.mContext);
        this.gvCalendar.setBackgroundColor(-1);
        this.gvCalendar.setNumColumns(7);
        this.gvCalendar.setColumnWidth(40);
        if ((width == 720) && (height == 1280)) {
            this.gvCalendar.setColumnWidth(40);
        }
        // The transparent selector below hides the tap highlight.
        this.gvCalendar.setGravity(Gravity.CENTER_VERTICAL);
        this.gvCalendar.setSelector(new ColorDrawable(0));
        this.gvCalendar.setOnTouchListener(new CalendarTouchListener(this));
        this.gvCalendar.setOnItemClickListener(new CalendarItemClickListener(this));
        this.gvCalendar.setLayoutParams(localLayoutParams);
    }

    /**
     * The title is the adapter's year, 年, its month and 月, so call this after calendarAdapter is
     * replaced or it shows the old month.
     */
    public void updateTitle(TextView textView)
    {
        textView.setText(
                new StringBuffer()
                        .append(this.calendarAdapter.getShowYear())
                        .append("年")
                        .append(this.calendarAdapter.getShowMonth())
                        .append("月\t"));
    }

    @Override
    public void onClick(View paramView)
    {
        int i = paramView.getId();
        if (i == R.id.nextMonth)
        {
            // moving forward is only allowed up to the current month
            if (jumpMonth < 0)
            {
                showNextMonth();
            }
        }
        else if (i == R.id.prevMonth)
        {
            // Stepping back has no lower limit.
            showPreviousMonth();
        }
    }

    /**
     * Adds the new grid at index 1, slides to it with showNext, then removes index 0, leaving the
     * new grid as the only child. Example: at jumpMonth -1 a tap gives 0, hides the next arrow and
     * shows the current month.
     */
    public void showNextMonth()
    {
        initGridView();
        jumpMonth += 1;
        // Back at the current month, there is no later month to move to.
        if (jumpMonth >= 0)
        {
            this.nextMonthIv.setVisibility(View.GONE);
        }
        this.calendarAdapter = new CalendarDayAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, this.mlist);
        this.gvCalendar.setAdapter(this.calendarAdapter);
        updateTitle(this.currentMonthTv);
        this.flipper.addView(this.gvCalendar, 1);
        this.flipper.setInAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_in));
        this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_out));
        this.flipper.showNext();
        this.flipper.removeViewAt(0);
    }

    /**
     * Mirrors showNextMonth with right-slide animations. With two children and index 0 shown,
     * showPrevious wraps to index 1, the new grid, before the old grid at index 0 is removed.
     */
    public void showPreviousMonth()
    {
        initGridView();
        jumpMonth -= 1;
        // After stepping back, moving forward becomes possible.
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

    public void setOnItemClick(PopRecordCalendar.OnItemClick paramOnItemClick)
    {
        this.onclick = paramOnItemClick;
    }

    /**
     * Opens the popup at the bottom centre of the window that holds paramView, or closes it if it
     * is already showing.
     */
    public void toggle(View paramView)
    {
        if (!isShowing()) {
            showAtLocation(paramView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

}
