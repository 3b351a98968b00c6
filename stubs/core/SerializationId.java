package core;

/**
 * Stand-in for a crypto library type (see README): names a serialization by its type URL.
 */
public final class SerializationId {

  public final String typeUrl;

  public SerializationId(String typeUrl) {
    this.typeUrl = typeUrl;
  }
}
