/*
 * A function that can also report whether it is dynamic.
 */
package unnamed;

import java.util.function.Function;

public interface DynamicFunction extends Function {
    boolean isDynamic();
}
