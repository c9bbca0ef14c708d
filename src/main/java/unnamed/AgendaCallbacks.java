package unnamed;

/**
 * A page of the sports agenda that can reload the results it shows.
 */
public interface AgendaCallbacks {

    void refreshCurrentPage();
}
