/*
 * Adapts a FrameBuffer to CodedStateBase: position changes and untagged 64-bit writes go straight
 * to the buffer, with each boolean flag set to true.
 */
package unnamed;

public final class BufferedFrameSource extends CodedStateBase {
   public BufferedFrameSource(FrameBuffer buffer, LogAndFactory output) {
      super(output);
      this.controller = buffer;
   }

   @Override
   public final void setPosition(long position) {
      controller.setPosition(position, true);
   }

   @Override
   public final void writeUInt64NoTag(long value) {
      controller.write(value, true, true);
   }

   public final FrameBuffer controller;
}
