package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Map;

/**
 * A trace as Firebase Performance Monitoring records it (its TraceMetric message; EventRequestBuilder is
 * the copy of its builder): a protobuf-lite message with name (1), client start time in microseconds
 * (4), duration in microseconds (5), counters (6, string -> int64) and subtraces (7, repeated traces).
 */
public final class TraceProto extends GeneratedMessageLite {
    private static final TraceProto DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    private String name_ = "";
    private long clientStartTimeUs_;
    private long durationUs_;
    private MapFieldLite<String, Long> counters_ = MapFieldLite.emptyMapField();
    private Internal.ProtobufList<TraceProto> subtraces_ = emptyProtobufList();

    static {
        TraceProto instance = new TraceProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TraceProto.class, instance);
    }

    private TraceProto() {
    }

    public static TraceProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventRequestBuilder newBuilder() {
        return (EventRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TraceProto parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getName() {
        return name_;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs_;
    }

    public long getDurationUs() {
        return durationUs_;
    }

    public Map<String, Long> getCounters() {
        return java.util.Collections.unmodifiableMap(counters_);
    }

    public java.util.List<TraceProto> getSubtraces() {
        return subtraces_;
    }

    /** Adds a subtrace (EventRequestBuilder.setEvent). */
    void applyEvent(TraceProto event) {
        event.getClass();
        if (!subtraces_.isModifiable()) {
            subtraces_ = GeneratedMessageLite.mutableCopy(subtraces_);
        }
        subtraces_.add(event);
    }

    void applyTimestamp(long timestamp) {
        clientStartTimeUs_ = timestamp;
    }

    void applyName(String name) {
        name.getClass();
        name_ = name;
    }

    void applyDuration(long duration) {
        durationUs_ = duration;
    }

    /** The counters, made writable first (EventRequestBuilder.putParameter). */
    Map<String, Long> getMutableParameters() {
        if (!counters_.isMutable()) {
            counters_ = counters_.mutableCopy();
        }
        return counters_;
    }

    private static final class CountersDefaultEntryHolder {
        static final MapEntryLite<String, Long> defaultEntry =
                MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TraceProto();
            case NEW_BUILDER:
                return new EventRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_", "clientStartTimeUs_", "durationUs_",
                        "counters_", CountersDefaultEntryHolder.defaultEntry,
                        "subtraces_", TraceProto.class,
                };
                // proto3; 5 fields numbered 1..7, 1 map, 1 repeated: name (string, UTF-8 checked), two int64, map, message list
                String info = "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0001\u0001\u0000"
                        + "\u0001\u0208\u0004\u0002\u0005\u0002\u00062\u0007\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TraceProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
