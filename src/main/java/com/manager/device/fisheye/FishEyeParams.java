/*
 * Copies the lens type, image size and lens circle out of an SDK fisheye frame into plain fields
 * that are read when the image is drawn.
 */
package com.manager.device.fisheye;

import com.lib.sdk.struct.SDK_FishEyeFrame;

/**
 * 鱼眼图片的参数：画面类型、图片大小和镜头圆的圆心与半径
 */
public class FishEyeParams {

    public int vidType;
    public int imageWidth;
    public int imageHeight;
    public int xCenter;
    public int yCenter;
    public int radius;

    /**
     * Each field is taken directly from its frame member. The frame must not be null.
     */
    public FishEyeParams(SDK_FishEyeFrame frame) {
        vidType = frame.st_0_lensType;
        imageWidth = frame.st_1_imageWidth;
        imageHeight = frame.st_2_imageHeight;
        xCenter = frame.st_3_centerX;
        yCenter = frame.st_4_centerY;
        radius = frame.st_5_radius;
    }

    /**
     * @return {@link FishEyeVidType} 的值
     */
    public int getVidType() {
        return vidType;
    }

    /**
     * 是否给出了镜头圆（圆心和半径）
     */
    public boolean hasOffset() {
        // Only a positive radius counts. A radius of 0 or below means no circle was given,
        // whatever the centre values are.
        return radius > 0;
    }
}
