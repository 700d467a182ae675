package com.manager.device.fisheye;

/**
 * 鱼眼画面的类型（镜头视角）
 */
public class FishEyeVidType {

    /** 普通画面 */
    public static final int GENERAL = 0;
    /** 180度 */
    public static final int GENERAL_180VR = 1;
    /** 360度 */
    public static final int GENERAL_360VR = 2;
}
