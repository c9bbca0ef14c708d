/*
 * Header block stored as two flat arrays, one for pseudo-headers and one for ordinary headers,
 * with each name at an even index and its value at the next odd one. Lookups hash the requested
 * name once, test the stored hash before the slower matches call, and search the pseudo-header
 * array before the other. Size, emptiness, iteration and the title all read these same arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HeaderPairs implements TitleProvider {
    /**
     * Name/value pairs flattened as [name0, value0, name1, value1, ...].
     */
    public final HashEntry[] otherHeaders;
    public final HashEntry[] pseudoHeaders;

    public HeaderPairs(HashEntry[] hashEntryArr, HashEntry... hashEntryArr2) {
        // Only the second array's length is checked for evenness. An odd pseudo-header array
        // passes; for example, with length 3 the loops stop at length - 1 = 2, so the last
        // unpaired name is never read.
        if ((hashEntryArr2.length & 1) != 0) {
            Failures.illegalArgument("pseudoHeaders and otherHeaders must be arrays of [name, value] pairs");
            throw null;
        }
        this.pseudoHeaders = hashEntryArr;
        this.otherHeaders = hashEntryArr2;
    }

    @Override
    public final List getAll(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        // Comparing hash codes first avoids calling matches on names whose hashes differ; equal
        // hashes still need matches to confirm.
        int hashCodeIgnoreCase = HashEntry.hashCodeOf(charSequence);
        ArrayList arrayList = new ArrayList();
        HashEntry[] hashEntryArr = this.pseudoHeaders;
        int length = hashEntryArr.length - 1;
        for (int i = 0; i < length; i += 2) {
            HashEntry hashEntry = hashEntryArr[i];
            if (hashEntry.hashCode() == hashCodeIgnoreCase && hashEntry.matches(charSequence)) {
                // Collects every match, pseudo-headers first, so a repeated name yields all its
                // values in array order.
                arrayList.add(hashEntryArr[i + 1]);
            }
        }
        HashEntry[] hashEntryArr2 = this.otherHeaders;
        int length2 = hashEntryArr2.length - 1;
        for (int i2 = 0; i2 < length2; i2 += 2) {
            HashEntry hashEntry2 = hashEntryArr2[i2];
            if (hashEntry2.hashCode() == hashCodeIgnoreCase && hashEntry2.matches(charSequence)) {
                arrayList.add(hashEntryArr2[i2 + 1]);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first value whose name matches, so a pseudo-header wins over an ordinary header
     * with the same name; returns null when nothing matches.
     */
    public final HashEntry get(CharSequence charSequence) {
        int hashCodeIgnoreCase = HashEntry.hashCodeOf(charSequence);
        HashEntry[] hashEntryArr = this.pseudoHeaders;
        int length = hashEntryArr.length - 1;
        for (int i = 0; i < length; i += 2) {
            HashEntry hashEntry = hashEntryArr[i];
            if (hashEntry.hashCode() == hashCodeIgnoreCase && hashEntry.matches(charSequence)) {
                return this.pseudoHeaders[i + 1];
            }
        }
        HashEntry[] hashEntryArr2 = this.otherHeaders;
        int length2 = hashEntryArr2.length - 1;
        for (int i2 = 0; i2 < length2; i2 += 2) {
            HashEntry hashEntry2 = hashEntryArr2[i2];
            if (hashEntry2.hashCode() == hashCodeIgnoreCase && hashEntry2.matches(charSequence)) {
                return this.otherHeaders[i2 + 1];
            }
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.pseudoHeaders.length == 0 && this.otherHeaders.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new HeaderPairsIterator(this);
    }

    @Override
    public final CharSequence getTitle() {
        // The title is the value of the status pseudo-header, or null if that header is absent.
        return get(PseudoHeaderName.STATUS.value);
    }

    @Override
    public final int size() {
        // Pair count. Example: 4 pseudo-header elements and 6 other elements give 10 >>> 1 = 5
        // pairs.
        return (this.pseudoHeaders.length + this.otherHeaders.length) >>> 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(HeaderPairs.class.getSimpleName());
        sb.append('[');
        HeaderPairsIterator headerIterator = new HeaderPairsIterator(this);
        String str = "";
        while (headerIterator.hasNext()) {
            headerIterator.next();
            // the iterator itself is the current entry
            Map.Entry entry = (Map.Entry) headerIterator;
            // The separator is empty before the first pair and ", " after it, giving output like
            // HeaderPairs[a: 1, b: 2].
            sb.append(str);
            sb.append((CharSequence) entry.getKey());
            sb.append(": ");
            sb.append((CharSequence) entry.getValue());
            str = ", ";
        }
        return sb.append(']').toString();
    }
}
