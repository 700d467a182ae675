/*
 * Mutable record describing a file on a device: its channel, device id, type, size, names, time
 * span and stream type. The fields are public and also exposed through getters and setters, so
 * both paths read and write the same state. Subclasses supply any behaviour, since the class is
 * abstract.
 */
package com.manager.db;

import java.util.Calendar;

public abstract class XMDevFileInfo {

    public int chnId;
    public String devId;
    public int fileType;
    /**
     * Held as an int, so sizes above Integer.MAX_VALUE (about 2 GiB) cannot be stored.
     */
    public int fileSize;
    public String fileName;
    public String saveFileName;        //存储的文件名
    /**
     * The getters return these Calendar objects themselves, so changing a returned Calendar
     * changes this record's time.
     */
    public Calendar startTime;
    public Calendar endTime;
    /**
     * New instances start at 2 until setStreamType is called. The other fields start at Java
     * defaults (0 or null).
     */
    public int streamType = 2;

    public int getChnId() {
        return chnId;
    }

    public String getDevId() {
        return devId;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public int getStreamType() {
        return streamType;
    }


    public void setChnId(int chnId) {
        this.chnId = chnId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
