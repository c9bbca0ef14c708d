package unnamed;

/**
 * Says whether the entry the value describes (for example a feature in a state map) is enabled.
 */
public interface EntryPredicate {
    boolean isEnabled(Object value);
}
