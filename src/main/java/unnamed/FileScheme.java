/*
 * UriScheme whose camelCase name is the constant "file".
 */
package unnamed;

public final class FileScheme implements UriScheme {

    @Override
    public final String camelCase() {
        return "file";
    }
}
