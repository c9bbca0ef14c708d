package unnamed;

/**
 * Told by UERegistroManager when the user logs in or logs out (set as its registroListener by the
 * screen that shows the session, e.g. the comments screen).
 */
public interface RegistroCallback {
    void onLoginSuccess();

    /**
     * @param value the text that goes with the logout (the manager passes the user's NIL, or null);
     *              the comments screen tracks it as the logout method
     */
    void onLogout(String value);
}
