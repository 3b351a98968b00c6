package core;

/**
 * Stand-in for a crypto library type (see README): bytes that are not a valid key proto.
 */
public final class InvalidProtoException extends Exception {

  public InvalidProtoException(Throwable cause) {
    super(cause);
  }
}
