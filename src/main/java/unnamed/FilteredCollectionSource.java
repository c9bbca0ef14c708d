/*
 * Scope that delegates to the source MemberScope, returned by getWorkerScope, and filters what the
 * delegate contributes. Functions and variables are filtered with fixed predicates. For general
 * descriptors, only ContextInfo instances are filtered; all others pass through unchanged.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;

public final class FilteredCollectionSource
  extends DelegatingScope
{
  public final MemberScope source;

  public FilteredCollectionSource(MemberScope source)
  {
    this.source = source;
  }

  @Override
  public final Collection getContributedFunctions(Name name, int location)
  {
    return IndexChecks.filterWith(super.getContributedFunctions(name, location), FunctionPredicates.IS_FUNCTION);
  }

  @Override
  public final Collection getContributedVariables(Name name, int location)
  {
    return IndexChecks.filterWith(super.getContributedVariables(name, location), VariablePredicates.IS_VARIABLE);
  }

  @Override
  public final Collection getContributedDescriptors(KindFilter kindFilter, Function1 nameFilter)
  {
    Iterable descriptors = (Iterable)super.getContributedDescriptors(kindFilter, nameFilter);
    ArrayList matching = new ArrayList();
    ArrayList others = new ArrayList();
    for (Object descriptor : descriptors)
    {
      // Each group keeps its input order, and surviving ContextInfo descriptors come first. For
      // example, [A (other), B (ContextInfo)] becomes [B, A] if B passes the filter.
      if ((DeclarationDescriptor)descriptor instanceof ContextInfo) {
        matching.add(descriptor);
      } else {
        others.add(descriptor);
      }
    }
    return CollectionsKt.plus(IndexChecks.filterWith(matching, SwitchFunction3.ACTION_10), others);
  }

  @Override
  public final MemberScope getWorkerScope()
  {
    return this.source;
  }
}
