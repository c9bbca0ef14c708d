/*
 * Holds five strings as a value key, with equality and hashing over all five fields.
 */
package unnamed;

public final class StringKey5 {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public StringKey5(String str, String str2, String str3, String str4, String str5) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a StringKey5
        // whose five fields each match through EmptyPayload.areEqual.
        if (this != obj) {
            if (!(obj instanceof StringKey5)) {
                return false;
            }
            StringKey5 stringKey5 = (StringKey5) obj;
            if (!EmptyPayload.areEqual(this.first, stringKey5.first) || !EmptyPayload.areEqual(this.second, stringKey5.second) || !EmptyPayload.areEqual(this.third, stringKey5.third) || !EmptyPayload.areEqual(this.fourth, stringKey5.fourth) || !EmptyPayload.areEqual(this.fifth, stringKey5.fifth)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        // Uses a 31-multiplier hash seeded with 527 (17 * 31), with nulls counting 0. With all
        // five fields null, the result is 527 * 31^4 = 486695567; the int arithmetic wraps on
        // overflow.
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.second;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.third;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.fourth;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.fifth;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }
}
