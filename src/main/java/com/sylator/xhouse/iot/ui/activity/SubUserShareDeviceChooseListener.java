/*
 * Handles the buttons of a feature selection dialog opened for one sub user. On OK, the selected
 * entries are first stored on the activity. For type 3, they are sent as a JSON array through
 * updateUserMenuCodes for subUserId. For any other type, they replace the menu code list inside
 * the activity's shareJson object, and the share screen starts with the re-serialised JSON. Both
 * buttons dismiss mSetDialogAddRfBle.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.ShareDeviceVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceChooseSetDialog$DialogListener1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class SubUserShareDeviceChooseListener implements DeviceChooseSetDialog$DialogListener1 {
    final SubUserListShareActivity subUserListShareActivity;
    /**
     * Picks the branch taken on OK; 3 updates menu codes directly, while any other value is passed
     * through to startShareActivity.
     */
    final int type;
    final Long subUserId;


    public SubUserShareDeviceChooseListener(SubUserListShareActivity subUserListShareActivity, int type, Long subUserId) {
        this.subUserListShareActivity = subUserListShareActivity;
        this.type = type;
        this.subUserId = subUserId;
    }

    @Override
    public void onClick(View v, List<String> mSelectDatas) {
        if (v.getId() == R.id.dialog_cancel) {
            subUserListShareActivity.mSetDialogAddRfBle.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            if (type == 3) {
                JSONArray jsonArray = new JSONArray();
                SubUserListShareActivity.setSelectDatas(subUserListShareActivity, mSelectDatas);
                if (mSelectDatas != null) {
                    if (TextUtils.equals(SubUserListShareActivity.getDeviceType(subUserListShareActivity), "WIFI_S6_PRO")) {//S6pro 锁下标从0开始，其他的锁从1开始
                        for (int i = 0; i < mSelectDatas.size(); i++) {
                            jsonArray.put(mSelectDatas.get(i));
                        }
                    } else {
                        // For other device types the first selected entry is skipped. A selection
                        // of [a, b, c] sends [b, c], and a null selection sends an empty array.
                        for (int i = 1; i < mSelectDatas.size(); i++) {
                            jsonArray.put(mSelectDatas.get(i));
                        }
                    }
                }
                SubUserListShareActivity.updateUserMenuCodes(subUserListShareActivity, subUserId, jsonArray);
            } else {
                SubUserListShareActivity.setSelectDatas(subUserListShareActivity, mSelectDatas);
                //通过选择的功能 转成  menuCode
                List<String> code = new ArrayList<>();
                // Each entry is copied as a string into a new list, keeping the selection order.
                for (int i = 0; i < mSelectDatas.size(); i++) {
                    code.add("" + mSelectDatas.get(i));
                }
                // With a null or empty shareJson, no screen is started, though the dialog is still
                // dismissed below.
                if (!TextUtils.isEmpty(subUserListShareActivity.shareJson)) {
                    ShareDeviceVo shareDeviceVo = SubUserListShareActivity.getGson(subUserListShareActivity).fromJson(subUserListShareActivity.shareJson, ShareDeviceVo.class);
                    //给键值对设置值
                    shareDeviceVo.setMenuCodeList(code);
                    //设置完后再次转成json数据
                    String json = SubUserListShareActivity.getGson(subUserListShareActivity).toJson(shareDeviceVo);
                    SubUserListShareActivity.startShareActivity(subUserListShareActivity, json, type);
                }
            }
            subUserListShareActivity.mSetDialogAddRfBle.dismiss();
        }
    }
}
