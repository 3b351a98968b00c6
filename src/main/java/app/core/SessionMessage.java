package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * A generated-style message with one type field, built by SessionMessageBuilder.
 */
public final class SessionMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
  private int type_;

  static {
    GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
  }

  public int getType() {
    return type_;
  }

  public static void setType(SessionMessage message, int type) {
    message.type_ = type;
  }

  public static SessionMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SessionMessageBuilder newBuilder() {
    return (SessionMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SessionMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    return (SessionMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  public Object dynamicMethod(GeneratedMessageLite messageLite, int method) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case BUILD_MESSAGE_INFO:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
      case NEW_MUTABLE_INSTANCE:
        return new SessionMessage();
      case NEW_BUILDER:
        return new SessionMessageBuilder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
