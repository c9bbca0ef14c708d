/*
 * A setter descriptor in Kotlin's reflection descriptor model, named "<set-" plus the property
 * name plus ">". The constructor checks its arguments and points original at itself unless another
 * setter is given. The single value parameter is built by createSetterParameter and must be stored
 * in setterParameter before getValueParameters is called. The return type is always Unit, and
 * every null check reports through $$$reportNull$$$0, whose index picks the message and the
 * exception type.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PropertySetterImpl extends PropertyAccessorImpl {

    /**
     * Null until it is assigned from outside; getValueParameters throws IllegalStateException
     * while it is unset.
     */
    public ValueParameterDescriptorImpl setterParameter;

    /**
     * Never null after construction, because a null argument makes it this.
     */
    public final PropertySetterImpl original;

    public PropertySetterImpl(
            ViewState correspondingProperty,
            Indexable annotations,
            int modality,
            DescriptorVisibility visibility,
            boolean isDefault,
            boolean isExternal,
            boolean isInline,
            int kind,
            PropertySetterImpl original,
            SourceElement source) {
        // A property named count yields the special name <set-count>.
        super(modality, visibility, correspondingProperty, annotations,
                Name.special("<set-" + correspondingProperty.getName() + ">"), isDefault, isExternal, isInline, kind, source);

        if (annotations == null) $$$reportNull$$$0(1);
        // modality and kind are ints, so 0 is treated as the missing value; each index matches a
        // parameter name in $$$reportNull$$$0.
        if (modality == 0) $$$reportNull$$$0(2);
        if (visibility == null) $$$reportNull$$$0(3);
        if (kind == 0) $$$reportNull$$$0(4);
        if (source == null) $$$reportNull$$$0(5);

        this.original = original == null ? this : original;
    }

    /**
     * Builds the setter's value parameter at index 0 with the default name, the given type and
     * annotations, and no source element.
     */
    public static ValueParameterDescriptorImpl createSetterParameter(
            PropertySetterImpl setterDescriptor,
            KotlinType type,
            Indexable annotations
    ) {
        if (type == null) $$$reportNull$$$0(8);
        if (annotations == null) $$$reportNull$$$0(9);
        return new ValueParameterDescriptorImpl(
                setterDescriptor,
                null,
                0,
                annotations,
                EmptyAnnotations.DEFAULT_NAME,
                type,
                false,
                false,
                false,
                null,
                SourceElement.NO_SOURCE);
    }

    @Override
    public final Object accept(DescriptorVisitor visitor, Object data) {
        // Double dispatch: the visitor's setter overload handles this node and receives data
        // unchanged.
        return visitor.visitPropertySetter(this, data);
    }

    @Override
    public final PropertySetterImpl getOriginal() {
        PropertySetterImpl original = this.original;
        // Checked even though the constructor sets it to a non-null value; index 13 names
        // getOriginal in the message.
        if (original == null) {
            $$$reportNull$$$0(13);
        }
        return original;
    }

    @Override
    public final KotlinType getReturnType() {
        return DescriptorUtilsKt.getBuiltIns(this).getUnitType();
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return overriddenAccessors(false);
    }

    @Override
    public final ItemCollection getOriginalDescriptor() {
        // Both covariant views return the same getOriginal result.
        return getOriginal();
    }

    @Override
    public final OriginalDescriptor getOriginalFunction() {
        return getOriginal();
    }

    @Override
    public final List<ValueParameterDescriptorImpl> getValueParameters() {
        ValueParameterDescriptorImpl parameter = setterParameter;
        if (parameter != null) {
            // Wraps the one parameter in an immutable one-element list.
            List<ValueParameterDescriptorImpl> result = Collections.singletonList(parameter);
            if (result == null) {
                $$$reportNull$$$0(11);
            }
            return result;
        }
        throw new IllegalStateException();
    }

    public static void $$$reportNull$$$0(int index) {
        String message;
        switch (index) {
            case 10:
            case 11:
            case 12:
            case 13:
                message = "@NotNull method %s.%s must not return null";
                break;
            default:
                message = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }

        // Return failures fill two format slots, the class and the method; argument failures fill
        // three, the name, the class and the method.
        int firstArg = 3;
        switch (index) {
            case 10:
            case 11:
            case 12:
            case 13:
                firstArg = 2;
                break;
        }
        Object[] args = new Object[firstArg];

        switch (index) {
            case 1:
            case 9:
                args[0] = "annotations";
                break;
            case 2:
                args[0] = "modality";
                break;
            case 3:
                args[0] = "visibility";
                break;
            case 4:
                args[0] = "kind";
                break;
            case 5:
                args[0] = "source";
                break;
            case 6:
                args[0] = "parameter";
                break;
            case 7:
                args[0] = "setterDescriptor";
                break;
            case 8:
                args[0] = "type";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertySetterDescriptorImpl";
                break;
            // Any index not listed, such as 0, names correspondingProperty.
            default:
                args[0] = "correspondingProperty";
        }

        switch (index) {
            case 10:
                args[1] = "getOverriddenDescriptors";
                break;
            case 11:
                args[1] = "getValueParameters";
                break;
            case 12:
                args[1] = "getReturnType";
                break;
            case 13:
                args[1] = "getOriginal";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertySetterDescriptorImpl";
        }

        // Indices 10 to 13 set nothing here, because their array has only two slots.
        switch (index) {
            case 6:
                args[2] = "initialize";
                break;
            case 7:
            case 8:
            case 9:
                args[2] = "createSetterParameter";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                args[2] = "<init>";
        }

        String text = String.format(message, args);
        switch (index) {
            case 10:
            case 11:
            case 12:
            case 13:
                throw new IllegalStateException(text);
            default:
                throw new IllegalArgumentException(text);
        }
    }
}
