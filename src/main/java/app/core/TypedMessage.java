/*
 * Answers GeneratedMessageLite's dynamicMethod calls for its subclasses, which supply the default
 * instance, fresh instances and builders through three abstract hooks.
 */
package app.core;

/**
 * A generated-style message with one type field; each subclass names its instances and builder.
 */
public abstract class TypedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  int type_;

  public int getType() {
    return type_;
  }

  abstract TypedMessage defaultInstance();

  abstract TypedMessage newInstance();

  abstract GeneratedBuilder newBuilder(int unused);

  @Override
  public Object dynamicMethod(GeneratedMessageLite messageLite, int method) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always 1, so the message counts as initialized without any field check.
        return (byte) 1;
      case BUILD_MESSAGE_INFO:
        // An empty field description is given with the default instance.
        return new RawMessageInfo(defaultInstance(), "", new Object[] {""});
      case NEW_MUTABLE_INSTANCE:
        return newInstance();
      case NEW_BUILDER:
        return newBuilder(0);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance();
      default:
        return null;
    }
  }
}
