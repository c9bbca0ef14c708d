/*
 * Kotlin no-argument lambda that runs one of three deferred tasks, chosen by kind, on the input
 * and arg objects it was built with. Kind 0 resolves a class through ContentUtils. Kind 1 runs a
 * placement pass over a layout node's children: it resets their place orders, places them, then
 * marks any child that was not placed again. Every other kind builds a ConstructorCopy of a
 * constructor with substituted receiver and parameters, or returns null when no substitution
 * exists.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public final class DeferredAction5 extends Lambda implements ResultSupplier {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default branch; input and arg
     * must have the types that the chosen branch casts them to.
     */
    public final int kind;
    public final Object input;
    public final Object arg;

    public DeferredAction5(int kind, Object input, Object arg) {
        // Arity 0, so invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.input = input;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Uses the holder's owner twice, as the parent and inside ActiveResources together
                // with the name from arg, and returns whatever resolve() gives.
                ScopeHolder scopeHolder = (ScopeHolder) this.input;
                Json parent = scopeHolder.getHolder().owner;
                return ContentUtils.resolveClassOrCreate(parent, TypeConstants.RESOLVER, new ActiveResources((BuiltInsName) this.arg, scopeHolder.getHolder().owner)).resolve();
            }
            case 1: {
                MeasurePassDelegate delegate = (MeasurePassDelegate) this.input;
                LayoutNodeDelegate nodeDelegate = delegate.nodeDelegate;
                // The counter is reset before the children are placed again.
                nodeDelegate.nextChildPlaceOrder = 0;
                // Remember the previous place order of every child and reset the current one
                MutableVector children = nodeDelegate.layoutNode.getChildren();
                Object[] content = children.content;
                int size = children.size;
                for (int index = 0; index < size; index++) {
                    MeasurePassDelegate child = ((LayoutNode) content[index]).layoutDelegate.measurePassDelegate;
                    child.previousPlaceOrder = child.placeOrder;
                    // Integer.MAX_VALUE is the not-yet-placed marker that the check after
                    // placeChildren looks for; previousPlaceOrder keeps the last pass's order to
                    // compare against.
                    child.placeOrder = Integer.MAX_VALUE;
                    if (child.usageState == 2) {
                        child.usageState = 3;
                    }
                }
                LayoutNode layoutNode = nodeDelegate.layoutNode;
                MutableVector children2 = layoutNode.getChildren();
                Object[] content2 = children2.content;
                int size2 = children2.size;
                for (int index = 0; index < size2; index++) {
                    MeasurePassDelegate child = ((LayoutNode) content2[index]).layoutDelegate.measurePassDelegate;
                    // Cleared before placement; after placement the final loop copies the new
                    // value into previousUsedDuringParentLayout, so that value reflects only this
                    // pass.
                    child.alignmentLines.usedDuringParentLayout = false;
                }
                LookaheadDelegate lookahead = delegate.getInnerCoordinator().lookaheadDelegate;
                // When the node has a lookahead delegate, its isPlacingForAlignment is copied to
                // every child's lookahead delegate before placement; children without one are
                // skipped.
                if (lookahead != null) {
                    boolean placing = lookahead.isPlacingForAlignment;
                    VectorList childList = (VectorList) layoutNode.getChildList();
                    int count = childList.vector.size;
                    for (int index = 0; index < count; index++) {
                        LookaheadDelegate childLookahead = ((NodeCoordinator) ((LayoutNode) childList.get(index)).nodes.outerCoordinator).getLookaheadDelegate();
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placing;
                        }
                    }
                }
                ((MeasureScope) this.arg).getMeasureResult().placeChildren();
                // Checked again after placeChildren; when it is non-null, each child's lookahead
                // flag is cleared back to false.
                if (delegate.getInnerCoordinator().lookaheadDelegate != null) {
                    VectorList childList = (VectorList) layoutNode.getChildList();
                    int count = childList.vector.size;
                    for (int index = 0; index < count; index++) {
                        LookaheadDelegate childLookahead = ((NodeCoordinator) ((LayoutNode) childList.get(index)).nodes.outerCoordinator).getLookaheadDelegate();
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false;
                        }
                    }
                }
                // Children that were not placed again are marked as not placed
                MutableVector children3 = layoutNode.getChildren();
                Object[] content3 = children3.content;
                int size3 = children3.size;
                for (int index = 0; index < size3; index++) {
                    MeasurePassDelegate child = ((LayoutNode) content3[index]).layoutDelegate.measurePassDelegate;
                    int previousPlaceOrder = child.previousPlaceOrder;
                    int placeOrder = child.placeOrder;
                    // A child is marked not placed only when its order changed and still holds the
                    // marker. For example, previous 2 and now MAX_VALUE calls markNotPlaced, while
                    // previous MAX_VALUE and now MAX_VALUE is left alone because it was also
                    // unplaced in the last pass.
                    if (previousPlaceOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                        child.markNotPlaced(true);
                    }
                }
                MutableVector children4 = layoutNode.getChildren();
                Object[] content4 = children4.content;
                int size4 = children4.size;
                for (int index = 0; index < size4; index++) {
                    MeasurePassDelegate child = ((LayoutNode) content4[index]).layoutDelegate.measurePassDelegate;
                    AlignmentLines lines = child.alignmentLines;
                    lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout;
                }
                // The placement pass is run only for its side effects.
                return Unit.INSTANCE;
            }
            default: {
                // The copy takes the underlying constructor and containing class from source, and
                // the annotations, visibility and source element from arg; it is initialized below
                // only if a substitution can be built.
                ConstructorCopy source = (ConstructorCopy) this.input;
                ValueParameterSource valueParameterSource = (ValueParameterSource) this.arg;
                ConstructorDescriptor underlying = source.underlyingConstructor;
                FunctionDescriptorBase constructorCopy = new ConstructorCopy(source.containingClass, source.underlyingConstructor, valueParameterSource, source, valueParameterSource.getAnnotations(), valueParameterSource.getVisibility(), ((ElementWithSource) underlying).getSource());
                ClassDescriptor classDescriptor = underlying.getContainingClass();
                CopyOptions create;
                // With no containing class no substitution is built, so the method returns null
                // below.
                if (classDescriptor == null) {
                    create = null;
                } else {
                    create = CopyOptions.create(underlying.getReturnTypeRef());
                }
                if (create == null) {
                    constructorCopy = null;
                } else {
                    ReceiverParameterDescriptor parameterDescriptorBase = valueParameterSource.extensionReceiver;
                    // The extension receiver is substituted when present; a null receiver stays
                    // null.
                    ReceiverParameterDescriptor parameterDescriptorBase2 = parameterDescriptorBase != null ? parameterDescriptorBase.substitute(create) : null;
                    Iterable valueParameters = valueParameterSource.getValueParameters();
                    // collectionSizeOrDefault presizes the list to the parameter count when the
                    // iterable is a collection, and to 10 otherwise.
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valueParameters, 10));
                    for (ReceiverParameterDescriptor it : (Iterable<ReceiverParameterDescriptor>) valueParameters) {
                        destination.add(it.substitute(create));
                    }
                    List typeParameters = underlying.getTypeParameters();
                    List copyParameters = source.getValueParameters();
                    // Passes a null first argument, the substituted receiver and parameter list,
                    // the underlying type parameters, source's own value parameters and return
                    // type, and the underlying flags.
                    constructorCopy.initialize(null, parameterDescriptorBase2, destination, typeParameters, copyParameters, source.returnType, 1, underlying.flags);
                }
                return constructorCopy;
            }
        }
    }
}
