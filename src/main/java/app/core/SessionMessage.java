/*
 * A concrete TypedMessage whose single shared default instance is registered at class load and
 * backs its builders and parsing.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * A message with one type field, built by SessionMessageBuilder.
 */
public final class SessionMessage extends TypedMessage {

  private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();

  static {
    // Done in the static block so the instance is registered before parseFrom or newBuilder can
    // need it.
    GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Static and writing type_ directly, as the message itself offers no setter.
   */
  public static void setType(SessionMessage message, int type) {
    message.type_ = type;
  }

  public static SessionMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SessionMessageBuilder newBuilder() {
    // The cast relies on newBuilder(int) making a SessionMessageBuilder.
    return (SessionMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SessionMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    return (SessionMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  TypedMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  TypedMessage newInstance() {
    return new SessionMessage();
  }

  @Override
  GeneratedBuilder newBuilder(int unused) {
    return new SessionMessageBuilder();
  }
}
