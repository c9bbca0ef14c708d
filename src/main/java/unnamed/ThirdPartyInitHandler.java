/*
 * Proxy handler that reacts only to onThirdPartyInitialization, passing its first argument as a
 * boolean to flushPendingUnits on the bridge; any other method returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ThirdPartyInitHandler implements InvocationHandler {
    public final MetaPluginBridge callback;

    public ThirdPartyInitHandler(MetaPluginBridge callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (StringUtils3.areEqual(method.getName(), "onThirdPartyInitialization")) {
            // A missing args array, a null first argument or one that is not a Boolean all count
            // as false.
            Object raw = args == null ? null : ArrayUtilsKt.getOrNull(0, args);
            Boolean b = raw instanceof Boolean ? (Boolean) raw : null;
            boolean flag = b != null && b.booleanValue();
            this.callback.flushPendingUnits(flag);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
