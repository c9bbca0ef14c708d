package unnamed;

/**
 * Target of a registration sessions request (MultiTypeHandler4 kind 13): receives the user's
 * session answer (a UserSession) to show the device-limit dialog.
 */
public interface SessionDialogListener {
    void showDialog(Object session);
}
