/*
 * EventRecord subtype that adds one public, mutable Function1 field named mapper.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class MappedFunction
        extends EventRecord {

    public Function1 mapper;
}
