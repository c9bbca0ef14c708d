package unnamed;

/**
 * One side of a combined aggregation: the scope whose combine() merges two partial results of
 * that side (SocialLoginHelper combines pairs element-wise with two of these).
 */
public interface Folder {
    FunctionScope getCombiner();
}
