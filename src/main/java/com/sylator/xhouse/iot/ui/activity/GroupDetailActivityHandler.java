/*
 * Turns messages posted to the GroupDetailActivity screen into UI updates, using the Looper of the
 * thread that creates it. The `msg.what` value picks the path. Path 0 parses a group-detail reply
 * into the header and the device list. Path 2 checks a remote-control reply and reloads on
 * success. Path 6 opens the NB lock unlock screen. Path 10000123 wipes the saved login. The other
 * handled codes only toast `msg.obj`. The device list, adapter, Gson, editor and handler all live
 * on the activity and are read and replaced here through its static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.GroupDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class GroupDetailActivityHandler extends Handler {
    /**
     * Activity whose views and state every case updates; it is held for as long as this handler
     * exists.
     */
    final GroupDetailActivity groupDetailActivity;

    public GroupDetailActivityHandler(GroupDetailActivity groupDetailActivity) {
        this.groupDetailActivity= groupDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        JSONObject jsonObjectRes;
        // Codes not listed here skip every case and go straight to `super.handleMessage`.
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                try {
                    // The reply must wrap its data in a "result" object. A missing key or bad JSON
                    // throws and ends this case in the catch below.
                    jsonObjectRes = new JSONObject(result).getJSONObject("result");
                    String background = jsonObjectRes.getString("background");
                    String groupName = jsonObjectRes.getString("groupName");
                    jsonObjectRes.getString("icon");
                    this.groupDetailActivity.imgGroupBg.setImageResource(CommonUtils.getGroupBackgroundRes(background));
                    this.groupDetailActivity.setBarTitle(groupName);
                    // `deviceInfos` is read as text and decoded by Gson into a list using the
                    // element type supplied by `GroupDeviceInfoListType`.
                    String deviceInfos = jsonObjectRes.getString("deviceInfos");
                    GroupDetailActivity.setDeviceInfoList(groupDetailActivity, new ArrayList());
                    GroupDetailActivity.setDeviceInfoList(groupDetailActivity, (List)GroupDetailActivity.getGson(groupDetailActivity).fromJson(deviceInfos, new GroupDeviceInfoListType(this).getType()));
                    // Gson may return null, for example for a literal "null", so both null and
                    // empty lists fall to the branch below.
                    if (GroupDetailActivity.getDeviceInfoList(groupDetailActivity) !=null && GroupDetailActivity.getDeviceInfoList(groupDetailActivity).size() > 0) {
                        // A non-empty list gets a brand-new adapter each time, which replaces the
                        // previous one on the RecyclerView and gets a fresh item-click listener.
                        GroupDetailActivity.setGroupDetailAdapter(groupDetailActivity, new GroupDeviceAdapter(groupDetailActivity, GroupDetailActivity.getDeviceInfoList(groupDetailActivity)));
                        groupDetailActivity.recycleGroupDetail.setAdapter(GroupDetailActivity.getGroupDetailAdapter(groupDetailActivity));
                        GroupDetailActivity.getGroupDetailAdapter(groupDetailActivity).setOnItemClickListener(new GroupDeviceItemClickListener(this));
                    } else if (GroupDetailActivity.getGroupDetailAdapter(groupDetailActivity) != null) {
                        if (GroupDetailActivity.getDeviceInfoList(groupDetailActivity) != null) {
                            GroupDetailActivity.getDeviceInfoList(groupDetailActivity).clear();
                        } else {
                            GroupDetailActivity.setDeviceInfoList(groupDetailActivity, new ArrayList());
                        }
                        GroupDetailActivity.getGroupDetailAdapter(groupDetailActivity).setData(GroupDetailActivity.getDeviceInfoList(groupDetailActivity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here means `super.handleMessage` is not called for a failed parse.
                    return;
                }
                break;
            case 1:
                this.groupDetailActivity.showToastShort((String) msg.obj);
                break;
            case 2:
                String remoteResult = (String) msg.obj;
                try {
                    // A control reply counts as successful only when its top-level "code" is the
                    // text "0". Any other value shows the failure toast.
                    jsonObjectRes = new JSONObject(remoteResult);
                    String code = jsonObjectRes.getString("code");
                    if (code == null || !code.equals("0")) {
                        groupDetailActivity.showToastShort(groupDetailActivity.getString(R.string.rf_remote_txt_control_msg_f));
                    } else {
                        groupDetailActivity.showToastShort(groupDetailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        // Only a successful command triggers a fresh load of the group detail.
                        this.groupDetailActivity.loadGroupDetail();
                    }
                } catch (Exception e) {
                    // Parse errors are posted with what 3 to the handler from
                    // `GroupDetailActivity.getHandler`; in this class, what 3 toasts the message
                    // text.
                    CommonUtils.sendHandlerMessage(GroupDetailActivity.getHandler(this.groupDetailActivity), e.getMessage(), 3);
                }
                break;
            case 3:
                this.groupDetailActivity.showToastShort((String) msg.obj);
                break;
            case 5:
                // If `msg.obj` is not a String, the cast throws; the error is logged and the
                // method returns before `super.handleMessage`.
                try {
                    this.groupDetailActivity.showToastShort((String) msg.obj);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), this.groupDetailActivity.TAG);
                    return;
                }
            case 6:
                // With no NB device id stored on the activity, what 6 does nothing.
                if (GroupDetailActivity.getNbDeviceId(groupDetailActivity) != null) {
                    Intent intent = new Intent(groupDetailActivity, NbLockRemoteUnlockActivity.class);
                    intent.putExtra("nbDeviceId", GroupDetailActivity.getNbDeviceId(groupDetailActivity));
                    this.groupDetailActivity.startActivity(intent);
                    break;
                }
                break;
            case 7:
                this.groupDetailActivity.showToastShort((String) msg.obj);
                break;
            case 10000123:
                // session no longer valid: clear stored credentials and log out
                this.groupDetailActivity.showToastShort(this.groupDetailActivity.getResources().getString(R.string.login_txt_login_out));
                GroupDetailActivity.getEditor(groupDetailActivity).putString("userId", "");
                GroupDetailActivity.getEditor(groupDetailActivity).putString("token", "");
                // `commit()` writes synchronously, so the emptied userId and token are saved
                // before `logout` runs.
                GroupDetailActivity.getEditor(groupDetailActivity).commit();
                CommonUtils.logout(groupDetailActivity);
                break;
        }
        super.handleMessage(msg);
    }
}
