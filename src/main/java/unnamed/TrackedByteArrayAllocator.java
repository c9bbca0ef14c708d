/*
 * Allocates and releases byte arrays, keeping the host's allocated-byte counter in step. The host
 * must be a TrackingBufferHost, or the cast throws.
 */
package unnamed;

public final class TrackedByteArrayAllocator extends AbstractBufferWriter {
   @Override
   public final byte[] allocateBytes(int size) {
      byte[] bytes = new byte[size];
      ((ByteCounter)((TrackingBufferHost)this.host).stats.allocatedBytes).add(size);
      return bytes;
   }

   @Override
   public final void releaseBytes(byte[] bytes) {
      // The actual array length is subtracted, so a 64-byte array lowers the count by 64.
      int length = bytes.length;
      ((ByteCounter)((TrackingBufferHost)this.host).stats.allocatedBytes).add(-length);
   }

   public TrackedByteArrayAllocator(BufferHost host, int bufferSize, int bufferCount) {
      super(host, bufferSize, bufferCount);
   }
}
