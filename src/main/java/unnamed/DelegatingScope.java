/*
 * Forwards every scope lookup to the scope returned by getWorkerScope, so a subclass only has to
 * supply that worker. The classifier lookup and the three name-set getters are final and always
 * delegate. The descriptor, function and variable lookups are not final, so subclasses may
 * override them to filter or add results. getOriginalScope follows chains of these wrappers down
 * to the first scope that is not a DelegatingScope.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.Set;

public abstract class DelegatingScope implements ClassMember {
   /**
    * Called on every lookup rather than cached here, so each call uses whatever worker the
    * subclass returns at that moment.
    */
   public abstract ClassMember getWorkerScope();

   @Override
   public Collection getContributedDescriptors(final DescriptorFilter filter, final Function1 function1) {
      return this.getWorkerScope().getContributedDescriptors(filter, function1);
   }

   @Override
   public Collection getContributedFunctions(final Name name, final int n) {
      return this.getWorkerScope().getContributedFunctions(name, n);
   }

   @Override
   public Collection getContributedVariables(final Name name, final int n) {
      return this.getWorkerScope().getContributedVariables(name, n);
   }

   @Override
   public final ClassifierDescriptor getContributedClassifier(
           final Name name,
           final int n
   ) {
      return this.getWorkerScope().getContributedClassifier(name, n);
   }

   @Override
   public final Set getClassifierNames() {
      return this.getWorkerScope().getClassifierNames();
   }

   @Override
   public final Set getFunctionNames() {
      return this.getWorkerScope().getFunctionNames();
   }

   @Override
   public final Set getVariableNames() {
      return this.getWorkerScope().getVariableNames();
   }

   /**
    * Recurses while the worker is itself a DelegatingScope. With A wrapping B wrapping a plain
    * scope C, A.getOriginalScope() asks B, which returns C.
    */
   public final ClassMember getOriginalScope() {
      ClassMember scope;
      if (this.getWorkerScope() instanceof DelegatingScope) {
         scope = this.getWorkerScope();
         scope.getClass();
         scope = ((DelegatingScope)scope).getOriginalScope();
      } else {
         scope = this.getWorkerScope();
      }

      return scope;
   }
}
