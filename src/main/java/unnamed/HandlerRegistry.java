/*
 * Indexes ByteStores by getName2() in a ConcurrentHashMap, where a later store with the same name
 * replaces an earlier one. DEFAULT registers two stores.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
	public static final HandlerRegistry DEFAULT = new HandlerRegistry(new ByteStore[]{new AppCodecHelper(15), IdentityPolicy.KIND_2});
	public final ConcurrentHashMap handlers = new ConcurrentHashMap();

	public HandlerRegistry(ByteStore... stores) {
		int count = stores.length;

		for(int index = 0; index < count; ++index) {
			ByteStore store = stores[index];
			this.handlers.put(store.getName2(), store);
		}

	}
}
