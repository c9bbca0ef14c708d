/*
 * Collects ad request settings on top of AdRequestBuilder and turns them into an AdRequest in
 * build(), which needs a non-null adUnitId. The constructor fixes the extras list and sets
 * defaults for keywords, status and position. The other fields stay false or null until callers
 * assign them.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import java.util.List;

public final class AdRequestBuilder2 extends AdRequestBuilder {
    /*
        fields
         */
    public List keywords;
    public boolean consentGiven;
    public AdStatus status;
    public final List extras;
    public Position position;
    public MediationConfig mediationConfig;
    public boolean personalized;

    public AdRequestBuilder2(String adUnitId, List extras) {
        super(adUnitId);

        this.extras = extras;

        /*
            initializes basic properties
         */
        this.keywords = EmptyList3.EMPTY;
        this.status = AdStatus.UNKNOWN;
        this.position = Position.TOP_RIGHT;
    }

    @Override
    public final BaseAdRequestBuilder self() {
        return this;
    }

    /*
        builds and returns a new AdRequest
     */
    public final AdRequest build() {
        final String adUnit = this.adUnitId;
        final String contentUrl = this.contentUrl;
        final Bundle extrasBundle = this.extrasBundle;
        final String contentId = this.contentId;
        if (adUnit != null) {
            // Extras go through CollectionsKt.toList, so the request gets its own list. The last
            // argument is always false here.
            return new AdRequest(adUnit, this.requestKeywords, contentUrl, this.customTargeting, extrasBundle, this.blockedCategories, this.neighboringContentUrls, this.customParams, contentId, CollectionsKt.toList(this.extras), this.keywords, this.consentGiven, this.status, this.position, this.mediationConfig, this.personalized, false);
        } else {
            // With no ad unit ID the builder logs and build() returns null, so callers must check
            // the result.
            Logger7.log("Ad unit ID cannot be null.");
        }
        return null;
    }
}
