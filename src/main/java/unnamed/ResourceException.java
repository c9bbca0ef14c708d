/*
 * A checked exception that carries only its message string.
 */
package unnamed;

public final class ResourceException extends Exception {
    public ResourceException(String str) {
        super(str);
    }
}
