/*
 * Copies a property-style descriptor and substitutes its types through CopyOptions derived from
 * the original's type parameters. The constructor takes the original's containing declaration,
 * flags, visibility, kind, dispatch receiver, name and type into public fields, which a caller may
 * change before calling copy. copy makes the new descriptor with createCopy and sets its types and
 * receivers. It then rebuilds the getter, setter, field annotations and overridden descriptors
 * against that descriptor. It returns null when the return type, dispatch receiver or setter
 * parameter cannot be carried over.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import androidx.transition.Visibility;

public final class FunctionDescriptorCopier {
    /**
     * Holds the original's containing declaration; it is passed to createCopy and used to look up
     * built-in types for a fallback setter parameter.
     */
    public DeclarationDescriptor modality;
    /**
     * Starts null; when set, createCopy receives it and the new getter and setter are built with
     * its getBuilder and getLayout results.
     */
    public ViewState dispatchReceiverParameter;
    /**
     * Passed to createCopy and to both accessors; kind 2 also turns a private accessor visibility
     * into INVISIBLE_FAKE.
     */
    public int kind;
    public final KotlinType returnType;
    /**
     * Holds the original's dispatchReceiver, which copy substitutes; if that substitution fails,
     * the whole copy fails.
     */
    public final ReceiverParameterDescriptor originalAnnotations;
    public final FunctionDescriptor original;
    public int flags;
    public Visibility visibility;
    public ContainerSource containerSource;
    /**
     * Defaults to true; when false, copy leaves the new descriptor's overridden descriptors as
     * they are.
     */
    public boolean copyValueParameters;
    public final Name name;

    public FunctionDescriptorCopier(FunctionDescriptor descriptor) {
        this.original = descriptor;
        this.modality = descriptor.getContainingDeclaration();
        this.flags = descriptor.getFlags();
        this.visibility = descriptor.getVisibility();
        this.dispatchReceiverParameter = null;
        this.kind = descriptor.getKind();
        this.containerSource = ContainerSource.DEFAULT;
        this.copyValueParameters = true;
        this.originalAnnotations = descriptor.dispatchReceiver;
        this.name = descriptor.getName();
        this.returnType = descriptor.getType();
    }

    public FunctionDescriptor copy() {
        FunctionDescriptor descriptorCopy = this.original.createCopy(this.modality, this.flags, this.visibility, this.dispatchReceiverParameter, this.kind, this.name);
        List typeParameters = this.original.getTypeParameters();
        ArrayList arrayList = new ArrayList(typeParameters.size());
        // arrayList, sized to the original type parameters, goes in here and later goes to setType
        // as the copy's type parameters; the returned options drive every later substitution.
        CopyOptions copyOptions = TypeParameterUtils.substituteTypeParameters(typeParameters, this.containerSource, descriptorCopy, arrayList);
        KotlinType substitutedType = copyOptions.substitute(3, this.returnType);
        // The return type must substitute under mode 3; a null result means no copy can be made.
        if (substitutedType == null) {
            return null;
        }
        // A second substitution of the same type under mode 2 is optional and is recorded through
        // setInType only when it succeeds.
        KotlinType inType = copyOptions.substitute(2, this.returnType);
        if (inType != null) {
            descriptorCopy.setInType(inType);
        }
        ReceiverParameterDescriptor contextReceivers = this.originalAnnotations;
        if (contextReceivers != null) {
            contextReceivers = contextReceivers.substitute(copyOptions);
            if (contextReceivers == null) {
                return null;
            }
        }
        ReceiverParameterDescriptor parameterDescriptorBase = this.original.extensionReceiver;
        KotlinType extensionType;
        ReceiverParameter receiverParameter;
        // Unlike the dispatch receiver, a failed extension receiver substitution does not stop the
        // copy; the copy simply has no extension receiver.
        if (parameterDescriptorBase != null && (extensionType = copyOptions.substitute(2, parameterDescriptorBase.getType())) != null) {
            parameterDescriptorBase.getValue();
            receiverParameter = new ReceiverParameter(descriptorCopy, new ParameterSubstitutor(descriptorCopy, extensionType), parameterDescriptorBase.getAnnotations());
        } else {
            receiverParameter = null;
        }
        ArrayList arrayList2 = new ArrayList();
        // Context receivers whose type fails to substitute are dropped, so the copy can have fewer
        // than the original; each kept one carries its label name and annotations.
        for (ReceiverParameterDescriptor contextReceiver : (List<ReceiverParameterDescriptor>) this.original.contextReceiverParameters) {
            ReceiverParameter receiverParameters = null;
            KotlinType kotlinType = copyOptions.substitute(2, contextReceiver.getType());
            if (kotlinType != null) {
                Name name = ((ContextOwner) contextReceiver.getValue()).getLabelName();
                contextReceiver.getValue();
                receiverParameters = new ReceiverParameter(descriptorCopy, new RenderContext(descriptorCopy, kotlinType, name), contextReceiver.getAnnotations());
            }
            if (receiverParameters != null) {
                arrayList2.add(receiverParameters);
            }
        }
        // setType gets the substituted return type, the copied type parameters, the dispatch
        // receiver (null if the original had none), the extension receiver and the context
        // receivers that were kept.
        descriptorCopy.setType(substitutedType, arrayList, contextReceivers, receiverParameter, arrayList2);
        CodedStateBase codedStateBase = this.original.getter;
        SourceElement source = Sources.NO_SOURCE;
        PropertyAccessorDescriptor propertyAccessorDescriptor;
        if (codedStateBase == null) {
            propertyAccessorDescriptor = null;
        } else {
            Annotations getterAnnotations = codedStateBase.getAnnotations();
            int getterFlags = this.flags;
            Visibility getterVisibility = this.original.getter.getVisibility();
            // Fake overrides of private accessors get the special fake visibility.
            if (this.kind == 2 && Visibilities.isPrivate(Visibilities.fromDelegate(getterVisibility.delegate.normalize()))) {
                getterVisibility = Visibilities.INVISIBLE_FAKE;
            }
            propertyAccessorDescriptor = new PropertyAccessorDescriptor(descriptorCopy, getterAnnotations, getterFlags, getterVisibility, this.original.getter.isDefault, this.original.getter.isExternal, this.original.getter.isInline, this.kind, this.dispatchReceiverParameter == null ? null : this.dispatchReceiverParameter.getBuilder(), source);
        }
        if (propertyAccessorDescriptor != null) {
            PropertyAccessorDescriptor originalGetter = this.original.getter;
            KotlinType type = originalGetter.returnType;
            // The getter's original becomes the substituted form of the original getter, and its
            // return type is substituted under mode 3, staying null if the original had none.
            propertyAccessorDescriptor.original = FunctionDescriptor.substituteAccessor(copyOptions, originalGetter);
            propertyAccessorDescriptor.setReturnType(type != null ? copyOptions.substitute(3, type) : null);
        }
        CodedStateBase codedStateBase2 = this.original.setter;
        PropertySetterImpl setterSetterCopy;
        if (codedStateBase2 == null) {
            setterSetterCopy = null;
        } else {
            Annotations setterAnnotations = codedStateBase2.getAnnotations();
            int setterFlags = this.flags;
            Visibility visibility = this.original.setter.getVisibility();
            if (this.kind == 2 && Visibilities.isPrivate(Visibilities.fromDelegate(visibility.delegate.normalize()))) {
                visibility = Visibilities.INVISIBLE_FAKE;
            }
            setterSetterCopy = new PropertySetterImpl(descriptorCopy, setterAnnotations, setterFlags, visibility, this.original.setter.isDefault, this.original.setter.isExternal, this.original.setter.isInline, this.kind, this.dispatchReceiverParameter == null ? null : this.dispatchReceiverParameter.getLayout(), source);
        }
        if (setterSetterCopy != null) {
            List setterParameters = FunctionDescriptorBase.substituteValueParameters(setterSetterCopy, this.original.setter.getValueParameters(), copyOptions, false, false, null);
            if (setterParameters == null) {
                // When the setter parameters cannot be substituted, a single parameter of the
                // built-in Nothing type is made instead, keeping the annotations of the original
                // first parameter.
                setterParameters = Collections.singletonList(PropertySetterImpl.createSetterParameter(setterSetterCopy, DescriptorUtilsKt.getBuiltIns(this.modality).getNothingType(), ((ValueParameterDescriptorImpl) this.original.setter.getValueParameters().get(0)).getAnnotations()));
            }
            // A setter must end up with exactly one parameter; any other count is reported and
            // copy returns null.
            if (setterParameters.size() != 1) {
                TaskDispatcher2.reportUnexpected();
                return null;
            }
            setterSetterCopy.original = FunctionDescriptor.substituteAccessor(copyOptions, this.original.setter);
            ValueParameterDescriptorImpl setterParameter = (ValueParameterDescriptorImpl) setterParameters.get(0);
            if (setterParameter == null) {
                PropertySetterImpl.reportNull(6);
                // throw null raises a NullPointerException once reportNull has run.
                throw null;
            }
            setterSetterCopy.parameter = setterParameter;
        }
        CodedStateBase codedStateBase3 = this.original.backingField;
        // The backing and delegate fields themselves are not copied; only their annotations are
        // wrapped for initialize, and each stays null when the original has none.
        AnnotationHolder annotationHolder = codedStateBase3 == null ? null : new AnnotationHolder(codedStateBase3.getAnnotations());
        CodedStateBase codedStateBase4 = this.original.delegateField;
        descriptorCopy.initialize(propertyAccessorDescriptor, setterSetterCopy, annotationHolder, codedStateBase4 == null ? null : new AnnotationHolder(codedStateBase4.getAnnotations()));
        if (this.copyValueParameters) {
            ValueParameterList overriddenCopies = new ValueParameterList();
            for (ViewState overridden : (Collection<ViewState>) this.original.getOverriddenDescriptors()) {
                overriddenCopies.add(overridden.withOption(copyOptions));
            }
            descriptorCopy.overriddenDescriptors = overriddenCopies;
        }
        // The initializer is carried over only for const descriptors that have one.
        if (this.original.isConst() && this.original.initializer != null) {
            descriptorCopy.setInitializer(this.original.initializerFactory, this.original.initializer);
        }
        return descriptorCopy;
    }
}
