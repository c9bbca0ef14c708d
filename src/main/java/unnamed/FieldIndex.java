/*
 * Builds, for one class and one case mode, a map from field name to FieldInfo and a sorted list of
 * names, covering declared fields and those inherited from every superclass. Instances are built
 * once per class and mode and shared through the two static caches via of(). getField normalises
 * the query in the same way the constructor normalised the stored names, so both must stay in
 * step.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class FieldIndex {
    public static final ConcurrentHashMap caseSensitiveCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap caseInsensitiveCache = new ConcurrentHashMap();
    /**
     * Compares keys by identity, so a lookup hits only when it uses the same String object as the
     * stored key; this is why names are interned.
     */
    public final IdentityHashMap fieldsByName = new IdentityHashMap();
    public final boolean ignoreCase;
    public final List names;

    public FieldIndex(Class cls, boolean z) {
        boolean z2;
        this.ignoreCase = z;
        if (!z) {
            z2 = true;
        } else {
            // z2 is false only for an enum in case-insensitive mode, and that value goes to
            // checkArgument with the message below.
            z2 = !cls.isEnum();
        }
        Decryptor.checkArgument("cannot ignore case on an enum: " + String.valueOf(cls), z2);
        TreeSet treeSet = new TreeSet(new SortComparator(1));
        for (Field field : cls.getDeclaredFields()) {
            FieldInfo info = FieldInfo.of(field);
            if (info != null) {
                String str = info.name;
                if (z) {
                    // Locale.US keeps lower-casing the same on every device locale, and intern
                    // lets getField's interned query match the key by identity.
                    str = str.toLowerCase(Locale.US).intern();
                }
                FieldInfo existing = (FieldInfo) this.fieldsByName.get(str);
                Object obj = z ? "case-insensitive " : "";
                Object[] objArr = new Object[4];
                objArr[0] = obj;
                objArr[1] = str;
                objArr[2] = field;
                objArr[3] = existing == null ? null : existing.field;
                // Two fields of one class that map to the same key fail this check, e.g. Id and id
                // in case-insensitive mode both become id.
                Decryptor.checkArgumentFormat(existing == null, "two fields have the same %sname <%s>: %s and %s", objArr);
                this.fieldsByName.put(str, info);
                treeSet.add(str);
            }
        }
        Class superclass = cls.getSuperclass();
        if (superclass != null) {
            // Inherit the superclass fields that are not declared here
            FieldIndex superIndex = of(superclass, z);
            treeSet.addAll(superIndex.names);
            for (Map.Entry entry : (Set<Map.Entry>) superIndex.fieldsByName.entrySet()) {
                String str3 = (String) entry.getKey();
                if (!this.fieldsByName.containsKey(str3)) {
                    this.fieldsByName.put(str3, entry.getValue());
                }
            }
        }
        // Taken from the TreeSet, so names is sorted by SortComparator(1) and lists each name once
        // even when a subclass field hides an inherited one.
        this.names = treeSet.isEmpty() ? (List) Collections.EMPTY_LIST : Collections.unmodifiableList(new ArrayList(treeSet));
    }

    public static FieldIndex of(Class cls, boolean z) {
        if (cls == null) {
            return null;
        }
        ConcurrentHashMap concurrentHashMap = z ? caseInsensitiveCache : caseSensitiveCache;
        FieldIndex fieldIndex = (FieldIndex) concurrentHashMap.get(cls);
        if (fieldIndex == null) {
            FieldIndex fieldIndex2 = new FieldIndex(cls, z);
            FieldIndex fieldIndex3 = (FieldIndex) concurrentHashMap.putIfAbsent(cls, fieldIndex2);
            // If another thread stored an index first, that one is returned and this one dropped,
            // so all callers share one index per class and mode.
            return fieldIndex3 == null ? fieldIndex2 : fieldIndex3;
        }
        return fieldIndex;
    }

    public final FieldInfo getField(String str) {
        // A null name skips normalisation and is looked up as null.
        if (str != null) {
            if (this.ignoreCase) {
                str = str.toLowerCase(Locale.US);
            }
            str = str.intern();
        }
        return (FieldInfo) this.fieldsByName.get(str);
    }
}
