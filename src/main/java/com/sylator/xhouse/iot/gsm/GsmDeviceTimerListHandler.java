/*
 * Handles results posted back to the GSM timer list screen, keeping all state in the activity and
 * reaching it through static accessors. Code 0 carries a JSON reply whose "result" array becomes
 * the task list; each task is flagged as expired or not, then the empty view and adapter are
 * refreshed. Code 2 follows a successful delete, codes 1 and 3 show their text as a toast, and
 * 10000123 clears the stored credentials and logs out. A failure while parsing code 0 is sent to
 * the activity's handler with code 1, the code that case 1 shows as a toast.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;

import refresh.RefreshHelper;

public final class GsmDeviceTimerListHandler extends Handler {
    /**
     * The activity whose task list, adapter, dialog and preferences editor every case reads or
     * changes.
     */
    final GsmDeviceTimerListActivity activity;
    public GsmDeviceTimerListHandler(GsmDeviceTimerListActivity gsmDeviceTimerListActivity) {
        activity = gsmDeviceTimerListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                JSONObject jsonObject;

                try {
                    String showInfo = (String) msg.obj;
                    jsonObject = new JSONObject(showInfo);
                    String result = jsonObject.getString("result");
                    // The token subclass carries the generic List type so Gson builds
                    // WifiDeviceTaskVo elements; a missing "result" key throws JSONException,
                    // which the catch below handles.
                    List<WifiDeviceTaskVo> deviceTransList = (List<WifiDeviceTaskVo>) GsmDeviceTimerListActivity.getGson(activity).fromJson(result, new WifiDeviceTaskListToken(this).getType());
                    GsmDeviceTimerListActivity.setTaskList(activity,deviceTransList);

                    if(GsmDeviceTimerListActivity.getTaskList(activity)!=null && GsmDeviceTimerListActivity.getTaskList(activity).size()>0){
                        for(int i=0;i<GsmDeviceTimerListActivity.getTaskList(activity).size();i++){
                            // A repeating task (repeat not 0) is never marked failed; a one-shot
                            // task is failed when it has no end time or the server time is past
                            // it, e.g. serverCurrentTime 1000 against endTimingTime 900 gives
                            // isFail 1, while 1000 against 1000 gives 0 because the comparison is
                            // strict.
                            if(GsmDeviceTimerListActivity.getTaskList(activity).get(i).getContent().getRepeat()==0){
                                if(GsmDeviceTimerListActivity.getTaskList(activity).get(i).getContent().endTimingTime!=null){
                                    if(GsmDeviceTimerListActivity.getTaskList(activity).get(i).serverCurrentTime>GsmDeviceTimerListActivity.getTaskList(activity).get(i).getContent().endTimingTime){
                                        GsmDeviceTimerListActivity.getTaskList(activity).get(i).isFail = 1;
                                    }else{
                                        GsmDeviceTimerListActivity.getTaskList(activity).get(i).isFail = 0;
                                    }
                                }else{
                                    GsmDeviceTimerListActivity.getTaskList(activity).get(i).isFail = 1;
                                }
                            }else{
                                GsmDeviceTimerListActivity.getTaskList(activity).get(i).isFail = 0;
                            }
                        }
                    }

                    // Runs on null and empty lists alike, so the empty placeholder tracks the
                    // parsed result.
                    RefreshHelper.updateEmptyView(activity, GsmDeviceTimerListActivity.getTaskList(activity), activity.recycleTimerList);

                    if(GsmDeviceTimerListActivity.getTaskList(activity)!=null && GsmDeviceTimerListActivity.getTaskList(activity).size()>0){
                        if(GsmDeviceTimerListActivity.getAdapter(activity)!=null){
                            GsmDeviceTimerListActivity.getAdapter(activity).setDatas(GsmDeviceTimerListActivity.getTaskList(activity));
                        }
                    }else{
                        // An empty list is still handed to the adapter so old rows disappear; a
                        // null list leaves the adapter as it was, but the no-task toast is shown
                        // either way.
                        if(GsmDeviceTimerListActivity.getAdapter(activity)!=null && GsmDeviceTimerListActivity.getTaskList(activity)!=null){
                            GsmDeviceTimerListActivity.getAdapter(activity).setDatas(GsmDeviceTimerListActivity.getTaskList(activity));
                        }
                        activity.showToastShort(activity.getString(R.string.wifi_timer_list_txt_not_task_msg));
                    }



                } catch (Exception e) {
                    e.printStackTrace();

                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), activity.TAG);

                    CommonUtils.sendHandlerMessage(GsmDeviceTimerListActivity.getHandler(activity),e.getMessage().toString(), 1);
                    // Returning here also skips super.handleMessage at the end.
                    return;
                }


                break;
            case 10000123:
                String info1 = (String) msg.obj;
                Toast.makeText(activity,info1,Toast.LENGTH_SHORT).show();
                // Clearing token and userId before logout; commit writes synchronously, so the
                // values are stored before logout runs.
                activity.editor.putString("token", "");
                activity.editor.putString("userId", "");
                activity.editor.commit();
                CommonUtils.logout(activity);
                break;
            case 2:
                try {
                    // The selected position is an object that may be null, and the size check
                    // keeps get from going out of range.
                    if(GsmDeviceTimerListActivity.getAdapter(activity)!=null && GsmDeviceTimerListActivity.getTaskList(activity)!=null && GsmDeviceTimerListActivity.getSelectPosition(activity)!=null && GsmDeviceTimerListActivity.getTaskList(activity)!=null && GsmDeviceTimerListActivity.getTaskList(activity).size()>GsmDeviceTimerListActivity.getSelectPosition(activity)){
                        // Removal is by element, which drops the first entry equal to the selected
                        // task.
                        GsmDeviceTimerListActivity.getTaskList(activity).remove(GsmDeviceTimerListActivity.getTaskList(activity).get(GsmDeviceTimerListActivity.getSelectPosition(activity)));
                        // Tells the adapter only that row went away instead of rebinding the whole
                        // list.
                        GsmDeviceTimerListActivity.getAdapter(activity).notifyItemRemoved(GsmDeviceTimerListActivity.getSelectPosition(activity));
                    }
                    if(GsmDeviceTimerListActivity.getSetDialog(activity)!=null){
                        GsmDeviceTimerListActivity.getSetDialog(activity).dismiss();
                        // Dropping the reference stops a later delete result from dismissing the
                        // same dialog again.
                        GsmDeviceTimerListActivity.clearSetDialog(activity);
                    }
                }catch (Exception e){
                    // Any failure here skips the success toast and the reload.
                    return;
                }
                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
                // Reloads the task list so it matches what is stored after the delete.
                activity.refreshTaskList();//刷新一下任务列表
                break;
            case 3:
                String info2 = (String) msg.obj;
                activity.showToastShort(info2);
                break;
            case 1:
                String info3 = (String) msg.obj;
                activity.showToastShort(info3);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
