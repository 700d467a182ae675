/*
 * Carries the share link returned for an invite request alongside the common HttpResult fields,
 * and toString prints both.
 */
package com.cydara.entity;

import java.io.Serializable;

public class GetInviteCodeResult extends HttpResult implements Serializable {

    private String ShareLink;

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    @Override
    public String toString() {
        return "GetInviteCodeResult{" +
                super.toString() +
                "ShareLink='" + ShareLink + '\'' +
                '}';
    }
}
