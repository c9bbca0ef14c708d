/*
 * Supplies an unmodifiable list of resolver provider classes: the DNS provider by direct
 * reference, then the intent-based provider only if Class.forName finds it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class NameResolverSupplier implements DataSource2 {
	@Override
	public final Object get() {
		Logger logger = NameResolverLookup.logger;
		ArrayList list = new ArrayList<>();

		try {
			if (false) {
				throw (ClassNotFoundException) null;
			}
			boolean enabled = DnsResolverProvider.enabled;
			list.add(DnsResolverProvider.class);
		} catch (ClassNotFoundException e) {
			logger.log(Level.FINE, "Unable to find DNS NameResolver", e);
		}

		// A missing class is logged at FINE and skipped, so the list holds one or two entries.
		try {
			list.add(Class.forName("io.grpc.binder.internal.IntentNameResolverProvider"));
		} catch (ClassNotFoundException e) {
			logger.log(Level.FINE, "Unable to find IntentNameResolverProvider", e);
		}
		return Collections.unmodifiableList(list);
	}
}
