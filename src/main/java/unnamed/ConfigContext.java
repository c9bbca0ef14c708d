package unnamed;

/**
 * What an xDS resource type is given while it builds a config from a raw message; its callers
 * pass it through and read nothing from it.
 */
public interface ConfigContext {
}
