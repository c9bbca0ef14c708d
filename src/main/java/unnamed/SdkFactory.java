package unnamed;

import android.content.Context;

public interface SdkFactory {
    /**
     * Creates a module selection result for name, resolving resource ids through resolver.
     */
    com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult create(final Context context, final String name, final ResourceIdResolver resolver);
}
