/*
 * Hit-tests a point against the line through sourcePoints[0] and [1]. Points far outside the
 * segment's box are rejected, and points near a vertical or horizontal line are accepted. Any
 * other point is accepted when its direction from the first point is within 10 of the line's own
 * angle.
 */
package com.xm.ui.widget.drawgeometry.model;

import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;

public class LineDirectionPath extends DirectionPath {

    @Override
    public boolean isPointInGeometry(int pointsNumber, GeometryPoints[] sourcePoints,
                                     GeometryPoints targetPoint) {
        // A point is rejected only when it lies more than 50 past both endpoints on one side, so
        // the test area is the segment's bounds grown by 50 on each axis.
        if ((targetPoint.x - sourcePoints[0].x) > 50 && (targetPoint.x - sourcePoints[1].x) > 50) {
            return false;
        }
        if ((sourcePoints[0].x - targetPoint.x) > 50 && (sourcePoints[1].x - targetPoint.x) > 50) {
            return false;
        }

        if ((targetPoint.y - sourcePoints[0].y) > 50 && (targetPoint.y - sourcePoints[1].y) > 50) {
            return false;
        }
        if ((sourcePoints[0].y - targetPoint.y) > 50 && (sourcePoints[1].y - targetPoint.y) > 50) {
            return false;
        }
        if (sourcePoints[1].x == sourcePoints[0].x && Math.abs(sourcePoints[0].x - targetPoint.x) < 50) {
            return true;
        }
        if (sourcePoints[1].y == sourcePoints[0].y && Math.abs(sourcePoints[0].y - targetPoint.y) < 50) {
            return true;
        }
        float a1 = (float) GeometryUtils.getAngle(sourcePoints[1].x - sourcePoints[0].x,
                sourcePoints[1].y - sourcePoints[0].y);
        float a2 = (float) GeometryUtils.getAngle(targetPoint.x - sourcePoints[0].x,
                targetPoint.y - sourcePoints[0].y);
        float diff = Math.abs(a1 - a2);
        // Takes the shorter way around the circle, so angles 358 and 3 give diff 355 and a gap of
        // 5, which counts as a hit.
        if (Math.min(diff, 360 - diff) < 10) {
            return true;
        }
        return false;
    }

}
