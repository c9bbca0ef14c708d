/*
 * Holds an item spanning start to end with a tag; only end can change after construction. equals
 * and hashCode both use item, start, end and tag. Changing end on an instance already used as a
 * hash key or set member therefore changes its hash.
 */
package unnamed;


public final class MutableRange {

    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public MutableRange(String str, int i, int i2, Object obj) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange other = (MutableRange) obj;
        if (!StringUtils3.areEqual(this.item, other.item)) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        if (!StringUtils3.areEqual(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.item;
        int hashCode = obj == null ? 0 : obj.hashCode();
        // Combines the item hash (0 for null), start and end through LogUtils.hashAndMultiply,
        // then adds the tag's hash, so a null tag makes hashCode throw.
        return this.tag.hashCode() + LogUtils.hashAndMultiply(this.end, LogUtils.hashAndMultiply(this.start, hashCode * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return CommonHelpers2.appendStringAndChar(sb, this.tag, ')');
    }

    public MutableRange(StyleItem styleItem, int i, int i2, int i3) {
        // Bit 4 of i3 marks end as omitted. For example, i3 = 4 sets end to Integer.MIN_VALUE and
        // ignores i2, while i3 = 0 keeps i2. The tag is always empty here.
        this("", i, (i3 & 4) != 0 ? Integer.MIN_VALUE : i2, (Object) styleItem);
    }
}
