package unnamed;

import kotlin.Unit;
import android.view.MotionEvent;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdController$apsAdListenerInternal$1;
import com.dailymotion.player.android.sdk.PlayerParameters;
import com.dailymotion.player.android.sdk.PlayerView;
import com.welredor.android.event.api.model.ClientInfo;

import tv.melsadex.sdk.core.components.player.adplayer.AdPlayerComponent;
import tv.melsadex.sdk.utils.webview.CleanWebView;

/**
 * Runs one of several fixed calls, chosen by opcode, on a stored receiver and argument. Both must
 * have the types cast in that opcode's branch, or invoke throws ClassCastException.
 */
public final class DispatchingInvoker implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Object receiver;
    public final Object argument;

    public DispatchingInvoker(int opcode, Object receiver, Object argument) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Always uses opcode 10, which passes the string and the bridge to the bridge's static call.
     */
    public DispatchingInvoker(String str, com.dailymotion.player.android.sdk.webview.bridge.r0 nativeBridge) {
        this.opcode = 10;
        this.argument = str;
        this.receiver = nativeBridge;
    }

    @Override // unnamed.ApiRequest
    public final Object invoke() {
        int opcode = this.opcode;
        Object argument = this.argument;
        Object receiver = this.receiver;
        Unit unit = Unit.INSTANCE;

        // Opcodes 0 to 10 have their own branches. Every other value falls through to the default
        // touch-event branch.
        switch (opcode) {
            case 0:
                AdPlayerComponent component = (AdPlayerComponent) receiver;
                String str = (String) argument;
                CleanWebView webView = component.g;
                // The web view is set after construction. Running opcode 0 before then throws
                // instead of running the script.
                if (webView == null) {
                    StringUtils3.throwUninitialized("webView");
                    throw null;
                }
                // The script's result is dropped, and callers only get Unit back.
                webView.evaluateJavascript(str, null);
                return unit;
            case 1:
                return ApsAdController$apsAdListenerInternal$1.c((ApsAdController) receiver, (ApsAd) argument);
            case 2:
                return CreateDigitalCredentialController.$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk((CreateDigitalCredentialController) receiver, (CredentialCallbackResult) argument);
            case 3:
                return CreatePasswordCredentialController.$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg((CreatePasswordCredentialController) receiver, (CharSequenceBase) argument);
            case 4:
                return CredentialProviderBeginSignInController.$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4((CredentialProviderBeginSignInController) receiver, (TextWrapper) argument);
            case 5:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$iKFfRkDUQzn61dV_PjEc3lKL3iA((CredentialProviderCreatePublicKeyCredentialController) receiver, (CharSequenceBase) argument);
            case 6:
                return CredentialProviderGetSignInIntentController.$r8$lambda$vmSIjKvCYXLOA_Edstl3SfT4_g8((CredentialProviderGetSignInIntentController) receiver, (Request2) argument);
            case 7:
                // Returns the stream with the scheduler applied. Nothing is subscribed here.
                return ((WatsonApiHolder) ((RecommendationsLoader) receiver).executor).api.getWatsonInformation(((ClientInfo) argument).a, true).i(io.reactivex.schedulers.Schedulers.io());
            case 8:
                ((ApiTrackingBridge) receiver).bridge.setTitle((String) argument);
                return unit;
            case 9:
                return PlayerView.b((PlayerView) receiver, (PlayerParameters) argument);
            case 10:
                return com.dailymotion.player.android.sdk.webview.bridge.r0.a((String) argument,
                        (com.dailymotion.player.android.sdk.webview.bridge.r0) receiver);
            default:
                // The receiver must be an InterstitialUrlHandler whose delegate is the melsadex u0
                // type, and the argument must be a MotionEvent.
                InterstitialUrlHandler urlHandler = (InterstitialUrlHandler) receiver;
                MotionEvent event = (MotionEvent) argument;
                tv.melsadex.sdk.internal.u0 delegate = (tv.melsadex.sdk.internal.u0) urlHandler.delegate;
                boolean staticFlag = tv.melsadex.sdk.internal.u0.O;
                return delegate.f(event);
        }
    }
}
