package core;

/**
 * Stand-in for a crypto library type (see README): a registration slot, told apart by its kind.
 */
public final class ParametersParserFunction {

  public final int kind;

  public ParametersParserFunction(int kind) {
    this.kind = kind;
  }
}
