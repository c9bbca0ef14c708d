/*
 * Holds the state shared while deserializing one declaration's metadata (components, name
 * resolver, type table, version requirement table, metadata version and containing declaration),
 * and builds a TypeDeserializer and an AnnotationDeserializer that both receive this context.
 * Nested declarations get child contexts through createChild, which hands the current type
 * deserializer down as the parent of the child's. createClassContext keeps every table and the
 * version of the given context and replaces only the descriptor and the type parameter list.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.List;

public final class DeserializationContext {
    public final Components components;
    public final ValueLookup nameResolver;
    public final DeclarationDescriptor classDescriptor;
    public final MultiTypeHolder2 typeTable;
    public final Annotations versionRequirementTable;
    public final MetadataVersion metadataVersion;
    public final Describable containingDeclaration;
    public final TypeDeserializer typeDeserializer;
    public final AnnotationDeserializer annotationDeserializer;

    public DeserializationContext(Components components, ValueLookup nameResolver, DeclarationDescriptor classDescriptor, MultiTypeHolder2 typeTable, Annotations versionRequirementTable, MetadataVersion metadataVersion, Describable containingDeclaration, TypeDeserializer parentTypeDeserializer, List typeParameters) {
        this.components = components;
        this.nameResolver = nameResolver;
        this.classDescriptor = classDescriptor;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.containingDeclaration = containingDeclaration;


        // The debug name comes from the descriptor's name, so classDescriptor must be non-null,
        // and the container description falls back to a fixed placeholder when no containing
        // declaration is given.
        this.typeDeserializer = new TypeDeserializer(this, parentTypeDeserializer, typeParameters, "Deserializer for \"" + classDescriptor.getName() + "\"", containingDeclaration != null ? containingDeclaration.getDescription() : "[container not found]");
        // Both deserializers are created last, after every field above has been assigned, since
        // each is handed this context.
        this.annotationDeserializer = new AnnotationDeserializer(this);

    }

    public static DeserializationContext createClassContext(DeserializationContext context, ClassDescriptor descriptor, List list) {
        return context.createChild(descriptor, list, context.nameResolver, context.typeTable, context.versionRequirementTable, context.metadataVersion);
    }

    public final DeserializationContext createChild(DeclarationDescriptor descriptor, List typeParams, ValueLookup nameResolver, MultiTypeHolder2 typeTable, Annotations versionRequirementTable, MetadataVersion version) {
        int major = version.major;
        // versions before 1.4 keep the parent's version requirement table
        if ((major != 1 || version.minor < 4) && major <= 1) {
            versionRequirementTable = this.versionRequirementTable;
        }

        // The containing declaration carries over unchanged; the new descriptor does not become
        // the container.
        Describable containingDeclaration = this.containingDeclaration;
        // Passing this context's type deserializer makes it the parent one for the child.
        return new DeserializationContext(components, nameResolver, descriptor, typeTable, versionRequirementTable, version, containingDeclaration, typeDeserializer, typeParams);
    }

}
