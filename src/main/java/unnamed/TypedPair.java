/*
 * Pairs a ResourceModel with a ResourceResponse in two final fields set once by the constructor.
 */
package unnamed;

public final class TypedPair {

    public final ResourceModel first;
    public final ResourceResponse second;

    public TypedPair(ResourceModel resourceModel, ResourceResponse response) {
        this.first = resourceModel;
        this.second = response;
    }

}
