/*
 * Builds a small arrow across the first edge of a shape (the segment from point 0 to point 1) to
 * mark a direction, and turns it into an android Path for drawing. createDirection writes the
 * arrow into the shared fields mDirection, mDirectionPoints1 and mDirectionPoints2, and
 * getDirectionPath only reads them, so it must run after createDirection. Subclasses supply
 * isPointInGeometry, which decides which side of the edge is inside and so where the arrow tip
 * goes.
 */
package com.xm.ui.widget.drawgeometry.model;

import android.graphics.Path;

import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;

public abstract class DirectionPath {
    /**
     * TWO_WAY has both the FORWARD and BACKWARD bits set, but createDirection compares with ==, so
     * any other nonzero value builds nothing yet still returns true.
     */
    public static final int NO_DIRECTION = 0x0;

    public static final int DIRECTION_FORWARD = 0x1;

    public static final int DIRECTION_BACKWARD = 0x2;

    public static final int TWO_WAY = 0x3;

    /**
     * Length of each arrowhead stroke as a fraction of the edge length; for an edge of 100 the
     * heads are 5 long.
     */
    protected static final float ARROW_RATIO = 0.05f;

    /**
     * Offset of each shaft end from the edge midpoint as a fraction of edge length; for an edge of
     * 100 each end sits 10 away, a shaft of 20.
     */
    protected static final float ARROW_LINE_RATIO = 0.1f;

    protected int mDirection = NO_DIRECTION;

    protected Path mDirectionPath;

    /**
     * Arrow layout: index 0 is the tip, 1 the tail, and 2 and 3 the ends of the two head strokes
     * drawn from the tip.
     */
    protected GeometryPoints[] mDirectionPoints1;

    /**
     * Second arrow with the same layout, built only for TWO_WAY, with tip and tail swapped.
     */
    protected GeometryPoints[] mDirectionPoints2;

    /**
     * Tells whether targetPoint lies in the shape made of the first count points; createDirection
     * uses it to orient the arrow.
     */
    public abstract boolean isPointInGeometry(int count, GeometryPoints[] sourcePoints, GeometryPoints targetPoint);


