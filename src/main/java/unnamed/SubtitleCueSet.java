/*
 * One class serving three layouts of its five Object fields, chosen by constructor. The first is a
 * delegating form over a CueStore, the second a subtitle form holding sorted cue times and lookup
 * maps, and the third an expression-codec form whose evaluate and extract behaviour depends on
 * kind. put, get, set, move, child and flush cast source or cueTimes to CueStore. The sample
 * methods read cueTimes as a long[], getCuesAt reads the subtitle layout, and evaluate and extract
 * read Folder, ExpressionContext and Number values. Each method casts the fields to the types its
 * own layout expects.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SubtitleCueSet implements CueSource, Codec, TimedSampleSource {

    // Selects the behaviour of the evaluate and extract switches.
    public final int kind;
    /**
     * Meaning depends on the constructor: a sorted long[] of times in the subtitle form, the same
     * CueStore as source in the store form, and a Folder or an ExpressionContext in the general
     * form.
     */
    public final Object cueTimes;
    public final Object styles;
    public final Object bitmaps;
    public final Object images;
    public final Object source;

    /**
     * General form. Kind 1 reads source and images as Folders, cueTimes as an ExpressionContext,
     * and styles and bitmaps as Numbers. Any other kind reads source as an ExpressionContext and
     * the remaining four fields as Folders.
     */
    public SubtitleCueSet(Object source, Object cueTimes, Object styles, Object bitmaps, Folder images, int kind) {
        this.kind = kind;
        this.source = source;
        this.cueTimes = cueTimes;
        this.styles = styles;
        this.bitmaps = bitmaps;
        this.images = images;
    }

    public SubtitleCueSet(CueStore map, CueStore cueStore2, Name name, ArrayList arrayList2) {
        this.kind = 0;
        this.cueTimes = map;
        this.styles = cueStore2;
        this.bitmaps = name;
        this.images = arrayList2;
        // source and cueTimes point at the same store.
        this.source = map;
    }

    public SubtitleCueSet(SubtitleSource subtitleSource, HashMap hashMap, HashMap hashMap1,
                          HashMap hashMap2) {
        this.kind = 3;
        this.source = subtitleSource;
        this.bitmaps = hashMap1;
        this.images = hashMap2;
        // styles is exposed as an unmodifiable view over the passed map.
        this.styles = Collections.unmodifiableMap(hashMap);
        // A TreeSet keeps the collected times sorted and free of duplicates, so cueTimes is
        // ascending: times 2000, 1000, 2000 become [1000, 2000].
        TreeSet timeSet = new TreeSet();
        subtitleSource.collectTimes(timeSet, false);
        long[] timeList = new long[timeSet.size()];
        Iterator iterator = timeSet.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            timeList[index++] = (Long) iterator.next();
        }
        this.cueTimes = timeList;
    }

    @Override
    public void flush() {
        ((CueStore) this.cueTimes).flush();

        CueStore store = (CueStore) this.styles;

        Name name = (Name) this.bitmaps;
        ArrayList arrayList = (ArrayList) this.images;
        // The style used is the last element of images; an empty list makes CollectionsKt.last
        // throw NoSuchElementException before anything is stored.
        StyleSpec styleSpec = (StyleSpec) CollectionsKt.last(arrayList);
        StyleHolder styleHolder = new StyleHolder(styleSpec);
        @SuppressWarnings("unchecked")
        Map<Name, StyleHolder> map = (Map<Name, StyleHolder>) store.entries;
        // The new holder replaces any entry already stored under that name.
        map.put(name, styleHolder);
    }

    @Override
    public int indexOfTimeUs(long timeUs) {
        long[] times = (long[]) this.cueTimes;
        int i = BuildInfo.binarySearch(times, timeUs, false);
        // A search result at or past the end of times is reported as -1; a smaller result is
        // returned as it is.
        if (i < times.length) {
            return i;
        }
        return -1;
    }

    @Override
    public List getCuesAt(long timeUs) {
        SubtitleSource subtitleSource = (SubtitleSource) this.source;
        Map styleMap = (Map) this.styles;
        HashMap<String, CueMetrics> metricsMap = (HashMap<String, CueMetrics>) this.bitmaps;
        HashMap<String, String> bitmapMap = (HashMap<String, String>) this.images;
        long timeUsCopy = timeUs;

        // Image cues come from pairs whose first item keys a CueMetrics entry and whose second
        // item keys a Base64 image in images.
        ArrayList bitmapList = new ArrayList();
        subtitleSource.collectPairs(timeUsCopy, subtitleSource.config, bitmapList);

        TreeMap map = new TreeMap();
        subtitleSource.collectSpans(timeUsCopy, false, subtitleSource.config, map);
        subtitleSource.applyStyles(timeUsCopy, styleMap, metricsMap, subtitleSource.config, map);

        ArrayList embeddedList = new ArrayList();

        for (Pair pair : (ArrayList<Pair>) bitmapList) {
            String bitmapKey = (String) bitmapMap.get(pair.second);
            Bitmap bitmap = null;
            // A pair with no stored image is skipped, while a missing CueMetrics entry throws
            // NullPointerException at the getClass check.
            if (bitmapKey == null) continue;
            // Flag 0 is Base64.DEFAULT.
            byte[] decodedBitmap = Base64.decode((String) bitmapKey, (int) 0);
            bitmap = BitmapFactory.decodeByteArray((byte[]) decodedBitmap, (int) 0, (int) decodedBitmap.length);
            CueMetrics cueMetrics = (CueMetrics) metricsMap.get(pair.first);
            cueMetrics.getClass();

            // Image cues are added before any text cue, in the order collectPairs produced them.
            embeddedList.add(new TextCue(null, null, null, (Bitmap) bitmap, cueMetrics.x, 0,
                    cueMetrics.lineType, cueMetrics.size, 0, Integer.MIN_VALUE, -3.4028235E38f, cueMetrics.y,
                    cueMetrics.width, false, -16777216, cueMetrics.textColor, 0.0f));
        }
        // Text cues follow in the TreeMap's key order, and each key is also looked up in the
        // metrics map, throwing NullPointerException when it has no entry.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            CueMetrics cueMetrics111 = (CueMetrics) metricsMap.get(entry.getKey());
            cueMetrics111.getClass();
            CueDescriptor cueSpec = (CueDescriptor) entry.getValue();
            CharSequence charSequence = cueSpec.text;
            SpannableStringBuilder builder = (SpannableStringBuilder) charSequence;

            // Text covered by SpanMarker spans is removed before the whitespace cleanup.
            for (SpanMarker spanMarker : builder.getSpans(0, builder.length(), SpanMarker.class)) {
                builder.replace(builder.getSpanStart(spanMarker), builder.getSpanEnd(spanMarker), "");
            }
            // Collapse runs of spaces into a single space.
            for (int pos4 = 0; pos4 < builder.length(); pos4++) {
                if (builder.charAt(pos4) != ' ') continue;
                int idx5 = pos4 + 1;
                while (idx5 < builder.length() && builder.charAt(idx5) == ' ') {
                    idx5++;
                }
                int cnt2 = idx5 - (pos4 + 1);
                if (cnt2 <= 0) continue;
                builder.delete(pos4, cnt2 + pos4);
            }
            // Example: "  a   b \n c " collapses to " a b \n c ", and the steps below turn it into
            // "a b\nc" by trimming spaces at line starts and ends and dropping one trailing
            // newline.
            if (builder.length() > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
            }
            // Removes one space after each newline; after collapsing, a run is at most one space.
            for (int e = 0; e < builder.length() - 1; e++) {
                if (builder.charAt(e) != '\n' || builder.charAt(e + 1) != ' ') continue;
                builder.delete(e + 1, e + 2);
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                builder.delete(builder.length() - 1, builder.length());
            }

            for (int e = 0; e < builder.length() - 1; e++) {
                if (builder.charAt(e) != ' ' || builder.charAt(e + 1) != '\n') continue;
                builder.delete(e, e + 1);
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Position, alignment, line type, size, text position, line index and colour all come
            // from the key's CueMetrics.
            cueSpec.positionX = cueMetrics111.x;
            cueSpec.alignment = cueMetrics111.alignment;
            cueSpec.lineType = cueMetrics111.lineType;
            cueSpec.textSize = cueMetrics111.size;
            cueSpec.positionY = cueMetrics111.y;
            cueSpec.textPosition = cueMetrics111.textPosition;
            cueSpec.lineIndex = cueMetrics111.lineIndex;
            cueSpec.textColor = cueMetrics111.textColor;

            embeddedList.add(cueSpec.build());
        }

        return embeddedList;
    }

    @Override
    public void put(Name k, KotlinArrayType v) {
        ((CueStore) source).put(k, v);
    }

    @Override
    public long getTimeUsAt(int index) {
        // index must be below getSampleCount; otherwise an ArrayIndexOutOfBoundsException is
        // thrown.
        return ((long[]) cueTimes)[index];
    }

    @Override
    public Expression evaluate(final ListResolver listResolver, final Context3 context3) {
        switch (this.kind) {
            case 1: {
                Expression evaluated = ((Folder) this.source).createCodec().evaluate(listResolver, context3);
                ExpressionContext expressionContext = (ExpressionContext) this.cueTimes;
                // The evaluated value is scaled by styles: a value of 3 with styles 4 gives key
                // 12. This step runs even when the codec result is null.
                long key = (long) expressionContext.evaluate(
                        listResolver.extractSecondary((List) expressionContext.arguments))
                        * ((Number) this.styles).intValue();

                if (evaluated == null) {
                    return null;
                }

                // The result keeps the first half of the codec result's pair and wraps a one-entry
                // record, tagged with bitmaps, that maps the key to the resolved value.
                PairWrapper pairWrapper = (PairWrapper) evaluated.holder.value();
                return new Expression(
                        new PairWrapper(
                                pairWrapper != null ? pairWrapper.a : null,
                                new ValueHolder(
                                        new RecordValue(
                                                ((Number) this.bitmaps).intValue(),
                                                null, Collections.singletonMap(new IntValue(key), evaluated.resolve(null))
                                        ))
                        ));
            }
            default: {
                // Combines the results of the cueTimes and styles codecs, evaluated in that order.
                return ((ExpressionContext) this.source).combine(
                        ((Folder) this.cueTimes).createCodec().evaluate(listResolver, context3),
                        ((Folder) this.styles).createCodec().evaluate(listResolver, context3));
            }
        }
    }

    @Override
    public CueCursor get(Name k) {
        return ((CueStore) source).get(k);
    }

    @Override
    public void move(Name name, ClassIdRef newType, Name field) {
        ((CueStore) this.source).move(name, newType, field);
    }

    @Override
    public int getSampleCount() {
        return ((long[]) cueTimes).length;
    }

    @Override
    public CueSource child(ClassIdRef fieldType, Name indexName) {
        return ((CueStore) this.source).child(fieldType, indexName);
    }

    @Override
    public Object extract(Expression input, Context3 context3) {
        Map objectPairs = null;
        Object result = null;
        switch (this.kind) {
            case 1: {
                if (input != null) {
                    RecordValue record = input.getRecord();
                    Map cases = record != null ? record.cases : null;
                    if (cases != null) {
                        Set keys = cases.keySet();
                        if (keys != null) {
                            // Keys are ordered with ReverseNaturalComparator, and each key maps to
                            // one extracted element, using a fresh codec from images per key.
                            Iterable sorted = CollectionsKt.sortedWith(keys, ReverseNaturalComparator.INSTANCE);
                            ArrayList sequence = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                            for (IntValue key : (Iterable<IntValue>) sorted) {
                                Codec codec = ((Folder) this.images).createCodec();
                                Expression expr = (Expression) cases.get(key);
                                Expression resolved;
                                // A key whose case is null still adds an element, obtained by
                                // extracting null.
                                if (expr != null) {
                                    PairWrapper holder = (PairWrapper) input.holder.value();
                                    resolved = (Expression) expr.resolve(holder != null ? holder.a : null);
                                } else {
                                    resolved = null;
                                }
                                sequence.add(codec.extract(resolved, context3));
                            }
                            result = sequence;
                        }
                    }
                    if (result != null) {
                        return result;
                    }
                }
                // Null input, a missing record or missing cases all give EmptyList.INSTANCE.
                return EmptyList.INSTANCE;
            }
            default: {
                Folder second = (Folder) this.images;
                if (input != null) {
                    // Non-null input is read as a map whose entries "a" and "b" are extracted by
                    // the bitmaps and images codecs, in that order.
                    objectPairs = (Map) MiscUtils.getMapValue(input);
                    result = objectPairs;
                }
                Folder first = (Folder) this.bitmaps;
                // Null input, or a null map from getMapValue, gives a pair of the two codecs'
                // defaults.
                return result != null
                        ? new Pair2(first.createCodec().extract((Expression) objectPairs.get("a"), context3),
                        second.createCodec().extract((Expression) objectPairs.get("b"), context3))
                        : new Pair2(first.createDefault().getDefault(), second.createDefault().getDefault());
            }
        }
    }

    @Override
    public void set(Name name, Object v) {
        ((CueStore) source).set(name, v);
    }
}
