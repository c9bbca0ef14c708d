/*
 * Lite protobuf builder for a TraceProto. Each setter first calls copyOnWrite, so the change lands
 * on the builder's own copy and not on a message handed out earlier, then forwards the value to
 * the matching TraceProto method.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class EventRequestBuilder extends GeneratedMessageLite.Builder {
   public final void setEvent(TraceProto event) {
      this.copyOnWrite();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyEvent(event);
   }

   public final void setTimestamp(long timestamp) {
      this.copyOnWrite();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyTimestamp(timestamp);
   }

   public final void setName(String name) {
      this.copyOnWrite();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyName(name);
   }

   public final void setDuration(long duration) {
      this.copyOnWrite();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyDuration(duration);
   }

   public final void putParameter(long value, String key) {
      // A null key is refused before any copy is made; putting a key already present replaces its
      // earlier value.
      Objects.requireNonNull(key);
      this.copyOnWrite();
      TraceProto proto = (TraceProto)this.instance;
      proto.getMutableParameters().put(key, value);
   }

   public EventRequestBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
