/*
 * Applies server results to the group-editing activity, with each Message code chosen by a switch
 * and the owner's lists, adapters and views updated directly. Case 0 parses the list of devices
 * that can be chosen and builds a selection adapter, pre-marking devices whose ids are already in
 * saveId. Case 8 loads an existing group's background, icon, name and members, refilling
 * saveDatas, saveId and mapSelectList together. Case 4 removes one member and rebuilds the other
 * two from mapSelectList. The other codes show toasts, some also finishing the activity, and what
 * 10000123 clears the stored login values and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.entity.GroupEvent;
import com.sylator.xhouse.iot.ui.adapter.GroupDeviceAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every branch writes views and collections owned by the activity and reached through its static
 * accessors, so messages must be handled on the thread that owns those views.
 */
public final class AddGroupHandler extends Handler {
    final AddGroupActivity owner;

    public AddGroupHandler(AddGroupActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // The code 10000123 is tested before the switch, and every other code goes through it;
        // index is shared as the loop counter of cases 0 and 8.
        int what = message.what;
        if (what != 10000123) {
            int index = 0;
            switch (what) {
                case 0:
                    {
                        // obj must be JSON text whose result field holds the device list that Gson
                        // parses; a bad cast or missing field is caught below, and the method then
                        // returns without calling super.
                        String json = (String) message.obj;
                        try {
                            String result = new JSONObject(json).getString("result");
                            // A fresh empty list is set before parsing, so if fromJson throws,
                            // deviceInfoList is empty rather than the previous list.
                            AddGroupActivity.setDeviceInfoList(owner, new ArrayList<>());
                            AddGroupActivity activity = owner;
                            AddGroupActivity.setDeviceInfoList(activity,
                                    (List) AddGroupActivity.getGson(activity).fromJson(result, new GroupDeviceTypeToken(this).getType()));
                            // The old adapter is dropped so a new one is built for the new list;
                            // if Gson returns null, the adapter stays null and the recycler is not
                            // updated.
                            if (AddGroupActivity.getSelectDeviceAdapter(owner) != null) {
                                AddGroupActivity.setSelectDeviceAdapter(owner, null);
                            }
                            // The selection map is emptied first, so after this case it holds only
                            // devices whose ids appear in saveId.
                            HashMap<Long, GroupDeviceInfo> mapSelectList = owner.mapSelectList;
                            if (mapSelectList != null) {
                                mapSelectList.clear();
                            }
                            if (AddGroupActivity.getDeviceInfoList(owner) != null) {
                                AddGroupActivity activity1 = owner;
                                AddGroupActivity.setSelectDeviceAdapter(activity1,
                                        new GroupDeviceAdapter2(owner, AddGroupActivity.getDeviceInfoList(activity1),
                                        false));
                                // With saveId holding 5 and 9 and a parsed list of ids [3, 5, 9],
                                // positions 1 and 2 are put into mapSelectList and flagged in
                                // isSelected, while position 0 stays unselected.
                                for (; index < AddGroupActivity.getDeviceInfoList(owner).size(); index++) {
                                    if (AddGroupActivity.getSaveId(owner) != null && AddGroupActivity.getSaveId(owner)
                                            .contains(((GroupDeviceInfo) AddGroupActivity.getDeviceInfoList(owner).get(index)).getId())) {
                                        AddGroupActivity activity2 = owner;
                                        activity2.mapSelectList.put(((GroupDeviceInfo) AddGroupActivity.getDeviceInfoList(activity2)
                                                .get(index)).getId(), (GroupDeviceInfo) AddGroupActivity.getDeviceInfoList(owner).get(index));
                                        AddGroupActivity.getSelectDeviceAdapter(owner);
                                        // isSelected is a static map on the adapter class keyed by
                                        // list position, so the flag marks a row of this list
                                        // rather than a device id.
                                        GroupDeviceAdapter2.isSelected.put(index, Boolean.TRUE);
                                    }
                                }
                                AddGroupActivity activity2 = owner;
                                activity2.recycleDeviceSelect.setAdapter(AddGroupActivity.getSelectDeviceAdapter(activity2));
                                // Row clicks go to GroupItemClickListener, which is given this
                                // handler.
                                AddGroupActivity.getSelectDeviceAdapter(owner).setOnItemClickListener(new GroupItemClickListener(this));
                            }
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                // obj is shown as a short toast.
                case 1:
                    try {
                        // A non-String obj throws ClassCastException, which is caught, and the
                        // method returns without calling super.
                        String text = (String) message.obj;
                        Toast.makeText(owner, text, Toast.LENGTH_SHORT).show();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                // The success codes 2 and 6 finish the activity after their toast, while the
                // failure codes 3, 5, 7 and 11 only show a toast and keep the screen open.
                case 2:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.rf_device_set_txt_alert_s);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        owner.finish();
                        break;
                    }
                case 3:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.device_set_txt_modify_f);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        break;
                    }
                case 4:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.device_set_txt_delete_s);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        // deletePosition selects the removed device in both saveId and saveDatas,
                        // which relies on case 8 filling them in the same index order.
                        if (AddGroupActivity.getSaveId(owner) != null) {
                            AddGroupActivity.getSaveId(owner).remove(AddGroupActivity.getDeletePosition(owner));
                        }
                        AddGroupActivity activity1 = owner;
                        HashMap<Long, GroupDeviceInfo> mapSelectList = activity1.mapSelectList;
                        if (mapSelectList != null) {
                            // saveDatas is read here before it is cleared below, to find the
                            // removed device's id. For example, with saveDatas ids [4, 7, 9] and
                            // deletePosition 1, id 7 leaves the map and the rebuilt lists hold 4
                            // and 9.
                            mapSelectList.remove(((GroupDeviceInfo) AddGroupActivity.getSaveDatas(activity1)
                                    .get(AddGroupActivity.getDeletePosition(owner))).getId());
                        }
                        // saveDatas and saveId are refilled together from mapSelectList, so both
                        // take the HashMap's iteration order, not the order they had before.
                        AddGroupActivity.getSaveDatas(owner).clear();
                        if (AddGroupActivity.getSaveId(owner) != null) {
                            AddGroupActivity.getSaveId(owner).clear();
                        }
                        // When saveId is null, only saveDatas is refilled from the map.
                        for (Map.Entry<Long, GroupDeviceInfo> entry : owner.mapSelectList.entrySet()) {
                            if (AddGroupActivity.getSaveId(owner) != null) {
                                AddGroupActivity.getSaveId(owner).add(entry.getKey());
                            }
                            GroupDeviceInfo value = entry.getValue();
                            AddGroupActivity.getSaveDatas(owner).add(value);
                        }
                        if (AddGroupActivity.getSetDeviceAdapter(owner) != null) {
                            // The set adapter gets the rebuilt list before the count refresh, so
                            // both show the same members.
                            AddGroupActivity.getSetDeviceAdapter(owner).setData(AddGroupActivity.getSaveDatas(owner));
                        }
                        owner.refreshSelectCount();
                        break;
                    }
                case 5:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.device_set_txt_delete_f);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        break;
                    }
                case 6:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.infrared_repeater_txt_add_s);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        owner.finish();
                        break;
                    }
                case 7:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.add_f);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        break;
                    }
                case 8:
                    {
                        // obj must be JSON text whose result object has background, icon,
                        // groupName and deviceInfos; a missing key throws JSONException, which is
                        // caught, and the method returns.
                        String json = (String) message.obj;
                        try {
                            JSONObject jsonObject = new JSONObject(json).getJSONObject("result");
                            String backgroundName = jsonObject.getString("background");
                            String iconName = jsonObject.getString("icon");
                            String groupName = jsonObject.getString("groupName");
                            // The background and icon names are mapped to drawables by
                            // CommonUtils.getRoomIconRes and are also kept as saveBg and
                            // saveDeviceIcon.
                            owner.imgGroupBg.setImageResource(CommonUtils.getRoomIconRes(backgroundName));
                            owner.imgGroupIcon.setImageResource(CommonUtils.getRoomIconRes(iconName));
                            owner.tvGroupName.setText(groupName);
                            String deviceInfosJson = jsonObject.getString("deviceInfos");
                            AddGroupActivity.setSaveBg(owner, backgroundName);
                            AddGroupActivity.setSaveDeviceIcon(owner, iconName);
                            // All three collections are cleared before refilling, so the group's
                            // stored members replace any earlier selection.
                            if (AddGroupActivity.getSaveDatas(owner) != null) {
                                AddGroupActivity.getSaveDatas(owner).clear();
                            }
                            HashMap<Long, GroupDeviceInfo> mapSelectList = owner.mapSelectList;
                            if (mapSelectList != null) {
                                mapSelectList.clear();
                            }
                            if (AddGroupActivity.getSaveId(owner) != null) {
                                AddGroupActivity.getSaveId(owner).clear();
                            }
                            // When deviceInfos is null or empty, the method returns right after
                            // clearing, leaving the lists empty without refreshing the count or
                            // calling super.
                            if (deviceInfosJson != null && !"".equals(deviceInfosJson)) {
                                AddGroupActivity activity = owner;
                                AddGroupActivity.setSaveDatas(activity,
                                        (List) AddGroupActivity.getGson(activity).fromJson(deviceInfosJson, new GroupDeviceInfoTypeToken(this).getType()));
                                // A null or empty Gson result is replaced by a new ArrayList, so
                                // later add and clear calls in case 4 find a list rather than
                                // null.
                                if (AddGroupActivity.getSaveDatas(owner) == null || AddGroupActivity.getSaveDatas(owner).size() <= 0) {
                                    AddGroupActivity.setSaveDatas(owner, new ArrayList<>());
                                    if (AddGroupActivity.getSetDeviceAdapter(owner) != null) {
                                        AddGroupActivity.getSetDeviceAdapter(owner).setData(AddGroupActivity.getSaveDatas(owner));
                                    }
                                } else {
                                    // saveId and saveDatas are filled in the same index order,
                                    // which the delete in case 4 relies on. Each loaded device is
                                    // in the group already (isAdd 1), so its delete goes to the server.
                                    for (; index < AddGroupActivity.getSaveDatas(owner).size(); index++) {
                                        ((GroupDeviceInfo) AddGroupActivity.getSaveDatas(owner).get(index)).setIsAdd(1);
                                        AddGroupActivity.getSaveId(owner)
                                                .add(((GroupDeviceInfo) AddGroupActivity.getSaveDatas(owner).get(index)).getId());
                                        AddGroupActivity activity1 = owner;
                                        activity1.mapSelectList.put(((GroupDeviceInfo) AddGroupActivity.getSaveDatas(activity1)
                                                .get(index)).getId(), (GroupDeviceInfo) AddGroupActivity.getSaveDatas(owner).get(index));
                                    }
                                    if (AddGroupActivity.getSetDeviceAdapter(owner) != null) {
                                        AddGroupActivity.getSetDeviceAdapter(owner).setData(AddGroupActivity.getSaveDatas(owner));
                                    }
                                }
                                owner.refreshSelectCount();
                                break;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                case 9:
                    {
                        // obj is shown as the toast text as it stands.
                        String text = (String) message.obj;
                        BaseActivity activity = owner;
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(text);
                        break;
                    }
                case 10:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.device_set_txt_delete_s);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        // A GroupEvent is posted on the default EventBus before finishing, so its
                        // subscribers elsewhere learn of the deletion.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new GroupEvent(0, true, true));
                        owner.finish();
                        break;
                    }
                case 11:
                    {
                        AddGroupActivity activity = owner;
                        String toastText = activity.getString(R.string.device_set_txt_delete_f);
                        int defaultValue = AddGroupActivity.DEFAULT_VALUE;
                        activity.showToastShort(toastText);
                        break;
                    }
                default:
                    break;
            }
        } else {
            // obj is shown first, then token and userId are overwritten with empty strings.
            // commit() writes them synchronously, so they are stored before CommonUtils.logout
            // runs.
            String text = (String) message.obj;
            BaseActivity activity = owner;
            int defaultValue = AddGroupActivity.DEFAULT_VALUE;
            activity.showToastShort(text);
            SharedPreferences.Editor editor = AddGroupActivity.getSp(owner).edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            editor.commit();
            CommonUtils.logout(owner);
        }
        // Reached only after a break, because the paths that return skip it; Handler's own
        // handleMessage does nothing by default.
        super.handleMessage(message);
    }
}
