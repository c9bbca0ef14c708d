/*
 * Contract for receiving one value, or for invoking a call with string arguments that returns a
 * result.
 */
package unnamed;

public interface Dispatcher {
   void accept(Object value);

   Object invokeMethod(String... args);
}
