package com.sylator.xhouse.iot.camera;

import java.util.ArrayList;

/**
 * A P2P setting answer posted on the event bus by SettingListener.
 */
public class DefenceAreaInfo {
    public int result;
    public ArrayList<int[]> defenceAreaList;
    public int isOpen;
    public int pid;

    public DefenceAreaInfo(int result, ArrayList<int[]> defenceAreaList, int isOpen, int pid) {
        this.result = result;
        this.defenceAreaList = defenceAreaList;
        this.isOpen = isOpen;
        this.pid = pid;
    }
}
