package unnamed;

/**
 * The alias state after setAlias: holds the alias that was set.
 */
public final class AssignedAlias extends AliasState {
    public final String alias;

    public AssignedAlias(String alias) {
        this.alias = alias;
    }
}
