/*
 * Implements one node of a persistent hash trie. Each level uses five bits of the key hash to pick
 * one of 32 slots, the bitmap marks which slots are occupied, and children holds only the occupied
 * slots, packed in bit order. put never changes a node: it copies the children array and returns a
 * new node with an adjusted cached size, so earlier tries stay valid. merge builds the subtree
 * needed when two entries meet at one slot, and get follows the same bit path down to a child.
 */
package unnamed;

import java.util.Arrays;

public final class CompressedIndex implements IndexedCollection {
    /**
     * Bit i set means slot i is occupied, and children.length equals Integer.bitCount(bitmap) for
     * every node built in this class.
     */
    public final int bitmap;
    public final IndexedCollection[] children;
    public final int nodeSize;

    public CompressedIndex(int bitmap, IndexedCollection[] children, int nodeSize) {
        this.bitmap = bitmap;
        this.children = children;
        this.nodeSize = nodeSize;
    }

    public static CompressedIndex merge(LeafNode leaf, int keyHashCode1, IndexedCollection other, int keyHashCode2, int level) {
        IndexedCollection left = leaf;
        int index1 = (keyHashCode1 >>> level) & 0x1f;
        int mask1 = 1 << index1;
        int index2 = (keyHashCode2 >>> level) & 0x1f;
        int mask2 = 1 << index2;

        // Both keys select the same slot at this level, so a one-child node is built and the split
        // is retried with the next five hash bits.
        if (mask1 == mask2) {
            CompressedIndex child = merge(leaf, keyHashCode1, other, keyHashCode2, level + 5);
            IndexedCollection[] nodes = new IndexedCollection[]{child};
            return new CompressedIndex(mask1, nodes, child.nodeSize);
        } else {
            // Children are stored in the order of their bit positions.
            if (index1 > index2) {
                left = other;
                other = leaf;
            }
            IndexedCollection[] nodes = new IndexedCollection[]{left, other};
            // Example at level 0: hashes 3 and 1 give indices 3 and 1, so the other entry goes
            // first and the bitmap is 8 | 2 = 0b1010.
            return new CompressedIndex(mask1 | mask2, nodes, left.size() + other.size());
        }
    }

    @Override
    public IndexedCollection put(int keyHashCode, int shift, Object key, Object value) {
        int mask = 1 << ((keyHashCode >>> shift) & 0x1f);
        // A child's position is the count of occupied slots below its bit. For example, slot 4
        // with bitmap 0b10101 gives bitCount(0b00101) = 2.
        int index = Integer.bitCount((mask - 1) & bitmap);
        int size = nodeSize;

        if ((bitmap & mask) == 0) {
            IndexedCollection[] nodes = new IndexedCollection[children.length + 1];
            System.arraycopy(children, 0, nodes, 0, index);
            nodes[index] = new LeafNode(key, value);
            System.arraycopy(children, index, nodes, index + 1, children.length - index);
            return new CompressedIndex(bitmap | mask, nodes, size + 1);
        } else {
            IndexedCollection[] nodes = Arrays.copyOf(children, children.length);
            IndexedCollection child = children[index].put(keyHashCode, shift + 5, key, value);
            nodes[index] = child;
            // The cached size moves by the difference between the new and old child sizes, so it
            // follows whatever the child reports.
            int size2 = nodeSize + child.size() - children[index].size();
            return new CompressedIndex(bitmap, nodes, size2);
        }
    }

    @Override
    public Object get(int keyHashCode, int shift, Object key) {
        int mask = 1 << ((keyHashCode >>> shift) & 0x1f);
        // An unset bit means no stored key shares this hash prefix, so null is returned without
        // descending.
        if ((bitmap & mask) == 0) {
            return null;
        }
        int index = Integer.bitCount((mask - 1) & bitmap);
        return children[index].get(keyHashCode, shift + 5, key);
    }

    @Override
    public int size() {
        return nodeSize;
    }

    @Override
    public String toString() {
      StringBuilder buffer = new StringBuilder("CompressedIndex(");
      buffer.append("bitmap=" + Integer.toBinaryString(bitmap) + " ");
      for (IndexedCollection child : children) {
        buffer.append(child);
        buffer.append(" ");
      }
      return buffer.append(")")
          .toString();
    }
}
