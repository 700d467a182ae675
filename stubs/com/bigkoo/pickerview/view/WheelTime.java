package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the picker library's date-time wheels (WheelTime): six platform NumberPickers
 * (year, month, day, hours, minutes, seconds) added to the given layout, each shown when its flag
 * in type is set. The day wheel follows the length of the picked month, and the year wheel the
 * start and end years or the range dates.
 */
public class WheelTime {
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final NumberPicker[] wheels = new NumberPicker[6];
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        LinearLayout layout = (LinearLayout) view;
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(view.getContext());
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            });
            layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[2].setMinValue(1);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        setYearRange();
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        setYearRange();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        setYearRange();
    }

    /**
     * Only the years of the range bound the wheels.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
        }
        setYearRange();
    }

    /**
     * month counts from 0, as in Calendar.
     */
    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        wheels[0].setValue(year);
        wheels[1].setValue(month + 1);
        updateDays();
        wheels[2].setValue(day);
        wheels[3].setValue(hours);
        wheels[4].setValue(minute);
        wheels[5].setValue(seconds);
    }

    /**
     * Each label is shown after every value of its wheel; null leaves the wheel without one.
     */
    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) {
            final String label = labels[i] == null ? "" : labels[i];
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /**
     * The platform wheels draw their own dividers; the colour is not applied.
     */
    public void setDividerColor(int dividerColor) {
    }

    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    /**
     * The platform wheels draw all values in one colour, the centre colour.
     */
    public void setTextColorOut(int textColorOut) {
    }

    public void setTextColorCenter(int textColorCenter) {
        if (textColorCenter != 0 && Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextColor(textColorCenter);
            }
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
    }

    /**
     * The picked time as "yyyy-MM-dd HH:mm:ss", the form dateFormat parses.
     */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", wheels[0].getValue(), wheels[1].getValue(),
                wheels[2].getValue(), wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
    }

    private void setYearRange() {
        wheels[0].setMinValue(Math.min(startYear, endYear));
        wheels[0].setMaxValue(Math.max(startYear, endYear));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
