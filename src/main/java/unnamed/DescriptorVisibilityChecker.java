/*
 * Decides whether a descriptor is visible from another declaration by walking outward through the
 * classes around the caller. Each call finds the class around the target and the class found for
 * the caller, and grants access on a type match under the rules of the flag. Otherwise it recurses
 * from the caller class's containing declaration, and ends with false once no class is found. A
 * null caller throws IllegalArgumentException.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import androidx.transition.Visibility;

public final class DescriptorVisibilityChecker extends Visibility {
    public DescriptorVisibilityChecker(AccessLevel accessLevel) {
        super(accessLevel);
    }

    @Override
    public final boolean isVisible(
        ClassifierRef kotlincFlag,
        DeclarationDescriptor desc,
        DeclarationDescriptor from) {
        // The message fills the template with the parameter name, an owner path and the method
        // name.
        if (from == null) {
            String paramName = "from";
            String template = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            Object[] kotlincValue = new Object[] { paramName, "kotlin/reflect/jvm/internal/impl/descriptors/DescriptorVisibilities$3", "isVisible" };
            String kotlincString = String.format(template, kotlincValue);
            throw new IllegalArgumentException(kotlincString);
        } else {
            ClassDescriptor whatClass
                = (ClassDescriptor) ClassNameMapper.findClassDescriptor(desc,
                    ClassDescriptor.class, true);
            ClassDescriptor fromClass
                = (ClassDescriptor) ClassNameMapper.findClassDescriptor(from,
                    ClassDescriptor.class, false);

            // With no class found for the caller, nothing is visible, and this is what stops the
            // recursion at the outermost level.
            if (fromClass != null) {
                // finding class for local context
                if (whatClass != null && ClassNameMapper.isLocalClass(
                    whatClass)) {
                    // A local target class is visible when the caller's type constructor equals
                    // the default type of the class found around it.
                    ClassDescriptor context = (ClassDescriptor)
                        ClassNameMapper.findClassDescriptor(whatClass,
                        ClassDescriptor.class, true);
                    if (context != null) {
                        TypeConstructor fromTc = fromClass.getTypeConstructor();

                        if (ClassNameMapper.typesEqual(fromTc, context.getDefaultType()))
                            return true;
                    }
                }

                // An ItemCollection target is unwrapped first, so the class lookup runs on the
                // underlying declaration.
                DeclarationDescriptor unwrapped = desc instanceof ItemCollection
                     ? ClassNameMapper.unwrap((ItemCollection) desc)
                     : desc;

                ClassDescriptor unwrappedClass
                    = (ClassDescriptor) ClassNameMapper.findClassDescriptor(unwrapped, ClassDescriptor.class,
                    true);

                // A target with no enclosing class is never visible.
                if (unwrappedClass == null)
                    return false;

                TypeConstructor fromTypeConstructor = fromClass.getTypeConstructor();

                // A matching type grants access unless the flag is PRIVATE.
                if (ClassNameMapper.typesEqual(fromTypeConstructor, unwrappedClass.getDefaultType())
                    && kotlincFlag != DescriptorVisibilities.PRIVATE) {

                    // The match is enough for a non-ItemCollection target, for a TypeSubclass
                    // target, or when the flag is LOCAL.
                    if (!(unwrapped instanceof ItemCollection)
                        || unwrapped instanceof TypeSubclass
                        || kotlincFlag == DescriptorVisibilities.LOCAL)
                        return true;

                    // For any other non-null flag except PROTECTED, the flag's type is compared
                    // with the caller class.
                    if (kotlincFlag != DescriptorVisibilities.PROTECTED
                        && kotlincFlag != null) {
                        KotlinType
                            receiverType = kotlincFlag.getType();

                        if (ClassNameMapper.typesEqual(receiverType,
                            fromClass))
                            return true;

                        receiverType.normalize();
                    }
                }

                // Otherwise the check repeats from the declaration containing the caller class, so
                // an inner caller can pass through its outer classes.
                return this.isVisible(kotlincFlag, desc, fromClass.getContainingDeclaration());
            } else
                return false;
        }
    }
}
