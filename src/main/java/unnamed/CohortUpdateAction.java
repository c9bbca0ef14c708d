/*
 * Records one metric value against a context row, creating the row if needed, when invoked with a
 * SqlConnection. It first queries a MetricContext by index, type and name, then either reuses that
 * row's id or inserts a new context. It finally inserts a CohortUpdate that links the metric name,
 * value, time and dimensions to that id. Every database step runs through SharedUtils.perform on
 * the repository's db, and the call returns Unit.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CohortUpdateAction
  implements Function1
{
  public final CohortRepository repository;
  public final int contextType;
  public final int contextIndex;
  public final String contextName;
  public final String metricName;
  public final double value;
  public final Map dimensions;
  public final Date time;

  public CohortUpdateAction(CohortRepository repository, int contextType, int contextIndex, String contextName, String metricName, double value, Map dimensions, Date time)
  {
    this.repository = repository;
    this.contextType = contextType;
    this.contextIndex = contextIndex;
    this.contextName = contextName;
    this.metricName = metricName;
    this.value = value;
    this.dimensions = dimensions;
    this.time = time;
  }

  @Override
  public final Object invoke(Object argument)
  {
    SqlConnection connection = (SqlConnection)argument;
    CohortRepository repository = this.repository;
    WelredorDb_Impl db = repository.db;
    String contextName = this.contextName;
    // A null context name is both queried and stored as "", so null and "" address the same
    // context.
    String queryName = contextName == null ? "" : contextName;
    int contextIndex = this.contextIndex;
    int contextType = this.contextType;
    // Only the first matching row is used, and an empty result becomes None.
    Option existing = Option.fromNullable(CollectionsKt.firstOrNull((List)SharedUtils.perform(db, true, false, new CohortQuery(contextIndex, contextType, queryName))));
    if (!(existing instanceof None))
    {
      if (!(existing instanceof Some))
      {
        Assertions.unreachable();
        return null;
      }
      // The found row is replaced by its id, so both branches below produce a row id.
      Long contextId = ((MetricContext)((Some) existing).getValue()).id;
      existing = new Some(contextId);
    }
    Object rowId;
    if (existing instanceof None)
    {
      MetricContext context = new MetricContext(0L, contextName == null ? "" : contextName, contextType, contextIndex);
      rowId = (Long)SharedUtils.perform(db, false, true, new DispatchFunction(3, repository, context));
      // getClass() throws NullPointerException if the insert returned null.
      rowId.getClass();
    }
    else
    {
      if (!(existing instanceof Some))
      {
        Assertions.unreachable();
        return null;
      }
      rowId = ((Some) existing).getValue();
    }
    // The id from either branch is unboxed to a long to reference the context.
    long contextRowId = ((Number)rowId).longValue();
    CohortUpdate update = new CohortUpdate(0L, this.metricName, this.value, this.time, contextRowId, this.dimensions);
    ((Long)SharedUtils.perform(db, false, true, new MultiActionFunction(5, repository, update))).getClass();
    return Unit.INSTANCE;
  }
}
