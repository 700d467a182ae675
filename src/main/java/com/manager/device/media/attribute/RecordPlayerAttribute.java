/*
 * Playback settings for recorded footage: extends the player attributes with a clip length type, a
 * file type and a speed step bounded by the fast and slow constants.
 */
package com.manager.device.media.attribute;

/**
 * @description  回放参数
 */
public class RecordPlayerAttribute extends PlayerAttribute {
    /**
     * Recordings are treated as normal length unless set otherwise.
     */
    public RECORD_LEN_TYPE recordLenType = RECORD_LEN_TYPE.RECORD_LEN_NORMAL;
    public int fileType;
    public int playSpeed; //播放速度
    public static final int PLAY_SPEED_FAST = 3;  //快放
    public static final int PLAY_SPEED_SLOW = -3;  //慢放


    public RecordPlayerAttribute(String devId) {
        super(devId);
    }

    public RECORD_LEN_TYPE getRecordLenType() {
        return recordLenType;
    }

    public void setRecordLenType(RECORD_LEN_TYPE recordLenType) {
        this.recordLenType = recordLenType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(int playSpeed) {
        // Accepted range is -3 to 3 inclusive; e.g. 4 or -4 is rejected with a printed message and
        // the previous speed stays.
        if (playSpeed > PLAY_SPEED_FAST || playSpeed < PLAY_SPEED_SLOW) {
            System.out.println("播放速度在-8到8之间");
            return;
        }
        this.playSpeed = playSpeed;
    }

    @Override
    public void setPlayHandle(int playHandle) {
        super.setPlayHandle(playHandle);
        // Each new stream handle resets speed to 0, so a fresh stream starts at normal speed.
        playSpeed = 0;
    }

    public enum RECORD_LEN_TYPE {
        RECORD_LEN_NORMAL, RECORD_LEN_SHORT
    }
}
