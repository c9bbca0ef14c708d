package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

/**
 * kind selects the action on start and on end. target must be the type that case casts to.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    public ExpandAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TintHolder tintHolder = (TintHolder) target;
                // The loop iterates over a copy, so it does not break if setTintList changes
                // items.
                for (ProxyHolder2 proxyHolder : (Iterable<ProxyHolder2>) new ArrayList(tintHolder.items)) {
                    ColorStateList color = proxyHolder.holder.tintList;
                    if (color != null) {
                        tintHolder.setTintList(color);
                    }
                }
                return;
            case 1:
                ((ExpandableTransformationBehavior) target).b = null;
                return;
            case 2:
                ((PagedFragment) target).progressView.setVisibility(8);
                return;
            default:
                ((View) target).setVisibility(0);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TintHolder tintHolder = (TintHolder) target;
                for (ProxyHolder2 proxyHolder : (Iterable<ProxyHolder2>) new ArrayList(tintHolder.items)) {
                    TintState holder = proxyHolder.holder;
                    ColorStateList color = holder.tintList;
                    if (color != null) {
                        // Each holder's colour is resolved for its stored state, falling back to
                        // the list's default colour.
                        tintHolder.setTint(color.getColorForState(holder.state, color.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
