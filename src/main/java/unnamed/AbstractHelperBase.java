/*
 * Abstract base that adds nothing to PreferencesProvider; subclasses inherit its behaviour
 * unchanged.
 */
package unnamed;

public abstract class AbstractHelperBase extends PreferencesProvider {
}
