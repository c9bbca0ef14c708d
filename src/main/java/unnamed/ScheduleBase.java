package unnamed;

/**
 * Base of the cleared-alias state; adds nothing to AliasState.
 */
public abstract class ScheduleBase extends AliasState {
}
