/*
 * Mutable point of a shape, with a radius when it is a circle's center; clone copies all three
 * floats.
 */
package com.xm.ui.widget.drawgeometry.model;

/**
 * 图形上的一点；作为圆心时带半径
 */
public class GeometryPoints implements Cloneable {

    public float x;
    public float y;
    public float radius;

    public GeometryPoints() {
    }

    public GeometryPoints(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public GeometryPoints(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    /**
     * Keeps the point inside a canvas of width x height.
     */
    public void checkLegality(int width, int height) {
        // Clamps each coordinate to [0, size]: on width 100, x = -5 becomes 0 and x = 130 becomes
        // 100.
        x = Math.max(0, Math.min(width, x));
        y = Math.max(0, Math.min(height, y));
    }

    @Override
    public GeometryPoints clone() throws CloneNotSupportedException {
        return (GeometryPoints) super.clone();
    }
}
