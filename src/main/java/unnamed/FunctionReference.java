/*
 * Value object describing a reference to a function: its arity, owner class, receiver, name,
 * signature and shifted flags. equals and hashCode both cover the same set of fields, so equal
 * references hash alike. toString is rendered by Kotlin's Reflection.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;

public class FunctionReference implements FunctionWithArity, Serializable {
    public final int arity;

    public final int flags;

    public final Class owner;

    public final Object receiver;

    public final String name;

    public final String signature;

    public final boolean topLevel;

    @Override
    public final int getArity() {
        return this.arity;
    }

    public FunctionReference(
            int i, Object receiver, Class functionClass,
            String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = functionClass;
        this.name = name;
        this.signature = signature;
        // This constructor always leaves topLevel false.
        this.topLevel = false;
        this.arity = i;
        // The low bit of flags is dropped. For example, 5 is stored as 2 and 4 as 2, so those two
        // compare equal.
        this.flags = flags >> 1;
    }

    @Override
    public final String toString() {
        return kotlin.jvm.internal.Reflection.renderLambdaToString( this );
    }

    @Override
    public final boolean equals(Object other) {
        if( this == other ) {
            return true;
        }
        if( !(other instanceof FunctionReference) ) {
            return false;
        }
        FunctionReference that = (FunctionReference) other;
        // owner, name and signature are dereferenced directly, so a null in any of them throws on
        // comparison. The receiver goes through StringUtils3.areEqual instead.
        return this.topLevel == that.topLevel && this.arity == that.arity && this.flags == that.flags && StringUtils3.areEqual( this.receiver, that.receiver ) && this.owner.equals( that.owner ) && this.name.equals( that.name ) && this.signature.equals( that.signature );
    }

    @Override
    public final int hashCode() {
        int receiverHash = ( this.receiver != null ? this.receiver.hashCode() : 0 );
        int ownerHash = this.owner.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int modifier = this.topLevel ? 1231 : 1237;
        // Combines with multiplier 31 in this order: receiver, owner, name, signature, topLevel,
        // arity, flags. A null receiver contributes 0.
        return ( ( LogUtils.hashTimes( LogUtils.hashTimes( ( ( receiverHash * 31 ) + ownerHash ) * 31, 31, this.name ), 31, this.signature ) + modifier ) * 31 + this.arity ) * 31 + this.flags;
    }
}
