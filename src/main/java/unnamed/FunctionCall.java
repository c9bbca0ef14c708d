/*
 * Immutable value type pairing a command string with a list of parameters, with value-based
 * equality and a readable toString. It is marked for kotlinx serialization: the constructor that
 * takes a seen-fields bitmask checks that both properties were read, and the other constructor
 * builds an instance directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@ClassSpec
public final class FunctionCall implements Encodable
{
    public static final FunctionCallCompanion Companion;
    public final String command;
    public final List params;
    
    static {
        Companion = new FunctionCallCompanion();
    }
    
    public FunctionCall(final int seenFields, final String command, final List params) {
        // Both properties are required when deserializing.
        if (3 != (seenFields & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, FunctionCallSerializer.INSTANCE.getDescriptor());
            // Unreachable when the helper throws; it also tells the compiler that this branch ends
            // here.
            throw null;
        }
        this.command = command;
        this.params = params;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof FunctionCall)) {
                return false;
            }
            final FunctionCall functionCall = (FunctionCall)o;
            if (!StringUtils3.areEqual(this.command, functionCall.command)) {
                return false;
            }
            if (!StringUtils3.areEqual(this.params, functionCall.params)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Agrees with equals because it uses the same two fields; command is weighted by 31 and
        // params is added, so a null field throws NullPointerException here.
        return this.params.hashCode() + this.command.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FunctionCall(command=");
        sb.append(this.command);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Skips the seen-fields check, so nothing here rejects null arguments.
     */
    public FunctionCall(final String command, final ArrayList params) {
        this.command = command;
        this.params = params;
    }
}
