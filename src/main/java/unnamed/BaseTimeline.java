/*
 * Abstract extension of AbstractTimeline that adds no members of its own.
 */
package unnamed;

public abstract class BaseTimeline extends AbstractTimeline {
}
