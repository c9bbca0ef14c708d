/*
 * Builds a primitive from a key set. Every enabled entry is turned into an AesCmacKeyProto through
 * callbackDelegate.encrypt and grouped by its output prefix, and then the primary entry is
 * converted as well. A key whose type cannot yield a prefix raises GeneralSecurityException. A
 * prefix of unsupported length stops the build with a warning and null. INSTANCE is the shared
 * instance.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixKeyMapper implements KeyManager {
    public static final PrefixKeyMapper INSTANCE = new PrefixKeyMapper();

    @Override
    public final Object createPrimitive(MulTable mulTable, KeyRegistry keyRegistry, CallbackDelegate callbackDelegate) throws GeneralSecurityException {
        SourceFlow sourceFlow;
        HashMap hashMap = new HashMap();
        KeyEntry primary = mulTable.getPrimary();
        for (int i = 0; i < ((List) mulTable.entries).size(); i++) {
            KeyEntry entry = mulTable.getEntry(i);
            // Entries in any status other than ENABLED are skipped entirely, prefix checks
            // included.
            if (entry.status == KotlinTypeRefiner.ENABLED) {
                AesCmacKeyProto aesCmacKeyProto = (AesCmacKeyProto) callbackDelegate.encrypt(entry);
                BaseSource type = entry.getKey();
                // The prefix comes from getDispatcher for a BaseDispatcher key or from
                // buildPrimitive for a PrefixedKeyEntry. Any other key class is rejected with its
                // class name and parameters.
                if (type instanceof BaseDispatcher) {
                    sourceFlow = ((BaseDispatcher) type).getDispatcher();
                } else {
                    if (!(type instanceof PrefixedKeyEntry)) {
                        throw new GeneralSecurityException("Cannot get output prefix for key of class " + type.getClass().getName() + " with parameters " + type.getParameters());
                    }
                    sourceFlow = ((PrefixedKeyEntry) type).buildPrimitive();
                }
                byte[] bArr = sourceFlow.bytes;
                // Only 0- or 5-byte prefixes are accepted; for example, a 4-byte prefix logs a
                // warning and returns null at once.
                if (bArr.length == 0 || bArr.length == 5) {
                    // Entries sharing a prefix land in the same list, in entry order.
                    if (hashMap.containsKey(sourceFlow)) {
                        ((List) hashMap.get(sourceFlow)).add(aesCmacKeyProto);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(aesCmacKeyProto);
                        hashMap.put(sourceFlow, arrayList);
                    }
                } else {
                    Logs.warn("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
            }
        }
        AesCmacKeyProto aesCmacKeyProto2 = (AesCmacKeyProto) callbackDelegate.encrypt(primary);
        SerializationRegistry serializationRegistry = SerializationRegistry.DEFAULT;
        return new PrefixMapPrimitive();
    }

    @Override
    public final Class getKeyClass() {
        return AesCmacKeyProto.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return AesCmacKeyProto.class;
    }
}
