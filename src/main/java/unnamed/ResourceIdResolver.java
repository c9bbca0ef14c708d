/*
 * Turns a resource name into an integer resource id for a Context.
 */
package unnamed;

import android.content.Context;

public interface ResourceIdResolver {
    int resolveResourceId(Context context, String resName, boolean fallback);

    int resolveResourceIdSimple(Context context, String resName);
}
