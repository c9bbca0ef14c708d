// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What an experience is asked for: the page url, its tags and custom variables.
 */
public class ExperienceRequest {
    /**
     * The SDK's request also takes a referrer, a zone and a debug flag; this stub keeps only the
     * url, the tags and the custom variables.
     */
    private final String url;
    private final List<String> tags;
    private final Map<String, String> customVariables;

    private ExperienceRequest(Builder builder) {
        this.url = builder.url;
        this.tags = Collections.unmodifiableList(new ArrayList<String>(builder.tags));
        this.customVariables = Collections.unmodifiableMap(new LinkedHashMap<String, String>(builder.customVariables));
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTags() {
        return tags;
    }

    public Map<String, String> getCustomVariables() {
        return customVariables;
    }

    public static class Builder {
        private String url;
        private List<String> tags = new ArrayList<String>();
        private final Map<String, String> customVariables = new LinkedHashMap<String, String>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder customVariable(String key, String value) {
            customVariables.put(key, value);
            return this;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags != null ? tags : new ArrayList<String>();
        }

        public ExperienceRequest build() {
            return new ExperienceRequest(this);
        }
    }
}
