/*
 * Builds WindowInsetsCompat objects on top of the platform WindowInsets.Builder. Each on*Inset
 * callback converts an Insets2 to platform insets and sets it on the builder. getWindowInsets then
 * builds the result and copies in state held by InsetsCalculator. A builder starts either empty or
 * as a copy of existing insets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilder extends InsetsCalculator
{
    /**
     * WindowInsets.Builder, and its gesture and tappable-element setters, are platform API from
     * Android 10 (API level 29).
     */
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilder              ()
    {
        builder = WindowInsetsBuilders.create();
    }

    public WindowInsetsBuilder              (WindowInsetsCompat windowInsetsCompat)
    {
        super(windowInsetsCompat);
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        WindowInsets.Builder insetsBuilder;
        // If the compat object has no platform WindowInsets behind it, the builder starts empty
        // instead of copying.
        if (insets != null)
        {
            insetsBuilder = WindowInsetsBuilders.copyOf(insets);
        }
        else
        {
            insetsBuilder = WindowInsetsBuilders.create();
        }
        builder = insetsBuilder;
    }

    @Override
    public WindowInsetsCompat               getWindowInsets                     ()
    {
        // applyInsets runs before build(), so anything it sets on this builder is part of the
        // result.
        applyInsets();
        // The built insets are wrapped with a null view. The impl then gets the overridden insets
        // from systemInsets, a root of null, and the cached rects from InsetsCalculator's fields.
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(null, builder.build());
        compat.impl.setOverriddenInsets(super.systemInsets);
        compat.impl.setRootWindowInsets(null);
        compat.impl.setCachedRects(super.cachedRects);
        compat.impl.setCachedMandatoryRects(super.cachedMandatoryRects);
        return compat;
    }

    /**
     * The callbacks map to setters as follows: bottom to tappable element, end to system gesture,
     * mandatory to stable, start to mandatory system gesture, and system to system window insets.
     */
    @Override
    public void                             onBottomInset                       (Insets2 insets2)
    {
        builder.setTappableElementInsets(insets2.toPlatformInsets());
    }

    @Override
    public void                             onEndInset                          (Insets2 insets2)
    {
        builder.setSystemGestureInsets(insets2.toPlatformInsets());
    }

    @Override
    public void                             onMandatoryInset                    (Insets2 insets2)
    {
        builder.setStableInsets(insets2.toPlatformInsets());
    }

    @Override
    public void                             onStartInset                        (Insets2 insets2)
    {
        builder.setMandatorySystemGestureInsets(insets2.toPlatformInsets());
    }

    @Override
    public void                             onSystemInset                       (Insets2 insets2)
    {
        builder.setSystemWindowInsets(insets2.toPlatformInsets());
    }
}
