/*
 * Single-method interface that computes an int size for an object.
 */
package unnamed;

public interface SizeComputer {
    int computeSize(Object obj);
}
