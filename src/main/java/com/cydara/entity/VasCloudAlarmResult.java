/*
 * Holds one cloud alarm record made of twelve strings and one list of strings, all starting empty
 * rather than null. The nested SubTyep class holds subtype codes as four-digit strings: 12xx codes
 * for defence and monitor states, and 11xx codes for alarm kinds. Because those codes are Strings,
 * compare them with equals, not ==. Setters replace fields without any checks, and toString prints
 * every field including the list.
 */
package com.cydara.entity;

import java.util.ArrayList;
import java.util.List;

public class VasCloudAlarmResult {

    /**
     * Each string starts as "" so reading a field never gives null unless a setter was passed
     * null.
     */
    private String fdes= "";
    private String fid = "";
    private String fmsg = "";
    private String fname= "";
    private String fpicnum = "";
    private String fread= "";
    private String fsourceid = "";
    private String ftag= "";
    private String fsubtag = "";
    private String ftime = "";
    private String ftype = "";
    private String furl = "";
    /**
     * Starts as a new mutable ArrayList, so a fresh object returns an empty list that callers can
     * add to directly.
     */
    private List<String> fpic = new ArrayList<>();


    public String getFdes() {
        return fdes;
    }

    public String getFid() {
        return fid;
    }

    public String getFmsg() {
        return fmsg;
    }

    public String getFname() {
        return fname;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object's state.
     */
    public List<String> getFpic() {
        return fpic;
    }

    public String getFpicnum() {
        return fpicnum;
    }

    public String getFread() {
        return fread;
    }

    public String getFsourceid() {
        return fsourceid;
    }

    public String getFsubtag() {
        return fsubtag;
    }

    public String getFtag() {
        return ftag;
    }

    public String getFtime() {
        return ftime;
    }

    public String getFtype() {
        return ftype;
    }

    public String getFurl() {
        return furl;
    }

    public void setFdes(String fdes) {
        this.fdes = fdes;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFmsg(String fmsg) {
        this.fmsg = fmsg;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    /**
     * Stores the given reference without copying; passing null makes getFpic return null
     * afterwards.
     */
    public void setFpic(List<String> fpic) {
        this.fpic = fpic;
    }

    public void setFpicnum(String fpicnum) {
        this.fpicnum = fpicnum;
    }

    public void setFread(String fread) {
        this.fread = fread;
    }

    public void setFsourceid(String fsourceid) {
        this.fsourceid = fsourceid;
    }

    public void setFsubtag(String fsubtag) {
        this.fsubtag = fsubtag;
    }

    public void setFtag(String ftag) {
        this.ftag = ftag;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    /**
     * fpic prints through List.toString, e.g. [a, b]; fpicnum is a separate string, and nothing
     * here compares it with the list size.
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder("VasCloudAlarmResult{");
        sb.append("fdes='").append(fdes).append('\'');
        sb.append(", fid='").append(fid).append('\'');
        sb.append(", fmsg='").append(fmsg).append('\'');
        sb.append(", fname='").append(fname).append('\'');
        sb.append(", fpicnum='").append(fpicnum).append('\'');
        sb.append(", fread='").append(fread).append('\'');
        sb.append(", fsourceid='").append(fsourceid).append('\'');
        sb.append(", ftag='").append(ftag).append('\'');
        sb.append(", fsubtag='").append(fsubtag).append('\'');
        sb.append(", ftime='").append(ftime).append('\'');
        sb.append(", ftype='").append(ftype).append('\'');
        sb.append(", furl='").append(furl).append('\'');
        sb.append(", fpic=").append(fpic);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 推送的子类型
     */
    public static class SubTyep {
        /**
         * 警戒状态——设防
         */
        public static final String TYPE_SET_DEFENCE = "1201";
        /**
         * 警戒状态——撤防
         */
        public static final String TYPE_NO_DEFENCE = "1202";
        /**
         * 监控状态——进入监控
         */
        public static final String TYPE_START_MONITOR = "1203";

        /**
         * 监控状态——进入回放
         */
        public static final String TYPE_PLAY_BACK = "1204";
        /**
         * 报警类型——传感器
         */
        public static final String TYPE_SENSOR = "1102";
        /**
         * 报警类型——移动侦测
         */
        public static final String TYPE_MOTION = "1101";
    }
}
