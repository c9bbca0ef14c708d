package unnamed;

/**
 * View types of the portadilla (section front) list items. DEFAULT_TYPE is the type of a plain
 * item, 0, the type that FeedAdapter2 and PortadillaItemHolder fall back to.
 */
public final class PortadillaViewTypes {
    public static final int DEFAULT_TYPE = 0;

    private PortadillaViewTypes() {
    }
}
