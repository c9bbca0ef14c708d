/*
 * Process-wide registry of resolver providers. The first getInstance call loads the providers,
 * registers each one, and builds the per-scheme lookup map and the default scheme. Lookups read
 * the map reference under the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import kotlin.collections.EmptyList;

public final class NameResolverRegistry {

    /**
     * Created lazily by getInstance, which is synchronized on the class.
     */
    public static NameResolverRegistry instance;
    public static final Logger logger = Logger.getLogger(NameResolverRegistry.class.getName());
    public final RegistryHelper helper = new RegistryHelper(this);
    /**
     * Stays "unknown" until refreshProviders runs, and also when no provider raises the maximum
     * priority.
     */
    public String defaultScheme = "unknown";
    public final LinkedHashSet providers = new LinkedHashSet();
    /**
     * refreshProviders replaces this reference as a whole, so a reader holding the old reference
     * keeps the old map.
     */
    public EmptyList providersByScheme = EmptyList.EMPTY;

    public static synchronized NameResolverRegistry getInstance() {
        if (instance == null) {
            List listLoad = ProviderLoader.load(FileSystemProviderBase.class, CommonHelpers2.createProviderIterator(), new NameResolverSupplier(), new ProviderFilter(0));
            // An empty load only logs a warning; the registry is still built, just with no
            // providers.
            if (listLoad.isEmpty()) {
                logger.warning("No NameResolverProviders found via ServiceLoader, including for DNS. This is probably due to a broken build. If using ProGuard, check your configuration");
            }
            instance = new NameResolverRegistry();
            Iterator it = listLoad.iterator();
            while (it.hasNext()) {
                FileSystemProviderBase fileSystemProviderBase = (FileSystemProviderBase) it.next();
                logger.fine("Service loader found " + fileSystemProviderBase);
                NameResolverRegistry nameResolverRegistry = instance;
                synchronized (nameResolverRegistry) {
                    // init runs on each provider before it is added, under the instance lock.
                    fileSystemProviderBase.init();
                    nameResolverRegistry.providers.add(fileSystemProviderBase);
                }
            }
            // The lookup map is built once, after all providers have been added.
            instance.refreshProviders();
        }
        return instance;
    }

    public final FileSystemProviderBase getProvider(String str) {
        if (str == null) {
            return null;
        }
        EmptyList map;
        synchronized (this) {
            map = this.providersByScheme;
        }
        // The scheme is lowercased with Locale.US before the lookup, so "DNS" is looked up as
        // "dns". A null scheme returns null.
        return (FileSystemProviderBase) map.get(str.toLowerCase(Locale.US));
    }

    // Keeps the highest-priority provider per scheme; the overall highest one gives the default scheme.
    public final synchronized void refreshProviders() {
        HashMap map = new HashMap();
        String scheme = "unknown";
        Iterator it = this.providers.iterator();
        int maxPriority = Integer.MIN_VALUE;
        while (it.hasNext()) {
            FileSystemProviderBase fileSystemProviderBase = (FileSystemProviderBase) it.next();
            String providerScheme = fileSystemProviderBase.getScheme();
            FileSystemProviderBase fileSystemProviderBase2 = (FileSystemProviderBase) map.get(providerScheme);
            // The strict comparisons make ties keep the earlier provider. For example, with two
            // schemes both at priority 5, the first one iterated sets the default scheme.
            if (fileSystemProviderBase2 == null || fileSystemProviderBase2.getPriority() < fileSystemProviderBase.getPriority()) {
                map.put(providerScheme, fileSystemProviderBase);
            }
            if (maxPriority < fileSystemProviderBase.getPriority()) {
                maxPriority = fileSystemProviderBase.getPriority();
                scheme = fileSystemProviderBase.getScheme();
            }
        }
        this.providersByScheme = EmptyList.of(map);
        this.defaultScheme = scheme;
    }
}
