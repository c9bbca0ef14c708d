package unnamed;

/** Creates a {@link Resolver3} for a given request. */
public interface AdRequestFactory {

    /**
     * Builds the resolver from the request together with its configuration info.
     */
    Resolver3 create(ads_mobile_sdk.uh3 request, ads_mobile_sdk.l2 configInfo);
}
