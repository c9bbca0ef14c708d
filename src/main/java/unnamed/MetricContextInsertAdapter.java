/*
 * Binds a metric context's id, eventCount, segmentCount and referrer to the four placeholders of
 * an insert into metric_contexts that silently skips rows conflicting with a constraint.
 */
package unnamed;

public final class MetricContextInsertAdapter extends InsertAdapter {
    @Override
    public final void bind(SqlStatement statement, Object entity) {
        MetricContext metricContext = (MetricContext) entity;
        statement.bindLong(1, metricContext.id);
        statement.bindLong(2, metricContext.eventCount);
        statement.bindLong(3, metricContext.segmentCount);
        String referrer = metricContext.referrer;
        // A null referrer is stored as SQL NULL instead of text.
        if (referrer == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, referrer);
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the column's own handling of NULL applies
        // rather than a literal 0.
        return "INSERT OR IGNORE INTO `metric_contexts` (`id`,`eventCount`,`segmentCount`,`referrer`) VALUES (nullif(?, 0),?,?,?)";
    }
}
