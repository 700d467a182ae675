/*
 * Read-only holder for current and latest version text, a description and an upgrade level; all
 * are null unless filled from outside.
 */
package com.sylator.xhouse.iot.entity;

public class UpgradeVersionInfoVo {
    private String currentVersion;
    private String latestVersion;
    private String description;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    private String upgradeLevel;

    public String getUpgradeLevel() {
        return upgradeLevel;
    }
}
