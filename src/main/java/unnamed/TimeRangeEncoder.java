/*
 * Encodes a time range as two fields, startMs tagged 1 and endMs tagged 2, through an
 * EncodingWriter. The singleton INSTANCE holds no state, and its field descriptors are built once
 * in the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder
  implements EventSource2
{
  public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
  public static final FieldKey START_MS_DESCRIPTOR;
  public static final FieldKey END_MS_DESCRIPTOR;

  static
  {
    HashMap startProperties = ErrorLogger2.mapOf(TimeRange.class, new FieldTag(1));
    START_MS_DESCRIPTOR = new FieldKey("startMs", StringJoiner2.copyOf(startProperties));
    HashMap endProperties = ErrorLogger2.mapOf(TimeRange.class, new FieldTag(2));
    END_MS_DESCRIPTOR = new FieldKey("endMs", StringJoiner2.copyOf(endProperties));
  }

  @Override
  public final void accept(Object value, Object context)
    throws IOException
  {
    TimeRangeValue timeRange = (TimeRangeValue)value;
    EncodingWriter writer = (EncodingWriter)context;
    // startMs is always written before endMs.
    writer.add(START_MS_DESCRIPTOR, timeRange.startMs);
    writer.add(END_MS_DESCRIPTOR, timeRange.endMs);
  }
}
