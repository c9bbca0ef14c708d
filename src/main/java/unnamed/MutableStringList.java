/*
 * Protobuf string list that also accepts raw ByteString entries, can be copied, and exposes its
 * stored items.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

import java.util.List;

public interface MutableStringList extends ProtocolStringList {
    void addBytes(ByteString byteString);
    MutableStringList copy();
    List getItemList();
    Object getItemAt(int i);
}
