/*
 * Contract for a value holder that returns its value or chains a transform into another source.
 */
package unnamed;

public interface ValueSource3 {
   ValueSource3 chain(ValueTransform transform);

   Object value();
}
