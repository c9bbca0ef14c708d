/*
 * Contract for a callable declaration in Kotlin's reflection descriptor model. It joins
 * visibility, non-root and substitution abilities with access to receivers, signature parts, the
 * descriptors it overrides and a visitor entry point. It holds only abstract methods.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Collection;
import java.util.List;

/**
 * Callable descriptor contract exposing receiver parameters, type, value and context parameters,
 * overridden descriptors and an original.
 */
public interface ContextInfo extends kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility, kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot, kotlin.reflect.jvm.internal.impl.descriptors.Substitutable {
   ReceiverParameterDescriptor getDispatchReceiverParameter();

   ReceiverParameterDescriptor getExtensionReceiverParameter();

   boolean isSuspend();

   Object accept(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor visitor);

   /**
    * Narrowed to this interface, so callers reach the original callable without a cast.
    */
   ContextInfo getOriginal();

   KotlinType getReturnType();

   List getTypeParameters();

   List getValueParameters();

   Collection getOverriddenDescriptors();

   List getContextParameters();
}
