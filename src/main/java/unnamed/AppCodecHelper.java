/*
 * Bundles several unrelated single-method jobs behind one final class whose shared instances
 * differ only by an int kind. The jobs are: picking between two nullable values, formatting a
 * seconds string, reading a racer from JSON, and accumulating Netty byte buffers into one
 * composite buffer. The rest are copying a byte range, a Glide byte-array loader factory, an
 * identity time transform, reformatting date text between zones, and delegating DataStore reads
 * and writes to the preferences serializer. No method reads or changes shared state apart from
 * kind, which only toString consults, so the methods can be called in any order.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeImpl;

import androidx.compose.ui.layout.MeasureScope;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.gi.elmundo.main.R;
import com.google.protobuf.ByteString;


import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;
import kotlin.coroutines.Continuation;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedOutputStream;

public final class AppCodecHelper implements SourceMerger, ByteArrayCopier, ContextKey, Serializer, TimeTransform, com.bumptech.glide.load.model.ModelLoaderFactory, io.netty.handler.codec.ByteToMessageDecoder.Cumulator, DefaultFloatSource, PushCallback {
    /**
     * Shared instances built with fixed kind values; the kind affects nothing but the toString
     * label.
     */
    public static final AppCodecHelper VARIANT_0 = new AppCodecHelper(0);
    public static final AppCodecHelper VARIANT_1 = new AppCodecHelper(1);
    public static final AppCodecHelper VARIANT_2 = new AppCodecHelper(2);
    public static final AppCodecHelper VARIANT_3 = new AppCodecHelper(3);
    public static final AppCodecHelper VARIANT_4 = new AppCodecHelper(4);
    public static final AppCodecHelper VARIANT_5 = new AppCodecHelper(5);
    public static final AppCodecHelper VARIANT_6 = new AppCodecHelper(6);
    public static final AppCodecHelper VARIANT_8 = new AppCodecHelper(8);
    public static final AppCodecHelper VARIANT_9 = new AppCodecHelper(9);

    public final int kind;

    public AppCodecHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Prefers whichever argument is non-null and only calls nextInvoker when both are present;
     * when both are null the null a is returned.
     */
    @Override
    public Object mergeValues(ValueSource3 a, ValueSource3 b, kotlin.jvm.functions.Function2 nextInvoker) {
        if (b == null) {
            return a;
        } else if (a == null) {
            return b;
        }
        return nextInvoker.invoke(a, b);
    }

    /**
     * Parses duration as whole seconds. Example: "45" gives 45 and fills duration_seconds with
     * "45", while "75" gives 75/60=1 and 75%60=15 and fills duration_minutes with "01:15".
     * Non-numeric, null or negative input, or a null context, yields "".
     */
    public static String formatDuration(Context context, String duration) {
        Long seconds = null;

        if (duration != null) { seconds = kotlin.text.StringsKt.toLongOrNull(duration); }

        if (seconds == null || seconds < 0 || context == null) {
            return "";
        } else if (seconds < 60) {
            String string2 = context.getString(R.string.duration_seconds, String.valueOf(seconds));

            return string2;
        } else {
            String string3 = context.getString(R.string.duration_minutes, String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{seconds / 60, seconds % 60}, 2)));

            return string3;
        }
    }

    /**
     * Returns null when "nombre" is absent or JSON null, so callers must check for null. Every
     * other field that is absent or null becomes "". A missing team still yields a Rider with
     * empty strings, so getEquipo never sees null from here.
     */
    public static RaceDriver parseRacer(JSONObject racerObj) {
        RaceDriver entry = null;

        if (!racerObj.isNull("nombre")) {
            entry = new RaceDriver("", racerObj.optString("nombre"));
            // Position, times, pit stops, retirement lap and status go on the object returned by
            // getResults, while team and nationality are set on the entry itself; a present team
            // name goes in the Competidor's second argument.
            entry.getResults().setPuesto(racerObj.isNull("puesto") ? "" : racerObj.optString("puesto"));
            entry.setEquipo(racerObj.isNull("equipo") ? new com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor("", "") : new com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor("", racerObj.optString("equipo")));
            entry.setNacionalidad(racerObj.isNull("pais") ? "" : racerObj.optString("pais"));
            entry.getResults().setTiempo(racerObj.isNull("tiempo") ? "" : racerObj.optString("tiempo"));
            entry.getResults().setTimeQ1(racerObj.isNull("tiempo-q1") ? "" : racerObj.optString("tiempo-q1"));
            entry.getResults().setTimeQ2(racerObj.isNull("tiempo-q2") ? "" : racerObj.optString("tiempo-q2"));
            entry.getResults().setTimeQ3(racerObj.isNull("tiempo-q3") ? "" : racerObj.optString("tiempo-q3"));
            entry.getResults().setPitStops(racerObj.isNull("boxes") ? "" : racerObj.optString("boxes"));
            entry.getResults().setRetirementLap(racerObj.isNull("vuelta-abandono") ? "" : racerObj.optString("vuelta-abandono"));
            entry.getResults().setStatus(!racerObj.isNull("estado") ? racerObj.optString("estado") : "");
        }

        return entry;
    }

    @Override
    public void onFailure(Exception ex) {
        Objects.toString(ex);
    }

    @Override
    public void onResponse(int responseCode, String responseBody) {
    }

    @Override
    public io.netty.buffer.ByteBuf cumulate(io.netty.buffer.ByteBufAllocator alloc, io.netty.buffer.ByteBuf first, io.netty.buffer.ByteBuf second) {
        if (!first.isReadable()) {
            first.release();
            return second;
        }

        io.netty.buffer.CompositeByteBuf composite = null;

        try {
            // A composite that nobody else references can be reused in place; any other first
            // buffer is wrapped in a new composite with no component limit.
            if (first instanceof io.netty.buffer.CompositeByteBuf && first.refCnt() == 1) {
                composite = (io.netty.buffer.CompositeByteBuf) first;

                if (composite.writerIndex() != composite.capacity()) {
                    // Trims the capacity to the written bytes so the next component starts right
                    // after the last written byte instead of after unused space.
                    composite.capacity(composite.writerIndex());
                }
            } else {
                composite = alloc.compositeBuffer(Integer.MAX_VALUE).addFlattenedComponents(true, first);
            }

            appendBuffer(alloc, composite, second);
            return composite;
        } catch (Throwable e) {
            second.release();
            if (composite != null && composite != first) {
                composite.release();
            }

            throw e;
        }
    }

    public void appendBuffer(io.netty.buffer.ByteBufAllocator alloc, io.netty.buffer.CompositeByteBuf composite, io.netty.buffer.ByteBuf buffer) {
        int numComponents = composite.numComponents();
        // Small inputs are merged into the last component instead of being added as a new one.
        if (composite.numComponents() == 0 || composite.writerIndex() - composite.toByteIndex(numComponents - 1) + buffer.readableBytes() >= 1024) {
            composite.addFlattenedComponents(true, buffer);
        } else {
            int lastComponentLength = buffer.readableBytes();
            int lastIndex = composite.numComponents() - 1;
            int indexBefore = composite.toByteIndex(lastIndex);
            int lastComponentSize = composite.writerIndex() - indexBefore;
            int newComponentSize = lastComponentLength + lastComponentSize;
            io.netty.buffer.ByteBuf last = composite.component(lastIndex);

            io.netty.buffer.ByteBuf lastComponent = null;

            try {
                io.netty.buffer.ByteBuf newComponent;

                // The last component is copied into a new buffer when it is shared, read-only, or
                // cannot grow to the merged size. The incoming bytes are copied in after it, and
                // the incoming buffer is marked fully read.
                if (last.refCnt() != 1 || last.isReadOnly() || newComponentSize > last.maxCapacity()) {
                    int newComponentCapacity = alloc.calculateNewCapacity(newComponentSize, Integer.MAX_VALUE);
                    newComponent = alloc.buffer(newComponentCapacity);
                    lastComponent = newComponent;

                    newComponent.setBytes(0, composite, indexBefore, lastComponentSize).setBytes(lastComponentSize, buffer, buffer.readerIndex(), lastComponentLength).writerIndex(newComponentSize);
                    buffer.readerIndex(buffer.writerIndex());
                } else {
                    // Otherwise a retained duplicate of the last component is positioned over the
                    // bytes the composite exposes. writeBytes then appends the incoming data and
                    // advances the incoming reader index.
                    newComponent = last.retainedDuplicate();
                    lastComponent = newComponent;

                    io.netty.buffer.ByteBuf lastBuf = composite.internalComponent(lastIndex).duplicate();
                    newComponent.setIndex(lastBuf.readerIndex(), lastBuf.writerIndex());

                    newComponent.writeBytes(buffer);
                }

                // The reader index is saved because removing the component and resetting the
                // indices to (0, indexBefore) would lose it. The writer index then sits where the
                // removed component began, so the merged one is appended at that spot.
                int newReaderIndex = composite.readerIndex();
                composite.removeComponent(lastIndex).setIndex(0, indexBefore);
                composite.addFlattenedComponents(true, newComponent);
                // Clearing these references hands the merged component to the composite and stops
                // the finally block from releasing either buffer a second time.
                lastComponent = null;
                buffer.release();
                buffer = null;
                composite.readerIndex(newReaderIndex);
            } finally {
                if (buffer != null) {
                    buffer.release();
                }

                if (lastComponent != null) {
                    lastComponent.release();
                }
            }
        }
    }

    @Override
    public byte[] copyRange(int offset, int length, byte[] source) {
        // A negative length throws NegativeArraySizeException, and a range past the source throws
        // IndexOutOfBoundsException. Example: offset 2 and length 3 copy source[2..4].
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public float defaultFloat() {
        return 0.0F;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory subscriber) {
        // Delegates to Glide's byte-array stream factory, so byte[] models are served as
        // InputStreams.
        return new com.bumptech.glide.load.model.ByteArrayLoader.StreamFactory().build(subscriber);
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public long transform(long value) {
        return value;
    }

    public String reformatDate(String input, String inputFormat, String outputFormat, Locale locale) {
        // The output pattern is compiled outside the try, so an invalid outputFormat throws
        // IllegalArgumentException to the caller instead of giving "-".
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat, locale != null ? locale : Locale.getDefault());
        outputSdf.setTimeZone(TimeZone.getDefault());

        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat, Locale.getDefault());
            // Input text is read as UTC and printed in the device zone. Example: "13:00" with
            // pattern "HH:mm" prints as "15:00" where the zone is UTC+2. Null or unparseable
            // input, or a bad inputFormat, gives "-".
            inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = null;
            try {
                date = inputSdf.parse(input);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return date != null ? outputSdf.format(date) : "-";
        } catch (Exception e2) {
            e2.printStackTrace();
            return "-";
        }
    }

    /**
     * Reads the stored preference map with the DataStore preferences serializer. A parse failure
     * or an entry with no value set ends in CorruptionException. Every throwable escapes unchanged
     * and unchecked through sneakyThrow.
     */
    @Override
    public Object readFrom(InputStream stream, Continuation continuation) {
        try {
            return PreferencesSerializer.INSTANCE.readFrom(stream, continuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getDefaultValue() {
        // An empty, read-only preferences instance.
        return PreferencesSerializer.INSTANCE.getDefaultValue();
    }

    /**
     * Writes each entry as a typed proto value through the DataStore preferences serializer. An
     * unsupported value type throws IllegalStateException before anything is written to output.
     */
    @Override
    public Object writeTo(Object t, OutputStream output, Continuation continuation) {
        try {
            // An argument that is not Preferences fails with ClassCastException, which also
            // escapes through sneakyThrow.
            return PreferencesSerializer.INSTANCE.writeTo((Preferences) t, output, continuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Kinds 11 and 18 map to fixed labels; any other kind falls back to Object's
        // class-and-hash text.
        switch (kind) {
            case 11 : return "Arrangement#SpaceEvenly";
            case 18 : return "opencensus-trace-span-key";
            default : return super.toString();
        }
    }

    /**
     * The cast to an erased T never runs a check, so the throwable, checked ones included, is
     * rethrown as it is. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)", which the compiler treats as ending the branch; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
