/*
 * Bundles many unrelated small behaviors into one class; each instance is tagged only by the final
 * int kind and shared through the static constants. Most methods return fixed defaults: an empty
 * tree node, pass-through codecs and adjusters, null or unspecified values, or exceptions for the
 * WebView provider calls. kind changes only toString and equivalent. The remaining methods hold
 * real logic: bound-list resolution, row arrangement, scale fitting, a composable background, a
 * data-store factory and an update snackbar.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import android.view.View;
import android.webkit.WebView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class LayoutBoundsManager implements ByteStore, CompressionCodec, ColorStyle, WebViewProviderFactory, TreeNode2, EqualityPolicy, Source, MediaSample, Transformer2, HorizontalArrangement, ScaleStrategy, ValueMerger, TimeAdjuster, ListResolver, ClassifierRef, KeyValueEntry {
    public static final LayoutBoundsManager KIND_0 = new LayoutBoundsManager(0);
    public static final LayoutBoundsManager KIND_1 = new LayoutBoundsManager(1);
    public static final LayoutBoundsManager KIND_2 = new LayoutBoundsManager(2);
    public static final LayoutBoundsManager KIND_3 = new LayoutBoundsManager(3);
    public static final LayoutBoundsManager KIND_5 = new LayoutBoundsManager(5);
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final LayoutBoundsManager KIND_7 = new LayoutBoundsManager(7);
    public static final LayoutBoundsManager NEVER_EQUAL = new LayoutBoundsManager(9);
    public static final LayoutBoundsManager KIND_10 = new LayoutBoundsManager(10);
    public static final LayoutBoundsManager KIND_11 = new LayoutBoundsManager(11);
    public static final LayoutBoundsManager STRUCTURAL_EQUALITY = new LayoutBoundsManager(12);
    public static final LayoutBoundsManager KIND_13 = new LayoutBoundsManager(13);
    public static final LayoutBoundsManager KIND_14 = new LayoutBoundsManager(14);
    public static final LayoutBoundsManager KIND_15 = new LayoutBoundsManager(15);
    /**
     * The only instance state; it is fixed at construction and read by toString and equivalent.
     */
    public final int kind;

    public LayoutBoundsManager(int i2) {
        this.kind = i2;
    }

    @Override
    public TreeNode2 copyWith(int i2, AbstractTreeNode abstractTreeNode, AbstractTreeNode abstractTreeNode2) {
        return this;
    }

    /**
     * As a tree node this object is empty. It has size 0, no key or value, and is not red, and its
     * left, right, min and max all return itself.
     */
    @Override
    public int size() {
        return 0;
    }

    @Override
    public TreeNode2 getLeft() {
        return this;
    }

    @Override
    public TreeNode2 getMaxNode() {
        return this;
    }

    @Override
    public TreeNode2 getMinNode() {
        return this;
    }

    @Override
    public TreeNode2 getRight() {
        return this;
    }

    @Override
    public String[] getFeatureNames() {
        return EMPTY_STRINGS;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    /**
     * Inserting into the empty node creates a red node whose two children are both KIND_7.
     * Removing from it returns the same object.
     */
    @Override
    public TreeNode2 insert(Object obj, Object obj2, Comparator comparator) {
        return new RedNode(obj, obj2, KIND_7, KIND_7);
    }

    @Override
    public TreeNode2 remove(Object obj, Comparator comparator) {
        return this;
    }

    @Override
    public void visit(AppHelpers appHelpers) {
    }

    /**
     * With an iterable, strings are copied in order up to the first null: a, b, null, c gives [a,
     * b]. In that case set is read only for the initial capacity and must be non-null. Without an
     * iterable, list is copied instead.
     */
    @Override
    public String[] toStringArray(Iterable iterable, List list, Set set) {
        if (iterable != null) {
            ArrayList arrayList = new ArrayList(set.size());
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (str == null) {
                    break;
                }
                arrayList.add(str);
            }
            return (String[]) arrayList.toArray(new String[0]);
        }
        return (String[]) list.toArray(new String[0]);
    }

    @Override
    public String toString() {
        // Only kinds 9, 12 and 18 have their own names; every other kind falls back to Object's
        // default text.
        switch (this.kind) {
            case 9:
                return "NeverEqualPolicy";
            case 12:
                return "StructuralEqualityPolicy";
            case 18:
                return "Arrangement#Start";
            default:
                return super.toString();
        }
    }

    /**
     * Composable that renders a BoxLayout whose modifier chains filter2 with thickness f2, color
     * j2 and a rectangle shape. When the group can restart, it reruns with the same arguments.
     */
    public void drawBackground(Filter2 filter2, float f2, long j2, Composer2 composer2, int i2) {
        ComposerImpl composer = (ComposerImpl) composer2;
        composer.startRestartGroup(-1498258020);
        // An unchanged filter2 contributes 2, and (2 | 0xb0) & 0x93 is 0x92 = 146, so the body is
        // skipped if i2 adds no other masked bit and the composer is skipping. A changed filter2
        // contributes 4, giving 0x90, so it recomposes unless i2 sets 0x02.
        if ((((composer.changed(filter2) ? 4 : 2) | i2 | 0xb0) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // With bit 1 of i2 set and defaults still valid, the caller's f2 and j2 are kept as
            // passed.
            if ((i2 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                int defaultDimen = Dimens.DEFAULT;
                // Default color and thickness when the caller passes none
                j2 = ThemeColors.colorFor(composer, 26);
                f2 = 3.0F;
            }
            composer.endDefaults();
            BoxLayout.render(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.b(filter2.then(androidx.compose.foundation.layout.b.a),
                    f2), j2, Shapes2.RECTANGLE), composer, 0);
        }
        RequestHandle requestHandle = composer.endRestartGroup();
        // A non-null handle gets an invoker that calls drawBackground again with the same filter,
        // thickness, color and flags.
        if (requestHandle != null) {
            requestHandle.observer = new PositionedInvoker(this, filter2, f2, j2, i2);
        }
    }

    /**
     * Builds a store over the file source. It combines serializer-based storage, a single init
     * task holding the empty migration list, a handler tagged 4 and the given coroutine scope.
     */
    public static StoreImpl createStore(StoreSerializer serializer, CoroutineScope2 scope, FileSource fileSource) {
        StorageAdapter storage = new StorageAdapter(serializer, fileSource);
        TaggedHandler handler = new TaggedHandler(4);
        List list = Collections.singletonList(new InitTask(EmptyMigrationList.INSTANCE, null, 1));
        return new StoreImpl(storage, list, handler, scope);
    }

    /**
     * Shows the update-downloaded message over the activity's content view. Its restart action
     * goes to updateManager through listener 13, the action text takes colorPrimary, and the
     * shared styling is applied before show.
     */
    public static void showUpdateDownloadedSnackbar(MainContainerActivity activity, UpdateManager updateManager) {
        View view = activity.findViewById(android.R.id.content);
        int[] styleAttrs = Snackbar2.STYLE_ATTRS;
        Snackbar2 snackbar = Snackbar2.make(view, view.getResources().getText(R.string.update_downloaded), -2);
        TaggedClickListener listener = new TaggedClickListener(13, updateManager);
        snackbar.setAction(snackbar.context.getText(R.string.restart), listener);
        // The snackbar view's first child is cast to SnackbarContentLayout to reach the action
        // button, so the layout must keep that child first.
        int color = activity.getColor(R.color.colorPrimary);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
        SnackbarStyler.apply(snackbar, false);
        snackbar.show();
    }

    @Override
    public Brush2 getBrush() {
        return null;
    }

    @Override
    public Object merge(RangeBound bound, RangeBound other, MergeFunction function) {
        // A null other returns bound as it is. A null bound with a present other returns null, and
        // only two present bounds reach the function.
        if (other == null) {
            return bound;
        }
        if (bound == null) {
            return null;
        }
        return function.invoke(bound, other);
    }

    @Override
    public long adjust(long l) {
        return l;
    }

    @Override
    public float getAlpha() {
        return Float.NaN;
    }

    /**
     * Each WebView provider method here throws UnsupportedOperationException, so WebView work must
     * not be routed through this object.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Copies length bytes starting at offset into a new array: offset 2 and length 3 return bytes
     * 2 to 4. A range past the source end makes System.arraycopy throw.
     */
    @Override
    public byte[] copyRange(int offset, int length, byte[] bytes) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    @Override
    public long getColor() {
        int companionMarker = Color2.COMPANION_MARKER;
        return Color2.UNSPECIFIED;
    }

    /**
     * Starts a fresh TimedContinuation from the given block, with completion as its continuation
     * and time as timeMillis, and runs it once. A suspended run returns the suspension marker,
     * while any finished result is replaced by Unit.
     */
    @Override
    public Object invokeAt(long time, TimedContinuation continuation, kotlin.coroutines.Continuation completion) {
        TimedContinuation next = new TimedContinuation(continuation.block, completion);
        next.timeMillis = time;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object result = next.invokeSuspend(unit);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * The name may still be held as a ByteString. It is then decoded as UTF-8 and stored back on
     * the entry, so later calls reuse the String, and it becomes the descriptor's only name entry.
     */
    @Override
    public Descriptor2 buildDescriptor(NamedMessage message) {
        NamedEntry3 entry = (NamedEntry3) (Object) message;
        DescriptorBuilder builder = Descriptor2.builder();
        String name = entry.name;
        if ((Object) name instanceof ByteString) {
            name = ((ByteString) (Object) name).toStringUtf8();
            entry.name = name;
        }
        builder.put("name", name);
        return builder.build(true);
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public ValueType getType() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Streams pass through untouched in both directions, which matches the identity message
     * encoding reported by getMessageEncoding.
     */
    @Override
    public InputStream decompress(ResponseInputStream stream) {
        return stream;
    }

    /**
     * Each long packs two floats: the high 32 bits hold the first dimension and the low 32 bits
     * the second.
     */
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        // Source fits inside the destination: keep its original scale
        if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                && Float.intBitsToFloat((int) (srcSize & 0xffffffffL)) <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
            long packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
            int companionMarker = ScaleFactor2.COMPANION_MARKER;
            return packed;
        }
        // Otherwise the single factor from fitScale is written into both halves, so both axes
        // scale alike.
        float scale = ScaleMath.fitScale(srcSize, dstSize);
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        int companionMarker = ScaleFactor2.COMPANION_MARKER;
        return packed;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void arrange(Density2 density, int totalSize, int[] sizes, LayoutDirection2 direction, int[] outPositions) {
        LayoutDirection2 ltr = LayoutDirection2.Ltr;
        int index = 0;
        // Left to right, items are placed end to end from 0: sizes 10, 20, 30 give positions 0,
        // 10, 30. outPositions must be at least as long as sizes.
        if (direction == ltr) {
            int length = sizes.length;
            int outIndex = 0;
            int position = 0;
            while (index < length) {
                int size = sizes[index];
                outPositions[outIndex] = position;
                position += size;
                index++;
                outIndex++;
            }
        } else {
            // Right-to-left: lay out from the end, aligned to the right edge
            int length = sizes.length;
            int consumed = 0;
            for (; index < length; index++) {
                consumed += sizes[index];
            }
            // The row starts at totalSize minus the summed sizes and fills from the last index
            // backwards. Sizes 10, 20, 30 with totalSize 100 start at 40 and give 90, 70, 40 for
            // indexes 0, 1, 2.
            int position = totalSize - consumed;
            for (int i = sizes.length - 1; -1 < i; i--) {
                int size = sizes[i];
                outPositions[i] = position;
                position += size;
            }
        }
    }

    @Override
    public Outline2 transform(Outline2 outline, LayoutContext context) {
        return outline;
    }

    @Override
    public Filter2 getModifier() {
        return FilterCompanion.EMPTY;
    }

    @Override
    public String getMessageEncoding() {
        return "identity";
    }

    @Override
    public void attach(BoundaryHandler handler, ProxyCallback callback) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public List resolveBounds(BoundMode mode, List list, List list1) {
        // Lower mode compares list with list1 element by element. If list is equal or greater,
        // each slot of list1 becomes UnboundedBound; otherwise list is returned. Upper mode does
        // the same when list is equal or smaller, clamp mode works pair by pair, and any other
        // mode hits unexpectedBranch and yields null.
        boolean isLower = mode instanceof LowerBoundMode;
        int order = -1;
        RangeBound unbounded = UnboundedBound.INSTANCE;
        if (isLower) {
            Comparator comparator = new BoundComparator();
            compareLower: {
                if (list != list1) {
                    List rest = list;
                    List otherRest = list1;
                    // A shorter list whose elements all match keeps order -1: [a] against [a, b]
                    // ends with rest empty and otherRest non-empty. The same list instance counts
                    // as equal without any comparing.
                    while (!rest.isEmpty()) {
                        if (otherRest.isEmpty()) {
                            order = 1;
                            break compareLower;
                        }
                        int compare = comparator.compare(ListUtils2.first(rest), ListUtils2.first(otherRest));
                        if (compare != 0) {
                            order = compare;
                            break compareLower;
                        }
                        rest = ListUtils2.drop(rest, 1);
                        otherRest = ListUtils2.drop(otherRest, 1);
                    }
                    if (otherRest.isEmpty()) {
                        order = 0;
                    }
                } else {
                    order = 0;
                }
            }
            if (order >= 0) {
                int capacity = IterableUtils2.collectionSizeOrDefault(list1, 10);
                ArrayList result = new ArrayList<>(capacity);
                for (RangeBound bound : (List<RangeBound>) list1) {
                    result.add(unbounded);
                }
                return result;
            }
        } else {
            if (!(mode instanceof UpperBoundMode)) {
                if (mode instanceof ClampBoundMode) {
                    Iterator iterator = list.iterator();
                    Iterator iterator1 = list1.iterator();
                    int min = Math.min(IterableUtils2.collectionSizeOrDefault(list, 10), IterableUtils2.collectionSizeOrDefault(list1, 10));
                    ArrayList result = new ArrayList<>(min);
                    while (iterator.hasNext() && iterator1.hasNext()) {
                        Object next = iterator.next();
                        RangeBound other = (RangeBound) iterator1.next();
                        RangeBound bound = (RangeBound) next;
                        ClampBoundMode clampMode = (ClampBoundMode) mode;
                        // A value above the clamp limit is cut to it, so 12 with limit 10 becomes
                        // 10. A missing limit or value leaves the bound as it is.
                        if (clampMode.limit() != null && bound.value() != null) {
                            Object value = bound.value();
                            value.getClass();
                            Comparable comparable = (Comparable) value;
                            Comparable limit = clampMode.limit();
                            limit.getClass();
                            if (comparable.compareTo(limit) > 0) {
                                comparable = limit;
                            }
                            bound = new ValueBound(comparable);
                        }
                        // A bound at or below the matching bound of list1 becomes UnboundedBound.
                        // The result stops at the shorter of the two lists.
                        if (new BoundComparator().compare(bound, other) <= 0) {
                            bound = unbounded;
                        }
                        result.add(bound);
                    }
                    return result;
                }
                Assertions.unexpectedBranch();
                return null;
            }
            Comparator comparator = new BoundComparator();
            compareUpper: {
                if (list != list1) {
                    List rest = list;
                    List otherRest = list1;
                    while (!rest.isEmpty()) {
                        if (otherRest.isEmpty()) {
                            order = 1;
                            break compareUpper;
                        }
                        int compare = comparator.compare(ListUtils2.first(rest), ListUtils2.first(otherRest));
                        if (compare != 0) {
                            order = compare;
                            break compareUpper;
                        }
                        rest = ListUtils2.drop(rest, 1);
                        otherRest = ListUtils2.drop(otherRest, 1);
                    }
                    if (otherRest.isEmpty()) {
                        order = 0;
                    }
                } else {
                    order = 0;
                }
            }
            // Mirrors the lower case: an equal or smaller list turns every slot of list1
            // unbounded.
            if (order <= 0) {
                int capacity = IterableUtils2.collectionSizeOrDefault(list1, 10);
                ArrayList result = new ArrayList<>(capacity);
                for (RangeBound bound : (List<RangeBound>) list1) {
                    result.add(unbounded);
                }
                return result;
            }
        }
        return list;
    }

    @Override
    public long adjustPosition(long position, int i, EventHolder holder) {
        // The holder's source is cast to PositionMapper. Its map result for position, given the
        // mapper's own start and end, is wrapped in PackedOffset to produce the returned value.
        PositionMapper mapper = (PositionMapper) holder.source;
        long mapped = mapper.map(mapper.start, position, mapper.end);
        return new PackedOffset(mapped).value;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        // Kind 9, NEVER_EQUAL, treats nothing as equivalent, not even the same object. Every other
        // kind uses Kotlin's null-safe equality.
        switch (this.kind) {
            case 9:
                return false;
            default:
                return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
        }
    }

    @Override
    public OutputStream compress(BufferedOutput output) {
        return output;
    }
}
