package unnamed;

/**
 * A ValueProvider of one instance (suppliers of executors, handler threads, services and cached
 * values): get() hands out the instance, built or cached as each implementation decides.
 */
public interface DataSource2 extends ValueProvider {
}
