package unnamed;

import kotlin.text.StringsKt;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many roles, selected by type; what primary and secondary hold, and which
 * methods may be called, depends entirely on that tag. Calling a method meant for another type
 * fails with a ClassCastException on the first cast.
 */
public final class HolderObject implements Lifecycle, ProvidesMf, Callback5, ItemClickListener2, ResultCallback8, Handler2, Provider4, Dispatcher3, Transformer {
    public int type;
    public Object primary;
    public Object secondary;

    public static volatile HolderObject instance;
    public static final Object LOCK = new Object();

    public HolderObject(int i, Object s, Object t) {
        type = i;
        primary = s;
        secondary = t;
    }

    /**
     * Type 9 file lock: primary is the lock file path with ".lck" appended. Secondary stays null
     * until lockFile opens a channel.
     */
    public HolderObject(String s) {
        type = 9;
        primary = s.concat(".lck");
    }

    /**
     * Records the constructing thread, so the thread that owns this object is fixed at creation.
     */
    public HolderObject(Object lockManager){
        type = 16;
        primary = lockManager;
        secondary = Thread.currentThread();
    }

    public HolderObject(PolicyOwner owner, s59 policy) {
        type = 10;
        primary = owner;
        secondary = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(policy, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public HolderObject(PercentCodecAdapter codec) {
        type = 11;
        HashSet allowedWrappedRecords = new HashSet();
        codec.getClass();
        primary = codec;
        secondary = new HashSet(allowedWrappedRecords);
    }

    /**
     * Only the key type and a private copy of the bytes are kept, so later changes to the caller's
     * array do not alter the key. A null keyBytes throws here.
     */
    public HolderObject(KeyType keyType, KeyParameters parameters, KeyEncoding encoding, byte[] keyBytes) {
        type = 18;
        primary = keyType;
        secondary = Arrays.copyOf(keyBytes, keyBytes.length);
    }

    /**
     * Round-robin pool. The entries length must be a power of two, because next() masks the
     * counter instead of taking a remainder.
     */
    public HolderObject(PoolEntry[] entries) {
        type = 5;
        primary = new AtomicInteger();
        secondary = entries;
    }

    public HolderObject(MediaCodec.CryptoInfo cryptoInfo) {
        type = 2;
        primary = cryptoInfo;
        secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public HolderObject(UERegistroManager uer, Context ctx, ResultCallback8 cb) {
        type = 19;
        primary = ctx;
        secondary = cb;
    }


    /**
     * Flag setup failures are caught, so construction always succeeds. The logger is marked
     * through its kind field and kept without a primary.
     */
    public HolderObject(Context ctx, DeviceInfo2 details) {
        type = 24;
        Logger4 logger = new Logger4();

        try {
            FlagProvider.init(ctx);
            FlagsContainer0 flags = FlagProvider.get().forDestination(Event4.DEFAULT);
            logger.primary = flags.create("PLAY_BILLING_LIBRARY", new ValueHolder4("proto"), new ValueHolder2(29));
        } catch (Throwable e) {
            logger.kind = true;
        }

        secondary = logger;
        primary = details;
    }

    public HolderObject(Context ctx, int n) {
        type = n;

        switch (n){
            case 3:
                // Reuses the helper in the static field and creates it only when that field is
                // empty. The application context keeps the helper from holding a shorter-lived
                // context.
                DatabaseHelper instance = DatabaseHelper.instance;
                if (instance == null) {
                    instance = new DatabaseHelper(ctx.getApplicationContext(), "DFP.db", null, 2);
                    DatabaseHelper.instance = instance;
                }
                primary = instance;
                break;
            case 4:
                final HttpDataSourceFactory factory = new HttpDataSourceFactory();
                primary = ctx.getApplicationContext();
                secondary = factory;
                break;
            default:
                // -1 means no log has been sent yet. shouldSendLog treats it as always due.
                secondary = new AtomicLong(-1L);
                final NamedKey apiKey = new NamedKey("ads_identifier:api");
                primary = new AdClient(ctx, AdClient.DEFAULT_CONFIG, apiKey, TaskPriority.NORMAL);
        }

    }

    @Override
    public void onSuccess() {
        switch (type){
            case 1:
                ((ImageView) primary).setVisibility(View.VISIBLE);
                break;
            default:
                OpinionItemHolder holder = (OpinionItemHolder) secondary;
                View opinionAlbumIcon = holder.opinionAlbumIcon;
                ImageView videoIcon = holder.videoIcon;
                String mediaType = (String) primary;

                // Matching ignores case. "ninguno" hides both icons. "video" and "album" each show
                // only their own icon, and any other value leaves visibility unchanged. The view
                // null checks allow layouts without these icons.
                if (StringsKt.equals(mediaType,"ninguno", true)) {
                    if (videoIcon != null)
                        videoIcon.setVisibility(View.GONE);
                    if (opinionAlbumIcon != null)
                        opinionAlbumIcon.setVisibility(View.GONE);
                } else if (StringsKt.equals(mediaType,"video", true)) {
                    if (videoIcon != null)
                        videoIcon.setVisibility(View.VISIBLE);
                } else if (StringsKt.equals(mediaType,"album", true)) {
                    if (opinionAlbumIcon != null)
                        opinionAlbumIcon.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onItemSelected(int i, NewsItem ed, View view) {
        // A missing view or item is passed on as null fields rather than skipping the call.
        StringUtils3.openMultimedia(view != null ? view.getContext() : null, ((MultimediaVideo) primary), (ed != null ? ed.getId() : null), ((MultimediaVideo) primary).owner, (ed != null ? ed.getTitulo() : null), (ed != null ? ed.getPermalink() : null), (ed != null ? ed.getSectionName() : null));
    }

    public void logEvent(EventMessage eventMessage, DeviceInfo2 deviceInfo2) {

        // A null message is dropped silently. Any failure while building or logging is reported
        // and never rethrown.
        if (eventMessage == null) {
            return;
        }

        try {
            ItemsMessageBuilder builder = BillingLog.newBuilder();
            builder.addItem(deviceInfo2);
            builder.ensureMutable();
            BillingLog.setEvent((BillingLog) builder.message, eventMessage);
            BillingLog log = (BillingLog) builder.build();
            ((Logger4) secondary).log(log);
        } catch (Throwable error) {
            BillingLogger.error("BillingLogger", "Unable to log.", error);
        }
    }

    public void logDetail(DetailData detailData, DeviceInfo2 detailData2) {
        if (detailData == null) {
            return;
        }

        try {
            ItemsMessageBuilder builder = BillingLog.newBuilder();
            builder.addItem(detailData2);
            builder.ensureMutable();
            BillingLog.setDetail((BillingLog) builder.message, detailData);
            ((Logger4) this.secondary).log((BillingLog) builder.build());
        } catch (Throwable error) {
            BillingLogger.error("BillingLogger", "Unable to log.", error);
        }
    }
    @Override
    public void applyState() {
        switch (type){
            case 1:
                ((ImageView) primary).setImageDrawable(((CotosFichaPerfilFragment) secondary).
                        getContext().getDrawable(R.drawable.cotos_circle_red));
                break;
            default:
                View imageContainer = ((OpinionItemHolder) secondary).imageContainer;
                if (imageContainer != null)
                    imageContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public mf3 newSession() {
        return new HttpDataSourceImpl((Context) primary, ((HttpDataSourceFactory) secondary).createDataSource());
    }

    public s59 getCurrentValue() {
        return (s59) ((androidx.compose.runtime.MutableState) this.secondary).getValue();
    }

    public PublicKey buildPublicKey() {
        try {
            return KeyFactory3.generate((KeyType) this.primary, (byte[]) this.secondary).toPublicKey();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            ErrorReporter3.report(e);
            return null;
        }
    }

    @Override
    public void openSectionLink(String urlCms, String other) {
        PortadillaFragment fragment = (PortadillaFragment) this.secondary;
        if (fragment.getActivity() == null)
            return;
        Bundle args = ParcelUtils2.newArgs("arg_url_cms_item", urlCms);
        final Intent intentStartActivity = new Intent(fragment.getActivity(), CMSSingleDetailActivity.class);
        intentStartActivity.putExtras(args);
        fragment.getActivity().startActivity(intentStartActivity);
    }

    @Override
    public ScopedEnvironment createRequest(ScriptValue value) {
        ScopedEnvironment scope = ((ScopedEnvironment) this.primary).createChild();
        scope.define((String) this.secondary, value);
        return scope;
    }

    /**
     * Idempotent while a channel is held. channel.lock() blocks until an exclusive lock on the
     * whole file is granted. The lock lasts as long as the channel in secondary stays open.
     */
    public void lockFile() throws IOException {
        final String path = (String) this.primary;
        if (this.secondary != null)
            return;
        try {
            final File f = new File(path);
            final File parentFile = f.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileChannel channel = new FileOutputStream(f).getChannel();
            this.secondary = channel;
            if (channel != null) {
                channel.lock();
            }
        } catch (Throwable error) {
            // On failure, any opened channel is closed and secondary is reset, so a later call
            // tries again. The failure is reported, not thrown; only an IOException from close
            // escapes.
            if (this.secondary != null)
                ((FileChannel) this.secondary).close();
            this.secondary = null;
            ErrorReporter3.reportWithMessage(StringBuilders.concat3Builder("Unable to lock file: '", path, "'."), error);
        }
    }

    public void openDatabase() {
        SQLiteOpenHelper helper = (DatabaseHelper) this.primary;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            this.secondary = writableDatabase;
            if (!writableDatabase.isDbLockedByCurrentThread())
                ((SQLiteDatabase) this.secondary).execSQL("PRAGMA foreign_keys=ON;");
        } catch (SQLiteException e) {
            // If a writable database cannot be opened, it falls back to a readable one.
            if (!((SQLiteDatabase) this.secondary).isDbLockedByCurrentThread())
                this.secondary = helper.getReadableDatabase();
        }
    }

    public Object readWrapped(InputStream inputStream, Charset charset, Class type) {
        mh6 parser;
        // A null charset means the stream is read as UTF-8.
        if (charset == null) {
            parser = ((PercentCodecAdapter) this.primary).newJsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        } else {
            parser = ((PercentCodecAdapter) this.primary).newJsonReader(new InputStreamReader(inputStream, charset));
        }
        HashSet set = (HashSet) this.secondary;
        // With wrapper names configured, fields are skipped until the first allowed name, and the
        // value under it is parsed. With an empty set, the whole document is parsed directly.
        if (!set.isEmpty()) {
            try {
                JsonToken2 tokenCurrentToken = parser.o();
                while (true) {
                    String currentName2;
                    if (tokenCurrentToken == JsonToken2.FIELD_NAME) {
                        currentName2 = parser.e;
                        parser.e();
                        if (!set.contains(currentName2)) {
                            parser.j();
                            tokenCurrentToken = parser.e();
                            continue;
                        }
                    } else {
                        currentName2 = null;
                    }
                    // Fails when no allowed wrapper name was reached before the object ended. The
                    // parser is closed before the error propagates.
                    Decryptor.check(currentName2 != null && parser.d != JsonToken2.END_OBJECT, "wrapper key(s) not found: %s", set);
                    break;
                }
            } catch (Throwable e) {
                parser.close();
                throw e;
            }
        }
        return parser.f(type, true);
    }

    @Override
    public PoolEntry next() {
        PoolEntry[] entries = (PoolEntry[]) this.secondary;
        // The mask wraps the counter into range, even after it overflows to negative. With 4
        // entries, counter 5 gives 5 & 3 = 1, and Integer.MIN_VALUE gives 0.
        return entries[((AtomicInteger)primary).getAndIncrement() & entries.length - 1];
    }

    public void logSafe(EventMessage eventMessage) {
        try {
            logEvent(eventMessage, (DeviceInfo2) primary);
        } catch (Throwable error) {
            BillingLogger.error("BillingLogger", "Unable to log.", error);
        }
    }

    @Override
    public void onError(String s) {
        ((ResultCallback8) this.secondary).onError(s);
    }

    /**
     * Type 19: gathers every "pids" entry from each product under "allowed". Malformed JSON or an
     * empty result clears the stored list and reports an error. Without preferences, neither
     * callback runs.
     */
    @Override
    public void onSuccess(String s) {
        ResultCallback8 cb = (ResultCallback8) this.secondary;
        ArrayList<String> arrayList = null;

        try {
            arrayList = new ArrayList<>();
            JSONObject response = new JSONObject(s);
            JSONObject obj = response.optJSONObject("allowed");
            if (obj != null) {
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    JSONObject product = obj.optJSONObject(keys.next());
                    if (product != null) {
                        JSONArray pids = product.optJSONArray("pids");
                        if (pids != null) {
                            for (int i = 0; i < pids.length(); i++) {
                                String pid = pids.optString(i);
                                arrayList.add(pid);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            arrayList = null;
        }
        SharedPreferences preferences = UERegistroManager.getPreferences((Context) this.primary);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // The callback runs before apply(). The saved string is comma-joined, so a pid
            // containing a comma would split when read back.
            if (arrayList != null && !arrayList.isEmpty()) {
                editor.putString("pref_registro_suscr_pids", TextUtils.join(",", arrayList));
                cb.onSuccess(s);
            } else {
                editor.remove("pref_registro_suscr_pids");
                cb.onError("No subscriptions founded");
            }
            editor.apply();
        }
    }

    /**
     * Elapsed realtime is used so wall-clock changes do not affect the interval. A send is due on
     * the first call, or when more than 1800000 ms (30 minutes) have passed since the stored time.
     */
    public synchronized void shouldSendLog(int i, int i2, long j, long j2) {
        AtomicLong lastLogTime = (AtomicLong) this.secondary;
        long now = SystemClock.elapsedRealtime();
        Log.i("AdvertisingIdClient", "shouldSendLog " + lastLogTime.get());
        if (lastLogTime.get() == -1 || now - lastLogTime.get() > 1800000) {
            ((AdClient) this.primary).send(new ParcelableItems(0, Arrays.asList(new AdEvent(35401, i, 0, j, j2, null, null, 0, i2)))).addListener(new AdIdFailureCallback(this, now));
        }
    }

    /**
     * The API level is written back into primary and kept for later events. A non-zero duration
     * goes only on this event's copy, and zero means no duration.
     */
    public void logWithDelay(EventMessage eventMessage, int i, long j) {
        try {
            DeviceInfo2Builder deviceInfo2FromBuilder = (DeviceInfo2Builder) ((DeviceInfo2) this.primary).toBuilder();
            deviceInfo2FromBuilder.ensureMutable();
            DeviceInfo2.setApiLevel((DeviceInfo2) deviceInfo2FromBuilder.message, i);
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) deviceInfo2FromBuilder.build();
            this.primary = deviceInfo2;
            if (j != 0) {
                DeviceInfo2Builder deviceInfo2FromBuilder2 = (DeviceInfo2Builder) deviceInfo2.toBuilder();
                deviceInfo2FromBuilder2.setDuration(j);
                deviceInfo2 = (DeviceInfo2) deviceInfo2FromBuilder2.build();
            }
            logEvent(eventMessage, deviceInfo2);
        } catch (Throwable th) {
            BillingLogger.error("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Only the flag inside the message settings changes. If rebuilding the message fails, nothing
     * is logged. The duration rule matches logWithDelay, but primary is left unchanged.
     */
    public void logWithFlag(EventMessage eventMessage, long j, boolean z) {
        EventMessage eventMessage3;
        DeviceInfo2 deviceInfo2;
        try {
            EventMessageBuilder eventMessageBuilderFromBuilder = (EventMessageBuilder) eventMessage.toBuilder();
            GeneratedSettingsBuilder generatedSettingsBuilderFromBuilder = (GeneratedSettingsBuilder) eventMessage.getSettings().toBuilder();
            generatedSettingsBuilderFromBuilder.ensureMutable();
            GeneratedSettings.setFlag((GeneratedSettings) generatedSettingsBuilderFromBuilder.message, z);
            eventMessageBuilderFromBuilder.ensureMutable();
            EventMessage.setSettings((EventMessage) eventMessageBuilderFromBuilder.message, (GeneratedSettings) generatedSettingsBuilderFromBuilder.build());
            eventMessage3 = (EventMessage) eventMessageBuilderFromBuilder.build();
        } catch (Throwable th) {
            BillingLogger.error("BillingLogger", "Unable to log.", th);
            return;
        }
        deviceInfo2 = (DeviceInfo2) this.primary;
        try {
            if (j != 0) {
                DeviceInfo2Builder deviceInfo2FromBuilder = (DeviceInfo2Builder) deviceInfo2.toBuilder();
                deviceInfo2FromBuilder.setDuration(j);
                deviceInfo2 = (DeviceInfo2) deviceInfo2FromBuilder.build();
            }
            logEvent(eventMessage3, deviceInfo2);
        } catch (Throwable th2) {
            BillingLogger.error("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Finds the index of the first candidate matching the exception, which ends at 3 when none
     * match. Only some matches are mapped to a new result by the entry key; every other case,
     * including success, returns the task unchanged.
     */
    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        Exception exception = task.getException();
        if (exception != null) {
            int i = 0;
            while (true) {
                Object[] candidates = new Object[]{RetryableException.class, h30.class, h30.class};
                if (i >= 3) break;
                Object candidate = candidates[i];
                if (candidate instanceof Class) {
                    if (((Class)candidate).isInstance(exception))
                        break;
                } else if (candidate.equals(exception)) {
                    break;
                }
                i++;
            }
            ConfigEntry configEntry = (ConfigEntry) this.secondary;
            ResultMapper resultMapper = (ResultMapper) this.primary;
            if (i == 0) {
                return resultMapper.map(configEntry.getKey());
            }
            // For this exception type, only the two status codes checked below, the second also
            // needing the given connection result, are mapped. Other statuses return the task.
            if (i == 1) {
                Status status = ((h30) exception).a;
                if (status.d == 29514) {
                    return resultMapper.map(configEntry.getKey());
                }
                if (status.d == 17) {
                    vq2 connectionResult = status.g;
                    if (connectionResult != null && connectionResult.e == 26) {
                        return resultMapper.map(configEntry.getKey());
                    }
                }
            }
            return task;
        }
        return task;
    }

    /**
     * Combines logWithDelay and logWithFlag: the API level persists in primary, the flag is set on
     * a rebuilt message, and the duration applies to this event only.
     */
    public void logFull(EventMessage eventMessage, int i, long j, boolean z) {
        EventMessage eventMessage3;
        DeviceInfo2 deviceInfo2;
        try {
            DeviceInfo2Builder deviceInfo2FromBuilder = (DeviceInfo2Builder) ((DeviceInfo2) this.primary).toBuilder();
            deviceInfo2FromBuilder.ensureMutable();
            DeviceInfo2.setApiLevel((DeviceInfo2) deviceInfo2FromBuilder.message, i);
            this.primary = (DeviceInfo2) deviceInfo2FromBuilder.build();
            EventMessageBuilder eventMessageBuilderFromBuilder = (EventMessageBuilder) eventMessage.toBuilder();
            GeneratedSettingsBuilder generatedSettingsBuilderFromBuilder = (GeneratedSettingsBuilder) eventMessage.getSettings().toBuilder();
            generatedSettingsBuilderFromBuilder.ensureMutable();
            GeneratedSettings.setFlag((GeneratedSettings) generatedSettingsBuilderFromBuilder.message, z);
            eventMessageBuilderFromBuilder.ensureMutable();
            EventMessage.setSettings((EventMessage) eventMessageBuilderFromBuilder.message, (GeneratedSettings) generatedSettingsBuilderFromBuilder.build());
            eventMessage3 = (EventMessage) eventMessageBuilderFromBuilder.build();
        } catch (Throwable th) {
            BillingLogger.error("BillingLogger", "Unable to log.", th);
            return;
        }
        deviceInfo2 = (DeviceInfo2) this.primary;
        try {
            if (j != 0) {
                DeviceInfo2Builder deviceInfo2FromBuilder2 = (DeviceInfo2Builder) deviceInfo2.toBuilder();
                deviceInfo2FromBuilder2.setDuration(j);
                deviceInfo2 = (DeviceInfo2) deviceInfo2FromBuilder2.build();
            }
            logEvent(eventMessage3, deviceInfo2);
        } catch (Throwable th2) {
            BillingLogger.error("BillingLogger", "Unable to log.", th2);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 17:
                return "SizeStrategy: entries=" + primary + ", sizes=" + secondary;
            case 20:
                return (String) primary + ", " + (String) secondary;
            default:
                return super.toString();
        }
    }

    public void logSubscription(SubscriptionData subscriptionData) {
        try {
            ItemsMessageBuilder builderNewBuilder = BillingLog.newBuilder();
            builderNewBuilder.addItem((DeviceInfo2) this.primary);
            builderNewBuilder.ensureMutable();
            BillingLog.setSubscription((BillingLog) builderNewBuilder.message, subscriptionData);
            ((Logger4) this.secondary).log((BillingLog) builderNewBuilder.build());
        } catch (Throwable th) {
            BillingLogger.error("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Always records response 4 with the result-update action type. The code and debug message are
     * attached only when a result is given.
     */
    public void logPurchaseResult(PurchaseResult purchaseResult, long j) {
        AbstractMessageBuilder2 purchaseResultMessageBuilderNewBuilder;
        ItemsMessageBuilder builderNewBuilder;
        DeviceInfo2 deviceInfo2;
        try {
            purchaseResultMessageBuilderNewBuilder = PurchaseResultMessage.newBuilder();
            purchaseResultMessageBuilderNewBuilder.ensureMutable();
            PurchaseResultMessage.setResponse((PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.message, 4);
            ActionType actionType = ActionType.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            purchaseResultMessageBuilderNewBuilder.ensureMutable();
            PurchaseResultMessage.setType((PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.message, actionType);
            if (purchaseResult != null) {
                AbstractMessageBuilder2 resultDetailBuilderNewBuilder = ResultDetail.newBuilder();
                resultDetailBuilderNewBuilder.ensureMutable();
                ResultDetail.setCode((ResultDetail) resultDetailBuilderNewBuilder.message, purchaseResult.responseCode);
                resultDetailBuilderNewBuilder.ensureMutable();
                ResultDetail.setMessage((ResultDetail) resultDetailBuilderNewBuilder.message, purchaseResult.debugMessage);
                purchaseResultMessageBuilderNewBuilder.ensureMutable();
                PurchaseResultMessage.setResult((PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.message, (ResultDetail) resultDetailBuilderNewBuilder.build());
            }
            builderNewBuilder = BillingLog.newBuilder();
        } catch (Throwable th) {
            BillingLogger.error("BillingLogger", "Unable to log.", th);
            return;
        }
        deviceInfo2 = (DeviceInfo2) this.primary;
        try {
            if (j != 0) {
                DeviceInfo2Builder deviceInfo2FromBuilder = (DeviceInfo2Builder) deviceInfo2.toBuilder();
                deviceInfo2FromBuilder.setDuration(j);
                deviceInfo2 = (DeviceInfo2) deviceInfo2FromBuilder.build();
            }
            builderNewBuilder.addItem(deviceInfo2);
            builderNewBuilder.ensureMutable();
            BillingLog.setPurchaseResult((BillingLog) builderNewBuilder.message, (PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.build());
            BillingLog log = (BillingLog) builderNewBuilder.build();
            ((Logger4) this.secondary).log(log);
        } catch (Throwable th2) {
            BillingLogger.error("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Records response 2 with the result cleared and the consumption data attached.
     */
    public void logConsumption(ConsumptionData consumptionData) {
        try {
            ItemsMessageBuilder builderNewBuilder = BillingLog.newBuilder();
            builderNewBuilder.addItem((DeviceInfo2) this.primary);
            AbstractMessageBuilder2 purchaseResultMessageBuilderNewBuilder = PurchaseResultMessage.newBuilder();
            purchaseResultMessageBuilderNewBuilder.ensureMutable();
            PurchaseResultMessage.clearResult((PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.message);
            purchaseResultMessageBuilderNewBuilder.ensureMutable();
            PurchaseResultMessage.setResponse((PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.message, 2);
            purchaseResultMessageBuilderNewBuilder.ensureMutable();
            PurchaseResultMessage.setConsumption((PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.message, consumptionData);
            builderNewBuilder.ensureMutable();
            BillingLog.setPurchaseResult((BillingLog) builderNewBuilder.message, (PurchaseResultMessage) purchaseResultMessageBuilderNewBuilder.build());
            BillingLog log = (BillingLog) builderNewBuilder.build();
            ((Logger4) this.secondary).log(log);
        } catch (Throwable error) {
            BillingLogger.error("BillingLogger", "Unable to log.", error);
        }
    }

    @Override
    public void connect(RemoteRequest remoteRequest, com.google.android.gms.tasks.TaskCompletionSource resultCallback2) {
        try {
            switch (this.type) {
                case 26:
                    ContextHolder contextHolder = (ContextHolder) this.primary;
                    RemoteRequestImpl remoteRequestImpl = (RemoteRequestImpl) remoteRequest;
                    ResultReceiverStub resultReceiverStub = new ResultReceiverStub(contextHolder, resultCallback2);
                    Context context = contextHolder.context;
                    // If the package cannot be found, version code 0 is sent rather than failing
                    // the request.
                    int i = 0;
                    try {
                        PackageManagerProvider pm = PackageManagerProvider.forContext(context);
                        i = pm.getPackageInfo(0, context.getPackageName()).versionCode;
                    } catch (PackageManager.NameNotFoundException ignored) {}
                    MetadataParcel metadataParcel = (MetadataParcel) this.secondary;
                    metadataParcel.versionCode = i;
                    RemoteService remoteService = (RemoteService) remoteRequestImpl.getService();

                    ii2 complianceOptions = new ii2(
                            -1, -1, 0, true);
                    RequestConfig configuration = new RequestConfig(complianceOptions, true, null);
                    configuration.enabled = false;
                    Parcel parcelObtain = Parcel.obtain();
                    parcelObtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                    int parcelVersion = ParcelConstants.version;
                    parcelObtain.writeStrongBinder(resultReceiverStub);

                    // Each 1 marks the following parcelable as non-null, as the receiving side
                    // reads a presence flag before each one.
                    parcelObtain.writeInt(1);
                    metadataParcel.writeToParcel(parcelObtain, 0);

                    parcelObtain.writeInt(1);
                    configuration.writeToParcel(parcelObtain, 0);

                    Parcel parcelObtain2 = Parcel.obtain();
                    try {
                        // A synchronous call. readException rethrows any exception reported by the
                        // remote side. Both parcels are recycled even when the call fails.
                        remoteService.binder.transact(1, parcelObtain, parcelObtain2, 0);
                        parcelObtain2.readException();
                    } finally {
                        parcelObtain.recycle();
                        parcelObtain2.recycle();
                    }
                    return;
                default:
                    ClientConfig clientConfig = (ClientConfig) this.primary;
                    RemoteRequestImpl2 request = (RemoteRequestImpl2) remoteRequest;
                    ResultCallbackAdapter callbackAdapter = new ResultCallbackAdapter(clientConfig, resultCallback2);
                    RemoteServiceInterface androidRemoteService = (RemoteServiceInterface) ((RemoteRequestImpl2) request).getService();
                    Bundle bundle = (Bundle) this.secondary;
                    ServiceProxy serviceProxy = (ServiceProxy) androidRemoteService;
                    Parcel parcelObtainVersionedParcel = serviceProxy.obtainVersionedParcel();
                    int helperVersion = ParcelHelper.version;
                    parcelObtainVersionedParcel.writeInt(1);
                    bundle.writeToParcel(parcelObtainVersionedParcel, 0);
                    ParcelHelper.writeCallback(parcelObtainVersionedParcel, callbackAdapter);
                    try {
                        // Flag 1 makes this a one-way call with no reply parcel, so remote
                        // failures are not seen here.
                        serviceProxy.remote.transact(1, parcelObtainVersionedParcel, null, 1);
                    } finally {
                        parcelObtainVersionedParcel.recycle();
                    }
            }
        } catch (Throwable thrown) {
            // Passes checked exceptions from the binder calls through unchanged, without wrapping
            // them.
            throw sneakyThrow(thrown);
        }
    }

    public void logAcknowledge(AcknowledgeData acknowledgeData) {
        try {
            Logger4 logger = (Logger4) this.secondary;
            ItemsMessageBuilder logMessageBuilder = BillingLog.newBuilder();
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) this.primary;
            logMessageBuilder.addItem(deviceInfo2);
            logMessageBuilder.ensureMutable();
            BillingLog.setAcknowledge((BillingLog) logMessageBuilder.message, acknowledgeData);
            logger.log((BillingLog) logMessageBuilder.build());
        } catch (Throwable error) {
            BillingLogger.error("BillingLogger", "Unable to log.", error);
        }
    }

    public void logPriceChange(PriceChangeData priceChangeData) {
        if (priceChangeData == null) {
            return;
        }
        try {
            ItemsMessageBuilder builderNewBuilder = BillingLog.newBuilder();
            builderNewBuilder.addItem((DeviceInfo2) this.primary);
            builderNewBuilder.ensureMutable();
            BillingLog.setPriceChange((BillingLog) builderNewBuilder.message, priceChangeData);
            ((Logger4) this.secondary).log((BillingLog) builderNewBuilder.build());
        } catch (Throwable th) {
            BillingLogger.error("BillingLogger", "Unable to log.", th);
        }
    }

    // Rethrows checked exceptions (such as those from Binder.transact) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
