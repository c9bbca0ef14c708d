/*
 * Emits an array type as source text. emit first writes the innermost non-array element type and
 * then one "[]" per nesting level. A two-level array therefore prints its element type followed by
 * "[][]". writeBaseType and writeBrackets each recurse through nested ArrayTypeName element types.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class ArrayTypeName extends JavaTypeName {
    public final JavaTypeName elementType;

    public ArrayTypeName(JavaTypeName componentType) {
        // The parent gets null and an empty list, and the element type is null-checked only after
        // that call returns.
        super(null, new ArrayList());
        CommonHelpers.checkNotNull(componentType, "rawType == null");
        this.elementType = componentType;
    }

    @Override
    public final CodeOutput emit(CodeOutput out) throws IOException {
        writeBaseType(out);
        return writeBrackets(out);
    }

    public final CodeOutput writeBrackets(CodeOutput out) throws IOException {
        // Annotations on this level are written before its own brackets, after a space.
        if (this.isAnnotated()) {
            out.append(" ");
            this.emitAnnotations(out);
        }
        final ArrayTypeName componentType = this.elementType instanceof ArrayTypeName ? (ArrayTypeName)this.elementType : null;
        if (componentType != null) {
            out.append("[]");
            return componentType.writeBrackets(out);
        }
        out.append("[]");
        return out;
    }

    public final CodeOutput writeBaseType(CodeOutput out) throws IOException {
        final ArrayTypeName componentType = this.elementType instanceof ArrayTypeName ? (ArrayTypeName)this.elementType : null;
        if (componentType != null) {
            return componentType.writeBaseType(out);
        }
        return this.elementType.emit(out);
    }
}
