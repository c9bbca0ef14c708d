/*
 * A read-only list over part of an array. It keeps a reference to the array it was given and reads
 * a fixed number of entries from offset onward.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableListSlice extends ImmutableListBase2
{
    public final transient Object[]    elements;
    public final transient int         length;
    public final transient int         offset;

    public ImmutableListSlice   (int offset, int length, Object[] elements)
    {
        this.elements  = elements;
        this.offset    = offset;
        this.length    = length;
    }

    @Override
    public final boolean        isPartialView                   ()
    {
        return true;
    }

    @Override
    public final Object         get                             (int index)
    {
        // The index is checked against length before the array is read. For example, index 2 with
        // offset 1 reads elements[5].
        BaseModel.checkElementIndex(index, length);
        // elements are stored in pairs, so the index is doubled
        Object o = elements[index + index + offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(o);
        return o;
    }

    @Override
    public final int            size                            ()
    {
        return length;
    }
}
