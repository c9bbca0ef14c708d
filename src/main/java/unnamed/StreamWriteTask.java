/*
 * Collects a stream's data across groups: each group's bytes are appended to the holder kept in
 * value. Only the last group decodes the collected headers and makes one writeHeaders call,
 * carrying the stream id, the priority and the settings flag for key 1.
 */
package unnamed;

public final class StreamWriteTask extends CodedStateBase {
   public final int streamId;
   public final Sink2 request;
   public final int priority;
   public final StreamSettings settings;

   public StreamWriteTask(StreamOwner owner, int streamId, Sink2 request, int priority, StreamSettings settings) {
      super(owner);
      this.streamId = streamId;
      this.request = request;
      this.priority = priority;
      this.settings = settings;
   }

   @Override
   public final int getWriteIndex() {
      return this.streamId;
   }

   @Override
   public final void writeGroup(boolean last, NettyByteBuf buffer, int length, FrameWriter writer) throws ExceptionBase {
      // value must hold a MultiHolder, or this cast throws ClassCastException.
      MultiHolder holder = (MultiHolder)this.value;
      holder.appendData(buffer, length, this.request.getBuffer(), last);
      if (last) {
         ConfigFilterCollector headers = holder.decodeHeaders();
         boolean flag = this.settings.getFlag((short)1);
         writer.writeHeaders(this.request, this.streamId, headers, this.priority, flag);
      }
   }
}
