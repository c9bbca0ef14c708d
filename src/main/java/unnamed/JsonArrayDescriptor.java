/*
 * Describes the kotlinx.serialization JsonArray type as a non-nullable, non-inline list with a
 * single element slot. The element's descriptor and index lookups come from a delegate built on
 * JsonElementSerializer's descriptor. Element names are just the index as a string, and no
 * annotations or optional elements are reported.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public final class JsonArrayDescriptor implements Descriptor {

    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();

    public static final String SERIAL_NAME;
    public final DescriptorDelegate delegate = new DescriptorDelegate(JsonElementSerializer.INSTANCE.getDescriptor());

    static {
        SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String str) {
        return this.delegate.getElementIndex(str);
    }

    @Override
    public final int getElementsCount() {
        // One element slot stands for every entry of the list, yet getElementName accepts any
        // index: 3 gives "3".
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        return String.valueOf(i);
    }

    /**
     * The delegate call runs first; the list returned is always empty.
     */
    @Override
    public final List getElementAnnotations(int i) {
        this.delegate.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final Descriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isElementOptional(int i) {
        this.delegate.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final AudioFrameUtils getKind() {
        return ListKind.LIST;
    }
}
