/*
 * Models one editable shape on a drawing canvas (a circle, a line, a preset polygon or a
 * user-drawn polygon), turns it into an Android Path and applies touch edits to it.
 * setGeometryType must run first: it clears all state and sizes the point arrays by the type
 * value, and createGeometry then places the vertices, the bounding-box center and the rotate
 * handle. allPoints holds the vertices as drawn, and originPoints holds the same vertices with the
 * current rotateAngle taken out. Each drag, move or scale rebuilds originPoints from allPoints
 * around centerPoints, a rotate rebuilds allPoints from originPoints, and updateOperationPoints
 * then moves the handle. Hit tests choose which edit applies, and addOperationPointsToHistory with
 * retreatToPreviousOperationPoints forms an undo stack of point snapshots.
 */
package com.xm.ui.widget.drawgeometry.model;

import android.graphics.Path;

import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 1.多边形的定义，
 * 2.绘制不同类型的多边形路径，
 * 3.多边形的各种操作（拖动，缩放，旋转）
 */
public class GeometryInfo {
	/**
	 * Vertex limit for a user-drawn shape; addCustomAllPoints closes the shape once this many
	 * points are added.
	 */
	public static final int MAX_CUSTOM_COUNT = 8;
	/* 空多边形 */
	public static final int GEOMETRY_NULL = 0;
	/* 圆多边形 */
	public static final int GEOMETRY_CIRCULAR = 1;
	/* 直线 */
	public static final int GEOMETRY_LINE = 2;
	/* 三角形 */
	public static final int GEOMETRY_TRIANGLE = 3;
	/* 矩形 */
	public static final int GEOMETRY_RECTANGLE = 4;
	/* 五边形 */
	public static final int GEOMETRY_PENTAGON = 5;
	/* 六边形 */
	public static final int GEOMETRY_L= 6;
	/* 凹多边形 */
	public static final int GEOMETRY_AO= 8;

	/**
	 * setGeometryType also uses these values as slot counts, so the trapezoid and small-rectangle
	 * variants get 10 to 13 slots even though createGeometry fills only four.
	 */
	public static final int GEOMETRY_TRAPEZOID = 10;
	public static final int GEOMETRY_TRAPEZOID_SMALL = 11;
	public static final int GEOMETRY_RECTANGLE_SMALL = 12;
	public static final int GEOMETRY_TRAPEZOID_NO_MATCH=13;//无法匹配
	public static final int GEOMETRY_CUSTOM = 9;
	/**
	 * Lower bound on centerPoints.radius; setScale refuses to shrink the shape once the radius is
	 * below this.
	 */
	public final float minRadius = 200;

	/**
	 * // 所有点集合
	 */
	public GeometryPoints[] allPoints;
	/**
	 * Vertices with the rotation removed: rotating allPoints[i] about centerPoints by rotateAngle
	 * gives back the drawn vertex.
	 */
	public GeometryPoints[] originPoints;
	/**
	 * Midpoint of the vertices' bounding box, with radius set to half the box diagonal; for a
	 * circle, the canvas middle.
	 */
	public GeometryPoints centerPoints;
	/**
	 * Canvas size passed to checkLegality; only the five-argument createGeometry sets it, so it is
	 * 0 until that call or a direct assignment.
	 */
	public int canvasWidth;
	public int canvasHeight;
	/**
	 * Reused between createGeometryPath calls and reset each time.
	 */
	public Path path;
	/**
	 * Number of vertices in use, which can be fewer than the array length.
	 */
	public int pointsCount;
	public int geometryType = GEOMETRY_NULL;
	/* 是否闭合 */
	public boolean closed;
	/**
	 * Non-zero values make createGeometryPath rebuild directionPath.
	 */
	public int direction = 0;
	/* 当前选中的线段、或者圆心 */
	public int selectedIndex = -1;
	// 旋转相关
	public float startAngle;
	/**
	 * Current rotation in degrees, in the range 0 to 360, measured from the shape in originPoints.
	 */
	public float rotateAngle = 0;
	/**
	 * Controls whether a rotate handle is placed and whether isRotate can match it.
	 */
	public boolean supportRotate = false;
	/**
	 * Rotate handle; stays null until updateOperationPoints runs with rotation on.
	 */
	public GeometryPoints operationPoints;
	// 当前多边形的撤销记录
	public final ArrayList<OperationHistoryInfo> operationHistory;
	/**
	 * LineDirectionPath for lines, AreaDirectionPath for all other types, chosen in
	 * setGeometryType.
	 */
	public DirectionPath directionPath;
	// 缩放记录
	public float scale;
	/**
	 * Width passed to createGeometry; setScale stops enlarging once centerPoints.radius exceeds
	 * it.
	 */
	public float width;
	/**
	 * Extra distance between the first vertex and the rotate handle, set by the createGeometry
	 * overloads that take a radius.
	 */
	public float radiusOffset;

