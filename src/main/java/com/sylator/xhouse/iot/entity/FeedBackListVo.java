/*
 * Holds one feedback entry: id, content, creation time in a Long, unread message count, status and
 * contact details.
 */
package com.sylator.xhouse.iot.entity;

public class FeedBackListVo {
    /**id**/
    public String id;
    /**内容**/
    public String content;
    /**创建时间**/
    public Long createTime;
    /**未读信息计数**/
    public Integer unreadMessageCount;

    /**状态**/
    public Integer status;
    /**联系方式**/
    public String contactDetails;
}
