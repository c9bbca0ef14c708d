/*
 * Holds two shared SingletonContainer instances, one built from each ExecutorTypes entry.
 */
package unnamed;

public abstract class ExecutorConfigs {
    public static final SingletonContainer primary = new SingletonContainer(ExecutorTypes.primary);
    public static final SingletonContainer secondary = new SingletonContainer(ExecutorTypes.secondary);
}
