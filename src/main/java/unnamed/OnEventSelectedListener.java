package unnamed;

/**
 * Receives the category link picked in an agenda page: its name, parent section id and section
 * id, as BaseFragment2 passes them up.
 */
public interface OnEventSelectedListener {

    void onEventSelected(String name, String parentId, String id);
}
