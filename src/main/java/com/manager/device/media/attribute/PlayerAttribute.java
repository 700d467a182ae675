/*
 * Mutable holder for one player's settings: stream parameters (device id, stream handle, channel,
 * stream type), rendering values such as mode, aspect ratio and size, sound and recording flags,
 * and temporary paths for snapshots and clips. The playState field takes one of the state
 * constants declared below, the first few mirroring the streaming library's own states. Accessors
 * are plain reads and writes with no checks, so callers must keep values in range themselves.
 */
package com.manager.device.media.attribute;

/**
 * @description  播放参数
 */
public class PlayerAttribute<T> {

    /**
     * 拉流参数
     */
    public String devId;
    /**
     * Zero means no stream handle has been assigned yet.
     */
    public int playHandle = 0;   //拉流 流id
    public int channel = 0;      //通道
    public int streamType = 0;   //码流，主、子

    /**
     * 视频参数
     */
    public int videoMode = 0;    //视频渲染模式，360,锁定,普通
    /**
     * Starts at -1, the same value as E_STATE_UNINIT, so a new attribute reads as not initialised.
     */
    public int playState = -1;   //渲染器的播放状态
    /**
     * Multiplying by 1.0f forces float division: 4 * 1.0f / 3 gives about 1.333, whereas integer 4
     * / 3 would give 1.
     */
    public float videoScale = (4 * 1.0f) / 3;  //宽高比
    public boolean sound = false;  //是否有声音
    public boolean record = false; //是否在录制
    public String recordFileName;

    /**
     * Full-screen rendering is on by default.
     */
    public boolean videoFullScreen = true;

    public String tempSaveImagePath;
    public String tempSaveVideoPath;

    /**
     * Width and height stay 0 until a caller sets them.
     */
    public float videoWidth;
    public float videoHeight;

    /**
     * 视频播放状态枚举，部分使用SDK枚举
     */
    public static final int E_STATE_PlAY = 0;         //流媒体库状态的别名
    public static final int E_STATE_PAUSE = 1;        //流媒体库状态的别名
    public static final int E_STATE_BUFFER = 2;       //流媒体库状态的别名

    /**
     * Also the initial value of playState.
     */
    public static final int E_STATE_UNINIT = -1;   //未初始化
    public static final int E_STATE_REFRESH = 3;   //正在刷新 初始化之后第一次拉流显示画面是刷新状态
    public static final int E_STATE_STOP = 4;  //流媒体停止
    public static final int E_STATE_RESUME = 5;  //恢复播放
    public static final int E_STATE_CANNOT_PLAY = 6;       //无法播放当前数据源
    public static final int E_STATE_READY_PLAY = 7;        //准备好播放
    public static final int E_STATE_MEDIA_DISCONNECT = 8;  //媒体文件连接断开，不一定需要重连，存在是否为无效请求的情况
    public static final int E_STATE_MEDIA_SOUND_ON = 9;  //声音开，用于sdk处于mute,UI上选择听声音
    public static final int E_STATE_MEDIA_SOUND_OFF = 10;  //声音关，用于sdk处于mute,UI上选择不听声音
    public static final int E_STATE_RECONNECT = 11;    //重连播放设置切换并播放
    public static final int E_STATE_CHANGE_VR_MODE = 12;    //VR模式切换
    public static final int E_OPEN_FAILED = 13; //open func return failed
    public static final int E_NO_VIDEO = 14; //no video frame receive， disconnect media
    public static final int E_STATE_SET_PLAY_VIEW = 15; //首次调用setPlayView
    public static final int E_STATE_PLAY_COMPLETED = 16; //回放文件播放完成
    public static final int E_STATE_PLAY_SEEK = 17;  // seek操作成功
    public static final int E_STATE_SAVE_RECORD_FILE_S = 18;  // 录像成功
    public static final int E_STATE_SAVE_PIC_FILE_S = 19;  // 截屏成功
    public static final int E_STATE_MEDIA_PLAY_SPEED = 20;  //设置回放速度成功or失败

    public static final int E_STATE_COMPLETE = 21;  //直接播放完成

    public static final int E_STATE_NO_BUFFER_TIMEOUT = 22;  //填充buffer超时没有buffer
    public static final int E_STATE_DATA_ERROR = 23;  //数据错误
    public static final int E_STATE_WAKE_UP_DEV = 24;  //唤醒设备
    public static final int E_STATE_BUFFER_NED = 25;  //重连播放
    public static final int E_STATE_CHN_CAN_NOT_PLAY = 26;  //通道不存在或者没有权限播放
    public static final int EE_STATE_FORBID_4G_REMOTE_VIDEO = 27;  //禁止4G移动网络 远程实时视频
    public static final int E_STATE_CONNECT_MEDIA = 28;  // 开始连接媒体

    /**
     * A negative code kept apart from the 0-and-up state sequence for hardware decoder failure.
     */
    public static final int E_HARDDECODER_FAILURE = -0x05; //视频解码失败,建议重试


    public float getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(float videoWidth) {
        this.videoWidth = videoWidth;
    }

    public float getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(float videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public boolean isSound() {
        return sound;
    }

    public boolean isRecord() {
        return record;
    }

    public String getRecordFileName() {
        return recordFileName;
    }

    public void setRecordFileName(String recordFileName) {
        this.recordFileName = recordFileName;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getPlayHandle() {
        return playHandle;
    }

    public void setPlayHandle(int playHandle) {
        this.playHandle = playHandle;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * Reads the channel field; the accessor names are used as spelled by callers.
     */
    public int getChnnel() {
        return channel;
    }

    public void setChnnel(int channel) {
        this.channel = channel;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public float getVideoScale() {
        return videoScale;
    }

    /**
     * 手动设置视频宽高比
     */
    public void setVideoScale(float videoScale) {
        // The ratio is stored as given, with no check for zero or negative values.
        this.videoScale = videoScale;
    }

    public boolean isVideoFullScreen() {
        return videoFullScreen;
    }

    public void setVideoFullScreen(boolean videoFullScreen) {
        this.videoFullScreen = videoFullScreen;
    }

    /**
     * Leaves devId null until setDevId is called.
     */
    public PlayerAttribute() {
    }

    public PlayerAttribute(String devId) {
        this.devId = devId;
    }

    public String getTempSaveImagePath() {
        return tempSaveImagePath;
    }

    public void setTempSaveImagePath(String tempSaveImagePath) {
        this.tempSaveImagePath = tempSaveImagePath;
    }

    public String getTempSaveVideoPath() {
        return tempSaveVideoPath;
    }

    public void setTempSaveVideoPath(String tempSaveVideoPath) {
        this.tempSaveVideoPath = tempSaveVideoPath;
    }
}
