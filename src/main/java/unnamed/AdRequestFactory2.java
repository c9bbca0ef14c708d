/*
 * Holds a client, a cache, a name and five lazily created adapters, each built from the same Moshi
 * instance, and builds ad request parameters from parsed metadata. buildRequestParams turns the
 * metadata into four key/value pairs and returns them as a sequence filtered by
 * SimpleLambda.INSTANCE.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class AdRequestFactory2 {
    public final TaggedCallbackHolder client;
    public final DelegatingHolder cache;
    public final String name;
    public final LazyValue adapterOne;
    public final LazyValue adapterTwo;
    public final LazyValue adapterThree;
    public final LazyValue adapterFour;
    public final LazyValue adapterFive;

    public AdRequestFactory2(TaggedCallbackHolder client, DelegatingHolder cache, com.squareup.moshi.Moshi moshi, String name) {
        this.client = client;   this.cache = cache; this.name = name;
        this.adapterOne = new LazyValue(new SwitchSupplier(6, moshi));
        this.adapterTwo = new LazyValue(new SwitchingThunk(6, moshi));
        new LazyValue(new SwitchTask(6, moshi));
        this.adapterThree = new LazyValue(new LambdaDispatcher(9, moshi));
        this.adapterFour = new LazyValue(new SwitchSupplier5(5, moshi));
        this.adapterFive = new LazyValue(new SwitchCallable(5, moshi));
    }

    /**
     * debug is always "false" and zone is always empty; url comes from metadata.name and tags
     * comes from metadata.items.
     */
    public static IteratorProvider buildRequestParams(ParsedMetadata metadata) {
        String debugValue = String.valueOf(false);
        Pair2 debug = new Pair2("debug", debugValue);
        Pair2 url = new Pair2("url", metadata.name);
        String zoneStr = "";
        Pair2 zone = new Pair2("zone", "");
        List<String> zoneList = metadata.items;
        String joinedString = null;
        // An empty item list becomes null, so tags falls back to the empty string; items ["a",
        // "b"] give tags "a,b".
        List<String> zoneListCopy = zoneList.isEmpty() ? null : zoneList;
        if (zoneListCopy != null) {
            // A limit of -1 means no truncation, so the "..." marker is never appended.
            joinedString = CollectionsKt.joinToString(zoneListCopy, ",", "", "", -1, "...", null);
        }
        String tagsStr = joinedString != null ? joinedString : zoneStr;

        return SequenceUtils.filter(
                ArrayUtilsKt.asSequence(new Pair2[]{debug, url, zone, new Pair2("tags", tagsStr)}),
                SimpleLambda.INSTANCE
        );
    }
}
