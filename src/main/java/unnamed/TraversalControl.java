/*
 * Lists three ways to go on during a traversal: continue, skip the current subtree, or cancel.
 */
package unnamed;

public enum TraversalControl {

    ContinueTraversal,

    SkipSubtreeAndContinueTraversal,

    CancelTraversal,
}
