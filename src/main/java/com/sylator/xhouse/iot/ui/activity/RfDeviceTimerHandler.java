/*
 * Turns messages posted to RfDeviceTimerListActivity into timer-list updates. For what 0 it
 * decodes the task list and marks each task's `isFail`. It then copies display names from the
 * device's properties onto the tasks, pushes the list to the adapter and refreshes the empty view.
 * For what 2 it removes the task at the selected position after a delete, closes the settings
 * dialog, toasts and reloads. For what 10000123 it wipes the saved login, and for 1 and 3 it only
 * toasts `msg.obj`. All list, adapter, device and dialog state lives on the activity and is
 * reached through its static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;
import refresh.RefreshHelper;

public final class RfDeviceTimerHandler extends Handler {
    final RfDeviceTimerListActivity rfDeviceTimerListActivity;

    public RfDeviceTimerHandler(RfDeviceTimerListActivity rfDeviceTimerListActivity) {
        this.rfDeviceTimerListActivity = rfDeviceTimerListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        JSONObject jsonObjectRes;
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                try {
                    jsonObjectRes = new JSONObject(result);

                    String resu = jsonObjectRes.getString("result");
                    // The "result" text is decoded by Gson into a `List<WifiDeviceTaskVo>` that
                    // replaces the activity's task list; the result may be null.
                    RfDeviceTimerListActivity.setTaskList(rfDeviceTimerListActivity, (List<WifiDeviceTaskVo>)RfDeviceTimerListActivity.getGson(rfDeviceTimerListActivity).fromJson(resu, new RfDeviceTaskListTypeToken(this).getType()));
                    Log.e("dddd", "ddd" );
                    if (RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity) != null && RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).size() > 0) {

                        for (int positon = 0; positon < RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).size(); positon++) {

                            // one-off tasks are marked failed once their end time has passed
                            if (RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).getContent().getRepeat() == 0){
                                // A one-off task with no end time is marked failed outright.
                                if (RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).getContent().endTimingTime!=null){
                                    Log.e("ddddserverCurrentTime", RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).serverCurrentTime + "ddd");
                                    Log.e("ddddendTimingTime", RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).getContent().endTimingTime + "ddd");
                                    // The comparison is strict. With server time 1000 and end time
                                    // 900, 1000 > 900 gives `isFail` 1. With both at 900, the
                                    // result is 0.
                                    if (RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).serverCurrentTime>RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).getContent().endTimingTime){
                                        RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).isFail=1;
                                    }else{
                                        RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).isFail=0;
                                    }
                                }else{
                                    RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).isFail=1;
                                }

                            }else{
                                // Tasks with any non-zero repeat are never marked failed.
                                RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).isFail=0;
                            }

                            // Each task's code is matched against every property key. If several
                            // properties share the key, the last match's name wins. A null task
                            // code throws here and lands in the catch.
                            if (RfDeviceTimerListActivity.getDevice(rfDeviceTimerListActivity) != null && RfDeviceTimerListActivity.getDevice(rfDeviceTimerListActivity).getProperties() != null) {
                                for (int positon1 = 0; positon1 < RfDeviceTimerListActivity.getDevice(rfDeviceTimerListActivity).getProperties().size(); positon1++) {
                                    if(RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).getContent().getCode().equals(RfDeviceTimerListActivity.getDevice(rfDeviceTimerListActivity).getProperties().get(positon1).key)){
                                        RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(positon).getContent().setName(RfDeviceTimerListActivity.getDevice(rfDeviceTimerListActivity).getProperties().get(positon1).name);
                                    }
                                }

                            }

                        }

                    }

                    // A non-empty list reaches the adapter only if an adapter already exists; this
                    // handler never creates one.
                    if (RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity) != null && RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).size() > 0) {
                        Log.e("dddd", "ddd00" );
                        if(RfDeviceTimerListActivity.getAdapter(rfDeviceTimerListActivity) != null){
                            Log.e("dddd", "ddd1" );
                            RfDeviceTimerListActivity.getAdapter(rfDeviceTimerListActivity).setDatas(RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity));
                        }
                    } else if (RfDeviceTimerListActivity.getAdapter(rfDeviceTimerListActivity) != null && RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity) != null) {
                        RfDeviceTimerListActivity.getAdapter(rfDeviceTimerListActivity).setDatas(RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity));
                    }
                    // Runs for null, empty and full lists alike, so the empty view always reflects
                    // the latest decode.
                    RefreshHelper.updateEmptyView(rfDeviceTimerListActivity, RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity), RfDeviceTimerListActivity.getRecycleTimerList(rfDeviceTimerListActivity));
                } catch (Exception e) {

                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), rfDeviceTimerListActivity.TAG);
                    // The error text is posted with what 1 to the activity's handler; in this
                    // class, what 1 toasts it.
                    CommonUtils.sendHandlerMessage(RfDeviceTimerListActivity.getHandler(rfDeviceTimerListActivity), e.getMessage().toString(), 1);
                    return;
                }
                break;
            case 1:
                this.rfDeviceTimerListActivity.showToastShort((String) msg.obj);
                break;
            case 2:
                try {
                    // Removal needs an adapter, a list and a selected position below the list
                    // size. With 3 tasks, position 2 is removed, while position 3 skips straight
                    // to the dialog step.
                    if (!(RfDeviceTimerListActivity.getAdapter(rfDeviceTimerListActivity) == null || RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity) == null || RfDeviceTimerListActivity.getSelectPosition(rfDeviceTimerListActivity) == null || RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity) == null || RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).size() <= RfDeviceTimerListActivity.getSelectPosition(rfDeviceTimerListActivity).intValue())) {
                        // `remove(Object)` deletes the first element equal to the one at the
                        // selected index.
                        RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).remove(RfDeviceTimerListActivity.getTaskList(rfDeviceTimerListActivity).get(RfDeviceTimerListActivity.getSelectPosition(rfDeviceTimerListActivity).intValue()));
                        // Tells the RecyclerView that only that row changed, so the other rows are
                        // not rebound.
                        RfDeviceTimerListActivity.getAdapter(rfDeviceTimerListActivity).notifyItemRemoved(RfDeviceTimerListActivity.getSelectPosition(rfDeviceTimerListActivity));
                    }
                    // The dialog reference is cleared after dismissal so a later delete does not
                    // touch a closed dialog.
                    if (RfDeviceTimerListActivity.getSetDialog(rfDeviceTimerListActivity) != null) {
                        RfDeviceTimerListActivity.getSetDialog(rfDeviceTimerListActivity).dismiss();
                        RfDeviceTimerListActivity.clearSetDialog(rfDeviceTimerListActivity);
                    }
                } catch (Exception e3) {
                    // On any exception there is no toast, no reload and no `super.handleMessage`
                    // call.
                    return;
                }
                this.rfDeviceTimerListActivity.showToastShort(this.rfDeviceTimerListActivity.getString(R.string.device_set_txt_delete_s));
                // Reloading after the local removal brings the list back in line with the server.
                this.rfDeviceTimerListActivity.loadTaskList();
                break;
            case 3:
                this.rfDeviceTimerListActivity.showToastShort((String) msg.obj);
                break;
            case 10000123:
                // session no longer valid: clear stored credentials and log out
                String msg_ = (String) msg.obj;

                // This path shows the text carried in `msg.obj` rather than a string resource.
                Toast.makeText(rfDeviceTimerListActivity, msg_, Toast.LENGTH_SHORT).show();
                rfDeviceTimerListActivity.editor.putString("token", "");
                rfDeviceTimerListActivity.editor.putString("userId", "");
                // `commit()` writes synchronously, so the cleared token and userId are saved
                // before `logout`.
                rfDeviceTimerListActivity.editor.commit();
                CommonUtils.logout(rfDeviceTimerListActivity);
                break;
        }
        super.handleMessage(msg);
    }
}
