/*
 * Immutable value holding a resolution outcome: an address result, an attribute map and a service
 * config. Equality and hashing cover all three fields. defaultBuilder returns a
 * MultiPurposeHandler preset with empty addresses and attributes, and toString labels the first
 * and last fields addressesOrError and serviceConfigOrError.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class NameResolutionResult
{
    public final AddressResult addresses;
    public final ImmutableIdentityMap attributes;
    public final StatusConfig serviceConfig;
    
    public NameResolutionResult(final AddressResult addresses, final ImmutableIdentityMap attributes, final StatusConfig statusConfig) {
        this.addresses = addresses;
        // Only attributes goes through this named not-null check; addresses and the config are
        // stored as given.
        Decryptor.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        this.serviceConfig = statusConfig;
    }
    
    /**
     * Preset builder: an AddressResult made from null and an empty list, plus empty attributes.
     * The service config is left unset.
     */
    public static MultiPurposeHandler defaultBuilder() {
        final MultiPurposeHandler multiPurposeHandler = new MultiPurposeHandler(5);
        final List empty_LIST = Collections.EMPTY_LIST;
        multiPurposeHandler.target = new AddressResult(null, empty_LIST);
        multiPurposeHandler.extra = ImmutableIdentityMap.EMPTY;
        return multiPurposeHandler;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof NameResolutionResult)) {
            return false;
        }
        final NameResolutionResult resolutionResult = (NameResolutionResult)o;
        // Objects.equals treats two null fields as equal, so a null config compares cleanly.
        return Objects.equals(this.addresses, resolutionResult.addresses) && Objects.equals(this.attributes, resolutionResult.attributes) && Objects.equals(this.serviceConfig, resolutionResult.serviceConfig);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal results share a hash.
        return Objects.hash(new Object[] { this.addresses, this.attributes, this.serviceConfig });
    }
    
    @Override
    public final String toString() {
        final FieldStringBuilder helper = BaseParser.toStringHelper(this);
        helper.addObject(this.addresses.toString(), "addressesOrError");
        helper.addObject(this.attributes, "attributes");
        helper.addObject(this.serviceConfig, "serviceConfigOrError");
        return helper.toString();
    }
}
