package unnamed;

import com.dailymotion.player.android.sdk.ads.utils.JsonUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.File;
import java.io.IOException;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class TypedHelper implements ValueSlot, ServiceHubFactory, TimedEventSink, MediaEventSink, ItemComparator, ChannelCredentials, FunctionScope, MediaSource, TargetHandler, Listener, ActionEvent, IndexedValueSource, ResultCallback5, FlagProvider {
    public static final TypedHelper typeC = new TypedHelper(26);

    public static final TypedHelper typeD = new TypedHelper(27);
    public static TypedHelper instance = null;

    public static final TypedHelper typeE = new TypedHelper(28);
    public final int kind;

    public static final TypedHelper typeF = new TypedHelper(29);


    public TypedHelper(int kind) {
        this.kind = kind;
    }

    // Creates an instance without running a constructor, first via Unsafe, then via ObjectStreamClass.
    public static Object allocateInstance(Class clazz) throws Exception {
        Object t = null;
        try {
            Class<?> internalUnsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafeField = internalUnsafeClass.getDeclaredField("theUnsafe");
            theUnsafeField.setAccessible(true);
            Object unsafe = theUnsafeField.get(null);
            Method allocateInstanceMethod = internalUnsafeClass.getMethod("allocateInstance", Class.class);
            checkInstantiable(clazz);
            t = allocateInstanceMethod.invoke(unsafe, clazz);
        } catch (Exception e) {
            LogUtil.warn("", "Failed to allocate by using allocateInstance");
        }
        if (t == null) {
            try {
                Class<?> objectStreamClassClass = ObjectStreamClass.class;
                Object[] args = new Object[2];
                args[0] = clazz;
                Class<?>[] getConstructorIdArgsClasses = {Class.class};
                Method getConstructorIdMethod = objectStreamClassClass.getDeclaredMethod("getConstructorId", getConstructorIdArgsClasses);
                getConstructorIdMethod.setAccessible(true);
                int id = ((Integer) getConstructorIdMethod.invoke(null, Object.class));
                args[1] = id;
                Class[] getNewInstanceArgsClasses = {Class.class, Integer.TYPE};
                Method getNewInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", getNewInstanceArgsClasses);
                getNewInstanceMethod.setAccessible(true);
                checkInstantiable(clazz);
                t = getNewInstanceMethod.invoke(null, args);
            } catch (Exception e2) {
                LogUtil.warn("", "Failed to allocate by using newInstance of ObjectStreamClass");
            }
        }

        if (t != null) {
            return t;
        }
        throw new Exception(ConcatHelper.concat("Cannot allocate ", clazz));
    }

    public static void handleAttestation(String mechanismType, JSONObject jSONObject) {
        if ("attest".equals(mechanismType)) {
            String mechanism;
            try {
                mechanism = jSONObject.getString("mechanism");
                String version = jSONObject.getString("version");
                JSONObject jSONAttestationArgs = jSONObject.getJSONObject("attestationArgs");
                HashMap<String, String> attestationArgs = JsonUtils.toMap(jSONAttestationArgs);
                attestationArgs.put("version", version);
                Tasks.attest(SdkContext.instance.context.getApplicationContext(), mechanism, new CallbackDispatcher3(attestationArgs));
            } catch (Exception e) {
                Log.e("OMIDLIB", "Error processing attestation request", e);
            }
        }
    }

    public static void saveWithEviction(Context buildContext, String value) {
        SharedPreferences sharedPreferences;
        if (buildContext == null) {
            return;
        }
        sharedPreferences = buildContext.getSharedPreferences("notificacioneselmundosharedpreferences", 0);
        String oldestKey = null;
        try {
            Map<String, ?> allPreferences = sharedPreferences.getAll();
            if (allPreferences != null && allPreferences.size() > 20) {
                oldestKey = allPreferences.keySet().iterator().next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(value, value);
        if (oldestKey != null) {
            editor.remove(oldestKey);
        }
        editor.apply();
    }

    // Builds "key=value&..." from the attributes, followed by the URL-encoded name (and type).
    public static String buildQuery(ConfigEntry2 config) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> entries = config.attributes;
        Map<String, String> map = entries;
        String str = config.type;

        String encodedKey = "";
        String encodedValue = encodedKey;
        for (Object entry : map.entrySet()) {
            Map.Entry<String, String> entry2 = (Map.Entry<String, String>) entry;
            String key = (String) entry2.getKey();
            String value = (String) entry2.getValue();
            if (key == null) continue;

            if (value == null) {
                value = "";
            }
            StringJoiner2.appendAll(sb, "&", key, "=");
            encodedValue = "";
            try {
                encodedValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append(encodedValue);
        }


        String name = config.name;
        if (str != null) {
            name = LogUtils.concat3(name, " | ", str);
        }
        sb.append(encodedKey);
        try {
            encodedKey = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append(encodedKey);
        return sb.length() > 0 && sb.charAt(0) == '&' ? sb.substring(1) : sb.toString();
    }

    public static void checkInstantiable(Class<?> clazz) {
        int modifiers = clazz.getModifiers();
        if (!Modifier.isInterface(modifiers)) {
            if (!Modifier.isAbstract(modifiers)) {
                return;
            }
            Failures.rethrow(new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName()));
            return;
        }
        Failures.rethrow(new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName()));
    }

    public static RectF getIndicatorBounds(TabLayout tabLayout, View view) {
        int paddingRight;
        int paddingLeft;
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof IndicatorTabView)) {
            IndicatorTabView bridging = (IndicatorTabView) view;
            int contentWidth = bridging.getContentWidth();
            int contentHeight = bridging.getContentHeight();
            int minIndicatorWidth = (int) BaseModel.dpToPx(bridging.getContext(), 24);
            if (contentWidth < minIndicatorWidth) {
                contentWidth = minIndicatorWidth;
            }
            int halfViewWidth = (bridging.getRight() + bridging.getLeft()) / 2;
            int i = (bridging.getTop() + bridging.getBottom()) / 2;
            int i2 = contentWidth / 2;
            int x1 = halfViewWidth - i2;
            int y1 = i - (contentHeight / 2);
            paddingRight = i + (contentHeight / 2);
            paddingLeft = halfViewWidth + i2;
            return new RectF((float) x1, (float) y1, (float) paddingLeft, (float) paddingRight);
        }
        paddingLeft = view.getLeft();
        paddingRight = view.getRight();

        return new RectF((float) paddingLeft, (float) view.getTop(), (float) paddingRight, (float) view.getBottom());
    }

    @Override
    public Object identity() {
        return 0.0;
    }

    public void setIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF startIndicator = getIndicatorBounds(tabLayout, view);
        RectF endIndicator = getIndicatorBounds(tabLayout, view2);
        drawable.setBounds(com.google.android.material.animation.AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, f), drawable.getBounds().top, com.google.android.material.animation.AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, f), drawable.getBounds().bottom);
    }

    @Override
    public Object valueAt(int i) {
        int tag = this.kind;
        Enum result;
        switch (tag) {
            case 20:
                result = ads_mobile_sdk.cu.UNKNOWN;
                if (i == 0) {
                    result = result;
                } else if (i == 1) {
                    result = ads_mobile_sdk.cu.COLLECTED_BIDDING_SIGNAL;
                } else {
                    result = null;
                }

                if (result != null) {
                    return result;
                } else {
                    return ads_mobile_sdk.cu.UNKNOWN;
                }

            default:
                result = ads_mobile_sdk.y80.UNSPECIFIED;
                if (i == 0) {
                    result = result;
                } else if (i == 1) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_CT_BASE;
                } else if (i == 2) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_CT;
                } else if (i == 3) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_CT_ACCOUNT_INFO;
                } else if (i == 4) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_SUSPICIOUS_BASE;
                } else if (i == 5) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_SUSPICIOUS;
                } else {
                    result = null;
                }

                if (result != null) {
                    return result;
                } else {
                    return ads_mobile_sdk.y80.UNSPECIFIED;
                }

        }

    }

    @Override
    public boolean accept(EventRecord event) {
        return false;
    }

    @Override
    public boolean compare(Provider2 first, Provider2 second) {
        return first.equals(second);
    }

    @Override
    public void close() {
    }

    @Override
    public Object getValue() {
        ScheduledExecutorService scheduledService = Executors.newScheduledThreadPool(1, ThreadFactories.named(""));
        try {
            Class<?> executorClass = scheduledService.getClass();
            Class[] paramTypes = {Boolean.TYPE};
            Method setRemoveOnCancelMethod = executorClass.getMethod("setRemoveOnCancelPolicy", paramTypes);
            Object[] paramInstances = new Object[]{Boolean.TRUE};
            setRemoveOnCancelMethod.invoke(scheduledService, paramInstances);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException thr) {
            throw thr;
        } catch (Exception exc) {
            ErrorReporter3.handle(exc);
            return null;
        }
        return Executors.unconfigurableScheduledExecutorService(scheduledService);
    }

    @Override
    public Object combine(Object acc, Object element) {
        return Double.valueOf(((Number) element).doubleValue() + ((Number) acc).doubleValue());
    }

    @Override
    public void setValue(Object value) {
        ((ScheduledExecutorService) value).shutdown();
    }

    @Override
    public int getState() {
        return 8;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public StreamCall createStream(StreamRequest req) {
        StreamHandler handler = new StreamHandler(req.channel, req);
        return new NegotiationHandler2(handler, req.getOptions());
    }

    @Override
    public NamedNode transform(StreamInfo streamInfo, NamedNode body, boolean endStream) {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public ServiceHub createInstance(SslEngineWrapper baseHost, List configHolders) {
        return new DefaultServiceHub(baseHost, configHolders);
    }

    @Override
    public Object onResult(com.google.firebase.components.ComponentContainer requestExecutor) {
        return AnalyticsConnectorRegistrar.zza(requestExecutor);
    }

    @Override
    public void extractFrom(MediaExtractor param, Object path) throws IOException {
        AssetFileDescriptor fd = (AssetFileDescriptor) path;
        param.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    @Override
    public boolean isReady(Object scheduledFuture) {
        return ((ChannelProvider) scheduledFuture).isAvailable();
    }

    @Override
    public void sendEvent(TrackTarget sink, long totalFrames, PlayerState style, int style2, boolean frames2) {
        CompanyLoader info = sink.nodes;
        long countFrames = ((Chronology) info.outer).convert(totalFrames);
        ((Chronology) info.outer).dispatch(Chronology.TARGET, countFrames, style, 1, frames2);
    }

    @Override
    public boolean canHandle(TrackTarget eventInfo) {
        SessionRecord sessionRecord = eventInfo.getSession();

        return !(sessionRecord != null && sessionRecord.cleared);
    }

    @Override
    public boolean isValid(Object listenableFuture) {
        ((BackendResult) listenableFuture).getClass();

        return true;
    }

    @Override
    public int getLength(Object scheduledFuture) {
        return ((ChannelProvider) scheduledFuture).priority();
    }

    @Override
    public void logEvent(long saltId, String value) {
    }

    @Override
    public void retrieveFrom(MediaMetadataRetriever metadataRetriever, Object param2) {
        AssetFileDescriptor fd = (AssetFileDescriptor) param2;
        metadataRetriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    @Override
    public HashEntry getDefaultPolicy() {
        return Policies.DEFAULT;
    }

    @Override
    public Object getFlagValue() {
        int whichType = this.kind;

        Boolean trigger_redaction_enabled;
        switch (whichType) {
            case 27:
                FlagInit.supplier.get();
                String flagNameTrigger = "";
                boolean defaultValue = false;
                boolean reason = (Boolean) FlagRegistry.instance.booleanFlag(flagNameTrigger, defaultValue, 5).get();

                Boolean isEnabled = reason;
                return new Boolean(isEnabled);
            case 28:
                List configProviders = EmptyFlagList.values;
                TriggerRedactionFlagInit.supplier.get();
                trigger_redaction_enabled = (Boolean) TriggerRedactionFlags.instance.booleanFlag("measurement.rb.attribution.enable_trigger_redaction", true, 5).get();
                return trigger_redaction_enabled;
            default:
                List providers = EmptyFlagList.values;
                FlagSupplier.supplier.get();
                String flagValue = (String) ConfigHolder5.DEFAULT.stringFlag(49, "measurement.sgtm.upload.backoff_http_codes", "").get();

                return flagValue;
        }

    }

    @Override
    public void flush() {
    }
}
