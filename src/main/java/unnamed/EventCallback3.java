/*
 * Receives query updates with a change type and two ConnectionHelper values, or a cancellation.
 */
package unnamed;

public interface EventCallback3 {
    void onUpdate(QuerySpec query, int change_type, ConnectionHelper snapshot, ConnectionHelper event);

    void onCancel(QuerySpec query);
}
