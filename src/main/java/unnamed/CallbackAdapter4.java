package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import android.os.CancellationSignal;
import android.util.Pair;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.collector.ICollectorConfigCallback;
import com.cyvinex.s2s.utils.IHttpClientFullCallback;
import com.cyvinex.s2s.utils.http.HttpResponseData;

import io.reactivex.functions.Function;

import java.util.concurrent.ExecutorService;

public final class CallbackAdapter4 implements IHttpClientFullCallback, MapSource, com.google.android.exoplayer2.util.ListenerSet.Event, Transformer, Function, Task {
    public final Object first;
    public final Object second;

    public CallbackAdapter4(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object t) {
        SessionFactory2 sessionFactory2 = (SessionFactory2) this.first;
        AppForegroundRateLimitKey appForegroundRateLimitKey = (AppForegroundRateLimitKey) this.second;
        SessionRequest sessionRequest = (SessionRequest) t;
        sessionFactory2.getClass();
        appForegroundRateLimitKey.getClass();
        return sessionRequest.withSession(sessionFactory2.createSession());
    }

    @Override
    public Object execute() {
        TransportUploader uploader = (TransportUploader) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventStore eventStore = (EventStore) uploader.eventStore;
        eventStore.getClass();
        Boolean bool = (Boolean) eventStore.runInTransaction(new DualPurposeFunction(3, eventStore, transportContext));
        bool.booleanValue();
        return bool;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackState playbackState = (PlaybackState) this.first;
        TrackSelectionArray trackSelectionArray = (TrackSelectionArray) this.second;
        ((PlaybackListener) obj).onTracksChanged(playbackState.trackGroups, trackSelectionArray);
    }

    @Override
    public void onCompletion(Object obj) {
        Collector.e((Collector) this.first, (ICollectorConfigCallback) this.second, (HttpResponseData) obj);
    }

    @Override
    public void onFailure(Exception exception0) {
        CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$todgVpRpq5O2Vis5Z7Mgc5ediXo(((CredentialProviderCreatePublicKeyCredentialController) this.first), ((CancellationSignal) this.second), exception0);
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        String s2;
        String s1;
        GassConnectionClient gassConnectionClient = (GassConnectionClient) this.first;
        ExecutorService executor = (ExecutorService) this.second;
        if(task.isComplete()) {
            s1 = (String)((Pair)task.getResult()).first;
            s2 = (String)((Pair)task.getResult()).second;
            PreferencesHelper preferences = (PreferencesHelper) gassConnectionClient.preferences;
            preferences.ensureActive();
            AppOptions options = preferences.options;
            String appKey = options.appKey;
            preferences.ensureActive();
            String appId = options.appId;
            String key = PlayerCache.getKey(preferences);
            MetadataParcel metadataParcel = new MetadataParcel(key, appId, appKey, s1, s2);
            ApiClient m = (GassApiClient) gassConnectionClient.client;
            CallBuilder h = ApiCall.builder();
            h.features = new ApiDescriptor[]{ApiFeatures.DEFAULT};
            h.remoteCall = new HolderObject(26, m, metadataParcel);
            h.methodKey = 39001;
            com.google.android.gms.tasks.Task task1 = m.submit(0, h.build());
            return task1.continueWith(executor, new SelectorCallback(21, s1));
        }
        return com.google.android.gms.tasks.Tasks.forException(GassConnectionClient.extractException(task));
    }
}
