/*
 * Holds one image load: URI, optional transformations, target width and height, upscale flag and
 * priority, with toString giving a short summary.
 */
package unnamed;

import android.net.Uri;

import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageRequest5 {
    public final boolean allowUpscale;
    public final int height;
    public final int priority;
    public final List transformations;
    public final Uri uri;
    public final int width;

    public ImageRequest5(Uri uri, ArrayList arrayList, int width, int height, boolean allowUpscale, int priority) {
        this.uri = uri;
        // A null list stays null; otherwise a read-only view of the passed list is kept, which
        // still shows later changes to that list.
        this.transformations = arrayList == null ? null : Collections.unmodifiableList(arrayList);
        this.width = width;
        this.height = height;
        this.allowUpscale = allowUpscale;
        this.priority = priority;
    }

    public final boolean hasSize() {
        // True when either side is nonzero, so 0 by 50 counts as sized.
        return (this.width == 0 && this.height == 0) ? false : true;
    }

    public final boolean isUnsized() {
        // Gives the same result as hasSize.
        if (!hasSize()) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Request{");
        sb.append(this.uri);
        List list = this.transformations;
        if (list != null && !list.isEmpty()) {
            for (Transformation transformation : (List<Transformation>) list) {
                sb.append(" circle");
                transformation.getClass();
            }
        }
        int i = this.width;
        // Only width decides whether resize appears; width 100, height 50 and one transformation
        // give Request{<uri> circle resize(100,50)}.
        if (i > 0) {
            sb.append(" resize(");
            sb.append(i);
            sb.append(',');
            sb.append(this.height);
            sb.append(')');
        }
        sb.append('}');
        return sb.toString();
    }
}
