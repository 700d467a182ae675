/*
 * Holds an app update reply: a flag, a numeric version, a download URL and a list of upgrade
 * notes, added to the fields HttpResult supplies. getVerionMsg folds the notes into one text, and
 * toString prepends super.toString() so the inherited fields show in logs.
 */
package com.cydara.entity;

import java.io.Serializable;
import java.util.List;

public class AppUpdateResult extends HttpResult implements Serializable {

    private int UpdateFlag;
    private int VersionNO;
    private String URL;
    private List<UpgInfoBean> UpgInfo;

    public String getURL() {
        return URL;
    }

    public int getUpdateFlag() {
        return UpdateFlag;
    }

    public List<UpgInfoBean> getUpgInfo() {
        return UpgInfo;
    }

    /**
     * Appends each note's Content and a newline in list order, so notes "Fix A" and "Fix B" give
     * "Fix A\nFix B\n", and an empty list gives "".
     */
    public String getVerionMsg(){
        String msg = "";
        for (int i = 0; i < UpgInfo.size(); i++) {
            UpgInfoBean bean = UpgInfo.get(i);
            msg += bean.getContent()+"\n";
        }
        return msg;
    }

    public int getVersionNO() {
        return VersionNO;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setUpdateFlag(int updateFlag) {
        UpdateFlag = updateFlag;
    }

    public void setUpgInfo(List<UpgInfoBean> upgInfo) {
        UpgInfo = upgInfo;
    }

    public void setVersionNO(int versionNO) {
        VersionNO = versionNO;
    }

    @Override
    public String toString() {
        return "AppUpdateResult{" +
                super.toString()+
                "UpdateFlag=" + UpdateFlag +
                ", VersionNO=" + VersionNO +
                ", URL='" + URL + '\'' +
                ", UpgInfo=" + UpgInfo +
                '}';
    }

    /**
     * One upgrade note, pairing an NO string with its Content text; it is Serializable too because
     * the outer object holds a list of them.
     */
    public static class UpgInfoBean  implements Serializable {
        private String NO;
        private String Content;

        public String getContent() {
            return Content;
        }

        public String getNO() {
            return NO;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setNO(String NO) {
            this.NO = NO;
        }

        @Override
        public String toString() {
            return "UpgInfoBean{" +
                    "NO='" + NO + '\'' +
                    ", Content='" + Content + '\'' +
                    '}';
        }
    }
}
