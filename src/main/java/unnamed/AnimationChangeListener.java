/*
 * Makes views follow insets animations whose type mask overlaps 519. Prepare and end keep a
 * running-animation count on every target in the controller's list. Start records which edges move
 * between the two bounds. Each progress frame then pushes per-edge fractions and inset ratios to
 * the side handlers of every target. The changedSides map links start to progress, so an animation
 * that never went through start moves no edge. The expected order for one animation is prepare,
 * start, progress frames, then end.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AnimationChangeListener extends ChangeListenerBase {
    /**
     * Its targets list is read again in every callback, so targets added or removed during an
     * animation take part from the next callback on.
     */
    public final AnimationController controller;
    // Sides changed by each running animation: 1 left, 2 top, 4 right, 8 bottom.
    public final HashMap changedSides = new HashMap<>();

    public AnimationChangeListener(AnimationController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(InsetsAnimation animation) {
        ArrayList targets = this.controller.targets;
        if ((animation.impl.typeMask() & 519) != 0) {
            // The entry is dropped before the countdown, so later progress frames no longer treat
            // this animation as moving any edge.
            this.changedSides.remove(animation);
            for (int size = targets.size() - 1; size >= 0; size--) {
                AnimationTarget target = (AnimationTarget) targets.get(size);
                int count = target.runningCount;
                // A target is told it finished only on the step from 1 to 0. A count already at 0
                // drops to -1 without firing, so an end with no matching prepare cannot trigger
                // the finish callback.
                int wasRunning = count <= 0 ? 0 : 1;
                int remaining = count - 1;
                target.runningCount = remaining;
                if (wasRunning != 0 && remaining == 0) {
                    target.onAnimationsFinished();
                }
            }
        }
    }

    @Override
    public final void onAnimationPrepare(InsetsAnimation animation) {
        ArrayList targets = this.controller.targets;
        if ((animation.impl.typeMask() & 519) != 0) {
            // Every target gets one increment per matching animation. With two overlapping
            // animations the count reaches 2, and the finish callback waits for both ends.
            for (int size = targets.size() - 1; size >= 0; size--) {
                ((AnimationTarget) targets.get(size)).runningCount++;
            }
        }
    }

    @Override
    public final AppDataManager onAnimationStart(InsetsAnimation animation, AppDataManager bounds) {
        if ((animation.impl.typeMask() & 519) != 0) {
            EdgeInsets upper = (EdgeInsets) bounds.upper;
            EdgeInsets lower = (EdgeInsets) bounds.lower;
            // Builds the moved-edge mask by comparing the two bounds edge by edge. For example, an
            // upper bottom of 300, a lower bottom of 0 and all other edges equal give 8.
            int sides = upper.left != lower.left ? 1 : 0;
            if (upper.top != lower.top) {
                sides |= 2;
            }
            if (upper.right != lower.right) {
                sides |= 4;
            }
            int changed = upper.bottom != lower.bottom ? sides | 8 : sides;
            this.changedSides.put(animation, Integer.valueOf(changed));
        }
        // The bounds are passed back unchanged; only the mask is recorded.
        return bounds;
    }

    @Override
    public final WindowInsetsState onAnimationProgress(WindowInsetsState insets, List list) {
        ArrayList targets = this.controller.targets;
        // Edges that no animation moves keep a fraction of 1.0. The list is walked from its end,
        // so when two animations move the same edge, the one earlier in the list writes last and
        // wins.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int changed = 0;
        for (int size = list.size() - 1; size >= 0; size--) {
            InsetsAnimation animation = (InsetsAnimation) list.get(size);
            Integer num = (Integer) this.changedSides.get(animation);
            if (num != null) {
                int sides = num;
                float fraction = animation.impl.fraction();
                if ((sides & 1) != 0) {
                    rectF.left = fraction;
                }
                if ((sides & 2) != 0) {
                    rectF.top = fraction;
                }
                if ((sides & 4) != 0) {
                    rectF.right = fraction;
                }
                if ((sides & 8) != 0) {
                    rectF.bottom = fraction;
                }
                changed |= sides;
            }
        }
        // The current edge sizes come from merging the insets of mask 519 and mask 64. They are
        // compared with each target's base insets below.
        EdgeInsets current = EdgeInsets.combine(insets.impl.getInsets(519), insets.impl.getInsets(64));
        for (int size2 = targets.size() - 1; size2 >= 0; size2--) {
            AnimationTarget target = (AnimationTarget) targets.get(size2);
            EdgeInsets base = target.baseInsets;
            ArrayList handlers = target.handlers;
            for (int size3 = handlers.size() - 1; size3 >= 0; size3--) {
                SideHandler handler = (SideHandler) handlers.get(size3);
                int side = handler.side;
                // Handlers for edges that no running animation moves are left untouched on this
                // frame.
                if ((side & changed) != 0) {
                    AnimatedView animatedView = handler.view;
                    // The first frame that reaches a view marks it started and makes its holder's
                    // secondary view visible (0 is View.VISIBLE). Later frames skip this step.
                    if (!animatedView.started) {
                        animatedView.started = true;
                        HolderObject holderObject = animatedView.holder;
                        if (holderObject != null) {
                            ((View) holderObject.secondary).setVisibility(0);
                        }
                    }
                    // Only the single-edge values 1, 2, 4 and 8 reach a branch. Any other side
                    // value that overlaps changed gets the started step but no ratio or fraction.
                    if (side != 1) {
                        if (side != 2) {
                            if (side != 4) {
                                if (side == 8) {
                                    int baseBottom = base.bottom;
                                    // The ratio is the current edge over the base edge: a current
                                    // bottom of 400 with a base of 800 gives 0.5. A base of 0 or
                                    // less skips the ratio, which avoids dividing by zero, but the
                                    // fraction is still set.
                                    if (baseBottom > 0) {
                                        handler.setInsetRatio((float) current.bottom / baseBottom);
                                    }
                                    handler.setFraction(rectF.bottom);
                                }
                            } else {
                                int baseRight = base.right;
                                if (baseRight > 0) {
                                    handler.setInsetRatio((float) current.right / baseRight);
                                }
                                handler.setFraction(rectF.right);
                            }
                        } else {
                            int baseTop = base.top;
                            if (baseTop > 0) {
                                handler.setInsetRatio((float) current.top / baseTop);
                            }
                            handler.setFraction(rectF.top);
                        }
                    } else {
                        int baseLeft = base.left;
                        if (baseLeft > 0) {
                            handler.setInsetRatio((float) current.left / baseLeft);
                        }
                        handler.setFraction(rectF.left);
                    }
                }
            }
        }
        // The insets are returned unchanged; only the targets react to the frame.
        return insets;
    }
}
