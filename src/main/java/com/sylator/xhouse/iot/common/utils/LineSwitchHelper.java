/*
 * Shows a popup above an anchor view listing two server lines with their measured latency and a
 * check mark on the line in use. It also maps a saved line preference to the global base URL in
 * AppConstants. togglePopup inflates the popup, fills in the marks and cached delays, wires the
 * row clicks to listener classes, and starts a ping of both hosts unless one is already running.
 * Those helper classes reach the private state only through the static accessors at the end.
 * Delays stay cached in fields, so a reopened popup shows the last results.
 */
package com.sylator.xhouse.iot.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.fragment.MyCenterLineChangeListener;

import app.constants.AppConstants;
import util.NetworkPing;
import util.PrefsUtils;

/**
 * 服务器线路选择 popup 浮窗
 *
 * 使用方式：
 *   LineSwitchHelper helper = new LineSwitchHelper(this, listener);
 *   imgLine.setOnClickListener(v -> helper.togglePopup(v));
 */
public final class LineSwitchHelper {

    private final Activity activity;
    private final OnLineChangedListener listener;

    /**
     * Holds the last popup created; togglePopup checks it so that a second tap dismisses the popup
     * instead of opening another.
     */
    private PopupWindow popupWindow;

    // 延时显示视图
    private TextView tvLine1Delay, tvLine2Delay;
    // 当前选中线路标记
    private TextView tvLine1Check, tvLine2Check;

    // 缓存延时值（popup 关闭后依然保留最新结果）
    private long line1Delay = -1;
    /**
     * -1 means no measurement yet and is shown as "--ms"; new values arrive through setLine1Delay
     * and setLine2Delay.
     */
    private long line2Delay = -1;
    /**
     * Prevents a second ping from starting while one is running; togglePopup sets it and only
     * clearDelayRefreshing resets it.
     */
    private boolean delayRefreshing = false;

