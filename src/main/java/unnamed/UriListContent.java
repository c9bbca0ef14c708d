/*
 * Playlist content built from variant and rendition lists. It also precomputes allUris, a list of
 * every distinct URI in those lists in first-seen order. The constructor stores read-only views of
 * the lists, the track format, the tag list (which may be null), the parameter map and the extras.
 * filter rebuilds the content keeping only the primary, secondary and tertiary entries selected by
 * the given stream keys. EMPTY has an empty base string and empty lists.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UriListContent extends PlaylistBase {
    public static final UriListContent EMPTY;
    public final List allUris;
    public final TrackFormat metadata;
    public final Map params;
    public final List primaryUris;
    public final List secondaryUris;
    public final List tertiaryUris;
    public final List tags;
    public final List extras;

    static {
        List emptyList = Collections.emptyList();
        EMPTY = new UriListContent("", emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, (TrackFormat) null, emptyList, false, Collections.emptyMap(), emptyList);
    }

    public UriListContent(String str, List list, List list2, List list3, List list4, List list5, List list6, TrackFormat trackFormat, List list7, boolean z, Map map, List list8) {
        super(str, list, z);
        List query;
        ArrayList arrayList = new ArrayList();
        // Variant URLs come first, then renditions from the four rendition lists in argument
        // order; duplicates are dropped with a linear contains check.
        for (int i = 0; i < list2.size(); i++) {
            Uri uri = ((VariantEntry) list2.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUris(arrayList, list3);
        addUris(arrayList, list4);
        addUris(arrayList, list5);
        addUris(arrayList, list6);
        this.allUris = Collections.unmodifiableList(arrayList);
        this.primaryUris = Collections.unmodifiableList(list2);
        Collections.unmodifiableList(list3);
        this.secondaryUris = Collections.unmodifiableList(list4);
        this.tertiaryUris = Collections.unmodifiableList(list5);
        Collections.unmodifiableList(list6);
        this.metadata = trackFormat;
        if (list7 != null) {
            query = Collections.unmodifiableList(list7);
        } else {
            query = null;
        }
        this.tags = query;
        this.params = Collections.unmodifiableMap(map);
        this.extras = Collections.unmodifiableList(list8);
    }

    public static void addUris(ArrayList arrayList, List list) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((RenditionEntry) list.get(i)).url;
            // Null rendition URLs are skipped; variant URLs above are added without a null check.
            if (uri != null && !arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    // Keeps the entries of list whose index is referenced by a key for the given group.
    public static ArrayList selectByMatch(List list, int i, List list2) {
        // The initial capacity is the key count, since at most one entry is kept per matching key.
        ArrayList arrayList = new ArrayList(list2.size());
        for (int index = 0; index < list.size(); index++) {
            Object obj = list.get(index);
            int keyIndex = 0;
            while (true) {
                // Stops at the first matching key, so an entry is added once even if several keys
                // name it. For example, keys (0,2) and (0,2) with group 0 keep only the entry at
                // index 2, and only once.
                if (keyIndex < list2.size()) {
                    StreamKeyRef streamKey = (StreamKeyRef) list2.get(keyIndex);
                    if (streamKey.groupIndex == i && streamKey.streamIndex == index) {
                        arrayList.add(obj);
                        break;
                    }
                    keyIndex++;
                } else {
                    break;
                }
            }
        }
        return arrayList;
    }

    @Override
    public final Object filter(List list) {
        List entries = this.entries;
        // Group 0 selects primary, 1 secondary and 2 tertiary entries; the other two rendition
        // lists are replaced with the empty list.
        ArrayList selectedPrimary = selectByMatch(this.primaryUris, 0, list);
        List list3 = Collections.EMPTY_LIST;
        return new UriListContent(this.baseUri, entries, selectedPrimary, list3, selectByMatch(this.secondaryUris, 1, list), selectByMatch(this.tertiaryUris, 2, list), list3, this.metadata, this.tags, this.independentSegments, this.params, this.extras);
    }
}
