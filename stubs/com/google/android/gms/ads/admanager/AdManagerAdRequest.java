// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads SDK), which
// the build does not link: an ad request with its targeting, built through Builder. It only holds
// what was set; no ad is ever served for it.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdManagerAdRequest {

    private final Bundle customTargeting;
    private final Set<String> keywords;
    private final Set<String> categoryExclusions;
    private final Map<Class<?>, Bundle> networkExtras;
    private final String contentUrl;
    private final List<String> neighboringContentUrls;
    private final String publisherProvidedId;
    private final String requestAgent;
    private final int httpTimeoutMillis;

    private AdManagerAdRequest(Builder builder) {
        this.customTargeting = new Bundle(builder.customTargeting);
        this.keywords = Collections.unmodifiableSet(new HashSet<>(builder.keywords));
        this.categoryExclusions = Collections.unmodifiableSet(new HashSet<>(builder.categoryExclusions));
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
        this.contentUrl = builder.contentUrl;
        this.neighboringContentUrls = Collections.unmodifiableList(new ArrayList<>(builder.neighboringContentUrls));
        this.publisherProvidedId = builder.publisherProvidedId;
        this.requestAgent = builder.requestAgent;
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Set<String> getCategoryExclusions() {
        return categoryExclusions;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public List<String> getNeighboringContentUrls() {
        return neighboringContentUrls;
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }

    public static class Builder {

        private final Bundle customTargeting = new Bundle();
        private final Set<String> keywords = new HashSet<>();
        private final Set<String> categoryExclusions = new HashSet<>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();
        private String contentUrl;
        private final List<String> neighboringContentUrls = new ArrayList<>();
        private String publisherProvidedId;
        private String requestAgent;
        private int httpTimeoutMillis;

        public Builder() {
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        /** A list value is kept as its items joined with commas. */
        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) {
                customTargeting.putString(key, String.join(",", values));
            }
            return this;
        }

        public Builder addCategoryExclusion(String categoryExclusion) {
            categoryExclusions.add(categoryExclusion);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /**
         * Custom event extras share one map with network extras in this stub, so
         * getNetworkExtrasBundle for the same class returns them and a later add for that class
         * replaces either kind; the SDK keeps the two apart and bounds the class to CustomEvent
         * (network extras to MediationExtrasReceiver), which this stub does not check.
         */
        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle customEventExtras) {
            networkExtras.put(adapterClass, customEventExtras);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        /**
         * The SDK's setContentUrl rejects a null or empty URL and one longer than 512 characters,
         * while this stub takes any value, null included.
         */
        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> neighboringContentUrls) {
            this.neighboringContentUrls.clear();
            if (neighboringContentUrls != null) {
                this.neighboringContentUrls.addAll(neighboringContentUrls);
            }
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
