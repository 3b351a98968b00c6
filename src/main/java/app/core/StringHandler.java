package app.core;

/**
 * Handles a request given as text; true when handled.
 */
public interface StringHandler {
  boolean processRequest(String value);
}
