/*
 * Animator listener whose end callback only reads SwipeMenuLayout's shared static openedMenu
 * field, with the mode passed at construction selecting a switch branch.
 */
package app.swipemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ui.swipemenulib.SwipeMenuLayout;

public final class SwipeMenuAnimEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SwipeMenuLayout menuLayout;

    public SwipeMenuAnimEndListener(SwipeMenuLayout swipeMenuLayout, int kind) {
        this.mode = kind;
        this.menuLayout = swipeMenuLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 and every other value run identical branches, so the chosen mode has no effect on
        // what happens here.
        switch (this.mode) {
            case 0:
                SwipeMenuLayout openedMenu = SwipeMenuLayout.openedMenu;
                return;
            default:
                SwipeMenuLayout openedMenu2 = SwipeMenuLayout.openedMenu;
                return;
        }
    }
}
