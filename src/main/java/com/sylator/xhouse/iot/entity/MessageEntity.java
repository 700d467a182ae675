package com.sylator.xhouse.iot.entity;

/**
 * Has no setters, so its values come only from the four-argument constructor.
 */
public class MessageEntity {
    private String msgTitle;
    /**
     * msgType is stored but has no getter, so nothing in the class reads it back.
     */
    private String msgType;
    private String msgContent;
    private Long msgTime;

    public String getMsgContent() {
        return msgContent;
    }

    public Long getMsgTime() {
        return msgTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public MessageEntity(String msgTitle, String msgType, String msgContent, Long msgTime) {
        this.msgTitle = msgTitle;
        this.msgType = msgType;
        this.msgContent = msgContent;
        this.msgTime = msgTime;
    }
}
