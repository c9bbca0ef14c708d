package unnamed;

/**
 * A ValueProvider of the injection graphs of the SDKs (factories, scoped and switching
 * providers): get() hands out the instance, built or cached as each implementation decides.
 */
public interface Provider8 extends ValueProvider {
}
