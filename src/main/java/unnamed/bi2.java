/*
 * Immutable value object with five fields, which its toString labels CompletedContinuation.
 * equals, hashCode and toString each cover every field. The mask constructor and copy$default both
 * take a bit mask. In both, bits 2 and 16 refer to cancelHandler and cancelCause, and the
 * constructor also uses bit 4 for onCancellation.
 */
package unnamed;

public final class bi2 {
    public final Object result;
    public final cj1 cancelHandler;
    public final a26 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public bi2(Object obj, cj1 cancelHandler, a26 onCancellation, Throwable th, int mask) {
        // Set mask bits replace arguments with null: 2 clears cancelHandler, 4 clears
        // onCancellation and 16 clears the Throwable, while idempotentResume is always null.
        // Example: mask 6 keeps only the result and the Throwable.
        this(obj, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (Object) null, (mask & 16) != 0 ? null : th);
    }

    public static bi2 copy$default(bi2 completedContinuation, cj1 cancelHandler, Throwable th, int mask) {
        Object obj = completedContinuation.result;
        // Here a set bit keeps the original's field instead of the passed value. Example: mask 18
        // copies every field unchanged, while mask 0 takes both cancelHandler and th from the
        // arguments.
        if ((mask & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        cj1 cancelHandler2 = cancelHandler;
        // result, onCancellation and idempotentResume always come from the original.
        a26 function3 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        if ((mask & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new bi2(obj, cancelHandler2, function3, obj2, th);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof bi2)) {
            return false;
        }
        bi2 completedContinuation = (bi2) other;
        // Fields are compared in declaration order with StringUtils3.areEqual, stopping at the
        // first mismatch.
        if (!StringUtils3.areEqual(this.result, completedContinuation.result)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Combines the fields in declaration order with multiplier 31, counting null as 0, so an
        // instance whose fields are all null hashes to 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        cj1 cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        a26 function3 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function3 == null ? 0 : function3.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    public bi2(Object result, cj1 cancelHandler, a26 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
