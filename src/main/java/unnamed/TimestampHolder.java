/*
 * Compose Interaction that carries a single immutable long value.
 */
package unnamed;

public final class TimestampHolder implements androidx.compose.foundation.interaction.Interaction {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }
}
