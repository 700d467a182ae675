/*
 * Static helpers that append values to a StringBuilder the caller passes in, then log the result
 * through android.util.Log, show it in a TextView or return it. Other helpers read trimmed text
 * from views, build IntentFilters from action strings, add an offset to a Calendar field, and stop
 * or start the BleManager scan. Most methods only delegate to a few base methods earlier in the
 * class, so changing a base method changes every delegate. No method here clears the caller's
 * StringBuilder, so reusing one across calls adds up its text.
 */
package com.sylator.xhouse.iot.camera;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.ble.BleManager;

import java.io.PrintStream;
import java.util.Calendar;

public abstract class CameraLogUtils {
    /**
     * Writes the exception message after whatever the builder already holds and logs the whole
     * builder at error level; a null message is appended as the text "null". Example: a builder
     * holding "save failed: " and message "timeout" logs "save failed: timeout".
     */
    public static void appendErrorAndLog(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Starts a fresh builder from prefix, so no caller text is touched; a null prefix makes the
     * StringBuilder constructor throw NullPointerException, while a null message is appended as
     * "null".
     */
    public static void logConcatError(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Logs at debug level first and only then asks the BleManager singleton to start scanning, so
     * every call has this side effect as well as the log line.
     */
    public static void appendIntAndLogDebug(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
        BleManager.getInstance().startScan();
    }

    /**
     * The log line reads builder contents, appendStr, timeStr, then the current
     * System.currentTimeMillis value, so timeStr sits right before the millisecond count.
     */
    public static void appendTimeAndLogError(StringBuilder sb, String appendStr, String timeStr, String tag) {
        sb.append(appendStr);
        sb.append(timeStr);
        sb.append(System.currentTimeMillis());
        Log.e(tag, sb.toString());
    }

    /**
     * Appends field1's value and then prefix to the builder, and separately returns field2's value
     * plus field3. Example: with field2 Calendar.MONTH and field3 1, a calendar in March gives 2 +
     * 1 = 3, since MONTH counts from 0.
     */
    public static int appendCalendarFieldSum(Calendar calendar, int field1, StringBuilder sb, String prefix, int field2, int field3) {
        sb.append(calendar.get(field1));
        sb.append(prefix);
        return calendar.get(field2) + field3;
    }

    /**
     * Adds the five actions in argument order to a new filter; the String[] overload further down
     * does the same for any number of actions.
     */
    public static IntentFilter buildActionFilter(String action1, String action2, String action3, String action4, String action5) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
        filter.addAction(action5);
        return filter;
    }

    /**
     * Stops the BLE scan before returning; new Handler() attaches to the Looper of the calling
     * thread, so it needs a thread that has one, such as the main thread.
     */
    public static Handler createHandler() {
        BleManager.getInstance().stopScan();
        return new Handler();
    }

    /**
     * Returns the sum boxed as an Integer; getFieldPlus and getFieldWithOffset compute the same
     * sum as a plain int.
     */
    public static Integer getCalendarFieldSum(Calendar calendar, int field1, int field2) {
        return calendar.get(field1) + field2;
    }

    /**
     * The returned string is the entire builder, so anything already in sb comes before the
     * resource text.
     */
    public static String appendResourceString(Resources resources, int resId, StringBuilder sb) {
        sb.append(resources.getString(resId));
        return sb.toString();
    }

    /**
     * trim drops leading and trailing characters up to U+0020, so spaces, tabs and newlines around
     * the input go but inner ones stay.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTrimmedTextView(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * A null Long is appended as the text "null" rather than throwing, because it goes through
     * append(Object). Example: 42L and " ms" add "42 ms" after any existing builder text.
     */
    public static String appendLongAndString(StringBuilder sb, Long longVal, String str) {
        sb.append(longVal);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Concatenation runs left to right from an int into a String, so the result is text, not a
     * sum: 3, "/" and 7 log "3/7".
     */
    public static void logIntPair(int val1, int val2, String prefix, String tag) {
        Log.e(tag, val1 + prefix + val2);
    }

    public static void logIntAndString(int val, String prefix, String tag) {
        Log.e(tag, val + prefix);
    }

    /**
     * Logs at debug level; the number comes before prefix, so 120 and " ms" add "120 ms".
     */
    public static void logLongDebug(long val, String prefix, String tag, StringBuilder sb) {
        sb.append(val);
        sb.append(prefix);
        Log.d(tag, sb.toString());
    }

    /**
     * Mutates the filter the caller passes in and returns nothing; addActions below is identical.
     */
    public static void addFilterActions(IntentFilter filter, String action1, String action2, String action3, String action4) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
    }

    /**
     * The builder keeps the resource text after the call, so reusing it for a second call shows
     * both strings.
     */
    public static void setResourceTextView(Resources resources, int resId, StringBuilder sb, TextView textView) {
        sb.append(resources.getString(resId));
        textView.setText(sb.toString());
    }

    /**
     * Only fills the builder; nothing is logged or shown, and the caller reads sb afterwards.
     */
    public static void appendResourceAndString(Resources resources, int resId, StringBuilder sb, String str) {
        sb.append(resources.getString(resId));
        sb.append(str);
    }

    public static void setResourceTextWithSuffix(Resources resources, int resId, StringBuilder sb, String str, TextView textView) {
        sb.append(resources.getString(resId));
        sb.append(str);
        textView.setText(sb.toString());
    }

    public static void logExceptionDebug(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.d(tag, sb.toString());
    }

    /**
     * Writes one line to the given stream rather than to the Android log; printLine delegates
     * here.
     */
    public static void printStringAndInt(String str, int num, PrintStream ps) {
        ps.println(new StringBuilder(str).append(num).toString());
    }

    public static void logStringAndInt(String str, int num, String tag) {
        Log.e(tag, new StringBuilder(str).append(num).toString());
    }

    /**
     * The third argument is the tag and the first two form the message; the three-String
     * logConcat, logE, logMessage, logPair, logTagged, logWithLabel, logWithPrefix and writeFile
     * all route here.
     */
    public static void logConcatPlain(String msg1, String msg2, String msg3) {
        Log.e(msg3, msg1 + msg2);
    }

    /**
     * Base for the StringBuilder-plus-int delegates further down, which all log at error level
     * through this method.
     */
    public static void logBuilderInt(StringBuilder sb, int num, String tag) {
        sb.append(num);
        Log.e(tag, sb.toString());
    }

    public static void setTextViewAppended(StringBuilder sb, String str1, String str2, TextView textView) {
        sb.append(str1);
        sb.append(str2);
        textView.setText(sb.toString());
    }

    public static void logDebugAppended(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.d(tag, sb.toString());
    }

    public static void logBooleanError(StringBuilder sb, boolean val, String tag) {
        sb.append(val);
        Log.e(tag, sb.toString());
    }

    /**
     * Stops the scan first and then returns whatever BleManager reports for isBluetoothEnabled, so
     * the scan is stopped whichever way the result goes.
     */
    public static boolean checkBleConnected() {
        BleManager.getInstance().stopScan();
        return BleManager.getInstance().isBluetoothEnabled();
    }

    /**
     * Whitespace-only input counts as empty because the text is trimmed before TextUtils.isEmpty,
     * which is true for length 0; isEmptyText is identical.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * Logs prefix joined to connectingStr, but splits only connectingStr. The splitter is a
     * regular expression, so "." or "|" must be escaped, and trailing empty pieces are dropped:
     * "a,b,," split on "," gives two elements.
     */
    public static String[] concatAndSplit(String prefix, String connectingStr, String tag, String splitter) {
        Log.d(tag, prefix.concat(connectingStr));
        return connectingStr.split(splitter);
    }

    /**
     * The value goes through String.valueOf, so a null value becomes "null" in the returned text.
     */
    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static boolean isEmptyText(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * Identical to appendErrorAndLog; logError, logErrorMessage and logAndAppend delegate here.
     */
    public static void logException(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * The suffix follows the number. Example: 5 and "%" log "5%".
     */
    public static void logInt(int val, String suffix, String tag) {
        Log.e(tag, val + suffix);
    }

    /**
     * Both ints are joined as text around the separator.
     */
    public static void logInts(int val1, int val2, String separator, String tag) {
        Log.e(tag, val1 + separator + val2);
    }

    public static void logString(String str, String suffix, String tag) {
        Log.e(tag, str + suffix);
    }

    /**
     * Overload used by most of the builder-with-two-strings delegates below; logJoinedDebug goes
     * to the debug-level logDebugAppended instead.
     */
    public static void logString(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.e(tag, sb.toString());
    }

    /**
     * Same as logBuilderInt: the int is appended to the caller's builder and the whole builder is
     * logged at error level.
     */
    public static void logWithValue(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.e(tag, sb.toString());
    }

    public static void addActions(IntentFilter filter, String action1, String action2, String action3, String action4) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
    }

    /**
     * This and the next two methods are interchangeable; each packs its five actions into an array
     * for the String[] overload of buildActionFilter.
     */
    public static IntentFilter createFilter(String action1, String action2, String action3, String action4, String action5) {
        return buildActionFilter(new String[]{action1, action2, action3, action4, action5});
    }

    public static IntentFilter createIntentFilter(String action1, String action2, String action3, String action4, String action5) {
        return buildActionFilter(new String[]{action1, action2, action3, action4, action5});
    }

    public static IntentFilter newIntentFilter(String action1, String action2, String action3, String action4, String action5) {
        return buildActionFilter(new String[]{action1, action2, action3, action4, action5});
    }

    /**
     * Actions are added in array order; a null array throws NullPointerException at the loop, and
     * an empty one yields a filter with no actions.
     */
    public static IntentFilter buildActionFilter(String[] actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * This, buildString and joinToString all return appendLongAndString's result unchanged.
     */
    public static String appendAndBuild(StringBuilder sb, Long longVal, String str) {
        return appendLongAndString(sb, longVal, str);
    }

    public static String buildString(StringBuilder sb, Long longVal, String str) {
        return appendLongAndString(sb, longVal, str);
    }

    public static String joinToString(StringBuilder sb, Long longVal, String str) {
        return appendLongAndString(sb, longVal, str);
    }

    /**
     * Same as appendCalendarFieldSum: appends field1's value and prefix, returns field2 plus the
     * plain number field3.
     */
    public static int appendDateField(Calendar calendar, int field1, StringBuilder sb, String prefix, int field2, int field3) {
        return appendCalendarFieldSum(calendar, field1, sb, prefix, field2, field3);
    }

    /**
     * Delegates to appendCalendarFieldSum, as does appendFieldAndGetNext; the builder still
     * receives field1's value and prefix.
     */
    public static int appendDatePart(Calendar calendar, int field1, StringBuilder sb, String prefix, int field2, int field3) {
        return appendCalendarFieldSum(calendar, field1, sb, prefix, field2, field3);
    }

    public static int appendFieldAndGetNext(Calendar calendar, int field1, StringBuilder sb, String prefix, int field2, int field3) {
        return appendCalendarFieldSum(calendar, field1, sb, prefix, field2, field3);
    }

    /**
     * Returns a plain int, so no boxing happens; getFieldWithOffset is the same computation.
     */
    public static int getFieldPlus(Calendar calendar, int field, int offset) {
        return calendar.get(field) + offset;
    }

    public static int getFieldWithOffset(Calendar calendar, int field, int offset) {
        return calendar.get(field) + offset;
    }

    /**
     * Returns the whole builder after the resource text; the three-argument appendString is
     * identical.
     */
    public static String appendResourceText(Resources resources, int resId, StringBuilder sb) {
        return appendResourceString(resources, resId, sb);
    }

    public static String appendString(Resources resources, int resId, StringBuilder sb) {
        return appendResourceString(resources, resId, sb);
    }

    /**
     * This void overload and the three after it only append the resource text and str to the
     * builder, via appendResourceAndString.
     */
    public static void appendResourceString(Resources resources, int resId, StringBuilder sb, String str) {
        appendResourceAndString(resources, resId, sb, str);
    }

    public static void appendResString(Resources resources, int resId, StringBuilder sb, String str) {
        appendResourceAndString(resources, resId, sb, str);
    }

    public static void appendString(Resources resources, int resId, StringBuilder sb, String str) {
        appendResourceAndString(resources, resId, sb, str);
    }

    public static void appendStringRes(Resources resources, int resId, StringBuilder sb, String str) {
        appendResourceAndString(resources, resId, sb, str);
    }

    /**
     * This and appendStringAndSetText both go to setResourceTextView, which puts the whole
     * builder, not only the resource text, on the view.
     */
    public static void appendResourceText(Resources resources, int resId, StringBuilder sb, TextView textView) {
        setResourceTextView(resources, resId, sb, textView);
    }

    public static void appendStringAndSetText(Resources resources, int resId, StringBuilder sb, TextView textView) {
        setResourceTextView(resources, resId, sb, textView);
    }

    /**
     * This and setJoinedText both show the full builder contents after appending the two strings.
     */
    public static void appendAndSetText(StringBuilder sb, String str1, String str2, TextView textView) {
        setTextViewAppended(sb, str1, str2, textView);
    }

    public static void setJoinedText(StringBuilder sb, String str1, String str2, TextView textView) {
        setTextViewAppended(sb, str1, str2, textView);
    }

    /**
     * Like createHandler, this stops any BLE scan before creating a handler on the calling thread.
     */
    public static Handler getHandler() {
        return createHandler();
    }

    /**
     * Like getHandler, this and mainHandler stop the BLE scan and return a handler tied to the
     * calling thread's Looper.
     */
    public static Handler getMainHandler() {
        return createHandler();
    }

    public static Handler mainHandler() {
        return createHandler();
    }

    /**
     * Returns the text untrimmed, as do getTextString and textOf; trimmedText below trims.
     */
    public static String getText(TextView textView) {
        return textView.getText().toString();
    }

    public static String getTextString(TextView textView) {
        return textView.getText().toString();
    }

    public static String textOf(TextView textView) {
        return textView.getText().toString();
    }

    public static String trimmedText(TextView textView) {
        return getTrimmedTextView(textView);
    }

    /**
     * logAndSplit and splitWithLog both return concatAndSplit's array, so the same regex and
     * trailing-empty rules apply.
     */
    public static String[] logAndSplit(String prefix, String connectingStr, String tag, String splitter) {
        return concatAndSplit(prefix, connectingStr, tag, splitter);
    }

    public static String[] splitWithLog(String prefix, String connectingStr, String tag, String splitter) {
        return concatAndSplit(prefix, connectingStr, tag, splitter);
    }

    public static void logError(Exception e, StringBuilder sb, String tag) {
        logException(e, sb, tag);
    }

    public static void logErrorMessage(Exception e, StringBuilder sb, String tag) {
        logException(e, sb, tag);
    }

    public static void logAndAppend(Exception e, StringBuilder sb, String tag) {
        logException(e, sb, tag);
    }

    public static void appendAndLog(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void appendAndPrint(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logAppendError(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logAppended(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logAppendedError(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logAppendedMessage(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logAppendedPair(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logConcat(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logConcatError(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logErrorAppended(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logJoined(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logJoinedDebug(StringBuilder sb, String str1, String str2, String tag) {
        logDebugAppended(sb, str1, str2, tag);
    }

    public static void logPair(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logWithSeparator(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logWithSuffix(StringBuilder sb, String str1, String str2, String tag) {
        logString(sb, str1, str2, tag);
    }

    public static void logConcat(String msg1, String msg2, String msg3) {
        logConcatPlain(msg1, msg2, msg3);
    }

    /**
     * Three-String overload of logDebugAppended: msg1 and msg2 are concatenated without a builder
     * and logged at debug level under tag.
     */
    public static void logDebugAppended(String msg1, String msg2, String tag) {
        Log.d(tag, msg1 + msg2);
    }

    public static void logE(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    public static void logMessage(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    public static void logPair(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    public static void logTagged(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    public static void logWithLabel(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    public static void logWithPrefix(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    /**
     * Only logs msg1 plus msg2 at error level through logConcatPlain; nothing is written to any
     * file.
     */
    public static void writeFile(String msg1, String msg2, String tag) {
        logConcatPlain(msg1, msg2, tag);
    }

    public static void appendIntAndLog(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void appendIntAndLogError(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void log(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void logAppendedInt(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void logCountWithBuilder(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void logIntText(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void logIntWithPrefix(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void logWithInt(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    public static void logWithNumber(StringBuilder sb, int num, String tag) {
        logBuilderInt(sb, num, tag);
    }

    /**
     * Error level via logBooleanError; the boolean overload of logDebugAppended logs the same text
     * at debug level.
     */
    public static void logAppendedBoolean(StringBuilder sb, boolean val, String tag) {
        logBooleanError(sb, val, tag);
    }

    public static void logDebugAppended(StringBuilder sb, boolean val, String tag) {
        sb.append(val);
        Log.d(tag, sb.toString());
    }

    public static void logErrorCodes(int val1, int val2, String separator, String tag) {
        logInts(val1, val2, separator, tag);
    }

    public static void logPair(int val1, int val2, String separator, String tag) {
        logInts(val1, val2, separator, tag);
    }

    public static void logTwoInts(int val1, int val2, String separator, String tag) {
        logInts(val1, val2, separator, tag);
    }

    /**
     * Goes through logStringAndInt, which starts a fresh builder from str, so a null str throws
     * NullPointerException.
     */
    public static void logIntValue(String str, int num, String tag) {
        logStringAndInt(str, num, tag);
    }

    public static void log(int val, String suffix, String tag) {
        logInt(val, suffix, tag);
    }

    /**
     * This and the four methods after it all log at debug level via logLongDebug, with val before
     * prefix in the message.
     */
    public static void logElapsed(long val, String prefix, String tag, StringBuilder sb) {
        logLongDebug(val, prefix, tag, sb);
    }

    public static void logElapsedAppended(long val, String prefix, String tag, StringBuilder sb) {
        logLongDebug(val, prefix, tag, sb);
    }

    public static void logLong(long val, String prefix, String tag, StringBuilder sb) {
        logLongDebug(val, prefix, tag, sb);
    }

    public static void logLongAppended(long val, String prefix, String tag, StringBuilder sb) {
        logLongDebug(val, prefix, tag, sb);
    }

    public static void logAppendedLong(long val, String prefix, String tag, StringBuilder sb) {
        logLongDebug(val, prefix, tag, sb);
    }

    /**
     * Delegates to printStringAndInt, so the line goes to the given PrintStream with str before
     * num.
     */
    public static void printLine(String str, int num, PrintStream ps) {
        printStringAndInt(str, num, ps);
    }
}
