/*
 * Base class for per-child behaviors in a CoordinatorLayout-style parent. Apart from the abstract
 * onLayoutChild, each callback has a do-nothing or pass-through default, so subclasses override
 * only what they need. Behaviors are attached through LayoutParams, which also holds the per-child
 * tag read and written here. The nested-scroll overloads that take a type argument forward touch
 * scrolls (type 0) to the older deprecated overloads and ignore other types. A subclass that
 * overrides only the old forms therefore still receives touch scrolling.
 */
package app.coordinator;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public abstract class LayoutBehavior {

    public LayoutBehavior() {
    }

    public abstract boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection);

    public static Object getTag(View child) {
        // The cast requires the child's layout params to be app.coordinator.LayoutParams; any
        // other type throws ClassCastException.
        return ((LayoutParams) child.getLayoutParams()).tag;
    }


    public static void setTag(View child, Object tag) {
        ((LayoutParams) child.getLayoutParams()).tag = tag;
    }


    /**
     * The LayoutParams XML constructor calls this once the behavior has been created from the
     * attribute.
     */
    public void onAttachedToLayoutParams(LayoutParams params) {}


    public void onDetachedFromLayoutParams() {}


    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }


    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public int getScrimColor(CoordinatorLayout parent, View child) {
        return Color.BLACK;
    }


    /**
     * An opacity of 0 by default makes blocksInteractionBelow return false.
     */
    public float getScrimOpacity(CoordinatorLayout parent, View child) {
        return 0.f;
    }


    /**
     * Derived from opacity: any value above 0, such as 0.5, reports that interaction below the
     * child is blocked.
     */
    public boolean blocksInteractionBelow(CoordinatorLayout parent, View child) {
        return getScrimOpacity(parent, child) > 0.f;
    }


    /**
     * The defaults declare no dependency and report no change to the child.
     */
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }


    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }


    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {}


    /**
     * Returning false leaves measuring the child to the parent.
     */
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return false;
    }


    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, View view,
                                  WindowInsetsCompat insets) {
        // Insets pass through unchanged by default.
        return insets;
    }


    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View child,
                                                   Rect rectangle, boolean immediate) {
        return false;
    }


    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
    // no_ops
    }


    /**
     * Returns the platform's empty state, so nothing is saved, and onRestoreInstanceState ignores
     * what it receives.
     */
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
    return View.BaseSavedState.EMPTY_STATE;
  }


    /**
     * false means the behavior supplies no dodge rectangle.
     */
    public boolean getInsetDodgeRect(
        CoordinatorLayout parent, View child, Rect rect) {
    return false;
  }


  @Deprecated
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
      View directTargetChild, View target, int axes) {
    return false;
  }


  @Deprecated
  public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child,
                                     View directTargetChild, View target, int axes) {
    // no_ops
  }


  @Deprecated
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
    // no_ops
  }


  @Deprecated
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                             int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    // no_ops
  }


  @Deprecated
  public void onNestedPreScroll(
      CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy,
      int[] consumed) {
    // no_ops
  }


  // Type 0 (touch) is forwarded to the legacy overloads
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                     View directTargetChild, View target, int axes, int type) {
    // Non-touch types are refused, so by default only touch nested scrolls can be accepted.
    if (type == 0) {
      return onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }
    return false;
  }


  public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child,
                                     View directTargetChild, View target, int axes, int type) {
    // Accept and stop notices for non-touch scrolls are dropped, matching the start method, which
    // never accepts them.
    if (type == 0) {
      onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }
  }


  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                 int type) {
    if (type == 0) {
      onStopNestedScroll(coordinatorLayout, child, target);
    }
  }


  @Deprecated
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
      int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    // This typed overload is the one the five-argument consumed variant below delegates to.
    if (type == 0) {
      onNestedScroll(
          coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
  }


  public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                             int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                             int type, int[] consumed) {
    // All unconsumed distance is marked as consumed before delegating. For example, dyUnconsumed
    // 20 adds 20 to consumed[1]. consumed must hold at least two entries.
    consumed[0] += dxUnconsumed;
    consumed[1] += dyUnconsumed;
    onNestedScroll(
        coordinatorLayout,
        child,
        target,
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        type);
  }


  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
      int dx, int dy, int[] consumed, int type) {
    // consumed is passed through so the legacy override can record how much of dx and dy it used.
    if (type == 0) {
      onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }
  }


  public boolean onNestedFling(
          CoordinatorLayout coordinatorLayout,
          View child,
          View target,
          float velocityX,
          float velocityY,
          boolean consumed) {
    // By default flings are not consumed, both before and after the target handles them.
    return false;
  }


  public boolean onNestedPreFling(
          CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
    return false;
  }
}
