/*
 * Lazily built, process-wide registry. The first getInstance creates one EventBus and gives that
 * same bus to ConfigStore and to a new RequestDispatcher, so all three share it. Later calls
 * return the same object. context, httpClient and initialized are not set here.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;

import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

public class ServiceLocator {

    public Context context;
    public OkHttpClient httpClient;
    public static ServiceLocator instance;
    public boolean initialized = false;
    public EventBus bus;
    public ConfigStore configStore;
    public RequestDispatcher dispatcher;
    public final InternalConfig internalConfig = new InternalConfig();
    public final RecommendationService recommendationService = new RecommendationService();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
            instance.bus = new EventBus();
            instance.configStore = ConfigStore.getInstance();
            instance.configStore.bus = instance.bus;
            instance.dispatcher = new RequestDispatcher(instance.bus);
        }
        return instance;
    }
}
