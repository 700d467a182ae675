/*
 * Holds a guest-list response: the current guests, the pre-authorized guests and the limit as
 * text, and turns them into counts. getCanShareCount combines getGuestMax, getGuestCount and
 * getPreGuestCount, so list sizes, when the lists are set, take precedence over the GuestCount
 * text. GuestListBean identifies a guest by GuestID through equals and hashCode, and removeGuest
 * depends on this to drop an entry from the GuestList that getGuestList also hands out.
 */
package com.cydara.entity;

import android.text.TextUtils;

import cn.jiguang.a.LogAndViewSteps;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGuestListResult extends HttpResult implements Serializable {

    private ArrayList<GuestListBean> GuestList;
    /**
     * Text values are parsed on read; before a setter replaces them they give 0 guests against a
     * limit of 10.
     */
    private String GuestCount = "0";
    private String GuestMax = "10";

    /*预授权*/
    private ArrayList<PreGuestListBean> PreGuestList;
    private int CanShareCount;

    /**
     * Free slots are the limit minus current guests minus pre-authorized guests, with a floor of
     * 0. With a limit of 10, 3 guests and 2 pre-authorized, it returns 5; with 12 guests it
     * returns 0 rather than -4.
     */
    public int getCanShareCount() {
        return Math.max(getGuestMax() - getGuestCount() - getPreGuestCount(), 0);
    }

    /**
     * A non-null GuestList wins even when it is empty, giving 0 whatever GuestCount says; only a
     * null list falls back to parsing GuestCount.
     */
    public int getGuestCount() {
        if (null != GuestList) {
            return GuestList.size();
        }
        int count = 0;
        try {
            count = Integer.parseInt(GuestCount);
        } catch (NumberFormatException e) {
            StringBuilder builder = new StringBuilder("NumberFormatException getGuestCount error :");
            LogAndViewSteps.logWithValue(GuestCount, "cydara", builder);
        }
        return count;
    }

    public ArrayList<GuestListBean> getGuestList() {
        return GuestList;
    }

    public int getGuestMax() {
        // A non-numeric GuestMax yields 0, which leaves getCanShareCount at 0.
        int max = 0;
        try {
            max = Integer.parseInt(GuestMax);
        } catch (NumberFormatException e) {
            StringBuilder builder = new StringBuilder("NumberFormatException getGuestMax error :");
            LogAndViewSteps.logWithValue(GuestMax, "cydara", builder);
        }
        return max;
    }

    /**
     * Pre-authorized guests are counted only from the list; there is no text fallback as there is
     * for GuestCount.
     */
    public int getPreGuestCount() {
        if (null != PreGuestList) {
            return PreGuestList.size();
        }
        return 0;
    }

    public ArrayList<PreGuestListBean> getPreGuestList() {
        return PreGuestList;
    }


    /**
     * ArrayList.remove uses GuestListBean.equals, so the first entry with the same non-empty
     * GuestID is dropped. A bean with an empty GuestID matches nothing, and the list stays
     * unchanged.
     */
    public void removeGuest(GetGuestListResult.GuestListBean guestListBean) {
        if (null != GuestList && GuestList.size() > 0) {
            GuestList.remove(guestListBean);
        }
    }

    public void setCanShareCount(int canShareCount) {
        CanShareCount = canShareCount;
    }

    public void setGuestCount(String guestCount) {
        GuestCount = guestCount;
    }

    public void setGuestList(ArrayList<GuestListBean> guestList) {
        GuestList = guestList;
    }

    public void setGuestMax(String guestMax) {
        GuestMax = guestMax;
    }

    public void setPreGuestList(ArrayList<PreGuestListBean> preGuestList) {
        PreGuestList = preGuestList;
    }

    /**
     * GuestListBean.getStatus returns these codes. The values are not in declaration order:
     * ALREADY_PULL is 2 and sits between NEW_ADD and READ.
     */
    public static class Status {
        /**
         * 默认
         */
        public static final int DEFAUlT = 0;
        /**
         * 新增
         */
        public static final int NEW_ADD = 1;
        /**
         * 已读
         */
        public static final int READ = 3;
        public static final int ALREADY_PULL = 2;
        /**
         * 拒绝分享
         */
        public static final int REJECT = 4;
        /**
         * 忽略分享
         */
        public static final int IGNORE = 5;
    }

    public static class GuestListBean implements Serializable {

        private String GuestID;
        private String ImageID;
        private String ImageURL;
        private String Permission;
        private String Name;
        private String CreateTime;
        private String Status;
        private String NickName;
        private String SupportPermission;

        /**
         * Only GuestID takes part: both ids must be non-empty and equal, so beans whose other
         * fields differ still compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (null == obj) {
                return false;
            }
            if (obj instanceof GuestListBean) {
                GuestListBean compare = (GuestListBean) obj;
                if (!TextUtils.isEmpty(GuestID) && !TextUtils.isEmpty(compare.GuestID)) {
                    return GuestID.equals(compare.getGuestID());
                }
            }
            return false;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getGuestID() {
            return GuestID;
        }

        public String getImageID() {
            return ImageID;
        }

        public String getImageURL() {
            return ImageURL;
        }

        public String getName() {
            return Name;
        }

        public String getNickName() {
            return NickName;
        }

        /**
         * Unlike getSupportPermission, this has no fallback: Permission must hold a decimal long,
         * or NumberFormatException reaches the caller.
         */
        public long getPermission() {
            return Long.parseLong(Permission);
        }

        /**
         * A null or non-numeric Status maps to Status.DEFAUlT, which is 0.
         */
        public int getStatus() {
            try {
                return Integer.parseInt(Status);
            } catch (NumberFormatException e) {
                return GetGuestListResult.Status.DEFAUlT;
            }
        }

        public long getSupportPermission() {
            try {
                return Long.parseLong(SupportPermission);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Hashes only GuestID, which keeps it consistent with equals; a null or empty id hashes to
         * 0.
         */
        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(GuestID)) {
                return 0;
            }
            return GuestID.hashCode();
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setGuestID(String guestID) {
            GuestID = guestID;
        }

        public void setImageID(String imageID) {
            ImageID = imageID;
        }

        public void setImageURL(String imageURL) {
            ImageURL = imageURL;
        }


        public void setName(String name) {
            Name = name;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setPermission(String permission) {
            Permission = permission;
        }


        public void setStatus(String status) {
            Status = status;
        }

        public void setSupportPermission(String supportPermission) {
            SupportPermission = supportPermission;
        }

        @Override
        public String toString() {
            return "GuestListBean{" +
                    "GuestID='" + GuestID + '\'' +
                    ", ImageID='" + ImageID + '\'' +
                    ", ImageURL='" + ImageURL + '\'' +
                    ", Permission='" + Permission + '\'' +
                    ", Name='" + Name + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", Status='" + Status + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", SupportPermission='" + SupportPermission + '\'' +
                    '}';
        }
    }


    /**
     * Unlike GuestListBean, this keeps Permission as raw text and does not override equals, so
     * list lookups compare by identity.
     */
    public static class PreGuestListBean implements Serializable {

        private String NickName;
        private String CreateTime;
        private String Permission;
        private String GuestID;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getGuestID() {
            return GuestID;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPermission() {
            return Permission;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setGuestID(String guestID) {
            GuestID = guestID;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setPermission(String permission) {
            Permission = permission;
        }

        @Override
        public String toString() {
            return "PreGuestListBean{" +
                    "GuestID='" + GuestID + '\'' +
                    ", Permission='" + Permission + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", NickName='" + NickName + '\'' +
                    '}';
        }
    }

    /**
     * Output has the superclass text, GuestCount and each entry through GuestListBean.toString; it
     * leaves out GuestMax and PreGuestList.
     */
    @Override
    public String toString() {
        return "GetGuestListResult{" +
                super.toString() +
                "GuestCount='" + GuestCount + '\'' +
                ", GuestList=" + GuestList +
                '}';
    }


}
