/*
 * A name-to-values multimap in which every operation is passed to one TrieTable, a hash table with
 * chained buckets. The strict flag chooses case-sensitive or case-insensitive name matching when
 * the table is built. The append methods call the table's set and setAll, the addHeader methods
 * call add, and addLine and addRawLine call the table's remove. Equality and hashing go over names
 * together with their value lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrieMultimap extends AbstractTrieMultimap {
    public static final DummyExoMediaDrm smallTable = new DummyExoMediaDrm(0x10);
    public static final SessionCookieProvider largeTable = new SessionCookieProvider(0x15);
    public final TrieTable table;

    public TrieMultimap(boolean strict) {
        // A strict map passes largeTable as the short-table argument, and a non-strict one passes
        // DeliveryListener.pool.
        this(strict, strict ? largeTable : DeliveryListener.pool);
    }

    public TrieMultimap(boolean strict, DeliveryListener bpForShortTable) {
        // strict picks the caseSensitive or caseInsensitive strategy for the new table, while
        // HashEntry.keyStrategy is passed for every instance.
        this(new DataSyncLoader(HashEntry.keyStrategy, strict ? SensitiveStrategies.caseSensitive : InsensitiveStrategies.caseInsensitive, bpForShortTable, 16));
    }

    public TrieMultimap(TrieTable table) {
        this.table = table;
    }

    @Override
    public final void addLine(CharSequence charSequence) {
        TrieTable trie = this.table;
        int hash = trie.keyStrategy.hash(charSequence);
        // The bucket is the hash masked by hashMask; for example, hash 0x2A with mask 0xF gives
        // bucket 0xA.
        int index = trie.hashMask & hash;
        Preconditions3.requireNotNull(charSequence, "name");
        trie.remove(hash, index, charSequence);
    }

    @Override
    public final AbstractTrieMultimap addRawLine(String charSequence) {
        TrieTable trie = this.table;
        int hash = trie.keyStrategy.hash(charSequence);
        int index = trie.hashMask & hash;
        Preconditions3.requireNotNull(charSequence, "name");
        trie.remove(hash, index, charSequence);

        return this;
    }

    @Override
    public final AbstractTrieMultimap appendValueRaw(Object object, String string2) {
        // The value comes first and the name second in these raw overloads, the reverse of
        // appendValue.
        this.table.set(string2, object);

        return this;
    }

    @Override
    public final AbstractTrieMultimap appendValuesRaw(String string2, ArrayList arrayList) {
        this.table.setAll(string2, arrayList);

        return this;
    }

    @Override
    public final void appendValue(CharSequence charSequence, Object object) {
        this.table.set(charSequence, object);
    }

    @Override
    public final void appendValues(CharSequence charSequence, ArrayList arrayList) {
        this.table.setAll(charSequence, arrayList);
    }

    @Override
    public final Iterator iterateValues(CharSequence charSequence) {
        return this.table.valueIterator(charSequence);
    }

    @Override
    public final Iterator iterateValuesOf(CharSequence charSequence) {
        return new TransformingIterator(1, this.table.valueIterator(charSequence));
    }

    @Override
    public final AbstractTrieMultimap addHeader(Object object, String string2) {
        this.table.add(string2, object);

        return this;
    }

    @Override
    public final void addHeaderValue(CharSequence charSequence, Object object) {
        this.table.add(charSequence, object);
    }

    @Override
    public final boolean containsName(CharSequence charSequence) {
        // A name counts as present only when the table's get returns a non-null value for it.
        return table.get(charSequence) != null;
    }

    @Override
    public final boolean containsValue(CharSequence charSequence, CharSequence charSequence2) {
        // Values are compared with the fixed HashEntry key strategy, while names follow the
        // table's own strategy, so the strict flag affects only name matching.
        KeyStrategy keyStrategy = HashEntry.keyStrategy;

        TrieTable trieTable = this.table;
        trieTable.getClass();

        Preconditions3.requireNotNull(charSequence, "name");

        KeyStrategy keyStrategy2 = trieTable.keyStrategy;
        int hash = keyStrategy2.hash(charSequence);
        int index = hash & trieTable.hashMask;

        // Walks the chain in the name's bucket and compares stored hashes first, so the key and
        // value matchers only run on nodes with an equal hash.
        for (TrieNode trieNode = trieTable.entries[index]; trieNode != null; trieNode = trieNode.next) {
            if (trieNode.hash == hash && keyStrategy2.matches(charSequence, trieNode.key) && keyStrategy.matches(charSequence2, trieNode.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsValueIgnoreCase(String charSequence, String charSequence2) {
        // Delegates straight to containsValue, so its case handling is whatever the two strategies
        // above provide.
        return this.containsValue(charSequence, charSequence2);
    }

    @Override
    public final boolean containsNameRaw(String charSequence) {
        return this.table.get(charSequence) != null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof TrieMultimap) {
            TrieTable other = ((TrieMultimap) object).table;
            ValueStrategy valueStrategy = HashEntry.valueStrategy;

            // Only another TrieMultimap can compare equal, and its table contents are compared
            // using HashEntry.valueStrategy.
            if (this.table.contentEquals(other, valueStrategy)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        TrieTable trieTable = this.table;
        // Starting from a fixed seed, each name's key hash and then each of its values' hashes are
        // folded in with multiplier 31. For a seed s, one name hashing to 5 and one value hashing
        // to 7, the result is (s*31+5)*31+7, so the order of names and of values changes the
        // result.
        int hash = -1028477387;

        ValueStrategy valueStrategy = HashEntry.valueStrategy;

        for (Object name : trieTable.names()) {
            int nameHash = trieTable.keyStrategy.hash(name);

            hash = nameHash + hash * 0x1F;

            List list = trieTable.getAll(name);

            for (int i = 0; i < list.size(); i++) {
                hash = hash * 0x1F + valueStrategy.hash(list.get(i));
            }
        }

        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.table.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        TrieTable trie = this.table;
        trie.getClass();

        TrieEntryIterator trieEntryIterator = new TrieEntryIterator(trie);
        // iterator wraps the table's entry iterator in EntryIterator, while entryIterator below
        // returns it unwrapped.
        return new EntryIterator(trieEntryIterator);
    }

    @Override
    public final TrieMultimap copy() {
        TrieTable source = this.table;
        // The copy uses the same key strategy, converter, validator and bucket-array length as the
        // source, then takes all its entries through addAll.
        TrieTable copy = new TrieTable(source.keyStrategy, source.converter, source.validator, source.entries.length);
        copy.addAll(source);

        return new TrieMultimap(copy);
    }

    @Override
    public final String get(CharSequence charSequence) {
        Object object = this.table.get(charSequence);

        if (object != null) {
            // Returns the stored value's toString, or null when the name is absent.
            return object.toString();
        }

        return null;
    }

    @Override
    public final String getValue(String charSequence) {
        return this.get(charSequence);
    }

    @Override
    public final List valuesOf(CharSequence charSequence) {
        List list = this.table.getAll(charSequence);
        // The list is wrapped so callers cannot change it through this reference.
        return new UnmodifiableList(list);
    }

    @Override
    public final int size() {
        return this.table.size;
    }

    @Override
    public final List listValues(String charSequence) {
        return this.valuesOf(charSequence);
    }

    @Override
    public final Iterator entryIterator() {
        TrieTable trie = this.table;
        trie.getClass();

        return new TrieEntryIterator(trie);
    }

}
