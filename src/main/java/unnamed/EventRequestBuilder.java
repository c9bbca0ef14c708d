package unnamed;

import java.util.Objects;

public final class EventRequestBuilder extends Builder {
   /**
    * Every setter calls ensureMutable before touching instance, and any new setter must do the
    * same.
    */
   public final void setEvent(TraceProto event) {
      this.ensureMutable();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyEvent(event);
   }

   public final void setTimestamp(long timestamp) {
      this.ensureMutable();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyTimestamp(timestamp);
   }

   public final void setName(String name) {
      this.ensureMutable();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyName(name);
   }

   public final void setDuration(long duration) {
      this.ensureMutable();
      TraceProto proto = (TraceProto)this.instance;
      proto.applyDuration(duration);
   }

   /**
    * A null key is rejected before any change. A repeated key replaces the earlier value.
    */
   public final void putParameter(long value, String key) {
      Objects.requireNonNull(key);
      this.ensureMutable();
      TraceProto proto = (TraceProto)this.instance;
      proto.getMutableParameters().put(key, value);
   }

   public EventRequestBuilder(com.google.protobuf.g defaultInstance) {
      super(defaultInstance);
   }
}
