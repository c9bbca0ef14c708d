/*
 * Scope that lists the invoke descriptors for a function class, chosen by the ordinal of the
 * class's function kind.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ModeSpecificItems extends DescriptorScope {
   public ModeSpecificItems(final BuiltInsName name, final ContainingClass owner) {
      super(name, owner);
   }

   @Override
   public final List getAllDescriptors2() {
      final FunctionClassDescriptor functionClassDescriptor = (FunctionClassDescriptor)super.jClass;
      final int ordinal = functionClassDescriptor.functionKind.ordinal();
      List descriptors;
      // Ordinal 0 gives one invoke descriptor created with false, ordinal 1 gives one created with
      // true, and any other ordinal gives an empty list.
      if (ordinal != 0) {
         if (ordinal != 1) {
            descriptors = EmptyList2.instance;
         }
         else {
            descriptors = Collections.singletonList(Objects2.createInvokeDescriptor(functionClassDescriptor, true));
         }
      }
      else {
         descriptors = Collections.singletonList(Objects2.createInvokeDescriptor(functionClassDescriptor, false));
      }
      return descriptors;
   }
}
