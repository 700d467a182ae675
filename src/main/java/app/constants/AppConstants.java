package app.constants;

import android.Manifest;

import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.entity.SceneInfo;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.entity.WifiDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Values the screens share while the app runs: the cloud's base address, the signed-in user, the
 * device and scene being edited, the host lists and the permission sets the screens request.
 */
public class AppConstants {

    /**
     * Base address of the cloud; every request path is appended to it, so it ends with "/".
     * The system property "xhouse.currentHttpIP" replaces the default when set.
     */
    public static String currentHttpIP = System.getProperty("xhouse.currentHttpIP", "https://global.line.example/app/");

    /** Content type of the images uploaded to the cloud. */
    public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /** Preference key of the accounts that signed in on this phone. */
    public static final String SP_USER_LIST = "sp_user_list";

    /** Password given to the camera service when none was set. */
    public static String GWELL_PASSWORD = "";

    public static String TOKEN;

    public static User currUser;

    public static DeviceInfo currDeviceInfo;

    public static WifiDevice currWifiDevice;

    public static GsmDevice currGsmDevice;

    /** Relay time of the device being set. */
    public static String currRelay;

    /** The scene whose details were loaded last; its screens fill it in. */
    public static SceneInfo sceneInfo = new SceneInfo();

    /** Host chosen for a new scene, null while none is chosen. */
    public static Long SELECT_HOST;

    /** Devices picked as a scene's actions, by device id. */
    public static Map<Long, SceneDeviceVo> mapActiveDevices = new HashMap<>();

    /** Devices picked as a scene's triggers, by device id. */
    public static Map<Long, SceneDeviceVo> maptriggerDevices;

    /** Latest firmware version found by the last update check. */
    public static String UPDATA_VERSION = "";

    /** 1 when the last update check found a newer firmware, 0 otherwise. */
    public static int UPDATA_LEVEL;

    public static List<DeviceInfo> rfHostList = new ArrayList<>();

    public static List<DeviceInfo> rfHostListTwo = new ArrayList<>();

    public static List<DeviceInfo> rfHostListSmart = new ArrayList<>();

    public static List<DeviceInfo> loraHostList = new ArrayList<>();

    public static List<DeviceInfo> XHloraHostList = new ArrayList<>();

    public static List<DeviceInfo> wifiS6List = new ArrayList<>();

    public static String[] permissionsLocation = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static String[] permissionsBle = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT};

    public static String[] permissionsCamera1 = {Manifest.permission.CAMERA};
}
