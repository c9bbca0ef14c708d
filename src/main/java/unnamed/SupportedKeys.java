/*
 * Holds a fixed, insertion-ordered set of class ids built once at class load from six names, plus
 * a separate default class id.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.LinkedHashSet;

public abstract class SupportedKeys {
    public static final LinkedHashSet supportedTypes;
    public static final ClassId defaultType;

    static {
        Iterable clsIds = CommonUtils2.listOf(new FqName[]{ClassIdConstants.PRIMARY, ClassIdConstants.SECONDARY, ClassIdConstants.TERTIARY, ClassIdConstants.QUATERNARY, ClassIdConstants.QUINARY, ClassIdConstants.SENARY});
        // LinkedHashSet keeps the listed order for iteration and collapses any duplicate ids into
        // one entry.
        LinkedHashSet clsRefs = new LinkedHashSet();

        // 遍历类 ID 列表，转换为类引用
        for (FqName cls : (Iterable<FqName>) clsIds) {
            ClassId ref = ClassId.of(cls);
            clsRefs.add(ref);
        }

        supportedTypes = clsRefs;
        defaultType = ClassId.of(ClassIdConstants.DEFAULT_ID);
    }
}
