package unnamed;

/**
 * A screen with one main action, run when its action button is clicked.
 */
public interface ActionScreen {
    void onActionClicked();
}
