/*
 * A value key over an array of TrackGroup objects, compared with Arrays.equals and hashed from the
 * same elements. Two instances holding equal groups in the same order are therefore equal keys.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;

final public class ItemList5 implements ValueKey {
    public static final ItemList5 EMPTY = new ItemList5(new TrackGroup[0]);
    public final TrackGroup[] elements;
    public final int size;
    /**
     * Holds the cached hash, with 0 meaning not yet computed; an array whose hash really is 0 is
     * rehashed on every call.
     */
    public int hash;

    public ItemList5(TrackGroup ... a) {
        this.elements = a;
        this.size = a.length;
    }

    @Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || ItemList5.class != o.getClass()) return false;
		ItemList5 b5 = (ItemList5)o;
		
		if (this.size != b5.size) return false;
		if (! Arrays.equals(this.elements, b5.elements)) return false;
	    return true;
	}

    // The hash is computed lazily and cached
    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            this.hash = h = Arrays.hashCode(this.elements);
        }
        return h;
    }
}
