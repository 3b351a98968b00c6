package app.keys;

/**
 * Names the kind of key a primitive is made from.
 */
public final class KeyTemplate {

  public final String typeUrl;

  public KeyTemplate(String typeUrl) {
    this.typeUrl = typeUrl;
  }
}
