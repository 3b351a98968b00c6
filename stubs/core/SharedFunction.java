package core;

/**
 * Stand-in for a crypto library type (see README): makes a key template.
 */
public interface SharedFunction {
  Object createKeyTemplate();
}
