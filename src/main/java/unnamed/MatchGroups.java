/*
 * Presents one of two backing sources as a collection, chosen by kind. With kind 0 the source is a
 * RegexMatchResult and the elements are its capture groups as MatchItem values; with any other
 * kind the source is a MapHolder, and size, membership and iteration come from it. Each override
 * switches on kind and casts source to match, so a source of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchGroups extends AbstractSet2 {
    public final int kind;
    public final Object source;

    public MatchGroups(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Group 0, the whole match, counts as an element, so a pattern with two capturing
                // groups gives size 3.
                return ((RegexMatchResult) this.source).matcher.groupCount() + 1;
            default:
                return ((MapHolder) this.source).count;
        }
    }

    public MatchItem getGroup(int key) {
        Matcher matcher = ((RegexMatchResult) this.source).matcher;
        CommonUtils2 intRange = RangeUtils.of(matcher.start(key), matcher.end(key));
        // Matcher.start returns -1 for a group that took no part in the match, so such a group
        // yields null.
        return intRange.first < 0 ? null : new MatchItem(matcher.group(key), intRange);
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // Null and non-MatchItem arguments return false before the superclass's membership
                // check runs.
                return (element == null ? false : !(element instanceof MatchItem)) ? false : super.contains((MatchItem) element);
            default:
                return ((MapHolder) this.source).containsValue(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Never empty in this mode, because group 0 is always present.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = 0;
        Iterator iterator;
        switch (this.kind) {
            case 0:
                // Indices 0 to size()-1 are mapped lazily, through a function built around this
                // set, into the iterated elements.
                KindedIterator indices = new KindedIterator(0, CommonUtils.getIndices(this));
                KindedFunction groupGetter = new KindedFunction(5, this);
                iterator = new TransformedIterator(new TransformedSequence(indices, groupGetter));
                break;
            default:
                EntryStore entryStore = ((MapHolder) this.source).entries;
                EntrySlot[] slots = new EntrySlot[8];
                while (i < 8) {
                    slots[i] = new EntrySlotImpl();
                    i++;
                }
                iterator = new EntryIterator(entryStore, slots);
                break;
        }
        return iterator;
    }
}
