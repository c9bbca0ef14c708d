/*
 * Serializer that picks its real serializer at run time. It exposes a descriptor named
 * kotlinx.serialization.ContextualSerializer, and on each serialize or deserialize call it asks
 * the encoder's or decoder's serializers module for the contextual serializer registered for the
 * stored class. The type-argument serializers are built from MapHelper.EMPTY_SERIALIZERS. When the
 * module has no registration, both paths call Lists.serializerNotFound and throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.ClassReference;
import com.google.common.collect.Lists;
import com.google.firebase.encoders.ValueEncoder;

public final class ContextualSerializerWrapper implements ConstantType {
    public final ContextualDescriptor descriptor;
    public final List serializers;
    public final ClassReference serializableClass;

    public ContextualSerializerWrapper(ClassReference cls) {
        ConstantType[] constantTypeArr = MapHelper.EMPTY_SERIALIZERS;
        this.serializableClass = cls;
        this.serializers = Arrays.asList(constantTypeArr);
        SmallBuffer kind = SmallBuffer.DEFAULT;
        Descriptor[] typeParameters = new Descriptor[0];
        // The name check rejects a blank serial name and the kind check rejects the class kind,
        // each through Errors.illegalArgument. The trailing throw null is reached only if that
        // helper returns normally.
        if (StringChecks.isBlank("kotlinx.serialization.ContextualSerializer")) {
            Errors.illegalArgument("Blank serial names are prohibited");
            throw null;
        }
        if (kind == ClassKind.INSTANCE) {
            Errors.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            throw null;
        }
        DescriptorBuilder builder = new DescriptorBuilder("kotlinx.serialization.ContextualSerializer");
        // The element count is taken from the builder's element names, and the resulting
        // descriptor is wrapped together with the class reference.
        SerialDescriptorImpl descriptor = new SerialDescriptorImpl("kotlinx.serialization.ContextualSerializer", kind, builder.elementNames.size(), ArrayHelper.toList(typeParameters), builder);
        this.descriptor = new ContextualDescriptor(descriptor, cls);
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        SerializerModule serializersModule = encoder.getSerializersModule();
        List typeArgumentsSerializers = this.serializers;
        ClassReference serializableClass = this.serializableClass;
        // The lookup uses both the class and the type-argument serializers; a found serializer
        // encodes the value in place of this one.
        ConstantType contextual = serializersModule.getContextual(serializableClass, typeArgumentsSerializers);
        if (contextual != null) {
            encoder.encodeSerializableValue(contextual, value);
        } else {
            Lists.serializerNotFound(serializableClass);
            throw null;
        }
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerializerModule serializersModule = decoder.getSerializersModule();
        List typeArgumentsSerializers = this.serializers;
        ClassReference serializableClass = this.serializableClass;
        // Decoding mirrors serialize: the same lookup, then the found serializer reads the value.
        ConstantType contextual = serializersModule.getContextual(serializableClass, typeArgumentsSerializers);
        if (contextual != null) {
            return decoder.decodeSerializableValue(contextual);
        }
        Lists.serializerNotFound(serializableClass);
        throw null;
    }
}
