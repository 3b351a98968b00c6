package app.core;

/**
 * A kind of event parameters.
 */
public final class ParamsType {

  public final String name;

  public ParamsType(String name) {
    this.name = name;
  }
}
