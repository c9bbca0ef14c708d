/*
 * Makes this ByteString subclass iterate its bytes through a ByteStringIterator bound to this
 * instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Iterator;

public abstract class ByteStringBase extends ByteString {
    @Override
    public final Iterator<Byte> iterator() {
        return new ByteStringIterator(this);
    }

}
