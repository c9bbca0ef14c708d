/*
 * Resolves a requested service type by delegating to the scope held in the given context, with no
 * caching here.
 */
package unnamed;

public final class DefaultBindingResolver extends AppHelpers {
	public static final DefaultBindingResolver INSTANCE = new DefaultBindingResolver();

	@Override
	public final MessageMarker createSubscription(EvaluationContext id, ServiceType requestedServiceClass) {
		return id.scope.resolve(requestedServiceClass);
	}
}