    public boolean createDirection(int pointsNumber, GeometryPoints[] sourcePoints, int direction) {
        // Stored before the checks, so a call that returns false still changes the direction
        // getDirectionPath later reads, while the old points stay.
        mDirection = direction;
        if (mDirection == NO_DIRECTION) {
            return false;
        }
        if (sourcePoints == null) {
            return false;
        }
        // Only the first two points shape the arrow; all pointsNumber points go to the inside
        // test.
        if (sourcePoints.length <= 1) return false;
        if (sourcePoints[0] == null || sourcePoints[1] == null) {
            return false;
        }
        if (mDirectionPoints1 == null) {
            mDirectionPoints1 = new GeometryPoints[4];
            mDirectionPoints1[0] = new GeometryPoints();
            mDirectionPoints1[1] = new GeometryPoints();
            mDirectionPoints1[2] = new GeometryPoints();
            mDirectionPoints1[3] = new GeometryPoints();
        }
        float hypot = (float) Math.hypot(sourcePoints[0].x -
                sourcePoints[1].x, sourcePoints[0].y - sourcePoints[1].y);
        float centerX = (sourcePoints[0].x + sourcePoints[1].x) / 2;
        float centerY = (sourcePoints[0].y + sourcePoints[1].y) / 2;
        // angle is that of the vector point 0 minus point 1; adding 360 before % 360 keeps shifted
        // angles in [0, 360).
        float angle = (float) GeometryUtils.getAngle(sourcePoints[0].x - sourcePoints[1].x,
                sourcePoints[0].y - sourcePoints[1].y);
        GeometryPoints o1 = GeometryUtils.getSameAngleDifferRadius((angle - 90 + 360) % 360,
                hypot * ARROW_LINE_RATIO, new GeometryPoints(centerX, centerY));
        GeometryPoints o2 = GeometryUtils.getSameAngleDifferRadius((angle + 90) % 360, hypot *
                ARROW_LINE_RATIO, new GeometryPoints(centerX, centerY));
        // Only o1 is tested; o2 sits at angle+90 instead of angle-90, on the other side of the
        // edge.
        boolean flag = isPointInGeometry(pointsNumber, sourcePoints, o1);
        // FORWARD puts the tip on o1 when o1 tests inside and on o2 otherwise; BACKWARD does the
        // reverse. Heads at angle±60 and angle±120 lie 30 degrees either side of the tip-to-tail
        // line, the sign set by which point is the tip.
        if (mDirection == DIRECTION_FORWARD) {
            if (flag) {
                mDirectionPoints1[0] = o1;
                mDirectionPoints1[1] = o2;
                float a1 = (angle + 60) % 360;
                float a2 = (angle + 120) % 360;
                mDirectionPoints1[2] = GeometryUtils.getSameAngleDifferRadius(a1, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
                mDirectionPoints1[3] = GeometryUtils.getSameAngleDifferRadius(a2, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
            } else {
                mDirectionPoints1[0] = o2;
                mDirectionPoints1[1] = o1;
                float a1 = (angle - 60 + 360) % 360;
                float a2 = (angle - 120 + 360) % 360;
                mDirectionPoints1[2] = GeometryUtils.getSameAngleDifferRadius(a1, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
                mDirectionPoints1[3] = GeometryUtils.getSameAngleDifferRadius(a2, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
            }
        } else if (mDirection == DIRECTION_BACKWARD) {
            if (flag) {
                mDirectionPoints1[0] = o2;
                mDirectionPoints1[1] = o1;
                float a1 = (angle - 60 + 360) % 360;
                float a2 = (angle - 120 + 360) % 360;
                mDirectionPoints1[2] = GeometryUtils.getSameAngleDifferRadius(a1, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
                mDirectionPoints1[3] = GeometryUtils.getSameAngleDifferRadius(a2, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
            } else {
                mDirectionPoints1[0] = o1;
                mDirectionPoints1[1] = o2;
                float a1 = (angle + 60) % 360;
                float a2 = (angle + 120) % 360;
                mDirectionPoints1[2] = GeometryUtils.getSameAngleDifferRadius(a1, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
                mDirectionPoints1[3] = GeometryUtils.getSameAngleDifferRadius(a2, hypot *
                                ARROW_RATIO,
                        new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
            }
        } else if (mDirection == TWO_WAY) {
            // Both arrows share the o1 to o2 shaft, giving a line with a head at each end.
            if (mDirectionPoints2 == null) {
                mDirectionPoints2 = new GeometryPoints[4];
                mDirectionPoints2[0] = new GeometryPoints();
                mDirectionPoints2[1] = new GeometryPoints();
                mDirectionPoints2[2] = new GeometryPoints();
                mDirectionPoints2[3] = new GeometryPoints();
            }
            mDirectionPoints1[0] = o1;
            mDirectionPoints1[1] = o2;
            float a1 = (angle + 60) % 360;
            float a2 = (angle + 120) % 360;
            mDirectionPoints1[2] = GeometryUtils.getSameAngleDifferRadius(a1, hypot * ARROW_RATIO,
                    new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
            mDirectionPoints1[3] = GeometryUtils.getSameAngleDifferRadius(a2, hypot * ARROW_RATIO,
                    new GeometryPoints(mDirectionPoints1[0].x, mDirectionPoints1[0].y));
            mDirectionPoints2[0] = o2;
            mDirectionPoints2[1] = o1;
            a1 = (angle - 60 + 360) % 360;
            a2 = (angle - 120 + 360) % 360;
            mDirectionPoints2[2] = GeometryUtils.getSameAngleDifferRadius(a1, hypot * ARROW_RATIO,
                    new GeometryPoints(mDirectionPoints2[0].x, mDirectionPoints2[0].y));
            mDirectionPoints2[3] = GeometryUtils.getSameAngleDifferRadius(a2, hypot * ARROW_RATIO,
                    new GeometryPoints(mDirectionPoints2[0].x, mDirectionPoints2[0].y));
        }
        return true;
    }

    public Path getDirectionPath() {
        // Null until a createDirection call has passed its input checks at least once.
        if (mDirectionPoints1 == null) {
            return null;
        }
        if (mDirectionPath == null) {
            mDirectionPath = new Path();
        }
        // One Path instance is reused and reset on every call, so a previously returned Path
        // changes too.
        mDirectionPath.reset();
        // Each moveTo back to the tip starts a separate stroke, so the shaft and both head lines
        // are drawn without joining.
        mDirectionPath.moveTo(mDirectionPoints1[0].x, mDirectionPoints1[0].y);
        mDirectionPath.lineTo(mDirectionPoints1[1].x, mDirectionPoints1[1].y);
        mDirectionPath.moveTo(mDirectionPoints1[0].x, mDirectionPoints1[0].y);
        mDirectionPath.lineTo(mDirectionPoints1[2].x, mDirectionPoints1[2].y);
        mDirectionPath.moveTo(mDirectionPoints1[0].x, mDirectionPoints1[0].y);
        mDirectionPath.lineTo(mDirectionPoints1[3].x, mDirectionPoints1[3].y);

        if (mDirection == TWO_WAY) {
            // Null when TWO_WAY was set by a call that returned before the second arrow was built.
            if (mDirectionPoints2 == null) {
                return null;
            }
            mDirectionPath.moveTo(mDirectionPoints2[0].x, mDirectionPoints2[0].y);
            mDirectionPath.lineTo(mDirectionPoints2[1].x, mDirectionPoints2[1].y);
            mDirectionPath.moveTo(mDirectionPoints2[0].x, mDirectionPoints2[0].y);
            mDirectionPath.lineTo(mDirectionPoints2[2].x, mDirectionPoints2[2].y);
            mDirectionPath.moveTo(mDirectionPoints2[0].x, mDirectionPoints2[0].y);
            mDirectionPath.lineTo(mDirectionPoints2[3].x, mDirectionPoints2[3].y);
        }
        return mDirectionPath;
    }
}
