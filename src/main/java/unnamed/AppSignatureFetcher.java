/*
 * Fills the hash, timestamp and three extra fields of a SignalProto builder from a SignatureData
 * entry that a static SignatureCache keeps per package name. When the cached entry is missing, or
 * its hash is empty or one of the rejected constants, a new entry is built under that entry's
 * lock. With a SignatureRequest it comes from getSignatureFromReflection. Without one, the
 * inherited method is invoked with a signature string taken from package certificates or from the
 * owner's cached signal, as flags allow. The entry is then copied into the builder while the
 * builder's lock is held.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSignatureFetcher extends BaseSignatureTask {
    /**
     * Shared by every instance, so tasks for the same package name read and reuse the entry that
     * any one of them stored.
     */
    public static final SignatureCache signatureCache = new SignatureCache();
    public final Context context;
    public final SignatureRequest signatureCallback;
    public final ConfigMessage5 tracker;

    /**
     * Passes owner, builder and priority to BaseSignatureTask with two fixed empty strings and 27.
     * The callback may be null, in which case invoke computes the signature itself instead of
     * calling getSignatureFromReflection.
     */
    public AppSignatureFetcher(SignalEnvironment owner, SignalProtoBuilder builder, int priority, Context context, ConfigMessage5 channelFactory, SignatureRequest callback) {
        super(owner, "", "", builder, priority, 27);
        this.context = context;
        this.tracker = channelFactory;
        this.signatureCallback = callback;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        SignatureData newData;
        SignatureData current;
        String str = "";
        SignatureCache cache = signatureCache;
        Context context = this.context;
        AtomicReference<SignatureData> reference = cache.referenceFor(context.getPackageName());
        // Locking the per-package reference makes concurrent tasks for one package wait for the
        // first one to finish. They then see its stored entry instead of computing another.
        synchronized (reference) {
            SignatureData data = reference.get();
            if (data == null || data.hash == null || data.hash.isEmpty() || data.hash.equals("") || data.hash.equals("0000000000000000000000000000000000000000000000000000000000000000")) {
                if (this.signatureCallback != null) {
                    newData = getSignatureFromReflection();
                } else {
                    // Holds the negation of tracker.isEnabled(). It is passed to the invoked
                    // method as its second argument.
                    boolean isEnabled = !this.tracker.isEnabled();
                    BooleanFlag enableAppSignatureExperiment = SignalFlags.cachedSignatureFallback;
                    Boolean p = ((Boolean) FlagRegistry.instance.values.get(enableAppSignatureExperiment)).booleanValue();
                    BooleanFlag enableSignatureFromCertificatesExperiment = SignalFlags.certificateSignature;
                    String str2 = null;
                    // The certificate-based signature is tried only when its flag is on; otherwise
                    // str2 stays null.
                    if (((Boolean) FlagRegistry.instance.values.get(enableSignatureFromCertificatesExperiment)).booleanValue()) {
                        str2 = computeSignatureFromCertificates();
                    }
                    // Falls back to the owner's cached signal only when the fallback flag and
                    // owner.cachedSignalEnabled are both set and the certificate step gave null or
                    // empty. It first waits, with no timeout, on the pending future, using the
                    // holder's target when a holder exists. It then reads the cached signal.
                    // Interruption or failure leaves str2 null.
                    if (p.booleanValue() && this.owner.cachedSignalEnabled && (str2 == null || str2.isEmpty())) {
                        try {
                            SignalFuture pending = this.owner.pendingHolder != null ? (SignalFuture) this.owner.pendingHolder.target : this.owner.pendingFuture;
                            if (pending != null) {
                                pending.get();
                            }
                            SignalProto adapter = this.owner.getCachedSignal();
                            str2 = null;
                            if (adapter != null && adapter.hasSignature()) {
                                str2 = adapter.getSignature();
                            }
                        } catch (InterruptedException | ExecutionException e) {
                            str2 = null;
                        }
                    }
                    // Called with a null target, so as a static method, with the context, the
                    // negated enabled flag and the signature string, which may be null.
                    str = (String) this.method.invoke(null, this.context, Boolean.valueOf(isEnabled), str2);
                    newData = new SignatureData(str);
                    if (!(newData.hash == null || newData.hash.isEmpty())) {
                        newData.hash.equals("");
                    }
                }
                // Stored even when its hash is empty. Such an entry fails the check above on the
                // next call, so a later task computes it again.
                reference.set(newData);
            }
            // Read back inside the lock, so current is either the usable cached entry or the one
            // just stored.
            current = reference.get();
        }
        ProtoBuilder builder = this.callback;
        // The five fields are written under the builder's monitor, so other code that locks the
        // builder sees them together. ensureMutable() is called before every write to
        // builder.message.
        synchronized (builder) {
            if (current == null) {
                return;
            }
            String str3 = current.hash;
            builder.ensureMutable();
            ((SignalProto) builder.message).setHash(str3);
            long j = current.timestamp;
            builder.ensureMutable();
            ((SignalProto) builder.message).setTimestamp(j);
            String str4 = current.firstExtra;
            builder.ensureMutable();
            ((SignalProto) builder.message).setFirstExtra(str4);
            String str5 = current.secondExtra;
            builder.ensureMutable();
            ((SignalProto) builder.message).setSecondExtra(str5);
            String str6 = current.thirdExtra;
            builder.ensureMutable();
            ((SignalProto) builder.message).setThirdExtra(str6);
        }
    }

    /**
     * Builds the trusted certificate list from the app certificate, decoded from a string flag. A
     * debug certificate from a second flag is added when Build.TYPE is anything other than "user".
     * ApiCompat.getPackageChecksums then gives the result for this package. Name lookup,
     * certificate, execution and interruption errors, or a missing class, each yield null, which
     * invoke treats like an empty result.
     */
    public final String computeSignatureFromCertificates() {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("");
            Context context = this.context;
            StringFlag appSignatureCertificateData = SignalFlags.appCertificate;
            byte[] appCertificate = Assertions2.decodeBytes((String) FlagRegistry.instance.values.get(appSignatureCertificateData));
            ArrayList trustedCertificates = new ArrayList<>();
            trustedCertificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(appCertificate)));
            String str = Build.TYPE;
            if (!str.equals("user")) {
                StringFlag debugCertificateExperiment = SignalFlags.debugCertificate;
                byte[] debugCertificate = Assertions2.decodeBytes((String) FlagRegistry.instance.values.get(debugCertificateExperiment));
                trustedCertificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(debugCertificate)));
            }
            ExecutorService executor = this.owner.executor;
            return ApiCompat.getPackageChecksums(context, context.getPackageName(), trustedCertificates);
        } catch (PackageManager.NameNotFoundException | CertificateException | ExecutionException | InterruptedException | NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * Gets the timestamp and extras by invoking the inherited method with the context, false and
     * an empty string. It then replaces the hash with the result of the request's pending future,
     * waiting at most the timeout below. The hash stays empty when there is no request or future,
     * or when the wait is interrupted, fails or times out.
     */
    public final SignatureData getSignatureFromReflection() throws IllegalAccessException, InvocationTargetException {
        long j;
        String str = "";
        IntFlag signatureTimeoutMsFlag = SignalFlags.signatureTimeoutMs;
        // The timeout is the flag value when that value is positive and smaller than
        // tracker.getTimeoutMillis(), otherwise the tracker's value. With a tracker value of 2000,
        // a flag of 500 gives 500 ms, while a flag of 0 or 3000 gives 2000 ms.
        int settingValue = ((Integer) FlagRegistry.instance.values.get(signatureTimeoutMsFlag)).intValue();
        if (settingValue > 0) {
            int c = ((Integer) FlagRegistry.instance.values.get(signatureTimeoutMsFlag)).intValue();
            int d = this.tracker.getTimeoutMillis();
            j = c < d ? (long) ((Integer) FlagRegistry.instance.values.get(signatureTimeoutMsFlag)).intValue() : (long) this.tracker.getTimeoutMillis();
        } else {
            j = (long) this.tracker.getTimeoutMillis();
        }
        SignatureData signature = new SignatureData((String) this.method.invoke(null, this.context, false, str));
        SignatureRequest request = this.signatureCallback;
        if (request != null) {
            PlayerFuture storedRequest = request.pendingResult;
            if (storedRequest != null) {
                try {
                    str = (String) storedRequest.get(j, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    // the signature stays empty
                }
            }
        }
        signature.hash = str;
        return signature;
    }
}
