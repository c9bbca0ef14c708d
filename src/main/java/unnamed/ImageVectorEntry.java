/*
 * Value type pairing an ImageVector with an int of flags. Equality, hashing and the text form are
 * all defined over both fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageVectorEntry {
    public final ImageVector imageVector;

    public final int configFlags;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageVectorEntry)) {
            return false;
        } else {
            ImageVectorEntry entry = (ImageVectorEntry) other;
            // Vectors are compared with equals, so two distinct but equal ImageVector instances
            // with the same flags count as the same entry.
            if (!this.imageVector.equals(entry.imageVector)) {
                return false;
            } else {
                return this.configFlags == entry.configFlags;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.imageVector.hashCode();
        // Combines the same two fields that equals compares, so equal entries share a hash. For
        // example, a vector hash h with flags 2 gives h * 31 + 2.
        result = result * 31 + Integer.hashCode(this.configFlags);
        return result;
    }

    @Override
    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
    }
}
