/*
 * A mutable record of a presence flag, a value and an error, with no behavior of its own.
 */
package unnamed;

public final class ResultHolder {
   public boolean hasValue;
   public Object value;
   public Object error;
}
