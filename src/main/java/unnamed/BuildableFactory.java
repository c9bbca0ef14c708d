/*
 * Value setter that can also build a Compose SnapshotMutationPolicy.
 */
package unnamed;

public interface BuildableFactory extends ValueSetter {
    androidx.compose.runtime.SnapshotMutationPolicy build();
}
