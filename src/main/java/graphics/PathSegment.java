package graphics;

/**
 * One command of SVG path data: its letter (type) and its numbers (params).
 */
public final class PathSegment {

    public char type;
    public float[] params;
}
