package unnamed;

import com.cyratra.androidinternal.global_components.configuration.ConfigError;

import com.gi.elmundo.main.R;
import com.google.common.base.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One class plays several roles, chosen by kind, which each constructor sets. Only call methods
 * that match the fields that constructor filled, because the casts fail otherwise.
 */
public final class ResourceHolder implements ImageLoadCallback, CueSubtitle, LoadListener, CodecAdapter,
        StringResultCallback, RemoteTask, MultiRole {

    // Selects which role this instance plays
    public final int kind;

    // Shared slots; what they hold depends on kind
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public static final HolderDefaults sharedInstance = new HolderDefaults();

    public static void logConfigError(ConfigError error) {
        DebugLog.error("ConfigManager", "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + error);
    }

    /**
     * Minimums are cleared while the size is set and then put back. A negative saved minimum is
     * restored as 0. The pass number must be set before layout runs.
     */
    public void solveWithSize(LayoutContainer container, int pass, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        LayoutContainer target = (LayoutContainer) this.tertiary;
        target.pass = pass;
        target.layout();
    }


    /**
     * The list is rebuilt on every call. A widget with both dimensions at 3 is still added only
     * once.
     */
    public void collectMatchConstraintWidgets(LayoutContainer container) {
        ArrayList widgets = (ArrayList) this.primary;
        widgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            LayoutWidget widget = (LayoutWidget) container.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget);
            }
        }
        container.dependencyGraph.dirty = true;
    }


    /**
     * For directory "/data/x" and name "cfg" this gives "/data/x/cfg.pb". The capacity adds 1 for
     * '/' and 3 for ".pb". Both lazy values are computed on the first call.
     */
    public File getFile() {
        String directory = (String) ((LazyValue) this.secondary).get();
        String name = (String) ((LazyValue) this.tertiary).get();

        StringBuilder sb = new StringBuilder(String.valueOf(directory).length() + 1 + String.valueOf(name).length() + 3);
        sb.append(directory);
        sb.append('/');
        sb.append(name);
        sb.append(".pb");
        return new File(sb.toString());
    }


    /**
     * A per-field writer takes priority. Deferred fields are written via writeDeferred once the
     * current depth is above 20, that is at 21 or deeper. Otherwise the field writes itself.
     */
    public void writeValue(FieldSpec field, Object value, OutputSink output) {
        ValueWriter writer = (ValueWriter) ((HashMap) this.primary).get(field);
        if (writer != null) {
            writer.write(field, value, output);
        } else if (field.deferred && ((DepthCounter) DepthCounter.CURRENT.get()).depth > 20) {
            output.writeDeferred(value, field.key);
        } else {
            field.write(value, output);
        }
    }


    /**
     * An iterable writer wins. Next comes the fallback, but only for fields without a per-value
     * writer. Otherwise each element goes through writeValue, so the depth rule applies to every
     * element. An empty iterator writes nothing.
     */
    public void writeValues(FieldSpec field, Iterator it, OutputSink output) {
        IterableWriter iterableWriter = (IterableWriter) ((HashMap) this.secondary).get(field);
        if (iterableWriter != null) {
            iterableWriter.writeAll(field, it, output);
            return;
        }
        FallbackWriter fallback = (FallbackWriter) this.tertiary;
        if (fallback != null && !((HashMap) this.primary).containsKey(field)) {
            fallback.writeAll(field, it, output);
        } else {
            while (it.hasNext()) {
                writeValue(field, it.next(), output);
            }
        }
    }

    /**
     * Kind 2 shows the image cached in preferences under the item's key, decoded from Base64 with
     * flags 0, and hides the actions when nothing is cached. Otherwise the clear icon is shown,
     * tinted white (-1 is 0xFFFFFFFF) in dark mode.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 2:
                CardViewHolder holder = (CardViewHolder) this.tertiary;
                ImageView imageView = holder.imageView;
                CardItem item = (CardItem) this.primary;
                if (item.imageKey != null && (holder.getHostContext() instanceof Activity)) {
                    Activity activity = (Activity) holder.getHostContext();
                    String key = item.imageKey;
                    if (activity != null) {
                        String encoded = PrefsUtil.getPreferences(activity).getString(key, null);
                        if (encoded != null) {
                            byte[] bytes = Base64.decode(encoded, 0);
                            imageView.setImageBitmap(
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            imageView.setVisibility(0);
                            ItemActionListener listener = (ItemActionListener) this.secondary;
                            imageView.setOnClickListener(new ImageClickHandler(0, listener, item));
                        } else {
                            holder.actionContainer.setVisibility(8);
                        }
                    }
                }
                break;
            default:
                ImageView entryImg = (ImageView) this.primary;
                entryImg.setImageResource(R.drawable.abc_ic_clear_material);
                EntryFragment fragment = (EntryFragment) this.tertiary;
                if (fragment.getContext() != null && ThemeUtils.isDarkMode(fragment.getContext())) {
                    entryImg.setColorFilter(-1);
                }
                break;
        }
    }

    /**
     * The cue list is copied and made unmodifiable, so later edits to the caller's list have no
     * effect. secondary holds the start and end of each cue side by side. For cues (0,5) and (3,8)
     * it holds [0,5,3,8], and tertiary holds the sorted copy [0,3,5,8].
     */
    public ResourceHolder(ArrayList list) {
        kind = 14;
        this.primary = Collections.unmodifiableList(new ArrayList(list));
        this.secondary = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            com.google.android.exoplayer2.text.webvtt.WebvttCueInfo entry = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) list.get(i);
            long[] times = (long[]) this.secondary;
            times[i * 2] = entry.startTimeUs;
            times[(i * 2) + 1] = entry.endTimeUs;
        }
        long[] times = (long[]) this.secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.tertiary = sortedTimes;
        // Only the copy is sorted; secondary must keep its start/end pairs for getCuesAtTime.
        Arrays.sort(sortedTimes);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    /**
     * Searches the sorted start/end times. A result at or past the end means there is no such time
     * and is reported as -1.
     */
    @Override
    public int findIndexForTimestamp(long j) {
        long[] times = (long[]) this.tertiary;
        int index = com.google.android.exoplayer2.util.Util.binarySearchCeil(times, j, false, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void setVideoScalingMode(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
    }

    /**
     * A cue is active when start ≤ time < end, so a cue spanning 3 to 8 shows at 3 but not at 8.
     * Cues whose line is -Float.MAX_VALUE have no position. They are sorted and then given lines
     * -1, -2 and so on, in that order, after the positioned cues.
     */
    @Override
    public List getCuesAtTime(long j) {
        List entries = (List) this.primary;
        ArrayList cues = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            long[] times = (long[]) this.secondary;
            int i2 = i * 2;
            if (times[i2] <= j && j < times[i2 + 1]) {
                com.google.android.exoplayer2.text.webvtt.WebvttCueInfo entry = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) entries.get(i);
                if (entry.cue.line == -3.4028235E38f) {
                    unpositioned.add(entry);
                } else {
                    cues.add(entry.cue);
                }
            }
        }
        Collections.sort(unpositioned, (a, b) -> Long.compare(((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) a).startTimeUs, ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) b).startTimeUs));
        for (int i3 = 0; i3 < unpositioned.size(); i3++) {
            com.google.android.exoplayer2.text.Cue.Builder builder = ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) unpositioned.get(i3)).cue.buildUpon();
            builder.setLine((-1) - i3, 1);
            cues.add(builder.build());
        }
        return cues;
    }

    /**
     * Before API 21 this uses the array captured at construction; from API 21 the codec is asked
     * directly.
     */
    @Override
    public ByteBuffer getInputBuffer2(int i) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getInputBuffer(i);
        }
        return ((ByteBuffer[]) this.secondary)[i];
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * Falls back to the last menu JSON saved under MENU_JSON_LATERAL. No menu is built when
     * nothing is cached.
     */
    @Override
    public void onFailure2(com.android.volley.VolleyError error) {
        Log.d("GetMenuTask", "Error loading LATERAL MENU -" + error.getMessage());
        MenuLoadingFragment menuFragment = (MenuLoadingFragment) this.tertiary;
        String string = PrefReader.getString(menuFragment.getContext(), "MENU_JSON_LATERAL");
        if (!TextUtils.isEmpty(string)) {
            menuFragment.startSecondaryParser((ArrayList) this.primary, (ArrayList) this.secondary, string);
        }
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    /**
     * i must be in the range [0, getSampleCount()).
     */
    @Override
    public long getTimestampUs(int i) {
        long[] times = (long[]) this.tertiary;
        Preconditions.checkArgument(i >= 0);
        Preconditions.checkArgument(i < times.length);
        return times[i];
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public void releaseOutputBufferAt(int i, long j) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, j);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 never blocks; the result is -1 when no buffer is free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public int getSampleCount() {
        return ((long[]) this.tertiary).length;
    }

    /**
     * -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. The loop retries until the codec returns any
     * other result, so callers never see -3.
     */
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        int index;
        do {
            index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // Older platforms hand out buffers as an array that must be refreshed
            if (index == -3 && com.google.android.exoplayer2.util.Util.SDK_INT < 21) {
                this.tertiary = mediaCodec.getOutputBuffers();
            }
        } while (index == -3);
        return index;
    }

    @Override
    public void setOutputBufferRendered(int i, boolean z) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, z);
    }

    @Override
    public void onError(String str) {
        ((DetailFragment) this.tertiary).onLoadError();
    }

    /**
     * Kind 2 shows the action controls. Otherwise the current image is shown cropped to a circle
     * and the text label is hidden.
     */
    @Override
    public void onSuccess() {
        switch (kind) {
            case 2:
                ItemActionListener listener = (ItemActionListener) this.secondary;
                CardItem item = (CardItem) this.primary;
                CardViewHolder holder = (CardViewHolder) this.tertiary;
                ImageView actionButton = holder.actionButton;
                View container = holder.actionContainer;
                if (container != null) {
                    container.setVisibility(0);
                }
                holder.imageView.setOnClickListener(new MainClickHandler(this, item, listener));
                if (actionButton != null) {
                    actionButton.setOnClickListener(new ExtraClickHandler(0, this, item, listener));
                    actionButton.setVisibility(0);
                }
                break;
            default:
                ImageView imageView = (ImageView) this.primary;
                Drawable drawable = imageView.getDrawable();
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable
                        && ((BitmapDrawable) drawable).getBitmap() != null) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Drawables without an intrinsic size are drawn into a 1×1 bitmap, because
                    // createBitmap needs positive dimensions.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        bitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                RoundedDrawable rounded = new RoundedDrawable(Resources.getSystem(), bitmap);
                rounded.circular = true;
                rounded.applyGravity = true;
                // The radius is half the shorter side; a 120×80 bitmap gets 40.
                rounded.cornerRadius = Math.min(rounded.bitmapHeight, rounded.bitmapWidth) / 2;
                rounded.paint.setShader(rounded.shader);
                rounded.invalidateSelf();
                imageView.setImageDrawable(rounded);
                imageView.setVisibility(0);
                ((TextView) this.secondary).setVisibility(8);
                break;
        }
    }

    @Override
    public ByteBuffer getOutputBuffer2(int i) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(i);
        }
        return ((ByteBuffer[]) this.tertiary)[i];
    }

    @Override
    public void queueInputBuffer2(int i, int i2, long j, int i3) {
        ((MediaCodec) this.primary).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public void setCallback(FrameRenderedListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedRelay(this, listener), handler);
    }

    /**
     * The cached arrays are dropped before the codec is released.
     */
    @Override
    public void release() {
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec) this.primary).release();
    }

    public ResourceHolder(int i, Object obj, Object obj2, Object obj3) {
        kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The maps are copied, so later changes to the config's maps do not reach this writer.
     */
    public ResourceHolder(ValueBundle config) {
        kind = 15;
        HashMap map = new HashMap();
        this.primary = map;
        HashMap map2 = new HashMap();
        this.secondary = map2;
        map.putAll((HashMap) config.first);
        map2.putAll((HashMap) config.second);
        this.tertiary = (FallbackWriter) config.third;
    }

    /**
     * Argument order differs from the four-argument constructor: obj goes to tertiary, obj2 to
     * primary and obj3 to secondary.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    public ResourceHolder(StorageContext storageContext, String str) {
        kind = 17;
        this.primary = SentinelValues.UNSET;
        this.secondary = Lazies.lazyOf(new DirectorySupplier(this, storageContext));
        this.tertiary = Lazies.lazyOf(new FileNameSupplier(this, str));
    }

    /**
     * Kind 8 saves the raw JSON, only when a context exists, and builds the menu either way.
     * Otherwise an empty response is an error. With a configured endpoint, a further fetch carries
     * the endpoint and response along; without one, the content is shown directly.
     */
    @Override
    public void onSuccess(String str) {
        switch (kind) {
            case 8:
                Log.d("GetMenuTask", "LOADED LATERAL MENU");
                MenuLoadingFragment menuFragment = (MenuLoadingFragment) this.tertiary;
                Context context = menuFragment.getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context
                            .getSharedPreferences(context.getPackageName() + "_preferences", 0)
                            .edit();
                    editor.putString("MENU_JSON_LATERAL", str);
                    editor.apply();
                }
                menuFragment.startSecondaryParser((ArrayList) this.primary, (ArrayList) this.secondary, str);
                break;
            default:
                if (!TextUtils.isEmpty(str)) {
                    com.ue.projects.framework.uecoreeditorial.datatype.master.MasterData.init(((DetailFragment) this.tertiary).getContext());
                    String endpoint = com.ue.projects.framework.uecoreeditorial.datatype.master.MasterData.getInstance().getEndpoint();
                    if (!TextUtils.isEmpty(endpoint)) {
                        ((AuthClient) this.primary).fetch(endpoint, true, new ValueHolder(this, endpoint, str, 15, false));
                    } else {
                        ((DetailFragment) this.tertiary).showContent(str, (String) this.secondary, null);
                    }
                } else {
                    ((DetailFragment) this.tertiary).onLoadError();
                }
                break;
        }
    }

    @Override
    public void queueSecureInputBuffer2(int i, CryptoInfoHolder cryptoInfo, long j) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(i, 0, cryptoInfo.frameworkCryptoInfo, j, 0);
    }

    /**
     * The checks run in order: presence, size, then ID rules. The key material length must equal
     * keySize; for example, keySize 32 needs exactly 32 bytes. An ID must be given exactly when
     * the parameters require one.
     */
    public SivKey build() {
        SivParameters parameters = (SivParameters) this.primary;
        if (parameters == null || ((KeyMaterial) this.secondary) == null) {
            Failures.rethrow(new java.security.GeneralSecurityException("Cannot build without parameters and/or key material"));
            return null;
        }
        if (parameters.keySize != ((ByteSeq) ((KeyMaterial) this.secondary).bytes).data.length) {
            Failures.rethrow(new java.security.GeneralSecurityException("Key size mismatch"));
            return null;
        }
        if (parameters.hasIdRequirement() && ((Integer) this.tertiary) == null) {
            Failures.rethrow(new java.security.GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement"));
            return null;
        }
        if (!((SivParameters) this.primary).hasIdRequirement() && ((Integer) this.tertiary) != null) {
            Failures.rethrow(new java.security.GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement"));
            return null;
        }
        ByteSeq outputPrefix;
        SivVariant variant = ((SivParameters) this.primary).variant;
        // NO_PREFIX gets the empty prefix, while TINK and CRUNCHY build their prefix from the ID.
        if (variant == SivVariant.NO_PREFIX) {
            outputPrefix = OutputPrefix.EMPTY;
        } else if (variant == SivVariant.TINK) {
            outputPrefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
        } else if (variant == SivVariant.CRUNCHY) {
            outputPrefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
        } else {
            ValueErrors.fail(((SivParameters) this.primary).variant, "Unknown AesGcmSivParameters.Variant: ");
            return null;
        }
        return new SivKey((SivParameters) this.primary, (KeyMaterial) this.secondary, outputPrefix, (Integer) this.tertiary);
    }


    /**
     * The parcel holds the string first, then the callback binder, and is sent as transaction 28.
     * Any throwable is rethrown as is, without wrapping.
     */
    @Override
    public void execute(ApiClient apiClient, TaskSource taskSource) {
        try {
            ServiceProxy service = (RemoteService) ((ServiceClient) apiClient).getService();
            ResultCallback callback = new ResultCallback((ListenerHolder) this.primary, (ResultListener) this.tertiary);
            String str = (String) this.secondary;
            Parcel parcel = service.obtainData();
            parcel.writeString(str);
            ParcelUtils.writeBinder(parcel, callback);
            service.transact(parcel, 28);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reuses one shared measure object, so calls must not overlap. A match-constraint dimension
     * (3) with a positive ratio and default 4 is passed to the measurer as 1. Returns whether the
     * measurer asked for a solver pass.
     */
    public boolean measureWidget(int strategy, Measurer measurer, LayoutWidget widget) {
        WidgetMeasure measure = (WidgetMeasure) this.secondary;
        int[] behaviors = widget.dimensionBehaviors;
        int[] matchDefaults = widget.matchConstraintDefaults;
        measure.horizontalBehavior = behaviors[0];
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.needsSolverPass = false;
        measure.strategy = strategy;
        boolean horizontalMatch = measure.horizontalBehavior == 3;
        boolean verticalMatch = measure.verticalBehavior == 3;
        boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
        // The strategy is reset after each measure so it does not leak into the next use.
        measure.strategy = 0;
        return measure.needsSolverPass;
    }


    public ResourceHolder() {
        kind = 1;
    }

    public ResourceHolder(LayoutContainer container) {
        kind = 4;
        this.primary = new ArrayList();
        this.secondary = new WidgetMeasure();
        this.tertiary = container;
    }

    /**
     * Before API 21 the buffer arrays are captured once; from API 21 they stay null and buffers
     * are fetched per index.
     */
    public ResourceHolder(MediaCodec mediaCodec) {
        kind = 11;
        this.primary = mediaCodec;
        if (com.google.android.exoplayer2.util.Util.SDK_INT < 21) {
            this.secondary = mediaCodec.getInputBuffers();
            this.tertiary = mediaCodec.getOutputBuffers();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. Callers write "throw
        // sneakyThrow(..)" so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
