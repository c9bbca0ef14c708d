package unnamed;

import java.io.DataInputStream;
import java.io.Externalizable;
import java.io.IOException;

public abstract class PackedTimeSerializable implements Externalizable
{
    // One byte counting 15-minute steps, or 127 followed by the offset in seconds.
    public static TimeOffset readDateTime(final DataInputStream dataInputStream) throws IOException {
        final byte byte1 = dataInputStream.readByte();
        if (byte1 == Byte.MAX_VALUE) {
            return TimeOffset.ofSeconds(dataInputStream.readInt());
        }
        // A signed byte counts 15-minute steps: 4 gives 3600 s and -8 gives -7200 s.
        return TimeOffset.ofSeconds(byte1 * 900);
    }
    
    // Three bytes counting 15-minute steps, or 255 followed by the full value.
    public static long readTimestamp(final DataInputStream dataInputStream) throws IOException {
        final int n = dataInputStream.readByte() & 0xFF;
        if (n == 255) {
            return dataInputStream.readLong();
        }
        // Three big-endian bytes multiplied in long; bytes 0, 0, 4 give 3600 - 4575744000 =
        // -4575740400.
        return ((n << 16) + ((dataInputStream.readByte() & 0xFF) << 8) + (dataInputStream.readByte() & 0xFF)) * 900L - 4575744000L;
    }
}
