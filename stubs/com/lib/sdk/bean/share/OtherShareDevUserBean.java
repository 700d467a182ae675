package com.lib.sdk.bean.share;

/**
 * Stand-in for the camera SDK's shared device user bean (OtherShareDevUserBean).
 */
public class OtherShareDevUserBean {

    private String devId;
    private int shareState;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }
}
