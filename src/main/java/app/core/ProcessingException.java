/*
 * Checked exception that carries only a message.
 */
package app.core;

public final class ProcessingException extends Exception {

  public ProcessingException(String message) {
    super(message);
  }
}
