/*
 * Builds an array of count class-kind descriptors with no type parameters. Each is named from the
 * prefix, a dot and the matching entry of descriptor.names. For example, prefix "a" with names "x"
 * and "y" gives "a.x" and "a.y".
 */
package unnamed;

import com.google.android.exoplayer2.audio.DtsUtil;
import kotlinx.serialization.descriptors.SerialKind;

public final class NamedArrayFactory implements ResultSupplier {
    public final ElementNameHolder descriptor;
    public final String prefix;
    public final int count;

    public NamedArrayFactory(int count, String prefix, ElementNameHolder descriptor) {
        this.count = count;
        this.prefix = prefix;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        // A count of 0 yields an empty array; a negative count throws NegativeArraySizeException.
        Descriptor[] descriptors = new Descriptor[count];

        for(int i = 0; i < count; ++i) {
            String prefix = this.prefix;
            StringBuilder prefixBuilder = new StringBuilder(prefix);
            char separator = 46;
            StringBuilder withSeparator = prefixBuilder.append(separator);
            // names must hold at least count entries, or indexing throws.
            String elementName = this.descriptor.names[i];
            String name = withSeparator.append(elementName).toString();
            SerialKind kind = SerialKinds.CLASS;
            Descriptor[] typeParams = new Descriptor[0];
            Descriptor built = DtsUtil.buildDescriptor(name, kind, typeParams);
            descriptors[i] = built;
        }

        return descriptors;
    }
}
