package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * What a MethodLookup needs to resolve its encrypted class and method names: the executor the lookup
 * task (TaskRunnable5 case 19) is submitted to, the class loader that loads the class, and the AES key
 * that AesCipherUtil.decrypt uses for both names.
 */
public final class LookupContext {
    public final ExecutorService service;
    public final ClassLoader classLoader;
    public final byte[] key;

    public LookupContext(ExecutorService service, ClassLoader classLoader, byte[] key) {
        this.service = service;
        this.classLoader = classLoader;
        this.key = key;
    }
}
