package unnamed;

import android.webkit.WebMessage;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueHolder2 implements ValueFactory, ValueSlot, PairCombiner, FunctionScope, Transformer4, com.bumptech.glide.load.model.ModelLoaderFactory, Processor2, Listener, ResourceProvider, ByteReader, OffsetQuery, FlagProvider, EntryPredicate {
    public static final ValueHolder2 FEATURE_FLAG = new ValueHolder2(21);
    public static final ValueHolder2 ENABLED_BY_DEFAULT_FLAG = new ValueHolder2(22);
    public static final ValueHolder2 DISABLED_BY_DEFAULT_FLAG = new ValueHolder2(23);
    public static final ValueHolder2 CAMPAIGN_TRIGGERING_PARAMS = new ValueHolder2(24);
    public static final ValueHolder2 UPLOAD_URL = new ValueHolder2(25);
    public static final ValueHolder2 SHORT_INTERVAL = new ValueHolder2(26);
    public static final ValueHolder2 HOURLY_INTERVAL = new ValueHolder2(27);
    public static final ValueHolder2 FEATURE_FLAG_ALT = new ValueHolder2(28);
    public final int kind;

    public ValueHolder2(ViewHolderAdapter viewHolderAdapter) {
        this.kind = 19;
    }

    public static Object elementAt(int index, Object value) {
        List list;
        if (value instanceof List) {
            list = (List) value;
        } else {
            list = null;
        }
        if (list != null) {
            return kotlin.collections.CollectionsKt.getOrNull(list, index);
        }
        return null;
    }

    public static Integer sizeOf(Object value) {
        List list;
        if (value instanceof List) {
            list = (List) value;
        } else {
            list = null;
        }
        if (list != null) {
            return list.size();
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1.0 : 0.0;
        }
        return null;
    }

    @Override
    public Object identity() {
        return EmptyValue.INSTANCE;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        return new com.bumptech.glide.load.model.StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public byte[] readBytes(int offset, int length, byte[] data) {
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return copy;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ItemList3) obj).items;
    }

    @Override
    public final Object apply2(io.netty.util.internal.ObjectPool.Handle scope2) {
        return new ScopeWrapper(scope2);
    }

    @Override
    public Object create() {
        return Executors.newCachedThreadPool(ThreadFactories.named(""));
    }

    @Override
    public Object combine(Object first, Object second) {
        Map map = (Map) second;
        return MapMerging.merge((Map) first, map);
    }

    @Override
    public void dispose(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessage wrapper, Uri uri, boolean isMainFrame, ReplyProxy callback) {
        String data = wrapper.getData();
        try {
            JSONObject jSONObject = new JSONObject(data);
            TypedHelper.handleAttestation(jSONObject.getString("method"), jSONObject.getJSONObject("data"));
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error parsing JS message", e);
        }
    }

    @Override
    public boolean isEnabled(Object obj) {
        FeatureState state = (FeatureState) ((Map) obj).get(FeatureKeys.PRIMARY);
        return state != null && state.enabled;
    }

    @Override
    public final void reset() {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    @Override
    public Object queryFrom(TemporalValues values) {
        TimeField field = TimeField.OFFSET_SECONDS;
        if (values.supports(field)) {
            return Offsets.ofSeconds(values.get(field));
        }
        return null;
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            case 22: {
                FlagGroupHolder.INSTANCE.get();
                boolean value = (Boolean) FlagGroup.FACTORY.booleanFlag("", true, 9).get();
                return new Boolean(value);
            }
            case 23: {
                FlagGroupHolder.INSTANCE.get();
                boolean value = (Boolean) FlagGroup.FACTORY.booleanFlag("", false, 10).get();
                return new Boolean(value);
            }
            case 24: {
                List all = FlagRegistry.ALL;
                MeasurementFlagsHolder.INSTANCE.get();
                return (String) MeasurementFlags.FACTORY.stringFlag(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                        "gclid,gbraid,gad_campaignid").get();
            }
            case 25: {
                List all = FlagRegistry.ALL;
                MeasurementFlagsHolder.INSTANCE.get();
                return (String) MeasurementFlags.FACTORY.stringFlag(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 26: {
                List all = FlagRegistry.ALL;
                MeasurementFlagsHolder.INSTANCE.get();
                return (Long) MeasurementFlags.FACTORY.longFlag(43, "", 20000L).get();
            }
            case 27: {
                List all = FlagRegistry.ALL;
                MeasurementFlagsHolder.INSTANCE.get();
                return (Long) MeasurementFlags.FACTORY.longFlag(45, "", 3600000L).get();
            }
            default: {
                List all = FlagRegistry.ALL;
                ConfigFlags flags = (ConfigFlags) ConfigFlagsHolder.INSTANCE.supplier.value;
                return (Boolean) ConfigFlags.FACTORY.booleanFlag("", false, 4).get();
            }
        }
    }

    public ValueHolder2(int kind) {
        this.kind = kind;
    }

}
