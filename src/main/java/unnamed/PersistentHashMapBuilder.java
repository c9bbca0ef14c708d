/*
 * Mutable builder over a persistent hash trie. It starts from an existing PersistentHashMap's root
 * and size and applies each put, remove or putAll by replacing root with the node the trie
 * returns. build() gives a map over the current trie. The builder passes itself into each trie
 * call, and the old value comes back through previousValue. modCount increases on every size
 * change made through setSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMapBuilder extends AbstractMapImpl implements Map, CompositeListener {
   /**
    * Cleared at the start of put and remove and written during the trie call, so it holds only the
    * value displaced by the current call.
    */
   public Object previousValue;
   public int modCount;
   public PersistentHashMap map;
   /**
    * Replaced whenever build creates a new map.
    */
   public AttestationListener ownership;
   public TrieNode root;
   public int size;

   public PersistentHashMapBuilder(PersistentHashMap map) {
      this.map = map;
      this.ownership = new AttestationListener(3);
      this.root = map.root;
      this.size = map.size;
   }

   @Override
   public final Set getEntries() {
      return new MapEntrySetView2(this);
   }

   @Override
   public final Set getKeys() {
      return new KeySetView(this);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final void clear() {
      // Resets to the shared empty node and goes through setSize, so modCount still increases.
      this.root = TrieNode.EMPTY;
      this.setSize(0);
   }

   @Override
   public boolean containsKey(Object key) {
      // A null key hashes to 0, as in put and both removes, so null keys are found consistently.
      return this.root.containsKey(key != null ? key.hashCode() : 0, 0, key);
   }

   @Override
   public final Collection getValues() {
      return new ValuesView(this);
   }

   public PersistentHashMap build() {
      TrieNode root = this.root;
      PersistentHashMap map = this.map;
      // If the root is unchanged since the last build, the existing map is returned as it is, so
      // two builds without edits give the same instance. Otherwise a new map wraps the current
      // root and a fresh ownership object replaces the old one.
      if (root != map.root) {
         this.ownership = new AttestationListener(3);
         map = new PersistentHashMap(this.root, this.size);
      }
      this.map = map;
      return map;
   }

   public PersistentHashMap buildMap() {
      return build();
   }

   public final void setSize(int value) {
      this.size = value;
      ++this.modCount;
   }

   @Override
   public Object get(Object key) {
      return this.root.get(key != null ? key.hashCode() : 0, 0, key);
   }

   @Override
   public final Object put(Object key, Object value) {
      // Cleared first so that a put of a new key returns null.
      previousValue = null;
      int keyHash = key != null ? key.hashCode() : 0;
      this.root = this.root.put(keyHash, key, value, 0, this);
      return previousValue;
   }

   @Override
   public final void putAll(Map from) {
      PersistentHashMap fromPersistentHashMap = null;
      PersistentHashMap persistentMap;
      // A persistent source, or a builder that is built first, is merged trie to trie. Any other
      // map falls back to the superclass putAll, entry by entry.
      if (from instanceof PersistentHashMap) {
         persistentMap = (PersistentHashMap) from;
      } else {
         persistentMap = null;
      }
      if (persistentMap == null) {
         PersistentHashMapBuilder fromPersistentHashMapBuilder;
         if (from instanceof PersistentHashMapBuilder) {
            fromPersistentHashMapBuilder = (PersistentHashMapBuilder) from;
         } else {
            fromPersistentHashMapBuilder = null;
         }
         if (fromPersistentHashMapBuilder != null) {
            fromPersistentHashMap = fromPersistentHashMapBuilder.build();
         }
      } else {
         fromPersistentHashMap = persistentMap;
      }
      if (fromPersistentHashMap != null) {
         Counter intermediateResult = new Counter();
         intermediateResult.count = 0;
         int firstSize = this.size;
         this.root = this.root.putAll(fromPersistentHashMap.root, 0, intermediateResult, this);
         // The new size is the sum of both sizes minus the count the trie reports: 5 + 3 - 2 = 6
         // when it reports 2.
         int newSize = fromPersistentHashMap.size + firstSize - intermediateResult.count;
         // setSize, and so the modCount increase, happens only when the size really changed.
         if (firstSize != newSize) {
            this.setSize(newSize);
         }
         return;
      }
      super.putAll(from);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      int oldSize = this.size;
      // Success is read from a size change, because the entry is dropped only when the key maps to
      // the given value.
      TrieNode newRoot = this.root.removeEntry(key != null ? key.hashCode() : 0, key, value, 0, this);
      // A null result from the trie becomes the empty node, so root is never null.
      this.root = newRoot == null ? TrieNode.EMPTY : newRoot;
      return oldSize != this.size;
   }

   @Override
   public Object remove(Object key) {
      // Cleared so that removing a missing key returns null.
      previousValue = null;
      int keyHash = key != null ? key.hashCode() : 0;
      TrieNode newRoot = this.root.removeKey(keyHash, key, 0, this);
      this.root = newRoot == null ? TrieNode.EMPTY : newRoot;
      return previousValue;
   }
}
