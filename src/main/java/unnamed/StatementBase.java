package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.UndispatchedMarker;

import kotlin.Unit;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Shared helpers for statements, plus a base whose subclasses supply SQL, argument binding and a
 * description; the type code picks the toString form.
 */
public abstract class StatementBase {
    public static final DefaultCache defaultCache = new DefaultCache(0);
    /**
     * Order matters: wrapWithOverlay prefers index 0 and falls back to index 1 only when index 0
     * resolves to 0.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};
    public static final OutputPrefixType noThreadElements = new OutputPrefixType("NO_THREAD_ELEMENTS", 1);
    public static final CombinedOperator countFolder = new CombinedOperator(3);
    public static final RestoreOperator restoreFolder = new RestoreOperator(5);
    public static final ContextCombiner updateFolder = new ContextCombiner(8);
    public static final Object lock = new Object();
    public static volatile StatementCache sharedInstance;
    public final int type;

    public StatementBase(int type) {
        this.type = type;
    }

    /** Splits the encoded query of a hierarchical URI into key/value pairs, stopping at a fragment marker. */
    public static Map parseQuery(Uri uri) {
        if (uri != null && !uri.isOpaque()) {
            String encodedQuery = uri.getEncodedQuery();
            if (encodedQuery != null && encodedQuery.length() != 0) {
                Map map = new LinkedHashMap<>();
                // The query ends at the first '#' if there is one, else at the end of the string.
                int queryEnd = encodedQuery.indexOf('#');
                int start = 0;
                if (queryEnd == -1) {
                    queryEnd = encodedQuery.length();
                }
                do {
                    int paramEnd = encodedQuery.indexOf('&', start);
                    if (paramEnd == -1) {
                        paramEnd = queryEnd;
                    }
                    int separator = encodedQuery.indexOf('=', start);
                    // An '=' after the current '&' belongs to a later pair, so this pair has a key
                    // and no value.
                    if (separator > paramEnd || separator == -1) {
                        separator = paramEnd;
                    }
                    String key = encodedQuery.substring(start, separator);
                    String value;
                    if (separator < paramEnd) {
                        separator++;
                        value = encodedQuery.substring(separator, paramEnd);
                    } else {
                        value = "";
                    }
                    // Duplicate keys keep their first position but take the last value. For
                    // "a=1&b&a=2" the result is {a=2, b=""}.
                    map.put(key, value);
                    start = paramEnd + 1;
                } while (start < queryEnd);
                return Collections.unmodifiableMap(map);
            }
            // A missing or empty query gives an empty map, not null.
            return Collections.EMPTY_MAP;
        }
        // Null and opaque URIs both end here.
        Failures.rethrow(new UnsupportedOperationException("This isn't a hierarchical URI."));
        return null;
    }

    public static boolean appendQualifiedName(int mode, LogSite logSite, StringBuilder stringBuilder) {
        // Only mode 1 writes anything, and never for the FACTORY site. The output is
        // "Class.method:line".
        if (mode - 1 != 0 || logSite == LogSite.FACTORY) {
            return false;
        }
        stringBuilder.append(logSite.getClassName());
        stringBuilder.append('.');
        stringBuilder.append(logSite.getMethodName());
        stringBuilder.append(':');
        stringBuilder.append(logSite.getLineNumber());
        return true;
    }

    public static final ads_mobile_sdk.c93 parseReward(JsonItem node) {
        if (node instanceof JsonItemArray) {
            JsonItemArray array = node.asArray();
            // Only the first element of a non-empty array is read, and only if it is an object. A
            // missing type becomes "" and a missing amount becomes 1.
            if (!array.items.isEmpty()) {
                JsonItem first = array.get(0);
                first.getClass();
                if (first instanceof JsonItemObject) {
                    JsonItemObject object = first.asObject();
                    ads_mobile_sdk.su1 parser = ads_mobile_sdk.su1.a;
                    String rewardType = ads_mobile_sdk.su1.a("rb_type", "", object);
                    int amount = ads_mobile_sdk.su1.a(object, "rb_amount", 1);
                    return new ads_mobile_sdk.c93(amount, rewardType);
                }
            }
        }
        return null;
    }

