/*
 * Writes one session record into an EncodingWriter, key by key, in a fixed field order. The keys
 * are created once as constants, and the single INSTANCE holds no state, so it can be shared.
 * accept casts its arguments to ZlKeyProvider and EncodingWriter, and other types fail with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements EventSource2 {
   public static final SessionEncoder INSTANCE = new SessionEncoder();
   public static final FieldKey generator = FieldKey.of("generator");
   public static final FieldKey identifier = FieldKey.of("identifier");
   public static final FieldKey appQualitySessionId = FieldKey.of("appQualitySessionId");
   public static final FieldKey startedAt = FieldKey.of("startedAt");
   public static final FieldKey endedAt = FieldKey.of("endedAt");
   public static final FieldKey crashed = FieldKey.of("crashed");
   public static final FieldKey app = FieldKey.of("app");
   public static final FieldKey user = FieldKey.of("user");
   public static final FieldKey os = FieldKey.of("os");
   public static final FieldKey device = FieldKey.of("device");
   public static final FieldKey events = FieldKey.of("events");
   public static final FieldKey generatorType = FieldKey.of("generatorType");

   @Override
   public final void accept(Object value, Object context) throws IOException {
      ZlKeyProvider session = (ZlKeyProvider)value;
      EncodingWriter writer = (EncodingWriter)context;
      writer.add(generator, session.generator);
      // The identifier is written as its UTF-8 bytes rather than as a string, and a null
      // identifier throws here.
      byte[] identifierBytes = session.identifier.getBytes(Utf8.UTF_8);
      writer.add(identifier, identifierBytes);
      writer.add(appQualitySessionId, session.appQualitySessionId);
      // startedAt, crashed and generatorType use the typed long, boolean and int add methods; the
      // other fields go through the general add.
      writer.addLong(startedAt, session.startedAt);
      writer.add(endedAt, session.endedAt);
      writer.addBoolean(crashed, session.crashed);
      writer.add(app, session.app);
      writer.add(user, session.user);
      writer.add(os, session.os);
      writer.add(device, session.device);
      writer.add(events, session.events);
      writer.addInt(generatorType, session.generatorType);
   }
}
