/*
 * Function descriptor for a method read from Java. It checks its non-null arguments up front and
 * reports failures through throwNullError, whose message names the parameter and the method. A
 * packed int, suspendState, records a suspend flag and a handled flag, and createSubstitutedCopy
 * carries both onto each copy. enhance makes a copy with new value parameter types, return type
 * and receiver, optionally adding one user-data entry. initialize finishes the superclass setup
 * and then takes hasStableNames from the first matching entry of a filter list.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JavaMethodDescriptor extends SimpleFunctionDescriptor implements CombinerFactory {
    public static final NoOpListener2 NO_OP_LISTENER = new NoOpListener2();
    public static final EmptyMarker EMPTY_MARKER =
            new EmptyMarker();
    /**
     * Fixed at construction and passed unchanged to every copy; it is separate from the flags
     * packed in suspendState.
     */
    public final boolean isSuspend;
    /**
     * Stays 0 until setSuspendFlags runs; after that the values 1 to 4 encode the two flags.
     */
    public int suspendState;

    public JavaMethodDescriptor(
            DeclarationDescriptor containingDeclaration,
            SimpleFunctionDescriptor original,
            Indexable annotations,
            Name name,
            int kind,
            SourceElement source,
            boolean isSuspend
    ) {
        // The checks run inside the super call because Java allows no statement before it. A null
        // containingDeclaration, annotations or name, or a kind of 0, fails with indices 0 to 3.
        // source is passed on without a check.
        super(
                checkArgument(containingDeclaration, 0),
                original,
                checkArgument(annotations, 1),
                checkArgument(name, 2),
                checkKind(kind),
                source
        );
        this.suspendState = 0;
        this.isSuspend = isSuspend;
    }

    // Argument checks that have to run before the superclass constructor.
    private static <T> T checkArgument(T value, int index) {
        if (value == null) {
            throwNullError(index);
            throw null;
        }
        return value;
    }

    /**
     * A kind of 0 is treated like a missing argument and reported as index 3, naming the 'kind'
     * parameter of the constructor.
     */
    private static int checkKind(int kind) {
        if (kind == 0) {
            throwNullError(3);
            throw null;
        }
        return kind;
    }

    /**
     * Builds an enhanced copy. copyValueParameters pairs the new types with the current value
     * parameters, and a non-null context type becomes a receiver parameter with empty annotations.
     * The copy also gets the new return type.
     */
    @Override
    public final CombinerFactory enhance(KotlinType contextParameters, ArrayList valueParameterTypes, KotlinType returnType, Pair2 userDataEntry) {
        List substitutedParams = kotlin.reflect.jvm.internal.impl.load.java.descriptors.UtilKt.copyValueParameters(valueParameterTypes, getValueParameters(), this);
        ReceiverParameter contextParam = contextParameters == null ? null : CommonUtils.createReceiverParameter(this, contextParameters, Annotations.EMPTY);

        // The copy takes the substituted parameters, the new return type and the context receiver
        // as its extension receiver.
        CopyOptions copyOptions = newCopyBuilder(SubstitutorDefaults.DEFAULT);
        copyOptions.valueParameters = substitutedParams;
        copyOptions.returnType = returnType;
        copyOptions.extensionReceiverParameter = contextParam;
        copyOptions.isCopy = true;
        copyOptions.copyOverrides = true;

        JavaMethodDescriptor copy = (JavaMethodDescriptor) copyOptions.owner.copy(copyOptions);

        // At most one user-data entry is added. The copy's map is created as a LinkedHashMap on
        // first use, so insertion order is kept and an existing key is overwritten.
        if (userDataEntry != null) {
            UserDataKey key = (UserDataKey) userDataEntry.first;
            Object value = userDataEntry.second;

            Map userData = copy.userData;

            if (userData == null) {
                userData = new LinkedHashMap();
                copy.userData = userData;
            }

            userData.put(key, value);
        }

        if (copy == null) {
            throwNullError(21);
        }

        return copy;
    }

    @Override
    public final boolean hasSuspendState() {
        // Reports the handled flag, using the same HttpHelper.isHandled check that
        // createSubstitutedCopy uses to pass that flag to copies.
        return HttpHelper.isHandled(this.suspendState);
    }

    public static void throwNullError(int index) {
        String format = index != 13 && index != 18 && index != 21
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        // The return-value format has two placeholders (class, method) and the argument format has
        // three (parameter, class, method), so the array size follows the same index test.
        Object[] args = new Object[index != 13 && index != 18 && index != 21 ? 3 : 2];
        switch (index) {
            case 13:
            case 18:
            case 21:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaMethodDescriptor";
                break;
            case 1:
            case 6:
            case 16:
                args[0] = "annotations";
                break;
            case 2:
            case 7:
                args[0] = "name";
                break;
            case 3:
            case 15:
                args[0] = "kind";
                break;
            case 4:
            case 8:
            case 17:
                args[0] = "source";
                break;
            case 9:
                args[0] = "contextReceiverParameters";
                break;
            case 10:
                args[0] = "typeParameters";
                break;
            case 11:
                args[0] = "unsubstitutedValueParameters";
                break;
            case 12:
                args[0] = "visibility";
                break;
            case 14:
                args[0] = "newOwner";
                break;
            case 19:
                args[0] = "enhancedValueParameterTypes";
                break;
            case 20:
                args[0] = "enhancedReturnType";
                break;
            default:
                args[0] = "containingDeclaration";
                break;
        }
        // For return-value indices args[1] is the method name; for argument indices it is the
        // class path.
        switch (index) {
            case 13:
                args[1] = "initialize";
                break;
            case 18:
                args[1] = "createSubstitutedCopy";
                break;
            case 21:
                args[1] = "enhance";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaMethodDescriptor";
                break;
        }
        // Fills in the method name for argument indices. Indices 13, 18 and 21 already filled both
        // of their slots and skip this step. Indices 0 to 4 fall to the default case and name the
        // constructor.
        switch (index) {
            case 5:
            case 6:
            case 7:
            case 8:
                args[2] = "createJavaMethod";
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                args[2] = "initialize";
                break;
            case 13:
            case 18:
            case 21:
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                args[2] = "createSubstitutedCopy";
                break;
            case 19:
            case 20:
                args[2] = "enhance";
                break;
            default:
                args[2] = "<init>";
                break;
        }

        String message = String.format(format, args);
        RuntimeException exception = (index == 13 || index == 18 || index == 21)
                ? new IllegalStateException(message)
                : new IllegalArgumentException(message);
        throw exception;
    }

    /**
     * Factory for a fresh method: original is null and kind is fixed at 1. Only
     * containingDeclaration and name are checked here, as indices 5 and 7; a null annotations
     * argument is caught by the constructor and reported as index 1.
     */
    public static JavaMethodDescriptor createJavaMethod(DeclarationDescriptor containingDeclaration, TypeParameterReader annotations, Name name, SourceElement source, boolean isSuspend) {
        if (containingDeclaration == null) {
            throwNullError(5);
            throw null;
        }
        if (name == null) {
            throwNullError(7);
            throw null;
        }

        return new JavaMethodDescriptor(containingDeclaration, (SimpleFunctionDescriptor) null, annotations, name, 1, source, isSuspend);
    }

    /**
     * Creates the copy used for substitution or override. A null name keeps this descriptor's
     * name, isSuspend is passed through, and the two flags are decoded from suspendState and
     * written back with setSuspendFlags.
     */
    @Override
    public final FunctionDescriptorBase createSubstitutedCopy(int kind, Indexable annotations, DeclarationDescriptor newOwner, FunctionDescriptor original, Name name, SourceElement source) {
        if (newOwner == null) {
            throwNullError(14);
            throw null;
        }
        if (kind == 0) {
            throwNullError(15);
            throw null;
        }
        if (annotations == null) {
            throwNullError(16);
            throw null;
        }

        JavaMethodDescriptor descriptor = new JavaMethodDescriptor(
                newOwner,
                (SimpleFunctionDescriptor) original,
                annotations,
                name == null ? this.getName() : name,
                kind,
                source,
                this.isSuspend
        );

        boolean hasSuspend;
        // Decodes the suspend flag packed by setSuspendFlags: 2 and 4 mean true, 1 and 3 mean
        // false. A suspendState of 0, left when setSuspendFlags was never called, reaches the
        // default case and throws a NullPointerException, so the flags must be set before copying.
        switch (this.suspendState) {
            case 1:
                hasSuspend = false;
                break;
            case 2:
                hasSuspend = true;
                break;
            case 3:
                hasSuspend = false;
                break;
            case 4:
                hasSuspend = true;
                break;
            default:
                throw null;
        }

        boolean wasHandled = HttpHelper.isHandled(this.suspendState);

        descriptor.setSuspendFlags(hasSuspend, wasHandled);

        return descriptor;
    }

    /**
     * Packs the two flags into one int: 1 means neither, 2 suspend only, 3 handled only, 4 both.
     * For example, (true, false) stores 2, which createSubstitutedCopy decodes back to a suspend
     * copy.
     */
    public final void setSuspendFlags(boolean isSuspend, boolean isHandled) {
        int state;
        if (isSuspend) {
            state = isHandled ? 4 : 2;
        } else {
            state = isHandled ? 3 : 1;
        }
        this.suspendState = state;
    }

    /**
     * Checks the three list arguments and visibility (indices 9 to 12), lets the superclass store
     * everything, then computes hasStableNames. It returns this, so calls can be chained.
     */
    @Override
    public final SimpleFunctionDescriptor initialize(ReceiverParameterDescriptor dispatchReceiverParameter, ReceiverParameterDescriptor extensionReceiverParameter,
                                                     List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters,
                                                     KotlinType returnType, int modality, DescriptorVisibility visibility, Map userDataMap) {
        if (contextReceiverParameters == null) {
            throwNullError(9);
            throw null;
        }
        if (typeParameters == null) {
            throwNullError(10);
            throw null;
        }
        if (unsubstitutedValueParameters == null) {
            throwNullError(11);
            throw null;
        }
        if (visibility == null) {
            throwNullError(12);
            throw null;
        }

        super.initialize(dispatchReceiverParameter, extensionReceiverParameter, contextReceiverParameters, typeParameters,
                unsubstitutedValueParameters, returnType, modality, visibility, userDataMap);
        // Walks the filter entries of EmptyList2 in order; when no filter applies,
        // DefaultResolution is used.
        Iterator iterator = EmptyList2.entries.iterator();
        Resolution registrationStatus;
        while (true) {
            if (!iterator.hasNext()) {
                registrationStatus = DefaultResolution.INSTANCE;
                break;
            }
            FilterEntry filter = (FilterEntry) iterator.next();
            kotlin.text.Regex pattern = filter.pattern;
            Name filterName = filter.name;
            // The first filter that matches this method's name decides the result
            if (filterName != null && !StringUtils3.matchesName(this.getName(), filterName)
                    || pattern != null && !pattern.matches(this.getName().asString())) {
                continue;
            }

            // When a filter has a set of accepted names, the method's name must also be in that
            // set; otherwise the search moves on to the next filter.
            Collection acceptedNames = filter.acceptedNames;
            if (acceptedNames != null && !acceptedNames.contains(this.getName())) {
                continue;
            }

            ItemFormatter[] extensions = filter.formatters;
            int length = extensions.length;
            int nextExtension = 0;
            // Each formatter may return a message for this method, and the first non-null message
            // stops the loop with Resolved(false). If every formatter returns null, the filter's
            // predicate decides: a non-null string also gives Resolved(false), and null gives
            // Unresolved.
            while (true) {
                if (nextExtension >= length) {
                    registrationStatus = (String) filter.predicate.invoke(this) != null
                            ? new Resolved(false)
                            : Unresolved.INSTANCE;
                    break;
                }
                ItemFormatter extension = extensions[nextExtension];
                String invalidNameMessage = extension.formatItem(this);
                if (invalidNameMessage != null) {
                    registrationStatus = new Resolved(false);
                    break;
                }

                ++nextExtension;
            }
            // Only the first filter that passes the name checks is used; later filters are never
            // looked at.
            break;
        }
        // The stored flag comes from whichever Resolution was chosen above.
        this.hasStableNames = registrationStatus.value;
        return this;
    }
}
