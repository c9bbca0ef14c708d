package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Google credentials of the gRPC clients (google-auth's GoogleCredentials, which the served
 * library supplies; its subclasses here add the ways to obtain the token). merge is the library's
 * package-private addQuotaProjectIdToRequestMetadata, which the request-metadata callback of
 * AppDataManager (kind 7) applies before handing the metadata on.
 */
public abstract class CredentialsHolder extends com.google.auth.oauth2.GoogleCredentials {
    /** Header that names the project billed for the request. */
    public static final String QUOTA_PROJECT_ID_HEADER_KEY = "x-goog-user-project";

    protected CredentialsHolder() {
        super();
    }

    /**
     * A copy of the request metadata with the quota project header added, unless there is no
     * quota project or the metadata already has that header. The result cannot be modified.
     */
    public static Map<String, List<String>> merge(String quotaProjectId, Map<String, List<String>> requestMetadata) {
        if (requestMetadata == null) {
            throw new NullPointerException();
        }
        Map<String, List<String>> newRequestMetadata = new HashMap<>(requestMetadata);
        if (quotaProjectId != null && !requestMetadata.containsKey(QUOTA_PROJECT_ID_HEADER_KEY)) {
            newRequestMetadata.put(QUOTA_PROJECT_ID_HEADER_KEY, Collections.singletonList(quotaProjectId));
        }
        return Collections.unmodifiableMap(newRequestMetadata);
    }
}
