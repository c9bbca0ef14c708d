/*
 * Predicate deciding whether a single news item passes a filter.
 */
package unnamed;

public interface EventFilter {
    boolean accepts(NewsItem newsItem);
}
