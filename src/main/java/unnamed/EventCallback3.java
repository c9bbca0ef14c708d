package unnamed;

/**
 * Receives updates and cancellation for one QuerySpec.
 */
public interface EventCallback3 {
    void onUpdate(QuerySpec query, ChangeType change_type, ConnectionHelper snapshot, ConnectionHelper event);

    void onCancel(QuerySpec query);
}
