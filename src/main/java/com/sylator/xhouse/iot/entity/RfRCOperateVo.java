/*
 * Holds one operation entry: its action, the user who made it and a create time that getTime turns
 * into display text.
 */
package com.sylator.xhouse.iot.entity;

import android.text.format.DateFormat;

public class RfRCOperateVo {
    private String action;
    private String createUser;
    private Long createTime;

    public String getAction() {
        return action;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * 操作时间，没有 createTime 时为 null
     */
    public String getTime() {
        if (createTime == null) {
            return null;
        }
        // createTime is taken as epoch milliseconds; 14:05 on 9 March local time gives "14:05
        // 03/09", with no year.
        String s = (String) DateFormat.format("HH:mm MM/dd", createTime);
        return s == null ? "" : s;
    }
}
