package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads JVM-specific signature data from property metadata protobuf messages. A registry of the
 * JVM extensions is built once at class load. buildPropertySignature resolves a property's name
 * and type descriptor through a name resolver and a type table. It prefers explicit field
 * signature data and falls back to the property's own name and return type.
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

    /**
     * Returns null when the property has no signature extension, when z is set and no field
     * signature exists, or when the return type is not a class type. The name comes from the field
     * signature's nameId when its bit 1 is set, and otherwise from the property. The descriptor
     * likewise prefers the field's descId (bit 2) before it is derived from the return type.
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
            // Flag 8 means the return type is stored inline, and flag 16 means it is an index into
            // the type table. With neither flag set, an illegal-state error is raised.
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

    public static final boolean isVisible(PropertyMessage property) {
        return LoggerHolder2.LOG.isSet(((Number) property.getExtension(JvmExtensions.flags)).intValue());
    }

    /**
     * Only class types produce a descriptor. Any other type yields null, which the caller turns
     * into a null signature.
     */
    public static final String toTypeString(TypeMessage type, ValueLookup nameResolver) {
        if (type.hasClassName()) {
            return ClassNames.toDescriptor(nameResolver.getLabel(type.className));
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
