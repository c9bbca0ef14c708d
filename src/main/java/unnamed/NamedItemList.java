/*
 * A serializable named list of items. The copying constructor wraps each source entry in a
 * NamedItemWrapper and sorts the result. The field-mask constructor serves deserialization and
 * requires both properties to be present.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

@ClassSpec
public final class NamedItemList implements NamedItems {
   public static final NamedItemListCompanion Companion = new NamedItemListCompanion();
   /**
    * Index 0 (name) has a null entry, and index 1 serializes the item list element by element with
    * the wrapper serializer.
    */
   public static final ItemSerializer[] childSerializers = {null, new ItemListSerializer(NamedItemWrapperSerializer.INSTANCE)};
   public final List items;
   public final String name;

   @Override
   public final List getItems() {
      return this.items;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   public NamedItemList(NamedItems source) {
      String name = source.getName();
      Iterable sourceItems = source.getItems();
      // The capacity is the source size when the source is a Collection, and 10 otherwise.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourceItems, 10));

      for (NamedItemEntry item : (Iterable<NamedItemEntry>)sourceItems) {
         list.add(new NamedItemWrapper(item));
      }

      // The stored list is a sorted copy, so the source order is not kept.
      List sorted = CollectionUtils2.sortedWith(list, new OrderComparator(4));
      this.name = name;
      this.items = sorted;
   }

   public NamedItemList(int seenFields, String name, List items) {
      // Both low bits (mask 3) must be set, one for each property; otherwise the missing fields
      // are reported.
      if ((seenFields & 3) != 3) {
         ImageLoader.throwMissingFields(seenFields, 3, NamedItemListSerializer.INSTANCE.getDescriptor());
         // Stops the constructor even if the call above returns normally.
         throw null;
      } else {
         this.name = name;
         this.items = items;
      }
   }
}
