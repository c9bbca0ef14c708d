/*
 * A value object holding a PendingIntent and a no-op flag. The constructor rejects a null
 * PendingIntent, and equals, hashCode and toString are all derived from those two fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends unc {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        // oa.d is called with the message first; if it returns, throw null raises a
        // NullPointerException, so no instance ever holds a null intent.
        if (pendingIntent == null) {
            oa.d("Null pendingIntent");
            throw null;
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.isNoOp + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof unc) {
            ReviewInfo autoValue_ReviewInfo = (ReviewInfo) obj;
            if (this.pendingIntent.equals(autoValue_ReviewInfo.pendingIntent) && this.isNoOp == autoValue_ReviewInfo.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.pendingIntent.hashCode();
        boolean z = this.isNoOp;
        // Mixes the intent's hash with 1000003, multiplies by 1000003, then XORs 1231 for true or
        // 1237 for false, which are the values Boolean.hashCode uses. int overflow simply wraps.
        return ((hashCode ^ 1000003) * 1000003) ^ (true != z ? 1237 : 1231);
    }
}
