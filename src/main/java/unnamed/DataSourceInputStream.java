/*
 * Exposes a StreamReader as an InputStream, passing bulk reads, single-byte reads and skips to
 * that reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {
    public final StreamReader dataSource;

    public DataSourceInputStream(DataSource source, StreamReader reader) {
        super();
        this.dataSource = reader;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.dataSource.readInto(offset, length, buffer);
    }

    @Override
    public final int read() throws IOException {
        int offset = 0;
        byte[] singleByte = new byte[1];
        if(this.dataSource.readInto(offset, 1, singleByte) == -1) {
            return -1;
        }

        // Masking gives a value from 0 to 255, so a 0xFF byte is not mistaken for the -1 end
        // marker.
        return singleByte[0] & 0xFF;
    }

    @Override
    public final long skip(long count) throws IOException {
        if(count <= 0) {
            return 0;
        }

        // Counts above the int range are capped, e.g. 3000000000 becomes 2147483647, and the
        // capped count is what gets returned.
        int skipped = count > 2147483647 ? 2147483647 : ((int)count);
        this.dataSource.skipBytes(skipped);
        return ((long)skipped);
    }
}
