package cn.jiguang.a;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.LoadingDialog2;

/**
 * Small string, log and view steps shared by many screens.
 */
public final class LogAndViewSteps {

    /**
     * Appends first + add, the separator and second to the builder, and returns first + add
     * (a 0-based month plus one, for example).
     */
    public static int appendMonthAndDay(int first, int add, StringBuilder builder, String separator, int second) {
        int sum = first + add;
        builder.append(sum);
        builder.append(separator);
        builder.append(second);
        return sum;
    }

    /**
     * Appends the exception's message to the builder and returns the text.
     */
    public static String appendErrorMessage(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * Appends text[start, end) and the suffix to the builder and returns the text.
     */
    public static String appendSubstring(String text, int start, int end, StringBuilder builder, String suffix) {
        builder.append(text.substring(start, end));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the count, the label and the time to the builder and returns the text.
     */
    public static String appendCountAndTime(StringBuilder builder, int count, String label, long time) {
        builder.append(count);
        builder.append(label);
        builder.append(time);
        return builder.toString();
    }

    /**
     * Gives the list a LinearLayoutManager with the orientation (0 horizontal, 1 vertical).
     */
    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Sets the loading dialog's message to the string resource.
     */
    public static void setLoadingMessage(Resources resources, int resId, Dialog dialog) {
        LoadingDialog2.setMessage(resources.getString(resId));
    }

    /**
     * Shows the text typed in the edit box in the text view.
     */
    public static void copyTypedText(EditText editText, TextView textView) {
        textView.setText(editText.getText().toString());
    }

    /**
     * Logs the builder's text followed by the exception's message under the tag.
     */
    public static void logWithErrorMessage(Throwable e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * Logs the builder's text followed by the value under the tag.
     */
    public static void logWithValue(Object value, String tag, StringBuilder builder) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    /**
     * Logs the value followed by the suffix under the tag.
     */
    public static void logWithValueAndSuffix(StringBuilder builder, Object value, String suffix, String tag) {
        builder.append(value);
        builder.append(suffix);
        Log.e(tag, builder.toString());
    }

    /**
     * Appends the two name and value pairs to the builder.
     */
    public static void appendTwoPairs(StringBuilder builder, String name1, String value1, String name2, String value2) {
        builder.append(name1);
        builder.append(value1);
        builder.append(name2);
        builder.append(value2);
    }

    /**
     * Logs the flag followed by the suffix under the tag.
     */
    public static void logWithFlagAndSuffix(StringBuilder builder, boolean flag, String suffix, String tag) {
        builder.append(flag);
        builder.append(suffix);
        Log.e(tag, builder.toString());
    }
}
