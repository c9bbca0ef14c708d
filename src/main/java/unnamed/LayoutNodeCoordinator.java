/*
 * Coordinator attached to a layout node. It measures the node with its measure policy over the
 * child measurables, draws the placed children in z order, hit-tests them from top to bottom, and
 * answers intrinsic-size and alignment-line queries from the node's policies. A LookaheadLayer is
 * created when the node has a lookahead root, or later on demand. When that layer exists it
 * answers alignment queries. modifierNode and this coordinator refer to each other.
 */
package unnamed;

public final class LayoutNodeCoordinator extends Chronology {
    /**
     * Shared by every instance and built once: a 1-pixel stroke in Flags.BOUNDS_COLOR, used only
     * when the owner asks to show layout bounds.
     */
    public static final Paint2 LAYOUT_BOUNDS_PAINT;
    public final ModifierNode modifierNode;
    public LookaheadLayer ownedLayer;

    static {
        Paint2 paint = MiscUtils2.createPaintWrapper();
        paint.setColor(Flags.BOUNDS_COLOR);
        paint.nativePaint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        LAYOUT_BOUNDS_PAINT = paint;
    }

    public LayoutNodeCoordinator(TrackTarget trackTarget) {
        super(trackTarget);
        ModifierNode node = new ModifierNode();
        // The tail node starts with an empty childKindMask and is linked back to this coordinator,
        // which returns it from getTailNode.
        node.childKindMask = 0;
        this.modifierNode = node;
        this.modifierNode.coordinator = this;
        // Without a lookahead root the layer stays null until ensureLookaheadLayer creates it.
        this.ownedLayer = trackTarget.lookaheadRoot != null ? new LookaheadLayer(this) : null;
    }

    @Override
    public final void ensureLookaheadLayer() {
        // Repeated calls keep the existing layer, so its state survives.
        if (this.ownedLayer == null) {
            this.ownedLayer = new LookaheadLayer(this);
        }
    }

