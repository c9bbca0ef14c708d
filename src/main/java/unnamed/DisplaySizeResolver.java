/*
 * Resolves a target size as the display's full width and height in pixels, read through the held
 * context. Equality and hashing rest only on that context, so two resolvers are equal exactly when
 * their contexts are equal.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplaySizeResolver implements SizeResolver {
    public final Context context;

    public DisplaySizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public final Object resolve(kotlin.coroutines.Continuation request) {
        // The metrics are read again on every call rather than cached. The continuation is not
        // needed because the answer is available at once.
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        return new PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DisplaySizeResolver) {
                Context otherContext = ((DisplaySizeResolver) o).context;
                if (this.context.equals(otherContext)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplaySizeResolver(context=" + this.context + ")";
    }
}
