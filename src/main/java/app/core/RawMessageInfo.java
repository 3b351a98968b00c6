package app.core;

/**
 * A message's field table: its default instance, the encoded field description and the field
 * names it refers to.
 */
public final class RawMessageInfo {

  public final GeneratedMessageLite defaultInstance;
  public final String info;
  public final Object[] objects;

  public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
