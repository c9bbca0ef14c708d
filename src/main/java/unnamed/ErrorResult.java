/*
 * Value class for a result that carries an optional drawable, the request and a throwable, with
 * value-based equals, hashCode and toString, and getRequest overriding the NodeProvider base.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends NodeProvider {
    public final Drawable drawable;
    public final ImageRequest2 request;
    public final Throwable throwable;

    public ErrorResult(Drawable drawable, ImageRequest2 request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final ImageRequest2 getRequest() {
        return request;
    }

    /**
     * Drawable and request are compared through StringUtils3.areEqual, but throwable.equals is
     * called directly, so a null throwable on this side throws NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                obj = (ErrorResult) obj;
                if (!StringUtils3.areEqual(drawable, ((ErrorResult) obj).drawable) || !StringUtils3.areEqual(request, ((ErrorResult) obj).request) || !throwable.equals(((ErrorResult) obj).throwable)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the drawable may be null and hashes to 0; request and throwable are dereferenced.
     * Example: drawable null, request hash 5, throwable hash 7 gives (5 + 0*31)*31 + 7 = 162.
     */
    public final int hashCode() {
        Drawable drawable = this.drawable;
        int hash;
        if (drawable == null) {
            hash = 0;
        } else {
            hash = drawable.hashCode();
        }
        hash = (request.hashCode() + hash * 31) * 31;
        return throwable.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ErrorResult(drawable=");
        builder.append(drawable);
        builder.append(", request=");
        builder.append(request);
        builder.append(", throwable=");
        builder.append(throwable);
        builder.append(')');
        return builder.toString();
    }
}
