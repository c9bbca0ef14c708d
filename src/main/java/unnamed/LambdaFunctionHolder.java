/*
 * Packs many single-argument functions into one Function1 class, where functionIndex, fixed at
 * construction, picks which branch of invoke runs. The static constants use indexes 0 to 15 and
 * the LambdaOwner constructor uses 16. Any other index given through the two-int constructor falls
 * to the default branch. Each branch casts its argument to the type it expects, so an argument of
 * another type throws ClassCastException. Branches that act only by side effect return
 * Unit.INSTANCE.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LambdaFunctionHolder extends Lambda implements Function1 {
    /**
     * Each constant is a shared instance with arity 1 and a distinct index from 0 to 15 that
     * matches its branch in invoke.
     */
    public static final LambdaFunctionHolder TV_LAYOUT_SELECTOR = new LambdaFunctionHolder(1, 0);
    public static final LambdaFunctionHolder KEY_LOOKUP = new LambdaFunctionHolder(1, 1);
    public static final LambdaFunctionHolder CACHE_FACTORY = new LambdaFunctionHolder(1, 2);
    public static final LambdaFunctionHolder CONTAINING_ID = new LambdaFunctionHolder(1, 3);
    public static final LambdaFunctionHolder TYPE_GETTER = new LambdaFunctionHolder(1, 4);
    public static final LambdaFunctionHolder ALWAYS_TRUE = new LambdaFunctionHolder(1, 5);
    public static final LambdaFunctionHolder RETURN_TYPE_MAPPER = new LambdaFunctionHolder(1, 6);
    public static final LambdaFunctionHolder CONTENT_WRAPPER = new LambdaFunctionHolder(1, 7);
    public static final LambdaFunctionHolder SELECTION_RESET = new LambdaFunctionHolder(1, 8);
    public static final LambdaFunctionHolder ENTRY_VALUE = new LambdaFunctionHolder(1, 9);
    public static final LambdaFunctionHolder IS_ANONYMOUS_CLASS = new LambdaFunctionHolder(1, 10);
    public static final LambdaFunctionHolder UNWRAPPER = new LambdaFunctionHolder(1, 11);
    public static final LambdaFunctionHolder TO_JSON_OBJECT = new LambdaFunctionHolder(1, 12);
    public static final LambdaFunctionHolder RETURN_TYPE = new LambdaFunctionHolder(1, 13);
    public static final LambdaFunctionHolder FLOAT_WRAPPER = new LambdaFunctionHolder(1, 14);
    public static final LambdaFunctionHolder FLOAT_PAIR_WRAPPER = new LambdaFunctionHolder(1, 15);
    /**
     * Read once per invoke call to choose the switch branch. It never changes after construction.
     */
    public final int functionIndex;

    /**
     * Always selects branch 16, which maps any ClassId to SourceElement.NO_SOURCE, and passes
     * arity 1 to Lambda.
     */
    public LambdaFunctionHolder(LambdaOwner owner) {
        super(1);
        this.functionIndex = 16;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.functionIndex;
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                LocalValueOwner owner = (LocalValueOwner) obj;
                TypeKey typeKey = ww.b;
                // A Context read from the owner decides the layout: with the leanback feature the
                // TV layout instance is returned, without it the mobile defaults.
                Object layout;
                // TV devices report the leanback feature.
                if (!((Context) LocalReader.read(owner, typeKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    layout = MobileLayoutDefaults.DEFAULT;
                } else {
                    layout = TvLayout.INSTANCE;
                }
                return layout;
            }
            case 1: {
                ItemCollection itemCollection = (ItemCollection) obj;
                int flag = FlagHolder.FLAG;
                // Finds the entry for the key derived from the collection among KnownKeys.ENTRIES.
                return CollectionUtils2.lookup((Iterable) KnownKeys.ENTRIES, DtsUtil.keyOf(itemCollection));
            }
            case 2: {
                Class cls = (Class) obj;
                // Returns a new, empty ConcurrentHashMap on every call, whatever Class is passed,
                // so callers never share a map through this branch.
                return new ConcurrentHashMap<>();
            }
            case 3:
                return ((DeclarationDescriptor) obj).getContainingDeclaration();
            case 4:
                return ((TypedDeclaration) obj).getType();
            case 5:
                return Boolean.TRUE;
            case 6:
                return TypeMapper.forClass(((Method) obj).getReturnType());
            case 7: {
                ValueContent param = (ValueContent) obj;
                return new ContentWrapper(param.getContent());
            }
            case 8: {
                TrackTarget trackTarget = (TrackTarget) obj;
                // Selection is cleared only when it is set, so an unselected target gets no
                // setSelected call.
                if (trackTarget.isSelected()) {
                    trackTarget.setSelected(false);
                }
                return unit;
            }
            case 9:
                // The entry's value is cast to Boolean, so a non-Boolean value throws
                // ClassCastException.
                return (Boolean) ((Map.Entry) obj).getValue();
            case 10:
                // Class.getSimpleName returns an empty string for anonymous classes, so this
                // yields true for them and false for every other class.
                return ((Class) obj).getSimpleName().length() == 0 ? true : fallback;
            case 11:
                return ((KotlinBuiltIns) obj).unwrap();
            case 12: {
                // Rebuilds message fields as a JSON object. Each numeric key becomes its decimal
                // string and each value goes through BaseModel.toJsonElement. For example, a field
                // keyed 3 with value v becomes the entry "3" mapped to toJsonElement(v).
                Map fields = ((MessageFields) obj).fields;
                // Sized to the field count because each field adds exactly one pair.
                ArrayList arrayList = new ArrayList<>(fields.size());
                for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                    String key = ((NumberValue2) entry.getKey()).getNumber().toString();
                    kotlinx.serialization.json.JsonElement element = BaseModel.toJsonElement((Expression) entry.getValue());
                    arrayList.add(new Pair2(key, element));
                }
                Map map = MapBuilders.toMap(arrayList);
                return new kotlinx.serialization.json.JsonObject(map);
            }
            case 13: {
                KotlinType returnType = ((ItemCollection) obj).getReturnType();
                // getClass dereferences the return type, so a null type throws
                // NullPointerException here instead of being returned.
                returnType.getClass();
                return returnType;
            }
            case 14: {
                float floatValue = ((Number) obj).floatValue();
                return new FloatValue(floatValue);
            }
            case 15: {
                // Splits one long holding two packed floats into a FloatPairValue of its first and
                // second parts.
                long packed = ((PackedFloats) obj).packed;
                return new FloatPairValue(PackedFloats.unpackFirst(packed), PackedFloats.unpackSecond(packed));
            }
            case 16: {
                // The ClassId is only cast; every input maps to NO_SOURCE.
                ClassId classId = (ClassId) obj;
                return SourceElement.NO_SOURCE;
            }
            default: {
                // Registers java/util/Spliterator on the builder with two qualifiers and returns
                // Unit.
                SignatureBuilder builder = (SignatureBuilder) obj;
                String className = "java/util/".concat("Spliterator");
                TypeQualifier[] qualifiers = new TypeQualifier[2];
                // Both array slots hold the same NOT_NULL qualifier.
                qualifiers[1] = qualifiers[0] = Qualifiers.NOT_NULL;
                builder.addSignature(className, qualifiers);
                return unit;
            }
        }
    }

    /**
     * i goes to Lambda, and i2 selects the branch in invoke.
     */
    public LambdaFunctionHolder(int i, int i2) {
        super(i);
        this.functionIndex = i2;
    }
}