    @Override
    public final Node3 measure(long constraints) {
        // Stores the constraints first, then marks every child's measurePassDelegate with
        // measuredByParent 3 before the policy measures any of them.
        setMeasurementConstraints(constraints);
        TrackTarget trackTarget = this.layoutNode;
        NodeStack children = trackTarget.getChildren();
        Object[] content = children.content;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            ((TrackTarget) content[i]).layoutDelegate.measurePassDelegate.measuredByParent = 3;
        }
        // The policy's b gets this coordinator, the child measurables and the constraints; its
        // result is stored and onMeasured runs before this coordinator is returned as the measured
        // node.
        setMeasureResult(trackTarget.measurePolicy.b(this, trackTarget.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final iu8 getOwnedLayer() {
        return this.ownedLayer;
    }

    @Override
    public final EventRecord getTailNode() {
        return this.modifierNode;
    }

    @Override
    public final void hitTestChildren(MediaEventSink eventSink, long pointerPosition, PlayerState hitResult, int pointerType, boolean isInLayer) {
        TrackTarget trackTarget = this.layoutNode;
        boolean hit;
        // A hit needs the event sink to accept the node and either the pointer inside the bounds
        // or, for pointerType 1, the fallback below.
        if (eventSink.canHandle(trackTarget)) {
            if (isPointerInBounds(pointerPosition)) {
                hit = true;
            } else if (pointerType == 1 && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(pointerPosition, getMinimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                // the distance to the minimum touch target is finite
                hit = true;
                // A hit found only through the minimum touch target is passed to the children with
                // isInLayer false.
                isInLayer = false;
            } else {
                hit = false;
            }
        } else {
            hit = false;
        }
        if (hit) {
            // Child dispatch moves hitResult.index, so the caller's index is saved here and
            // restored once the loop ends.
            int savedIndex = hitResult.index;
            NodeStack children = trackTarget.getZSortedChildren();
            Object[] content = children.content;
            // Walks the z-sorted children from last to first, so the topmost child is tried before
            // the ones under it.
            childLoop:
            for (int i = children.size - 1; i >= 0; i--) {
                TrackTarget child = (TrackTarget) content[i];
                if (child.isPlaced()) {
                    eventSink.sendEvent(child, pointerPosition, hitResult, pointerType, isInLayer);
                    long distance = hitResult.currentDistance();
                    // A child that produced a hit with negative distance, inside its layer and not
                    // in an expanded touch area normally stops the search, unless one of its
                    // pointer-input nodes shares input with its siblings.
                    if (HitDistance.distance(distance) < 0.0f && HitDistance.isInLayer(distance) && !HitDistance.isInExpandedTouchArea(distance)) {
                        Chronology childCoordinator = (Chronology) child.nodes.coordinator;
                        EventRecord head = childCoordinator.headNode(NodeKinds.mask(16));
                        // Without an attached head node for mask 16 there is nothing to check for
                        // sharing, so the search stops.
                        if (head == null || !head.isAttached) {
                            break;
                        }
                        if (!head.rootNode.isAttached) {
                            Errors.throwIllegalState("visitLocalDescendants called on an unattached node");
                        }
                        EventRecord current = head.rootNode;
                        // The chain from rootNode is walked only when childKindMask shows that
                        // some node below holds bit 0x10.
                        if ((current.childKindMask & 0x10) != 0) {
                            for (; current != null; current = current.child) {
                                if ((current.kindMask & 0x10) != 0) {
                                    EventRecord node = current;
                                    NodeStack stack = null;
                                    // Depth-first walk through delegators. A single matching
                                    // delegate becomes the next node without using the stack. With
                                    // several, all are pushed: for delegates d1 and d2, d1 is
                                    // first kept as node, then pushed along with d2 once the
                                    // second match appears, and popLast yields d2 before d1.
                                    while (node != null) {
                                        if (node instanceof PointerInputHandler) {
                                            if (((PointerInputHandler) node).sharesPointerInputWithSiblings()) {
                                                // A sharing handler moves the index to the last
                                                // recorded entry and continues with the next child
                                                // down, so siblings under the hit child can also
                                                // receive the event.
                                                hitResult.index = hitResult.entries.size - 1;
                                                continue childLoop;
                                            }
                                        } else if ((node.kindMask & 0x10) != 0 && node instanceof NodeDelegator) {
                                            EventRecord delegate = ((NodeDelegator) node).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindMask & 0x10) != 0) {
                                                    if (++count == 1) {
                                                        node = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeStack(new EventRecord[16]);
                                                        }
                                                        if (node != null) {
                                                            stack.add(node);
                                                            node = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        node = NodeUtils.popLast(stack);
                                    }
                                }
                            }
                        }
                        // No sharing handler was found, so the children under this one are not
                        // tried.
                        break;
                    }
                }
            }
            hitResult.index = savedIndex;
            return;
        }
    }

    @Override
    public final void performDraw(DrawCanvas canvas, DrawLayer layer) {
        TrackTarget trackTarget = this.layoutNode;
        // requireOwner makes drawing depend on an attached owner, which also supplies the
        // show-layout-bounds flag.
        AttachedOwner owner = TargetKt.requireOwner(trackTarget);
        NodeStack children = trackTarget.getZSortedChildren();
        Object[] content = children.content;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            TrackTarget child = (TrackTarget) content[i];
            if (child.isPlaced()) {
                child.draw(canvas, layer);
            }
        }
        if (((ComposeScope) owner).getShowLayoutBounds()) {
            // measuredSize packs the width into the high 32 bits and the height into the low 32.
            // For 100 by 40 the rectangle runs from 0.5,0.5 to 99.5,39.5, so the 1-pixel stroke
            // centred on each edge covers the pixels from 0 to 100 and from 0 to 40.
            long measuredSize = this.measuredSize;
            canvas.drawRect(0.5f, 0.5f, (int) (measuredSize >> 32) - 0.5f, ((int) (measuredSize & 4294967295L)) - 0.5f, LAYOUT_BOUNDS_PAINT);
        }
    }

    @Override
    public final void placeAt(long position, float zIndex, kotlin.jvm.functions.Function1 layerBlock) {
        // Places this coordinator first; the measure pass is told the node was placed only for a
        // full placement, not a shallow one.
        placeSelf(position, zIndex, layerBlock);
        if (this.isShallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        // All four intrinsic queries read the current policy from the node's intrinsics holder and
        // pass it the coordinator and child measurables of the holder's primary node: i for min
        // width, j for min height, h for max width, a for max height.
        HolderObject policyHolder = this.layoutNode.getIntrinsicsPolicy();
        s59 policy = policyHolder.getCurrentValue();
        TrackTarget target = (TrackTarget) policyHolder.primary;
        return policy.i((Chronology) target.nodes.coordinator, target.getChildMeasurables(), size);
    }

    @Override
    public final int calculateAlignmentLine(ConfigHolder4 alignmentLine) {
        LookaheadLayer layer = this.ownedLayer;
        // When a lookahead layer exists, the whole query is delegated to it and none of the state
        // below is touched.
        if (layer != null) {
            return layer.calculateAlignmentLine(alignmentLine);
        }
        MeasurePassState passState = this.layoutNode.layoutDelegate.measurePassDelegate;
        FieldBase alignmentLines = passState.alignmentLines;
        // Outside an alignment query this records how the lines are used: with layoutState 1 they
        // count as used during parent measurement, and dirty lines mark layout as pending for
        // alignment; in any other state they count as used during parent layout.
        if (!passState.duringAlignmentQuery) {
            if (passState.layoutDelegate.layoutState == 1) {
                alignmentLines.usedDuringParentMeasurement = true;
                if (alignmentLines.dirty) {
                    passState.layoutPending = true;
                    passState.layoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.usedDuringParentLayout = true;
            }
        }
        // placingForAlignment is true only while layoutChildren runs, so it has to be reset right
        // after the call.
        passState.getInnerCoordinator().placingForAlignment = true;
        passState.layoutChildren();
        passState.getInnerCoordinator().placingForAlignment = false;
        Integer num = (Integer) alignmentLines.lastCalculation.get(alignmentLine);
        if (num != null) {
            return num;
        }
        // Integer.MIN_VALUE is returned when the last calculation has no value for this alignment
        // line.
        return Integer.MIN_VALUE;
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        HolderObject policyHolder = this.layoutNode.getIntrinsicsPolicy();
        s59 policy = policyHolder.getCurrentValue();
        TrackTarget target = (TrackTarget) policyHolder.primary;
        return policy.j((Chronology) target.nodes.coordinator, target.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        HolderObject policyHolder = this.layoutNode.getIntrinsicsPolicy();
        s59 policy = policyHolder.getCurrentValue();
        TrackTarget target = (TrackTarget) policyHolder.primary;
        return policy.h((Chronology) target.nodes.coordinator, target.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        HolderObject policyHolder = this.layoutNode.getIntrinsicsPolicy();
        s59 policy = policyHolder.getCurrentValue();
        TrackTarget target = (TrackTarget) policyHolder.primary;
        return policy.a((Chronology) target.nodes.coordinator, target.getChildMeasurables(), size);
    }
}
