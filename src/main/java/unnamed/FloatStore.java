/*
 * Abstract indexed float storage with size, copy, clear and per-index reads and writes.
 */
package unnamed;

public abstract class FloatStore {
   public abstract float get(int index);

   public abstract int size();

   public abstract FloatStore copy();

   public abstract void clear();

   public abstract void set(int index, float value);
}
