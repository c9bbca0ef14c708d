package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;

public final class FilteredCollectionSource
  extends DelegatingScope
{
  public final BoundsType source;

  public FilteredCollectionSource(BoundsType source)
  {
    this.source = source;
  }

  @Override
  public final Collection getContributedFunctions(Annotation2 name, int location)
  {
    return IndexChecks.filterWith(super.getContributedFunctions(name, location), FunctionPredicates.IS_FUNCTION);
  }

  @Override
  public final Collection getContributedVariables(Annotation2 name, int location)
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
      if ((ContainingDeclaration)descriptor instanceof ContextInfo) {
        matching.add(descriptor);
      } else {
        others.add(descriptor);
      }
    }
    return CollectionsKt.plus(IndexChecks.filterWith(matching, SwitchFunction3.ACTION_10), others);
  }

  @Override
  public final BoundsType getWorkerScope()
  {
    return this.source;
  }
}
