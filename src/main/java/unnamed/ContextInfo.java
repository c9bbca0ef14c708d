package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Declaration contract exposing receiver parameters, type, value and context parameters,
 * overridden descriptors and an original.
 */
public interface ContextInfo extends Declaration, Callable3, Origin {
   ParameterDescriptorBase getDispatchReceiverParameter();

   ParameterDescriptorBase getExtensionReceiverParameter();

   boolean isSuspend();

   Object accept(DescriptorVisitor visitor);

   ContextInfo getOriginal();

   ReceiverParameters getReturnType();

   List getTypeParameters();

   List getValueParameters();

   Collection getOverriddenDescriptors();

   List getContextParameters();
}
