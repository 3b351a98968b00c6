package app.core;

/**
 * Builds a message: starts from a new instance of the default instance's type.
 */
public class GeneratedBuilder {

  public final GeneratedMessageLite defaultInstance;
  public final GeneratedMessageLite instance;

  public GeneratedBuilder(GeneratedMessageLite defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(null, GeneratedMessageLite.NEW_MUTABLE_INSTANCE);
  }

  public GeneratedMessageLite build() {
    return instance;
  }
}
