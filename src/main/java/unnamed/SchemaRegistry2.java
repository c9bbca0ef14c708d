/*
 * Builds and caches one Schema per protobuf message class. getSchema first checks schemaCache,
 * then accepts only classes assignable to GeneratedMessage or to SchemaConfig.messageBase, or any
 * class when messageBase is null. It asks the MessageInfoFactory held in schemaFactory for the
 * class's MessageInfo2 and picks an InstanceSchema or a SchemaFactory.create schema from its flags
 * and syntax. The cache is a ConcurrentHashMap filled with putIfAbsent, so concurrent callers may
 * each build a schema but all end up sharing one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessage;

import com.google.common.base.Preconditions;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry2 {

    public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();
    /**
     * Keyed by message Class. Rejected classes are never stored, so they are checked and logged
     * again on every call.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    /**
     * Its value field is read as the MessageInfoFactory that supplies the MessageInfo2 for each
     * class.
     */
    public final TypedHolder schemaFactory = new TypedHolder(1);

    public final Schema getSchema(Class messageType) {
        MessageInfo2 info;
        Preconditions.checkNotNull(messageType, "messageType");
        final ConcurrentHashMap schemaCache = this.schemaCache;
        Schema schema = (Schema) schemaCache.get(messageType);
        if (schema == null) {
            // A null messageBase lets every class through; otherwise the class must extend
            // GeneratedMessage or messageBase.
            if (SchemaConfig.messageBase == null || GeneratedMessage.class.isAssignableFrom(messageType) || SchemaConfig.messageBase.isAssignableFrom(messageType)) {
                info = ((MessageInfoFactory) this.schemaFactory.value).messageInfoFor(messageType);
                // Bit 2 of the info flags selects a schema built around the default instance.
                // Without it, a field-by-field schema comes from SchemaFactory.create.
                if ((info.flags & 2) == 2) {
                    if (GeneratedMessage.class.isAssignableFrom(messageType)) {
                        // GeneratedMessage subclasses take SchemaConfig.unknownFields and the full
                        // factory. Every other class takes the lite unknown-fields helper and the
                        // lite factory.
                        schema = new InstanceSchema(SchemaConfig.unknownFields,
                                MessageFactories.fullFactory,
                                info.defaultInstance);
                    }
                    else {
                        final UnknownFieldsUtil unknownFields = SchemaConfig.liteUnknownFields;
                        final MessageFactory liteFactory = MessageFactories.liteFactory;
                        // With a null lite factory the state error is raised and the method
                        // returns null without caching anything.
                        if (liteFactory == null) {
                            SwitchAdapter.throwIllegalState("Protobuf runtime is not correctly loaded.");
                            return null;
                        }
                        schema = new InstanceSchema(unknownFields,
                                liteFactory,
                                info.defaultInstance);
                    }
                }
                else {
                    if (GeneratedMessage.class.isAssignableFrom(messageType)) {
                        // When the syntax classifies as 1, no message factory is passed; any other
                        // value passes the full factory.
                        schema = SchemaFactory.create(info,
                                FieldHelpers.liteFields,
                                MapHelpers.liteMaps,
                                SchemaConfig.unknownFields,
                                ErrorLogger2.classify(info.getSyntax()) != 1 ? MessageFactories.fullFactory : null,
                                ExtensionSchemas.liteExtensions);
                    }
                    else {
                        final FieldFactory fullFields = FieldHelpers.fullFields;
                        final MapFactory fullMaps = MapHelpers.fullMaps;
                        final UnknownFieldsUtil unknownFields = SchemaConfig.liteUnknownFields;
                        final MessageFactory factory;
                        // Same syntax rule as the GeneratedMessage branch: classification 1 passes
                        // a null factory, and anything else needs the lite factory to be loaded.
                        if (ErrorLogger2.classify(info.getSyntax()) != 1) {
                            factory = MessageFactories.liteFactory;
                            if (factory == null) {
                                SwitchAdapter.throwIllegalState("Protobuf runtime is not correctly loaded.");
                                return null;
                            }
                        }
                        else {
                            factory = null;
                        }
                        schema = SchemaFactory.create(info, fullFields, fullMaps, unknownFields, factory, ExtensionSchemas.fullExtensions);
                    }
                }
                // If another thread stored a schema first, that one is returned and the one just
                // built is dropped, so every caller sees the same instance.
                final Schema schema2 = (Schema) schemaCache.putIfAbsent(messageType, schema);
                if (schema2 != null) {
                    return schema2;
                }
            }
            else {
                // Rejected classes are logged and yield null without being cached.
                Logger7.log("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                schema = null;
            }
        }
        return schema;
    }




}
