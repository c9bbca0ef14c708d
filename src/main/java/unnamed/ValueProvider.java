/*
 * Contract for something that supplies a value on each get call.
 */
package unnamed;

public interface ValueProvider {
   Object get();
}
