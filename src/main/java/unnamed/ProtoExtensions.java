/*
 * Defines a fixed set of protobuf extension descriptors that attach extra values to the options
 * message types of descriptors, and registerAll adds all twelve of them to a catalog. Each
 * descriptor names the extended type's default instance, a default value, a field number, a wire
 * type and the Java class of the value.
 */
package unnamed;

public abstract class ProtoExtensions {
    public static final ExtensionDefinition messageOptionsExtension;
    public static final ExtensionDefinition fieldOptionsExtension;
    public static final ExtensionDefinition oneofOptionsExtension;
    public static final ExtensionDefinition enumOptionsExtension;
    public static final ExtensionDefinition enumOptionsExtension152;
    public static final ExtensionDefinition enumOptionsExtension153;
    /**
     * Unlike the others, this is a plain int32 at field 151 on file options, with default 0. It is
     * initialised in its declaration, which Java runs before the static block because it appears
     * first in the source.
     */
    public static final ExtensionDefinition intExtension = ExtensionFactory.createWithValue(FileOptionsType.DEFAULT_INSTANCE, 0, null, 151, WireFieldType.INT32, Integer.class);
    public static final ExtensionDefinition enumOptionsDetailsExtension;
    public static final ExtensionDefinition enumValueOptionsExtension;
    public static final ExtensionDefinition serviceOptionsExtension;
    public static final ExtensionDefinition methodOptionsExtension;
    public static final ExtensionDefinition extensionRangeOptionsExtension;

    static {
        // Most descriptors share field number 150 with a message payload. They do not clash
        // because each one extends a different options type.
        messageOptionsExtension = ExtensionFactory.create(MessageOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        fieldOptionsExtension = ExtensionFactory.create(FieldOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        oneofOptionsExtension = ExtensionFactory.create(OneofOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        enumOptionsExtension = ExtensionFactory.create(EnumOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        // Enum options carry four extensions, at 150, 152, 153 and 151 for the details message, so
        // these numbers must stay distinct on that one type.
        enumOptionsExtension152 = ExtensionFactory.create(EnumOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 152, WireFieldType.MESSAGE, ExtensionPayload.class);
        enumOptionsExtension153 = ExtensionFactory.create(EnumOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 153, WireFieldType.MESSAGE, ExtensionPayload.class);
        enumOptionsDetailsExtension = ExtensionFactory.createWithValue(EnumOptionsType.DEFAULT_INSTANCE, ExtensionDetails.DEFAULT_INSTANCE, ExtensionDetails.DEFAULT_INSTANCE, 151, WireFieldType.MESSAGE, ExtensionDetails.class);
        enumValueOptionsExtension = ExtensionFactory.create(EnumValueOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        serviceOptionsExtension = ExtensionFactory.create(ServiceOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        methodOptionsExtension = ExtensionFactory.create(MethodOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
        extensionRangeOptionsExtension = ExtensionFactory.create(ExtensionRangeOptionsType.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, WireFieldType.MESSAGE, ExtensionPayload.class);
    }

    /**
     * Adds the descriptors in declaration order. Calling it twice on the same catalog adds every
     * descriptor again, and how duplicates are handled is up to the catalog.
     */
    public static void registerAll(ExtensionCatalog catalog) {
        catalog.add(intExtension);
        catalog.add(messageOptionsExtension);
        catalog.add(fieldOptionsExtension);
        catalog.add(oneofOptionsExtension);
        catalog.add(enumOptionsExtension);
        catalog.add(enumOptionsExtension152);
        catalog.add(enumOptionsExtension153);
        catalog.add(enumOptionsDetailsExtension);
        catalog.add(enumValueOptionsExtension);
        catalog.add(serviceOptionsExtension);
        catalog.add(methodOptionsExtension);
        catalog.add(extensionRangeOptionsExtension);
    }
}
