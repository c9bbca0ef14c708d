/*
 * Pairs a request code with a Bundle of extras as a value key.
 */
package unnamed;

import android.os.Bundle;

public final class ExtraKey {
    public final int requestCode;
    public final Bundle extras;

    public ExtraKey(int requestCode, Bundle extras) {
        this.requestCode = requestCode;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ExtraKey) {
            ExtraKey obj = (ExtraKey) o;
            // Both parts must match. The extras are compared through StringUtils3.areEqual, not by
            // reference.
            if (this.requestCode == obj.requestCode && StringUtils3.areEqual(this.extras, obj.extras)) {
                return true;
            }
        }
        return false;
    }
}
