package unnamed;

import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;

/**
 * Downloads the text of the framework's JSON documents (master, blogs) through the app's
 * connections interface registered in UECoreManager. The single instance is created under lock,
 * so a caller that synchronizes on lock waits until it exists.
 */
public final class JsonDownloader {
    public static final Object lock = new Object();

    public static final Companion Companion = new Companion();

    private static JsonDownloader instance;

    /**
     * The response reaches callback on the thread the app's connections interface answers on.
     * utf8Encoding asks the app to read the body as UTF-8.
     */
    public void download(String url, boolean utf8Encoding, ConnectionsInterface callback) {
        UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(url, utf8Encoding, callback);
    }

    public static final class Companion {
        private Companion() {
        }

        public JsonDownloader getInstance() {
            synchronized (lock) {
                if (instance == null) {
                    instance = new JsonDownloader();
                }
                return instance;
            }
        }
    }
}
