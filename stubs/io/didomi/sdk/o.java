// Stand-in for io.didomi.sdk.o, a shrunk class of the Didomi consent SDK (a proxy handler), which no registry serves.
package io.didomi.sdk;

import java.lang.reflect.Method;

/**
 * Called members only. The stand-in SDK creates no proxies, so no call reaches b; it answers null (no result).
 */
public class o {

    public static Object b(o handler, Object proxy, Method method, Object[] args) {
        return null;
    }
}
