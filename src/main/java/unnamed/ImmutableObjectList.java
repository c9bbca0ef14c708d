/*
 * Exposes an Object array by index, giving the IndexedIterator base the array length and a start
 * of 0; get reads the array directly.
 */
package unnamed;

public final class ImmutableObjectList extends IndexedIterator {
   public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0]);
   public final Object[] values;

   public ImmutableObjectList(Object[] values) {
      super(values.length, 0);
      this.values = values;
   }

   @Override
   public final Object get(int index) {
      return this.values[index];
   }
}
