/*
 * Empty final subclass of AppUtils2 that adds no members and inherits all behaviour.
 */
package unnamed;

public final class ReflectionSupport extends AppUtils2 {
}
