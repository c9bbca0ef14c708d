package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the detail toolbar's hide animation (CMSSingleDetailActivity.hideHeader). It holds no
 * state: setting it replaces any listener left on the toolbar's animator by an earlier animation, so
 * no earlier end action runs when the toolbar finishes sliding out.
 */
public final class ToolbarHideListener extends AnimatorListenerAdapter {
}
