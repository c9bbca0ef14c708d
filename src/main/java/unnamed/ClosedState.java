/*
 * A Failure2 variant that holds an optional cause. Two instances are equal when
 * StringUtils3.equalsSafe accepts their causes, and the hash is the cause's hash, or 0 when the
 * cause is null.
 */
package unnamed;

public final class ClosedState extends Failure2 {
    public final Throwable cause;

    public ClosedState(Throwable th) {
        this.cause = th;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ClosedState) {
            return StringUtils3.equalsSafe(this.cause, ((ClosedState) obj).cause);
        }
        return false;
    }

    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
