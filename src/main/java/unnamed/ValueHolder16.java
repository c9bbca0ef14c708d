/*
 * Read-write accessor contract for a single MutationState value.
 */
package unnamed;

public interface ValueHolder16 {
    MutationState getValue();

    void setValue(MutationState mutationState);
}
