/*
 * A bottom-anchored popup month calendar over a list of RecordFile entries that starts on today's
 * month, pages backwards and forwards, and reports a tapped day as a dash-joined year-month-day
 * string with the month and day padded to two digits. The constructor reads today's date, resets
 * the static month offset, hides the bottom bar of the shared pop_calendar layout and loads the
 * first CalendarAdapter grid into a ViewFlipper. Flings and the arrow icons change jumpMonth,
 * rebuild the adapter and grid, and animate the swap. The close icon dismisses the popup, and a
 * caller must register OnItemClick before a day is tapped.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.RecordFile;
import com.sylator.xhouse.iot.photos.AppUtil;
import com.sylator.xhouse.iot.photos.WidgetUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopRecordCalendar extends PopupWindow implements View.OnClickListener {
    OnItemClick onclick;

    private GestureDetector gestureDetector = null;
    private CalendarAdapter calV = null;
    private ViewFlipper flipper = null;
    private GridView gvCalendar = null;
    /**
     * Static fields are shared across all PopRecordCalendar instances; the constructor sets them
     * back to 0 so each popup begins on the current month.
     */
    private static int jumpMonth = 0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private static int jumpYear = 0;       //滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
    /**
     * Today's year, month and day are kept as ints; the adapter offsets from them, and they cap
     * how far forward the user can page.
     */
    private int yearC = 0;
    private int monthC = 0;
    private int dayC = 0;
    private String currentDate = "";
    List<RecordFile> mlist = new ArrayList<>();
    private Context mContext;
    private WindowManager windowManager;
    private View contentView;

    private TextView currentMonthTv;
    private ImageView prevMonthIv;
    private ImageView nextMonthIv;


    //构造函数，参数为上下文和数据列表
    public PopRecordCalendar(final Activity context, List mlist) {
        this.mContext = context;
        windowManager = (WindowManager) context.getWindowManager();
        Date date = new Date();
        // Because "M" and "d" are unpadded, a day like the 7th of month 3 formats as "...-3-7" and
        // splits into the ints 3 and 7.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date);  //当期日期
        yearC = Integer.parseInt(currentDate.split("-")[0]);
        monthC = Integer.parseInt(currentDate.split("-")[1]);
        dayC = Integer.parseInt(currentDate.split("-")[2]);
        jumpMonth = 0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）
        jumpYear = 0;       //滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
        // The raw list is handed unchanged to every CalendarAdapter built by this popup.
        this.mlist = mlist;
        LayoutInflater miflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = miflater.inflate(R.layout.pop_calendar, null);
        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The window alpha drops to 0.4 at construction time and returns to 1 only in the dismiss
        // listener.
        WidgetUtils.windowAlpha(context, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WidgetUtils.windowAlpha(context, 1f);
            }
        });
        this.setBackgroundDrawable(dw);
        currentMonthTv = (TextView) contentView.findViewById(R.id.currentMonth);
        prevMonthIv = (ImageView) contentView.findViewById(R.id.prevMonth);
        nextMonthIv = (ImageView) contentView.findViewById(R.id.nextMonth);
        // This popup has no bottom cancel bar, so closing happens only through the close icon, an
        // outside touch, or showPopupWindow.
        contentView.findViewById(R.id.pop_bottom).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Starting on the current month leaves nothing later to move to, so the forward arrow
        // begins hidden.
        nextMonthIv.setVisibility(View.GONE);
        setListener();
        gestureDetector = new GestureDetector(mContext, new MyGestureListener());
        flipper = (ViewFlipper) contentView.findViewById(R.id.flipper);
        // After clearing, the first grid is added at index 0 and is the flipper's only child.
        flipper.removeAllViews();
        calV = new CalendarAdapter(mContext, mContext.getResources(), jumpMonth, jumpYear, yearC, monthC, dayC, mlist);
        addGridView();
        gvCalendar.setAdapter(calV);
        flipper.addView(gvCalendar, 0);
        // The title can be set only after calV exists, because it reads the adapter's shown year
        // and month.
        addTextToTopTextView(currentMonthTv);
    }


    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts only when the finger travels more than 120 pixels horizontally;
            // shorter ones return false.
            if (e1.getX() - e2.getX() > 120) {
                //向左滑
                if (AppUtil.ChangeInt(calV.getShowYear()) < yearC || AppUtil.ChangeInt(calV.getShowMonth()) < monthC) {
                    enterNextMonth();
                    // Re-checking after the move hides the arrow once the current month is
                    // displayed.
                    nextMonthIv.setVisibility(AppUtil.ChangeInt(calV.getShowYear()) < yearC || AppUtil.ChangeInt(calV.getShowMonth()) < monthC ? View.VISIBLE : View.GONE);
                } else {
                    nextMonthIv.setVisibility(View.GONE);
                }
                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                //向右滑
                enterPrevMonth();
                return true;
            }
            return false;
        }
    }

    /**
     * 移动到下一个月
     */
    private void enterNextMonth() {
        addGridView(); // 添加一个gridView
        jumpMonth++; // 下一个月
        // A new adapter is built for the new offset because each adapter is created for one fixed
        // month.
        calV = new CalendarAdapter(this.mContext, this.mContext.getResources(), jumpMonth, jumpYear, yearC, monthC, dayC, mlist);
        gvCalendar.setAdapter(calV);
        addTextToTopTextView(currentMonthTv); // 移动到下一月后，将当月显示在头标题中
        // The old grid still sits at index 0, so the new one goes at index 1.
        flipper.addView(gvCalendar, 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
        flipper.showNext();
        // Dropping the old grid after the switch keeps the flipper at one child between moves.
        flipper.removeViewAt(0);
    }

    /**
     * 移动到上一个月
     */
    private void enterPrevMonth() {
        addGridView(); // 添加一个gridView
        jumpMonth--;
        // After any backward move a later month exists, so the forward arrow can always be shown.
        nextMonthIv.setVisibility(View.VISIBLE);
        calV = new CalendarAdapter(this.mContext, this.mContext.getResources(), jumpMonth, jumpYear, yearC, monthC, dayC, mlist);
        gvCalendar.setAdapter(calV);
        addTextToTopTextView(currentMonthTv); // 移动到上一个月后，将当月显示在头标题中
        flipper.addView(gvCalendar, 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out));
        // From index 0 of two children, showPrevious wraps to index 1, which is the new grid.
        flipper.showPrevious();
        flipper.removeViewAt(0);

    }

    /**
     * 添加头部的年份和月份
     */
    public void addTextToTopTextView(TextView view) {
        // Uses literal year and month characters rather than string resources, unlike the title
        // text in PopCalendar.
        view.setText(new StringBuffer()
                .append(calV.getShowYear()).append("年").append(
                        calV.getShowMonth()).append("月").append("\t"));
    }

    /**
     * 添加gridview
     */
    private void addGridView() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Display display = windowManager.getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        // Each call replaces gvCalendar with a new grid; the previous one stays in the flipper
        // until its removal.
        gvCalendar = new GridView(mContext);
        gvCalendar.setBackgroundColor(Color.WHITE);
        // One column for each day of the week.
        gvCalendar.setNumColumns(7);

        gvCalendar.setColumnWidth(40);

        if (w == 720 && h == 1280) {
            gvCalendar.setColumnWidth(40);
        }
        gvCalendar.setGravity(Gravity.CENTER_VERTICAL);
        // 去除选中背景
        gvCalendar.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Touches on the grid go to the gesture detector so flings over the days switch months.
        gvCalendar.setOnTouchListener(new View.OnTouchListener() {
            // 将gridview中的触摸事件回传给gestureDetector
            public boolean onTouch(View v, MotionEvent event) {
                return PopRecordCalendar.this.gestureDetector.onTouchEvent(event);
            }
        });
        gvCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                int startPos = calV.getStartPosition();
                int endPos = calV.getEndPosition();

                // Positions from startPos - 7 up to endPos - 7 are accepted; with startPos 12 and
                // endPos 47 that is 5 to 40, and taps outside are ignored.
                if (startPos <= position + 7 && position <= endPos - 7) {
                    String scheduleDay = calV.getDateByClickItem(position); //这一天的阳历
                    String scheduleYear = calV.getShowYear(); //日历的年
                    String scheduleMonth = calV.getShowMonth(); //日历的月

                    // Single-digit parts get a leading zero, so month 3 and day 7 become "03" and
                    // "07".
                    if (AppUtil.ChangeInt(scheduleMonth) < 10) {
                        scheduleMonth = "0" + scheduleMonth;
                    }
                    if (AppUtil.ChangeInt(scheduleDay) < 10) {
                        scheduleDay = "0" + scheduleDay;
                    }
                    // onclick is called without a null check, so setonItemClick must have been
                    // called before any day is tapped.
                    onclick.SetOnitemClick(scheduleYear + "-" + scheduleMonth + "-" + scheduleDay);

                }


            }
        });

        gvCalendar.setLayoutParams(params);

    }

    private void setListener() {
        prevMonthIv.setOnClickListener(this);
        nextMonthIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the two arrows are routed here; the close icon has its own listener set in the
        // constructor.
        switch (v.getId()) {
            case R.id.prevMonth:
                enterPrevMonth();
                break;
            case R.id.nextMonth:
                //不能超过当前月份
                if (AppUtil.ChangeInt(calV.getShowYear()) < yearC || AppUtil.ChangeInt(calV.getShowMonth()) < monthC) {
                    enterNextMonth();
                    nextMonthIv.setVisibility(AppUtil.ChangeInt(calV.getShowYear()) < yearC || AppUtil.ChangeInt(calV.getShowMonth()) < monthC ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the popup at the bottom centre of v's window if it is hidden, otherwise dismisses it.
     */
    public void showPopupWindow(View v) {
        if (!this.isShowing()) {
            this.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * The callback receives the tapped day as a year-MM-dd string.
     */
    public interface OnItemClick {
        void SetOnitemClick(String item);

    }

    public void setonItemClick(OnItemClick onclick) {
        this.onclick = onclick;
    }
}
