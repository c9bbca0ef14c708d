package io.piano.android.cxense.model;

import java.util.List;
import java.util.Objects;

/**
 * A conversion ("conversion") for the Cxense event API: who converted (the identities and their
 * consent options), on which site, for which product and at which funnel step. Unsent conversions
 * of the same product, funnel step and site share a merge key, so a later one is merged into the
 * stored one.
 */
public final class ConversionEvent extends Event {
    private final List<ExternalUserId> identities;
    private final String siteId;
    private final List<String> consentOptions;
    private final String productId;
    private final String funnelStep;
    private final Double productPrice;
    private final String renewalFrequency;
    private final String eventType;

    public ConversionEvent(List<ExternalUserId> identities, String siteId, List<String> consentOptions,
                           String productId, String funnelStep, Double productPrice, String renewalFrequency,
                           String eventType) {
        super(null, Objects.hash(siteId, productId, funnelStep));
        this.identities = identities;
        this.siteId = siteId;
        this.consentOptions = consentOptions;
        this.productId = productId;
        this.funnelStep = funnelStep;
        this.productPrice = productPrice;
        this.renewalFrequency = renewalFrequency;
        this.eventType = eventType;
    }

    public final List<String> getConsentOptions() {
        return consentOptions;
    }

    public final String getEventType() {
        return eventType;
    }

    public final String getFunnelStep() {
        return funnelStep;
    }

    public final List<ExternalUserId> getIdentities() {
        return identities;
    }

    public final Double getProductPrice() {
        return productPrice;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getRenewalFrequency() {
        return renewalFrequency;
    }

    public final String getSiteId() {
        return siteId;
    }
}
