package unnamed;

import java.util.Set;

/**
 * The user's query states (one state per query id), as the engine reads and persists them.
 * The JSON form is MapKeySet3 (QueryStatesAdapter reads the "queries" map into it); the engine
 * asks a state set only for the keys of the queries it holds.
 */
public abstract class CategoryMap {
    public CategoryMap() {
    }

    /** The query ids this state set holds. */
    public abstract Set getKeys();
}
