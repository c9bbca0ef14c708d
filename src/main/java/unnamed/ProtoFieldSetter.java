/*
 * Each setter calls copyOnWrite before writing to instance. It then builds the given builder and
 * stores the result through ProtoRecord's static setter.
 */
package unnamed;

public final class ProtoFieldSetter extends AbstractMessageBuilder2 {
    public final void setValue(ProtoValueBuilder valueBuilder) {
        copyOnWrite();
        ProtoRecord.setValue((ProtoRecord) this.instance, (ProtoValue) valueBuilder.build());
    }

    public final void setSigned(SignedProtoBuilder signedBuilder) {
        copyOnWrite();
        ProtoRecord.setSigned((ProtoRecord) this.instance, (SignedProto) signedBuilder.build());
    }

    public ProtoFieldSetter(RequestBase requestBase) {
        super(requestBase);
    }
}
