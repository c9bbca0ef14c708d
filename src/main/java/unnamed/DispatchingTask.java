package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import com.dailymotion.player.android.sdk.PlayerView;

import java.util.Map;
import java.util.concurrent.Executor;

import tv.melsadex.sdk.AdOpportunityTrackerView;
import tv.melsadex.sdk.NativeAdListener;
import tv.melsadex.sdk.loader.nativePlacement.NativeAdPlacementImpl;

/** 値のディスパッチャー */
public final class DispatchingTask implements ResultSupplier {
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchingTask(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ((CredentialProviderController.Companion) null).$r8$lambda$frtSp_QNAEdzTZHBCRu3VcqA_Pg((Function1) this.first, (ValueHolder15) this.second);
            case 1:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$EHEMpmxLLDuRrBEOfqAj5NAw998((CredentialProviderCreatePublicKeyCredentialController) this.first, (Throwable) this.second);
            case 2:
                return CredentialProviderGetSignInIntentController.$r8$lambda$9XcfrpIuJxZmXvgaPPKqXQliVj0((CredentialProviderGetSignInIntentController) this.first, (SignInIntentPayload) this.second);
            case 3:
                ApiTrackingBridge apiTrackingBridge = (ApiTrackingBridge) this.first;
                Uri uri = (Uri) this.second;
                apiTrackingBridge.delegate.handleUri(uri);
                return Unit.INSTANCE;
            case 4:
                NativeAdListener listener = (NativeAdListener) this.first;
                AdOpportunityTrackerView trackerView = (AdOpportunityTrackerView) this.second;
                int i = NativeAdPlacementImpl.j;
                listener.adOpportunityTrackerView(trackerView);
                return Unit.INSTANCE;
            case 5:
                return (String) ((Function1) this.first).invoke(this.second);
            case 6:
                AdViewHolder adViewHolder = (AdViewHolder) this.first;
                ResultSupplier resultSupplier = (ResultSupplier) this.second;
                adViewHolder.dismiss();
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                return ((ResponseUtils.Companion) null).$r8$lambda$Rj_QcAAEo31zdXJsqOqntcts71A((Executor) this.first, (ResultCallback16) this.second);
            case 8: {
                NetworkRequestKey networkRequestKey = (NetworkRequestKey) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                synchronized (NetworkCallbackRegistry.lock) {
                    Map requests = NetworkCallbackRegistry.requests;
                    requests.remove(networkRequestKey);
                    // the shared callback is dropped once no request uses it
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.networkCallback);
                        NetworkCallbackRegistry.latestValue = null;
                        NetworkCallbackRegistry.latestState = null;
                        NetworkCallbackRegistry.registered = false;
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                return com.dailymotion.player.android.sdk.m.a((com.dailymotion.player.android.sdk.m) this.first, (PlayerView) this.second);
        }
    }
}
