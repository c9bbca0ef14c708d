/*
 * Protobuf-lite message with an optional ProtoStats detail and two byte-range fields that start as
 * AbstractRange.EMPTY. Parsing, builders and defaults all go through one registered default
 * instance.
 */
package unnamed;

public final class ClientConfigProto extends GeneratedMessageLite {
    private int bitField0;
    private ProtoStats detail;
    private AbstractRange headerBytes = AbstractRange.EMPTY;
    private AbstractRange trailerBytes = AbstractRange.EMPTY;
    private static final ClientConfigProto DEFAULT_INSTANCE;
    
    private ClientConfigProto() {
    }
    
    /**
     * The message is parsed partially and then checked for initialization, so an incomplete
     * message raises an exception instead of being returned.
     */
    public static ClientConfigProto parseFromStream(ItemData streamReader, ExtensionRegistry extensionRegistry) {
        GeneratedMessageLite messageLite = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, streamReader, extensionRegistry);
        GeneratedMessageLite.checkInitialized(messageLite);
        return (ClientConfigProto) messageLite;
    }
    
    @Override
    public final Object dynamicMethod(int i) {
        // Subtracting one shifts the incoming code to a case: 4 becomes case 3 and returns a new
        // empty message, while 6 becomes case 5 and returns the shared default. Any other code
        // returns null.
        switch (i - 1) {
            case 2:
                Object[] objArray = new Object[]{"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArray);
            case 3:
                return new ClientConfigProto();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
    
    public final ProtoStats getDetail() {
        // Never returns null: an unset detail reads as the ProtoStats default instance.
        return this.detail == null ? ProtoStats.getDefaultInstance() : this.detail;
    }
    
    public final AbstractRange getHeaderBytes() {
        return this.headerBytes;
    }
    
    public final AbstractRange getTrailerBytes() {
        return this.trailerBytes;
    }
    
    static {
        // The default instance is created and registered at class load, so the runtime can look it
        // up by class before any parse or builder call.
        DEFAULT_INSTANCE = new ClientConfigProto();
        GeneratedMessageLite.registerDefaultInstance(ClientConfigProto.class, DEFAULT_INSTANCE);
    }
}
