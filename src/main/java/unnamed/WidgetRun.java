/*
 * Holds one widget's layout state along one axis: start and end nodes plus a resolvable size,
 * linked to other runs through dependency lists with matching back-reference lists. The static
 * helpers turn a constraint anchor into the node it targets on another widget's run, the connect
 * methods wire those edges, and resolveBetween fixes size and position once both targets have
 * values.
 */
package unnamed;

public abstract class WidgetRun implements Attachable {
    /**
     * With dimensionBehaviour 3, selects how resolveBetween sizes the run: 0 fits the span, 1 caps
     * at maxValue, 2 uses a percent, 3 follows the ratio.
     */
    public int resolutionState;
    public PathSlackCalculator dimensionConstraint;
    public int dimensionBehaviour;
    public final ResolvableDimension resolvedDimension = new ResolvableDimension(this);
    public int margin = 0;
    public boolean resolved = false;
    public final DependencyNode startNode = new DependencyNode(this);
    public final DependencyNode endNode = new DependencyNode(this);
    public int runGroup = 1;
    public ConstraintWidget widget;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * Links both ways: the first node lists the target as a dependency and the target lists it as
     * a reference; the margin goes on the dependent node.
     */
    public static void connectNodes(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i) {
        dependencyNode.dependencies.add(dependencyNode2);
        dependencyNode.margin = i;
        dependencyNode2.references.add(dependencyNode);
    }

    /**
     * Type index 1 and 3 give the horizontal run's start and end, 2 and 4 the vertical run's, and
     * 5 the vertical baseline; no target or another index gives null.
     */
    public static DependencyNode getTargetNode(ConstraintNode constraintNode) {
        ConstraintNode constraintNode2 = constraintNode.parent;
        if (constraintNode2 != null) {
            ConstraintWidget constraintWidget = constraintNode2.owner;
            int index = EnumUtils.getIndex(constraintNode2.type);
            if (index == 1) {
                return constraintWidget.horizontalRun.startNode;
            }
            if (index == 2) {
                return constraintWidget.verticalRun.startNode;
            }
            if (index == 3) {
                return constraintWidget.horizontalRun.endNode;
            }
            if (index == 4) {
                return constraintWidget.verticalRun.endNode;
            }
            if (index == 5) {
                return constraintWidget.verticalRun.baseline;
            }
        }
        return null;
    }

