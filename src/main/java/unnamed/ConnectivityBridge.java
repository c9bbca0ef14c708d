package unnamed;

import com.google.android.exoplayer2.ParserException;

import com.android.volley.VolleyError;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Region;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import com.gi.elmundo.main.views.ColorCircleDrawable;

/**
 * One object serves many unrelated callback interfaces. Where a method branches on it, variant
 * picks the behavior, and target holds the object that behavior casts to. Each method casts target
 * to its own type, so calling a method that does not match how the instance was built throws
 * ClassCastException.
 */
public final class ConnectivityBridge implements FilterListener, LoadCallback, StateObserver, StartStopListener, Lifecycle, LoadListener, ResultCallback8, MetadataArgumentVisitor, ResultCallback6, DisplayCallback, CompletionListener, WebViewStartUpConfigBoundaryInterface, BannerEventListener {
    public final int variant;
    public Object target;

    /**
     * Variants 18, 19 and 28 each get their own fresh target. Every other variant starts with an
     * empty ArrayList, which findByClass relies on.
     */
    public ConnectivityBridge(int variant) {
        this.variant = variant;
        switch (variant) {
            case 18:
                this.target = new AtomicLong();
                break;
            case 19:
                this.target = new Region();
                break;
            case 28:
                this.target = new com.google.android.gms.tasks.TaskCompletionSource().getTask();
                break;
            default:
                this.target = new ArrayList();
                break;
        }
    }

    /**
     * Leaves target null; the flag is not read.
     */
    public ConnectivityBridge(int variant, boolean z) {
        this.variant = variant;
    }

    public ConnectivityBridge(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    /**
     * Only a single-character string is categorized. Null, empty or longer input all map to
     * UNINITIALIZED.
     */
    public static ConnectivityBridge ofChar(String str) {
        CharCategory category;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            category = CharCategory.UNINITIALIZED;
        } else {
            category = CharCategories.of(str.charAt(0));
        }
        return new ConnectivityBridge(29, category);
    }

