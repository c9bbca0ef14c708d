/*
 * Immutable pair of an enabled flag and a label, copied from an AppDataManager's state and
 * dependency fields; equality and hashing use both.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class TitledFlag implements Defaults3
{
    public static final TitledFlag DEFAULT2;

    public final boolean enabled;
    public final String label;

    static
    {
        // DEFAULT2 is disabled, and its label is whatever dependency this builder holds after
        // construction.
        final AppDataManager builder = new AppDataManager(24);
        builder.state = Boolean.FALSE;
        DEFAULT2 = new TitledFlag(builder);
    }

    public TitledFlag(AppDataManager builder)
    {
        // state must be a non-null Boolean; a null fails on unboxing with NullPointerException.
        this.enabled = (Boolean) builder.state;
        this.label = (String) builder.dependency;
    }

    public final boolean equals(Object object)
    {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TitledFlag)) {
            return false;
        }
        final TitledFlag other = (TitledFlag) object;
        return this.enabled == other.enabled && Objects.equals(this.label, other.label);
    }

    public final int hashCode()
    {
        return Arrays.hashCode(new Object[]{null, this.enabled, this.label});
    }

}
