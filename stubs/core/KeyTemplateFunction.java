package core;

/**
 * Stand-in for a crypto library type (see README): a registration slot, told apart by its kind.
 */
public final class KeyTemplateFunction {

  public final int kind;

  public KeyTemplateFunction(int kind) {
    this.kind = kind;
  }
}
