/*
 * Immutable settings holding a protobuf type registry, a format mode and a set of allowed types.
 * withRegistry returns a copy with the new registry only while this config still has the default
 * format mode and the empty registry. Otherwise it logs and returns null, so a registry can be set
 * only once.
 */
package unnamed;

import com.google.protobuf.TypeRegistry;

import java.util.Set;

public final class TypeRegistryConfig {
    public final TypeRegistry registry;
    public final FormatMode formatMode;
    public final Set allowedTypes;

    public TypeRegistryConfig(TypeRegistry registry, FormatMode formatMode, Set allowedTypes) {
        this.registry = registry;
        this.formatMode = formatMode;
        this.allowedTypes = allowedTypes;
    }

    public final TypeRegistryConfig withRegistry(TypeRegistry registry) {
        FormatMode defaultFormat = SharedInstances.defaultInstance;
        // Either a non-default format mode or a registry already set blocks the change.
        if (this.formatMode != defaultFormat || this.registry != TypeRegistry.getEmptyTypeRegistry()) {
            Logger7.log("Only one registry is allowed.");
            return null;
        }
        return new TypeRegistryConfig(registry, this.formatMode, this.allowedTypes);
    }
}
