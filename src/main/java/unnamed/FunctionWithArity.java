/*
 * Kotlin function type that also reports how many parameters it takes.
 */
package unnamed;


import kotlin.jvm.internal.FunctionBase;
public interface FunctionWithArity extends FunctionBase {
   int getArity();
}
