/*
 * Adds media container extractors to a list by numeric id. EXTRACTOR_ORDER gives the sequence of
 * ids for callers to pass to addExtractors. Each id adds one extractor, except 8, which adds the
 * fragmented and plain MP4 extractors. For id 4 an optional FLAC extension is found by reflection
 * once, cached in flacConstructorCache, and used when present, otherwise the built-in
 * FlacExtractor is added.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.jpeg.JpegExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorsFactory {
    /**
     * Fourteen ids; 13 is absent, and the switch has no case for it, so it would add nothing.
     */
    public static final int[] EXTRACTOR_ORDER = new int[]{5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 14};
    /**
     * Its primary is the lock and the resolved flag for the FLAC lookup, and its secondary holds
     * the cached constructor, or null.
     */
    public static final ServiceHub flacConstructorCache = new ServiceHub(6);

    public static void addExtractors(ArrayList arrayList, int i) {
        switch (i) {
            case 0:
                arrayList.add(new Ac3Extractor());
                break;
            case 1:
                arrayList.add(new Ac4Extractor());
                break;
            case 2:
                arrayList.add(new AdtsExtractor());
                break;
            case 3:
                arrayList.add(new AmrExtractor());
                break;
            case 4: {
                ServiceHub serviceHub8 = ExtractorsFactory.flacConstructorCache;
                Extractor extractor;
                Constructor constructor;
                // The FLAC extension is optional and looked up reflectively once
                synchronized ((AtomicBoolean) serviceHub8.primary) {
                    boolean resolved = ((AtomicBoolean) serviceHub8.primary).get();
                    extractor = null;
                    if (resolved) {
                        constructor = (Constructor) serviceHub8.secondary;
                    } else {
                        try {
                            // ClassNotFoundException means the extension is absent: the cached
                            // constructor stays null and the built-in FlacExtractor is used.
                            if (Boolean.TRUE.equals(Class.forName("tv.melsadex.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                                serviceHub8.secondary = Class.forName("tv.melsadex.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                            }
                        } catch (ClassNotFoundException unused) {
                        } catch (Exception p0) {
                            // Any other failure is thrown before the flag is set, so the next call
                            // for id 4 tries the lookup again.
                            throw new RuntimeException("Error instantiating FLAC extension", p0);
                        }
                        ((AtomicBoolean) serviceHub8.primary).set(true);
                        constructor = (Constructor) serviceHub8.secondary;
                    }
                }
                if (constructor != null) {
                    try {
                        // The extension is created with a flags value of 0.
                        extractor = (Extractor) constructor.newInstance(Integer.valueOf(0));
                    } catch (Exception p0) {
                        ErrorReporter3.logError("Unexpected error creating FLAC extractor", p0);
                        // A failed construction is logged, and the built-in FlacExtractor is
                        // added for this id instead.
                        extractor = null;
                    }
                }
                if (extractor != null) {
                    arrayList.add(extractor);
                } else {
                    arrayList.add(new FlacExtractor());
                }
                break;
            }
            case 5:
                arrayList.add(new FlvExtractor());
                break;
            case 6:
                arrayList.add(new MatroskaExtractor());
                break;
            case 7:
                arrayList.add(new Mp3Extractor());
                break;
            case 8:
                arrayList.add(new FragmentedMp4Extractor());
                // Id 8 adds two extractors: the fragmented MP4 one first, then the plain one,
                // created with 0.
                arrayList.add(new Mp4Extractor(0));
                break;
            case 9:
                arrayList.add(new OggExtractor());
                break;
            case 10:
                arrayList.add(new PsExtractor());
                break;
            case 11:
                arrayList.add(new TsExtractor());
                break;
            case 12: {
                // The constructor sets the initial state: no track selected and no start position.
                WavExtractor configuredExtractor = new WavExtractor();
                arrayList.add(configuredExtractor);
                break;
            }
            case 14:
                arrayList.add(new JpegExtractor());
                break;
            // Unknown ids add nothing to the list.
            default:
                break;
        }
    }
}
