package com.sylator.xhouse.iot.camera;

import java.io.Serializable;

/**
 * One record file on the camera's card: its place in the list, its file name, and the date, time
 * and duration read from that name.
 */
public class RecordFile implements Serializable {
    private int position;
    private String name;
    public String date;
    public String time;
    public String duration;

    public RecordFile(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
