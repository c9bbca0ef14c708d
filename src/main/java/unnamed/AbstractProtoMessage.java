package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Shared base for generated protobuf messages. The descriptor of a message comes from
 * ProtoDescriptors; a message without a builder class of its own is built through a DynamicMessage
 * builder of that descriptor.
 */
public abstract class AbstractProtoMessage extends GeneratedMessageV3 implements
  MessageOrBuilder
{
    protected AbstractProtoMessage() {
    }

    protected AbstractProtoMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(getClass());
    }

    private static final Map<Class<?>, Optional<Constructor<?>>> BUILDER_CONSTRUCTORS = new ConcurrentHashMap<>();

    /**
     * The message's (Builder) constructor, for a message built through FieldlessBuilder. By default
     * the public constructor that takes a GeneratedMessageV3.Builder; a message without one (null
     * here) is built through the DynamicMessage builder of its descriptor.
     */
    protected Function<GeneratedMessageV3.Builder<?>, ? extends AbstractProtoMessage> fieldlessFactory() {
        Optional<Constructor<?>> found = BUILDER_CONSTRUCTORS.computeIfAbsent(getClass(), c -> {
            try {
                return Optional.of(c.getConstructor(GeneratedMessageV3.Builder.class));
            } catch (NoSuchMethodException e) {
                return Optional.empty();
            }
        });
        if (!found.isPresent()) {
            return null;
        }
        Constructor<?> constructor = found.get();
        return builder -> {
            try {
                return (AbstractProtoMessage) constructor.newInstance(builder);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Function factory = fieldlessFactory();
        if (factory != null) {
            return new FieldlessBuilder((AbstractProtoMessage) getDefaultInstanceForType(), factory, parent);
        }
        return newBuilderForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Message.Builder newBuilderForType() {
        Function factory = fieldlessFactory();
        if (factory != null) {
            return new FieldlessBuilder((AbstractProtoMessage) getDefaultInstanceForType(), factory);
        }
        return DynamicMessage.newBuilder(getDescriptorForType());
    }

    @Override
    public Message.Builder toBuilder() {
        return newBuilderForType().mergeFrom(this);
    }

    /**
     * Reads a whole message from the stream into the unknown fields of this one; used by the
     * parsers of messages that declare no fields.
     */
    protected final void readUnknownFields(CodedInputStream input) throws IOException {
        this.unknownFields = UnknownFieldSet.newBuilder(this.unknownFields).mergeFrom(input).build();
    }

    /**
     * Builder of a message in this package that declares no fields of its own (see ProtoDescriptors):
     * whatever it reads or merges is kept as unknown fields, and building hands this builder to the
     * message's (Builder) constructor, which takes those unknown fields over. Nested field builders
     * (SingleFieldBuilderV3) of such a message get one of these from newBuilderForType(parent), so
     * what they build has the message's own class.
     */
    public static final class FieldlessBuilder<M extends AbstractProtoMessage>
            extends GeneratedMessageV3.Builder<FieldlessBuilder<M>> {
        private final M defaultInstance;
        private final Function<GeneratedMessageV3.Builder<?>, M> factory;

        public FieldlessBuilder(M defaultInstance, Function<GeneratedMessageV3.Builder<?>, M> factory) {
            this.defaultInstance = defaultInstance;
            this.factory = factory;
        }

        public FieldlessBuilder(M defaultInstance, Function<GeneratedMessageV3.Builder<?>, M> factory,
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.defaultInstance = defaultInstance;
            this.factory = factory;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoDescriptors.table(this.defaultInstance.getClass());
        }

        @Override
        public M getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        @Override
        public M build() {
            M message = buildPartial();
            if (!message.isInitialized()) {
                throw newUninitializedMessageException(message);
            }
            return message;
        }

        @Override
        public M buildPartial() {
            M message = this.factory.apply(this);
            onBuilt();
            return message;
        }
    }

    /**
     * Parser of a message built through FieldlessBuilder: the whole message read from the stream is
     * kept as its unknown fields.
     */
    public static final class FieldlessParser<M extends AbstractProtoMessage> extends AbstractParser<M> {
        private final M defaultInstance;
        private final Function<GeneratedMessageV3.Builder<?>, M> factory;

        public FieldlessParser(M defaultInstance, Function<GeneratedMessageV3.Builder<?>, M> factory) {
            this.defaultInstance = defaultInstance;
            this.factory = factory;
        }

        @Override
        public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            FieldlessBuilder<M> builder = new FieldlessBuilder<>(this.defaultInstance, this.factory);
            try {
                builder.mergeFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    }
}