    /**
     * The listener is stored as an OnLineChangedListener, so MyCenterLineChangeListener must be a
     * subtype of it.
     */
    public LineSwitchHelper(Activity activity, MyCenterLineChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** 线路设置在偏好中的键及取值 **/
    public static final String PING_KEY = "ping";
    public static final String PING_CN = "zh";
    public static final String PING_GLOBAL = "en";
    public static final String PING_IP = "ip";

    /**
     * 根据偏好中保存的线路设置当前服务器地址。
     */
    public static void selectServerByPing(Context context) {
        // A value other than the three known keys, including an empty one, leaves currentHttpIP
        // unchanged.
        String ping = (String) PrefsUtils.getPreference(context, "", LineSwitchHelper.PING_KEY);
        if (TextUtils.equals(LineSwitchHelper.PING_CN, ping)) {
            AppConstants.currentHttpIP = "https://cn.line.example/app/";
        } else if (TextUtils.equals(LineSwitchHelper.PING_GLOBAL, ping)) {
            AppConstants.currentHttpIP = "https://global.line.example/app/";
        } else if (TextUtils.equals(LineSwitchHelper.PING_IP, ping)){
            AppConstants.currentHttpIP = "http://203.0.113.10:9010/app/";
        }
    }

    // ==================== 内部实现 ====================

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 4dp at density 2.75 gives
        // 11.0+0.5, which truncates to 11, and 10dp gives 27.5+0.5=28.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 显示 / 收起 popup */
    public void togglePopup(View anchor) {
        // 若已显示，再次点击收起
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // A fresh view is inflated on each open, so the four TextView fields are rebound to the
        // new views every time.
        View popupView = inflater.inflate(R.layout.popup_line_switch, null);

        tvLine1Delay = popupView.findViewById(R.id.tv_line1_delay);
        tvLine2Delay = popupView.findViewById(R.id.tv_line2_delay);
        tvLine1Check = popupView.findViewById(R.id.tv_line1_check);
        tvLine2Check = popupView.findViewById(R.id.tv_line2_check);

        // 初始化选中状态 & 延时
        updateCheckMarks();
        // Shows the cached values at once, before any new ping result arrives.
        refreshDelays();

        // 点击事件
        popupView.findViewById(R.id.layout_line1)
                .setOnClickListener(new OverseasServerClickListener(this));
        popupView.findViewById(R.id.layout_line2)
                .setOnClickListener(new ChinaServerClickListener(this));

        // 创建 PopupWindow
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with focusable=true and a background drawable, this lets a tap outside the
        // popup or a back press dismiss it; the transparent drawable keeps the layout's own look.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(dpToPx(4));

        // popup 收起时重置箭头
        popupWindow.setOnDismissListener(new ArrowResetDismissListener(this));

        // 计算位置：锚点右对齐，显示在锚点上方
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Right-aligns the popup 12dp inside the anchor's right edge; e.g. a 40px anchor, a 300px
        // popup and 12dp=33px give xOff=40-300-33=-293.
        int xOff = anchor.getWidth() - popupView.getMeasuredWidth() - dpToPx(12);
        // showAsDropDown places the popup below the anchor, so moving it up by the anchor height,
        // a 10dp gap and the popup height leaves its bottom edge 10dp above the anchor's top.
        int yOff = -(anchor.getHeight() + dpToPx(10) + popupView.getMeasuredHeight()); // 向上偏移 (向上负值)
        popupWindow.showAsDropDown(anchor, xOff, yOff);

        // 后台测速
        if (!delayRefreshing) {
            // Set before the asynchronous ping starts, so quick repeated opens do not start
            // overlapping pings.
            delayRefreshing = true;
            final String HOST_GLOBAL  = "https://global.line.example/app/";
            final String HOST_CHINA   = "https://cn.line.example/app/";
            // Only scheme and host are pinged; the global host comes first and China second, in
            // the same order as the rows, where row one is overseas and row two is China.
            String[] servers = {
                    stripPath(HOST_GLOBAL),
                    stripPath(HOST_CHINA)
            };
            NetworkPing.pingAll(servers, new PingResultHandler(this));
        }
    }

    // ==================== 切换逻辑 ====================

    /** 更新选中标记 */
    public void updateCheckMarks() {
        final String HOST_CHINA   = "https://cn.line.example/app/";
        String currentIP = AppConstants.currentHttpIP;
        // Only the China host is tested, so any other base URL, including the raw IP line or null,
        // puts the mark on line one.
        boolean isChina = currentIP != null
                && currentIP.startsWith(stripPath(HOST_CHINA));

        // The null checks let this run before any popup has been opened, when no views are bound
        // yet.
        if (tvLine1Check != null) {
            tvLine1Check.setVisibility(isChina ? View.GONE : View.VISIBLE);
        }
        if (tvLine2Check != null) {
            tvLine2Check.setVisibility(isChina ? View.VISIBLE : View.GONE);
        }
    }

    /** 裁剪 URL 到路径前（只保留协议和主机） */
    public static String stripPath(String url) {
        if (TextUtils.isEmpty(url)) return url;
        int schemeEnd = url.indexOf("://");
        int pathStart = url.indexOf("/", schemeEnd + 3);
        // If no slash follows the host, the URL is returned unchanged.
        return pathStart > 0 ? url.substring(0, pathStart) : url;
    }

    /** 刷新延时 TextView 显示 */
    public void refreshDelays() {
        showDelay(tvLine1Delay, line1Delay);
        showDelay(tvLine2Delay, line2Delay);
    }

    public static void showDelay(TextView tv, long ms) {
        if (tv == null) return;
        // Any negative value shows "--ms" in grey.
        if (ms < 0) {
            tv.setText("--ms");
            tv.setTextColor(0xFF999999);
        } else {
            tv.setText(ms + "ms");
            // Values above 500 ms are orange; 500 and below are green.
            tv.setTextColor(ms > 500 ? 0xFFFF7213 : 0xFF34C759);
        }
    }

    // ==================== 公开 getter（供内部类访问） ====================

    public static Activity getActivity(LineSwitchHelper h) { return h.activity; }
    public static OnLineChangedListener getListener(LineSwitchHelper h) { return h.listener; }
    public static PopupWindow getPopupWindow(LineSwitchHelper h) { return h.popupWindow; }
    public static long getLine1Delay(LineSwitchHelper h) { return h.line1Delay; }
    public static long getLine2Delay(LineSwitchHelper h) { return h.line2Delay; }
    public static TextView getTvLine1Delay(LineSwitchHelper h) { return h.tvLine1Delay; }
    public static void clearDelayRefreshing(LineSwitchHelper h) { h.delayRefreshing = false; }
    public static void setLine1Delay(LineSwitchHelper h, long v) { h.line1Delay = v; }
    public static void setLine2Delay(LineSwitchHelper h, long v) { h.line2Delay = v; }
    /**
     * Does nothing without a listener; otherwise the notification is posted to the UI thread, so
     * callers off the main thread can use it.
     */
    public static void postListenerUpdate(LineSwitchHelper h) { if (h.listener != null) h.activity.runOnUiThread(new LineChangedRunnable(h)); }

}
