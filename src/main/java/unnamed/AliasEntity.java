/*
 * Immutable value of a tag, name, priority and expiry. equals compares the four fields in order
 * through StringUtils3.areEqual and stops at the first that differs, and hashCode folds the same
 * four fields in the same order.
 */
package unnamed;

import java.util.Date;

public final class AliasEntity {
    
    public final String tag;
    
    public final String name;
    
    public final Integer priority;
    
    public final Date expiry;

    public AliasEntity(String tag, String name, Integer priority, Date expiry) {
        this.tag = tag;
        this.name = name;
        this.priority = priority;
        this.expiry = expiry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AliasEntity)) {
            return false;
        }
        AliasEntity aliasEntity = (AliasEntity) obj;
        if (!StringUtils3.areEqual(this.tag, aliasEntity.tag)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.name, aliasEntity.name)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.priority, aliasEntity.priority)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.expiry, aliasEntity.expiry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode requires a non-null tag, because tag is dereferenced directly, while priority
        // and expiry each add 0 when null.
        int hash = this.tag.hashCode() * 31;
        String str = this.name;
        int d = LogUtils.hashTimes(hash, 31, str);
        Integer num = this.priority;
        int hashCode = 0;
        // The result is ((d + priorityHash) * 31) + expiryHash; for example, with priority 5 and a
        // null expiry it is (d + 5) * 31.
        int hashCode2 = (d + (num == null ? 0 : num.hashCode())) * 31;
        Date date = this.expiry;
        if (date != null) {
            hashCode = date.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return "AliasEntity(tag=" + this.tag + ", name=" + this.name + ", priority=" + this.priority + ", expiry=" + this.expiry + ")";
    }
}
