package unnamed;

/**
 * Host of a signwall shown over a game (JuegoActivity): opens login or registration, and is told
 * when the signwall is shown.
 */
public interface PaywallListener {
    void goToLogin();

    void goToRegister();

    void onSignwallShown();
}
