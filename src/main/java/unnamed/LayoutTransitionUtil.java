package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * Utilities related to view {@link LayoutTransition}s.
 */
public final class LayoutTransitionUtil
{
    /**
     * Shared instance, MATCH_PARENT in both directions, with zero margins set in the static block.
     */
    public static final ViewGroup.MarginLayoutParams ZERO_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        ZERO_MARGINS.setMargins(0, 0, 0, 0);
    }

    /**
     * Navigate down the view hierarchy to check if any view is in the process of
     * changing layout (based on {@link LayoutTransition#isChangingLayout()})
     *
     * @param view The {@code View} to check
     * @return {@code true} if any child view is in the process of changing layout, {@code false} otherwise
     */
    public static boolean isLayoutChanging(final View view)
    {
        // Depth-first search that returns on the first group whose transition is changing layout.
        // A view that is not a group is never changing.
        if(view instanceof ViewGroup)
        {
            final ViewGroup group = (ViewGroup) view;

            final LayoutTransition transition = group.getLayoutTransition();

            if(transition != null && transition.isChangingLayout())
            {
                return true;
            }

            for(int i = 0, n = group.getChildCount(); i < n; i++)
            {
                if(isLayoutChanging(group.getChildAt(i)))
                {
                    return true;
                }
            }
        }

        return false;
    }
}
