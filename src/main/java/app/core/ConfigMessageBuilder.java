/*
 * A builder that starts from a new mutable instance of ConfigMessage's default instance.
 */
package app.core;

/**
 * Builder of ConfigMessage.
 */
public final class ConfigMessageBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {

  public ConfigMessageBuilder(int i) {
    super(ConfigMessage.getDefaultInstance());
  }
}
