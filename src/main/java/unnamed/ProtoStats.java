/*
 * An immutable-style protobuf lite message holding one content view's page id, content id, and
 * start, end and duration times in milliseconds. It is created and parsed through a single shared
 * default instance, which the static block registers with the protobuf runtime. Setters record
 * each field's presence as a bit in a shared mask, and dynamicMethod answers the runtime's
 * requests for a builder, a new instance or the default instance.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoStats extends GeneratedMessageLite
{
    /**
     * Prototype for parsing and building. The static block at the end registers it, and that block
     * runs after this initializer because static initializers run in textual order.
     */
    private static final ProtoStats DEFAULT_INSTANCE = new ProtoStats();
    /**
     * Presence bits: page id 1, content id 2, start 4, end 8, duration 16. Setting the page id and
     * the duration leaves the mask at 17.
     */
    private int bitField0;
    private long durationMillis;
    private long endTimeMillis;
    private String pageId = "";
    private String contentId = "";
    private long startTimeMillis;

    private ProtoStats() {}

    public static ProtoStats getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    // parseFrom checks that the message is initialized, as checkMessageInitialized did.
    public static ProtoStats parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        // Uses the empty extension registry, so extension fields are not resolved.
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
        return (ProtoStats) message;
    }

    public static ProtoStats parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
    {
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        return (ProtoStats) message;
    }

    public static ResultWrapper3 newBuilder()
    {
        // The builder is created by the runtime through dynamicMethod, which returns a
        // ResultWrapper3 bound to the default instance.
        return (ResultWrapper3) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setPageId(String value)
    {
        // A null value throws here, before the presence bit or the field is changed.
        Objects.requireNonNull(value);
        this.bitField0 |= 1;
        this.pageId = value;
    }

    public final void setContentId(String value)
    {
        Objects.requireNonNull(value);
        this.bitField0 |= 2;
        this.contentId = value;
    }

    /**
     * Numeric setters accept any long, including negatives and zero, and still mark the field as
     * present.
     */
    public final void setStartTimeMillis(long value)
    {
        this.bitField0 |= 4;
        this.startTimeMillis = value;
    }

    public final void setEndTimeMillis(long value)
    {
        this.bitField0 |= 8;
        this.endTimeMillis = value;
    }

    public final void setDurationMillis(long value)
    {
        this.bitField0 |= 16;
        this.durationMillis = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The +1 and -1 cancel, so the switch selects on the plain ordinal of methodToInvoke.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1)
        {
            // Ordinals 2 to 5 return message info, a fresh mutable instance, a builder over the
            // default instance, and the default instance itself. Every other ordinal, such as 0, 1
            // or 6, returns null.
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoStats();
            case 4:
                return new ResultWrapper3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getPageId()
    {
        return this.pageId;
    }

    public final String getContentId()
    {
        return this.contentId;
    }

    public final long getStartTimeMillis()
    {
        return this.startTimeMillis;
    }

    public final long getEndTimeMillis()
    {
        return this.endTimeMillis;
    }

    public final long getDurationMillis()
    {
        return this.durationMillis;
    }

    static
    {
        // Lets the protobuf runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(ProtoStats.class, DEFAULT_INSTANCE);
    }
}