    /**
     * Here the orientation alone picks the run (0 horizontal, else vertical) and the index only
     * picks start (1, 2) or end (3, 4).
     */
    public static DependencyNode getTargetNodeForOrientation(ConstraintNode constraintNode, int orientation) {
        ConstraintNode constraintNode2 = constraintNode.parent;
        if (constraintNode2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintNode2.owner;
        WidgetRun horizontalRun = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        int index = EnumUtils.getIndex(constraintNode2.type);
        if (index != 1 && index != 2) {
            if (index == 3 || index == 4) {
                return horizontalRun.endNode;
            }
            return null;
        }
        return horizontalRun.startNode;
    }

    public abstract void applyDimension();

    public abstract void applyResolution();

    /**
     * The node waits on both the target and this run's own size; back-references go to the target
     * and to the given dimension.
     */
    public final void connectWithResolver(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i, ResolvableDimension resolvableDimension) {
        dependencyNode.dependencies.add(dependencyNode2);
        dependencyNode.dependencies.add(this.resolvedDimension);
        dependencyNode.offset = i;
        dependencyNode.dimension = resolvableDimension;
        dependencyNode2.references.add(dependencyNode);
        resolvableDimension.references.add(dependencyNode);
    }

    /**
     * Clamps to the widget's minimum first, then to the maximum only if positive: with min 50 and
     * max 200, 30 gives 50 and 300 gives 200; with min 300 and max 200, the result is 200.
     */
    public final int getLimitedValue(int i, int i2) {
        int i3;
        if (i2 == 0) {
            ConstraintWidget constraintWidget = this.widget;
            int i4 = constraintWidget.matchConstraintMaxWidth;
            i3 = Math.max(constraintWidget.matchConstraintMinWidth, i);
            if (i4 > 0) {
                i3 = Math.min(i4, i3);
            }
            if (i3 == i) {
                return i;
            }
        } else {
            ConstraintWidget constraintWidget2 = this.widget;
            int i5 = constraintWidget2.matchConstraintMaxHeight;
            i3 = Math.max(constraintWidget2.matchConstraintMinHeight, i);
            if (i5 > 0) {
                i3 = Math.min(i5, i3);
            }
            if (i3 == i) {
                return i;
            }
        }
        return i3;
    }

    /**
     * An unresolved size reads as 0, the same as a resolved zero.
     */
    public long getResolvedSize() {
        ResolvableDimension dimension = this.resolvedDimension;
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    public abstract boolean isResolved();

    public final void resolveBetween(ConstraintNode constraintNode, ConstraintNode constraintNode2, int i) {
        ConstraintWidget constraintWidget;
        float f;
        float f2;
        DependencyNode targetNode = getTargetNode(constraintNode);
        DependencyNode targetNode2 = getTargetNode(constraintNode2);
        // Until both targets have values, the method returns and changes no node.
        if (!targetNode.resolved || !targetNode2.resolved) {
            return;
        }
        // Targets 0 and 500 with offsets 10 and 20 give a start of 10, an end of 480 and a span of
        // 470.
        int resolvedOffset = constraintNode.getResolvedOffset() + targetNode.value;
        int resolvedOffset2 = targetNode2.value - constraintNode2.getResolvedOffset();
        ResolvableDimension dependencyNode = this.resolvedDimension;
        boolean z = dependencyNode.resolved;
        int i3 = resolvedOffset2 - resolvedOffset;
        if (!z && this.dimensionBehaviour == 3) {
            int i4 = this.resolutionState;
            if (i4 != 0) {
                if (i4 != 1) {
                    if (i4 != 2) {
                        if (i4 == 3) {
                            constraintWidget = this.widget;
                            WidgetRun widgetRun = constraintWidget.horizontalRun;
                            WidgetRun widgetRun2;
                            // Unless both axes are ratio-driven, the size comes from the other
                            // axis: other size 200 and ratio 1.5 give 300 on axis 0 and 133 on
                            // axis 1.
                            if (widgetRun.dimensionBehaviour != 3 || widgetRun.resolutionState != 3 || (widgetRun2 = constraintWidget.verticalRun).dimensionBehaviour != 3 || widgetRun2.resolutionState != 3) {
                                DependencyNode resolvedTarget = i == 0 ? this.widget.verticalRun.resolvedDimension : this.widget.horizontalRun.resolvedDimension;
                                if (resolvedTarget.resolved) {
                                    constraintWidget = this.widget;
                                    float f3 = constraintWidget.dimensionRatio;
                                    int i5 = resolvedTarget.value;
                                    dependencyNode.resolve(i == 1 ? (int) ((i5 / f3) + 0.5f) : (int) ((i5 * f3) + 0.5f));
                                }
                            }
                        }
                    } else {
                        ConstraintWidget constraintWidget2 = this.widget;
                        ConstraintWidget constraintWidget3 = constraintWidget2.percentWidget;
                        if (constraintWidget3 != null) {
                            DependencyNode dependencyNode2 = (i == 0 ? constraintWidget3.horizontalRun : constraintWidget3.verticalRun).resolvedDimension;
                            if (dependencyNode2.resolved) {
                                if (i == 0) {
                                    f2 = constraintWidget2.horizontalPercent;
                                } else {
                                    f2 = constraintWidget2.verticalPercent;
                                }
                                // Another widget's size on the same axis, scaled and rounded, then
                                // clamped: 400 at 0.25 gives 100.
                                dependencyNode.resolve(getLimitedValue((int) ((dependencyNode2.value * f2) + 0.5f), i));
                            }
                        }
                    }
                } else {
                    // The clamped maxValue, but never more than the span.
                    dependencyNode.resolve(Math.min(getLimitedValue(dependencyNode.maxValue, i), i3));
                }
            } else {
                dependencyNode.resolve(getLimitedValue(i3, i));
            }
        }
        if (dependencyNode.resolved) {
            int i6 = dependencyNode.value;
            // A size equal to the span puts the start and end nodes exactly at the two offsets.
            if (i6 == i3) {
                this.startNode.resolve(resolvedOffset);
                this.endNode.resolve(resolvedOffset2);
                return;
            }
            if (i == 0) {
                f = this.widget.horizontalBiasPercent;
            } else {
                f = this.widget.verticalBiasPercent;
            }
            // Both anchors on one node drop the offsets and force bias 0.5: node value 100 and
            // size 40 give a start of 80 and an end of 120.
            if (targetNode == targetNode2) {
                resolvedOffset = targetNode.value;
                resolvedOffset2 = targetNode2.value;
                f = 0.5f;
            }
            // Leftover space is split by bias: span 10 to 480, size 370 and bias 0.5 give 60.5,
            // truncated to 60, and an end of 430.
            this.startNode.resolve((int) ((resolvedOffset + 0.5f) + (((resolvedOffset2 - resolvedOffset) - i6) * f)));
            this.endNode.resolve(this.startNode.value + this.resolvedDimension.value);
        }
    }

    public abstract void resetDependencies();
}
