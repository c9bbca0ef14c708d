// Stand-in for com.comscore.streaming.ContentMetadata (and its Builder) of the comScore Android analytics SDK, which no
// registry serves. Only the builder members the project calls; it keeps the values it is given.
package com.comscore.streaming;

/**
 * Each builder call stores its value under a plain key in the inherited values map, and build
 * returns that same object, so later builder calls still change it.
 */
public class ContentMetadata extends AssetMetadata {

    public static class Builder {
        private final ContentMetadata metadata = new ContentMetadata();

        private Builder put(String key, Object value) {
            metadata.values.put(key, value);
            return this;
        }

        public Builder mediaType(int mediaType) { return put("mediaType", mediaType); }
        public Builder uniqueId(String uniqueId) { return put("uniqueId", uniqueId); }
        public Builder length(long length) { return put("length", length); }
        public Builder dictionaryClassificationC3(String value) { return put("c3", value); }
        public Builder dictionaryClassificationC4(String value) { return put("c4", value); }
        public Builder dictionaryClassificationC6(String value) { return put("c6", value); }
        public Builder stationTitle(String value) { return put("stationTitle", value); }
        public Builder publisherName(String value) { return put("publisherName", value); }
        public Builder programTitle(String value) { return put("programTitle", value); }
        public Builder episodeTitle(String value) { return put("episodeTitle", value); }
        public Builder genreName(String value) { return put("genreName", value); }
        public Builder classifyAsCompleteEpisode(boolean value) { return put("completeEpisode", value); }

        public ContentMetadata build() {
            return metadata;
        }
    }
}
