/*
 * Converts a direction vector to an angle, and finds the point at a given angle and distance from
 * a center.
 */
package com.xm.ui.widget.drawgeometry.utils;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

/**
 * 角度与点的换算。角度以度计，0 度朝上（屏幕y减小的方向），顺时针增大，取值 [0, 360)。
 */
public class GeometryUtils {

    /**
     * 向量(dx, dy)的角度
     */
    public static double getAngle(double dx, double dy) {
        // atan2(dx, -dy) counts clockwise from up: (1, 0) gives 90, (0, 1) gives 180, and (-1, 0)
        // gives -90, which is raised to 270.
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * 与center相距radius、角度为angle的点
     */
    public static GeometryPoints getSameAngleDifferRadius(double angle, double radius, GeometryPoints center) {
        double radian = Math.toRadians(angle);
        return new GeometryPoints((float) (center.x + radius * Math.sin(radian)),
                (float) (center.y - radius * Math.cos(radian)));
    }
}
