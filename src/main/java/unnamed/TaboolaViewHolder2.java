/*
 * Holds weak references to brand, description, image and title views so the holder does not keep
 * them alive; each getter returns null when its reference is unset or the view has been collected.
 * The fields are transient, so Java serialization skips them.
 */
package unnamed;

import com.cyratra.android.tblnative.TBLImageView;
import com.cyratra.android.tblnative.TBLTextView;

import java.lang.ref.WeakReference;

public final class TaboolaViewHolder2 {
    public transient WeakReference brandRef;
    public transient WeakReference descriptionRef;
    public transient WeakReference imageRef;
    public transient WeakReference titleRef;

    public final TBLTextView getDescriptionView() {
        return this.descriptionRef == null || this.descriptionRef.get() == null ? null : (TBLTextView) this.descriptionRef.get();
    }

    public final TBLImageView getImageView() {
        return this.imageRef == null || this.imageRef.get() == null ? null : (TBLImageView) this.imageRef.get();
    }

    public final TBLTextView getTitleView() {
        return this.titleRef == null || this.titleRef.get() == null ? null : (TBLTextView) this.titleRef.get();
    }
}
