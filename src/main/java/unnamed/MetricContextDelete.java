/*
 * Deletes one metric_contexts row, binding the entity's id to the single placeholder at index 1.
 */
package unnamed;

public final class MetricContextDelete extends StatementBase {
  public MetricContextDelete(int kind) {
    super(kind);
  }

  @Override
  public final String getSql() {
    return "DELETE FROM `metric_contexts` WHERE `id` = ?";
  }

  @Override
  public final void bindArguments(SqlStatement statement, Object entity) {
    statement.bindLong(1, ((MetricContext) entity).id);
  }
}
