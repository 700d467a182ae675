/*
 * Holds one message in a feedback thread: time, content, sender details, the feedback id, read
 * status, profile photo and a list of image strings.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class FeedDetailListVo {
    /**messageTime**/
    public Long messageTime;

    /**messageContent**/
    public String messageContent;

    /**isCurrentUser**/
    public Integer isCurrentUser;

    /**senderId**/
    public String senderId;

    /**senderNickName**/
    public String senderNickName;

    /**feedbackId**/
    public String feedbackId;

    /**readStatus**/
    public String readStatus;

    /**profilePhoto**/
    public String profilePhoto;

    /**images**/
    public List<String> images;
}
