package com.xm.ui.widget.drawgeometry.model;

public class AreaDirectionPath extends DirectionPath {

    /**
     * Counts the edges that span the point's x coordinate and lie beyond it in y;
     * an odd count means the point is inside the polygon.
     */
    @Override
    public boolean isPointInGeometry(int count, GeometryPoints[] sourcePoints, GeometryPoints targetPoint) {
        boolean flag;
        int i;
        double d1;
        float x1, y1, x2, y2;
        int crossCount = 0;
        for (i = 0; i < count; i++) {
            // The last vertex wraps to the first so the closing edge is tested. count must not
            // exceed sourcePoints.length.
            GeometryPoints next = sourcePoints[i + 1 >= count ? 0 : i + 1];
            x1 = sourcePoints[i].x;
            y1 = sourcePoints[i].y;
            x2 = next.x;
            y2 = next.y;
            // Vertical edges get slope 0, but the half-open test below never accepts them, so that
            // value is unused.
            d1 = x2 != x1 ? (y2 - y1) / (x2 - x1) : 0.0D;
            // Half-open in x, so a vertex shared by two edges is counted once.
            flag = (x1 <= targetPoint.x && targetPoint.x < x2) || (x2 <= targetPoint.x && targetPoint.x < x1);
            if (flag && targetPoint.y < d1 * (targetPoint.x - x1) + y1) {
                crossCount++;
            }
        }

        flag = crossCount % 2 != 0;
        return flag;
    }

}
