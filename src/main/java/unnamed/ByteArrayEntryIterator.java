/*
 * Iterates a ByteArraySource and yields the decoded value of each entry whose key bytes equal the
 * decoder's key. hasNext scans forward from index to the next match and raises atStart to mark it
 * ready. next clears the flag, reads the bytes at index*2+1, advances index and decodes them; for
 * example, index 3 reads values[7].
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Logger;

public final class ByteArrayEntryIterator implements Iterator {

   public final ByteArraySource source;
   /**
    * Set when an entry is ready for next to return, and cleared by next; it also starts out true.
    */
   public boolean atStart;
   public int index;


   public ByteArrayEntryIterator(ByteArraySource source) {
      this.source = source;
      this.atStart = true;
      this.index = source.startIndex;
   }


   @Override
   public final boolean hasNext() {
      if (this.atStart) {
         return true;
      }
      while (true) {
         int index = this.index;
         ByteArraySource source = this.source;
         Disposable entries = source.entries;
         if (index >= entries.size) {
            return false;
         }
         // Keys are compared by content with Arrays.equals, and on a miss index moves to the next
         // entry.
         if (Arrays.equals(source.decoder.key, entries.entryAt(index))) {
            this.atStart = true;
            return true;
         }
         this.index++;
      }
   }


   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.atStart = false;
         ByteArraySource source = this.source;
         Disposable entries = source.entries;
         int position = this.index++;
         EntryDecoder decoder = source.decoder;
         Logger logger = Disposable.logger;
         // entries are stored as key/value pairs, the value follows its key
         Object value = entries.values[position * 2 + 1];
         if (!(value instanceof byte[])) {
            throw TypeErrors.unexpectedType(value);
         }
         return decoder.decode((byte[]) value);
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }


   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
