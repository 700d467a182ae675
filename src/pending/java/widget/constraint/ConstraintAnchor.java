/*
 * Links widget anchors into a graph. connect records a target and adds this anchor to that
 * target's set of dependents, and reset undoes the link. Each anchor holds a margin, an alternate
 * margin that applies when the target's owner has visibility 8, and an integer value that reads as
 * 0 until setResolvedValue runs. hasDependency and resolveTargets both walk the dependents set,
 * and resolveTargets passes each dependent's owner to DependencyGrouping.collectDependents.
 */
package widget.constraint;

import StringUtils2.AnchorVariable;
import text.StringBuilderUtils;

import format.LogFormatter;

import java.util.ArrayList;
import java.util.HashSet;

import grouping.DependencyGroup;
import grouping.DependencyGrouping;

public final class ConstraintAnchor {
    /**
     * Anchors that connected to this one; it is null rather than empty when there are none, so
     * every reader checks for null first.
     */
    public HashSet targets = null;
    public int value;
    public boolean resolved;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no alternate margin is set, and getMarginValue then falls back to
     * margin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final int type;
    public final Widget owner;
    public ConstraintAnchor target;
    public AnchorVariable solverVariable;

    public ConstraintAnchor(Widget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * A null target disconnects through reset. Otherwise the target's set is created on first use
     * so this anchor can be registered as its dependent.
     */
    public final void connect(ConstraintAnchor target, int margin, int n) {
        if (target == null) {
            reset();
            return;
        }
        this.target = target;
        if (target.targets == null) {
            target.targets = new HashSet();
        }
        HashSet hashSet = this.target.targets;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = margin;
        this.goneMargin = n;
    }

    public final void resolveTargets(int n, ArrayList arrayList, DependencyGroup group) {
        HashSet hashSet = this.targets;
        if (hashSet != null) {
            for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) hashSet) {
                DependencyGrouping.collectDependents(anchor.owner, n, arrayList, group);
            }
        }
    }

    /**
     * An unresolved anchor reports 0, so callers must check resolved to tell it apart from an
     * anchor resolved to 0.
     */
    public final int getValue() {
        if (!this.resolved) {
            return 0;
        }
        return this.value;
    }

    /**
     * Order matters here: an owner with visibility 8 yields 0 before anything else, and only after
     * that does a set goneMargin replace margin when the target's owner has visibility 8. Example:
     * margin 16 and goneMargin 4 with such a target gives 4, while an unset goneMargin gives 16.
     */
    public final int getMarginValue() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int n = this.goneMargin;
        if (n != Integer.MIN_VALUE) {
            ConstraintAnchor constraintAnchor = this.target;
            if (constraintAnchor != null && constraintAnchor.owner.visibility == 8) {
                return n;
            }
        }
        return this.margin;
    }

    /**
     * Returns true as soon as any dependent's owner also has its opposite anchor connected.
     * Ordinals 0 and 5 to 8 have no opposite anchor and never count.
     */
    public final boolean hasDependency() {
        HashSet hashSet = this.targets;
        if (hashSet == null) {
            return false;
        }
        for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) hashSet) {
            int anchorType = anchor.type;
            Widget anchorOwner = anchor.owner;
            // the owner's anchor on the side opposite to the dependent anchor
            ConstraintAnchor opposite;
            switch (StringBuilderUtils.ordinalOf(anchorType)) {
                case 0:
                case 5:
                case 6:
                case 7:
                case 8:
                    opposite = null;
                    break;
                case 1:
                    opposite = anchorOwner.right;
                    break;
                case 2:
                    opposite = anchorOwner.bottom;
                    break;
                case 3:
                    opposite = anchorOwner.left;
                    break;
                case 4:
                    opposite = anchorOwner.top;
                    break;
                default:
                    throw new AssertionError(LogFormatter.typeName(anchorType));
            }
            if (opposite != null && opposite.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Removes this anchor from its target's dependents and sets that set to null once it is empty,
     * which keeps the null-means-none rule. It then clears the link, both margins and the resolved
     * value.
     */
    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            HashSet hashSet = constraintAnchor.targets;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.targets.size() == 0) {
                    this.target.targets = null;
                }
            }
        }
        this.targets = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.value = 0;
    }

    /**
     * An existing variable is reset and kept as the same object rather than replaced by a new one.
     */
    public final void ensureSolverVariable() {
        AnchorVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new AnchorVariable(1);
        } else {
            variable.reset();
        }
    }

    /**
     * Sets the value and the flag together so that getValue returns the value.
     */
    public final void setResolvedValue(int n) {
        this.value = n;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        // Debug label made of the owner's debugName and the anchor's type name.
        return this.owner.debugName + ":" + LogFormatter.typeName(this.type);
    }
}
