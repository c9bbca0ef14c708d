/*
 * Places a barrier widget in the constraint dependency graph. applyResolution wires the barrier's
 * startNode to the matching start or end node of each referenced widget, and makes the barrier's
 * own run nodes depend on it. attach then resolves startNode from those dependency values plus the
 * margin. applyDimension copies the resolved value to the widget's horizontal or vertical offset,
 * and resetDependencies clears the node so the wiring can start again.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierReference extends WidgetRun {
    public BarrierReference(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Resolves startNode from the values already held by the nodes listed in its dependencies; the
     * connection argument is not read.
     */
    @Override
    public void attach(Attachable connection) {
        ConstraintWidget widget = this.widget;
        BarrierWidget tmp = (BarrierWidget) widget;
        int barrierType = tmp.barrierType;
        // max starts at 0, so it never drops below zero. min uses -1 as "not yet set", and that
        // value survives when there are no dependencies, which resolves to margin - 1.
        int max = 0;
        int min = -1;
        for (DependencyNode val : (ArrayList<DependencyNode>) startNode.dependencies) {
            int value = val.value;

            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 take the smallest dependency value and every other type the largest; for
        // example, values 10, 40 and 25 with margin 8 resolve to 18 for type 0 and to 48 for type
        // 1.
        if (barrierType != 0 && barrierType != 2) {
            startNode.resolve(max + tmp.margin);
            return;
        }
        startNode.resolve(min + tmp.margin);

    }

    /**
     * Builds the graph edges: the matching node of each counted referenced widget lists startNode
     * as a dependent and is added to its dependencies, and the node type 4 to 7 records which of
     * barrier types 0 to 3 applies.
     */
    @Override
    public void applyResolution() {
        ConstraintWidget widget = this.widget;
        boolean isBarrier = widget instanceof BarrierWidget;
        if (!isBarrier) {
            return;
        }
        this.startNode.resolved = true;
        java.util.ArrayList dependencies = this.startNode.dependencies;
        BarrierWidget tmp = (BarrierWidget) widget;
        int barrierType = tmp.barrierType;
        boolean allowsGone = tmp.allowsGone;

        // Type 0 follows horizontal start nodes, type 1 horizontal end nodes, type 2 vertical
        // start nodes and type 3 vertical end nodes; any other type adds no edges.
        if (barrierType != 0) {
            if (barrierType != 1) {
                if (barrierType == 2) {
                    startNode.type = 6;
                    int i = 0;
                    while (i < tmp.referenceCount) {
                        ConstraintWidget referenced = tmp.referencedWidgets[i];
                        // gone widgets only take part when the barrier allows them
                        if (allowsGone || referenced.visibility != 8) {
                            DependencyNode dependency1 = referenced.verticalRun.startNode;
                            dependency1.dependents.add(this.startNode);
                            dependencies.add(dependency1);
                        }
                        i++;
                    }

                    // The barrier's own vertical run nodes become dependents of startNode, so they
                    // wait on the barrier's value.
                    this.connectTo(this.widget.verticalRun.startNode);
                    this.connectTo(this.widget.verticalRun.endNode);
                } else if (barrierType == 3) {
                    this.startNode.type = 7;
                    int j = 0;
                    while (j < tmp.referenceCount) {
                        ConstraintWidget referenced = tmp.referencedWidgets[j];
                        if (allowsGone || referenced.visibility != 8) {
                            DependencyNode dependency1 = referenced.verticalRun.endNode;
                            dependency1.dependents.add(this.startNode);
                            dependencies.add(dependency1);
                        }
                        j += 1;
                    }

                    this.connectTo(this.widget.verticalRun.startNode);
                    this.connectTo(this.widget.verticalRun.endNode);
                }
            } else {
                this.startNode.type = 5;
                int i = 0;
                while (i < tmp.referenceCount) {
                    ConstraintWidget referenced = tmp.referencedWidgets[i];
                    if (allowsGone || referenced.visibility != 8) {
                        DependencyNode dependency1 = referenced.horizontalRun.endNode;
                        dependency1.dependents.add(this.startNode);
                        dependencies.add(dependency1);
                    }
                    i++;
                }

                this.connectTo(this.widget.horizontalRun.startNode);
                this.connectTo(this.widget.horizontalRun.endNode);
            }
        } else {
            this.startNode.type = 4;
            int i = 0;
            while (i < tmp.referenceCount) {
                ConstraintWidget referenced = tmp.referencedWidgets[i];
                if (allowsGone || referenced.visibility != 8) {
                    DependencyNode dependency1 = referenced.horizontalRun.startNode;
                    dependency1.dependents.add(this.startNode);
                    dependencies.add(dependency1);
                }
                i++;
            }

            this.connectTo(this.widget.horizontalRun.startNode);
            this.connectTo(this.widget.horizontalRun.endNode);
        }
    }

    /**
     * Writes the resolved value to horizontalOffset for types 0 and 1 and to verticalOffset for
     * every other type.
     */
    @Override
    public void applyDimension() {
        ConstraintWidget widget = this.widget;
        boolean isBarrier = widget instanceof BarrierWidget;
        if (!isBarrier) {
            return;
        }
        int barrierType = ((BarrierWidget) widget).barrierType;
        int value = this.startNode.value;
        if (barrierType == 0 || barrierType == 1) {
            widget.horizontalOffset = value;
        } else {
            widget.verticalOffset = value;
        }
    }

    /**
     * Always reports unresolved, whatever the state of startNode.
     */
    @Override
    public boolean isResolved() {
        return false;
    }

    @Override
    public void resetDependencies() {
        this.dimensionConstraint = null;
        this.startNode.reset();
    }

    /**
     * Records a two-sided edge: node goes into startNode.dependents and startNode into
     * node.dependencies.
     */
    public void connectTo(DependencyNode node) {
        this.startNode.dependents.add(node);
        node.dependencies.add(this.startNode);
    }

}
