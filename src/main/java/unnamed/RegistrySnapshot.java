/*
 * Copies a registry's four maps at construction, so later additions or removals in the registry do
 * not show up in the snapshot.
 */
package unnamed;

import java.util.HashMap;

public final class RegistrySnapshot {
	public final HashMap singletons;
	public final HashMap factories;
	public final HashMap lazyBindings;
	public final HashMap aliases;

	public RegistrySnapshot(RequestManager2 registry) {
		// The HashMap copy constructor copies the entries but shares the keys and values, and each
		// cast fails unless the registry field really holds a HashMap.
		this.singletons = new HashMap((HashMap) registry.cache);
		this.factories = new HashMap((HashMap) registry.index);
		this.lazyBindings = new HashMap((HashMap) registry.tail);
		this.aliases = new HashMap((HashMap) registry.queue);
	}
}
