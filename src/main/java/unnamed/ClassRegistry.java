/*
 * Looks up, or checks for, a MessageInfo2 provider keyed by class.
 */
package unnamed;

public interface ClassRegistry {
    MessageInfo2 getProvider(Class cls);

    boolean hasProvider(Class cls);
}
