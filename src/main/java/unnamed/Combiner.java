/*
 * Merges an item into an accumulated Slot4 under a CombineContext and returns the combined result.
 */
package unnamed;

public interface Combiner {
    Slot4 combine(CombineContext context, Slot4 accumulated, Slot4 item);
}
