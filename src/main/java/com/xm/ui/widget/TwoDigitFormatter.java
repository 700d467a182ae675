/*
 * Formats picker values with "%02d" in the default locale, so 7 becomes "07" and 123 stays "123".
 * One builder, formatter and argument array are reused for every call.
 */
package com.xm.ui.widget;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class TwoDigitFormatter implements NumberPicker.Formatter {

    public final StringBuilder mBuilder = new StringBuilder();

    public char zeroDigit;
    public java.util.Formatter formatter;
    public final Object[] args = new Object[1];

    public TwoDigitFormatter() {
        final Locale locale = Locale.getDefault();
        formatter = new java.util.Formatter(mBuilder, locale);
        zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
    }

    @Override
    public String format(int value) {
        final Locale currentLocale = Locale.getDefault();
        char zeroDigit2 = new DecimalFormatSymbols(currentLocale).getZeroDigit();
        // The formatter is rebuilt only when the locale's zero digit changes. A locale change that
        // keeps the same zero digit keeps the old formatter.
        if (zeroDigit != zeroDigit2) {
            formatter = new java.util.Formatter(mBuilder, currentLocale);
            zeroDigit = new DecimalFormatSymbols(currentLocale).getZeroDigit();
        }
        args[0] = value;
        // The builder must be emptied first, since the formatter appends to it and toString
        // returns the whole builder.
        mBuilder.delete(0, mBuilder.length());
        formatter.format("%02d", args);
        return formatter.toString();
    }
}
