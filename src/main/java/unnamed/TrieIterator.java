/*
 * Iterates the entries of a hash trie depth first, using a fixed stack of node iterators with one
 * per level; index names the level currently producing entries. A node's buffer holds its data
 * entries first, two slots for each bit set in its dataMap, followed by child nodes. The
 * constructor points level 0 at the root and moves to the first entry; after each next,
 * moveToNextLeaf climbs back up from exhausted levels and descends into the next child until it
 * finds entries or runs out, which clears hasMore. Removal is not supported.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public abstract class TrieIterator implements Iterator, KMappedMarker {
   /**
    * findNextIndex fills nodes[index + 1] for index up to 6, so descending to the deepest level
    * needs at least eight iterators.
    */
   public final TrieNodeIterator[] nodes;
   public boolean hasMore;
   public int index;

   public TrieIterator(TrieNode root, TrieNodeIterator[] nodes) {
      this.nodes = nodes;
      this.hasMore = true;
      TrieNodeIterator firstNode = nodes[0];
      Object[] buffer = root.buffer;
      // A dataMap with three bits set gives a data size of 6: three entries of two slots each.
      int bufferSize = Integer.bitCount(root.dataMap) * 2;
      firstNode.reset(bufferSize, 0, buffer);
      this.index = 0;
      // Skips ahead at once when the root holds no data of its own, so hasMore is correct before
      // the first call.
      this.moveToNextLeaf();
   }

   public final void moveToNextLeaf() {
      int i = this.index;
      TrieNodeIterator[] nodes = this.nodes;
      TrieNodeIterator currentNode = nodes[i];

      // While the current level still has data slots, the next entry is already in place.
      if (currentNode.position < currentNode.dataSize) {
         return;
      }

      // Walk back up the levels until one still has entries left
      for (int j = i; j > -1; j--) {
         int nextIndex = this.findNextIndex(j);

         if (nextIndex == -1) {
            TrieNodeIterator node = nodes[j];
            // When the descent at this position yields nothing, the level steps past that child
            // and tries once more.
            if (node.position < node.buffer.length) {
               node.position++;
               nextIndex = this.findNextIndex(j);
            }
         }

         if (nextIndex != -1) {
            // Found a level with data, possibly deeper than j, and that level becomes the current
            // one.
            this.index = nextIndex;
            return;
         }

         if (j > 0) {
            TrieNodeIterator node = nodes[j - 1];
            // The parent moves past the child that has just been exhausted.
            node.position++;
         }

         // The exhausted level is cleared to the empty node so that no stale entries remain.
         nodes[j].reset(0, 0, TrieNode.EMPTY.buffer);
      }

      // Reached only after level 0 has no data or children left.
      this.hasMore = false;
   }

   /**
    * Returns the level whose iterator now points at data, descending through child nodes as
    * needed, or -1 if this level has nothing left.
    */
   public final int findNextIndex(int index) {
      TrieNodeIterator[] nodes = this.nodes;
      TrieNodeIterator node = nodes[index];

      if (node.position < node.dataSize) {
         return index;
      }

      if (node.position < node.buffer.length) {
         // Descend into the child node at the current position
         Object currentElement = node.buffer[node.position];

         TrieNode nextNode = (TrieNode) currentElement;
         // The level below 6 is reset with its whole buffer as data, so every slot of that node
         // counts as an entry.
         if (index == 6) {
            Object[] buffer = nextNode.buffer;
            nodes[index + 1].reset(buffer.length, 0, buffer);
         } else {
            Object[] buffer = nextNode.buffer;
            int bufferSize = Integer.bitCount(nextNode.dataMap) * 2;
            nodes[index + 1].reset(bufferSize, 0, buffer);
         }
         // The child's level starts at position 0, so recursion returns at once if the child has
         // data, or descends into the child's own first child.
         return this.findNextIndex(index + 1);
      }

      return -1;
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public Object next() {
      if (this.hasMore) {
         Object element = this.nodes[this.index].next();
         // Moves ahead after taking the element, so hasNext always reflects whether another entry
         // exists.
         this.moveToNextLeaf();
         return element;
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
