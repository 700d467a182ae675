package com.xm.ui.widget;

import android.app.Dialog;
import android.graphics.Path;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import actionbar.ToolbarMenuHost;

import asynctask.ResultListener;
import asynctask.ResultTask;
import asynctask.TaskResult;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.manager.db.DevDataCenter;
import com.manager.device.media.MediaManager;
import com.utils.LogUtils;
import com.utils.TimeUtils;
import com.xiaomi.push.G3_2;
import com.xm.activity.device.monitor.view.XMMonitorActivity;
import com.xm.ui.widget.dialog.HeartbeatTask;
import com.xm.ui.widget.dialog.MyAlertDialog;

import dialogs.DialogToggle;

import drawable.FadingDrawable;

import localserver.LocalSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import mediasource.BleScanTask2;
import mediasource.SampleBuffer;

import monitor.MonitorPresenter;

import optionsmenu.MenuModel;

import parser.ContainerParser;

import progress.ProgressTask;

import runner.TaskRunner;

import session.SessionReference;

import stateview.StateRefreshView;

/**
 * Runs one of several posted actions; {@code kind} selects the action and {@code payload} is its target.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Both fields are fixed at construction, so each instance always performs the same action.
     */
    public final int kind;
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Does nothing until a result exists. A non-null value goes to every success listener; a null
     * value sends the result's exception down the failure path.
     */
    private final void deliverResult() {
        if (((ResultTask) payload).result == null) {
            return;
        }
        TaskResult result = ((ResultTask) payload).result;
        Object obj = result.value;
        if (obj != null) {
            ResultTask task = (ResultTask) payload;
            synchronized (task) {
                // Iterates a copy taken under the task's lock, so listeners added or removed
                // during a callback do not disturb this pass.
                Iterator it = new ArrayList(task.successListeners).iterator();
                while (it.hasNext()) {
                    ResultListener listener = (ResultListener) it.next();
                    listener.onResult(obj);
                }
            }
        } else {
            ResultTask.notifyFailure((ResultTask) payload, result.exception);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RotateView view = (RotateView) payload;
                // Counter-clockwise subtracts step with no modulo, so the angle can go below zero.
                // Clockwise wraps, e.g. 355 + 10 gives 5.
                if (view.direction == Path.Direction.CCW) {
                    RotateView view2 = (RotateView) payload;
                    RotateView view4 = (RotateView) payload;
                    view2.angle = view4.angle - view4.step;
                } else {
                    RotateView view3 = (RotateView) payload;
                    RotateView view5 = (RotateView) payload;
                    view3.angle = (view5.angle + view5.step) % 360.0f;
                }
                ((RotateView) payload).postInvalidate();
                return;
            }
            case 1: {
                // The payload is the case 2 dispatcher that posted this one, and its payload is
                // the TimeTextView. Format 0 treats devSysTime as epoch milliseconds. Format 1
                // passes it to TimeUtils.formatTimes cast to int.
                TaskDispatcher dispatcher = (TaskDispatcher) payload;
                TimeTextView view = (TimeTextView) dispatcher.payload;
                if (view.showTimeFormat == 0) {
                    view.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((TimeTextView) dispatcher.payload).devSysTime)));
                } else if (view.showTimeFormat == 1) {
                    view.setText(TimeUtils.formatTimes((int) view.devSysTime));
                }
                return;
            }
            case 2: {
                // Advances the view's time by one tick, 1000 in format 0 and 1 in format 1. It
                // then posts a case 1 dispatcher to redraw the text.
                synchronized (this) {
                    TimeTextView view = (TimeTextView) payload;
                    if (view.showTimeFormat == 0) {
                        ((TimeTextView) payload).devSysTime += 1000;
                    } else if (view.showTimeFormat == 1) {
                        ((TimeTextView) payload).devSysTime++;
                    }
                    ((TimeTextView) payload).post(new TaskDispatcher(1, this));
                }
                return;
            }
            case 3: {
                HeartbeatTask task = (HeartbeatTask) payload;
                MyAlertDialog dialog = (MyAlertDialog) task.target;
                // Decrements before displaying, so a count of 5 first shows "(4s)". Reaching 0
                // clicks the negative button, if there is one.
                dialog.countdownText.setText("(" + (--((MyAlertDialog) task.target).countDownSeconds) + "s)");
                MyAlertDialog dialog2 = (MyAlertDialog) task.target;
                if (dialog2.countDownSeconds == 0) {
                    if (dialog2.negativeLayout != null) {
                        dialog2.negativeLayout.performClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                // Updates are suspended so that clearing and refilling the menu happen as one
                // batch. The finally block resumes them even if a callback throws.
                ToolbarMenuHost host = (ToolbarMenuHost) payload;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.getMenu();
                MenuModel model = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (model != null) {
                    model.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either callback returns false, the menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (model != null) {
                        model.resumeUpdates();
                    }
                }
            }
            case 5: {
                FadingDrawable fadingDrawable = (FadingDrawable) this.payload;
                fadingDrawable.animate(true);
                fadingDrawable.invalidateSelf();
                return;
            }
            case 6: {
                LocalSocketServer server = (LocalSocketServer) payload;
                try {
                    // Listens on loopback port 8189 only, with a backlog of 50. The loop blocks,
                    // so it must not run on the main thread. If binding fails, the method logs and
                    // returns.
                    server.serverSocket = new ServerSocket(8189, 50, InetAddress.getLoopbackAddress());
                    server.serverSocket.getLocalSocketAddress().toString();
                    LocalSocketServer.running = true;
                    // A failed accept is logged and the loop continues. The loop ends only when
                    // running is cleared.
                    while (LocalSocketServer.running) {
                        Socket socket = null;
                        try {
                            if (server.serverSocket != null) {
                                socket = server.serverSocket.accept();
                            }
                        } catch (IOException iOException) {
                            iOException.printStackTrace();
                        }
                        if (socket != null) {
                            // Each accepted connection is served on its own thread.
                            TaskRunner connectionTask = new TaskRunner(28);
                            connectionTask.target = server.connectionHandler;
                            connectionTask.argument = socket;
                            Thread thread = new Thread(connectionTask);
                            thread.start();
                        }
                    }
                } catch (IOException iOException2) {
                    iOException2.printStackTrace();
                    return;
                }
                return;
            }
            case 7: {
                io.reactivex.internal.operators.flowable.k_2 subscriber = (io.reactivex.internal.operators.flowable.k_2) this.payload;
                try {
                    // The finally block runs even when onComplete throws.
                    subscriber.a.onComplete();
                } finally {
                    subscriber.d.c();
                }
                return;
            }
            case 8: {
                StateRefreshView refreshView = (StateRefreshView) payload;
                refreshView.pendingState = null;
                refreshView.drawableStateChanged();
                return;
            }
            case 9: {
                ((Toolbar) this.payload).showOverflowMenu();
                return;
            }
            case 10:
                FunSDK.DevIsDetectTCPService(ByteArrayUtils.ObjToBytes((SDK_CONFIG_NET_COMMON_V2[]) this.payload), 15000);
                break;
            case 11: {
                // Keeps only the accessToken entry from the parsed login parameters.
                String params = FunSDK.SysGetCurLoginParams();
                HashMap<String, String> map = new HashMap<String, String>();
                ((DevDataCenter) this.payload).parseLoginParams(params, map);
                ((DevDataCenter) this.payload).accessToken = map.get("accessToken");
                // Logs only whether a token exists, never its value.
                LogUtils.debugInfo("accessToken", ((DevDataCenter) this.payload).accessToken != null ? "<hidden>" : "null");
                return;
            }
            case 12: {
                ((MonitorPresenter) XMMonitorActivity.getPresenter((XMMonitorActivity) payload)).startMonitor();
                return;
            }
            case 13: {
                ViewPager pager = (ViewPager) this.payload;
                // Scroll state 0 is ViewPager's idle state. It is set before populate rebuilds the
                // pages.
                pager.setScrollState(0);
                pager.populate();
                return;
            }
            case 14:
                deliverResult();
                return;
            case 15: {
                BleScanTask2 task2 = (BleScanTask2) this.payload;
                // Every buffer is reset. Its session is released with that buffer's event
                // dispatcher, and session and format are cleared only when a session existed.
                for (SampleBuffer buffer : task2.sampleBuffers) {
                    buffer.reset(true);
                    SessionReference scanRecordCallback = buffer.session;
                    if (scanRecordCallback != null) {
                        scanRecordCallback.release(buffer.eventDispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }
                // The parser is released once and its reference dropped, so a later run skips it.
                G3_2 holder = task2.parserHolder;
                ContainerParser containerParser = (ContainerParser) holder.c;
                if (containerParser != null) {
                    containerParser.release();
                    holder.c = null;
                }
                holder.d = null;
                return;
            }
            case 16: {
                ProgressTask progressTask = (ProgressTask) payload;
                MediaManager mediaManager = progressTask.mediaManager;
                // With no active target, progress is hidden and the working and started flags are
                // cleared. Otherwise each run adds 2. From 0, runs 1 to 45 show up to 90%, and run
                // 46 reaches 92 and calls onProgressTimeout.
                if (mediaManager.activeTarget == null) {
                    mediaManager.setProgressVisible(false);
                    ((ProgressTask) payload).mediaManager.setWorking(false);
                    ((ProgressTask) payload).mediaManager.setStarted(false);
                } else if ((mediaManager.progress = mediaManager.progress + 2) <= 90) {
                    TextView textView = mediaManager.progressText;
                    if (textView != null) {
                        textView.setText(((ProgressTask) payload).mediaManager.progressPrefix + ((ProgressTask) payload).mediaManager.progress + "%");
                    }
                } else {
                    mediaManager.onProgressTimeout();
                }
                return;
            }
            default: {
                // Dialog.hide keeps the dialog, so a later run can show it again.
                DialogToggle toggle = (DialogToggle) this.payload;
                if (toggle.visible) {
                    ((Dialog) toggle.dialog).show();
                    return;
                } else {
                    ((Dialog) toggle.dialog).hide();
                    return;
                }
            }
        }
    }
}
