/*
 * Static initializer that builds a HashMap from key-exchange names to algorithm names. A later put
 * with an equal key replaces the earlier value.
 */
package unnamed;

import java.util.HashMap;

public final class KeyExchangeMap {

    static {
        HashMap hashMap = new HashMap();
        hashMap.put("RSA", "RSA");
        hashMap.put("", "RSA");
        hashMap.put("ECDHE_RSA", "RSA");
        hashMap.put("", "");
        hashMap.put("", "EC_RSA");
        hashMap.put("", "");
        hashMap.put("DH_RSA", "DH_RSA");
    }
}
