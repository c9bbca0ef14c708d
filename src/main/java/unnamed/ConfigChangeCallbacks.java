/*
 * Keeps a ResourceCache in step with the device configuration. On a change it evicts entries whose
 * weak reference was cleared or whose config flags need new resources. On low memory, or at any
 * trim level, it empties the cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ConfigChangeCallbacks implements ComponentCallbacks2 {
    public final ResourceCache resourceCache;
    public final Configuration configuration;

    public ConfigChangeCallbacks(Configuration configuration, ResourceCache resourceCache) {
        this.configuration = configuration;
        this.resourceCache = resourceCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Configuration current = this.configuration;
        // updateFrom merges newConfig into current and returns the mask of changed fields that the
        // loop tests.
        int changedBits = current.updateFrom(newConfig);
        Iterator iterator = this.resourceCache.entries.entrySet().iterator();

        // Drop cached entries that are gone or affected by the configuration change
        while (iterator.hasNext()) {
            ImageVectorEntry entry = (ImageVectorEntry)((WeakReference)((Map.Entry)iterator.next()).getValue()).get();
            if (entry != null && !Configuration.needNewResources(changedBits, entry.configFlags)) {
                continue;
            }

            iterator.remove();
        }
        // setTo then makes current an exact copy of newConfig.
        current.setTo(newConfig);
    }

    @Override
    public final void onLowMemory() {
        this.resourceCache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        this.resourceCache.entries.clear();
    }
}
