/*
 * Holds the constants for device handling: push-preference key prefixes and notification channel
 * ids, numeric codes for each way of adding a device, state event ids tagged with a state type, UI
 * types, sleep states mapped to front-end ints, property keys, charge, share, rotation and
 * transport codes. Each nested enum only pairs its constants with fixed values and returns them
 * through getters. The two H5 offline directory strings are not literals: they are built from
 * PathUtils.getExternalAppDataPath() plus File.separator when the class is first initialized, and
 * each ends in a separator so a name can be appended directly.
 */
package com.sellebex;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class DeviceConstant {

    /**
     * The _PREFIX keys end in an underscore, so any suffix appended to them stays separated from
     * the fixed part; the NEW_WIFI_PWD_PREFIX comment describes a per-device id map stored under
     * that prefix.
     */
    public interface PushConstant {
        //SP中保存开启了局域网接收提醒的设备
        public static final String DEVICE_SUBSCRIBE_STATUS_PREFIX = "device_subscribe_status_";
        //SP中记录表示是否需要关闭推送
        public static final String IS_NEED_LINK_PUSH = "is_need_link_push";
        //默认是否推送
        public static final boolean IS_PUSH_DEFAULT = true;
        //New WiFi密码 map<devId,报警时WiFi密码>,用于比较报警消息是否因WiFi密码修改
        public static final String NEW_WIFI_PWD_PREFIX = "new_wifi_pwd_";
        //SP中保存局域网接收设备报警消息
        public static final String NEW_PUSH_MSG_PREFIX = "new_push_msg_";
        //通知渠道
        public static final String NOTIFICATIN_CHANNEL_ID = "AlarmPush";
        /**
         * The three jf_ channel ids (alarm, call, notify) exist alongside the AlarmPush id above,
         * so a notification can be routed to a channel by its kind.
         */
        public static final String NOTIFICATION_CHANNEL_DEV_ALARM = "jf_dev_alarm";
        public static final String NOTIFICATION_CHANNEL_DEV_CALL = "jf_dev_call";
        public static final String NOTIFICATION_CHANNEL_DEV_NOTIFY = "jf_dev_notify";
        /**
         * A second set of alarm, call and notify channel ids, kept as numeric strings rather than
         * ints.
         */
        public static final String NOTIFICATION_XIAOMI_CHANNEL_DEV_ALARM = "106264";
        public static final String NOTIFICATION_XIAOMI_CHANNEL_DEV_CALL = "106206";
        public static final String NOTIFICATION_XIAOMI_CHANNEL_DEV_NOTIFY = "106203";

        /**
         * --------- PUSH SP KEY ---------
         * key:设置是否弹出系统消息的开关
         */
        public final static String SP_K_OPEN_CALL_UI = "IDR_OPEN_CALL_VIEW";
    }



    //-----------------添加设备------------------------
    public interface AddDevConstant {
        //快速配网
        int ADD_DEV_BY_QUICK_CONFIG = 1;
        /**
         * Each add-device method has its own int from 1 to 15 with no gaps or repeats; callers
         * compare these ints, so a new method needs a new unused value.
         */
        int ADD_DEV_BY_4G = 2;
        int ADD_DEV_BY_SCAN_QR_CODE = 3;
        int ADD_DEV_BY_AP = 4;
        //局域网手动添加
        int ADD_DEV_BY_LAN = 5;
        int ADD_DEV_BY_WBS = 6;
        int RETRIEVE_PASSWORD = 7;
        int ADD_DEV_BY_DVR_NVR = 8;
        int ADD_IOT = 9;
        int ADD_DEV_BY_4G_WIRED = 10;
        int ADD_DEV_BY_WIRED = 11;
        int ADD_DEV_BY_BLE = 12;
        int ADD_DEV_BY_WIFI = 13;
        int ADD_DEV_BY_QR = 14;
        int ADD_DEV_BY_PRE = 15;
    }

    /**
     * These four ints are the type tags carried by every DevFunStatus constant, letting a handler
     * branch on the kind of state an event reports.
     */
    public interface DevStateConstant {
        int DEV_SLEEP_STATE_TYPE = 0;//休眠类型
        int DEV_FUN_STATE_TYPE = 1;//功能类型
        int DEV_ERROR_STATE_TYPE = 2;//错误类型
        int DEV_MASTER_CTRL_STATE_TYPE = 3;//设备最后通知给云端的状态

        /**
         * Every constant pairs a wire event id with a type tag: FEEDING_ERROR is the only error
         * type, SLEEP_STATE the only sleep type, MASTER_CTRL_STATE the only master-control type,
         * and all the rest are function types.
         */
        enum DevFunStatus {
            REMOTE_UNLOCK("remoteUnlock", DEV_FUN_STATE_TYPE),     //远程开锁  uid
            REMOTE_UNLOCK_FAILED("remoteUnlockFailed", DEV_FUN_STATE_TYPE),     //远程开锁失败  uid
            FEEDING_STATUS("feedingStatus", DEV_FUN_STATE_TYPE),   //喂食状态
            MANUAL_FEED("feed", DEV_FUN_STATE_TYPE),               //手动喂食
            POWER_SWITCH("powerSwitch", DEV_FUN_STATE_TYPE),       //电源开关
            FEEDING_ERROR("feedingError", DEV_ERROR_STATE_TYPE),   //喂食错误
            SLEEP_STATE("sleepState", DEV_SLEEP_STATE_TYPE),          //deepSleep
            MASTER_CTRL_STATE("masterSleepState", DEV_MASTER_CTRL_STATE_TYPE),
            POWER_CONSUME("powerConsume", DEV_FUN_STATE_TYPE),     //能耗数据
            BATTERY_POWER("batteryPower", DEV_FUN_STATE_TYPE),     //电池电量
            WIFI_SIGNAL("wifiSignal", DEV_FUN_STATE_TYPE),         //Wi-Fi信号
            /**
             * The event id here is "chnLevel", not the constant's name, so matching must use
             * getEventId(), not name().
             */
            SWITCH_STATE("chnLevel", DEV_FUN_STATE_TYPE),          //开关状态
            AUTO_LOCK("autoLock", DEV_FUN_STATE_TYPE),             //自动锁门
            POWER_MODE("powerMode", DEV_FUN_STATE_TYPE),           //电源模式
            PLUG_VOLTAGE("plugVoltage", DEV_FUN_STATE_TYPE),      //电压值
            PLUG_POWER("plugPower", DEV_FUN_STATE_TYPE),          //功率
            PLUG_CURRENT("plugCurrent", DEV_FUN_STATE_TYPE),      //电流
            LOG("log", DEV_FUN_STATE_TYPE),                       //日志
            CHILD_LOCK_SWITCH("childLockSwitch", DEV_FUN_STATE_TYPE),        //儿童锁
            INDICATOR_SWITCH("indicatorSwitch", DEV_FUN_STATE_TYPE),         //指示灯
            TIMERS("timers", DEV_FUN_STATE_TYPE),                            //定时
            DEVICE_DEL("deviceDel", DEV_FUN_STATE_TYPE),       //删除
            DEVICE_ADD("deviceAdd", DEV_FUN_STATE_TYPE),       //添加
            COLD_AND_WARM("coldAndWarmValue", DEV_FUN_STATE_TYPE),       //冷暖
            WHITE_BRIGHTNESS("whiteBrightness", DEV_FUN_STATE_TYPE),//White模式的亮度控制
            SLIDE_CONTROL("slideControl", DEV_FUN_STATE_TYPE),//进度控制
            COLOR_LIGHT("coloredLight", DEV_FUN_STATE_TYPE),//彩光
            WORK_MODE("workMode", DEV_FUN_STATE_TYPE),
            /**
             * The lone semicolon after the trailing comma ends the constant list; new constants go
             * before it.
             */
            ;

            /**
             * Several event ids ("powerSwitch", "batteryPower", "sleepState", "feed", "autoLock")
             * equal DevPropEnum values, so one string can name both an event and a property.
             */
            private final String eventId;
            private final int type;

            DevFunStatus(String eventId, int type) {
                this.eventId = eventId;
                this.type = type;
            }

            public String getEventId() {
                return eventId;
            }

            public int getType() {
                return type;
            }
        }
    }

    public static final int DEVICE_LOW_POWER_TYPE = 21;

    public static final String DIY_CAMERA_PORTRAIT_MONITOR_PAGE = "/diy/camera/index";


    //-------------------------实体操作-----------------------------

    //设备UI类型
    public enum DevPidTypeEnum {
        /**
         * Only the two IOT_ entries are low power; the other four report false from isLowPower().
         */
        IOT_DOORBELL("ui_doorbell", true),
        IOT_LX_DOORLOCK("ui_doorlock", true),
        BLUE_TOOTH_DOORLOCK("ui_doorlock_ctrl", false),
        DIY_CAMERA("ui_ctrl_camera", false),
        BLE_PET_FEED("ui_feed_no_video", false),
        VIDEO_PET_FEED("ui_feed_have_video", false);

        private final String type;
        private boolean isLowPower;

        DevPidTypeEnum(String type, boolean isLowPower) {
            this.type = type;
            this.isLowPower = isLowPower;
        }

        public String getType() {
            return type;
        }

        public boolean isLowPower() {
            return isLowPower;
        }
    }


    //设备休眠，唤醒
    public enum DevStateEnum {
        /**
         * The devStateType ints repeat: LIGHT_SLEEP and MASTER_CTRL_SLEEP both give 2, WAKE_UP and
         * MASTER_CTRL_WAKE both give 4. A lookup by that int alone cannot tell them apart, while
         * all six devState strings are distinct.
         */
        WAKE_UP("WakeUp", 4),
        DEEP_SLEEP("DeepSleep", 5),
        LIGHT_SLEEP("LightSleep", 2),
        PREPARE_SLEEP("PreSleep", 6),
        MASTER_CTRL_SLEEP("Sleep", 2),
        MASTER_CTRL_WAKE("Wake", 4),
        ;

        private final String devState;

        //返回给UI前端的state值，统一由此处生成
        private final int devStateType;

        DevStateEnum(String state, int devStateType) {
            this.devState = state;
            this.devStateType = devStateType;
        }

        public String getDevState() {
            return devState;
        }

        public int getDevStateType() {
            return devStateType;
        }
    }

    //添加属性key
    public enum DevPropEnum {
        /**
         * Values are matched as exact strings and their case is mixed ("Peripherals", "Rotate"
         * start upper-case), so keep each spelling as it is.
         */
        TEMP_PWD("tempPwd"),            //临时密码
        POWER_SAVING_MODE("powerSavingMode"),            //设备低功耗
        /**
         * The constant name and the key differ; the key sent is "loiteringDetection".
         */
        IPR_DETECTION("loiteringDetection"),            //人体滞留检测
        SleepThresholdSwitch("sleepThresholdSwitch"),            //夜间门铃
        DEV_MIC("devMic"),            //麦克风开关
        SWITCH_TYPE("switchType"),            //开关模式
        DEV_SPEAKER("devSpeaker"),            //扬声器音量
        POWER_SWITCH("powerSwitch"),            //电源开关
        BATTERY_POWER("batteryPower"),            //电池电量
        SLEEP_STATE("sleepState"),            //休眠状态
        MANUAL_FEEDING("feed"),            //手动喂食
        PERIPHERALS("Peripherals"),            //外设
        VIDEO_CORRIDOR_MODE("videoCorridorMode"),            //走廊模式
        ROTATE("Rotate"),            //翻转
        AUTO_LOCK("autoLock"),            //自动锁门
        VIDEO_ROATE("videoRotate"),            //视频旋转
        ;

        private final String prop;

        DevPropEnum(String prop) {
            this.prop = prop;
        }

        public String getProp() {
            return prop;
        }
    }

    //设备充电模式
    public enum DevChargeEnum {
        /**
         * getChargeMode() gives "Battery" or "Socket", each capitalized.
         */
        BATTERY("Battery"),
        SOCKET("Socket"),
        ;
        private final String chargeMode;

        DevChargeEnum(String chargeMode) {
            this.chargeMode = chargeMode;
        }

        public String getChargeMode() {
            return chargeMode;
        }
    }

    //设备共享状态码
    public enum DevSharedStateEnum {
        //待接受
        WAIT_ACCEPT("toBeAccepted"),
        //已拒绝
        DELETED("deleted"),
        //已接受
        ACCEPTED("accepted"),
        /**
         * Maps to the status string "ineffective"; the four statuses have distinct strings, so a
         * reverse lookup by status is unique.
         */
        UN_EFFECTIVE("ineffective");

        private final String status;

        DevSharedStateEnum(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    //设备旋转
    public enum DevRotateEnum {
        /**
         * type counts quarter turns from 0 to 3; isPortrait is true exactly for the odd ones (90
         * and 270), which swap width and height, e.g. ROTATE_270 has type 3 and is portrait.
         */
        ROTATE_0(0, false),
        ROTATE_90(1, true),
        ROTATE_180(2, false),
        ROTATE_270(3, true);

        private int type;
        private boolean isPortrait;

        DevRotateEnum(int type, boolean isPortrait) {
            this.type = type;
            this.isPortrait = isPortrait;
        }

        public int getType() {
            return type;
        }

        public boolean isPortrait() {
            return isPortrait;
        }
    }

    //设备传输模式
    public enum DevTransTypeEnum {
        /**
         * getTransType() yields "com" or "netIp" as lower-camel strings.
         */
        COM("com"),
        NET_IP("netIp");

        private final String transType;

        DevTransTypeEnum(String transType) {
            this.transType = transType;
        }

        public String getTransType() {
            return transType;
        }
    }



    /**
     * Intent extra keys; sender and receiver must use the same constant or the extra reads back as
     * absent.
     */
    public static final String INTENT_DEVICE_RESP = "device";
    public static final String INTENT_DEV_ID = "devId";
    public static final String INTENT_GROUP_ID = "groupId";
    public static final String INTENT_DEVICE_NAME = "deviceName";
    /**
     * The retry limit and both password get/set limits are each 3.
     */
    public final static int RETRY_TIMES = 3;
    public final static int RECOMMEND_NAME_SIZE = 6;
    public final static int DEV_GET_PWD_TIMES = 3;
    public final static int DEV_SET_PWD_TIMES = 3;
    public final static int UPGRADE_START = 0;
    public final static int DEV_ONLY_IP_ONLINE = 64;
    //H5 离线化存储相关
    public final static String H5_OFFLINE_DOWNLOAD_URL = PathUtils.getExternalAppDataPath() + File.separator +
            "h5OfflineDownload" + File.separator;
    //H5 离线化存储相关
    public final static String H5_OFFLINE_UNZIP_URL_PRE = PathUtils.getExternalAppDataPath() + File.separator +
            "h5Offline" + File.separator;

    /**
     * Unlike the values around them, these two ints are neither final nor compile-time constants,
     * so any code can reassign them and every reader shares the current value.
     */
    public static int SWITCH_MODE = 1;
    public static int SWITCH_STATE = 2;

    //关闭底部温馨提示时间
    public final static int SHOW_BOTTOM_LEFT_TIPS_TIME = 3000;

    /**
     * Compared as a string with the light's work mode; "White" is capitalized.
     */
    public static final String LIGHT_WHITE_WORK_MODE = "White";      // white 白光模式

    /**
     * The on/off strings are upper-case, so an equals() check against a lower-case value fails.
     */
    public static final String STRING_DEVICE_STATE_ON = "ON";      // 开灯
    public static final String STRING_DEVICE_STATE_OFF = "OFF";    // 关灯

    public static final String SUPPORT_STREAM = "mainStream";
}
