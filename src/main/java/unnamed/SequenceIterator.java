/*
 * Extends IterableSource with a next method that yields SequenceElement values one at a time.
 */
package unnamed;

public interface SequenceIterator extends IterableSource {
    SequenceElement next();
}
