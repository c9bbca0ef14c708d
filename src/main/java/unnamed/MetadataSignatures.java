package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds JVM name and descriptor pairs from metadata messages, and decodes packed metadata.
 */
public final class MetadataSignatures {
    public static final ExtensionCatalog extensionRegistry;

    static {
        ExtensionCatalog registry = new ExtensionCatalog();
        registry.add(JvmExtensions.constructorSignature);
        registry.add(JvmExtensions.methodSignature);
        registry.add(JvmExtensions.lambdaClassOriginName);
        registry.add(JvmExtensions.propertySignature);
        registry.add(JvmExtensions.flags);
        registry.add(JvmExtensions.typeAnnotation);
        registry.add(JvmExtensions.isRaw);
        registry.add(JvmExtensions.typeParameterAnnotation);
        registry.add(JvmExtensions.classModuleName);
        registry.add(JvmExtensions.classLocalVariable);
        registry.add(JvmExtensions.anonymousObjectOriginName);
        registry.add(JvmExtensions.jvmClassFlags);
        registry.add(JvmExtensions.packageModuleName);
        registry.add(JvmExtensions.packageLocalVariable);
        extensionRegistry = registry;
    }

    public static final CompositeStringKey buildConstructorSignature(ConstructorMessage constructor, ValueLookup nameResolver, MultiTypeHolder2 typeTable) {
        String str;
        SettingsMessage5 settingsMessage5 = (SettingsMessage5) ClientFactoryBase.getExtension(constructor, JvmExtensions.constructorSignature);
        // Bit 1 of bitField marks an explicit name. Without it the constructor name is "<init>".
        if (settingsMessage5 == null || (settingsMessage5.bitField & 1) != 1) {
            str = "<init>";
        } else {
            str = nameResolver.getString(settingsMessage5.id);
        }
        String descriptor;
        // Bit 2 marks an explicit descriptor. Otherwise one is built from the parameter types with
        // a V return, so parameter descriptors x and y give "(xy)V".
        if (settingsMessage5 == null || (settingsMessage5.bitField & 2) != 2) {
            Iterable iterable = constructor.valueParameters;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String typeString = toTypeString(StatementBase.getValueParameterType((ValueParameterMessage) it.next(), typeTable), nameResolver);
                // A single parameter type without a class name makes the whole signature null.
                if (typeString == null) {
                    return null;
                }
                arrayList.add(typeString);
            }
            descriptor = CollectionsKt.joinToString(arrayList, "", "(", ")V", -1, "...", null);
        } else {
            descriptor = nameResolver.getString(settingsMessage5.count);
        }
        return new CompositeStringKey(str, descriptor);
    }

    /**
     * When z is true, a property with no field signature yields null instead of a derived one.
     */
    public static final StringPair buildPropertySignature(PropertyMessage property, ValueLookup nameResolver, MultiTypeHolder2 typeTable, boolean z) {
        int i;
        FieldSignatureMessage fieldSignature;
        PropertySignatureMessage propertySignature = (PropertySignatureMessage) ClientFactoryBase.getExtension(property, JvmExtensions.propertySignature);
        if (propertySignature == null) {
            return null;
        }
        if ((propertySignature.bitField & 1) == 1) {
            fieldSignature = propertySignature.field;
        } else {
            fieldSignature = null;
        }
        if (fieldSignature == null && z) {
            return null;
        }
        if (fieldSignature != null && (fieldSignature.bitField & 1) == 1) {
            i = fieldSignature.nameId;
        } else {
            i = property.nameId;
        }
        String descriptor;
        if (fieldSignature != null && (fieldSignature.bitField & 2) == 2) {
            descriptor = nameResolver.getString(fieldSignature.descId);
        } else {
            int i2 = property.flags;
            TypeMessage returnType;
            // Flag 8 means an inline return type and flag 16 means an index into the type table.
            // With neither flag set, throwIllegalState is called.
            if ((i2 & 8) == 8) {
                returnType = property.returnType;
            } else if ((i2 & 16) == 16) {
                returnType = typeTable.getItem(property.returnTypeId);
            } else {
                SwitchAdapter.throwIllegalState("No returnType in ProtoBuf.Property");
                return null;
            }
            descriptor = toTypeString(returnType, nameResolver);
            if (descriptor == null) {
                return null;
            }
        }
        return new StringPair(nameResolver.getString(i), descriptor);
    }

    /**
     * Name comes from the extension when bit 1 is set, otherwise from the function. The descriptor
     * comes from the extension when bit 2 is set, otherwise it is derived.
     */
    public static final CompositeStringKey buildMethodSignature(FunctionMessage function, ValueLookup nameResolver, MultiTypeHolder2 typeTable) {
        String str;
        SettingsMessage5 settingsMessage5 = (SettingsMessage5) ClientFactoryBase.getExtension(function, JvmExtensions.methodSignature);
        int i;
        if (settingsMessage5 != null && (settingsMessage5.bitField & 1) == 1) {
            i = settingsMessage5.id;
        } else {
            i = function.nameId;
        }
        if (settingsMessage5 != null && (settingsMessage5.bitField & 2) == 2) {
            str = nameResolver.getString(settingsMessage5.count);
        } else {
            int i2 = function.flags;
            TypeMessage receiverType = null;
            // Flags 32 and 64 select an inline or a table-indexed receiver. The receiver becomes
            // the first parameter: receiver R with parameters P and Q gives "(RPQ)" followed by
            // the return type.
            if ((i2 & 32) == 32) {
                receiverType = function.receiverType;
            } else if ((i2 & 64) == 64) {
                receiverType = typeTable.getItem(function.receiverTypeId);
            }
            List singletonOrEmpty = CommonUtils2.singletonOrEmpty(receiverType);
            Iterable parameters = function.valueParameters;
            ArrayList valueTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
            for (ValueParameterMessage parameter : (Iterable<ValueParameterMessage>) parameters) {
                valueTypes.add(StatementBase.getValueParameterType(parameter, typeTable));
            }
            List allTypes = CollectionsKt.plus(singletonOrEmpty, valueTypes);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTypes, 10));
            Iterator it = allTypes.iterator();
            while (it.hasNext()) {
                String typeString = toTypeString((TypeMessage) it.next(), nameResolver);
                if (typeString == null) {
                    return null;
                }
                arrayList.add(typeString);
            }
            int i3 = function.flags;
            TypeMessage returnType;
            if ((i3 & 8) == 8) {
                returnType = function.returnType;
            } else if ((i3 & 16) == 16) {
                returnType = typeTable.getItem(function.returnTypeId);
            } else {
                SwitchAdapter.throwIllegalState("No returnType in ProtoBuf.Function");
                return null;
            }
            String typeString2 = toTypeString(returnType, nameResolver);
            if (typeString2 == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(CollectionsKt.joinToString(arrayList, "", "(", ")", -1, "...", null));
            sb.append(typeString2);
            str = sb.toString();
        }
        return new CompositeStringKey(nameResolver.getString(i), str);
    }

    public static final boolean isVisible(PropertyMessage property) {
        return LoggerHolder2.LOG.isSet(((Number) property.getExtension(JvmExtensions.flags)).intValue());
    }

    /**
     * Only class types produce a descriptor. Any other type returns null, and callers turn that
     * into a null signature.
     */
    public static final String toTypeString(TypeMessage type, ValueLookup nameResolver) {
        if (type.hasClassName()) {
            return ClassNames.toDescriptor(nameResolver.getLabel(type.className));
        }
        return null;
    }

    /**
     * Both parses read the same stream in order: first the delimited string table, then the
     * package message up to the end. Swapping them would misread both.
     */
    public static final Pair2 decodeMetadata(String[] data, String[] strings) {
        try {
            byte[] bytes = StringBytes.decode(data);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            StringTableResolver resolver = new StringTableResolver((ListMessage) ListMessage.PARSER.parseDelimited(byteArrayInputStream, extensionRegistry), strings);
            MessageParser parser = PackageMessage.PARSER;
            parser.getClass();
            CodedReader reader = new CodedReader(byteArrayInputStream);
            MessageBase message = (MessageBase) parser.parsePartial(reader, extensionRegistry);
            try {
                // Requires the last tag read to be 0, meaning input ended cleanly. On failure the
                // partial message is attached to the exception.
                reader.checkLastTagWas(0);
            } catch (InvalidProtoException e) {
                e.unfinishedMessage = message;
                throw e;
            }
            // A message with missing required fields is rejected, again with the partial message
            // attached.
            if (!message.isInitialized()) {
                String text = new InvalidStateException().getMessage();
                InvalidProtoException exception = new InvalidProtoException(text);
                exception.unfinishedMessage = message;
                throw exception;
            }
            return new Pair2(resolver, (PackageMessage) message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked or not, unchanged and without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
