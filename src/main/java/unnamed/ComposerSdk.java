/*
 * Builds the composer networking stack. It derives a user-agent string from the device build and
 * form factor, and sets up one OkHttp client with 30-second read and write timeouts and a chain of
 * interceptors. It also builds a Moshi instance with custom adapters and factories. Both Retrofit
 * service interfaces share that client and converter but take separate base URLs from the
 * endpoints object. The resulting APIs, the storage holder and the request settings all feed a
 * single ComposerRepository. The static instance field is volatile so a published singleton is
 * visible across threads, but this constructor does not assign it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.gi.elmundo.main.R;

import io.piano.android.common.UnixTimeDateAdapter;
import io.piano.android.composer.ComposerApi;
import io.piano.android.composer.CustomValuesJsonAdapter;
import io.piano.android.composer.GeneralApi;
import io.piano.android.composer.model.PcusContainer;
import io.piano.android.composer.model.PprvContainer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ComposerSdk {
    public final String userAgent;
    public final DelegatingHolder storage;
    public final ComposerApi composerApi;
    public final GeneralApi generalApi;
    public final ComposerRepository repository;
    public static volatile ComposerSdk instance;
    public static final Annotations annotations = new Annotations(24);

    public ComposerSdk(Context context, ComposerEndpoints endpoints) {
        this.storage = new DelegatingHolder(context);
        String release = Build.VERSION.RELEASE;
        String id = Build.ID;
        // Tablet versus Mobile comes from the isTablet boolean resource, and the text so far ends
        // with the manufacturer and a slash; the model name and a closing parenthesis are passed
        // on next to complete the agent string.
        String str = "Piano composer SDK 2.13.2 (Android " + release + " (Build " + id + "); " + (context.getResources().getBoolean(R.bool.isTablet) ? "Tablet" : "Mobile") + " " + Build.MANUFACTURER + "/";
        String str2 = Build.MODEL;
        this.userAgent = LogUtils.appendTwo(new StringBuilder(str), str2, ")");
        Object obj = PersistentStore.shared;
        PreferenceSource preferenceSource = new PreferenceSource(context);
        PersistentStore persistentStore = new PersistentStore(preferenceSource);
        // OkHttp runs application interceptors in the order they are added, so the user agent is
        // set first and the logging interceptor, added last, sees the headers added by the earlier
        // ones.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new UserAgentInterceptor(this.userAgent));
        clientBuilder.addInterceptor(new BaseInterceptor());
        clientBuilder.addInterceptor(new StoreInterceptor(persistentStore));
        // The same DelegatingHolder is later handed to the callback holder and the request
        // factory, so the HTTP chain and the ad requests work against one shared holder.
        clientBuilder.addInterceptor(new HolderInterceptor(this.storage));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
        // bodies are logged only when the debug.piano.sdk system property is "true"
        Object debugValue;
        try {
            // This reflects into the hidden android.os.SystemProperties.get(key, default) with a
            // null default; any Throwable, such as a missing class or blocked hidden API, is
            // captured as a FailedResult instead of escaping the constructor.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "debug.piano.sdk", null);
            // A non-String result, including the null default for an unset property, becomes null.
            debugValue = value instanceof String ? (String) value : null;
        } catch (Throwable th) {
            debugValue = new FailedResult(th);
        }
        // On failure, only the property name is logged, and construction carries on.
        if (ResultBox.exceptionOf(debugValue) != null) {
            DialogRef dialogRef = LogHolder.instance;
            Object[] args = {"debug.piano.sdk"};
            dialogRef.getClass();
            DialogRef.log(args);
        }
        // A captured failure collapses to null here, so logging falls back to Level.NONE rather
        // than BODY.
        String debugFlag = (String) (debugValue instanceof FailedResult ? null : debugValue);
        clientBuilder.addInterceptor(loggingInterceptor.setLevel(StringUtils3.areEqual(debugFlag, "true") ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
        OkHttpClient client = clientBuilder.build();
        AdapterRegistryBuilder registryBuilder = new AdapterRegistryBuilder(0);
        registryBuilder.addFactory(new AdapterFactory(2));
        registryBuilder.addFactory(new ModelJsonFactory());
        registryBuilder.addAdapter(CustomValuesJsonAdapter.INSTANCE);
        registryBuilder.addAdapter(UnixTimeDateAdapter.a);
        registryBuilder.addFactory(AdapterFactory.instance);
        com.squareup.moshi.g moshi = new com.squareup.moshi.g(registryBuilder);
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
        // Both services share one client and one converter, so the timeouts, interceptors and JSON
        // adapters apply identically to each; only the base URL differs.
        this.composerApi = new Retrofit.Builder().baseUrl(endpoints.composerBaseUrl).client(client).addConverterFactory(converterFactory).build().create(ComposerApi.class);
        this.generalApi = new Retrofit.Builder().baseUrl(endpoints.generalBaseUrl).client(client).addConverterFactory(converterFactory).build().create(GeneralApi.class);

        Object obj2 = RequestSettings.instance;
        moshi.a(PprvContainer.class);
        moshi.a(PcusContainer.class);
        RequestSettings requestSettings = new RequestSettings(20);
        Object obj3 = TaggedCallbackHolder.bradfordMatrix;
        TaggedCallbackHolder taggedCallbackHolder = new TaggedCallbackHolder(15, this.storage);
        AdRequestFactory2 adRequestFactory2 = new AdRequestFactory2(taggedCallbackHolder, this.storage, moshi, this.userAgent);
        // Both APIs, the request factory, the endpoints and the settings object built with 20 are
        // bundled into the repository, which is the only field here that combines them.
        this.repository = new ComposerRepository(this.composerApi, this.generalApi, adRequestFactory2, endpoints, requestSettings);
    }
}
