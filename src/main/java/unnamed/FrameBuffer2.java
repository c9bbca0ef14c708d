/*
 * Collects bytes for frames of one fixed type. updateState must be called while the buffer is
 * inactive, and it activates the buffer only when the incoming type matches. appendBytes then
 * copies data in, and discardTail ends the frame by dropping trailing bytes.
 */
package unnamed;

import java.util.Arrays;

public final class FrameBuffer2 {
   public final int type;
   public boolean active;
   public boolean trimmed;
   public int length;
   public byte[] buffer;

   public FrameBuffer2(int type) {
      this.type = type;
      this.buffer = new byte[131];
      this.buffer[2] = 1;
   }

   public final void appendBytes(int offset, int limit, byte[] data) {
      if (this.active) {
         int dataLength = limit - offset;
         byte[] dataSource = this.buffer;
         // The array grows, to twice the needed size, only when the data would not fit: with
         // length 130 and 10 new bytes, 140 exceeds 131, so the array becomes 280 bytes.
         dataSource = !(dataSource.length < this.length + dataLength)
                                ? dataSource
                                : Arrays.copyOf(dataSource, (this.length + dataLength) * 2);
         this.buffer = dataSource;
         System.arraycopy(data, offset, this.buffer, this.length, dataLength);
         this.length += dataLength;
      }
   }

   public final boolean discardTail(int count) {
      if (this.active) {
         this.length -= count;
         this.active = false;
         this.trimmed = true;
         return true;
      } else return false;
   }

   public final void reset() {
      this.active = false;
      this.trimmed = false;
   }

   public final void updateState(int type) {
      SharedUtils.requireTrue(!this.active);
      this.active = type == this.type;
      if (this.active) {
         // Frame data starts after the first three bytes of the buffer, which this method never
         // overwrites.
         this.length = 3;
         this.trimmed = false;
      }
   }
}
