package unnamed;

import com.cyratra.androidinternal.global_components.configuration.ConfigError;

import com.gi.elmundo.main.R;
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
import java.util.HashMap;
import java.util.Iterator;

/**
 * One class plays several roles, chosen by kind, which each constructor sets. Only call methods
 * that match the fields that constructor filled, because the casts fail otherwise.
 */
public final class ResourceHolder implements ImageLoadCallback, LoadListener, CodecAdapter,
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

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public void setVideoScalingMode(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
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

    public ResourceHolder() {
        kind = 1;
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
