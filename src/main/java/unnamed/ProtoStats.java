package unnamed;

import java.util.Objects;

public final class ProtoStats extends GeneratedMessageLite
{
    private static final ProtoStats DEFAULT_INSTANCE = new ProtoStats();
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

    public static ProtoStats parseFrom(ItemData data)
    {
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistry.EMPTY_REGISTRY);
        GeneratedMessageLite.checkMessageInitialized(message);
        GeneratedMessageLite.checkMessageInitialized(message);
        return (ProtoStats) message;
    }

    public static ProtoStats parseFrom(ItemData data, ExtensionRegistry registry)
    {
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        GeneratedMessageLite.checkMessageInitialized(message);
        return (ProtoStats) message;
    }

    public static ProtoStatsBuilder newBuilder()
    {
        return (ProtoStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setPageId(String value)
    {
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
    public final Object dynamicMethod(int method)
    {
        switch (method - 1)
        {
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoStats();
            case 4:
                return new ProtoStatsBuilder(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(ProtoStats.class, DEFAULT_INSTANCE);
    }
}
