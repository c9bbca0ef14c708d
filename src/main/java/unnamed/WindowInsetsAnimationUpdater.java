/*
 * Animator listener that, on each frame, moves window insets from a start set toward an end set
 * for the types in a mask and dispatches the result to a view. It advances the holder's fraction
 * animation and reads its progress. It then builds insets through a builder chosen by SDK level,
 * seeded with the start insets. Finally it passes them to AnimationUtils2.applyInsets with the
 * state holder as the only animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationStateHolder animationState;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int typeMask;
    public final View view;

    public WindowInsetsAnimationUpdater(AnimationStateHolder stateHolder, WindowInsetsCompat startInsets, WindowInsetsCompat endInsets, int typeMask, View view) {
        this.animationState = stateHolder;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        AnimationStateHolder stateHolder = this.animationState;
        FractionAnimation fractionAnimation = stateHolder.fraction;
        // The holder's animation converts the raw animator fraction into the progress used below,
        // which may differ from the raw value.
        fractionAnimation.setFraction(fraction);
        float fraction2 = fractionAnimation.getProgress();
        PathInterpolator pathInterpolator = AnimationUtils2.interpolator;
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsCompat currentInsets = this.startInsets;
        // Each newer platform level has its own builder class, and every branch starts from the
        // start insets.
        InsetsCalculator animationCompat = sdkInt >= 36 ? new InsetsCalculator36(currentInsets) : sdkInt >= 35 ? new ControllerAdapter(currentInsets) : sdkInt >= 34 ? new InsetsApplier(currentInsets) : sdkInt >= 31 ? new InsetsCalculator31(currentInsets) : sdkInt >= 30 ? new InsetsCalculator30(currentInsets) : sdkInt >= 29 ? new WindowInsetsBuilder(currentInsets) : new LegacyInsetsCalculator(currentInsets);
        // Walks the single-bit type flags 1, 2, 4 and so on up to 512, ten types in all.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((this.typeMask & i) != 0) {
                Insets2 currentInset = currentInsets.storage.getInsets(i);
                Insets2 endInset = this.endInsets.storage.getInsets(i);
                // Each side's offset is (start minus end) times (1 minus progress), plus 0.5 and
                // then truncated. For example, start 100, end 0 and progress 0.25 give 75.
                Integer left = Integer.valueOf((int) (((currentInset.left - endInset.left) * (1.0f - fraction2)) + 0.5d));
                Integer top = Integer.valueOf((int) (((currentInset.top - endInset.top) * (1.0f - fraction2)) + 0.5d));
                Integer right = Integer.valueOf((int) (((currentInset.right - endInset.right) * (1.0f - fraction2)) + 0.5d));
                Integer bottom = Integer.valueOf((int) (((currentInset.bottom - endInset.bottom) * (1.0f - fraction2)) + 0.5d));
                animationCompat.setInsetsForSides(i, WindowInsetsCompat.offset(currentInset, left.intValue(), top.intValue(), right.intValue(), bottom.intValue()));
            } else {
                // Types outside the mask keep their start insets unchanged.
                animationCompat.setInsetsForSides(i, currentInsets.storage.getInsets(i));
            }
        }
        WindowInsetsCompat currentInsets2 = animationCompat.getWindowInsets();
        List animations = Collections.singletonList(stateHolder);
        AnimationUtils2.applyInsets(this.view, currentInsets2, animations);
    }
}
