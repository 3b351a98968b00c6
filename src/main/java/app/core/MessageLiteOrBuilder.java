package app.core;

/**
 * A message or its builder.
 */
public interface MessageLiteOrBuilder {
}
