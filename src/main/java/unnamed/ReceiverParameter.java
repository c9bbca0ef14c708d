/*
 * Describes a receiver parameter made of a containing declaration, an optional value, annotations
 * and a name. Its constructors and getters report null input or output through throwNullArgument
 * with descriptive exceptions. The shorter constructor supplies ReservedNames.RECEIVER as the
 * name.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class ReceiverParameter extends ParameterDescriptorBase {
    public final DeclarationDescriptor containingDeclaration;
    public final CodedStateBase value;

    /**
     * Rejects a null declaration, annotations or name with IllegalArgumentException before the
     * superclass is set up; value may be null here, but getValue then fails.
     */
    public ReceiverParameter(DeclarationDescriptor containingDeclaration, CodedStateBase value,
            Indexable annotations, Name name) {
        if (containingDeclaration == null) {
            throwNullArgument(3);
            throw null;
        }
        if (annotations == null) {
            throwNullArgument(5);
            throw null;
        }
        if (name == null) {
            throwNullArgument(6);
            throw null;
        }
        super(annotations, name);
        this.containingDeclaration = containingDeclaration;
        this.value = value;
    }

    public static void throwNullArgument(int argumentIndex) {
        String messageTemplate = argumentIndex != 7 && argumentIndex != 8
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] messageArgs = new Object[argumentIndex != 7 && argumentIndex != 8 ? 3 : 2];
        switch (argumentIndex) {
            case 1:
            case 4:
                messageArgs[0] = "value";
                break;
            case 2:
            case 5:
                messageArgs[0] = "annotations";
                break;
            case 6:
                messageArgs[0] = "name";
                break;
            case 7:
            case 8:
                messageArgs[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ReceiverParameterDescriptorImpl";
                break;
            case 9:
                messageArgs[0] = "newOwner";
                break;
            case 10:
                messageArgs[0] = "outType";
                break;
            default:
                messageArgs[0] = "containingDeclaration";
                break;
        }
        if (argumentIndex != 7) {
            if (argumentIndex != 8) {
                messageArgs[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ReceiverParameterDescriptorImpl";
            } else {
                messageArgs[1] = "getContainingDeclaration";
            }
        } else {
            messageArgs[1] = "getValue";
        }
        switch (argumentIndex) {
            case 7:
            case 8:
                break;
            case 9:
                messageArgs[2] = "copy";
                break;
            case 10:
                messageArgs[2] = "setOutType";
                break;
            default:
                messageArgs[2] = "<init>";
                break;
        }
        String message = String.format(messageTemplate, messageArgs);
        throw argumentIndex != 7 && argumentIndex != 8
                ? new IllegalArgumentException(message)
                : new IllegalStateException(message);
    }

    @Override
    public final ClassifierRef getValue() {
        CodedStateBase value = this.value;
        if (value == null) {
            throwNullArgument(7);
            throw null;
        }
        return value;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        DeclarationDescriptor containingDeclaration = this.containingDeclaration;
        if (containingDeclaration == null) {
            throwNullArgument(8);
            throw null;
        }
        return containingDeclaration;
    }

    /**
     * Checks its own arguments with indexes 0 and 2 before delegating, so null input is reported
     * under this constructor's argument positions.
     */
    public ReceiverParameter(DeclarationDescriptor containingDeclaration, CodedStateBase value,
            Indexable annotations) {
        if (containingDeclaration == null) {
            throwNullArgument(0);
            throw null;
        }
        if (annotations == null) {
            throwNullArgument(2);
            throw null;
        }
        this(containingDeclaration, value, annotations, ReservedNames.RECEIVER);
    }
}
