/*
 * Base decoder that passes its reader, flow controller and settings to the superclass and keeps a
 * negotiation logger. Every instance installs the same static CUMULATOR as its cumulator, so one
 * object is shared by all decoders. getNegotiationLogger hands Decryptor.checkState the condition
 * that the logger is non-null, then returns it.
 */
package unnamed;

public abstract class NegotiationDecoder extends ConnectionHandlerBase {
    public static final AppCodecHelper CUMULATOR = new AppCodecHelper(28);
    public final NegotiationLogger negotiationLogger;

    public NegotiationDecoder(
            up3 frameReader,
            StreamFlowController controlFrameLimitEnabled,
            ConnectionSettings frameSeparationByLength,
            NegotiationLogger negotiationLogger) {
        super(frameReader, controlFrameLimitEnabled, frameSeparationByLength);
        this.negotiationLogger = negotiationLogger;
        final AppCodecHelper cumulator = NegotiationDecoder.CUMULATOR;
        j81.m(cumulator, "cumulator");
        this.cumulator = cumulator;
    }

    public final CronetCompatUtils getNegotiationLogger() {
        final NegotiationLogger neg = this.negotiationLogger;
        Decryptor.checkState("NegotiationLogger must not be null", neg != null);
        return neg;
    }
}
