package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers over descriptors. Methods that cannot resolve a name or id return null rather
 * than throwing, except getFqName and checkNotNullMarker.
 */
public abstract class DescriptorUtils {
    public static final int DEFAULT_INDEX = 0;

    static {
        NameInterner.identifier("value");
    }

    /**
     * The parameter is the only root. Neighbors come from firstVariant, and the test is
     * DefaultValuePredicate.
     */
    public static final boolean isSingleton(ParameterDescriptor parameter) {
        List roots = Collections.singletonList(parameter);
        return AppHelpers.anyMatch(roots, ConfigurableAdapter.firstVariant, DefaultValuePredicate.INSTANCE);
    }

    public static CallableDescriptor mapDescriptor(CallableDescriptor descriptor, Function1 function) {
        // The collector records its match in objectRef during the depth-first walk from
        // descriptor.
        ObjectRef objectRef = new ObjectRef();
        List roots = Collections.singletonList(descriptor);
        Annotations getNeighbors = new Annotations(25);
        MatchCollector collector = new MatchCollector(function, objectRef);
        return (CallableDescriptor) AppHelpers.dfsCollect(roots, getNeighbors, collector);
    }

    public static final ClassId findClassDescriptor(ContainingDeclaration declaration) {
        ClassNameKey name = ClassNameMapper.unsafeNameOf(declaration);
        // An unsafe name that fails isSafe yields null, so toSafe is only called on safe names.
        if (!name.isSafe()) {
            name = null;
        }
        if (name != null) {
            return name.toSafe();
        }
        return null;
    }

    public static final ClassDescriptor getClassifierOf(TypedDescriptor typed) {
        DeclarationRef classifier = typed.getType().getConstructor().getDescriptor();
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        return null;
    }

    public static final BuiltInsBase getFqName(ContainingDeclaration declaration) {
        return ClassNameMapper.nameOf(declaration).toSafe();
    }

    /**
     * Works recursively. A package member gets the package fqName plus its name, and a nested
     * classifier gets its outer id extended by its name. A null declaration or any other container
     * gives null.
     */
    public static final ClassIdRef getClassId(DeclarationRef declaration) {
        ContainingDeclaration container;
        if (declaration != null && (container = declaration.getContainingModule()) != null) {
            if (container instanceof PackageFragment) {
                return new ClassIdRef(((PackageFragmentBase) (PackageFragment) container).fqName, declaration.getName());
            }
            if (container instanceof NestedClassifier) {
                ClassIdRef outer = getClassId((DeclarationRef) container);
                if (outer != null) {
                    return outer.nested(declaration.getName());
                }
            }
        }
        return null;
    }

    public static final ClassId getPackageFqName(ContainingDeclaration declaration) {
        ClassId classId = ClassNameMapper.classIdOf(declaration);
        if (classId != null) {
            return classId;
        }
        // Used only when classIdOf gives null. It builds the name from the container's name plus
        // this declaration's name.
        return ClassNameMapper.unsafeNameOf(declaration.getContainingModule()).child(declaration.getName()).toSafe();
    }

    /**
     * Returns quietly when the capability is absent and calls fail when it is present.
     */
    public static final void checkNotNullMarker(ModuleHandle module) {
        if (module.getCapability(SdkUtils.kotlinTypeRefiner) == null) {
            return;
        }
        Finalizer.fail();
    }

    /**
     * Unwraps only one level of DeferredCallable.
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
