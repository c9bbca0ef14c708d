/*
 * Declares one untyped call, execute, which runs work and returns its result.
 */
package unnamed;

public interface Task {
    Object execute();
}
