package unnamed;

/**
 * Outcome of a registration request started by {@link UERegistroManager#recordarPassword}: both codes are
 * null when the request was sent. {@code mistakeCode} is a problem with the user's input (checked before
 * sending), {@code errorCode} a request/connection error code (same codes as UtilUERegistro's responses:
 * "-1" bad parameters, "-3" no connection).
 */
public final class LoginResult {
    public String mistakeCode;
    public String errorCode;
}
