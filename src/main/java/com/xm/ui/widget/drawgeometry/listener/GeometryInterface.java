/*
 * Editable shape whose points are set and read as an array, with its vertices also given as a
 * list.
 */
package com.xm.ui.widget.drawgeometry.listener;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

import java.util.List;

/**
 * 可编辑的几何图形：设置和取得图形的点
 */
public interface GeometryInterface {

    void setGeometryPoints(GeometryPoints[] geometryPoints);

    GeometryPoints[] getAllPoints();

    /**
     * 图形的顶点
     */
    List<GeometryPoints> getVertex();
}
