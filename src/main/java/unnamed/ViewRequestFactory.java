/*
 * Builds a request by packing a RequestData, a delegate looked up from its type code and the
 * layout id into a MultiRoleHolder, then returns that holder's build result.
 */
package unnamed;

public final class ViewRequestFactory implements RequestFactory {
    @Override
    public final NumberUtils create(FeatureGate featureDescriptor, Integer layoutId) {
        // A descriptor of any other class fails this cast.
        RequestData requestData = (RequestData) featureDescriptor;
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(10, false);
        multiRoleHolder.secondary = null;
        multiRoleHolder.tertiary = null;
        multiRoleHolder.primary = requestData;
        multiRoleHolder.secondary = TaggedDelegate.forCode(requestData.typeCode);
        multiRoleHolder.tertiary = layoutId;
        return multiRoleHolder.build();
    }
}
