/*
 * Prints a protobuf Timestamp as a quoted JSON string. Whole seconds go through the shared
 * thread-local date format, nonzero nanos add a fractional part, and a Z suffix ends the text.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampSerializer implements MessageListener {
    @Override // unnamed.MessageListener
    public final void onMessage(ProtoJsonPrinter jsonWriter, MessageOrBuilder messageOrBuilder) {
        jsonWriter.getClass();
        Timestamp timestamp = Timestamp.D(ProtoJsonPrinter.serialize(messageOrBuilder));
        ExceptionHandlerContext exceptionHandlerContext = jsonWriter.output;
        StringBuilder sb = new StringBuilder("\"");
        long seconds = timestamp.getSeconds();
        int nanos = timestamp.getNanos();
        // Both bounds follow the protobuf Timestamp limits quoted in the message. Out-of-range
        // input is reported and nothing is printed.
        if (seconds < -62135596800L || seconds > 253402300799L || nanos < 0 || nanos >= 1000000000) {
            Assertions.illegalArgument("Timestamp is not valid. See proto definition for valid values. Seconds (", seconds, ") must be in range [-62,135,596,800, +253,402,300,799]. Nanos (", nanos, ") must be in range [0, +999,999,999].");
            return;
        }
        long validSeconds = timestamp.getSeconds();
        int validNanos = timestamp.getNanos();
        StringBuilder sb2 = new StringBuilder();
        // Seconds are turned into milliseconds for Date, while the nanos are formatted separately
        // so precision is not lost.
        Date date = new Date(validSeconds * 1000);
        ThreadLocal threadLocal = TimestampFormat.DATE_FORMAT;
        sb2.append(((SimpleDateFormat) threadLocal.get()).format(date));
        // Zero nanos add no fraction at all, so no trailing dot appears.
        if (validNanos != 0) {
            sb2.append(".");
            sb2.append(TimestampFormat.formatNanos(validNanos));
        }
        sb2.append("Z");
        sb.append(sb2.toString());
        sb.append("\"");
        exceptionHandlerContext.print(sb.toString());
    }
}
