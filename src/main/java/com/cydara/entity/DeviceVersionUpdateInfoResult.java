/*
 * Holds a device version reply: a version count kept as a String and a list of version entries,
 * each pairing a version string with its upgrade text.
 */
package com.cydara.entity;

import java.util.List;

public class DeviceVersionUpdateInfoResult extends HttpResult{
    private String VersionNOCount;
    private List<VersionInfoBean> VersionInfo;

    public List<VersionInfoBean> getVersionInfo() {
        return VersionInfo;
    }

    public String getVersionNOCount() {
        return VersionNOCount;
    }

    public void setVersionInfo(List<VersionInfoBean> versionInfo) {
        VersionInfo = versionInfo;
    }

    public void setVersionNOCount(String versionNOCount) {
        VersionNOCount = versionNOCount;
    }

    /**
     * Prepends super.toString(); VersionInfoBean has no toString of its own, so each list entry
     * prints in Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "DeviceVersionUpdateInfoResult{" +
                super.toString()+
                "VersionNOCount='" + VersionNOCount + '\'' +
                ", VersionInfo=" + VersionInfo +
                '}';
    }

    public static class VersionInfoBean {
        private String Version;
        private String UpgradeInfo;

        public String getUpgradeInfo() {
            return UpgradeInfo;
        }

        public String getVersion() {
            return Version;
        }

        public void setUpgradeInfo(String upgradeInfo) {
            UpgradeInfo = upgradeInfo;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }
}
