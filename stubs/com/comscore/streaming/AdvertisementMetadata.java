// Stand-in for com.comscore.streaming.AdvertisementMetadata (and its Builder) of the comScore Android analytics SDK,
// which no registry serves. Only the builder members the project calls; it keeps the values it is given.
package com.comscore.streaming;

public class AdvertisementMetadata extends AssetMetadata {

    public static class Builder {
        private final AdvertisementMetadata metadata = new AdvertisementMetadata();

        public Builder mediaType(int mediaType) {
            metadata.values.put("mediaType", mediaType);
            return this;
        }

        public Builder relatedContentMetadata(ContentMetadata contentMetadata) {
            metadata.values.put("relatedContentMetadata", contentMetadata);
            return this;
        }

        public Builder length(long length) {
            metadata.values.put("length", length);
            return this;
        }

        public AdvertisementMetadata build() {
            return metadata;
        }
    }
}
