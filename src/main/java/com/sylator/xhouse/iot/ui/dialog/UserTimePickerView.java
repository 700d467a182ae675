/*
 * Bundles the settings of a wheel-based date-time picker. A caller makes a Builder with a context
 * and a selection listener, chains the setters, then calls build(), which hands the builder itself
 * to TimePickerDialog2; that dialog reads each setting back through the builder's static
 * accessors. The setters only store their value and check nothing, and fields with no setter here
 * keep the defaults in their declarations.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's date-time picker: the Builder collects the settings and build() makes the
 * TimePickerDialog2 that shows them.
 */
public final class UserTimePickerView {

    /**
     * Gets the picked time and the view that opened the picker.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Every setter returns this, so a picker is set up in one chained expression that ends in
     * build().
     */
    public static final class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        /**
         * No setter changes this, so the picker is always centred.
         */
        private int gravity = Gravity.CENTER;
        // Which wheels show: year, month, day, hours, minutes, seconds.
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        /**
         * The texts stay null and the colours 0 unless a setter is called; the values are passed
         * on as they are.
         */
        private String Str_Submit;
        private String Str_Cancel;
        private String Str_Title;
        private int Color_Submit;
        private int Color_Cancel;
        private int Color_Title;
        private int Color_Background_Wheel;
        private int Color_Background_Title;
        /**
         * Of the three sizes, only the content size has a setter; the button and title sizes stay
         * 17 and 18.
         */
        private int Size_Submit_Cancel = 17;
        private int Size_Title = 18;
        private int Size_Content = 18;
        /**
         * Both stay 0, as no setter writes them; a range is given through setRangDate instead.
         */
        private int startYear;
        private int endYear;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        /**
         * With no setter for either, the wheels never wrap and the picker can always be cancelled.
         */
        private boolean cyclic = false;
        private boolean cancelable = true;
        private boolean isCenterLabel = true;
        private boolean isDialog;
        private String label_year;
        private String label_month;
        private String label_day;
        private String label_hours;
        private String label_mins;
        private String label_seconds;
        /**
         * These, and the divider type below, keep the language's defaults of 0 and null, since
         * nothing here assigns them.
         */
        private int textColorCenter;
        private int textColorOut;
        private int dividerColor;
        /**
         * Spacing between wheel rows; setLineSpacingMultiplier can change it.
         */
        private float lineSpacingMultiplier = 1.6F;
        private WheelView.DividerType dividerType;
        /**
         * Stays -1, as no setter writes it.
         */
        private int backgroundId = -1;
        /**
         * The view the picker is shown in; null means the activity's content view.
         */
        ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            // The caller's array itself is kept, not a copy, so later changes to it reach whatever
            // reads it through J. It is read in the order of the field's comment, year first and
            // seconds last.
            this.type = type;
            return this;
        }

        /**
         * Arguments run from year to seconds; C, A, x, y, z and B return them in that order.
         */
        public Builder setLabel(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
            this.label_year = label_year;
            this.label_month = label_month;
            this.label_day = label_day;
            this.label_hours = label_hours;
            this.label_mins = label_mins;
            this.label_seconds = label_seconds;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int Size_Content) {
            this.Size_Content = Size_Content;
            return this;
        }

        public Builder setDate(Calendar date) {
            // The Calendar object is kept as given, so changing it later changes what p returns.
            this.date = date;
            return this;
        }

        public Builder setTitleBgColor(int Color_Background_Title) {
            this.Color_Background_Title = Color_Background_Title;
            return this;
        }

        /**
         * Both bounds are set in one call; E returns the start and s the end.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * A null here leaves the activity's content view in use.
         */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setCancelText(String Str_Cancel) {
            this.Str_Cancel = Str_Cancel;
            return this;
        }

        public Builder setCancelColor(int Color_Cancel) {
            this.Color_Cancel = Color_Cancel;
            return this;
        }

        public Builder setSubmitText(String Str_Submit) {
            this.Str_Submit = Str_Submit;
            return this;
        }

        public Builder setSubmitColor(int Color_Submit) {
            this.Color_Submit = Color_Submit;
            return this;
        }

        /**
         * Each call makes a new dialog from this same builder.
         */
        public TimePickerDialog2 build() {
            return new TimePickerDialog2(this);
        }

        /**
         * The accessors below hand every setting to TimePickerDialog2.
         */
        public static int a(Builder builder) {
            return builder.Color_Background_Title;
        }

        public static int b(Builder builder) {
            return builder.Color_Background_Wheel;
        }

        public static int c(Builder builder) {
            return builder.Color_Cancel;
        }

        public static int d(Builder builder) {
            return builder.Color_Submit;
        }

        public static int e(Builder builder) {
            return builder.Color_Title;
        }

        public static int f(Builder builder) {
            return builder.Size_Content;
        }

        public static int g(Builder builder) {
            return builder.Size_Submit_Cancel;
        }

        public static int h(Builder builder) {
            return builder.Size_Title;
        }

        public static String i(Builder builder) {
            return builder.Str_Cancel;
        }

        public static String j(Builder builder) {
            return builder.Str_Submit;
        }

        public static String k(Builder builder) {
            return builder.Str_Title;
        }

        public static int l(Builder builder) {
            return builder.backgroundId;
        }

        public static boolean m(Builder builder) {
            return builder.cancelable;
        }

        public static Context n(Builder builder) {
            return builder.context;
        }

        public static boolean o(Builder builder) {
            return builder.cyclic;
        }

        public static Calendar p(Builder builder) {
            return builder.date;
        }

        public static int q(Builder builder) {
            return builder.dividerColor;
        }

        public static WheelView.DividerType r(Builder builder) {
            return builder.dividerType;
        }

        public static Calendar s(Builder builder) {
            return builder.endDate;
        }

        public static int t(Builder builder) {
            return builder.endYear;
        }

        public static int u(Builder builder) {
            return builder.gravity;
        }

        public static boolean v(Builder builder) {
            return builder.isCenterLabel;
        }

        public static boolean w(Builder builder) {
            return builder.isDialog;
        }

        public static String x(Builder builder) {
            return builder.label_day;
        }

        public static String y(Builder builder) {
            return builder.label_hours;
        }

        public static String z(Builder builder) {
            return builder.label_mins;
        }

        public static String A(Builder builder) {
            return builder.label_month;
        }

        public static String B(Builder builder) {
            return builder.label_seconds;
        }

        public static String C(Builder builder) {
            return builder.label_year;
        }

        public static float D(Builder builder) {
            return builder.lineSpacingMultiplier;
        }

        public static Calendar E(Builder builder) {
            return builder.startDate;
        }

        public static int F(Builder builder) {
            return builder.startYear;
        }

        public static int G(Builder builder) {
            return builder.textColorCenter;
        }

        public static int H(Builder builder) {
            return builder.textColorOut;
        }

        /**
         * Hands over the listener fixed in the constructor, the one that gets the picked date.
         */
        public static OnTimeSelectListener I(Builder builder) {
            return builder.timeSelectListener;
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public static boolean[] J(Builder builder) {
            return builder.type;
        }
    }
}
