/*
 * Builds a signature verifier from the enabled keys of a keyset, grouped by output prefix. wrap()
 * walks the entries in order and gets a verifier for each enabled key from the callback delegate.
 * It takes the key's prefix bytes from its renderer or its PrefixedKeyEntry primitive. It then
 * files the verifier, with its key id, under that prefix. The grouped map ends up in a
 * PrimitiveSet inside a SignatureVerifierWrapper.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixedPrimitiveWrapper implements KeyManager {
    public static final PrefixedPrimitiveWrapper INSTANCE;
    public static final TypePair pair;

    static {
        PrefixedPrimitiveWrapper instance = new PrefixedPrimitiveWrapper();
        INSTANCE = instance;
        pair = (new TypePair(
                        PrefixedKeyEntry.class,
                        SignatureVerifier.class,
                        new PrebidSdkHelper(7)
                )
        );
    }

    @Override
    public final Class getKeyClass() {
        return SignatureVerifier.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return SignatureVerifier.class;
    }

    @Override
    public final Object wrap(MulTable mulTable, KeyParams keyParams, CallbackDelegate callbackDelegate) throws GeneralSecurityException {
        List arrayList;
        HashMap hashMap = new HashMap();
        for (int i = 0; i < ((List) mulTable.entries).size(); i++) {
            KeyEntry keyEntry = mulTable.entryAt(i);
            // Keys with any status other than ENABLED are skipped and get no verifier.
            if (keyEntry.status == KotlinTypeRefiner.ENABLED) {
                SignatureVerifier primitive = (SignatureVerifier) callbackDelegate.create(keyEntry);
                NumberUtils keyEntry2 = keyEntry.getKey();
                SourceFlow keyTemplate2;
                if (!(keyEntry2 instanceof AbstractRenderable)) {
                    if (keyEntry2 instanceof PrefixedKeyEntry) {
                        keyTemplate2 = ((PrefixedKeyEntry) keyEntry2).buildPrimitive();
                    } else {
                        // A key of neither kind aborts the whole wrap with an exception naming its
                        // class and parameters.
                        throw new GeneralSecurityException("Cannot get output prefix for key of class " + keyEntry2.getClass().getName() + " with parameters " + keyEntry2.getParameters());
                    }
                } else {
                    AbstractRenderable abstractRenderable = (AbstractRenderable) keyEntry2;
                    keyTemplate2 = abstractRenderable.getRenderer();
                }
                VerifierEntry primitiveEntry = new VerifierEntry(primitive, keyEntry.keyId);
                byte[] prefix = keyTemplate2.bytes;
                // Prefixes must be 0 or 5 bytes. Any other length logs a warning and returns null
                // for the whole wrap, not a partial wrapper.
                if (prefix.length != 0 && prefix.length != 5) {
                    Logs.warn("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
                // Entries whose prefix objects are equal share one list, kept in keyset order.
                if (hashMap.containsKey(keyTemplate2)) {
                    arrayList = (List) hashMap.get(keyTemplate2);
                } else {
                    arrayList = new ArrayList();
                    hashMap.put(keyTemplate2, arrayList);
                }
                arrayList.add(primitiveEntry);
            }
        }
        if (!keyParams.pending.isEmpty()) {
            SettingsRegistry.INSTANCE.getSettings().getClass();
        }
        return new SignatureVerifierWrapper(new PrimitiveSet(hashMap));
    }
}
