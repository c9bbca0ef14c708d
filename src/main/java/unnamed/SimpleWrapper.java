/*
 * Final subclass of WrapperBase that adds no members.
 */
package unnamed;

public final class SimpleWrapper extends WrapperBase {
}
