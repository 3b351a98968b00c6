package core;

/**
 * Stand-in for a crypto library type (see README): a registration slot, told apart by its kind.
 */
public final class KeySerializerFunction {

  public final int kind;

  public KeySerializerFunction(int kind) {
    this.kind = kind;
  }
}
