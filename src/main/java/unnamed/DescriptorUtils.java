/*
 * Static helpers over Kotlin reflection descriptors. They build fully qualified names and
 * ClassIds, find the class behind a typed descriptor, unwrap deferred callables, and run two
 * AppHelpers walks from a single root descriptor. Names come from ClassNameMapper and are
 * converted with toSafe. Only findClassDescriptor checks isSafe first and returns null for an
 * unsafe name.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;

import kotlin.jvm.functions.Function1;
import java.util.Collections;
import java.util.List;

public abstract class DescriptorUtils {
    public static final int DEFAULT_INDEX = 0;

    static {
        NameInterner.identifier("value");
    }

    /**
     * True when AppHelpers.anyMatch reports a match in a walk whose only root is this parameter.
     */
    public static final boolean isSingleton(ParameterDescriptor parameter) {
        List roots = Collections.singletonList(parameter);
        return AppHelpers.anyMatch(roots, ConfigurableAdapter.firstVariant, DefaultValuePredicate.INSTANCE);
    }

    /**
     * Runs AppHelpers.dfsCollect from the descriptor alone. The MatchCollector shares a fresh
     * ObjectRef with the given function, and the collected result is cast back to
     * CallableDescriptor.
     */
    public static CallableDescriptor mapDescriptor(CallableDescriptor descriptor, Function1 function) {
        ObjectRef objectRef = new ObjectRef();
        List roots = Collections.singletonList(descriptor);
        Annotations getNeighbors = new Annotations(25);
        MatchCollector collector = new MatchCollector(function, objectRef);
        return (CallableDescriptor) AppHelpers.dfsCollect(roots, getNeighbors, collector);
    }

    /**
     * Returns null instead of converting an unsafe name; a safe name is converted with toSafe.
     */
    public static final FqName findClassDescriptor(DeclarationDescriptor declaration) {
        ClassNameKey name = ClassNameMapper.unsafeNameOf(declaration);
        if (!name.isSafe()) {
            name = null;
        }
        if (name != null) {
            return name.toSafe();
        }
        return null;
    }

    public static final ClassDescriptor getClassifierOf(TypedDescriptor typed) {
        // Follows the type to its constructor's classifier; a type parameter or another classifier
        // that is not a class gives null.
        ClassifierDescriptor classifier = typed.getType().getConstructor().getDescriptor();
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        return null;
    }

    public static final FqName getFqName(DeclarationDescriptor declaration) {
        // Unlike findClassDescriptor, this calls toSafe without checking isSafe first.
        return ClassNameMapper.nameOf(declaration).toSafe();
    }

    /**
     * Builds the id recursively. A class whose container is a package gets a top-level id, and a
     * class inside another classifier gets its outer id extended by its own name. A null
     * declaration or any other container gives null. Example: Inner declared in Outer in package
     * a.b yields Outer's id in a.b with Inner nested.
     */
    public static final ClassId getClassId(ClassifierDescriptor declaration) {
        DeclarationDescriptor container;
        if (declaration != null && (container = declaration.getContainingDeclaration()) != null) {
            if (container instanceof PackageFragmentDescriptor) {
                return new ClassId(((PackageFragmentDescriptor) container).getFqName(), declaration.getName());
            }
            if (container instanceof ClassifierDescriptorWithTypeParameters) {
                ClassId outer = getClassId((ClassifierDescriptor) container);
                // A null outer id at any level makes the whole result null.
                if (outer != null) {
                    return outer.createNestedClassId(declaration.getName());
                }
            }
        }
        return null;
    }

    public static final FqName getPackageFqName(DeclarationDescriptor declaration) {
        // Prefers ClassNameMapper.classIdOf; otherwise it appends the declaration's name to its
        // container's unsafe name and converts the result.
        FqName classId = ClassNameMapper.classIdOf(declaration);
        if (classId != null) {
            return classId;
        }
        return ClassNameMapper.unsafeNameOf(declaration.getContainingDeclaration()).child(declaration.getName()).toSafe();
    }

    /**
     * Returns normally only when the module has no kotlinTypeRefiner capability; otherwise
     * Finalizer.fail is reached.
     */
    public static final void checkNotNullMarker(ModuleHandle module) {
        if (module.getCapability(SdkUtils.kotlinTypeRefiner) == null) {
            return;
        }
        Finalizer.fail();
    }

    /**
     * Unwraps one level only: a DeferredCallable gives its original, and any other descriptor,
     * including null, is returned unchanged.
     */
    public static final CallableDescriptor unwrapDeferred(CallableDescriptor descriptor) {
        CallableDescriptor result;
        if (descriptor instanceof DeferredCallable) {
            result = ((DeferredCallable) descriptor).original;
        } else {
            result = descriptor;
        }
        return result;
    }
}
