/*
 * Builds extractor lists by numbered kind: populateItems appends zero, one or two extractors for a
 * kind to the caller's list. Two static registries can supply extractors for kinds 4 and 15. Kind
 * 4 falls back to a built-in FLAC extractor, while kind 15 adds nothing when its registry returns
 * null. The instance field caches an empty list the first time kind 11 is populated.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemListBuilder2 {

    /**
     * Lists sixteen kinds, covering each of 0 to 16 except 13, which populateItems treats as a
     * no-op.
     */
    public static final int[] INDEX_ORDER;
    public static final AppDataManager keyedRegistry;
    public static final AppDataManager defaultRegistry;
    /**
     * Stays null until kind 11 is first populated, then holds an empty list that this builder
     * reuses for the TS reader factory.
     */
    public ImmutableList defaultValue;

    static {
        INDEX_ORDER = new int[]{5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
        keyedRegistry = new AppDataManager(new SwitchAdapter(19));
        defaultRegistry = new AppDataManager(new OggUtil(24));
    }

    /**
     * Appends to the list in place and returns nothing; kind 13 and unknown kinds leave the list
     * unchanged. Example: kind 8 adds a fragmented MP4 extractor and then a plain MP4 extractor,
     * so the list grows by two.
     */
    public final void populateItems(ArrayList list, int i) {
        switch (i) {
            case 0:
                list.add(new Ac3StreamExtractor());
                return;
            case 1:
                list.add(new Ac4StreamExtractor());
                return;
            case 2:
                list.add(new AdtsStreamExtractor(0));
                return;
            case 3:
                list.add(new AmrStreamExtractor());
                return;
            case 4:
                // Asks the keyed registry with a single argument 0. A null result falls through to
                // the built-in FLAC extractor, so kind 4 always adds exactly one entry.
                com.google.android.exoplayer2.extractor.Extractor extractor = keyedRegistry.createExtractor(new Object[]{0});
                if (extractor != null) {
                    list.add(extractor);
                    return;
                } else {
                    list.add(new FlacStreamExtractor());
                    return;
                }
            case 5:
                list.add(new FlvStreamExtractor());
                return;
            case 6:
                list.add(new MatroskaStreamExtractor(0));
                return;
            case 7:
                list.add(new Mp3StreamExtractor(0));
                return;
            case 8:
                // Both MP4 variants are added, the fragmented one first, so the list order decides
                // which one is tried before the other.
                list.add(new FragmentedMp4StreamExtractor(0, null, null, Collections.EMPTY_LIST, null));
                list.add(new Mp4StreamExtractor(0));
                return;
            case 9:
                list.add(new OggStreamExtractor());
                return;
            case 10:
                list.add(new PsStreamExtractor());
                return;
            case 11:
                // Created only once per builder; later kind 11 calls reuse the same list.
                if (this.defaultValue == null) {
                    ListItems emptyItems = ListConstants.EMPTY_ITEMS;
                    this.defaultValue = ImmutableList.of();
                }
                list.add(new TsStreamExtractor(1, new TimestampAdjuster2(0L), new TsReaderFactory(0, this.defaultValue)));
                return;
            case 12:
                // The WAV extractor's fields are set after construction: state 0, and -1 for the
                // sample data size and the data start and end positions.
                WavStreamExtractor wavExtractor = new WavStreamExtractor();
                wavExtractor.state = 0;
                wavExtractor.sampleDataSize = -1L;
                wavExtractor.dataStartPosition = -1;
                wavExtractor.dataEndPosition = -1L;
                list.add(wavExtractor);
                return;
            case 13:
            default:
                return;
            case 14:
                list.add(new JpegStreamExtractor());
                return;
            case 15:
                // Unlike kind 4 there is no fallback here; when the default registry returns null,
                // the list is left as it was.
                com.google.android.exoplayer2.extractor.Extractor optionalExtractor = defaultRegistry.createExtractor();
                if (optionalExtractor != null) {
                    list.add(optionalExtractor);
                    return;
                }
                return;
            case 16:
                list.add(new AviStreamExtractor());
                return;
        }
    }
}
