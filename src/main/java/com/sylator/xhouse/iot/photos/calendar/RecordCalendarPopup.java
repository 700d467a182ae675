/*
 * Shows a month calendar popup whose grid marks record dates and lets the user move between
 * months. The arrows and flings request a later month only while the shown one is before today's.
 * They never change the month themselves: they call onNextPage or onPrvPage, and the shown month
 * changes only when showNextMonth, showPrevMonth or resetCalendar is called with record dates.
 * Each of those builds a new GridView with a StringMarkCalendarAdapter for the offset jumpMonth
 * and puts it in the ViewFlipper. Because calendarAdapter stays null until one of them runs, one
 * must run before any arrow tap.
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
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.record.view.CalendarNextPageListener;
import com.sylator.xhouse.iot.jiefeng.record.view.CalendarPrevPageListener;
import com.sylator.xhouse.iot.jiefeng.record.view.DateSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RecordCalendarPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Static, so the month offset is shared by every instance; the constructor resets it to 0, and
     * only showNextMonth and showPrevMonth change it.
     */
    private static int jumpMonth;
    private static int jumpYear;
    private View contentView;
    private GridView gvCalendar = null;
    private Context mContext;
    private GestureDetector gestureDetector = null;
    private StringMarkCalendarAdapter calendarAdapter = null;
    private ViewFlipper flipper = null;
    private TextView currentMonthTv = null;
    private ImageView prevMonthIv = null;
    private ImageView nextMonthIv = null;
    private WindowManager windowManager = null;
    /**
     * Today's year, month and day, parsed once at construction; yearC and monthC set the limit for
     * paging forward.
     */
    private int yearC = 0;
    private int monthC = 0;
    private int dayC = 0;
    private String currentDate = "";
    /**
     * Paging callbacks that the arrows and RecordCalendarFlingListener call in place of changing
     * the month directly.
     */
    PopRecordCalendar1$OnNextPage onNextPage;
    PopRecordCalendar1$OnPrvtPage onPrvPage;
    /**
     * Record dates in compact year-month-day form that the item click listener matches taps
     * against; the constructor nulls this, and each show or reset call replaces it.
     */
    List<String> mlist = new ArrayList();
    PopRecordCalendar1$OnItemClick onclick;

    public final void setOnNextPage(CalendarNextPageListener calendarNextPageListener) {
        this.onNextPage = calendarNextPageListener;
    }

    public final void setOnPrvPage(CalendarPrevPageListener calendarPrevPageListener) {
        this.onPrvPage = calendarPrevPageListener;
    }

    /**
     * Receives the hyphenated date of a tapped day that appears in mlist.
     */
    public final void setOnclick(DateSelectListener dateSelectListener) {
        this.onclick = dateSelectListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Next is allowed only while the shown month comes before today's: when the shown year is
        // earlier than yearC, or otherwise when the shown month is below monthC. In every other
        // case the arrow is hidden and nothing is requested. Previous has no limit.
        int id = view.getId();
        if (id == R.id.nextMonth) {
            if (com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(this.calendarAdapter.getShowYear()) < this.yearC) {
                this.onNextPage.SetOnNextPage();
                this.nextMonthIv.setVisibility(View.VISIBLE);
            } else if (com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(this.calendarAdapter.getShowMonth()) < this.monthC) {
                this.onNextPage.SetOnNextPage();
                this.nextMonthIv.setVisibility(View.VISIBLE);
            } else {
                this.nextMonthIv.setVisibility(View.GONE);
            }
        } else if (id == R.id.prevMonth) {
            this.onPrvPage.SetOnPrvPage();
        }
    }

    public RecordCalendarPopup(Activity activity) {
        this.mContext = activity;
        this.windowManager = activity.getWindowManager();
        Date date = new Date();
        // The M and d patterns give unpadded numbers, so splitting on the hyphen yields the year,
        // month and day as plain integers in that order.
        String format = new SimpleDateFormat("yyyy-M-d").format(date);
        this.currentDate = format;
        this.yearC = Integer.parseInt(format.split("-")[0]);
        this.monthC = Integer.parseInt(this.currentDate.split("-")[1]);
        this.dayC = Integer.parseInt(this.currentDate.split("-")[2]);
        // Because these fields are static, constructing a popup also moves any other instance back
        // to the current month.
        jumpMonth = 0;
        jumpYear = 0;
        this.mlist = null;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(R.layout.pop_calendar, null);
        this.contentView = inflate;
        setContentView(inflate);
        setWidth(-1);
        setHeight(-2);
        update();
        ColorDrawable colorDrawable = new ColorDrawable(0);
        setBackgroundDrawable(new ColorDrawable(0));
        // A tap outside the popup or the back key dismisses it, which fires
        // RecordCalendarDismissListener to restore alpha 1.0.
        setOutsideTouchable(true);
        setFocusable(true);
        // Dim the window behind the popup
        com.xiaomi.mipush.sdk.WindowAndLocaleSteps.setWindowAlpha(activity, 0.4f);
        setOnDismissListener(new RecordCalendarDismissListener(this, activity));
        setBackgroundDrawable(colorDrawable);
        this.currentMonthTv = (TextView) this.contentView.findViewById(R.id.currentMonth);
        this.prevMonthIv = (ImageView) this.contentView.findViewById(R.id.prevMonth);
        this.nextMonthIv = (ImageView) this.contentView.findViewById(R.id.nextMonth);
        // The pop_bottom section of the layout is hidden for this popup.
        this.contentView.findViewById(R.id.pop_bottom).setVisibility(View.GONE);
        this.contentView.findViewById(R.id.img_canel).setOnClickListener(new RecordCalendarCloseListener(this));
        // Hidden at first because the calendar starts at today's month, and it may not page past
        // that month.
        this.nextMonthIv.setVisibility(View.GONE);
        this.prevMonthIv.setOnClickListener(this);
        this.nextMonthIv.setOnClickListener(this);
        // The detector is built here, and getGestureDetector exposes it to other classes.
        this.gestureDetector = new GestureDetector(this.mContext, new RecordCalendarFlingListener(this));
        this.flipper = (ViewFlipper) this.contentView.findViewById(R.id.flipper);
    }

    /**
     * These static accessors let the listener classes in this package read the popup's private
     * state.
     */
    public static StringMarkCalendarAdapter getCalV(RecordCalendarPopup recordCalendarPopup) {
        return recordCalendarPopup.calendarAdapter;
    }

    public static GestureDetector getGestureDetector(RecordCalendarPopup recordCalendarPopup) {
        return recordCalendarPopup.gestureDetector;
    }

    public static Context getHostContext(RecordCalendarPopup recordCalendarPopup) {
        return recordCalendarPopup.mContext;
    }

    public static int getCurrentMonth(RecordCalendarPopup recordCalendarPopup) {
        return recordCalendarPopup.monthC;
    }

    public static ImageView getNextMonthView(RecordCalendarPopup recordCalendarPopup) {
        return recordCalendarPopup.nextMonthIv;
    }

    public static int getCurrentYear(RecordCalendarPopup recordCalendarPopup) {
        return recordCalendarPopup.yearC;
    }

    /**
     * Builds a new seven-column grid on every call, which the show and reset methods then place in
     * the flipper. -1 is an opaque white background, and the transparent selector removes the tap
     * highlight.
     */
    public final void initGridView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        this.gvCalendar = new GridView(this.mContext);
        this.gvCalendar.setBackgroundColor(-1);
        this.gvCalendar.setNumColumns(7);
        this.gvCalendar.setColumnWidth(40);
        if (width == 720 && height == 1280) {
            this.gvCalendar.setColumnWidth(40);
        }
        this.gvCalendar.setGravity(Gravity.CENTER_VERTICAL);
        this.gvCalendar.setSelector(new ColorDrawable(0));
        this.gvCalendar.setOnTouchListener(new RecordCalendarTouchListener(this));
        this.gvCalendar.setOnItemClickListener(new RecordCalendarItemClickListener(this));
        this.gvCalendar.setLayoutParams(layoutParams);
    }

    /**
     * The title is the year, a year marker, the month, a month marker and a tab, all read from the
     * current adapter; the month is not zero-padded.
     */
    public final void updateTitle(TextView textView) {
        StringBuffer stringBuffer = new StringBuffer();
        StringMarkCalendarAdapter stringMarkCalendarAdapter = this.calendarAdapter;
        stringBuffer.append(stringMarkCalendarAdapter.getShowYear()).append("年").append(stringMarkCalendarAdapter.getShowMonth()).append("月").append("\t");
        textView.setText(stringBuffer);
    }

    /**
     * Arrow visibility is decided from the adapter of the month now shown, after jumpMonth grows.
     */
    public final void showNextMonth(ArrayList recordDates) {
        this.mlist = recordDates;
        initGridView();
        jumpMonth++;
        this.calendarAdapter = new StringMarkCalendarAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, recordDates);
        // For example, with monthC 5 in the current year, an adapter showing month 4 keeps the
        // arrow visible, and one showing 5 hides it.
        if (com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(this.calendarAdapter.getShowYear()) < this.yearC) {
            this.nextMonthIv.setVisibility(View.VISIBLE);
        } else if (com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(this.calendarAdapter.getShowMonth()) < this.monthC) {
            this.nextMonthIv.setVisibility(View.VISIBLE);
        } else {
            this.nextMonthIv.setVisibility(View.GONE);
        }
        this.gvCalendar.setAdapter(this.calendarAdapter);
        updateTitle(this.currentMonthTv);
        // The new grid goes in at index 1 beside the old one at index 0. showNext animates to it,
        // and removing index 0 then leaves the flipper holding only the new grid, which the next
        // page change relies on.
        this.flipper.addView(this.gvCalendar, 1);
        this.flipper.setInAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_in));
        this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_out));
        this.flipper.showNext();
        this.flipper.removeViewAt(0);
    }

    public final void showPrevMonth(ArrayList recordDates) {
        this.mlist = recordDates;
        initGridView();
        jumpMonth--;
        // Going back always leaves a later month to return to, so the next arrow is shown without
        // a check.
        this.nextMonthIv.setVisibility(View.VISIBLE);
        this.calendarAdapter = new StringMarkCalendarAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, recordDates);
        this.gvCalendar.setAdapter(this.calendarAdapter);
        updateTitle(this.currentMonthTv);
        // With two children and index 0 displayed, showPrevious wraps to index 1, the new grid, so
        // it slides in from the right; removing index 0 again leaves a single grid.
        this.flipper.addView(this.gvCalendar, 1);
        this.flipper.setInAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_right_in));
        this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.push_right_out));
        this.flipper.showPrevious();
        this.flipper.removeViewAt(0);
    }

    public final void resetCalendar(ArrayList recordDates) {
        // Redraws the month at the current jumpMonth without animation and without touching the
        // arrow. It empties the flipper first so the new grid can take index 0.
        this.flipper.removeAllViews();
        this.mlist = recordDates;
        this.calendarAdapter = new StringMarkCalendarAdapter(this.mContext, this.mContext.getResources(), jumpMonth, this.yearC, this.monthC, recordDates);
        initGridView();
        this.gvCalendar.setAdapter(this.calendarAdapter);
        this.flipper.addView(this.gvCalendar, 0);
        updateTitle(this.currentMonthTv);
    }
}
