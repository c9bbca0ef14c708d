/*
 * Collects byte arrays in arrival order and joins them into one array on request, keeping a
 * running total so the output is allocated once.
 */
package unnamed;

import java.util.ArrayList;

public final class ByteArrayCollector implements Collector {
    public ArrayList chunks;
    public int totalLength;

    public ByteArrayCollector() {
        this.chunks = new ArrayList();
    }

    @Override
    public boolean add(byte[] bytes) {
        this.chunks.add(bytes);
        // The running total sizes the output array in toResult.
        this.totalLength += bytes.length;
        return true;
    }

    @Override
    public ByteArrayResult toResult() {
        ArrayList chunkList = this.chunks;
        // Example: chunks of 3 and 2 bytes give a 5-byte array, with the second chunk copied at
        // offset 3.
        byte[] out = new byte[this.totalLength];
        int offset = 0;
        for (int i = 0; i < chunkList.size(); ++i) {
            byte[] chunk = (byte[]) chunkList.get(i);
            System.arraycopy(chunk, 0, out, offset, chunk.length);
            offset += chunk.length;
        }
        return new ByteArrayResult(out);
    }
}
