/*
 * Type substitution backed by two parallel arrays, where a type parameter at index i is replaced
 * by the projection at that index. resolve answers only for a type whose classifier is a type
 * parameter. Its index must fit the parameter array and its original descriptor must equal the
 * stored one; any other type yields null.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public final class IndexedResolver extends TypeSubstitution {
    public final boolean matchAll;
    public final TypeProjection[] resolvers;
    public final TypeParameterDescriptor[] types;

    public IndexedResolver(TypeParameterDescriptor[] types, TypeProjection[] resolvers, boolean matchAll) {
        this.types = types;
        this.resolvers = resolvers;
        this.matchAll = matchAll;
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness is judged by the projection array, not the parameter array.
        return resolvers.length == 0;
    }

    @Override
    public final boolean isMatchAll() {
        return matchAll;
    }

    @Override
    public final TypeProjection resolve(KotlinType type) {
        final TypeParameterDescriptor param;
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        if (classifier instanceof TypeParameterDescriptor) {
            param = (TypeParameterDescriptor) classifier;
        } else {
            param = null;
        }
        if (param != null) {
            int index = param.getIndex();
            TypeParameterDescriptor[] types = this.types;

            // The bounds check guards the array read. Comparing getOriginal() of both lets two
            // distinct descriptors with the same original match; for example, such a parameter at
            // index 1 returns resolvers[1].
            if (index < types.length && StringUtils3.areEqual(types[index].getOriginal(), param.getOriginal())) {
                return this.resolvers[index];
            }
        }
        return null;
    }
}