    @Override
    public void onComplete() {
        // Variant 11 renders the rating; every other variant treats target as a billing activity.
        switch (this.variant) {
            case 11:
                RatingRendererUtils.renderRating(((RichItemViewHolder) this.target).ratingImage);
                return;
            default:
                ((BillingBaseActivity) this.target).onBillingInitialized();
                return;
        }
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onDisplayReady(RxCallbackAdapter refreshRateUpdateListener) {
        refreshRateUpdateListener.updateRefreshRate(((WindowManager) this.target).getDefaultDisplay());
    }

    /**
     * Handles binary elements for the reader held in target. Block parsing is a state machine kept
     * on the reader in blockState: 0 expects the track number, 1 expects the block header, and 2
     * means the header is parsed and samples are being written. Because the state lives on the
     * reader, a call that enters with state 1 or 2 skips the steps already done.
     */
    public void binaryElement(int id, int contentSize, ExtractorInput2 input) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        VarintReader varintReader = reader.varintReader;
        SparseArray<MatroskaTrack> tracks = reader.tracks;
        BoxReader seekEntryIdBytes = reader.seekEntryIdBytes;
        BoxReader scratch = reader.scratch;
        if (id == 161 || id == 163) {
            if (reader.blockState == 0) {
                // The track number is a varint of up to 8 bytes. Its byte length is kept because
                // every size below is computed from contentSize minus it.
                reader.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.length;
                // Resets the duration to the unset marker so a value from a previous block is not
                // carried over.
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            MatroskaTrack track = tracks.get(reader.blockTrackNumber);
            // Blocks for unknown track numbers are skipped whole, and the state returns to 0 so
            // the next block starts fresh.
            if (track == null) {
                input.skipFully(contentSize - reader.blockTrackNumberLength);
                reader.blockState = 0;
                return;
            }
            // Fails with NullPointerException before any header bytes are read if the track has no
            // output.
            track.output.getClass();
            if (reader.blockState == 1) {
                // Header bytes: two for the relative timecode and one for flags.
                reader.readScratch(input, 3);
                // The lacing type sits in bits 1 and 2 of the flags byte; e.g. flags 0x06 gives 3.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    // The sizes array is reused across blocks and only grows, doubling when too
                    // small. It may be longer than blockSampleCount, and only the first
                    // blockSampleCount entries are meaningful.
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    // The whole payload is one sample: content minus the track number bytes minus
                    // the 3 header bytes.
                    sizes[0] = (contentSize - reader.blockTrackNumberLength) - 3;
                } else {
                    reader.readScratch(input, 4);
                    // The stored count is one less than the real count, so 0 means 1 sample and
                    // 255 means 256.
                    int sampleCount = (scratch.data[3] & 255) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            // Each size but the last is a run of 255 bytes ended by a byte below
                            // 255, summed; e.g. 255, 255, 10 gives 520. headerSize ends just past
                            // the last lacing byte read.
                            while (true) {
                                lastIndex = reader.blockSampleCount - 1;
                                sampleSizes = reader.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    reader.readScratch(input, nextHeaderSize);
                                    int byteValue = scratch.data[headerSize] & 255;
                                    int sampleSize = reader.blockSampleSizes[sampleIndex] += byteValue;
                                    if (byteValue != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last sample takes what remains after the track number, the
                            // lacing header and the other samples; e.g. contentSize 1000, a 1-byte
                            // track number, a 7-byte header and 520 for the others gives 472.
                            sampleSizes[lastIndex] = ((contentSize - reader.blockTrackNumberLength) - headerSize) - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                            }
                            // EBML lacing
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = reader.blockSampleCount - 1;
                                sampleSizes = reader.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                // Each size is a varint whose leading zero bits in the first byte
                                // count the extra bytes that follow it.
                                int byteIndex = headerSize + 1;
                                reader.readScratch(input, byteIndex);
                                // An all-zero first byte carries no length marker, so the size
                                // cannot be decoded.
                                if (scratch.data[headerSize] == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                                }
                                int bitIndex = 0;
                                int nextHeaderSize;
                                long readValue;
                                while (true) {
                                    if (bitIndex >= 8) {
                                        readValue = 0L;
                                        nextHeaderSize = byteIndex;
                                        break;
                                    }
                                    int lengthMask = 1 << (7 - bitIndex);
                                    if ((scratch.data[headerSize] & lengthMask) == 0) {
                                        bitIndex++;
                                        continue;
                                    }
                                    // bitIndex leading zeros mean bitIndex further bytes follow
                                    // the first.
                                    nextHeaderSize = byteIndex + bitIndex;
                                    reader.readScratch(input, nextHeaderSize);
                                    // The marker bit is cleared before the following bytes are
                                    // shifted in.
                                    readValue = (~lengthMask) & (scratch.data[headerSize] & 255);
                                    for (; byteIndex < nextHeaderSize; byteIndex++) {
                                        readValue = (readValue << 8) | (scratch.data[byteIndex] & 255);
                                    }
                                    // Sizes after the first are signed differences from the
                                    // previous size, stored with a bias of 2^(7n-1)-1 for an
                                    // n-byte varint. E.g. one byte subtracts 63, so raw 60 means
                                    // -3; two bytes subtract 8191.
                                    if (sampleIndex > 0) {
                                        readValue -= (1L << ((bitIndex * 7) + 6)) - 1L;
                                    }
                                    break;
                                }
                                // Rejects differences that do not fit an int before the cast would
                                // truncate them.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                                }
                                int sampleSize = (int) readValue;
                                int[] blockSizes = reader.blockSampleSizes;
                                // Turns the difference into an absolute size; e.g. a previous size
                                // of 500 with a difference of -3 gives 497.
                                if (sampleIndex != 0) {
                                    sampleSize += blockSizes[sampleIndex - 1];
                                }
                                blockSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = nextHeaderSize;
                            }
                            // Same remainder rule as above: the last size is content minus track
                            // number bytes, minus lacing header, minus the other sizes.
                            sampleSizes[lastIndex] = ((contentSize - reader.blockTrackNumberLength) - headerSize) - totalSize;
                        }
                    } else {
                        // Fixed-size lacing
                        int length = (contentSize - reader.blockTrackNumberLength) - 4;
                        int count = reader.blockSampleCount;
                        Arrays.fill(sizes, 0, count, length / count);
                    }
                }
                byte[] data = scratch.data;
                // The relative timecode is signed 16-bit because data[0] is a signed byte; e.g.
                // 0xFF 0xF6 gives -10, placing the block before the cluster time.
                int timecodeHigh = data[0] << 8;
                int timecode = (data[1] & 255) | timecodeHigh;
                long clusterTimecodeUs = reader.clusterTimecodeUs;
                reader.blockTimeUs = reader.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // Flag 1 goes on every sample of type-2 tracks, or on id 163 blocks with the top
                // flag bit set; all other blocks get 0.
                reader.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 128) != 128) ? 0 : 1;
                reader.blockState = 2;
                // blockSampleIndex advances after each sample, so a resumed call continues from
                // the next sample.
                reader.blockSampleIndex = 0;
            }
            // For id 163, each sample is written and committed here, then the state resets for the
            // next block.
            if (id == 163) {
                while (true) {
                    int sampleIndex = reader.blockSampleIndex;
                    if (sampleIndex >= reader.blockSampleCount) {
                        break;
                    }
                    int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = reader.blockTimeUs;
                    // Samples in one block are spaced by the track's default duration, converted
                    // from ns to us; e.g. index 2 at 20000000 ns adds 40000 us.
                    reader.commitSampleToOutput(track, ((reader.blockSampleIndex * track.defaultSampleDurationNs) / 1000) + blockTimeUs, reader.blockFlags, sampleSize, 0);
                    reader.blockSampleIndex++;
                }
                reader.blockState = 0;
                return;
            }
            // For id 161, samples are written but not committed. Each size slot is overwritten
            // with what writeSampleData returns. blockState stays 2, which is what the id 165
            // branch checks before reading additional data.
            while (true) {
                int sampleIndex = reader.blockSampleIndex;
                if (sampleIndex < reader.blockSampleCount) {
                    int[] sizes = reader.blockSampleSizes;
                    sizes[sampleIndex] = reader.writeSampleData(input, track, sizes[sampleIndex], true);
                    reader.blockSampleIndex++;
                } else {
                    return;
                }
            }
        } else if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    throw ParserException.createForMalformedContainer("Unexpected id: " + id, null);
                                }
                                // Every element from here on belongs to a track entry, so
                                // assertInTrackEntry runs before currentTrack is used.
                                reader.assertInTrackEntry(id);
                                byte[] projectionData = new byte[contentSize];
                                reader.currentTrack.projectionData = projectionData;
                                input.readFully(projectionData, 0, contentSize);
                                return;
                            }
                            reader.assertInTrackEntry(id);
                            byte[] codecPrivate = new byte[contentSize];
                            reader.currentTrack.codecPrivate = codecPrivate;
                            input.readFully(codecPrivate, 0, contentSize);
                            return;
                        }
                        // Zeroes the 4-byte buffer and reads the id right-aligned, so 1 to 4
                        // content bytes read as one unsigned value; e.g. two bytes land in
                        // positions 2 and 3.
                        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize);
                        seekEntryIdBytes.setPosition(0);
                        reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                        return;
                    }
                    // The key id bytes are consumed before the track-entry check.
                    byte[] encryptionKeyId = new byte[contentSize];
                    input.readFully(encryptionKeyId, 0, contentSize);
                    reader.assertInTrackEntry(id);
                    MatroskaTrack currentTrack = reader.currentTrack;
                    currentTrack.cryptoData = new EncryptionData(1, 0, 0, encryptionKeyId);
                    return;
                }
                reader.assertInTrackEntry(id);
                byte[] strippedBytes = new byte[contentSize];
                reader.currentTrack.sampleStrippedBytes = strippedBytes;
                input.readFully(strippedBytes, 0, contentSize);
                return;
            }
            reader.assertInTrackEntry(id);
            MatroskaTrack currentTrack = reader.currentTrack;
            int addIdType = currentTrack.blockAddIdType;
            // Config bytes are kept only for these two add-id types. Any other type skips the
            // content so the input position still advances.
            if (addIdType == 1685485123 || addIdType == 1685480259) {
                byte[] configBytes = new byte[contentSize];
                currentTrack.dolbyVisionConfigBytes = configBytes;
                input.readFully(configBytes, 0, contentSize);
                return;
            }
            input.skipFully(contentSize);
        } else if (reader.blockState == 2) {
            MatroskaTrack track = tracks.get(reader.blockTrackNumber);
            int blockAdditionalId = reader.blockAdditionalId;
            BoxReader blockAdditionalData = reader.blockAdditionalData;
            // Only additional id 4 on V_VP9 tracks is kept; anything else is skipped.
            if (blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                blockAdditionalData.reset(contentSize);
                input.readFully(blockAdditionalData.data, 0, contentSize);
                return;
            }
            input.skipFully(contentSize);
        }
    }

    @Override
    public void visitClassLiteral(MetadataName name, ClassLiteral value) {
    }

    @Override
    public void onFailure2(VolleyError error) {
        UniversitiesFragment universitiesFragment = (UniversitiesFragment) this.target;
        String str = UniversitiesFragment.TAG;
        // The error state is shown first, then the loading, list and header views are hidden.
        NetworkUtils.showErrorState(universitiesFragment.getContext(), universitiesFragment.errorView, universitiesFragment.refreshLayout, universitiesFragment.progressView);
        universitiesFragment.progressView.setVisibility(8);
        universitiesFragment.refreshLayout.setVisibility(8);
        universitiesFragment.refreshLayout.setVisibility(8);
        universitiesFragment.recyclerView.setVisibility(8);
    }

    @Override
    public Executor getBackgroundExecutor() {
        return ((TrackingSelection) this.target).source;
    }

    @Override
    public Set getProfileNamesToLoad() {
        return ((TrackingSelection) this.target).allowedIds;
    }

    /**
     * Scans under the instance lock in registration order. The first entry whose type is cls or a
     * supertype of it wins, so a broader type registered earlier shadows narrower ones. Returns
     * null if nothing matches.
     */
    public RegisteredHandler findByClass(Class cls) {
        synchronized (this) {
            int size = ((ArrayList) this.target).size();
            for (int i = 0; i < size; i++) {
                HandlerEntry entry = (HandlerEntry) ((ArrayList) this.target).get(i);
                if (entry.type.isAssignableFrom(cls)) {
                    return entry.handler;
                }
            }
            return null;
        }
    }

    /**
     * GIFs are read fully into memory in 16 KB chunks and then decoded. Other files go to
     * BitmapFactory, which yields a null bitmap if the file cannot be decoded.
     */
    public BitmapResource loadBitmap(File file, boolean isGif) {
        if (isGif) {
            TaggedAdapter result = new TaggedAdapter(8);
            String path = file.getAbsolutePath();
            com.bumptech.glide.gifdecoder.StandardGifDecoder decoder = new com.bumptech.glide.gifdecoder.StandardGifDecoder(new com.bumptech.glide.load.resource.gif.GifBitmapProvider(new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter()));
            readFile:
            {
                if (path != null) {
                    InputStream inputStream;
                    try {
                        inputStream = new FileInputStream(path);
                        // The opened stream replaces target, so target no longer holds what the
                        // constructor put there.
                        this.target = inputStream;
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            InputStream previousStream = (FileInputStream) this.target;
                            if (previousStream != null) {
                                previousStream.close();
                            }
                            break readFile;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            break readFile;
                        }
                    }
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
                        byte[] buffer = new byte[16384];
                        while (true) {
                            int read = inputStream.read(buffer, 0, 16384);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byteArrayOutputStream.flush();
                        decoder.read(byteArrayOutputStream.toByteArray());
                    } catch (IOException e) {
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    // Only decoder status 0 yields a decoder. Any other status, a null path or a
                    // failed open returns the result with a null decoder.
                    if (decoder.getStatus() == 0) {
                        result.target = decoder;
                        return result;
                    }
                }
            }
            result.target = null;
            return result;
        }
        StaticBitmapResource bitmapResource = new StaticBitmapResource();
        bitmapResource.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmapResource;
    }

    /**
     * Stores unsigned integer elements into the reader held in target. Unknown ids, and known ids
     * whose values have no mapping, are ignored without error. Ids whose check fails throw
     * instead.
     */
    public void setElementValue(int id, long value) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        // Ids 20529 and 20530 accept only 0 and 1 respectively, as their messages state.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.type = (int) value;
                        return;
                    case 136:
                        reader.assertInTrackEntry(id);
                        // Only exactly 1 sets the flag; any other nonzero value gives false.
                        reader.currentTrack.flagDefault = value == 1;
                        return;
                    case 155:
                        reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.width = (int) value;
                        return;
                    case 179:
                        reader.assertInCues(id);
                        reader.cueTimesUs.add(reader.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.height = (int) value;
                        return;
                    case 215:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.number = (int) value;
                        return;
                    case 231:
                        reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        reader.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Only the first cluster position per cue point is recorded; later ones
                        // are ignored while the flag stays set.
                        if (!reader.seenClusterPositionForCurrentCuePoint) {
                            reader.assertInCues(id);
                            reader.cueClusterPositions.add(value);
                            reader.seenClusterPositionForCurrentCuePoint = true;
                            return;
                        }
                        break;
                    case 251:
                        reader.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        if (value != 3L) {
                            throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                        }
                        break;
                    case 17029:
                        if (value < 1L || value > 2L) {
                            throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                        }
                        break;
                    case 21420:
                        // Seek positions are relative to the segment content start, so the stored
                        // value is the absolute position.
                        reader.seekEntryPosition = value + reader.segmentContentPosition;
                        return;
                    case 21432: {
                        int stereoMode = (int) value;
                        reader.assertInTrackEntry(id);
                        // The stored codes differ from the element values: 1 becomes 2 and 3
                        // becomes 1. Values other than 0, 1, 3 and 15 leave the field unchanged.
                        if (stereoMode == 0) {
                            reader.currentTrack.stereoMode = 0;
                            return;
                        } else if (stereoMode == 1) {
                            reader.currentTrack.stereoMode = 2;
                            return;
                        } else if (stereoMode == 3) {
                            reader.currentTrack.stereoMode = 1;
                            return;
                        } else if (stereoMode != 15) {
                            break;
                        } else {
                            reader.currentTrack.stereoMode = 3;
                            return;
                        }
                    }
                    case 21680:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.flagForced = value == 1;
                        return;
                    case 21998:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        reader.discardPaddingNs = value;
                        return;
                    case 30321: {
                        reader.assertInTrackEntry(id);
                        int projectionType = (int) value;
                        // Values 0 to 3 are copied as they are; anything else leaves the field
                        // unchanged.
                        if (projectionType == 0) {
                            reader.currentTrack.projectionType = 0;
                            return;
                        } else if (projectionType == 1) {
                            reader.currentTrack.projectionType = 1;
                            return;
                        } else if (projectionType == 2) {
                            reader.currentTrack.projectionType = 2;
                            return;
                        } else if (projectionType != 3) {
                            break;
                        } else {
                            reader.currentTrack.projectionType = 3;
                            return;
                        }
                    }
                    case 2352003:
                        reader.assertInTrackEntry(id);
                        // Used as the per-sample spacing inside laced id 163 blocks.
                        reader.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        reader.timecodeScale = value;
                        return;
                    default:
                        switch (id) {
                            case 21945: {
                                reader.assertInTrackEntry(id);
                                int colorRange = (int) value;
                                // Values 1 and 2 are swapped into the stored codes; other values
                                // are ignored.
                                if (colorRange == 1) {
                                    reader.currentTrack.colorRange = 2;
                                    return;
                                } else if (colorRange != 2) {
                                    break;
                                } else {
                                    reader.currentTrack.colorRange = 1;
                                    return;
                                }
                            }
                            case 21946: {
                                reader.assertInTrackEntry(id);
                                int colorTransfer = ColorInfoUtil.toColorTransfer((int) value);
                                // -1 means no mapping, and the field keeps its previous value.
                                if (colorTransfer != -1) {
                                    reader.currentTrack.colorTransfer = colorTransfer;
                                    return;
                                }
                                break;
                            }
                            case 21947: {
                                reader.assertInTrackEntry(id);
                                // Set even when the value has no mapping, so the track still
                                // counts as carrying color info.
                                reader.currentTrack.hasColorInfo = true;
                                int colorSpace = ColorInfoUtil.toColorSpace((int) value);
                                if (colorSpace != -1) {
                                    reader.currentTrack.colorSpace = colorSpace;
                                    return;
                                }
                                break;
                            }
                            case 21948:
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
            }
        } else if (value != 0L) {
            throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    @Override
    public MetadataArrayVisitor visitArray(MetadataName name) {
        String b = name.asString();
        if ("d1".equals(b)) {
            // Only arrays named "d1" and "d2" get a visitor; any other array gets null.
            return new DataArrayVisitor(this);
        }
        if ("d2".equals(b)) {
            return new StringsArrayVisitor(this);
        }
        return null;
    }

    @Override
    public void visitEnum(MetadataName name, ClassIdentifier enumClassId, MetadataName entryName) {
    }

    /**
     * Only settings version 3 has its own transform; any other version logs and falls back to
     * default values. A missing version key makes getInt throw JSONException.
     */
    public SettingsData parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsJsonTransform transform;
        int version = jSONObject.getInt("settings_version");
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new Annotations(23);
        } else {
            transform = new LockObject2(17);
        }
        return transform.buildFromJson((LockObject2) this.target, jSONObject);
    }

    @Override
    public MetadataArgumentVisitor visitAnnotation(ClassIdentifier classId, MetadataName name) {
        return null;
    }

    @Override
    public void onError(String str) {
        // Variant 13 retries loading the masters list on any error; every other variant handles a
        // registration error.
        int i = this.variant;
        if (i == 13) {
            ((RankingMastersFragment) this.target).loadMasters();
            return;
        }
        RegistroActivity registroActivity = (RegistroActivity) this.target;
        registroActivity.hideLoading();
        ApiResponse response = HelperActivity.parseResponse(str);
        // Only "NOK" responses with code 192 or 410 get their own handling. Anything else,
        // including a response that could not be parsed, shows the generic error dialog.
        if (response != null && TextUtils.equals(response.status, "NOK")) {
            int code = response.code;
            if (code == 192) {
                UERegistroManager.getInstance().showInvalidUserDialog(registroActivity);
                return;
            }
            if (code == 410) {
                registroActivity.showSubscriptions(new ArrayList<>());
                return;
            }
        }
        ModalDialog modalDialog = new ModalDialog(registroActivity);
        modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
        modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
        modalDialog.show();
    }

    @Override
    public void onSuccess(String str) {
        switch (this.variant) {
            case 12: {
                UniversitiesFragment universitiesFragment = (UniversitiesFragment) this.target;
                MultiTypeHandler3 multiTypeHandler3 = new MultiTypeHandler3(25, this, str);
                RankingHelper rankingHelper = new RankingHelper(multiTypeHandler3);
                universitiesFragment.rankingHelper = rankingHelper;
                rankingHelper.load(new String[]{str});
                return;
            }
            case 13: {
                RankingMastersFragment rankingMastersFragment = (RankingMastersFragment) this.target;
                // Once the fragment has no context, nothing happens, not even loading.
                if (rankingMastersFragment.getContext() != null) {
                    UERegistroManager instance = UERegistroManager.getInstance();
                    Context context = rankingMastersFragment.getContext();
                    instance.getClass();
                    List subscriptionPortalIds = UERegistroManager.getSubscriptionPortalIds(context);
                    if (subscriptionPortalIds != null) {
                        RankingCategory category = rankingMastersFragment.category;
                        if (category != null) {
                            String portalIds = category.portalIds;
                            if (portalIds != null) {
                                // The category's portal ids are a comma-separated list, and a
                                // match with any of the user's subscription portals marks the
                                // fragment subscribed. forceSubscribed is static, so it stays set
                                // for later fragment instances.
                                Collection parts = StringsKt.split(portalIds, new String[]{","}, false, 0);
                                String[] ids = (String[]) parts.toArray(new String[0]);
                                if (ids != null) {
                                    for (int i = 0; i < ids.length; i++) {
                                        if (subscriptionPortalIds.contains(ids[i])) {
                                            rankingMastersFragment.isSubscribed = true;
                                            RankingMastersFragment.forceSubscribed = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Loads whether or not a subscription matched.
                    rankingMastersFragment.loadMasters();
                }
                return;
            }
            default: {
                RegistroActivity registroActivity = (RegistroActivity) this.target;
                CallbackAdapter3 callbackAdapter3 = new CallbackAdapter3(26, this);
                registroActivity.portalTask = new PortalInfoTask(callbackAdapter3);
                PortalInfoTask portalInfoTask = registroActivity.portalTask;
                // Runs on the thread pool executor rather than AsyncTask's default serial one, so
                // it is not queued behind other tasks.
                portalInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, str);
                return;
            }
        }
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        ((BillingBaseActivity) this.target).onBillingInitialized();
    }

    @Override
    public void onAdFailed(int errorCode) {
        ((View) this.target).setVisibility(8);
    }

    @Override
    public void onFilterRemoved(AgendaFilter filter) {
        AgendaFragment agendaFragment = (AgendaFragment) this.target;
        agendaFragment.activeFilters.remove(filter);
        agendaFragment.applyFilter(filter);
    }

    @Override
    public boolean shouldRunUiThreadStartUpTasks() {
        return ((TrackingSelection) this.target).enabled;
    }

    @Override
    public void onFilterChanged(List list, AgendaFilter filter) {
        // A non-empty selection replaces the ALL filter; an empty one removes this filter
        // entirely. Either way the filter is reapplied.
        boolean isEmpty = list.isEmpty();
        AgendaFragment agendaFragment = (AgendaFragment) this.target;
        if (!isEmpty) {
            agendaFragment.activeFilters.remove(AgendaFilter.ALL);
            agendaFragment.activeFilters.put(filter, list);
        } else {
            agendaFragment.activeFilters.remove(filter);
        }
        agendaFragment.applyFilter(filter);
    }

    @Override
    public boolean test(Object obj) {
        // Negates the wrapped condition.
        return !((Condition) this.target).test(obj);
    }

    @Override
    public Object combine(StateKey key, Object previous, Object value) {
        // previous must be a non-null Boolean. When it is false, the wrapped observer decides with
        // no previous value; when true, the new value is kept as it is.
        if (!(Boolean) previous) {
            return ((StateObserver) this.target).combine(key, null, value);
        }
        return value;
    }

    @Override
    public void visit(MetadataName name, Object obj) {
        // Reads header fields by name. A value of an unexpected type is ignored and leaves its
        // field unchanged.
        KotlinHeaderReader headerReader = (KotlinHeaderReader) this.target;
        String str = name.asString();
        if ("k".equals(str)) {
            if (obj instanceof Integer) {
                Integer id = (Integer) obj;
                KotlinClassKind kind = (KotlinClassKind) KotlinClassKind.BY_ID.get(id);
                // Ids with no known kind map to UNKNOWN rather than null.
                headerReader.kind = kind == null ? KotlinClassKind.UNKNOWN : kind;
                return;
            }
        } else if ("mv".equals(str)) {
            if (obj instanceof int[]) {
                headerReader.metadataVersion = (int[]) obj;
                return;
            }
        } else if ("xs".equals(str)) {
            if (obj instanceof String) {
                String extraString = (String) obj;
                // An empty string leaves extraString unset.
                if (!extraString.isEmpty()) {
                    headerReader.extraString = extraString;
                    return;
                }
            }
        } else {
            if (!"xi".equals(str)) {
                "pn".equals(str);
                return;
            }
            if (obj instanceof Integer) {
                headerReader.extraInt = (Integer) obj;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        ((View) this.target).setVisibility(0);
    }

    @Override
    public void onSuccess() {
        RichItemViewHolder holder = (RichItemViewHolder) this.target;
        View ratingImage = holder.ratingImage;
        if (ratingImage != null) {
            // Clears the background resource before the circle drawable is set.
            ratingImage.setBackgroundResource(0);
        }
        if (ratingImage != null) {
            ratingImage.setBackground(new ColorCircleDrawable(holder.itemView.getContext().getColor(R.color.color_primary_rich)));
        }
    }
}
