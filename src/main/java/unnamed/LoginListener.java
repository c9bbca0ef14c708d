package unnamed;

/**
 * Told when the user logs in to or out of the registration account.
 */
public interface LoginListener {
    void onLoginUsuario();

    /** The message says why or how the session ended. */
    void onLogoutUsuario(String message);
}
