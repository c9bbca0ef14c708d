/*
 * At class load, builds a reflective property handle for annotationsAttribute and an attribute key
 * for type attributes, both through the shared Reflection resolver.
 */
package unnamed;

public abstract class DescriptorProperties {
    public static final AttributeKey attributeKey;
    public static final DescriptorProperty[] properties;

    static {
        TypeResolver namedType = Reflection.resolver;
        ReflectClass resolveClass = namedType.namedType("descriptors", DescriptorProperties.class);
        properties = new DescriptorProperty[]{namedType.asHandle(new PropertyRefAdapter(resolveClass, "annotationsAttribute", "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"))};
        // The key wraps the index that ItemCollection3.typeIndexer gives the TypeAttribute class.
        attributeKey = new AttributeKey(ItemCollection3.typeIndexer.indexOf(namedType.reflectClass(TypeAttribute.class)));
    }
}
