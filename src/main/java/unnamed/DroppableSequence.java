package unnamed;

/**
 * A sequence that can skip its first n elements cheaply by returning a new sequence (the role of
 * Kotlin's drop/take sequence): CountedSequence folds further drops into its count.
 */
public interface DroppableSequence extends IteratorProvider {
    IteratorProvider drop(int n);
}
