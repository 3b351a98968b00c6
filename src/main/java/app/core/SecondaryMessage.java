/*
 * A concrete TypedMessage whose one shared default instance is registered at class load and serves
 * as the template for builders and parsing.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * A message with one type field, built by SecondaryMessageBuilder.
 */
public final class SecondaryMessage extends TypedMessage {

  private static final SecondaryMessage DEFAULT_INSTANCE = new SecondaryMessage();

  static {
    // Registered in the static block so the instance exists before any parseFrom or newBuilder
    // call uses it.
    GeneratedMessageLite.registerDefaultInstance(SecondaryMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Static and writing the field directly, since the message has no instance setter for type_.
   */
  public static void setType(SecondaryMessage message, int type) {
    message.type_ = type;
  }

  public static SecondaryMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SecondaryMessageBuilder newBuilder() {
    // The cast expects the builder that newBuilder(int) makes.
    return (SecondaryMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SecondaryMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    return (SecondaryMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  TypedMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  TypedMessage newInstance() {
    return new SecondaryMessage();
  }

  @Override
  GeneratedBuilder newBuilder(int unused) {
    return new SecondaryMessageBuilder();
  }
}
