/*
 * Three settings persisted as a map keyed 0, 1 and 2, holding the long value and the two flags.
 * toMap writes the same keys the parsing constructor reads, and a null parse result leaves all
 * three fields null.
 */
package unnamed;

import java.util.HashMap;

public final class StoredSettings extends PersistedMap {
    public Long value;
    public Boolean firstFlag;
    public Boolean secondFlag;

    public StoredSettings(String str) {
        HashMap map = PersistedMap.parse(str);
        if (map != null) {
            this.value = (Long) map.get(0);
            this.firstFlag = (Boolean) map.get(1);
            this.secondFlag = (Boolean) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.value);
        hashMap.put(1, this.firstFlag);
        hashMap.put(2, this.secondFlag);
        return hashMap;
    }

    public StoredSettings() {
    }
}
