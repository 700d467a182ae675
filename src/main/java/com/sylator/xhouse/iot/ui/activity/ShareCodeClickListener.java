package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.entity.ShareDeviceVo;

import java.util.ArrayList;
import java.util.List;

/**
 * OnClickListener for the share button in ShareMenuCodeListActivity.
 *
 * <p>When clicked:</p>
 * <ol>
 *   <li>Builds a list of the selected menu code strings</li>
 *   <li>For GSM_CONTROL and the listed WIFIANDBLE device types: puts the selected codes into the
 *       {@link com.sylator.xhouse.iot.entity.ShareDeviceVo} parsed from shareJson and opens ShareQrCodeActivity</li>
 *   <li>For other device types: calls startShareQrCode when shareType is "isHost",
 *       otherwise startDeviceListActivity</li>
 * </ol>
 */
public final class ShareCodeClickListener implements View.OnClickListener {
    final ShareMenuCodeListActivity activity;

    /**
     * Constructs the listener bound to the given activity.
     *
     * @param activity the ShareMenuCodeListActivity instance
     */
    public ShareCodeClickListener(ShareMenuCodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> selectedCodeList = new ArrayList<>();
        // Each selected entry is converted with "" + value, so a null entry becomes the string
        // "null".
        for (int i = 0; i < ShareMenuCodeListActivity.getSelectDatas(activity).size(); i++) {
            selectedCodeList.add("" + ShareMenuCodeListActivity.getSelectDatas(activity).get(i));
        }

        // The match is exact and case-sensitive. A null device type matches none of these and
        // takes the else branch.
        if (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "GSM_CONTROL")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_PGA")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_PGB")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGA")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGB18")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGB")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGA15")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGA13")
                || TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGB18")) {
            // For these types, a null or empty shareJson makes the click do nothing.
            if (!TextUtils.isEmpty(activity.shareJson)) {
                // shareJson is parsed, its menu code list is replaced with the selection, and the
                // result is re-serialized and sent as the "shareJson" extra.
                ShareDeviceVo shareDeviceVo = ShareMenuCodeListActivity.getGson(activity).fromJson(activity.shareJson, ShareDeviceVo.class);
                shareDeviceVo.setMenuCodeList(selectedCodeList);
                String shareJson = ShareMenuCodeListActivity.getGson(activity).toJson(shareDeviceVo);
                activity.startActivity(new Intent(activity, ShareQrCodeActivity.class).putExtra("shareJson", shareJson));
            }
        } else {
            // A null shareType, or any value other than "isHost", goes to the device list screen.
            if (activity.shareType != null && activity.shareType.equals("isHost")) {
                ShareMenuCodeListActivity.startShareQrCode(activity, selectedCodeList);
            } else {
                ShareMenuCodeListActivity.startDeviceListActivity(activity, selectedCodeList);
            }
        }
    }
}
