// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model.events;

/**
 * The SDK's event also carries a display mode and a container selector; this stub does not.
 */
public class ShowTemplate implements EventType {
    private final String templateId;
    private final String templateVariantId;
    private final String url;

    public ShowTemplate(String templateId, String templateVariantId, String url) {
        this.templateId = templateId;
        this.templateVariantId = templateVariantId;
        this.url = url;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateVariantId() {
        return templateVariantId;
    }

    public String getUrl() {
        return url;
    }
}
