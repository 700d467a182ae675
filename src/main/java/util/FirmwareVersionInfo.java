/*
 * Holds the title, current version, latest version and change notes for one card of the firmware
 * update dialog; all four fields are public and can be changed.
 */
package util;

public final class FirmwareVersionInfo {
        public String title;
        public String currentVersion;
        public String latestVersion;
        public String description;

        public FirmwareVersionInfo(String title, String current, String latest, String desc) {
            this.title = title;
            this.currentVersion = current;
            this.latestVersion = latest;
            this.description = desc;
        }
}
