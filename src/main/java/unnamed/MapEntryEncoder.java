/*
 * Writes one map entry to an EncodingWriter as two fields from MapEntryFields, the key first and
 * then the value.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements EventSource2 {

  @Override
  public final void accept(Object object, Object destination) throws IOException {
    final Map.Entry <?,? > entry = ( Map.Entry < ?, ?> ) object;
    final EncodingWriter writer = (EncodingWriter) destination;

    writer.add(MapEntryFields.keyField, entry.getKey());
    writer.add(MapEntryFields.valueField, entry.getValue());
  }
}
