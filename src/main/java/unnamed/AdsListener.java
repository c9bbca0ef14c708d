package unnamed;

/**
 * Implemented by the activities that can open the login screen for a fragment: source names the
 * place that asked (for example "login_especialcolegios"), and background opens it without
 * leaving the current screen.
 */
public interface AdsListener {

    void onLoginRequired(String source, boolean background);
}
