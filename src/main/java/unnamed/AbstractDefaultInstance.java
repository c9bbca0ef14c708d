package unnamed;

/**
 * Base of the initial alias state, before any alias is set or cleared; adds nothing to AliasState.
 */
public abstract class AbstractDefaultInstance extends AliasState {
}