    /** Returns the lower and upper bounds of a type whose captured projections are approximated. */
    public static final TypePair computeBounds(KotlinType type) {
        // Both bounds are processed separately. The lower results of each are recombined, then the
        // upper results, and both keep the original attributes.
        if (type.unwrap() instanceof IntersectionTypeRef) {
            TypePair lowerBounds = computeBounds(FlexibleTypes.lowerBound(type));
            TypePair upperBounds = computeBounds(FlexibleTypes.upperBound(type));
            return new TypePair(DtsUtil.withAttributes(SharedUtils.combineTypes(FlexibleTypes.lowerBound((KotlinType) lowerBounds.first), FlexibleTypes.upperBound((KotlinType) upperBounds.first)), DtsUtil.attributesOf(type)),
                    DtsUtil.withAttributes(SharedUtils.combineTypes(FlexibleTypes.lowerBound((KotlinType) lowerBounds.second), FlexibleTypes.upperBound((KotlinType) upperBounds.second)), DtsUtil.attributesOf(type)));
        }
        TypeConstructorInfo constructor = type.getConstructor();
        boolean captured = type.getConstructor() instanceof CapturedType;
        // A captured type is replaced by its projected type with the outer nullability. Variance
        // ordinal 1 gives (projected, nullable Any). Ordinal 2 gives (Nothing, projected). Any
        // other ordinal is an assertion failure.
        if (captured) {
            constructor.getClass();
            TypeProjection projection = ((CapturedType) constructor).getProjection();
            KotlinType projected = TypeChecks.withNullability(projection.getType(), type.isMarkedNullable());
            int variance = ErrorLogger2.ordinalOf(projection.getVariance());
            if (variance != 1) {
                if (variance == 2) {
                    return new TypePair(TypeChecks.withNullability(ContentUtils.builtInsOf(type).getNothingType(), type.isMarkedNullable()), projected);
                }
                MultiPurposeHelper.throwAssertion(projection, "Only nontrivial projections should have been captured, not: ");
                return null;
            }
            return new TypePair(projected, ContentUtils.builtInsOf(type).getNullableAnyType());
        }
        // Argument bounds are computed only when there are arguments and their count matches the
        // parameters. Otherwise the type is its own lower and upper bound.
        if (!type.getArguments().isEmpty() && type.getArguments().size() == constructor.getParameters().size()) {
            ArrayList lowerArguments = new ArrayList<>();
            ArrayList upperArguments = new ArrayList<>();
            List arguments = type.getArguments();
            for (Pair2 pair2 : (ArrayList<Pair2>) CollectionUtils2.zipWith(constructor.getParameters(), arguments)) {
                TypeProjection typeProjection = (TypeProjection) pair2.first;
                TypeParameterInfo typeParameterInfo = (TypeParameterInfo) pair2.second;
                int variance = typeParameterInfo.getVariance();
                if (variance == 0) {
                    CopyOptions.reportNull(35);
                    throw null;
                }
                if (typeProjection == null) {
                    CopyOptions.reportNull(36);
                    throw null;
                }
                CopyOptions options = CopyOptions.INSTANCE;
                // Star projections are forced to kind 3. Kind 0 keeps the type as both bounds,
                // kind 1 widens the upper bound to nullable Any, and kind 2 lowers the lower bound
                // to Nothing.
                int kind = ErrorLogger2.ordinalOf(typeProjection.isStarProjection() ? 3 : CopyOptions.combineVariance(variance, typeProjection.getVariance()));
                TypeTuple typeTuple;
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            Assertions.throwUnreachable();
                            return null;
                        }
                        typeTuple = new TypeTuple(typeParameterInfo, DescriptorUtilsKt.getBuiltIns(typeParameterInfo).getNothingType(), typeProjection.getType());
                    } else {
                        typeTuple = new TypeTuple(typeParameterInfo, typeProjection.getType(), DescriptorUtilsKt.getBuiltIns(typeParameterInfo).getNullableAnyType());
                    }
                } else {
                    typeTuple = new TypeTuple(typeParameterInfo, typeProjection.getType(), typeProjection.getType());
                }
                // Star-projected tuples go into both lists unchanged, with no recursion.
                if (typeProjection.isStarProjection()) {
                    lowerArguments.add(typeTuple);
                    upperArguments.add(typeTuple);
                    continue;
                }
                TypePair inBounds = computeBounds(typeTuple.lowerType);
                KotlinType inLower = (KotlinType) inBounds.first;
                KotlinType inUpper = (KotlinType) inBounds.second;
                TypePair outBounds = computeBounds(typeTuple.upperType);
                KotlinType outLower = (KotlinType) outBounds.first;
                KotlinType outUpper = (KotlinType) outBounds.second;
                TypeParameterInfo parameter = typeTuple.parameter;
                // The lower tuple takes the narrowest pair and the upper tuple the widest:
                // (inUpper, outLower) versus (inLower, outUpper).
                TypeTuple lowerTuple = new TypeTuple(parameter, inUpper, outLower);
                TypeTuple upperTuple = new TypeTuple(parameter, inLower, outUpper);
                lowerArguments.add(lowerTuple);
                upperArguments.add(upperTuple);
            }
            // If any lower tuple has a lower type that is not a subtype of its upper type, the
            // whole lower bound collapses to Nothing.
            boolean hasInvalidBounds = false;
            for (Object item : lowerArguments) {
                TypeTuple typeTuple = (TypeTuple) item;
                typeTuple.getClass();
                if (!TypeChecker.DEFAULT.isSubtypeOf(typeTuple.lowerType, typeTuple.upperType)) {
                    hasInvalidBounds = true;
                    break;
                }
            }
            return new TypePair(hasInvalidBounds ? ContentUtils.builtInsOf(type).getNothingType() : buildProjections(type, lowerArguments), buildProjections(type, upperArguments));
        }
        return new TypePair(type, type);
    }

    public static com.google.api.gax.rpc.ApiException createException(Throwable th, com.google.api.gax.rpc.StatusCode errorInfo, boolean flag) {
        // gax ApiExceptionFactory.createException: one ApiException subclass per status code (R8 merged the copies).
        return com.google.api.gax.rpc.ApiExceptionFactory.createException(th, errorInfo, flag);
    }

    public static final Object applyToKey(KeyedStore store, String key, kotlin.coroutines.Continuation callback) {
        Object result = store.execute(key, new KeyAction(13), callback);
        // The suspension marker must be passed through so the caller suspends. Any other result is
        // dropped and Unit is returned.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final ElementContext mergeContexts(ElementContext elementContext, ElementContext elementContext2, boolean newScope) {
        boolean booleanValue = ((Boolean) elementContext.fold(new ContextCombiner(1), Boolean.FALSE)).booleanValue();
        boolean booleanValue2 = ((Boolean) elementContext2.fold(new ContextCombiner(1), Boolean.FALSE)).booleanValue();
        // The fast path is a plain plus, taken only when neither context's fold yields true.
        if (!booleanValue) {
            if (!booleanValue2) {
                return elementContext.plus(elementContext2);
            }
        }
        // The right-hand context sits in a mutable holder so the merger can replace it while
        // folding the left one. Whatever remains is appended last.
        Ref16 ref16 = new Ref16();
        ref16.value = elementContext2;
        elementContext = (ElementContext) elementContext.fold(new ContextMerger(ref16, newScope), EmptyCoroutineContext.INSTANCE);
        if (booleanValue2) {
            ref16.value = ((ElementContext) ref16.value).fold(new ContextFolder(1), EmptyCoroutineContext.INSTANCE);
        }
        return elementContext.plus((ElementContext) ref16.value);
    }

    public static final long lastInsertRowId(SqlConnection sqlConnection) {
        // Returns -1 when the last statement changed no rows. Without this check,
        // last_insert_rowid() would still report the id from an earlier insert.
        if (changesCount(sqlConnection) == 0) {
            return -1;
        }
        SqlStatement statement = sqlConnection.prepare("SELECT last_insert_rowid()");
        long j;
        try {
            statement.step();
            j = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppHelpers.closeResource(statement, th);
            }
        }
        AppHelpers.closeResource(statement, null);
        return j;
    }

    public static final int changesCount(SqlConnection sqlConnection) {
        SqlStatement statement = sqlConnection.prepare("SELECT changes()");
        long j;
        try {
            statement.step();
            j = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppHelpers.closeResource(statement, th);
            }
        }
        AppHelpers.closeResource(statement, null);
        return (int) j;
    }

    /**
     * Never throws because of an argument. Note that objArr is overwritten in place with the
     * strings it produces.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object next = objArr[i2];
            if (next == null) {
                next = "null";
            } else {
                try {
                    next = next.toString();
                } catch (Exception e) {
                    String name = next.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(next));
                    int capacity = SizeMath.addLength(name.length() + 1, hash);
                    String description = new StringBuilder(capacity).append(name).append('@').append(hash).toString();
                    Logger.getLogger("autovalue.shaded.com.google.common.base.Strings").log(Level.WARNING, description.length() != 0 ? "Exception during lenientFormat for ".concat(description) : new String("Exception during lenientFormat for "), e);
                    String name2 = e.getClass().getName();
                    // The 9 counts "<", " threw " and ">" (1 + 7 + 1).
                    int capacity2 = description.length() + 9 + name2.length();
                    next = new StringBuilder(capacity2).append("<").append(description).append(" threw ").append(name2).append(">").toString();
                }
            }
            objArr[i2] = next;
        }
        int length = str.length();
        // Allows 16 chars per argument. For example, a 20-char template with 3 arguments reserves
        // 68.
        int capacity3 = objArr.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity3);
        int start = 0;
        for (; i < objArr.length; i++) {
            // Each "%s" takes the next argument in order. Extra placeholders stay as literal text.
            int indexOf = str.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            builder.append(str, start, indexOf);
            builder.append(objArr[i]);
            start = indexOf + 2;
        }
        builder.append(str, start, str.length());
        // Leftover arguments are appended in brackets. For example, ("a %s", 1, 2, 3) gives "a 1
        // [2, 3]".
        if (i < objArr.length) {
            builder.append(" [");
            builder.append(objArr[i]);
            for (int rest = i + 1; rest < objArr.length; rest++) {
                builder.append(", ");
                builder.append(objArr[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static final ElementContext addDefaultElement(CoroutineScope2 scope2, ElementContext elementContext) {
        elementContext = mergeContexts(scope2.getScopeContext(), elementContext, true);
        // The default element is added only when the merged context is not already that element
        // and has no ValueStrategy entry.
        if (elementContext != IoDispatcher2.DEFAULT && elementContext.get(ValueStrategy.KEY) == null) {
            elementContext = elementContext.plus(IoDispatcher2.DEFAULT);
        }
        return elementContext;
    }

    public static String getJsonString(String key, JSONObject json) {
        // isNull is true for both a missing key and JSON null, so both give "" and never null.
        return json.isNull(key) ? "" : json.optString(key);
    }

    public static String getNonEmptyJsonString(String name, JSONObject json) {
        String str = getJsonString(name, json);
        return str.equals("") ? "" : str;
    }

    public static final void advanceUntil(TimeWindow timeWindow, Request3 request, int i) {
        // Advances while i lies outside the open range (current, end). It stops at once when both
        // current and i are 0.
        while ((i <= timeWindow.current || i >= timeWindow.end) && (timeWindow.current != 0 || i != 0)) {
            timeWindow.skipToEnd();
            if (timeWindow.hasNodeAt(timeWindow.current)) {
                request.onNode();
            }
            timeWindow.close();
        }
    }

    public static final KotlinType buildProjections(KotlinType type, ArrayList list) {
        type.getArguments().size();
        list.size();
        ArrayList projections = new ArrayList<>(IntervalTree.sizeOrDefault(list, 10));
        for (TypeTuple typeTuple : (ArrayList<TypeTuple>) list) {
            typeTuple.getClass();
            KotlinType upper = typeTuple.upperType;
            KotlinType lower = typeTuple.lowerType;
            TypeParameterInfo typeParameterInfo = typeTuple.parameter;
            TypeChecker.DEFAULT.isSubtypeOf(lower, upper);
            TypeBuilder typeBuilder;
            build: {
                // Equal bounds, or a parameter with variance 2, produce a plain projection of the
                // lower type.
                if (!TypeComparisons.isSame(lower, upper)) {
                    int variance = typeParameterInfo.getVariance();
                    if (variance != 2) {
                        boolean lowerIsNothing = BuiltInsBase.isNothingType(lower);
                        // A Nothing lower bound keeps only the upper type, using kind 3 unless the
                        // parameter's variance is 3.
                        if (lowerIsNothing && typeParameterInfo.getVariance() != 2) {
                            typeBuilder = new TypeBuilder(3 != typeParameterInfo.getVariance() ? 3 : 1, upper);
                            break build;
                        }
                        if (upper == null) {
                            BuiltInsBase.reportNull(140);
                            throw null;
                        }
                        typeBuilder = BuiltInsBase.isAnyType(upper) && upper.isMarkedNullable()
                                ? new TypeBuilder(2 == typeParameterInfo.getVariance() ? 1 : 2, lower)
                                : new TypeBuilder(3 != typeParameterInfo.getVariance() ? 3 : 1, upper);
                        break build;
                    }
                }
                typeBuilder = new TypeBuilder(lower);
            }
            projections.add(typeBuilder);
        }
        return Logger3.replaceArguments(type, projections, null, 6);
    }

    public static final void restoreContext(ElementContext elementContext, Object obj) {
        // The marker means nothing was changed, so there is nothing to restore.
        if (obj == noThreadElements) {
            return;
        }
        if (obj instanceof ThreadStateArray) {
            ThreadStateArray threadStateArray = (ThreadStateArray) obj;
            ThreadContextElement[] threadContextElementArr = threadStateArray.elements;
            // Elements are restored from last to first, each paired with the value saved at the
            // same index.
            int length = threadContextElementArr.length - 1;
            if (length >= 0) {
                while (true) {
                    int i = length - 1;
                    ThreadContextElement element = threadContextElementArr[length];
                    element.getClass();
                    element.restoreThreadContext(threadStateArray.values[length]);
                    if (i < 0) {
                        return;
                    }
                    length = i;
                }
            } else {
                return;
            }
        }
        // Any other state belongs to the single element found by restoreFolder.
        Object element = elementContext.fold(restoreFolder, null);
        element.getClass();
        ((ThreadContextElement) element).restoreThreadContext(obj);
    }

    public static final Object initialThreadState(ElementContext elementContext) {
        // The result is the number of elements to handle, as an Integer.
        Object fold = elementContext.fold(countFolder, Integer.valueOf(0));
        fold.getClass();
        return fold;
    }

    public static final ValueType getValueParameterType(ValueParameterProto valueParameterProto, MultiTypeHolder2 multiTypeHolder2) {
        int flags = valueParameterProto.flags;
        // The inline type wins when both flag bits 4 and 8 are set. With neither bit set, an
        // illegal-state error is raised.
        if ((flags & 4) == 4) {
            return valueParameterProto.type;
        }
        if ((flags & 8) == 8) {
            return multiTypeHolder2.getItem(valueParameterProto.typeId);
        }
        SwitchAdapter.throwIllegalState("No type in ProtoBuf.ValueParameter");
        return null;
    }

    public static final Object updateThreadContextState(ElementContext elementContext, Object obj) {
        if (obj == null) {
            obj = initialThreadState(elementContext);
        }
        // The reference comparison holds because Integer.valueOf(0) always returns the same cached
        // instance.
        if (obj == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            // A nonzero count gets an array sized to it, filled by the fold.
            return elementContext.fold(updateFolder, new ThreadStateArray(((Number) obj).intValue(), elementContext));
        }
        // Any other non-null state is a single element that updates itself.
        return ((ThreadContextElement) obj).updateThreadContext();
    }

    /** Walks the caller frames up to the first boundary and stores the context in an undispatched frame, if one is found. */
    public static final UndispatchedFrame captureUndispatchedFrame(ContinuationBase continuation, ElementContext context, Object oldValue) {
        boolean isFrame = continuation instanceof CallStackFrame;
        UndispatchedFrame undispatchedFrame = null;
        // Only frames with the marker element in their context are searched. The walk stops at a
        // boundary, at a null caller, or at the first undispatched frame.
        if (isFrame && context.get(UndispatchedMarker.KEY) != null) {
            CallStackFrame frame = (CallStackFrame) continuation;
            while (!(frame instanceof FrameBoundary)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedFrame) {
                    undispatchedFrame = (UndispatchedFrame) frame;
                    break;
                }
            }
            if (undispatchedFrame != null) {
                undispatchedFrame.saveThreadContext(context, oldValue);
            }
            return undispatchedFrame;
        }
        return undispatchedFrame;
    }

    /** Wraps the context in a themed wrapper when the attributes name an overlay that is not applied yet. */
    public static Context wrapWithOverlay(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        int[] overlay = new int[1];
        TypedArray array = context.obtainStyledAttributes(set, themeOverlayAttrs, defStyleAttr, defStyleRes);
        overlay[0] = array.getResourceId(0, 0);
        array.recycle();
        int overlayId = overlay[0];
        // A context already wrapped with the same overlay is returned as is, so overlays do not
        // nest.
        boolean alreadyApplied = context instanceof OverlayThemeWrapper && ((OverlayThemeWrapper) context).themeResId == overlayId;
        if (overlayId != 0 && !alreadyApplied) {
            OverlayThemeWrapper wrapper = new OverlayThemeWrapper(context, overlayId);
            int length = attrs.length;
            int[] styles = new int[length];
            if (attrs.length > 0) {
                TypedArray attrArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
                for (int index = 0; index < attrs.length; index++) {
                    styles[index] = attrArray.getResourceId(index, 0);
                }
                attrArray.recycle();
            }
            // Zero ids are skipped. Each later applyStyle call with force set overrides earlier
            // values, so the theme attribute applied below wins over these styles.
            for (int index = 0; index < length; index++) {
                int style = styles[index];
                if (style != 0) {
                    wrapper.getTheme().applyStyle(style, true);
                }
            }
            TypedArray themeArray = context.obtainStyledAttributes(set, themeAttrs);
            int resourceId = themeArray.getResourceId(0, 0);
            int resourceId1 = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            if (resourceId == 0) {
                resourceId = resourceId1;
            }
            if (resourceId != 0) {
                wrapper.getTheme().applyStyle(resourceId, true);
            }
            return wrapper;
        }
        return context;
    }

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return wrapWithOverlay(defStyleAttr, defStyleRes, context, set, new int[0]);
    }

    /**
     * The statement is stepped once and closed before changes() is read on the same connection.
     */
    public int executeAndCountChanges(SqlConnection connection, Object value) {
        SqlStatement statement = connection.prepare(getSql());
        try {
            bindArguments(statement, value);
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppHelpers.closeResource(statement, th);
            }
        }
        AppHelpers.closeResource(statement, null);
        return changesCount(connection);
    }

    @Override
    public String toString() {
        // Only type 10 uses the subclass description.
        switch (type) {
            case 10:
                return describe();
            default:
                return super.toString();
        }
    }

    public abstract String describe();

    public abstract void bindArguments(SqlStatement sqlStatement, Object value);

    public abstract String getSql();
}
