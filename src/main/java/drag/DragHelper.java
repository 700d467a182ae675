package drag;

/**
 * Keeps the drag state of a dragged view; 0 is idle.
 */
public class DragHelper {

    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }
}
