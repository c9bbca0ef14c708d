/*
 * Applied as a Guava Function over errors. The input is cast to ProtoException, so another type
 * throws ClassCastException. For the accepted code, it returns an Envelope holding only a
 * Timestamp of the current wall-clock milliseconds.
 */
package unnamed;

/**
 * Recovers from error code 29514 with an envelope stamped with the current time; rethrows any other error.
 */
public final class TimestampAppender implements com.google.common.base.Function {
    public static final TimestampAppender INSTANCE = new TimestampAppender();

    @Override
    public final Object apply(Object obj) {
        ProtoException exception = (ProtoException) obj;
        if (exception.code != 29514) {
            // This rethrow compiles without a throws clause, which means ProtoException is
            // unchecked.
            throw exception;
        }
        MessageBuilderBase envelopeBuilder = Envelope.newBuilder();
        MessageBuilderBase timestampBuilder = Timestamp.newBuilder();
        long currentTimeMillis = System.currentTimeMillis();
        // copyOnWrite is called before each change to a builder's instance, and build() then
        // produces the message.
        timestampBuilder.copyOnWrite();
        ((Timestamp) timestampBuilder.instance).setTimeMillis(currentTimeMillis);
        envelopeBuilder.copyOnWrite();
        ((Envelope) envelopeBuilder.instance).setTimestamp((Timestamp) timestampBuilder.build());
        return (Envelope) envelopeBuilder.build();
    }
}
