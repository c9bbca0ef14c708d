/*
 * Receives Android drag events for a view and passes them to a tree of DragTarget nodes rooted at
 * rootNode. On a drag start, a DispatchLambda visits the root and then its descendants, collecting
 * interest in a shared BooleanRef, and onStarted is called on each node held in pendingDrops.
 * Enter, move, exit and drop events go only to the root. On drag end, an EndDragLambda visits the
 * tree the same way, and then pendingDrops is emptied so the next drag starts with an empty set.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;

public final class DragAndDropManager implements View.OnDragListener, DragAndDropOwner {

    public final DragTarget rootNode;
    public final NodeSet pendingDrops;
    public final AndroidDragAndDropManager$modifier$1 modifierNode;

    public DragAndDropManager() {
        DragTarget root = new DragTarget();
        // The root starts at position 0.
        root.position = 0L;
        rootNode = root;
        pendingDrops = new NodeSet(0);
        modifierNode = new AndroidDragAndDropManager$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // The event is wrapped once, so the start, move and end handling all work on the same
        // wrapper.
        MultiTypeHandler4 dragEvent = new MultiTypeHandler4(17, event);

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED: {
                BooleanRef isInterested = new BooleanRef();
                TraversalControl traversalControl = TraversalControl.ContinueTraversal;
                DispatchLambda dispatchLambda = new DispatchLambda(dragEvent, rootNode, isInterested);

                // Descendants are visited only when visiting the root returns ContinueTraversal;
                // any other result stops the walk at the root.
                if (dispatchLambda.invoke(rootNode) == traversalControl) {
                    ParcelWriter.traverseDescendants(rootNode, dispatchLambda);
                }

                // The flag is read before the onStarted loop runs. Android keeps sending this
                // drag's later events to the view only if ACTION_DRAG_STARTED returns true.
                boolean result = isInterested.value;
                ElementIterator it = new NodeSetIterator(pendingDrops);

                while (it.hasNext()) {
                    ((DragTarget) it.next()).onStarted();
                }

                return result;
            }

            // Android ignores the return value for entered, location, exited and ended events, so
            // these cases return false.
            case DragEvent.ACTION_DRAG_ENTERED:
                rootNode.onEntered();
                return false;

            case DragEvent.ACTION_DRAG_LOCATION:
                rootNode.onMoved(dragEvent);
                return false;

            case DragEvent.ACTION_DRAG_EXITED: {
                rootNode.onExited();
                return false;
            }

            case DragEvent.ACTION_DROP:
                // The root's result tells the system whether the drop was accepted.
                return rootNode.onDrop();

            case DragEvent.ACTION_DRAG_ENDED: {
                EndDragLambda endDragLambda = new EndDragLambda(1, dragEvent);
                TraversalControl traversalControl = TraversalControl.ContinueTraversal;
                if (endDragLambda.invoke(rootNode) == traversalControl) {
                    ParcelWriter.traverseDescendants(rootNode, endDragLambda);
                }
                // The set is emptied only after the end traversal, so the nodes in it can still be
                // reached while that traversal runs.
                pendingDrops.clear();
                return false;
            }

            default:
                return false;
        }
    }
}
