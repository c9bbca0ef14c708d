package unnamed;

/**
 * The span Timeline.createRange(other, clip) gives between two timelines. No caller in the tree
 * calls createRange or reads a member of the result, so the type declares none.
 */
public interface Range {
}
