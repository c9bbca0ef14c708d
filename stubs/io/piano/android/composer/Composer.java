// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
// There is no Composer service here: getExperience delivers no event and reports a ComposerException
// to the exception listener; init and the user token work as in the SDK.
package io.piano.android.composer;

import android.content.Context;

import io.piano.android.composer.listeners.EventTypeListener;
import io.piano.android.composer.listeners.ExceptionListener;
import io.piano.android.composer.model.ExperienceRequest;

import java.util.Collection;

public class Composer {
    private static volatile Composer instance;

    private final Context context;
    private final String aid;
    private final Endpoint endpoint;
    private String userToken;

    private Composer(Context context, String aid, Endpoint endpoint) {
        this.context = context;
        this.aid = aid;
        this.endpoint = endpoint;
    }

    /**
     * Sets up the shared instance for this application id; a later call replaces it.
     */
    public static void init(Context context, String aid, Endpoint endpoint) {
        synchronized (Composer.class) {
            instance = new Composer(context.getApplicationContext() != null ? context.getApplicationContext() : context, aid, endpoint);
        }
    }

    /**
     * @throws IllegalStateException when init has not been called yet
     */
    public static Composer getInstance() {
        Composer composer = instance;
        if (composer == null) {
            throw new IllegalStateException("Composer is not initialized! Call Composer.init first");
        }
        return composer;
    }

    /**
     * Sets the token of the signed-in user; null clears it.
     */
    public Composer userToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public String getUserToken() {
        return userToken;
    }

    public void getExperience(ExperienceRequest request,
                              Collection<? extends EventTypeListener<?>> eventTypeListeners,
                              ExceptionListener exceptionListener) {
        if (exceptionListener != null) {
            exceptionListener.onException(new ComposerException(
                    "Composer service not available for aid " + aid + " at " + endpoint.getComposerHost()));
        }
    }

    /**
     * The hosts of one Composer environment. The two environments name placeholder hosts; the setting "piano.server"
     * (a system property, for example "http://localhost:8080") takes their place.
     */
    public static class Endpoint {
        public static final Endpoint PRODUCTION = new Endpoint(server("https://composer.invalid"), server("https://api.composer.invalid"));
        public static final Endpoint SANDBOX = new Endpoint(server("https://composer-sandbox.invalid"), server("https://api.composer-sandbox.invalid"));

        private static String server(String placeholder) {
            String server = System.getProperty("piano.server");
            return server == null || server.isEmpty() ? placeholder : server;
        }

        private final String composerHost;
        private final String apiHost;

        public Endpoint(String composerHost, String apiHost) {
            this.composerHost = composerHost;
            this.apiHost = apiHost;
        }

        public String getComposerHost() {
            return composerHost;
        }

        public String getApiHost() {
            return apiHost;
        }
    }
}
