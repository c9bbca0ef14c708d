/*
 * A failure reason carrying any Throwable, whose equality, hash and text all come from that cause.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OtherResult extends FailureReason {

    public final Throwable cause;

    public OtherResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherResult)) {
            return false;
        }
        Throwable tempCauseHolder = ((OtherResult) other).cause;
        Throwable tempCauseHolder2 = cause;
        // Intrinsics.areEqual compares with equals and treats two null causes as equal.
        return Intrinsics.areEqual(tempCauseHolder2, tempCauseHolder);
    }

    @Override
    public final int hashCode() {
        return cause.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Other(e=...) using the cause's own toString, e.g.
        // Other(e=java.io.IOException: reset).
        return "Other(e=" + cause + ")";
    }
}
