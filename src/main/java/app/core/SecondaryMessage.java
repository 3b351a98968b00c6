package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * A generated-style message with one type field, built by SecondaryMessageBuilder.
 */
public final class SecondaryMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  private static final SecondaryMessage DEFAULT_INSTANCE = new SecondaryMessage();
  private int type_;

  static {
    GeneratedMessageLite.registerDefaultInstance(SecondaryMessage.class, DEFAULT_INSTANCE);
  }

  public int getType() {
    return type_;
  }

  public static void setType(SecondaryMessage message, int type) {
    message.type_ = type;
  }

  public static SecondaryMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SecondaryMessageBuilder newBuilder() {
    return (SecondaryMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SecondaryMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    return (SecondaryMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  public Object dynamicMethod(GeneratedMessageLite messageLite, int method) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case BUILD_MESSAGE_INFO:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
      case NEW_MUTABLE_INSTANCE:
        return new SecondaryMessage();
      case NEW_BUILDER:
        return new SecondaryMessageBuilder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
