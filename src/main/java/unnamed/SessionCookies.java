package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Names of the login (session) cookies a web section gets when the user is logged in and no
 * stored cookie string exists: the same four auth cookies as the named LoginCookies.
 */
public final class SessionCookies {
    public static final List names = Collections.unmodifiableList(Arrays.asList("REGMUNDO", "UERegAccess", "REGMUNDOSEC", "apw_auth"));

    private SessionCookies() {
    }
}
