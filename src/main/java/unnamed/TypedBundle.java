/*
 * Bundle request that passes type and bundle to the superclass, then rejects an empty type.
 */
package unnamed;

import android.os.Bundle;

public class TypedBundle extends BundleRequest {
    public TypedBundle(String type, Bundle bundle) {
        super(type, bundle);
        if (type.length() > 0) {
        } else {
            Failures.illegalArgument("type should not be empty");
            // Reached only if illegalArgument returns normally.
            throw null;
        }
    }
}
