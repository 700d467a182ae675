package com.lib.sdk.struct;

/**
 * Stand-in for the camera SDK's fish-eye frame struct (SDK_FishEyeFrame): the fish-eye data of a
 * picture or a frame.
 */
public class SDK_FishEyeFrame {

    /** The lens type of the picture: 0 none, 1 180 degrees, 2 360 degrees. */
    public int st_0_lensType;
    public int st_1_imageWidth;
    public int st_2_imageHeight;
    /** The circle of the lens image: centre and radius, in pixels. */
    public int st_3_centerX;
    public int st_4_centerY;
    public int st_5_radius;
}
