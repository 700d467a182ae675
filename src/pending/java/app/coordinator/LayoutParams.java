/*
 * Per-child layout parameters for a CoordinatorLayout-style parent. They carry gravity, anchor,
 * keyline and inset-edge settings, the child's LayoutBehavior, flags for which nested-scroll types
 * were accepted, and a tag used by LayoutBehavior.getTag and setTag. The XML constructor reads
 * Styleable.CoordinatorLayout_Layout and, when a behavior class name is given, resolves it to a
 * full name. It then looks up or caches the class's constructor in CoordinatorLayout's shared map,
 * instantiates it and calls onAttachedToLayoutParams. The other constructors rely on the
 * superclass copy and reset the rest to defaults.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res.Styleable;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * A {@link app.coordinator.LayoutBehavior} that the child view should obey.
     */
    public LayoutBehavior behavior;
    /**
     * Reflects only whether the attribute is present: an empty value still sets this true while
     * behavior stays null.
     */
    public boolean hasBehavior = false;

    // 记录是否已设置 behavior 标识

    public int anchorId;
    public int insetEdge;

    public int keyline;

    public int anchorGravity;


    public int gravity;


    public int dodgeInsetEdges;


    public int offsetX;


    public int offsetY;


    public View anchorDirectChild;


    public View anchorView;


    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        // -1 is the unset keyline, and NO_ID is the unset anchor.
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdges = Gravity.NO_GRAVITY;

        // The numeric indices are positions within the Styleable.CoordinatorLayout_Layout array,
        // not attribute ids; reordering that array changes what each read returns.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(0 /* index */, Gravity.NO_GRAVITY);
        anchorId = a.getResourceId(1 /* index */, View.NO_ID);
        anchorGravity = a.getInteger(2 /* index */, Gravity.NO_GRAVITY);
        keyline = a.getInteger(6 /* index */, -1);
        insetEdge = a.getInt(5 /* index */, 0);
        dodgeInsetEdges = a.getInt(4 /* index */, Gravity.NO_GRAVITY);
        hasBehavior = a.hasValue(3 /* index */);

        if (hasBehavior) {
            // An empty class name leaves the behavior unset
            String className = a.getString(3 /* index */);

            LayoutBehavior newBehavior;
            if (TextUtils.isEmpty(className)) {
                newBehavior = null;
            } else {
                // With app package a.b, ".MyBehavior" becomes "a.b.MyBehavior", a bare
                // "MyBehavior" gets CoordinatorLayout.WIDGET_PACKAGE_NAME and a dot prepended, and
                // any other dotted name is used as given.
                if (className.startsWith(".")) {
                    className = context.getPackageName() + className;
                } else if (className.indexOf('.') < 0) {
                    String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(packageName)) {
                        className = packageName + '.' + className;
                    }
                }
                try {
                    // Constructors are cached by resolved class name, so reflection lookup runs
                    // once per class; the map is created on first use.
                    Map<String, Constructor<LayoutBehavior>> constructors = CoordinatorLayout.sConstructors.get();

                    if (constructors == null) {
                        constructors = new HashMap<>();
                        CoordinatorLayout.sConstructors.set(constructors);
                    }
                    Constructor<LayoutBehavior> c = constructors.get(className);
                    if (c == null) {
                        final Class<LayoutBehavior> clazz =
                                (Class<LayoutBehavior>) Class.forName(className, false, context.getClassLoader());
                        // The behavior class needs a public constructor matching
                        // CoordinatorLayout.CONSTRUCTOR_PARAMS, and it is invoked with context and
                        // attrs.
                        c = clazz.getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        c.setAccessible(true);
                        constructors.put(className, c);
                    }
                    newBehavior = c.newInstance(context, attrs);
                } catch (Exception e) {
                    // A missing class, a missing constructor or an exception thrown inside it is
                    // rethrown unchecked, which fails inflation.
                    throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
                }
            }
            behavior = newBehavior;
        }
        // Recycled only after every read, including the behavior class name.
        a.recycle();

        if (behavior != null) {
            // If we have a LayoutBehavior, dispatch onAttachedToLayoutParams
            behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * p's behavior, anchor, gravity and keyline are not copied; they fall back to defaults, and
     * only what the superclass constructor copies is kept.
     */
    public LayoutParams(LayoutParams p) {
        super(p);

        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);

        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);

        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    // Type 0 is touch scrolling, type 1 is non-touch scrolling
    public final boolean isNestedScrollAccepted(int type) {
        // Any type other than 0 or 1 reports not accepted.
        switch (type) {
            case 0:
                return didAcceptTouch;
            case 1:
                return didAcceptNonTouch;
            default:
                return false;
        }
    }


    public boolean didBlockInteraction;


    /**
     * didAcceptTouch and didAcceptNonTouch are the values isNestedScrollAccepted returns for types
     * 0 and 1.
     */
    public boolean didAcceptTouch;


    public boolean didAcceptNonTouch;


    public boolean didChangeAfterNestedScroll;


    public final Rect tempRect = new Rect();


    /**
     * Free-form per-child value, read and written through LayoutBehavior.getTag and setTag.
     */
    public Object tag;


    public LayoutParams() {
        // The no-argument form uses WRAP_CONTENT for both width and height.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }
}
