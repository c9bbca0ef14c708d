/*
 * Protobuf message with an int key size and an optional KeyParameters field. A static default
 * instance is registered with the base class. dynamicMethod answers the base by index: the
 * initialization flag, message info naming the fields, new instances, builders, the default
 * instance and a lazily created parser. Presence of params is tracked in bit 0 of bitField0_.
 */
package unnamed;

import android.util.proto.ProtoParseException;

public final class KeyMessage
  extends GeneratedMessage3
{
  private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  public static final int PARAMS_FIELD_NUMBER = 2;
  private static volatile MessageParser2 PARSER;
  private int bitField0_;
  private int keySize_;
  private KeyParameters params_;

  static
  {
    GeneratedMessage3.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
  }

  public static DelegatingWrapper2 newBuilder()
  {
    return (DelegatingWrapper2)DEFAULT_INSTANCE.createBuilder();
  }

  public static KeyMessage parseFrom(ByteInput input, ExtensionRegistryHolder registry)
    throws ProtoParseException
  {
    return (KeyMessage)GeneratedMessage3.parseMessage(DEFAULT_INSTANCE, input, registry);
  }

  public final KeyParameters getParams()
  {
    KeyParameters params = this.params_;
    // An unset params field reads as the KeyParameters default instance rather than null.
    return params == null ? KeyParameters.getDefaultInstance() : params;
  }

  public final void setKeySize(int keySize)
  {
    this.keySize_ = keySize;
  }

  public final void setParams(KeyParameters params)
  {
    this.params_ = params;
    // Bit 0 marks params as set; keySize has no presence bit.
    this.bitField0_ |= 1;
  }

  @Override
  public final Object dynamicMethod(int method)
  {
    switch (ErrorLogger2.methodIndex(method))
    {
    case 0:
      return (byte)1;
    case 2:
      // These names match the private fields declared above, in order.
      Object[] fields = { "bitField0_", "keySize_", "params_" };
      return new MessageInfo2(DEFAULT_INSTANCE, "", fields);
    case 3:
      return new KeyMessage();
    case 4:
      return new DelegatingWrapper2(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      // Double-checked locking: PARSER is volatile, so a parser created under the class lock is
      // visible to other threads and at most one is kept.
      MessageParser2 parser = PARSER;
      if (parser == null) {
        synchronized (KeyMessage.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new ProtoParser();
            PARSER = parser;
          }
        }
      }
      return parser;
    default:
      throw null;
    }
  }

  public final int getKeySize()
  {
    return this.keySize_;
  }
}
