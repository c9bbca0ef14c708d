/*
 * Contract with three encode methods, each taking a value and a JSON node and returning an
 * Emptyable. Two of them also take an index.
 */
package unnamed;

public interface JsonEncoder {
    public abstract Emptyable encodeField(
            int index,
            Object element,
            kotlinx.serialization.json.c jsonNode
    );

    public abstract Emptyable encodeValue(
            Object value,
            kotlinx.serialization.json.c jsonNode
    );

    public abstract Emptyable encodeFieldOrNull(
            int index,
            Object values,
            kotlinx.serialization.json.c jsonNode
    );
}
