/*
 * Value object pairing a user agent with a list of dates, giving equality, hashing and text from
 * both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String str, ArrayList arrayList) {
        if (str == null) {
            // A null user agent is refused; the throw after the call guarantees this branch never
            // falls through.
            Failures.throwNullPointer("Null userAgent");
            throw null;
        } else {
            this.userAgent = str;
            // The list is stored as given and not checked; equals and hashCode call methods on it,
            // so it must be non-null for them, while toString prints a null list via
            // String.valueOf.
            this.usedDates = arrayList;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof HeartBeatResult)) {
            HeartBeatResult other = (HeartBeatResult) obj;
            if ((this.userAgent.equals(other.userAgent)) && (this.usedDates.equals(other.usedDates)))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the same multiply-and-xor steps, so equal objects always
        // hash alike.
        return ((1000003 ^ this.userAgent.hashCode()) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        String str1 = this.userAgent;
        String str2 = String.valueOf(this.usedDates);
        StringBuilder localStringBuilder = new StringBuilder(47 + str1.length() + str2.length());
        localStringBuilder.append("HeartBeatResult{userAgent=");
        localStringBuilder.append(str1);
        localStringBuilder.append(", usedDates=");
        localStringBuilder.append(str2);
        localStringBuilder.append("}");
        return localStringBuilder.toString();
    }
}