	/**
	 * Arrays start empty; setGeometryType must run before any point is set or read.
	 */
	public GeometryInfo() {
		allPoints = new GeometryPoints[0];
		originPoints = new GeometryPoints[0];
		centerPoints = new GeometryPoints(0, 0, 0);
		operationHistory = new ArrayList<>();
	}

	/**
	 * Runs checkLegality on every non-null slot in both arrays, including slots past pointsCount.
	 */
	public final void checkAllPoints() {
		for (GeometryPoints allPoint : allPoints) {
			if (allPoint != null) {
				allPoint.checkLegality(canvasWidth, canvasHeight);
			}
		}
		for (GeometryPoints allPoint : originPoints) {
			if (allPoint != null) {
				allPoint.checkLegality(canvasWidth, canvasHeight);
			}
		}
	}

	/**
	 * 添加 对象
	 */
	public boolean addCustomAllPoints(GeometryPoints point) {
		// Only an open custom shape accepts points. The caller's object goes into allPoints and a
		// copy into originPoints. The write at index pointsCount stays in bounds because
		// setGeometryType gives a custom shape nine slots and the shape closes at eight.
		if (geometryType == GEOMETRY_CUSTOM && closed == false) {
			allPoints[pointsCount] = point;
			originPoints[pointsCount] = new GeometryPoints(point.x, point.y, point.radius);
			pointsCount++;
			// For example, the eighth call raises pointsCount to 8, so the shape closes and
			// becomes rotatable.
			if (pointsCount >= MAX_CUSTOM_COUNT) {
				closed = true;
				supportRotate = true;
				// Places the rotate handle, as closing on the first point does through changeGeometry.
				calculateCenter();
				updateOperationPoints(rotateAngle);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 将当前的操作参数存储在操作记录里面
	 */
	public boolean addOperationPointsToHistory() {
		// Needs at least one vertex and enough slots, so an empty or unallocated shape is never
		// recorded.
		if (allPoints != null && allPoints.length >= pointsCount && pointsCount > 0 && operationHistory != null) {
			OperationHistoryInfo operationHistoryInfo = new OperationHistoryInfo();
			GeometryPoints[] points = new GeometryPoints[pointsCount];
			for (int i = 0; i < pointsCount; i++) {
				try {
					// A null vertex stops the snapshot, and nothing is added to the history.
					if (allPoints[i] != null) {
						points[i] =  allPoints[i].clone();
					} else {
						return false;
					}
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			// Along with the points, the snapshot keeps the direction, the count, the type and the
			// open or closed state, which retreatToPreviousOperationPoints uses to restore them.
			operationHistoryInfo.setOperationPoints(points);
			operationHistoryInfo.setDirection(direction);
			operationHistoryInfo.setPointsCount(pointsCount);
			operationHistoryInfo.geometryType = geometryType;
			operationHistoryInfo.closed = closed;
			operationHistory.add(operationHistoryInfo);
			return true;
		}
		return false;
	}

	public final void updateOperationPoints(float angle) {
		// Does nothing when rotation is off, so operationPoints can stay null for lines and
		// circles.
		if (supportRotate) {
			// The handle sits past the first unrotated vertex: if that vertex is 100 px from the
			// center and radiusOffset is 0, the handle is 130 px out.
			float radius = (float) (Math.hypot(originPoints[0].x - centerPoints.x, originPoints[0].y - centerPoints.y) + radiusOffset + 30);
			// startAngle is set again on each call and later used by rotateCenterOfGeometry to
			// turn the handle's angle into rotateAngle.
			startAngle = (float) GeometryUtils
					.getAngle(originPoints[0].x - centerPoints.x, originPoints[0].y - centerPoints.y);
			// Puts the handle on the first vertex's unrotated ray, turned by the given angle.
			GeometryPoints point = GeometryUtils.getSameAngleDifferRadius((startAngle + angle) % 360, radius,
					centerPoints);
			// The existing object is changed in place, so callers holding it see the new position.
			if (operationPoints == null) {
				operationPoints = new GeometryPoints(point.x, point.y, radius);
			} else {
				operationPoints.x = point.x;
				operationPoints.y = point.y;
				operationPoints.radius = radius;
			}
		}
	}

	// 计算多边形的中心点
	public final void calculateCenter() {
		// Holds minX, minY, maxX and maxY of the vertices.
		float[] point = new float[4];
		// Lines and circles keep the center they already have, because createGeometry sets the
		// circle's center directly.
		if (geometryType == GEOMETRY_CIRCULAR || geometryType == GEOMETRY_LINE) {
			return;
		}
		// An open custom shape keeps its old center until it closes.
		if (closed) {
			point[0] = point[2] = allPoints[0].x;
			point[1] = point[3] = allPoints[0].y;
			float tempX = centerPoints.x;
			float tempY = centerPoints.y;
			// Scans slots up to the first null rather than up to pointsCount.
			for (GeometryPoints allPoint : allPoints) {
				if (allPoint == null) {
					break;
				}
				if (point[0] > allPoint.x) {
					point[0] = allPoint.x;
				}
				if (point[1] > allPoint.y) {
					point[1] = allPoint.y;
				}
				if (point[2] < allPoint.x) {
					point[2] = allPoint.x;
				}
				if (point[3] < allPoint.y) {
					point[3] = allPoint.y;
				}
			}
			// Example: a box from (100,100) to (300,200) gives center (200,150) and radius
			// hypot(100,50), about 111.8.
			centerPoints.x = (point[0] + point[2]) / 2;
			centerPoints.y = (point[1] + point[3]) / 2;
			centerPoints.radius = (float) Math.hypot((point[0] - point[2]) / 2, (point[1] - point[3]) / 2);
		}
	}

	/**
	 * 修改多边形
	 */
	public void changeGeometry(GeometryPoints point) {
		// Uses the vertex that pointIsIntersection stored in selectedIndex; with nothing selected
		// (-1) the call has no effect.
		changeGeometry(selectedIndex, point);
	}

	public void clearOperationHistory(GeometryPoints[] points) {
		if(operationHistory!=null){
			// Drops every snapshot, so there is nothing left to undo.
			operationHistory.clear();
		}
	}

	/**
	 * 创建多边形
	 */
	public void createGeometry(GeometryPoints[] points, int width, int height) {
		boolean useInterface = true;
		// Stored as the upper bound that setScale checks when enlarging.
		this.width = width;

		// Each branch sets pointsCount before calling setPoint, because setPoint ignores indexes
		// at or beyond it. When the caller's array length does not match the shape, default
		// vertices are placed relative to the canvas.
		if (this.geometryType == GEOMETRY_LINE) {
			pointsCount = 2;	// 情况都是两个点
			if (points == null || points.length != 2) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width * 3 / 4, height / 4));
				setPoint(1, new GeometryPoints(width / 4, height * 3 / 4));
			}
			// A line stays unclosed and has no rotate handle.
			supportRotate = false;
		} else if (this.geometryType == GEOMETRY_TRIANGLE) {
			pointsCount = 3;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 3) {
				useInterface = false;
				// Default vertices lie height/3 from the canvas middle at 0, 240 and 120 degrees.
				setPoint(0, GeometryUtils.getSameAngleDifferRadius(0, height / 3,
						new GeometryPoints(width / 2, height / 2)));
				setPoint(1, GeometryUtils.getSameAngleDifferRadius(240, height / 3,
						new GeometryPoints(width / 2, height / 2)));
				setPoint(2, GeometryUtils.getSameAngleDifferRadius(120, height / 3,
						new GeometryPoints(width / 2, height / 2)));
			}
			supportRotate = true;
		} else if (this.geometryType == GEOMETRY_CIRCULAR) {
			pointsCount = 1;
			closed = true;
			// The circle center is always the canvas middle, even when the caller supplies the
			// circle point.
			centerPoints.x = width / 2;
			centerPoints.y = height / 2;
			if (points == null || points.length != 1) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 2, height / 2, height / 4));
			}
			supportRotate = false;
		} else if (this.geometryType == GEOMETRY_RECTANGLE) {
			// 矩形
			pointsCount = 4;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 4) {
				useInterface = false;
				// With integer division on an 800x600 canvas, the default rectangle is (200,150),
				// (200,450), (600,450), (600,150).
				setPoint(0, new GeometryPoints(width / 4, height / 4));
				setPoint(1, new GeometryPoints(width / 4, height * 3 / 4));
				setPoint(2, new GeometryPoints(width * 3 / 4, height * 3 / 4));
				setPoint(3, new GeometryPoints(width * 3 / 4, height / 4));
			}
		} else if (this.geometryType == GEOMETRY_PENTAGON) { // 五边形
			pointsCount = 5;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 5) {
				useInterface = false;
				setPoint(0, GeometryUtils.getSameAngleDifferRadius(0, height / 3,
						new GeometryPoints(width / 2, height / 2)));
				setPoint(1, GeometryUtils.getSameAngleDifferRadius(288, height / 3,
						new GeometryPoints(width / 2, height / 2)));
				setPoint(2, GeometryUtils.getSameAngleDifferRadius(216, height / 3,
						new GeometryPoints(width / 2, height / 2)));
				setPoint(3, GeometryUtils.getSameAngleDifferRadius(144, height / 3,
						new GeometryPoints(width / 2, height / 2)));
				setPoint(4, GeometryUtils.getSameAngleDifferRadius(72, height / 3,
						new GeometryPoints(width / 2, height / 2)));
			}
		} else if (this.geometryType == GEOMETRY_L) {// L 形状
			pointsCount = 6;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 6) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 4, height / 4));
				setPoint(1, new GeometryPoints(width / 4, height * 3 / 4));
				setPoint(2, new GeometryPoints(width * 3 / 4, height * 3 / 4));
				setPoint(3, new GeometryPoints(width * 3 / 4, height / 2));
				setPoint(4, new GeometryPoints(width / 2, height / 2));
				setPoint(5, new GeometryPoints(width / 2, height / 4));
			}
		} else if (this.geometryType == GEOMETRY_AO) {// 凹多边形
			pointsCount = 8;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 8) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 4, height / 5));
				setPoint(1, new GeometryPoints(width / 4, height * 4 / 5));
				setPoint(2, new GeometryPoints(width * 3 / 4, height * 4 / 5));
				setPoint(3, new GeometryPoints(width * 3 / 4, height * 3 / 5));
				setPoint(4, new GeometryPoints(width / 2, height * 3 / 5));
				setPoint(5, new GeometryPoints(width / 2, height * 2 / 5));
				setPoint(6, new GeometryPoints(width * 3 / 4, height * 2 / 5));
				setPoint(7, new GeometryPoints(width * 3 / 4, height / 5));
			}
		} else if (this.geometryType == GEOMETRY_TRAPEZOID) {// 梯形
			pointsCount = 4;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 4) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 3, height / 5));
				setPoint(1, new GeometryPoints(width / 4, height * 4 / 5));
				setPoint(2, new GeometryPoints(width * 3 / 4, height * 4 / 5));
				setPoint(3, new GeometryPoints(width * 2 / 3, height / 5));
			}
		} else if (this.geometryType == GEOMETRY_TRAPEZOID_SMALL) {// 梯形-较小的形状
			pointsCount = 4;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 4) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 3, height * 2 / 5));
				setPoint(1, new GeometryPoints(width / 4, height * 4 / 5));
				setPoint(2, new GeometryPoints(width * 3 / 4, height * 4 / 5));
				setPoint(3, new GeometryPoints(width * 2 / 3, height * 2 / 5));
			}
		} else if (this.geometryType == GEOMETRY_RECTANGLE_SMALL) {// 矩形-较小的形状
			pointsCount = 4;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 4) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 4, height / 4));
				setPoint(1, new GeometryPoints(width / 4, height / 2));
				setPoint(2, new GeometryPoints(width * 3 / 4, height / 2));
				setPoint(3, new GeometryPoints(width * 3 / 4, height / 4));
			}
		} else if (this.geometryType == GEOMETRY_TRAPEZOID_NO_MATCH) {// 梯形-无法自动匹配到的
			pointsCount = 4;
			closed = true;
			supportRotate = true;
			if (points == null || points.length != 4) {
				useInterface = false;
				setPoint(0, new GeometryPoints(width / 4, height / 5));
				setPoint(1, new GeometryPoints(width * 7 / 24, height * 4 / 5));
				setPoint(2, new GeometryPoints(width * 3 / 4, height * 4 / 5));
				setPoint(3, new GeometryPoints(width * 2 / 3, height / 5));
			}
		} else { // 多边形
			// A custom shape with 1 to 8 given points starts closed; otherwise it starts open with
			// one point at the canvas quarter, and addCustomAllPoints appends the rest.
			if (points != null && points.length >= 1 && points.length <= 8) {
				pointsCount = points.length;
				closed = true;
				supportRotate = true;
			} else {
				useInterface = false;
				pointsCount = 1;
				closed = false;
				supportRotate = false;
				setPoint(0, new GeometryPoints(width / 4, height / 4));
			}
		}

		// The caller's points are cloned into both arrays, so later edits do not change the
		// caller's objects.
		if (useInterface) {
			for (int i = 0; i < points.length; i++) {
				setPoint(i, points[i]);
			}
		}
		// The handle is placed for zero extra angle; rotateAngle is not reset here.
		calculateCenter();
		updateOperationPoints(0);
	}

	public Path createGeometryPath() {
		// Returns null when there are no vertices to draw.
		if (pointsCount <= 0) {
			return null;
		}

		if (path == null) {
			path = new Path();
		}
		path.reset();
		// Points are passed through checkLegality before the path is built.
		checkAllPoints();


		if (this.geometryType == GEOMETRY_CIRCULAR) {
			path.addCircle(allPoints[0].x, allPoints[0].y, allPoints[0].radius, Path.Direction.CCW);	// 直接一个circle
		} else {
			// A custom shape is traced in insertion order, skipping null slots, and gets a closing
			// segment back to the first point only once it is closed.
			if (geometryType == GEOMETRY_CUSTOM) {	// 自定义的图像
				path.moveTo(allPoints[0].x, allPoints[0].y);
				for (int i = 1; i < pointsCount; i++) {
					if (allPoints[i] != null) {
						path.lineTo(allPoints[i].x, allPoints[i].y);
					}
				}
				if (closed) {
					path.lineTo(allPoints[0].x, allPoints[0].y);
					supportRotate = true;
				}
			} else {
				path.moveTo(allPoints[0].x, allPoints[0].y);
				// Other polygons go from vertex 0 to the last vertex and then downward, so four
				// vertices trace 0, 3, 2, 1, 0.
				for (int i = pointsCount - 1; i < pointsCount && i >= 0; i--) {
					path.lineTo(allPoints[i].x, allPoints[i].y);
				}
				path.close();
			}
		}
		path.close();

		// The direction overlay is built from the same vertices, but only when a direction is set.
		if (direction != 0 && directionPath != null) {
			directionPath.createDirection(pointsCount, allPoints, direction);
		}
		return path;
	}

	public final void setPoint(int index, GeometryPoints point) {
		// Stores clones in both arrays; indexes at or past pointsCount are ignored without error.
		if (allPoints != null && index < pointsCount) {
			try {
				allPoints[index] = point.clone();
				originPoints[index] = point.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
	}

	public List<GeometryPoints> getAllPoint() {
		// Returns the live vertex objects, not copies, from every non-null slot, after each one
		// has passed checkLegality.
		List<GeometryPoints> points = new ArrayList<>();
		for (int i = 0; i < allPoints.length; i++) {
			if (allPoints[i] != null) {
				allPoints[i].checkLegality(canvasWidth, canvasHeight);
				points.add(allPoints[i]);
			}
		}
		return points;
	}

	public GeometryPoints[] getAllPoints() {
		return allPoints;
	}

	public GeometryPoints getCenterPoints() {
		return centerPoints;
	}

	public int getDirection() {
		return direction;
	}

	public Path getDirectionPath() {
		if (null != directionPath)
			return directionPath.getDirectionPath();
		else
			return null;
	}

	public int getGeometryType() {
		return geometryType;
	}

	public GeometryPoints getOperationPoints() {
		// With no handle yet, a new zero point is returned and not stored.
		if (operationPoints == null) {
			return new GeometryPoints(0, 0, 0);
		}
		return operationPoints;
	}

	public GeometryPoints getPoints(int index) {
		// Returns the live object, or null for an index at or past pointsCount.
		if (allPoints != null && index < pointsCount) {
			return allPoints[index];
		}
		return null;
	}

	public int getPointsCount() {
		return pointsCount;
	}

	public boolean hasOperationHistoryPoints() {
		if (operationHistory != null) {
			return !operationHistory.isEmpty();
		}
		return false;
	}

	public boolean isClosed() {
		return closed;
	}

	// 判断用户是否点击了旋转的点
	public boolean isRotate(GeometryPoints point) {
		// A touch within 50 px of the handle starts a rotation; this needs updateOperationPoints
		// to have created the handle.
		if (supportRotate && Math.hypot(point.x - operationPoints.x, point.y - operationPoints.y) <= 50) {
			return true;
		}
		return false;
	}

	public boolean isSelectedFirstItem() {
		return selectedIndex == 0;
	}

	public boolean isSupportRotate() {
		return supportRotate;
	}

	// 移动图形到整个画布的某个位置
	public void moveAllPoints(float x, float y) {
		// Both arrays move by the same offset and each point goes through checkLegality.
		for (GeometryPoints allPoint : allPoints) {
			if (allPoint != null) {
				allPoint.x = allPoint.x + x;
				allPoint.y = allPoint.y + y;
				allPoint.checkLegality(canvasWidth, canvasHeight);
			}
		}
		for (GeometryPoints allPoint : originPoints) {
			if (allPoint != null) {
				allPoint.x = allPoint.x + x;
				allPoint.y = allPoint.y + y;
				allPoint.checkLegality(canvasWidth, canvasHeight);
			}
		}
		calculateCenter();
		// originPoints is rebuilt around the new center by removing rotateAngle: a vertex at 100
		// degrees with rotateAngle 30 is stored at 70, and one at 10 degrees at 340.
		for (int i = 0; i < pointsCount; i++) {
			float tempAngle = (float) GeometryUtils.getAngle(allPoints[i].x - centerPoints.x,
					allPoints[i].y - centerPoints.y);
			tempAngle -= rotateAngle;
			if (tempAngle < 0) {
				tempAngle = 360 + tempAngle;
			}
			GeometryPoints point = GeometryUtils.getSameAngleDifferRadius(tempAngle,
					(float) Math.hypot(allPoints[i].x - centerPoints.x, allPoints[i].y - centerPoints.y), centerPoints);
			originPoints[i] = point;
		}
		updateOperationPoints(rotateAngle);
	}

	public boolean pointInside(GeometryPoints point) {
		boolean result = false;
		// A hit on any of the pointsCount circles counts as inside.
		if (this.geometryType == GEOMETRY_CIRCULAR) {	// 判断是不是在某个圆之内，依次判断所有的圆？
			for (int i = 0; i < pointsCount; i++) {
				if (Math.hypot(point.x - allPoints[i].x, point.y - allPoints[i].y) <= allPoints[i].radius) {
					result = true;
					return result;
				}
			}
		} else if (this.geometryType == GEOMETRY_LINE) {	// 判断滑动位置是不是在直线范围内，斜率相等？
			// Rejects the touch when it lies more than 50 px past both endpoints on the same side
			// in x or in y.
			if ((point.x - allPoints[0].x) > 50 && (point.x - allPoints[1].x) > 50) {
				return false;
			}
			if ((allPoints[0].x - point.x) > 50 && (allPoints[1].x - point.x) > 50) {
				return false;
			}
			if ((point.y - allPoints[0].y) > 50 && (point.y - allPoints[1].y) > 50) {
				return false;
			}
			if ((allPoints[0].y - point.y) > 50 && (allPoints[1].y - point.y) > 50) {
				return false;
			}
			// Vertical and horizontal lines accept any touch within 50 px across them, because the
			// angle test below is not used for them.
			if (allPoints[1].x == allPoints[0].x && Math.abs(allPoints[0].x - point.x) < 50) {
				// 如果线段的 point[1].x与 point[0].x 一致，则将偏移量在线段 50 之间的判断为在线段上
				return true;
			}
			if (allPoints[1].y == allPoints[0].y && Math.abs(allPoints[0].y - point.y) < 50) {
				return true;
			}
			// Otherwise the direction from the first endpoint to the touch must be within 10
			// degrees of the line's direction, counting across 0 and 360: a difference of 355
			// counts as 5.
			float tempAngle = (float) GeometryUtils.getAngle(allPoints[1].x - allPoints[0].x,
					allPoints[1].y - allPoints[0].y);
			float diff = Math.abs(tempAngle - (float) GeometryUtils.getAngle(point.x - allPoints[0].x,
					point.y - allPoints[0].y));
			if (Math.min(diff, 360 - diff) < 10) {
				return true;
			}
		} else if (closed) {	// 判断某点是不是在多边形之内
			for (int i = 0; i < pointsCount; i++) {
				int j = i + 1;
				if (j >= pointsCount) {	// 从第一个点开始进行比较
					j = 0;
				}
				double k = 0;
				if (allPoints[j].x != allPoints[i].x) {
					k = (allPoints[j].y - allPoints[i].y) / (allPoints[j].x - allPoints[i].x);
				}
				// The half-open x tests skip vertical edges, whose slope k stays 0, and count a
				// shared vertex only once.
				boolean end1 = allPoints[i].x <= point.x && point.x < allPoints[j].x;
				boolean end2 = allPoints[j].x <= point.x && point.x < allPoints[i].x;
				boolean end3 = point.y < (k * (point.x - allPoints[i].x) + allPoints[i].y);
				if ((end1 || end2) && end3) {
					result = !result;
				}
			}
		}

		return result;
	}

	public boolean pointIsIntersection(GeometryPoints point) {
		if (point == null) {
			return false;
		}
		if (this.geometryType == GEOMETRY_CIRCULAR) {
			// For a circle, any touch within 5000 px of the circumference counts, and
			// selectedIndex is not changed.
			if (Math.abs(Math.hypot(point.x - allPoints[0].x, point.y - allPoints[0].y)
					- allPoints[0].radius) <= 5000) {
				return true;
			}
		} else {
			// The first vertex within 50 px becomes selectedIndex. A miss leaves the earlier
			// selection in place, and a null vertex ends the search.
			for (int i = 0; i < pointsCount; i++) {
				if (allPoints[i] == null) {
					return false;
				}
				if (Math.hypot(point.x - allPoints[i].x, point.y - allPoints[i].y) <= 50) {
					selectedIndex = i;
					return true;
				}
			}
		}

		return false;
	}

	public boolean retreatToPreviousOperationPoints() {
		if (operationHistory != null) {
			int historySize = operationHistory.size();
			// This local pointsCount is the index of the newest snapshot, not the field.
			int pointsCount = historySize - 1;
			if (pointsCount >= 0) {
				OperationHistoryInfo operationHistoryInfo = operationHistory.get(pointsCount);

				if (operationHistoryInfo != null) {
					GeometryPoints[] operationPoints = operationHistoryInfo.getOperationPoints();
					if (operationPoints != null) {
						// A snapshot taken before the shape type was changed brings that type back,
						// with its slots and direction path.
						if (operationHistoryInfo.geometryType != geometryType) {
							setGeometryType(operationHistoryInfo.geometryType);
						}
						// Copying the array copies only references, and the slot count is kept;
						// createGeometry below replaces each slot with a fresh clone through setPoint.
						this.allPoints = Arrays.copyOf(operationPoints, Math.max(allPoints.length, operationPoints.length));
						this.originPoints = Arrays.copyOf(operationPoints, Math.max(originPoints.length, operationPoints.length));
						// The snapshot's count is needed before createGeometry, because setPoint
						// only writes below pointsCount.
						this.pointsCount = operationHistoryInfo.getPointsCount();
						// The snapshot is removed, so each call undoes one step.
						operationHistory.remove(operationHistoryInfo);
						this.direction = operationHistoryInfo.getDirection();
						// Rebuilds center and handle from the restored points; if the count does
						// not match the type, default points are used instead.
						createGeometry(operationPoints, canvasWidth, canvasHeight);
						// A custom shape that was open in the snapshot stays open.
						if (geometryType == GEOMETRY_CUSTOM && !operationHistoryInfo.closed) {
							closed = false;
							supportRotate = false;
						}
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 围绕着中心点旋转 多边形（）
	 */
	public void rotateCenterOfGeometry(GeometryPoints point) {
		// 由原来的原型的形状、依次从各自的角度变成路径变化的样式
		float radius1 = (float) Math.hypot(operationPoints.x - centerPoints.x, operationPoints.y - centerPoints.y);
		// The touch is projected onto the handle's circle: the handle keeps its distance radius1
		// from the center and turns toward the touch. The touch must not be exactly at the center,
		// because radius2 is a divisor.
		float radius2 = (float) Math.hypot(point.x - centerPoints.x, point.y - centerPoints.y);
		operationPoints.x = centerPoints.x + (point.x - centerPoints.x) * radius1 / radius2;
		operationPoints.y = centerPoints.y + (point.y - centerPoints.y) * radius1 / radius2;
		// Example: startAngle 45 with the handle dragged to 75 gives rotateAngle 30, and the value
		// is then brought into the range 0 to 360.
		rotateAngle = (float) GeometryUtils.getAngle(operationPoints.x - centerPoints.x,
				operationPoints.y - centerPoints.y) - startAngle;
		rotateAngle = (rotateAngle + 360) % 360;
		// Each vertex is rebuilt from originPoints, so rotation is always measured from the
		// unrotated shape and does not add up across calls; a stored angle of 350 with rotateAngle
		// 30 becomes 20.
		for (int i = 0; i < pointsCount; i++) {
			System.out.println("----x:" + originPoints[i].x + "y:" + originPoints[i].y);
			System.out.println("----x2:" + allPoints[i].x + "y2:" + allPoints[i].y);
			float distanceX = originPoints[i].x - centerPoints.x;
			float distanceY = originPoints[i].y - centerPoints.y;
			// A vertex sitting on the center has no angle and is left where it is.
			if (distanceX != 0 || distanceY != 0) {
				float oldAngle = (float) GeometryUtils.getAngle(distanceX, distanceY);
				float totalAngel = (rotateAngle + oldAngle) % 360;

				float oldRadius = (float) Math
						.hypot(originPoints[i].x - centerPoints.x, originPoints[i].y - centerPoints.y);

				System.out.println("angle:" + rotateAngle + "oldAngle:" + oldAngle + "totalAngel:" + totalAngel);

				GeometryPoints gp = GeometryUtils.getSameAngleDifferRadius(totalAngel, oldRadius, centerPoints);

				allPoints[i].x = gp.x;
				allPoints[i].y = gp.y;
			}

		}
	}

	/**
	 * 围绕着某个点 point 旋转 多边形（）
	 */
	public void rotateCenterOfPoints(GeometryPoints point, float angle) {
		// Each vertex's angle comes from originPoints about the pivot plus angle, and its radius
		// comes from its drawn position in allPoints. The results replace the objects in
		// allPoints.
		for (int i = 0; i < pointsCount; i++) {
			float tempAngle = (float) GeometryUtils.getAngle(originPoints[i].x - point.x,
					originPoints[i].y - point.y);
			tempAngle = (tempAngle + angle) % 360;

			float tempRadius = (float) Math.hypot(allPoints[i].x - point.x, allPoints[i].y - point.y);
			GeometryPoints tempPoint = GeometryUtils.getSameAngleDifferRadius(tempAngle, tempRadius, point);
			allPoints[i] = tempPoint;
		}
	}

	public void setCenterPoints(GeometryPoints centerPoints) {
		this.centerPoints = centerPoints;
	}

	public void setClosed(boolean b) {
		this.closed = b;
		// Closing a custom shape makes it rotatable; the handle is not placed here.
		if (geometryType == GEOMETRY_CUSTOM) {
			supportRotate = true;
		}
	}

	public boolean setDirection(int direction) {
		this.direction = direction;
		return true;
	}

	public void setGeometryType(int geometryType) {
		// Everything is reset, including rotation, selection and the handle.
		closed = false;
		centerPoints = null;
		operationPoints = null;
		originPoints = null;
		allPoints = null;
		pointsCount = 0;
		this.path = null;
		// 当前选中的线段、或者圆心
		this.selectedIndex = -1;
		this.startAngle = 0;
		this.rotateAngle = 0;
		this.supportRotate = false;
		this.geometryType = geometryType;
		// The type value is also the slot count and the starting pointsCount, for example 4 for a
		// rectangle and 9 for a custom shape; createGeometry then sets the real count.
		this.allPoints = new GeometryPoints[geometryType];
		this.pointsCount = geometryType;
		this.originPoints = new GeometryPoints[geometryType];
		this.centerPoints = new GeometryPoints(0, 0, 0);
		// 设置绘制方式
		if (this.geometryType == GEOMETRY_LINE) {
			this.directionPath = new LineDirectionPath();
		} else {
			this.directionPath = new AreaDirectionPath();
		}
	}

	public boolean setScale(float scale) {
		// Null, line and circle shapes cannot be scaled and return false.
		if (this.geometryType != GEOMETRY_NULL && this.geometryType != GEOMETRY_LINE
				&& this.geometryType != GEOMETRY_CIRCULAR) {
			// Growth or shrink is judged against the previous scale value, not against 1. Growth
			// is refused once the radius exceeds width, and shrinking is refused once it is below
			// minRadius.
			if (this.scale < scale) {
				if (this.centerPoints.radius > width) {
					return false;	// 超过了屏幕宽度？
				}
			}
			if (this.scale > scale) {
				if (this.centerPoints.radius < minRadius) {
					return false;
				}
			}
			this.scale = scale;
			System.out.println("scale:" + scale + "radius:" + centerPoints.radius);

			for (int i = 0; i < pointsCount; i++) {
				float tempRadius = (float) Math.hypot(allPoints[i].x - centerPoints.x,
						allPoints[i].y - centerPoints.y);
				float oldAngle = (float) GeometryUtils.getAngle(allPoints[i].x - centerPoints.x,
						allPoints[i].y - centerPoints.y);
				// Each call scales from the current vertices by sqrt(scale): with scale 1.21, a
				// vertex 100 px from the center moves to 110.
				tempRadius = (float) (Math.sqrt((double) scale) * tempRadius);
				allPoints[i] = GeometryUtils.getSameAngleDifferRadius(oldAngle, tempRadius, centerPoints);
				// The unrotated copy is rebuilt at the same radius with rotateAngle removed, so a
				// later rotation keeps the new size.
				originPoints[i] = GeometryUtils.getSameAngleDifferRadius((oldAngle - rotateAngle + 360) % 360,
						tempRadius, centerPoints);
			}
			// The radius is scaled by the same factor instead of being recomputed, so the next
			// bounds check uses it.
			centerPoints.radius = (float) (Math.sqrt((double) scale) * centerPoints.radius);
			updateOperationPoints(this.rotateAngle);
			return true;
		}
		return false;
	}

	public void setSupportRotate(boolean supportRotate) {
		this.supportRotate = supportRotate;
	}

	// 修改某个图形的大小
	public void changeGeometry(int index, GeometryPoints point) {
		// A negative index means no vertex is selected.
		if (index < 0) {
			return;
		}
		// 将坐标点转换为正常区域内的(比如滑动过程中，加入的点超出了范围，则修改为范围内)
		checkAllPoints();
		if (index < pointsCount) {
			// Dragging a circle changes only its radius, set to the touch's distance from the
			// center point in both arrays.
			if (this.geometryType == GEOMETRY_CIRCULAR) {
				float temp = (float) (Math.hypot(point.x - allPoints[index].x, point.y - allPoints[index].y));
				allPoints[index].radius = temp;	// 改变圆的半径
				originPoints[index].radius = temp;
			} else {
				// The touch object itself becomes the vertex; originPoints is rebuilt below, so it
				// is not shared there.
				allPoints[index] = point;
			}
		}
		// The center is recomputed from the changed vertex, then every vertex is stored again in
		// originPoints with rotateAngle removed, in the same way as moveAllPoints.
		calculateCenter();
		for (int i = 0; i < pointsCount; i++) {
			float tempAngle = (float) GeometryUtils.getAngle(allPoints[i].x - centerPoints.x,
					allPoints[i].y - centerPoints.y);
			tempAngle -= rotateAngle;
			if (tempAngle < 0) {
				tempAngle = 360 + tempAngle;
			}
			GeometryPoints gp = GeometryUtils.getSameAngleDifferRadius(tempAngle,
					(float) Math.hypot(allPoints[i].x - centerPoints.x, allPoints[i].y - centerPoints.y),
					centerPoints);
			originPoints[i] = gp;

		}
		// 注：这个地方的旋转的角度是相对于原始的形状的角度
		updateOperationPoints(rotateAngle);
	}

	public void createGeometry(int view_width, int view_height) {
		createGeometry(null, view_width, view_height);
	}
	public void createGeometry(int view_width, int view_height, int radius, int type) {
		// The offset must be set before creation so that updateOperationPoints uses it when
		// placing the handle.
		radiusOffset = radius;
		createGeometry(view_width, view_height);
	}

	/**
	 * 首先判断是不是存在已经点
	 */
	public void createGeometry(GeometryPoints[] points, int view_width, int view_height, int radius, int type) {
		radiusOffset = radius;
		createGeometry(points, view_width, view_height);	// 这里也是默认新建的时候，已经给点了
		// The canvas size is stored after creation, so later calls to checkLegality use these
		// bounds.
		canvasWidth = view_width;
		canvasHeight = view_height;
	}
}
