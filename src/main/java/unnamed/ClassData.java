/*
 * Value holder for a name lookup, a class protobuf message, its metadata version and its source
 * element, with equality, hashing and text built from all four fields.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

public final class ClassData {
    public final ValueLookup nameResolver;
    public final ProtoBuf.Class classProto;
    public final MetadataVersion metadataVersion;
    public final SourceElement sourceElement;

    public ClassData(ValueLookup nameResolver, ProtoBuf.Class classProto, MetadataVersion metadataVersion, SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassData)) {
            return false;
        }
        ClassData classData = (ClassData) obj;
        // Equal only when all four fields match; metadataVersion is compared with its own equals,
        // while the other three go through StringUtils3.equal.
        return StringUtils3.equal(this.nameResolver, classData.nameResolver) && StringUtils3.equal(this.classProto, classData.classProto) && this.metadataVersion.equals(classData.metadataVersion) && StringUtils3.equal(this.sourceElement, classData.sourceElement);
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((nameResolver*31 + classProto)*31 + metadataVersion)*31 + sourceElement
        // on the fields' hash codes, so equal objects give equal hashes and the order of the
        // fields matters.
        return this.sourceElement.hashCode() + ((this.metadataVersion.hashCode() + ((this.classProto.hashCode() + (this.nameResolver.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ')';
    }
}
