package unnamed;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Descriptors of the messages in this package. The compiled descriptor data of the messages is not
 * kept, so each message type is described at run time under its class name, with no declared
 * fields: everything a message reads stays with it as unknown fields.
 */
public final class ProtoDescriptors {
    private static final Map<Class<?>, GeneratedMessageV3.FieldAccessorTable> TABLES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Descriptors.EnumDescriptor> ENUMS = new ConcurrentHashMap<>();

    /**
     * Entry type of the map field (1) of MapMessage: a string key (1) and an EntryValue value (2),
     * as MapEntryHolder.defaultEntry reads them.
     */
    public static final Descriptors.Descriptor mapEntryDescriptor = mapEntryOf("MapMessage", "EntriesEntry",
            EntryValue.DEFAULT_INSTANCE.getDescriptorForType());

    private ProtoDescriptors() {
    }

    /**
     * Builds a message type named after the owner, holding one map field whose entries are a string
     * key and a message value of the given type, and returns the entry type.
     */
    public static Descriptors.Descriptor mapEntryOf(String owner, String entryName, Descriptors.Descriptor valueType) {
        DescriptorProtos.DescriptorProto entry = DescriptorProtos.DescriptorProto.newBuilder()
                .setName(entryName)
                .setOptions(DescriptorProtos.MessageOptions.newBuilder().setMapEntry(true))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("key").setNumber(1)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("value").setNumber(2)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName("." + valueType.getFullName()))
                .build();
        DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("unnamed/" + owner + "." + entryName + ".proto")
                .setPackage("unnamed")
                .setSyntax("proto3")
                .addDependency(valueType.getFile().getName())
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName(owner)
                        .addNestedType(entry)
                        .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("entries").setNumber(1)
                                .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED)
                                .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE)
                                .setTypeName(".unnamed." + owner + "." + entryName)))
                .build();
        try {
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[] {valueType.getFile()})
                    .getMessageTypes().get(0).getNestedTypes().get(0);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the descriptor of a message type named after the class, in a file of its own.
     */
    public static Descriptors.Descriptor descriptorOf(Class<?> messageClass) {
        String name = messageClass.getSimpleName();
        DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("unnamed/" + name + ".proto")
                .setPackage("unnamed")
                .setSyntax("proto3")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName(name))
                .build();
        try {
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the descriptor of a protocol enum named after the class: one value per constant except
     * UNRECOGNIZED, numbered by declaration order.
     */
    public static Descriptors.EnumDescriptor enumDescriptorOf(Class<? extends Enum<?>> enumClass) {
        return ENUMS.computeIfAbsent(enumClass, c -> {
            String name = c.getSimpleName();
            DescriptorProtos.EnumDescriptorProto.Builder type = DescriptorProtos.EnumDescriptorProto.newBuilder().setName(name);
            for (Object constant : c.getEnumConstants()) {
                Enum<?> value = (Enum<?>) constant;
                if (!"UNRECOGNIZED".equals(value.name())) {
                    type.addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder()
                            .setName(value.name()).setNumber(value.ordinal()));
                }
            }
            DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                    .setName("unnamed/" + name + ".proto")
                    .setPackage("unnamed")
                    .setSyntax("proto3")
                    .addEnumType(type)
                    .build();
            try {
                return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]).getEnumTypes().get(0);
            } catch (Descriptors.DescriptorValidationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The accessor table of a message class, made once per class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static GeneratedMessageV3.FieldAccessorTable table(Class<? extends GeneratedMessageV3> messageClass) {
        return TABLES.computeIfAbsent(messageClass, c -> new GeneratedMessageV3.FieldAccessorTable(descriptorOf(c), new String[0])
                .ensureFieldAccessorsInitialized((Class) c, (Class) GeneratedMessageV3.Builder.class));
    }
}
