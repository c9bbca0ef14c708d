/*
 * Creates one of five message objects from a context and options, chosen by the type code fixed at
 * construction.
 */
package unnamed;

public final class PipelineFactory extends AbstractPipeline {
    public final int type;

    public PipelineFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object create(ProtoContext protoContext, ProtoOptions protoOptions) {
        int i = this.type;
        switch (i) {
            case 0:
                // Type 0 ignores the options argument.
                return new ProtoMessage1(protoContext);
            case 1:
                return new ProtoMessage2(protoContext, protoOptions);
            case 2:
                return new ProtoMessage3(protoContext, protoOptions);
            case 3:
                return new ProtoMessage4(protoContext, protoOptions);
            // Every other code, including negatives and values above 3, yields ProtoMessage12.
            default:
                return new ProtoMessage12(protoContext, protoOptions);
        }
    }
}
