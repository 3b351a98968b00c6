package app.encoding;

/**
 * Names how event payloads are encoded.
 */
public final class Format {

  public final String name;

  public Format(String name) {
    this.name = name;
  }
}
