/*
 * Animator listener that fades the drawer's scrim by recomputing its color on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerScrimAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerLayout drawerLayout;

    public DrawerScrimAnimatorListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The alpha moves from scrimStart at fraction 0 to 0 at fraction 1. scrimStart must lie
        // within 0 to 255, or setAlphaComponent throws.
        int baseColor = DrawerScrimConfig.scrimStart;
        DrawerLayout drawerLayout = this.drawerLayout;
        // -1728053248 is 0x99000000
        drawerLayout.setScrimColor(
            androidx.core.graphics.ColorUtils.setAlphaComponent(-1728053248, com.google.android.material.animation.AnimationUtils.lerp(baseColor, 0, animation.getAnimatedFraction())));
    }
}
