/*
 * A final subclass of AppUtils2 with no members of its own.
 */
package unnamed;

public final class ReflectionUtils extends AppUtils2 {
}
