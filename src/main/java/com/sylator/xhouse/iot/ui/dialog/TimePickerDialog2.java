/*
 * Builds a date-and-time wheel picker on the pickerview library's BasePickerView. The constructor
 * copies the builder's options into fields, inflates the app's own layout into the base class's
 * content container, and styles the title bar and buttons. It then creates a WheelTime over the
 * timepicker layout and feeds it year bounds, a date range, a starting date and display options.
 * initDateRange needs wheelTime to exist and may replace the starting date, so it runs after the
 * WheelTime is created and before that date is read. Both buttons route to onClick, which tells
 * them apart by view tag and always dismisses the picker.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Time picker dialog built from a UserTimePickerView.Builder. Every setting is read from the
 * builder once, here in the constructor, so later builder changes do not reach this dialog.
 */
public final class TimePickerDialog2 extends BasePickerView implements View.OnClickListener {
    /**
     * Set as the buttons' view tags in the constructor; onClick compares against these to tell
     * submit from cancel.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private com.bigkoo.pickerview.listener.CustomListener customListener;


    // 自定义回调
    private UserTimePickerView.OnTimeSelectListener timeSelectListener;
    // 自定义控件
    private Button btnSubmit, btnCancel;
    private TextView tvTitle, tv_second;

    /**
     * This initializer is always replaced by the builder's value in the constructor.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Handed unchanged to the WheelTime constructor.
     */
    private boolean[] type;//显示类型
    private String Str_Submit;//确定按钮文字
    private String Str_Cancel;//取消按钮文字
    private String Str_Title;//标题文字
    /**
     * A Color_* value of 0 is read as not set and is replaced by a base-class default when the
     * constructor applies it.
     */
    private int Color_Submit;//确定按钮文字颜色
    private int Color_Cancel;//取消按钮文字颜色
    private int Color_Title;//标题文字颜色
    private int Color_Background_Wheel;//滚轮背景颜色
    private int Color_Background_Title;//标题背景颜色
    /**
     * One size shared by the submit and cancel buttons.
     */
    private int Size_Submit_Cancel;
    private int Size_Title;//标题文字大小
    private int Size_Content;// 滚轮文字大小

    // 时间
    private int startYear, endYear;
    /**
     * date is the initial wheel position: null means the current time, and initDateRange may
     * overwrite it with one end of the range.
     */
    private Calendar date, startDate, endDate;
    private boolean cyclic;


    //文字样式
    private int textColorOut, textColorCenter, dividerColor;

    // 附加功能
    private boolean cancelable;
    private boolean isCenterLabel;
    private boolean isDialog;
    private WheelView.DividerType dividerType;
    private int layoutRes; // 自定义布局
    /**
     * Always replaced in the constructor by the builder's value.
     */
    private float lineSpacingMultiplier = 1.6F;
    private int backgroundId; // 遮罩背景
    private String label_year, label_month, label_day;
    private String label_hours, label_mins, label_seconds;

    /**
     * Assigned once in the constructor; initDateRange and onClick both depend on it being
     * non-null.
     */
    WheelTime wheelTime;

