package unnamed;

/**
 * An input field of the registration components (text, mail, password, mobile): its text, and
 * the error shown under it when a check fails.
 */
public interface UEInputLayout {
    String getText();

    void setError(String error);
}
