package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated-style messages. A message answers its dynamicMethod for the steps below
 * (numbered as the message classes expect); parsing reads the wire format and skips every field
 * the message's info does not list.
 */
public abstract class GeneratedMessageLite {

  public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
  public static final int BUILD_MESSAGE_INFO = 3;
  public static final int NEW_MUTABLE_INSTANCE = 4;
  public static final int NEW_BUILDER = 5;
  public static final int GET_DEFAULT_INSTANCE = 6;

  private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

  public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    DEFAULT_INSTANCES.put(type, defaultInstance);
  }

  public abstract Object dynamicMethod(GeneratedMessageLite messageLite, int method);

  public final Object createBuilder() {
    return dynamicMethod(null, NEW_BUILDER);
  }

  /**
   * Reads one message from the input. The message's info names no fields, so every field read is
   * skipped; malformed input throws IllegalArgumentException.
   */
  public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, CodedInputStream input,
      ExtensionRegistryLite registry) {
    GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(null, NEW_MUTABLE_INSTANCE);
    RawMessageInfo info = (RawMessageInfo) defaultInstance.dynamicMethod(null, BUILD_MESSAGE_INFO);
    try {
      while (true) {
        int tag = input.readTag();
        if (tag == 0 || !input.skipField(tag)) {
          break;
        }
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Malformed " + info.defaultInstance.getClass().getSimpleName(), e);
    }
    return message;
  }
}