    public TimePickerDialog2(UserTimePickerView.Builder builder) {
        // The base class is built from the builder before any field here is copied.
        super(UserTimePickerView.Builder.n(builder));
        this.timeSelectListener = UserTimePickerView.Builder.I(builder);
        this.gravity = UserTimePickerView.Builder.u(builder);
        this.type = UserTimePickerView.Builder.J(builder);
        this.Str_Submit = UserTimePickerView.Builder.j(builder);
        this.Str_Cancel = UserTimePickerView.Builder.i(builder);
        this.Str_Title = UserTimePickerView.Builder.k(builder);
        this.Color_Submit = UserTimePickerView.Builder.d(builder);
        this.Color_Cancel = UserTimePickerView.Builder.c(builder);
        this.Color_Title = UserTimePickerView.Builder.e(builder);
        this.Color_Background_Wheel = UserTimePickerView.Builder.b(builder);
        this.Color_Background_Title = UserTimePickerView.Builder.a(builder);
        this.Size_Submit_Cancel = UserTimePickerView.Builder.g(builder);
        this.Size_Title = UserTimePickerView.Builder.h(builder);
        this.Size_Content = UserTimePickerView.Builder.f(builder);
        this.startYear = UserTimePickerView.Builder.F(builder);
        this.endYear = UserTimePickerView.Builder.t(builder);
        this.startDate = UserTimePickerView.Builder.E(builder);
        this.endDate = UserTimePickerView.Builder.s(builder);
        this.date = UserTimePickerView.Builder.p(builder);
        this.cyclic = UserTimePickerView.Builder.o(builder);
        this.isCenterLabel = UserTimePickerView.Builder.v(builder);
        this.cancelable = UserTimePickerView.Builder.m(builder);
        this.label_year = UserTimePickerView.Builder.C(builder);
        this.label_month = UserTimePickerView.Builder.A(builder);
        this.label_day = UserTimePickerView.Builder.x(builder);
        this.label_hours = UserTimePickerView.Builder.y(builder);
        this.label_mins = UserTimePickerView.Builder.z(builder);
        this.label_seconds = UserTimePickerView.Builder.B(builder);
        this.textColorCenter = UserTimePickerView.Builder.G(builder);
        this.textColorOut = UserTimePickerView.Builder.H(builder);
        this.dividerColor = UserTimePickerView.Builder.q(builder);
        // Always the app's own layout; no builder value is consulted.
        this.layoutRes = com.sylator.xhouse.iot.R.layout.user_pickerview_time;
        this.lineSpacingMultiplier = UserTimePickerView.Builder.D(builder);
        this.isDialog = UserTimePickerView.Builder.w(builder);
        this.dividerType = UserTimePickerView.Builder.r(builder);
        this.backgroundId = UserTimePickerView.Builder.l(builder);
        // Read straight from the builder's field rather than through an accessor.
        this.decorView = builder.decorView;
        Context context = UserTimePickerView.Builder.n(builder);
        setDialogOutSideCancelable(cancelable);
        // Both run before the inflate below, which adds the layout into contentContainer.
        initViews(backgroundId);
        init();
        LayoutInflater.from(context).inflate(layoutRes, contentContainer);
        // The library ids looked up here and below must exist in the inflated layout, because the
        // later calls on these views would throw NullPointerException on a null result.
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tv_second = (TextView) findViewById(com.sylator.xhouse.iot.R.id.tv_second);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // A null or empty button text falls back to the library's string resource; an empty title
        // becomes "".
        btnSubmit.setText(TextUtils.isEmpty(Str_Submit)
                ? context.getResources().getString(R.string.pickerview_submit)
                : Str_Submit);
        btnCancel.setText(TextUtils.isEmpty(Str_Cancel)
                ? context.getResources().getString(R.string.pickerview_cancel)
                : Str_Cancel);
        tvTitle.setText(TextUtils.isEmpty(Str_Title) ? "" : Str_Title);
        btnSubmit.setTextColor(Color_Submit == 0 ? pickerview_timebtn_nor : Color_Submit);
        btnCancel.setTextColor(Color_Cancel == 0 ? pickerview_timebtn_nor : Color_Cancel);
        btnCancel.setTextSize(14);
        tvTitle.setTextColor(Color_Title == 0 ? pickerview_topbar_title : Color_Title);
        // Coming after the fixed size of 14, these calls leave the builder's size on both buttons.
        btnSubmit.setTextSize(Size_Submit_Cancel);
        btnCancel.setTextSize(Size_Submit_Cancel);
        tvTitle.setTextSize(Size_Title);
        RelativeLayout rv_top_bar = (RelativeLayout) findViewById(R.id.rv_topbar);
        rv_top_bar.setBackgroundColor(Color_Background_Title == 0 ? pickerview_bg_topbar : Color_Background_Title);
        LinearLayout ll = (LinearLayout) findViewById(R.id.timepicker);
        ll.setBackgroundColor(Color_Background_Wheel == 0 ? bgColor_default : Color_Background_Wheel);
        // WheelTime builds its wheels inside ll, with type choosing which wheels show and
        // Size_Content setting their text size.
        WheelTime wheelTime = new WheelTime(ll, type, gravity, Size_Content);
        this.wheelTime = wheelTime;
        // 设置附加参数
        if (startYear != 0 && endYear != 0 && startYear <= endYear) {
            wheelTime.setStartYear(startYear);
            wheelTime.setEndYear(endYear);
        }
        // A range is applied when only one end is set, or when both are set with start not after
        // end; a start after end applies no range and leaves date untouched.
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                initDateRange();
            }
        } else if (startDate != null && endDate == null) {
            initDateRange();
        } else if (startDate == null && endDate != null) {
            initDateRange();
        }
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        // This runs after initDateRange because that call may have replaced date. Calendar.MONTH
        // is zero-based, so March reaches setPicker as 2, unchanged.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            seconds = date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
        wheelTime.setLabels(label_year, label_month, label_day, label_hours, label_mins, label_seconds);
        // Same flag as the earlier setDialogOutSideCancelable call, now applied after the wheels
        // exist.
        setOutSideCancelable(cancelable);
        // Display options go to the wheels only after setPicker has built them.
        wheelTime.setCyclic(cyclic);
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(dividerType);
        wheelTime.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(isCenterLabel);
    }

    @Override
    public final boolean isDialog() {
        return isDialog;
    }

    /**
     * Passes both ends, either possibly null, to the wheels, then pulls date into the range. With
     * both ends, a null or out-of-range date becomes startDate; for a Jan 1 to Dec 31 range and a
     * date in the next March, the picker opens on Jan 1. With one end, date becomes that end
     * whatever it was. wheelTime must already exist, so this works only once the constructor has
     * created it.
     */
    public final void initDateRange() {
        wheelTime.setRangDate(startDate, endDate);
        if (startDate != null && endDate != null) {
            if (date == null || date.getTimeInMillis() < startDate.getTimeInMillis() || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date = startDate;
            }
        } else if (startDate != null) {
            date = startDate;
        } else if (endDate != null) {
            date = endDate;
        }
    }

    @Override
    public final void onClick(View v) {
        // Every view routed here carries a String tag from the constructor; a view without a tag
        // would throw on tag.equals.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            if (timeSelectListener != null) {
                try {
                    // A parse failure is only logged. The listener is then skipped, but the dialog
                    // still reaches dismiss() below.
                    Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                    // Passes along the base class's clickView field with the parsed date.
                    timeSelectListener.onTimeSelect(date, this.clickView);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Cancel reaches this directly without calling the listener.
        dismiss();
    }
}
