/*
 * Picks the view that should take focus next inside a view group for a given direction code.
 * findNextFocusInRoot narrows the search root to a touchscreen-blocking ancestor and follows any
 * user-set next-focus chain. Failing that, it gathers focusable descendants into the shared
 * focusables list and hands them to findNextFocus. That method seeds a starting rectangle, then
 * walks a sorted list for codes 1 and 2 or delegates to findNextFocusInDirection for codes 17, 33,
 * 66 and 130. The rectangle, list and sorter fields are reused scratch state, so calls on one
 * instance must not overlap.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;

public final class FocusFinder2 {
    public static final PerThreadValue DEFAULT_INSTANCE = new PerThreadValue(0);
    /**
     * Scratch rect that receives each candidate's focused rect, converted into group coordinates
     * before comparison.
     */
    public final Rect bestCandidateRect = new Rect();
    /**
     * Filled and cleared within findNextFocusInRoot, so it is empty between calls.
     */
    public final ArrayList focusables = new ArrayList();
    /**
     * Starting rect computed by findNextFocus and passed on as the reference rect for directional
     * search.
     */
    public final Rect focusedRect = new Rect();
    /**
     * Holds the best rect found so far during a directional search, starting from a shifted copy
     * of the source rect.
     */
    public final Rect otherRect = new Rect();
    /**
     * Orders candidates for codes 1 and 2; its working collections are cleared after every sort.
     */
    public final FocusOrderComparator sorter = new FocusOrderComparator(new ViewContext(28, this));

    /**
     * Sets rect to a zero-size point at the bottom-right of the visible area; e.g. scroll (0,100)
     * with size 200x300 gives the point (200,400).
     */
    public static void getFarCornerRect(ViewGroup viewGroup, Rect rect) {
        int scrollY = viewGroup.getScrollY() + viewGroup.getHeight();
        int scrollX = viewGroup.getScrollX() + viewGroup.getWidth();
        rect.set(scrollX, scrollY, scrollX, scrollY);
    }

    /**
     * Seeds focusedRect from the focused view mapped into group coordinates, else from the given
     * rect, else from a scroll corner chosen by direction code and layout direction. Codes 1 and 2
     * resolve by list order, the four geometric codes by position. Any other code goes to
     * Failures.illegalArgument with an Unknown direction message, then returns null.
     */
    public final View findNextFocus(int i, Rect rect, View view, ViewGroup viewGroup, ArrayList arrayList) {
        Rect startRect = this.focusedRect;
        if (view != null) {
            view.getFocusedRect(startRect);
            viewGroup.offsetDescendantRectToMyCoords(view, startRect);
        } else if (rect != null) {
            startRect.set(rect);
        } else if (i != 1) {
            if (i != 2) {
                // Codes 17 and 33 start from the bottom-right corner, codes 66 and 130 from the
                // top-left scroll origin. Any other code leaves the rect as it was.
                if (!(i == 17 || i == 33)) {
                    if (i == 66 || i == 130) {
                        int scrollY = viewGroup.getScrollY();
                        int scrollX = viewGroup.getScrollX();
                        startRect.set(scrollX, scrollY, scrollX, scrollY);
                    }
                } else {
                    getFarCornerRect(viewGroup, startRect);
                }
            } else if (viewGroup.getLayoutDirection() == 1) {
                getFarCornerRect(viewGroup, startRect);
            } else {
                int scrollY = viewGroup.getScrollY();
                int scrollX = viewGroup.getScrollX();
                startRect.set(scrollX, scrollY, scrollX, scrollY);
            }
        } else if (viewGroup.getLayoutDirection() == 1) {
            int scrollY = viewGroup.getScrollY();
            int scrollX = viewGroup.getScrollX();
            startRect.set(scrollX, scrollY, scrollX, scrollY);
        } else {
            getFarCornerRect(viewGroup, startRect);
        }
        View next = null;
        switch (i) {
            case 1:
            case 2:
                FocusOrderComparator sorter = this.sorter;
                // The four sorter collections are cleared in finally, so no view references remain
                // after a sort, even one that throws.
                try {
                    sorter.sortViews(arrayList, viewGroup);
                    Collections.sort(arrayList, sorter);
                } finally {
                    sorter.chainHeads.clear();
                    sorter.connected.clear();
                    sorter.ordinals.clear();
                    sorter.nextFoci.clear();
                }
                int size = arrayList.size();
                // With fewer than two candidates there is nowhere else to move, so null is
                // returned.
                if (size < 2) {
                    return null;
                }
                // Code 1 steps backward to the previous view, wrapping to the last one when the
                // current view is first or absent; e.g. size 4 and index 0 give index 3.
                if (i == 1) {
                    if (size >= 2) {
                        if (view != null) {
                            int indexOf = arrayList.indexOf(view);
                            if (indexOf > 0) {
                                next = (View) arrayList.get(indexOf - 1);
                            } else {
                                next = (View) arrayList.get(size - 1);
                            }
                        } else {
                            next = (View) arrayList.get(size - 1);
                        }
                    }
                } else if (i == 2 && size >= 2) {
                    if (view != null) {
                        int lastIndexOf = arrayList.lastIndexOf(view);
                        if (lastIndexOf >= 0) {
                            int nextIndex = lastIndexOf + 1;
                            if (nextIndex < size) {
                                next = (View) arrayList.get(nextIndex);
                            } else {
                                next = (View) arrayList.get(0);
                            }
                        } else {
                            next = (View) arrayList.get(0);
                        }
                    } else {
                        next = (View) arrayList.get(0);
                    }
                }
                if (next == null) {
                    return (View) arrayList.get(size - 1);
                }
                return next;
            case 17:
            case 33:
            case 66:
            case 130:
                return findNextFocusInDirection(i, startRect, view, viewGroup, arrayList);
            default:
                Failures.illegalArgument(StringBuilderHelper.concat(i, "Unknown direction: "));
                return null;
        }
    }

    /**
     * Searches from view (null or the group itself meaning no focused child) within viewGroup and
     * returns the chosen view or null.
     */
    public final View findNextFocusInRoot(int i, View view, ViewGroup viewGroup) {
        ViewGroup focusRoot;
        View result;
        View found = null;
        if (view == null || view == viewGroup) {
            focusRoot = viewGroup;
        } else {
            focusRoot = viewGroup;
            ViewGroup blockingGroup = null;
            // Walks up from view toward viewGroup, so the topmost ancestor that blocks focus on
            // touchscreen devices becomes the root. If viewGroup is never reached, the root stays
            // viewGroup.
            for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                if (parent == viewGroup) {
                    if (blockingGroup != null) {
                        focusRoot = blockingGroup;
                    }
                    break;
                } else {
                    ViewGroup parentGroup = (ViewGroup) parent;
                    if (parentGroup.getTouchscreenBlocksFocus() && view.getContext().getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                        blockingGroup = parentGroup;
                    }
                }
            }
        }
        // the second pointer advances every other step to detect cycles in user-set focus chains
        int cycleStep = 1;
        View next = FocusFinder.findUserSetNextFocus(view, focusRoot, i);
        View cycleCheck = next;
        while (true) {
            if (next == null) {
                break;
            } else if (!next.isFocusable() || next.getVisibility() != 0 || (next.isInTouchMode() && !next.isFocusableInTouchMode())) {
                next = FocusFinder.findUserSetNextFocus(next, focusRoot, i);
                cycleStep ^= 1;
                if (cycleStep != 0) {
                    if (cycleCheck != null) {
                        cycleCheck = FocusFinder.findUserSetNextFocus(cycleCheck, focusRoot, i);
                    }
                    // When the slower pointer meets the faster one, the chain loops with no usable
                    // view, so the search falls back to collecting focusables.
                    if (cycleCheck == next) {
                        break;
                    }
                } else {
                    continue;
                }
            } else {
                found = next;
                break;
            }
        }
        if (found != null) {
            return found;
        }
        ArrayList arrayList = this.focusables;
        try {
            arrayList.clear();
            // Below API 26 a helper collects focusables. From 26 on, the root's own addFocusables
            // gets the direction code and a touch-mode flag of 1 or 0.
            if (Build.VERSION.SDK_INT < 26) {
                FocusFinder.addFocusables(focusRoot, arrayList, focusRoot.isInTouchMode());
            } else {
                focusRoot.addFocusables(arrayList, i, focusRoot.isInTouchMode() ? 1 : 0);
            }
            if (!arrayList.isEmpty()) {
                result = findNextFocus(i, null, view, focusRoot, arrayList);
            } else {
                result = found;
            }
            // The shared list is cleared on both the normal and the throwing path, so it holds no
            // views between searches.
            arrayList.clear();
            return result;
        } catch (Throwable throwable) {
            arrayList.clear();
            throw throwable;
        }
    }

    /**
     * bestRect starts as the source rect shifted one pixel past its own size, away from the search
     * direction, so the first qualifying candidate beats it. E.g. code 17 with a 100-wide rect
     * moves it 101 to the right.
     */
    public final View findNextFocusInDirection(int i, Rect rect, View view, ViewGroup viewGroup, ArrayList arrayList) {
        Rect bestRect = this.otherRect;
        bestRect.set(rect);
        View best = null;
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i == 130) {
                        bestRect.offset(0, -(rect.height() + 1));
                    }
                } else {
                    bestRect.offset(-(rect.width() + 1), 0);
                }
            } else {
                bestRect.offset(0, rect.height() + 1);
            }
        } else {
            bestRect.offset(rect.width() + 1, 0);
        }
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            View candidate = (View) arrayList.get(index);
            // The current view and the group itself are never candidates.
            if (!StringUtils3.areEqual(candidate, view) && !StringUtils3.areEqual(candidate, viewGroup)) {
                Rect candidateRect = this.bestCandidateRect;
                candidate.getFocusedRect(candidateRect);
                // Mapped into group coordinates so it is comparable with the source rect and
                // bestRect.
                viewGroup.offsetDescendantRectToMyCoords(candidate, candidateRect);
                DirectionValue directionValue = NumberParser.toDirection(i);
                // A winning candidate's rect becomes the bar for later candidates. A null
                // direction mapping falls back to 1.
                if (RangeUtils.isBetterCandidate(EventFactory.toBounds(candidateRect), EventFactory.toBounds(bestRect), EventFactory.toBounds(rect), directionValue != null ? directionValue.value : 1)) {
                    bestRect.set(candidateRect);
                    best = candidate;
                }
            }
        }
        return best;
    }
}
