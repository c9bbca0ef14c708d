/*
 * Supplies a fixed type URL as its label and a fixed name for toString.
 */
package unnamed;

public final class RouterConfig implements TextProvider {
	@Override
	public final String getLabel() {
		return "type.googleapis.com/envoy.extensions.filters.http.router.v3.Router";
	}

	@Override
	public final String toString() {
		return "ROUTER_CONFIG";
	}
}
