/*
 * Holder for a tag and two lists, kept in the same order the constructor receives them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TaggedLists {
    public final Object tag;
    public final List first;
    public final List second;

    public TaggedLists(Object tag, ArrayList eventByteBuffer, ArrayList particleByteBuffer) {
        super();
        this.second = particleByteBuffer;
        this.tag = tag;
        this.first = eventByteBuffer;
    }
}
