package unnamed;

import java.nio.charset.Charset;

/** Class that holds mapping from proto objects to domain objects */
public abstract class SessionProtoMapper {

  /** Default configuration flags. */
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    Charset.forName("UTF-8");
  }

  /**
   * Builds configuration for a Session from a Session proto object
   *
   * @param givenSession the proto to be converted
   * @return a [SessionConfig] built from the proto
   */
  public static SessionConfig buildSessionConfig(ProtoSession givenSession) {
    MessageBuilder configBuilder = SessionConfig.newBuilder();
    int number = givenSession.getNumber();
    configBuilder.copyOnWrite();
    ((SessionConfig) configBuilder.instance).setNumber(number);

    for (ProtoEntry protoEntry : givenSession.getEntries()) {
      MessageBuilder entryBuilder = SessionEntry.newBuilder();
      String name = protoEntry.getTarget().getName();
      entryBuilder.copyOnWrite();
      ((SessionEntry) entryBuilder.instance).setName(name);
      EntryPayload payload = protoEntry.getPayload();
      entryBuilder.copyOnWrite();
      ((SessionEntry) entryBuilder.instance).setPayload(payload);
      EntryMetadata metadata = protoEntry.getMetadata();
      entryBuilder.copyOnWrite();
      ((SessionEntry) entryBuilder.instance).setMetadata(metadata);
      int index = protoEntry.getIndex();
      entryBuilder.copyOnWrite();
      ((SessionEntry) entryBuilder.instance).setIndex(index);
      SessionEntry entry = (SessionEntry) entryBuilder.build();

      configBuilder.copyOnWrite();
      ((SessionConfig) configBuilder.instance).addEntry(entry);
    }
    return (SessionConfig) configBuilder.build();
  }
}
