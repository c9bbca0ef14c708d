/*
 * Builds a list of two URL path prefixes once, when the class is first initialized.
 */
package unnamed;

public final class ApiPaths {
    static {
        CommonUtils2.listOf(new String[]{"/api/", "/oauth2/"});
    }
}
