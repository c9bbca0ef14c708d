package unnamed;

/**
 * Receives the version-control rule that applies to the running app version.
 */
public interface VersionControlListener {
    void onVersionControl(MenuError menuError);
}
