/*
 * Builds one HostAppJsonAdapter at class load, from a com.squareup.moshi.g created over a
 * JsonAdapterRegistry(0).
 */
package unnamed;

import com.welredor.android.internal.errorreporting.db.model.HostAppJsonAdapter;

public abstract class MoshiAdapters
{
    public static final HostAppJsonAdapter hostAppAdapter;

    static
    {
        JsonAdapterRegistry registry = new JsonAdapterRegistry(0);
        com.squareup.moshi.g moshi = new com.squareup.moshi.g(registry);
        hostAppAdapter = new HostAppJsonAdapter(moshi);
    }
}
