package com.vatics.dewarp;

/**
 * Stand-in for the camera SDK's fish-eye dewarp centre (FecCenter): the lens circle in a picture.
 */
public class FecCenter {

    public int width;
    public int height;
    public int xCenter;
    public int yCenter;
    public int radius;

    public FecCenter(int width, int height, int xCenter, int yCenter, int radius) {
        this.width = width;
        this.height = height;
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.radius = radius;
    }
}
