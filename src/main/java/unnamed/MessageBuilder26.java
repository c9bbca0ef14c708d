package unnamed;

public abstract class MessageBuilder26 implements Cloneable {
    public final ProtoMessage20 defaultInstance;

    public ProtoMessage20 instance;


    /**
     * The default instance must be immutable. The working instance comes from
     * defaultInstance.invokeMethod(4).
     */
    public MessageBuilder26(ProtoMessage20 defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            Failures.illegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.instance = (ProtoMessage20) defaultInstance.invokeMethod(4);
    }


    /**
     * Freezes the instance in place, schema first and then the message, before the initialization
     * check. Missing required fields throw LiteMissingFieldsException.
     */
    public final ProtoMessage20 build() {
        if (this.instance.isMutable()) {
            ProtoMessage20 builtMessage = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(builtMessage.getClass()).makeImmutable(builtMessage);
            builtMessage.makeImmutable();
        }
        ProtoMessage20 built = this.instance;
        if (ProtoMessage20.isInitialized(built, true)) {
            return built;
        }
        throw new LiteMissingFieldsException();
    }

    /**
     * Copy-on-write: a frozen instance is merged into a fresh one, so a message already returned
     * by build is never changed.
     */
    public final void makeMutable() {
        if (!this.instance.isMutable()) {
            ProtoMessage20 copy = (ProtoMessage20) this.defaultInstance.invokeMethod(4);
            ProtoMessage20 oldInstance = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, oldInstance);
            this.instance = copy;
        }
    }

    /**
     * Freezes this instance and shares it with the clone. Whichever builder edits next makes its
     * own copy in makeMutable, so neither sees the other's changes.
     */
    @Override
    public final Object clone() {
        MessageBuilder26 clonedBuilder = (MessageBuilder26) this.defaultInstance.invokeMethod(5);
        if (this.instance.isMutable()) {
            ProtoMessage20 message = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.makeImmutable();
        }
        ProtoMessage20 builtMessage = this.instance;
        clonedBuilder.instance = builtMessage;
        return clonedBuilder;
    }
}
