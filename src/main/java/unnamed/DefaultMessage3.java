/*
 * Protobuf message type that has one shared default instance and one shared parser. The builder
 * constructor hands construction to the superclass; the no-argument constructor builds the default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class DefaultMessage3 extends AbstractProtoMessage implements MessageOrBuilder {
   public static final DefaultMessage3 DEFAULT_INSTANCE = new DefaultMessage3();
   public static final MessageParser3 PARSER = new MessageParser3();

   public DefaultMessage3(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public DefaultMessage3() {
      List emptyList = Collections.emptyList();
      StringListStore emptyStrings = StringListStore.EMPTY;
   }

   @Override
   public DefaultMessage3 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
