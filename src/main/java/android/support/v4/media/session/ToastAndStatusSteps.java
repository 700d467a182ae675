package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.Constant;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

/**
 * Toast and server-code text steps shared by many screens.
 */
public final class ToastAndStatusSteps {

    /**
     * Shows the text in a short toast.
     */
    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The user text for a server result code; empty when the code is not known.
     */
    public static String serverCodeText(Context context, String code) {
        return Constant.toastErrorByServiceCode(context, code);
    }

    /**
     * The value of the door's "status" property, or null when the list has none.
     */
    public static String statusProperty(List<PropertyVo> properties) {
        if (properties == null) {
            return null;
        }
        for (PropertyVo vo : properties) {
            if ("status".equals(vo.key)) {
                return vo.value;
            }
        }
        return null;
    }

    /**
     * The status text of a door status frame, as the door's detail screen shows it: a two-door
     * swing gate (PGA, EGA, EGA15), a sliding gate (PGB, EGB) or else a rolling door. Empty when
     * the frame is too short or the state has no text.
     */
    public static String doorStatusText(Context context, String hex, String deviceType) {
        if (hex == null || hex.length() <= 10) {
            return "";
        }
        int resId = 0;
        if ("WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType)) {
            if (hex.length() < 16) {
                return "";
            }
            int doorNum = hex.length() >= 24 ? Integer.parseInt(hex.substring(10, 12), 16) : 0;
            int rotationRight = hex.length() >= 38 ? Integer.parseInt(hex.substring(34, 36), 16) : 0;
            int rotationLeft = hex.length() >= 38 ? Integer.parseInt(hex.substring(36, 38), 16) : 0;
            int doorRight = Integer.parseInt(hex.substring(12, 14), 16);
            int doorLeft = Integer.parseInt(hex.substring(14, 16), 16);
            if (doorLeft == 0 || doorRight == 0) {
                resId = R.string.device_wifible_doorstatus1;
            } else if (doorLeft == 1 || doorRight == 1) {
                resId = R.string.device_wifible_doorstatus0;
            } else if (doorLeft == 3 && doorRight == 3) {
                boolean closed = doorNum == 1 ? rotationLeft == 0 : rotationLeft == 0 && rotationRight == 0;
                resId = closed ? R.string.close_all : R.string.device_wifible_door_c;
            } else if (doorNum == 1 ? rotationLeft == 100 : rotationLeft == 100 && rotationRight == 100) {
                resId = R.string.open_all;
            } else if (doorNum == 1 ? rotationLeft == 0 : rotationLeft == 0 && rotationRight == 0) {
                resId = R.string.device_wifible_door_c;
            } else {
                resId = R.string.device_wifible_door_o;
            }
        } else if ("WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
            if (hex.length() < 12) {
                return "";
            }
            int doorLeft = Integer.parseInt(hex.substring(10, 12), 16);
            int rotationLeft = hex.length() >= 20 ? Integer.parseInt(hex.substring(18, 20), 16) : 0;
            if (doorLeft == 0) {
                resId = R.string.device_wifible_doorstatus1;
            } else if (doorLeft == 1) {
                resId = R.string.device_wifible_doorstatus0;
            } else if (doorLeft == 3) {
                resId = rotationLeft == 0 ? R.string.close_all : R.string.device_wifible_door_c;
            } else if (doorLeft == 2) {
                resId = rotationLeft == 100 ? R.string.open_all : R.string.device_wifible_door_o;
            }
        } else {
            String status = hex.substring(10);
            if ("01".equals(status)) {
                resId = R.string.wifi_rolling_door_open;
            } else if ("00".equals(status)) {
                resId = R.string.wifi_rolling_door_closed;
            }
        }
        return resId == 0 ? "" : context.getString(resId);
    }
}
