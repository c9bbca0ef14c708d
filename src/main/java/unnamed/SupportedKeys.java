package unnamed;

import java.util.LinkedHashSet;

public abstract class SupportedKeys {
    public static final LinkedHashSet supportedTypes;
    public static final ClassIdRef defaultType;

    static {
        // LinkedHashSet keeps this listing order and drops any duplicate refs. defaultType is kept
        // outside supportedTypes.
        Iterable clsIds = CommonUtils2.listOf(new ClassId[]{ClassIdConstants.PRIMARY, ClassIdConstants.SECONDARY, ClassIdConstants.TERTIARY, ClassIdConstants.QUATERNARY, ClassIdConstants.QUINARY, ClassIdConstants.SENARY});
        LinkedHashSet clsRefs = new LinkedHashSet();

        // 遍历类 ID 列表，转换为类引用
        for (ClassId cls : (Iterable<ClassId>) clsIds) {
            ClassIdRef ref = ClassIdRef.of(cls);
            clsRefs.add(ref);
        }

        supportedTypes = clsRefs;
        defaultType = ClassIdRef.of(ClassIdConstants.DEFAULT_ID);
    }
}
