/*
 * Holds one recorded drawing operation: a direction code, the operation's points and their count,
 * a geometry type and a closed flag, all in public fields.
 */
package com.xm.ui.widget.drawgeometry.model;

public class OperationHistoryInfo {
    public int direction;

    public GeometryPoints[] operationPoints;

    /**
     * Stored apart from the array and not checked against its length.
     */
    public int pointsCount;

    public int geometryType;

    public boolean closed;

    public int getDirection(){
        return direction;
    }

    public GeometryPoints[] getOperationPoints(){
        return operationPoints;
    }

    public int getPointsCount(){
        return pointsCount;
    }

    public void setDirection(int direction){
        this.direction = direction;
    }

    public void setOperationPoints(GeometryPoints[] operationPoints){
        // Stores the caller's array reference, so later changes to that array show through here.
        this.operationPoints = operationPoints;
    }

    public void setPointsCount(int pointsCount){
        this.pointsCount = pointsCount;
    }
}
