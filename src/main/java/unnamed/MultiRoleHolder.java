/*
 * Packs several unrelated helper roles into one class: the kind field, set by a constructor, picks
 * the role an instance plays, and the three Object slots primary, secondary and tertiary hold that
 * role's state, cast back to the needed type at each use. Roles shown include waiting for an
 * analytics event through a latch, tagged logging through a SwitchHandler with an optional prefix,
 * a counted block and unblock gate, Tink key building, a Dialogflow text query, fragment
 * callbacks, choosing a media extractor by sniffing, a name{key=value} string builder and a
 * bounded per-key failure table. Calling a method on an instance built for another role can throw
 * ClassCastException or NullPointerException, because the slots then hold other types or null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.FileTypes;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MultiRoleHolder implements ResultCallback12, AnalyticsReceiver {
    /**
     * Shared by every instance: the Activity constructor sets it once to a random UUID if it is
     * still null, and fetchAccessToken reads it as the Dialogflow session, so all queries from the
     * process go to one session.
     */
    public static String sessionId;
    /**
     * Role selector read by the switches in the constructors, onCancel, onSuccess, clone and
     * toString; the shown values are 4, 5, 7, 8, 9, 16 and 17.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    private final void noop() {
    }

    /**
     * Needs primary to be a SwitchHandler and secondary a lock object, as the SwitchHandler
     * constructor sets up. Synchronizing on secondary lets only one wait run at a time, so only
     * one latch sits in tertiary for onAnalyticsEvent to count down.
     */
    public void logAnalyticsEventAndAwait(Bundle bundle) {
        synchronized (this.secondary) {
            LogAndFactory.KIND_3.logVerbose("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is stored before the event is logged, so a callback that arrives while
            // logAdEvent is still running is not lost.
            this.tertiary = new CountDownLatch(1);
            ((SwitchHandler) this.primary).logAdEvent(bundle);
            LogAndFactory.KIND_3.logVerbose("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 ms; a timeout is only logged and the method returns normally
                // either way.
                if (((CountDownLatch) this.tertiary).await(500, TimeUnit.MILLISECONDS)) {
                    LogAndFactory.KIND_3.logVerbose("App exception callback received from Analytics listener.");
                } else {
                    LogAndFactory.KIND_3.logWarning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                // The interrupt is logged and not rethrown; the latch is still cleared below.
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // With tertiary null again, onAnalyticsEvent ignores "_ae" events that arrive after
            // the wait has ended.
            this.tertiary = null;
        }
    }

    /**
     * The argument order differs from the four-slot constructor: obj goes to tertiary, obj2 to
     * primary and obj3 to secondary, and z is not stored.
     */
    public MultiRoleHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    @Override
    public void onCancel() {
        // Kind 5 shares the album image on cancel just as onSuccess does; every other kind does
        // nothing here.
        switch (this.kind) {
            case 5:
                ((AlbumDetailFragment) this.primary).onAlbumImageShareClick(((AlbumViewHolder) ((ResourceHolder) this.tertiary).tertiary).imageView);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnalyticsEvent(String name, Bundle bundle) {
        // Reads tertiary without taking the lock; while no wait is in progress it is null, so the
        // event is dropped.
        CountDownLatch countDownLatch = (CountDownLatch) this.tertiary;
        if (countDownLatch != null && "_ae".equals(name)) {
            countDownLatch.countDown();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // No kind has its own case, so this always falls to Object.clone, which copies the slot
        // references rather than the objects they point to.
        switch (this.kind) {
            default:
                return super.clone();
        }
    }

    /**
     * Kind 9 gate. When the flag in secondary is set, this returns false without counting;
     * otherwise it increments the counter in primary and returns true. Each true result should be
     * paired with one unblock2 call. Both methods synchronize on this, so the check and the
     * increment cannot interleave with a decrement.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (((AtomicBoolean) this.secondary).get()) {
                return false;
            }
            ((AtomicInteger) this.primary).incrementAndGet();
            return true;
        }
    }

    /**
     * Builds an AES-SIV key from primary (parameters), secondary (key material) and tertiary
     * (optional ID). Each rejected case throws GeneralSecurityException.
     */
    public com.google.crypto.tink.daead.AesSivKey buildAesSivKey() throws java.security.GeneralSecurityException {
        // The real Tink builder runs the same checks (parameters and key material set, key size,
        // ID requirement) and derives the output prefix (empty, legacy or Tink) from the variant.
        return com.google.crypto.tink.daead.AesSivKey.builder().setParameters((com.google.crypto.tink.daead.AesSivParameters) this.primary).setKeyBytes((com.google.crypto.tink.util.SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    /**
     * Tink's builder throws GeneralSecurityException when the parameters or key bytes are missing,
     * when the key length does not match the parameters, or when the ID in tertiary does not fit
     * the parameters' variant.
     */
    public com.google.crypto.tink.mac.HmacKey buildHmacKey() throws java.security.GeneralSecurityException {
        return com.google.crypto.tink.mac.HmacKey.builder().setParameters((com.google.crypto.tink.mac.HmacParameters) this.primary).setKeyBytes((com.google.crypto.tink.util.SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    /**
     * Debug-level output (level 1), sent only when isLoggable passes. The message is formatted
     * first, then the full stack trace is appended after a newline when th is non-null.
     */
    public void logError(String message, Throwable th, Object... objArr) {
        if (isLoggable()) {
            String formatMessage = formatMessage(message, objArr);
            if (th != null) {
                StringWriter stringWriter = new StringWriter();
                th.printStackTrace(new PrintWriter(stringWriter));
                StringBuilder sb = new StringBuilder(formatMessage);
                sb.append("\n");
                sb.append(stringWriter.toString());
                formatMessage = sb.toString();
            }
            // These casts require primary to hold the SwitchHandler and secondary the tag String,
            // as the four-slot constructor can supply.
            SwitchHandler handler = (SwitchHandler) this.primary;
            String tag = (String) this.secondary;
            System.currentTimeMillis();
            handler.logMessage(1, tag, formatMessage);
        }
    }

    /**
     * Reads the service-account JSON from the app assets, scopes it to cloud-platform, opens a
     * SessionsClient, sends the text as one detectIntent request under sessionId, and returns the
     * QueryResult. The call blocks until the service answers, and I/O or RPC errors propagate to
     * the caller.
     */
    public com.google.cloud.dialogflow.v2.QueryResult fetchAccessToken(String str) throws IOException {
        com.google.auth.oauth2.GoogleCredentials credentials;
        // The asset stream is closed as soon as the credentials are parsed, before any network
        // work starts.
        try (InputStream open = ((Context) this.primary).getAssets().open("service-account-dialogflow.json")) {
            credentials = com.google.auth.oauth2.GoogleCredentials.fromStream(open).createScoped(com.google.common.collect.Lists.newArrayList("https://www.googleapis.com/auth/cloud-platform"));
        }
        // The cast holds only when the asset contains service-account credentials; other
        // credential types throw ClassCastException here.
        String projectId = ((com.google.auth.oauth2.ServiceAccountCredentials) credentials).getProjectId();
        com.google.cloud.dialogflow.v2.SessionsSettings sessionsSettings = com.google.cloud.dialogflow.v2.SessionsSettings.newBuilder().setCredentialsProvider(com.google.api.gax.core.FixedCredentialsProvider.create(credentials)).build();
        // The client is closed by try-with-resources once the single call returns
        // or throws.
        try (com.google.cloud.dialogflow.v2.SessionsClient sessionsClient = com.google.cloud.dialogflow.v2.SessionsClient.create(sessionsSettings)) {
            // sessionId is set only by the Activity constructor, so that constructor must run at
            // least once before this call.
            String session = MultiRoleHolder.sessionId;
            com.google.cloud.dialogflow.v2.SessionName sessionPath = com.google.cloud.dialogflow.v2.SessionName.of(projectId, session);
            System.out.println("Session Path: ".concat(sessionPath.toString()));
            // Same language as the twin AiListenManager.detectIntentTexts.
            com.google.cloud.dialogflow.v2.TextInput.Builder textInput = com.google.cloud.dialogflow.v2.TextInput.newBuilder().setText(str).setLanguageCode("es-ES");
            com.google.cloud.dialogflow.v2.QueryInput request = com.google.cloud.dialogflow.v2.QueryInput.newBuilder().setText(textInput.build()).build();
            return sessionsClient.detectIntent(sessionPath, request).getQueryResult();
        }
    }

    /**
     * Error-level output (level 4) with no isLoggable check, unlike logError. th must be non-null,
     * since its stack trace is always printed.
     */
    public void logErrorWithStack(String message, Throwable th) {
        String formatMessage = formatMessage(message);
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        StringBuilder sb = new StringBuilder(formatMessage);
        sb.append("\n");
        sb.append(stringWriter.toString());
        SwitchHandler handler = (SwitchHandler) this.primary;
        String tag = (String) this.secondary;
        System.currentTimeMillis();
        handler.logMessage(4, tag, sb.toString());
    }

    @Override
    public void onSuccess() {
        // Kind 5 shares the album image. Every other kind fills in an article header: tertiary
        // holds the ArticleFragment, primary the click listener and secondary the ConfigModel.
        switch (this.kind) {
            case 5:
                ((AlbumDetailFragment) this.primary).onAlbumImageShareClick(((AlbumViewHolder) ((ResourceHolder) this.tertiary).tertiary).imageView);
                return;
            default:
                ArticleFragment cmsItemDetailFragment = (ArticleFragment) this.tertiary;
                // The video click listener is attached before the visibility checks, so it is set
                // even when the text block ends up hidden.
                cmsItemDetailFragment.videoImage.setOnClickListener((View.OnClickListener) this.primary);
                ConfigModel configModel = (ConfigModel) this.secondary;
                String str = configModel.getAuthor();
                String str2 = configModel.getTitle();
                // The container shows when either the author HTML or the subtitle is non-empty
                // (VISIBLE, otherwise GONE).
                boolean z = (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) ? false : true;
                View view = cmsItemDetailFragment.imageTextContainer;
                if (view != null) {
                    view.setVisibility(z ? View.VISIBLE : View.GONE);
                }
                if (z) {
                    // Called whenever the container shows, even if the title is empty, so
                    // showSubtitle must handle an empty or null title.
                    cmsItemDetailFragment.showSubtitle(str2, false);
                    if (cmsItemDetailFragment.authorText != null) {
                        if (!TextUtils.isEmpty(str)) {
                            // Flag 0 is Html.FROM_HTML_MODE_LEGACY; the author field is treated as
                            // HTML, not plain text.
                            cmsItemDetailFragment.authorText.setText(Html.fromHtml(str, 0));
                            cmsItemDetailFragment.authorText.setVisibility(View.VISIBLE);
                        } else {
                            cmsItemDetailFragment.authorText.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs on every path of this branch, whether or not any text was shown.
                cmsItemDetailFragment.markReady(false, true);
                return;
        }
    }

    /**
     * Kind 8. Wraps the reader at position, keeps the input in tertiary, and on the first call
     * picks an extractor into secondary and initializes it with output. Later calls only replace
     * the input, because secondary is already set. If no candidate matches, it throws
     * ZipDataException.
     */
    public void probeExtractors(DataReader reader, Uri uri, Map<String, List<String>> map, long position, long streamLength, ExtractorOutput output) throws IOException {
        Extractor[] extractorArr;
        Extractor extractor;
        Extractor sniffed;
        DefaultExtractorInput input = new DefaultExtractorInput(reader, position, streamLength);
        this.tertiary = input;
        if (((Extractor) this.secondary) != null) {
            return;
        }
        // The candidates come from the factory in primary (its own lock, Content-Type, URI type
        // and default order).
        extractorArr = ((ExtractorsFactory) this.primary).createExtractors(uri, map);
        // A single candidate is taken without sniffing, so a format mismatch only shows up later,
        // during reads.
        if (extractorArr.length == 1) {
            this.secondary = extractorArr[0];
            extractor = extractorArr[0];
        } else {
            int length = extractorArr.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    sniffed = null;
                    break;
                }
                Extractor candidate = extractorArr[index];
                try {
                    // sniff only peeks; resetPeekPosition rewinds the peek so the chosen extractor
                    // starts reading at position.
                    if (candidate.sniff(input)) {
                        this.secondary = candidate;
                        input.resetPeekPosition();
                        sniffed = candidate;
                        break;
                    }
                } catch (EOFException unused) {
                } catch (Throwable th2) {
                    boolean z = true;
                    // Invariant: before an extractor is chosen, sniffing must not have advanced
                    // the read position. checkState throws IllegalStateException if it has, and
                    // that exception replaces th2.
                    if (this.secondary == null && input.getPosition() != position) {
                        z = false;
                    }
                    com.google.android.exoplayer2.util.Assertions.checkState(z);
                    input.resetPeekPosition();
                    throw th2;
                }
                boolean z2 = true;
                // The same invariant is checked after each rejected candidate, before rewinding
                // and trying the next one.
                if (this.secondary == null && input.getPosition() != position) {
                    z2 = false;
                }
                com.google.android.exoplayer2.util.Assertions.checkState(z2);
                input.resetPeekPosition();
                index++;
            }
            extractor = sniffed;
        }
        if (extractor != null) {
            extractor.init(output);
            return;
        }
        // Lists the candidates' simple class names. For example, candidates A and B give "None of
        // the available extractors (A, B) could read the stream.", and an empty factory result
        // gives "()".
        StringBuilder sb = new StringBuilder("None of the available extractors (");
        int sdkInt = BuildInfo.SDK_INT;
        StringBuilder sb2 = new StringBuilder();
        int i3 = 0;
        while (true) {
            int length2 = extractorArr.length;
            String separator = ", ";
            if (i3 < length2) {
                sb2.append(extractorArr[i3].getClass().getSimpleName());
                if (i3 < extractorArr.length - 1) {
                    sb2.append(separator);
                }
                i3++;
            } else {
                sb.append(sb2.toString());
                sb.append(") could read the stream.");
                throw new ZipDataException(sb.toString(), null, false, 1);
            }
        }
    }

    /**
     * The answer does not depend on the instance: primary is only cast and touched, which throws
     * if it is null or not a SwitchHandler, and the comparison uses the constants 2 and 1 only.
     */
    public boolean isLoggable() {
        ((SwitchHandler) this.primary).getClass();
        // Debug (level 1) messages pass only when the logger's minimum level (2 in SwitchHandler.logMessage) allows them.
        return ErrorLogger2.ordinalOf(2) <= ErrorLogger2.ordinalOf(1);
    }

    @Override
    public String toString() {
        // Kind 17. For example, primary "Point" with entries ("x", 1) and (null, int[]{2, 3})
        // gives "Point{x=1, [2, 3]}".
        switch (this.kind) {
            case 17:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String str = "";
                // secondary is a head node that carries no entry, so the walk starts at its
                // successor and follows third until null.
                for (ModuleHost moduleHost = (ModuleHost) (((ModuleHost) this.secondary).third); moduleHost != null; moduleHost = (ModuleHost) moduleHost.third) {
                    Object obj = moduleHost.second;
                    sb.append(str);
                    String str2 = (String) moduleHost.first;
                    if (str2 != null) {
                        sb.append(str2);
                        sb.append('=');
                    }
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        // Wrapping the array in a one-element Object[] lets deepToString print
                        // primitive and nested arrays alike; the outer brackets are then cut off,
                        // so "[[2, 3]]" becomes "[2, 3]".
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    // The separator is empty before the first entry and ", " from then on.
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * String.format runs only when arguments are given, so a bare message containing % passes
     * through untouched. A non-null prefix in tertiary is joined in front with " - ".
     */
    public String formatMessage(String message, Object... objArr) {
        String prefix = (String) this.tertiary;
        if (objArr.length > 0) {
            message = String.format(message, objArr);
        }
        if (prefix == null) {
            return message;
        }
        return LogUtils.concat3Builder(prefix, " - ", message);
    }

    /**
     * Must follow a successful tryBlock. The decrement happens before the check, so an unmatched
     * call throws with the counter already at -1.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Info-level output (level 3), sent without any isLoggable check.
     */
    public void logInfo(String text) {
        String message = formatMessage(text);
        SwitchHandler handler = (SwitchHandler) this.primary;
        String tag = (String) this.secondary;
        System.currentTimeMillis();
        handler.logMessage(3, tag, message);
    }

    /**
     * tertiary is the tail of the list that toString walks: the new node is linked after the tail
     * and becomes the new tail, so entries keep insertion order. This needs an instance built by
     * the (String, 17) constructor.
     */
    public void appendEntry(Object obj, String str) {
        ModuleHost moduleHost = new ModuleHost(14);
        ((ModuleHost) this.tertiary).third = moduleHost;
        this.tertiary = moduleHost;
        moduleHost.second = obj;
        moduleHost.first = str;
    }

    /**
     * Kind 16. Known keys are updated under the read lock so they can run concurrently. A new key
     * needs the write lock and a second lookup, because a ReentrantReadWriteLock read lock cannot
     * be upgraded and another thread may have inserted the key between the two locks. The counter
     * in tertiary grows whenever record returns false or a key is turned away.
     */
    public void recordFailure(int i, String str) {
        AtomicInteger atomicInteger = (AtomicInteger) this.tertiary;
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.primary;
        reentrantReadWriteLock.readLock().lock();
        HashMap hashMap;
        try {
            hashMap = (HashMap) this.secondary;
            TaskDataEntry taskDataEntry = (TaskDataEntry) hashMap.get(str);
            if (taskDataEntry != null) {
                if (!taskDataEntry.record(i)) {
                    atomicInteger.incrementAndGet();
                }
                return;
            }
        } finally {
            reentrantReadWriteLock.readLock().unlock();
        }
        reentrantReadWriteLock.writeLock().lock();
        try {
            TaskDataEntry taskDataEntry2 = (TaskDataEntry) hashMap.get(str);
            if (taskDataEntry2 == null) {
                // The table holds at most 256 keys. With 256 present, a 257th distinct key is not
                // stored; it only increments the counter.
                if (hashMap.size() >= 256) {
                    atomicInteger.incrementAndGet();
                    return;
                }
                taskDataEntry2 = new TaskDataEntry();
                hashMap.put(str, taskDataEntry2);
            }
            if (!taskDataEntry2.record(i)) {
                atomicInteger.incrementAndGet();
            }
        } finally {
            reentrantReadWriteLock.writeLock().unlock();
        }
    }

    /**
     * All three slots stay null, and z is not stored.
     */
    public MultiRoleHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 9 gets the counter and two flags used by tryBlock and unblock2. Kind 16 gets the lock,
     * the key table and the dropped-failure counter used by recordFailure. Any other kind gets two
     * empty maps.
     */
    public MultiRoleHolder(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.primary = new AtomicInteger(0);
                this.secondary = new AtomicBoolean(false);
                this.tertiary = new AtomicBoolean(false);
                return;
            case 16:
                this.primary = new ReentrantReadWriteLock(false);
                this.secondary = new HashMap();
                this.tertiary = new AtomicInteger();
                new ArrayList();
                return;
            default:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                this.tertiary = null;
                return;
        }
    }

    public MultiRoleHolder(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Kind 7. The fresh Object in secondary serves only as the monitor for
     * logAnalyticsEventAndAwait, and tertiary stays null until a wait begins.
     */
    public MultiRoleHolder(SwitchHandler switchHandler) {
        this.kind = 7;
        this.secondary = new Object();
        this.primary = switchHandler;
    }

    /**
     * Kind 8. secondary stays null until probeExtractors picks an extractor.
     */
    public MultiRoleHolder(ExtractorsFactory extractorsFactory) {
        this.kind = 8;
        this.primary = extractorsFactory;
    }

    public MultiRoleHolder(Activity activity, SpeechRecognitionListener speechRecognitionListener) {
        this.kind = 4;
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        this.primary = activity;
        this.secondary = speechRecognitionListener;
    }

    /**
     * configModel is not stored.
     */
    public MultiRoleHolder(ResourceHolder resourceHolder, AlbumDetailFragment albumDetailFragment, View view, ConfigModel configModel) {
        this.kind = 5;
        this.tertiary = resourceHolder;
        this.primary = albumDetailFragment;
        this.secondary = view;
    }

    public MultiRoleHolder(String str, int i) {
        this.kind = i;
        switch (i) {
            // The single head node is both the head (secondary) and the tail (tertiary) until
            // appendEntry adds nodes after it.
            case 17:
                ModuleHost moduleHost = new ModuleHost(14);
                this.tertiary = moduleHost;
                this.secondary = moduleHost;
                this.primary = str;
                return;
            default:
                // Any other kind gets a single-thread executor named "ExoPlayer:Loader:" followed
                // by str, stored in primary.
                String threadName = "ExoPlayer:Loader:".concat(str);
                int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
                this.primary = com.google.android.exoplayer2.util.Util.newSingleThreadExecutor(threadName);
                return;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. The
        // RuntimeException return type lets a caller write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
