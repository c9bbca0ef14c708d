package unnamed;

/**
 * State of an alias provider's identity: the initial state (DefaultInstance), a cleared alias
 * (NoOpSchedule) or an assigned one (AssignedAlias).
 */
public abstract class AliasState {
}
