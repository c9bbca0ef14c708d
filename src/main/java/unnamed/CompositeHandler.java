/*
 * Collects several unrelated single-method callbacks and static throw helpers in one class. Only
 * fromBundle reads kind; the other interface methods ignore it. create turns a serialized
 * RsaSsaPkcs1 private key record into a built object, using the record's parameters, the public
 * key modulus, the version and the output prefix. A record with any other type URL is logged and
 * yields null rather than an exception.
 */
package unnamed;

import android.net.http.DnsOptions;
import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

import com.google.firebase.datatransport.TransportRegistrar;
import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment;
import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.common.logging.Logger;
import com.fentario.OBSDK.Errors.OBErrorReporting;

import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;

import tv.melsadex.sdk.internal.Y;

public final class CompositeHandler implements ErrorReporter, io.reactivex.h, ParametersSerializer, com.google.android.exoplayer2.Bundleable.Creator, TaskDispatcher, ResultCallback5, Source, Y.a {
    public final int kind;

    /**
     * The owner is ignored, and kind is fixed at 2, which sends fromBundle to its default branch.
     */
    public CompositeHandler(HandlerOwner owner) {
        this.kind = 2;
    }

    public CompositeHandler(int i) {
        this.kind = i;
    }

    public static DnsOptions.Builder withHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    public static StandardCopyOption replaceExisting() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static void fail(String str) {
        throw new FailureException(str);
    }

    public static void throwClientException(String str, String str2, Throwable th) {
        // Catching the new exception at once lets it leave through sneakyThrow, so callers receive
        // the ClientException itself, unwrapped and undeclared.
        try {
            throw new ClientException(str, str2, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void formatAndThrow(String str, Object[] objArr) {
        // If the pattern and arguments do not match, String.format throws its own exception before
        // the intended one.
        String format = String.format(str, objArr);
        throw new IllegalArgumentException(format);
    }

    public static void throwSecurity(String str) {
        throw new SecurityException(str);
    }

    @Override
    public void a(String str) {
        boolean z = tv.melsadex.sdk.internal.u0.O;
        // Forwards the message to the shared error reporter instance.
        OBErrorReporting.getInstance().reportErrorToServer(str);
    }

    @Override
    public void dispatch(Dispatchable dispatchable, AnimatorOwner animatorOwner, boolean z) {
        dispatchable.apply(animatorOwner);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 6:
                // Kind 6: a thumb rating (rating type 3), through the player library.
                return com.google.android.exoplayer2.ThumbRating.CREATOR.fromBundle(bundle);
            default:
                // Every other kind: a track group array, through the player library.
                return com.google.android.exoplayer2.source.TrackGroupArray.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public FeatureGate create(HtmlSerializer htmlSerializer) throws GeneralSecurityException {
        KeyProto keyProto = (KeyProto) htmlSerializer.secondary;
        if (keyProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
            RsaSsaPkcs1PrivateKeyProto parseFrom;
            try {
                parseFrom = RsaSsaPkcs1PrivateKeyProto.parseFrom(keyProto.getValue(), ExtensionRegistry3.getGlobalRegistry());
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing RsaSsaPkcs1Parameters failed: ", e);
            }
            RsaSsaPkcs1Builder newBuilder = RsaSsaPkcs1BuilderFactory.newBuilder();
            newBuilder.params = (RsaSsaPkcs1Params) RsaSsaPkcs1Parsers.PARAMS_PARSER.parse(parseFrom.getParams().getParams());
            newBuilder.modulus = AppLocaleSource.fromBytes(parseFrom.getPublicKey().toByteArray());
            newBuilder.version = parseFrom.getVersion();
            newBuilder.prefix = (KeyPrefix) RsaSsaPkcs1Parsers.PREFIX_PARSER.parse(keyProto.getOutputPrefix());
            return newBuilder.build();
        } else {
            // Callers must handle the null returned for a mismatched type URL.
            Logs.logError(keyProto.getTypeUrl(), "Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parseParameters: ");
            return null;
        }
    }

    @Override
    public void onFido2Result(Object obj) {
        int i = WebViewAuthorizationFragment.n;
        int i2 = Logger.a;
        // Only logs a fixed info line; the result object is ignored.
        com.microsoft.identity.common.java.logging.Logger.info("WebViewAuthorizationFragment:onCreate", "Legacy FIDO2 API result received.");
    }

    @Override
    public Object onResult(com.google.firebase.components.ComponentContainer dependencies) {
        // Delegates component creation to TransportRegistrar.b with the given container.
        return TransportRegistrar.b(dependencies);
    }

    @Override
    public void s(io.reactivex.internal.operators.flowable.h hVar) {
    }

    @Override
    public void onNotified(AnalyticsProvider analyticsProvider) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
