package unnamed;

/**
 * Decides one news item of the "mi mundo" favourites list (ForYouFragment): accepts toggles the item's favourite
 * state and answers whether it is now a favourite. Written from its implementer MultiTypeHandler2; only the member it
 * overrides.
 */
public interface ItemFilter extends EventFilter {
    boolean accepts(NewsItem data);
}
