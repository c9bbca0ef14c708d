/*
 * Orders views so that views linked by next-focus-forward ids stay together, and each linked group
 * sits at the list position of its head. sortViews must run first. It records each view's index
 * and links each view to the focus target it names. It then walks those links to map every linked
 * view to one shared head. compare reads only these positions, links and heads, so a view that was
 * never passed to sortViews has no head and compares as unlinked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * {@link Comparator} ordering [View]s by their positions and by the chains formed through
 * their next-focus-forward ids.
 */
public final class FocusOrderComparator implements Comparator {

    public View parentView;
    /**
     * Maps a view to the focus target it names, recorded only when that target is also one of the
     * sorted views.
     */
    public final ViewGraph successors;
    /**
     * Holds every view that some other view names as its target; a view that has a successor but
     * is not in here starts a chain.
     */
    public final HashSetMap visitedViews;
    /**
     * Maps each linked view, the head included, to the head of its chain.
     */
    public final ViewGraph predecessors;
    public final StateRecordList positions;

    public FocusOrderComparator(ViewContext context) {
        this.successors = new ViewGraph();
        this.visitedViews = new HashSetMap();
        this.predecessors = new ViewGraph();
        this.positions = new StateRecordList();
    }

    /**
     * Records the positions of [views] and the focus chains built from their next-focus-forward ids.
     *
     * @param views [ArrayList] of [View]s to be compared later.
     * @param parentView parent [View] of all views in the [views] list.
     */
    public final void sortViews(ArrayList views, ViewGroup parentView) {
        this.parentView = parentView;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            positions.setPosition(i, (View) views.get(i));
        }

        // A target is kept only if it was indexed above, so links that point outside the list are
        // dropped.
        for (int index = views.size() - 1; index >= 0; index--) {
            View host = (View) views.get(index);
            int nextFocusForwardId = host.getNextFocusForwardId();
            View nextFocusedView;
            if (nextFocusForwardId != 0 && nextFocusForwardId != View.NO_ID) {
                nextFocusedView = FocusUtils.findNextFocus(host, parentView, 2);
            } else {
                nextFocusedView = null;
            }

            if (nextFocusedView != null && positions.indexOf(nextFocusedView) >= 0) {
                this.successors.put(host, nextFocusedView);
                this.visitedViews.add(nextFocusedView);
            }
        }

        for (int index = views.size() - 1; index >= 0; index--) {
            View view = (View) views.get(index);
            // Start walking only from views that begin a chain
            if ((View) this.successors.get(view) != null && !this.visitedViews.contains(view)) {
                View head = view;
                for (; view != null; view = (View) this.successors.get(view)) {
                    View existingHead = (View) this.predecessors.get(view);
                    // A view already under another head means two chains meet. The walk restarts
                    // from the current head under the older head, so both chains end up sharing
                    // one head. Example: A and B both name C and B is walked first, so B and C map
                    // to B. A's walk then meets C, restarts at A under B, and stops at C.
                    if (existingHead != null) {
                        if (existingHead == head) {
                            // Meeting a view already mapped to this head means a loop or a stretch
                            // already relabelled, so the walk stops.
                            break;
                        }
                        view = head;
                        head = existingHead;
                    }
                    this.predecessors.put(view, head);
                }
            }
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        View view1 = (View) first;
        View view2 = (View) second;
        if (view1 != view2) {
            // A null first view sorts before any other view, and a null second view sorts after.
            if (view1 != null) {
                if (view2 != null) {
                    View head1 = (View) this.predecessors.get(view1);
                    View head2 = (View) this.predecessors.get(view2);
                    // Both views are in one chain. view1 goes first if it is the head, or if view2
                    // is not the head and view1 still has a successor; otherwise the result is 1.
                    if (head1 == head2 && head1 != null) {
                        if (view1 == head1 || view2 != head1 && this.successors.get(view1) != null) {
                            return -1;
                        }
                    } else {
                        if (head1 != null) {
                            view1 = head1;
                        }
                        if (head2 != null) {
                            view2 = head2;
                        }
                        // Two unlinked views compare equal, which leaves their relative order to
                        // the sort.
                        if (head1 == null && head2 == null) {
                            return 0;
                        }
                        // A linked view takes its head's recorded position, so a whole chain sorts
                        // where its head stood.
                        if (this.positions.getPosition(view1) < this.positions.getPosition(view2)) {
                            return -1;
                        }
                    }
                }
                return 1;
            }
            return -1;
        }
        return 0;
    }
}
