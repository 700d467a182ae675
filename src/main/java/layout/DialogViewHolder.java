package layout;

import android.view.View;

/**
 * Views of a dialog with a title bar, a tip line and a two-button bar whose buttons have
 * underlines.
 */
public class DialogViewHolder {
    public View topBarView;
    public View titleView;
    public View tipView;
    public View leftButton;
    public View leftUnderline;
    public View rightButton;
    public View rightUnderline;
}
