package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A receiver value of a call or a scope (kotlin-reflect's receiver value role): what is known of it
 * is its type. ClassKey2 is the implicit receiver of a class (its default type); visibility checks
 * (DescriptorVisibilityChecker, ScopeVisibility) read the receiver's type from it.
 */
public interface ClassifierRef {
    KotlinType getType();
}
