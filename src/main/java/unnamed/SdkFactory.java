package unnamed;

import android.content.Context;

public interface SdkFactory {
    /**
     * Creates a CompareResult for name, resolving resource ids through resolver.
     */
    CompareResult create(final Context context, final String name, final ResourceIdResolver resolver);
}
