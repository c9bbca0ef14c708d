/*
 * Transition listener that, when a transition ends, hides one view and makes each view in a list
 * visible; pause, resume and cancel do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityListener implements TransitionListener {
    public final View view;
    public final ArrayList views;

    public ViewVisibilityListener(View view, ArrayList arrayList) {
        this.view = view;
        this.views = arrayList;
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionPause() {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionResume() {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionCancel(AnimatorOwner animatorOwner) {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionEnd(AnimatorOwner animatorOwner) {
        // Removing itself first means the swap runs once per transition; visibility 8 is GONE and
        // 0 is VISIBLE.
        animatorOwner.removeListener(this);
        this.view.setVisibility(8);
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(0);
        }
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionStart(AnimatorOwner animatorOwner) {
        // Removing before adding keeps a single registration when the listener is already
        // attached.
        animatorOwner.removeListener(this);
        animatorOwner.addListener(this);
    }
}
