/*
 * Value object for one hash policy: a type code, a terminal flag, a header name, and a regex with
 * its substitution. The constructor rejects type 0. equals compares all five fields, treating a
 * null field as equal only to null. hashCode folds the same five fields, so equal policies hash
 * alike. toString names type 1 as HEADER and type 2 as CHANNEL_ID.
 */
package unnamed;


public final class HashPolicy {
    public final String headerName;
    public final boolean isTerminal;
    public final RegExPattern regEx;
    public final String regExSubstitution;
    public final int type;

    public HashPolicy(int type, boolean isTerminal, String headerName, RegExPattern regEx, String regExSubstitution) {
        // Type 0 is refused with the message "Null type". Any nonzero code is kept, including
        // codes that toString cannot name.
        if (type != 0) {
            this.type = type;
            this.isTerminal = isTerminal;
            this.headerName = headerName;
            this.regEx = regEx;
            this.regExSubstitution = regExSubstitution;
            return;
        }
        MultiTypeAdapter.throwNullPointer("Null type");
        // If throwNullPointer returns, throw null raises a NullPointerException itself, so
        // construction with type 0 never completes.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HashPolicy) {
            HashPolicy hashPolicy = (HashPolicy) obj;
            if (ErrorLogger2.sameType(this.type, hashPolicy.type) && this.isTerminal == hashPolicy.isTerminal) {
                String otherHeaderName = hashPolicy.headerName;
                String ownHeaderName = this.headerName;
                RegExPattern otherRegEx = hashPolicy.regEx;
                RegExPattern ownRegEx = this.regEx;
                if ((ownHeaderName == null ? otherHeaderName == null : ownHeaderName.equals(otherHeaderName)) && (ownRegEx == null ? otherRegEx == null : ownRegEx.equals(otherRegEx))) {
                    String otherSubstitution = hashPolicy.regExSubstitution;
                    String ownSubstitution = this.regExSubstitution;
                    if (ownSubstitution == null ? otherSubstitution == null : ownSubstitution.equals(otherSubstitution)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Each step XORs in one field's hash and then multiplies by 1000003. The order is type,
        // flag, header name, regex and substitution, and a null field contributes 0.
        int typeHash = (ErrorLogger2.typeHash(this.type) ^ 1000003) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int i2 = 1231;
        if (!this.isTerminal) {
            i2 = 1237;
        }
        int hashCode = (typeHash ^ i2) * 1000003;
        String str = this.headerName;
        int i3 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int hashCode2 = (hashCode ^ i) * 1000003;
        RegExPattern regExPattern = this.regEx;
        if (regExPattern == null) {
            i3 = 0;
        } else {
            i3 = regExPattern.hashCode();
        }
        int hashCode3 = (hashCode2 ^ i3) * 1000003;
        String substitution = this.regExSubstitution;
        return hashCode3 ^ (substitution != null ? substitution.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String typeName;
        StringBuilder sb = new StringBuilder("HashPolicy{type=");
        int i = this.type;
        if (i != 1) {
            if (i != 2) {
                // A type code other than 1 or 2 prints as "null".
                typeName = "null";
            } else {
                typeName = "CHANNEL_ID";
            }
        } else {
            typeName = "HEADER";
        }
        return LogUtils.appendTwo(sb.append(typeName).append(", isTerminal=").append(this.isTerminal).append(", headerName=").append(this.headerName).append(", regEx=").append(this.regEx).append(", regExSubstitution="), this.regExSubstitution, "}");
    }
}
