package app.core;

import java.io.IOException;

/**
 * Thrown when input does not follow its format.
 */
public final class ParserException extends IOException {

  public ParserException(String message, Throwable cause) {
    super(message, cause);
  }

  public static ParserException create(String message, Throwable cause) {
    return new ParserException(message, cause);
  }
}
