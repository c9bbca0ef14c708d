package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Each instance wraps one target whose type depends on how it was built; a method called on an
 * instance built for another target fails with ClassCastException. onSuccess(String) and g
 * dispatch on kind 5, 8, 11 and 18, treating any other kind as a LotteryFragment.
 */
public final class MultiTypeHandler4 implements mda, omg, de9, PlayerListener3, StateObserver, Observer, gr3, Provider2, Source, kr2, ResultCallback12, LoadListener {
    public static final Object LOCK = new Object();
    public static final ox8 EMPTY_REGISTRY = new ox8();
    public final int kind;
    public final Object target;

    public MultiTypeHandler4(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new CopyOnWriteArrayList<>();
                return;
            case 22:
                this.target = new AtomicBoolean(false);
                return;
            default:
                Charset charset = sk7.a;
                pf9[] factories = new pf9[2];
                xlb schemas = xlb.c;
                pf9 infoFactory;
                // Prefers the descriptor-based factory when it is on the classpath
                try {
                    infoFactory = (pf9) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    // Any failure to load or invoke the descriptor factory falls back to the
                    // shared EMPTY_REGISTRY.
                    infoFactory = EMPTY_REGISTRY;
                }
                factories[1] = infoFactory;
                factories[0] = k46.a;
                qx8 compositeFactory = new qx8();
                compositeFactory.a = factories;
                this.target = compositeFactory;
                return;
        }
    }

    public MultiTypeHandler4(za2 output) {
        this.kind = 9;
        Charset charset = sk7.a;
        this.target = output;
        // The output keeps a back-reference to this handler; write passes output.a to schema.e for
        // the nested message.
        output.a = this;
    }

    public MultiTypeHandler4(Executor executor) {
        this.kind = 19;
        bo.o(executor, "object");
        // The executor is handed to every b27 that createConnection builds.
        this.target = executor;
    }

    public MultiTypeHandler4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHandler4(yx builder) {
        this.kind = 0;
        Context context = (Context) builder.b;
        String keysetName = (String) builder.a;
        String prefFileName = (String) builder.c;
        // keysetName is required; a missing one aborts construction.
        if (keysetName == null) {
            t05.k("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.target = (ey) builder.g;
    }

    public b27 createConnection(String url, String requestBody, x3f config, rg3 callback) {
        // The connection is wrapped for Firebase Performance monitoring. Null is returned for a
        // malformed URL or an I/O failure, so callers must check it.
        try {
            HttpURLConnection openConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            return new b27(openConnection, requestBody, config, callback, new rq7(11), (Executor) this.target);
        } catch (MalformedURLException e) {
            dwb.l("Url is malformed.", e);
            return null;
        } catch (IOException e2) {
            y17.o("Http connection could not be created.", e2);
            return null;
        }
    }

    public void launchRequest(String value) {
        ot3 dispatcher = j54.a;
        hri.u(jt8.a(bw8.a), null, 0, new MultiTypeSuspendBlock(this, value, null, 2), 3);
    }

    @Override
    public int o(int byteCount, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        // Reads until byteCount bytes arrive or the stream ends; a short count is returned when
        // the end comes after some data.
        while (total < byteCount && (read = ((InputStream) this.target).read(buffer, total, byteCount - total)) != -1) {
            total += read;
        }
        // Only an end of stream with nothing read throws; a byteCount of 0 or less returns 0
        // without reading.
        if (total == 0 && read == -1) {
            throw new fr3();
        }
        return total;
    }

    @Override
    public int h() throws IOException {
        // Java evaluates operands left to right, so the first byte read is the high one: 0x01 then
        // 0x02 give 258.
        return (w() << 8) | w();
    }

    public synchronized b33 getAead() throws GeneralSecurityException {
        ey manager = (ey) this.target;
        // Locks this, then manager; code taking them in the reverse order could deadlock against
        // this method.
        synchronized (manager) {
            return b33.i((u68) ((r68) manager.b).b());
        }
    }

    @Override
    public short w() throws IOException {
        // Returns 0 to 255; the end of stream throws fr3 instead of returning -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new fr3();
    }

    @Override
    public long skip(long count) throws IOException {
        long remainingAfterStep;
        InputStream inputStream = (InputStream) this.target;
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            // InputStream.skip may return 0 before the end, so a single read tells a stall from
            // the end of stream.
            long skipped = inputStream.skip(remaining);
            if (skipped > 0) {
                remainingAfterStep = remaining - skipped;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remainingAfterStep = remaining - 1;
            }
            remaining = remainingAfterStep;
        }
        // The result is the number actually skipped: asking for 10 with 6 bytes left returns 6.
        return count - remaining;
    }

    @Override
    public jtg C(View view, jtg insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        jtg appliedInsets = null;
        // Insets are kept only when the bar fits system windows; otherwise null is stored.
        if (appBarLayout.getFitsSystemWindows()) {
            appliedInsets = insets;
        }
        // Layout is requested only when the stored insets change, and the bar draws only with x
        // set and a positive top inset. The insets are returned unconsumed.
        if (!Objects.equals(appBarLayout.g, appliedInsets)) {
            appBarLayout.g = appliedInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onError(Object obj) {
        c66 value = (c66) obj;
        nj1 continuation = (nj1) this.target;
        // The value is delivered only while r() is a p6a; onError wraps it in gjc, onResult passes
        // it as is.
        if (continuation.r() instanceof p6a) {
            continuation.resumeWith(new gjc(value));
        }
    }

    public void write(int fieldNumber, Object obj, x4d schema) throws IOException {
        za2 output = (za2) this.target;
        d6 message = (d6) obj;
        // The message sits between two tags for the same field number, 3 before and 4 after; both
        // must stay around the nested write.
        output.B(fieldNumber, 3);
        schema.e(message, output.a);
        output.B(fieldNumber, 4);
    }

    @Override
    public Object u(fsa context, Object obj, Object obj2) {
        i5a element = (i5a) obj;
        return ((qm2) obj2).a(((fsa) this.target).c(context), element);
    }

    @Override
    public void k(Object obj) {
    }

    @Override
    public void onCancel() {
        ((NewsViewHolder2) this.target).imageView.setVisibility(8);
    }

    @Override
    public void onRelease() {
        com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showErrorDialog(((CommentsFragment) this.target).getContext(), "Error", "No se ha podido reportar este comentario, intentalo de nuevo");
    }

    @Override
    public void onStateChanged(HttpResult result) {
        com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showErrorDialog(((CommentsFragment) this.target).getContext(), "Información", "Comentario reportado! Se revisara el comentario indicado.");
    }

    @Override
    public final Object getValue() {
        return this.target;
    }

    public void parseBlock(int id, int size, f75 input) throws era {
        k59 extractor = (k59) this.target;
        switch (id) {
            case 161:
            case 163:
                adg trackNumberScratch = extractor.b;
                SparseArray tracks = extractor.c;
                adg scratch = extractor.g;
                // G tracks progress through one block: 0 before the track number, 1 before the
                // header, 2 while samples are read. Each stage is guarded, so a repeated call
                // skips stages already done and resumes at sample J.
                if (extractor.G == 0) {
                    long trackNumber = trackNumberScratch.w(input, false, true, 8);
                    extractor.M = (int) trackNumber;
                    extractor.N = trackNumberScratch.c;
                    extractor.I = -9223372036854775807L;
                    extractor.G = 1;
                    scratch.y(0);
                }
                i59 track = (i59) tracks.get(extractor.M);
                if (track == null) {
                    // Blocks for tracks not in c are skipped; N bytes were already consumed for
                    // the track number, so only size - N remain.
                    input.j(size - extractor.N);
                    extractor.G = 0;
                    return;
                }
                track.X.getClass();
                if (extractor.G == 1) {
                    extractor.f(input, 3);
                    // Bits 1 and 2 of the flags byte select the lacing mode; 0 means one sample
                    // filling what is left after the track number and 3 header bytes.
                    int lacing = (scratch.a[2] & 6) >> 1;
                    if (lacing == 0) {
                        extractor.K = 1;
                        int[] sizes = extractor.L;
                        if (sizes == null) {
                            sizes = new int[1];
                        } else if (sizes.length < 1) {
                            // L is reused across blocks and only grows, to double its length or to
                            // the needed count, whichever is larger.
                            sizes = new int[Math.max(sizes.length * 2, 1)];
                        }
                        extractor.L = sizes;
                        sizes[0] = size - extractor.N - 3;
                    } else {
                        extractor.f(input, 4);
                        // The fourth header byte holds the sample count minus one, so a byte of 2
                        // gives 3 samples.
                        int sampleCount = (scratch.a[3] & 255) + 1;
                        extractor.K = sampleCount;
                        int[] sizes = extractor.L;
                        if (sizes == null) {
                            sizes = new int[sampleCount];
                        } else if (sizes.length < sampleCount) {
                            sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                        }
                        extractor.L = sizes;
                        if (lacing == 2) {
                            int remainingSize = (size - extractor.N) - 4;
                            int count = extractor.K;
                            // Lacing 2 splits the payload evenly: size - N - 4 = 300 with 3
                            // samples gives 100 each. A remainder from the division goes to no
                            // sample.
                            Arrays.fill(extractor.L, 0, count, remainingSize / count);
                        } else {
                            int headerSize = 4;
                            if (lacing == 1) {
                                int totalSize = 0;
                                // Each size but the last is a run of bytes added together until
                                // one below 255 appears; bytes 255, 255, 10 give 520. headerSize
                                // counts every lacing byte consumed.
                                for (int sampleIndex = 0; sampleIndex < extractor.K - 1; sampleIndex++) {
                                    extractor.L[sampleIndex] = 0;
                                    int byteValue;
                                    do {
                                        int next = headerSize + 1;
                                        extractor.f(input, next);
                                        byteValue = scratch.a[headerSize] & 255;
                                        int[] laceSizes = extractor.L;
                                        laceSizes[sampleIndex] = laceSizes[sampleIndex] + byteValue;
                                        headerSize = next;
                                    } while (byteValue == 255);
                                    totalSize += extractor.L[sampleIndex];
                                }
                                // The last sample takes whatever the element has left after the
                                // track number, the header and the earlier samples.
                                extractor.L[extractor.K - 1] = size - extractor.N - headerSize - totalSize;
                            } else if (lacing == 3) {
                                int totalSize = 0;
                                for (int sampleIndex = 0; sampleIndex < extractor.K - 1; sampleIndex++) {
                                    extractor.L[sampleIndex] = 0;
                                    int next = headerSize + 1;
                                    extractor.f(input, next);
                                    // A leading byte of zero has no set bit, so no varint length
                                    // can be found.
                                    if (scratch.a[headerSize] == 0) {
                                        throw era.a("No valid varint length mask found", null);
                                    }
                                    long sampleSize = 0L;
                                    int end = next;
                                    // The first set bit of the leading byte gives the varint length
                                    for (int lengthIndex = 0; lengthIndex < 8; lengthIndex++) {
                                        int mask = 1 << (7 - lengthIndex);
                                        if ((scratch.a[headerSize] & mask) != 0) {
                                            end = next + lengthIndex;
                                            extractor.f(input, end);
                                            // The marker bit is cleared and the following bytes
                                            // are appended big-endian; 0x81 gives length 1 and
                                            // value 1.
                                            sampleSize = ~mask & (scratch.a[headerSize] & 255);
                                            for (int position = next; position < end; position++) {
                                                sampleSize = (sampleSize << 8) | (scratch.a[position] & 255);
                                            }
                                            if (sampleIndex > 0) {
                                                // Sizes after the first are signed differences
                                                // stored with a bias; for a one-byte varint the bias
                                                // is 63, so 0xBF (value 63) repeats the previous
                                                // size.
                                                sampleSize -= (1L << ((lengthIndex * 7) + 6)) - 1L;
                                            }
                                            break;
                                        }
                                    }
                                    // Values outside int range are rejected before the narrowing
                                    // cast.
                                    if (sampleSize < -2147483648L || sampleSize > 2147483647L) {
                                        throw era.a("EBML lacing sample size out of range.", null);
                                    }
                                    int laceSize = (int) sampleSize;
                                    int[] laceSizes = extractor.L;
                                    if (sampleIndex != 0) {
                                        // Differences accumulate, so each stored size is the
                                        // previous size plus its delta.
                                        laceSize += laceSizes[sampleIndex - 1];
                                    }
                                    laceSizes[sampleIndex] = laceSize;
                                    totalSize += laceSize;
                                    headerSize = end;
                                }
                                extractor.L[extractor.K - 1] = size - extractor.N - headerSize - totalSize;
                            } else {
                                throw era.a("Unexpected lacing value: " + lacing, null);
                            }
                        }
                    }
                    byte[] header = scratch.a;
                    // The relative time is a signed 16-bit big-endian value; header[0] is
                    // sign-extended by the shift, so 0xFF 0xFE gives -2. It is added to B, which
                    // case 231 sets.
                    extractor.H = extractor.B + extractor.k((header[1] & 255) | (header[0] << 8));
                    // O is 1 when track.d is 2, or, for id 163 only, when the top bit of the flags
                    // byte is set.
                    extractor.O = (track.d == 2 || (id == 163 && (scratch.a[2] & 128) == 128)) ? 1 : 0;
                    extractor.G = 2;
                    extractor.J = 0;
                }
                // Only id 163 writes samples here and resets G to 0 when done; for 161 each entry
                // of L is replaced with l()'s result and G stays 2.
                if (id == 163) {
                    while (true) {
                        int sampleIndex = extractor.J;
                        if (sampleIndex < extractor.K) {
                            int sampleSize = extractor.l(input, track, extractor.L[sampleIndex]);
                            long blockTime = extractor.H;
                            // Laced samples after the first are offset from the block time by J *
                            // track.e / 1000.
                            extractor.d(track, extractor.J * track.e / 1000 + blockTime, extractor.O, sampleSize, 0);
                            extractor.J++;
                        } else {
                            extractor.G = 0;
                            return;
                        }
                    }
                } else {
                    while (true) {
                        int sampleIndex = extractor.J;
                        if (sampleIndex < extractor.K) {
                            int[] sizes = extractor.L;
                            sizes[sampleIndex] = extractor.l(input, track, sizes[sampleIndex]);
                            extractor.J++;
                        } else {
                            return;
                        }
                    }
                }
            case 165:
                if (extractor.G == 2) {
                    i59 blockTrack = (i59) extractor.c.get(extractor.M);
                    // Extra data is kept in n only while a block is in progress, P is 4 and the
                    // track codec is "V_VP9"; otherwise it is skipped.
                    if (extractor.P != 4 || !"V_VP9".equals(blockTrack.b)) {
                        input.j(size);
                        return;
                    } else {
                        extractor.n.y(size);
                        input.readFully(extractor.n.a, 0, size);
                        return;
                    }
                } else {
                    return;
                }
            case 16877:
                extractor.c(id);
                i59 currentTrack = extractor.u;
                int codecId = currentTrack.g;
                if (codecId == 1685485123 || codecId == 1685480259) {
                    byte[] dolbyVisionConfig = new byte[size];
                    currentTrack.N = dolbyVisionConfig;
                    input.readFully(dolbyVisionConfig, 0, size);
                    return;
                }
                input.j(size);
                return;
            case 16981:
                extractor.c(id);
                byte[] compressionSettings = new byte[size];
                extractor.u.i = compressionSettings;
                input.readFully(compressionSettings, 0, size);
                return;
            case 18402:
                byte[] encryptionKeyId = new byte[size];
                input.readFully(encryptionKeyId, 0, size);
                extractor.c(id);
                extractor.u.j = new saf(1, 0, 0, encryptionKeyId);
                return;
            case 21419:
                Arrays.fill(extractor.i.a, (byte) 0);
                // Up to 4 bytes are right-aligned in a zeroed buffer and read as an unsigned
                // big-endian number; 0x01 0x02 gives 258. A size above 4 makes the start offset
                // negative.
                input.readFully(extractor.i.a, 4 - size, size);
                extractor.i.B(0);
                extractor.w = (int) extractor.i.r();
                return;
            case 25506:
                extractor.c(id);
                byte[] codecPrivate = new byte[size];
                extractor.u.k = codecPrivate;
                input.readFully(codecPrivate, 0, size);
                return;
            case 30322:
                extractor.c(id);
                byte[] projectionData = new byte[size];
                extractor.u.v = projectionData;
                input.readFully(projectionData, 0, size);
                return;
            // Unlike parseIntegerElement, an id not handled here is an error.
            default:
                throw era.a("Unexpected id: " + id, null);
        }
    }

    public void parseIntegerElement(int id, long value) throws era {
        k59 extractor = (k59) this.target;
        switch (id) {
            case 131:
                extractor.c(id);
                extractor.u.d = (int) value;
                return;
            case 136:
                extractor.c(id);
                extractor.u.V = value == 1L;
                return;
            case 155:
                extractor.I = extractor.k(value);
                return;
            case 159:
                extractor.c(id);
                extractor.u.O = (int) value;
                return;
            case 176:
                extractor.c(id);
                extractor.u.m = (int) value;
                return;
            case 179:
                extractor.b(id);
                extractor.C.a(extractor.k(value));
                return;
            case 186:
                extractor.c(id);
                extractor.u.n = (int) value;
                return;
            case 215:
                extractor.c(id);
                extractor.u.c = (int) value;
                return;
            case 231:
                extractor.B = extractor.k(value);
                return;
            case 238:
                extractor.P = (int) value;
                return;
            case 241:
                // Only the first value for id 241 is recorded; E blocks later ones.
                if (!extractor.E) {
                    extractor.b(id);
                    extractor.D.a(value);
                    extractor.E = true;
                }
                return;
            case 251:
                extractor.Q = true;
                return;
            case 16871:
                extractor.c(id);
                extractor.u.g = (int) value;
                return;
            // These checks accept only the listed values and abort parsing on any other.
            case 16980:
                if (value != 3L) {
                    throw era.a("ContentCompAlgo " + value + " not supported", null);
                }
                return;
            case 17029:
                if (value < 1L || value > 2L) {
                    throw era.a("DocTypeReadVersion " + value + " not supported", null);
                }
                return;
            case 17143:
                if (value != 1L) {
                    throw era.a("EBMLReadVersion " + value + " not supported", null);
                }
                return;
            case 18401:
                if (value != 5L) {
                    throw era.a("ContentEncAlgo " + value + " not supported", null);
                }
                return;
            case 18408:
                if (value != 1L) {
                    throw era.a("AESSettingsCipherMode " + value + " not supported", null);
                }
                return;
            case 20529:
                if (value != 0L) {
                    throw era.a("ContentEncodingOrder " + value + " not supported", null);
                }
                return;
            case 20530:
                if (value != 1L) {
                    throw era.a("ContentEncodingScope " + value + " not supported", null);
                }
                return;
            case 21420:
                // The stored value is relative to q.
                extractor.x = value + extractor.q;
                return;
            case 21432: {
                int stereoMode = (int) value;
                extractor.c(id);
                // Only modes 0, 1, 3 and 15 are mapped; any other value leaves u.w as it was.
                if (stereoMode == 0) {
                    extractor.u.w = 0;
                } else if (stereoMode == 1) {
                    extractor.u.w = 2;
                } else if (stereoMode == 3) {
                    extractor.u.w = 1;
                } else if (stereoMode == 15) {
                    extractor.u.w = 3;
                }
                return;
            }
            case 21680:
                extractor.c(id);
                extractor.u.o = (int) value;
                return;
            case 21682:
                extractor.c(id);
                extractor.u.q = (int) value;
                return;
            case 21690:
                extractor.c(id);
                extractor.u.p = (int) value;
                return;
            case 21930:
                extractor.c(id);
                extractor.u.U = value == 1L;
                return;
            case 21945: {
                extractor.c(id);
                int colorRange = (int) value;
                // The mapping swaps 1 and 2; other values leave u.A unchanged.
                if (colorRange == 1) {
                    extractor.u.A = 2;
                } else if (colorRange == 2) {
                    extractor.u.A = 1;
                }
                return;
            }
            case 21946: {
                extractor.c(id);
                int transfer = (int) value;
                int colorTransfer = 3;
                // Values 1, 6 and 7 all map to 3, 16 and 18 have their own values, and anything
                // else leaves u.z unchanged.
                if (transfer != 1) {
                    if (transfer == 16) {
                        colorTransfer = 6;
                    } else if (transfer == 18) {
                        colorTransfer = 7;
                    } else if (transfer != 6 && transfer != 7) {
                        colorTransfer = -1;
                    }
                }
                if (colorTransfer != -1) {
                    extractor.u.z = colorTransfer;
                }
                return;
            }
            case 21947: {
                extractor.c(id);
                extractor.u.x = true;
                int colorSpace = cc2.a((int) value);
                if (colorSpace != -1) {
                    extractor.u.y = colorSpace;
                }
                return;
            }
            case 21948:
                extractor.c(id);
                extractor.u.B = (int) value;
                return;
            case 21949:
                extractor.c(id);
                extractor.u.C = (int) value;
                return;
            case 21998:
                extractor.c(id);
                extractor.u.f = (int) value;
                return;
            case 22186:
                extractor.c(id);
                extractor.u.R = value;
                return;
            case 22203:
                extractor.c(id);
                extractor.u.S = value;
                return;
            case 25188:
                extractor.c(id);
                extractor.u.P = (int) value;
                return;
            case 30321: {
                extractor.c(id);
                int projectionType = (int) value;
                if (projectionType == 0) {
                    extractor.u.r = 0;
                } else if (projectionType == 1) {
                    extractor.u.r = 1;
                } else if (projectionType == 2) {
                    extractor.u.r = 2;
                } else if (projectionType == 3) {
                    extractor.u.r = 3;
                }
                return;
            }
            case 2352003:
                extractor.c(id);
                extractor.u.e = (int) value;
                return;
            case 2807729:
                extractor.r = value;
                return;
            // Integer ids not listed are ignored.
            default:
                return;
        }
    }

    @Override
    public void onResult(Object obj) {
        h66 value = (h66) obj;
        nj1 continuation = (nj1) this.target;
        if (continuation.r() instanceof p6a) {
            continuation.resumeWith(value);
        }
    }

    @Override
    public void i(pd9 menu, ee9 item) {
        dl1 popup = (dl1) this.target;
        Handler handler = popup.g;
        // All pending callbacks are cleared before posting, so at most one bl1 is queued.
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.i;
        int indexOf = -1;
        int size = infos.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            } else if (menu == ((cl1) infos.get(index)).b) {
                indexOf = index;
                break;
            } else {
                index++;
            }
        }
        if (indexOf != -1) {
            int nextIndex = indexOf + 1;
            // The callback gets the entry after this menu's one, or null for the last, and runs
            // 200 ms later. menu is the token, so c() cancels exactly these posts.
            handler.postAtTime(new bl1(this, nextIndex < infos.size() ? (cl1) infos.get(nextIndex) : null, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void j(Object obj) {
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
        Map<String, Boolean> map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        // Relies on keySet and values of the same unchanged map iterating in the same order, so
        // each result lines up with its permission.
        ArrayList grants = new ArrayList(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            // true becomes 0 and false -1, the Android granted and denied codes.
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        // Requests are answered oldest first; a result with no pending request, or for a fragment
        // no longer found, is logged and dropped.
        aw5 request = (aw5) fragmentManager.G.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.a;
        int requestCode = request.b;
        androidx.fragment.app.Fragment fragment = fragmentManager.c.c(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(String response) {
        Object obj = this.target;
        switch (this.kind) {
            case 5: {
                CMSSingleDetailActivity activity = (CMSSingleDetailActivity) obj;
                activity.contentResponse = response;
                activity.contentReceived = true;
                activity.showContent();
                return;
            }
            case 8: {
                RankingSegmentedFragment rankingFragment = (RankingSegmentedFragment) obj;
                new RankingTask(new MultiTypeCallback(9, rankingFragment)).executeTask(new String[]{response});
                return;
            }
            case 11: {
                CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) obj;
                (companyDetailFragment.detailTask = new CompanyDetailTask(new MultiTypeListener(4, companyDetailFragment, response, false))).executeTask(new String[]{response});
                return;
            }
            case 18:
                ((MixedActionHandler) obj).onSuccess(response);
                return;
            default: {
                LotteryFragment lotteryFragment = (LotteryFragment) obj;
                new LotteryTask(lotteryFragment).executeTask(new String[]{response});
                return;
            }
        }
    }

    @Override
    public void f(JSONObject response) {
        RemindPasswordSendFragment fragment = (RemindPasswordSendFragment) this.target;
        // Nothing runs once the fragment is detached.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.setResendState(false);
        TokenResponse tokenResponse = RegistrationParser.parseToken(response.toString());
        if (tokenResponse == null) {
            com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(fragment.getContext());
            return;
        }
        if (fragment.getContext() != null) {
            String token = tokenResponse.token;
            // An empty or missing token, or a missing context, ends in the error log below.
            if (token != null && token.length() != 0) {
                Context context = fragment.getContext();
                SharedPreferences.Editor editor = null;
                SharedPreferences sharedPreferences;
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("UERegistroPreferences", 0);
                } else {
                    sharedPreferences = null;
                }
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putString("pref_registro_token", tokenResponse.token);
                }
                String jwt = tokenResponse.jwt;
                // jwt is stored only when present; apply writes the editor asynchronously.
                if (jwt != null && editor != null) {
                    editor.putString("pref_registro_jwt", jwt);
                }
                if (editor != null) {
                    editor.apply();
                }
                Log.v("UERegistro", "Token recibido");
                return;
            }
        }
        Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
    }

    @Override
    public void onFailure2(com.android.volley.VolleyError volleyError) {
        Object obj = this.target;
        switch (this.kind) {
            case 5:
                ((CMSSingleDetailActivity) obj).onContentError();
                return;
            case 8:
                ((RankingSegmentedFragment) obj).onLoadError();
                return;
            case 11:
                View[] views = new View[2];
                CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) obj;
                Context context = companyDetailFragment.getContext();
                View view = companyDetailFragment.errorView;
                views[0] = companyDetailFragment.contentView;
                views[1] = companyDetailFragment.progressView;
                Utils.changeVisibility(context, view, views);
                return;
            case 18:
                MixedActionHandler mixedActionHandler = (MixedActionHandler) obj;
                // The error text is the response body when present, decoded with the platform
                // default charset; otherwise the error message, or "unknown".
                com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        mixedActionHandler.onError(new String(data));
                        return;
                    }
                }
                mixedActionHandler.onError(volleyError.getMessage() != null ? volleyError.getMessage() : "unknown");
                return;
            default:
                ((LotteryFragment) obj).onLoadError();
                return;
        }
    }

    @Override
    public void onError(String message) {
        RemindPasswordSendFragment remindPasswordSendFragment = (RemindPasswordSendFragment) this.target;
        if (!remindPasswordSendFragment.isAdded()) {
            return;
        }
        remindPasswordSendFragment.setResendState(false);
        DialogUtils.showRequestError(remindPasswordSendFragment.getContext());
    }

    @Override
    public void c(pd9 menu, MenuItem menuItem) {
        ((dl1) this.target).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onSuccess() {
        NewsViewHolder2 holder = (NewsViewHolder2) this.target;
        ImageView iconView = holder.iconView;
        // When iconView is absent, nothing is shown.
        if (iconView != null) {
            iconView.setImageResource(holder.getIconResource());
            iconView.setVisibility(0);
        }
    }
}
